/*
 * Builds a UserConfigRepository for Dagger from a Context and a Brand. They are resolved in that
 * order from their providers and passed, with the stored RepositoryModule, to
 * provideUserConfigRepository. UserConfigRepository is also one of the inputs taken by the OneId
 * session delegate factory.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserConfigRepositoryFactory implements Factory<UserConfigRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on every get(). The factory keeps no Brand, so a provider that later returns a
   * different Brand changes only the repositories built after that.
   */
  private final Provider<Brand> brandProvider;

  public RepositoryModule_ProvideUserConfigRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Brand> brandProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public UserConfigRepository get() {
    return provideUserConfigRepository(module, contextProvider.get(), brandProvider.get());
  }

  public static RepositoryModule_ProvideUserConfigRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Brand> brandProvider) {
    return new RepositoryModule_ProvideUserConfigRepositoryFactory(module, contextProvider, brandProvider);
  }

  /**
   * Throws NullPointerException instead of returning a null repository, and forwards the Context
   * and Brand unchanged.
   */
  public static UserConfigRepository provideUserConfigRepository(RepositoryModule instance,
      Context context, Brand brand) {
    return Preconditions.checkNotNull(instance.provideUserConfigRepository(context, brand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
