/*
 * Supplies OneIdLoginStatusRepository objects to Dagger by resolving a Context from its provider
 * and passing it to OneIdModule.provideOneIdLoginRepository. get() goes through the static helper,
 * which checks the result, so a null from the module shows up as a NullPointerException and is
 * never injected.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.oneid.OneIdLoginStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneIdModule_ProvideOneIdLoginRepositoryFactory implements Factory<OneIdLoginStatusRepository> {
  private final OneIdModule module;

  private final Provider<Context> contextProvider;

  public OneIdModule_ProvideOneIdLoginRepositoryFactory(OneIdModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved on each call and the factory keeps no result, so every call reaches
   * the module again.
   */
  @Override
  public OneIdLoginStatusRepository get() {
    return provideOneIdLoginRepository(module, contextProvider.get());
  }

  public static OneIdModule_ProvideOneIdLoginRepositoryFactory create(OneIdModule module,
      Provider<Context> contextProvider) {
    return new OneIdModule_ProvideOneIdLoginRepositoryFactory(module, contextProvider);
  }

  public static OneIdLoginStatusRepository provideOneIdLoginRepository(OneIdModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideOneIdLoginRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
