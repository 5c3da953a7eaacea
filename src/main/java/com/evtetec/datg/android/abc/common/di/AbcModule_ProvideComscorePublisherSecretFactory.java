/*
 * Supplies the Comscore publisher secret String from AbcModule.provideComscorePublisherSecret.
 * get() reads the Context from contextProvider on every call and forwards it. The static method
 * throws a NullPointerException with the message shown if the module returns null, so dependents
 * always receive a non-null string.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideComscorePublisherSecretFactory implements Factory<String> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  public AbcModule_ProvideComscorePublisherSecretFactory(AbcModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideComscorePublisherSecret(module, contextProvider.get());
  }

  public static AbcModule_ProvideComscorePublisherSecretFactory create(AbcModule module,
      Provider<Context> contextProvider) {
    return new AbcModule_ProvideComscorePublisherSecretFactory(module, contextProvider);
  }

  /**
   * Lets the value be computed directly from an existing Context.
   */
  public static String provideComscorePublisherSecret(AbcModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideComscorePublisherSecret(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
