/*
 * Produces the DistributorRepository binding from a DistributorRepositoryKyln, the same input the
 * CurrentDistributorProvider factory uses; get() resolves it and hands it to
 * DistributorModule.provideDistributorRepository, whose result must be non-null.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepositoryKyln;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistributorModule_ProvideDistributorRepositoryFactory implements Factory<DistributorRepository> {
  private final DistributorModule module;

  /**
   * Resolved once per get() call; the factory keeps only the provider, never the repository.
   */
  private final Provider<DistributorRepositoryKyln> distributorRepositoryProvider;

  public DistributorModule_ProvideDistributorRepositoryFactory(DistributorModule module,
      Provider<DistributorRepositoryKyln> distributorRepositoryProvider) {
    this.module = module;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
  }

  @Override
  public DistributorRepository get() {
    return provideDistributorRepository(module, distributorRepositoryProvider.get());
  }

  public static DistributorModule_ProvideDistributorRepositoryFactory create(
      DistributorModule module,
      Provider<DistributorRepositoryKyln> distributorRepositoryProvider) {
    return new DistributorModule_ProvideDistributorRepositoryFactory(module, distributorRepositoryProvider);
  }

  public static DistributorRepository provideDistributorRepository(DistributorModule instance,
      DistributorRepositoryKyln distributorRepository) {
    // Whatever the module returns for the given repository is passed on unchanged unless it is
    // null, which throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDistributorRepository(distributorRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
