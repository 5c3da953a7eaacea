/*
 * Supplies the device id String by passing a Context from contextProvider to
 * AbcModule.provideDeviceId. Each get() resolves the context and asks the module again. The static
 * method throws a NullPointerException if the module returns null, so the id handed to dependents
 * is never null.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideDeviceIdFactory implements Factory<String> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  public AbcModule_ProvideDeviceIdFactory(AbcModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(module, contextProvider.get());
  }

  public static AbcModule_ProvideDeviceIdFactory create(AbcModule module,
      Provider<Context> contextProvider) {
    return new AbcModule_ProvideDeviceIdFactory(module, contextProvider);
  }

  /**
   * Direct entry point for callers that already have a Context.
   */
  public static String provideDeviceId(AbcModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
