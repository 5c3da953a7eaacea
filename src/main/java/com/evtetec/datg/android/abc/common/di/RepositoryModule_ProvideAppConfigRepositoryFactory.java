/*
 * Produces AppConfigRepository instances for Dagger. get() resolves a Context and passes it, with
 * the stored RepositoryModule, to provideAppConfigRepository, whose result is null-checked.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.repository.AppConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppConfigRepositoryFactory implements Factory<AppConfigRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideAppConfigRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call resolves the Context again and calls the module again.
   */
  @Override
  public AppConfigRepository get() {
    return provideAppConfigRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideAppConfigRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideAppConfigRepositoryFactory(module, contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context. A null from the module throws
   * NullPointerException with the message below.
   */
  public static AppConfigRepository provideAppConfigRepository(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideAppConfigRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
