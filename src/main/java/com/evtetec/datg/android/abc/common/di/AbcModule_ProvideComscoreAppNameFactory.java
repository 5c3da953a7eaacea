/*
 * Supplies the Comscore app name String by passing a Context from contextProvider to
 * AbcModule.provideComscoreAppName. get() fetches the context on every call. The static method
 * throws a NullPointerException if the module returns null, so the injected name is never null.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideComscoreAppNameFactory implements Factory<String> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  public AbcModule_ProvideComscoreAppNameFactory(AbcModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideComscoreAppName(module, contextProvider.get());
  }

  public static AbcModule_ProvideComscoreAppNameFactory create(AbcModule module,
      Provider<Context> contextProvider) {
    return new AbcModule_ProvideComscoreAppNameFactory(module, contextProvider);
  }

  /**
   * Can be called directly with a Context already at hand.
   */
  public static String provideComscoreAppName(AbcModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideComscoreAppName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
