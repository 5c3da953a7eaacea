/*
 * Supplies a SessionRepository to Dagger, built by
 * RepositoryModule.provideLastPageInformationRepository from a Context resolved at get() time. The
 * module method's name differs from the bound type, and the binding this factory serves is
 * SessionRepository.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLastPageInformationRepositoryFactory implements Factory<SessionRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideLastPageInformationRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context and calls the module again. The static helper throws
   * NullPointerException if the module returns null.
   */
  @Override
  public SessionRepository get() {
    return provideLastPageInformationRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideLastPageInformationRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideLastPageInformationRepositoryFactory(module, contextProvider);
  }

  public static SessionRepository provideLastPageInformationRepository(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideLastPageInformationRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
