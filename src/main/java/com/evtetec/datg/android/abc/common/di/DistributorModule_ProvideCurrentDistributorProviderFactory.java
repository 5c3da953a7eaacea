/*
 * Produces the CurrentDistributorProvider binding from a DistributorRepositoryKyln: get() resolves
 * the repository provider and passes its value to
 * DistributorModule.provideCurrentDistributorProvider, which must not return null. The same
 * repository type also feeds the DistributorRepository factory in this package.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.common.repository.DistributorRepositoryKyln;
import com.evtetec.datg.android.geo.CurrentDistributorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistributorModule_ProvideCurrentDistributorProviderFactory implements Factory<CurrentDistributorProvider> {
  private final DistributorModule module;

  private final Provider<DistributorRepositoryKyln> distributorRepositoryProvider;

  public DistributorModule_ProvideCurrentDistributorProviderFactory(DistributorModule module,
      Provider<DistributorRepositoryKyln> distributorRepositoryProvider) {
    this.module = module;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
  }

  @Override
  public CurrentDistributorProvider get() {
    // The repository is fetched from its provider on each get(), so this factory holds no
    // repository reference itself.
    return provideCurrentDistributorProvider(module, distributorRepositoryProvider.get());
  }

  public static DistributorModule_ProvideCurrentDistributorProviderFactory create(
      DistributorModule module,
      Provider<DistributorRepositoryKyln> distributorRepositoryProvider) {
    return new DistributorModule_ProvideCurrentDistributorProviderFactory(module, distributorRepositoryProvider);
  }

  public static CurrentDistributorProvider provideCurrentDistributorProvider(
      DistributorModule instance,
      DistributorRepositoryKyln distributorRepository) {
    // A null result from the module raises NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideCurrentDistributorProvider(distributorRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
