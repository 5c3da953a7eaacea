/*
 * Supplies the deep link scheme String by calling AbcModule.provideDeepLinkScheme with a Context
 * from contextProvider. The context is fetched again on each get(). A null scheme from the module
 * is rejected with a NullPointerException in the static method, so consumers never see a null
 * scheme.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideDeepLinkSchemeFactory implements Factory<String> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  public AbcModule_ProvideDeepLinkSchemeFactory(AbcModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeepLinkScheme(module, contextProvider.get());
  }

  public static AbcModule_ProvideDeepLinkSchemeFactory create(AbcModule module,
      Provider<Context> contextProvider) {
    return new AbcModule_ProvideDeepLinkSchemeFactory(module, contextProvider);
  }

  /**
   * Can be called directly with a Context the caller already holds.
   */
  public static String provideDeepLinkScheme(AbcModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeepLinkScheme(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
