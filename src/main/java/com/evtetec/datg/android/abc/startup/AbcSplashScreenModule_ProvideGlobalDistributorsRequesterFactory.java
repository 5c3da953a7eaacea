/*
 * Supplies a GlobalDistributorsRequester, which the module builds from the Startup.Service, the
 * DistributorRepository and the GeoStatusRepository. The module and the three providers are stored
 * at construction, and get() resolves them in that order. The static helper forwards them to the
 * module and rejects a null result with a NullPointerException. The distributor and geo repository
 * types are the same two that the country selection presenter factory takes, alongside an
 * authentication manager.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.startup.steps.GlobalDistributorsRequester;
import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideGlobalDistributorsRequesterFactory implements Factory<GlobalDistributorsRequester> {
  private final AbcSplashScreenModule module;

  private final Provider<Startup.Service> startupServiceProvider;

  /**
   * The country selection presenter factory also requests this type, so both read distributors
   * through the same binding type.
   */
  private final Provider<DistributorRepository> distributorRepositoryProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public AbcSplashScreenModule_ProvideGlobalDistributorsRequesterFactory(AbcSplashScreenModule module, Provider<Startup.Service> startupServiceProvider, Provider<DistributorRepository> distributorRepositoryProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.startupServiceProvider = startupServiceProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  public static AbcSplashScreenModule_ProvideGlobalDistributorsRequesterFactory create(AbcSplashScreenModule module, Provider<Startup.Service> startupServiceProvider, Provider<DistributorRepository> distributorRepositoryProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new AbcSplashScreenModule_ProvideGlobalDistributorsRequesterFactory(module, startupServiceProvider, distributorRepositoryProvider, geoStatusRepositoryProvider);
  }

  /**
   * Callable without a factory instance; the null check still applies.
   */
  public static GlobalDistributorsRequester provideGlobalDistributorsRequester(AbcSplashScreenModule instance, Startup.Service startupService, DistributorRepository distributorRepository, GeoStatusRepository geoStatusRepository) {
    return Preconditions.checkNotNull(instance.provideGlobalDistributorsRequester(startupService, distributorRepository, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalDistributorsRequester get() {
    return provideGlobalDistributorsRequester(module, startupServiceProvider.get(), distributorRepositoryProvider.get(), geoStatusRepositoryProvider.get());
  }
}
