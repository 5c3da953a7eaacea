/*
 * Supplies the Comscore publisher id String. Each get() resolves a Context from its provider and
 * calls AbcModule.provideComscorePublisherId through the static method. A null id from the module
 * fails there with a NullPointerException instead of reaching the injection site.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideComscorePublisherIdFactory implements Factory<String> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  public AbcModule_ProvideComscorePublisherIdFactory(AbcModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideComscorePublisherId(module, contextProvider.get());
  }

  public static AbcModule_ProvideComscorePublisherIdFactory create(AbcModule module,
      Provider<Context> contextProvider) {
    return new AbcModule_ProvideComscorePublisherIdFactory(module, contextProvider);
  }

  /**
   * Usable without a provider when the Context is already known.
   */
  public static String provideComscorePublisherId(AbcModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideComscorePublisherId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
