/*
 * Supplies AuthenticationRepository objects to Dagger by handing a freshly resolved Context and
 * the stored RepositoryModule to provideAuthenticationRepository. Building the factory, through
 * the constructor or create, only stores references, and the Context provider is first called in
 * get().
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthenticationRepositoryFactory implements Factory<AuthenticationRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideAuthenticationRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return provideAuthenticationRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideAuthenticationRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideAuthenticationRepositoryFactory(module, contextProvider);
  }

  /**
   * Used by get() and by callers that already hold a Context. A null result from the module is
   * rejected with NullPointerException instead of being returned.
   */
  public static AuthenticationRepository provideAuthenticationRepository(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideAuthenticationRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
