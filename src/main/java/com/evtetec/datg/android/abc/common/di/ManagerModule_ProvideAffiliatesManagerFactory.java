/*
 * Builds an AffiliatesManager from four dependencies: a startup service, the distributor
 * repository, the geo status repository and the user config repository. Each comes from its own
 * provider and is passed to ManagerModule.provideAffiliatesManager. The module and the providers
 * are fixed when the factory is built, through create or the constructor. Each call to get
 * resolves them again. The static provideAffiliatesManager makes the same module call for code
 * that already holds the four values, and it also rejects a null result.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager;
import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAffiliatesManagerFactory implements Factory<AffiliatesManager> {
  private final ManagerModule module;
  private final Provider<Startup.Service> startupServiceProvider;
  private final Provider<DistributorRepository> distributorRepositoryProvider;
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;
  private final Provider<UserConfigRepository> userConfigRepositoryProvider;
  /**
   * The providers are stored without being called, so no dependency is built until get runs.
   */
  public ManagerModule_ProvideAffiliatesManagerFactory(ManagerModule module,
      Provider<Startup.Service> startupServiceProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.module = module;
    this.startupServiceProvider = startupServiceProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  @Override
  public AffiliatesManager get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: startup
    // service, distributor, geo status, user config. If one throws, the later ones are never
    // queried and no manager is built.
    return provideAffiliatesManager(module, startupServiceProvider.get(), distributorRepositoryProvider.get(), geoStatusRepositoryProvider.get(), userConfigRepositoryProvider.get());
  }

  public static ManagerModule_ProvideAffiliatesManagerFactory create(ManagerModule module,
      Provider<Startup.Service> startupServiceProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new ManagerModule_ProvideAffiliatesManagerFactory(module, startupServiceProvider, distributorRepositoryProvider, geoStatusRepositoryProvider, userConfigRepositoryProvider);
  }

  public static AffiliatesManager provideAffiliatesManager(ManagerModule instance,
      Startup.Service startupService, DistributorRepository distributorRepository,
      GeoStatusRepository geoStatusRepository, UserConfigRepository userConfigRepository) {
    // checkNotNull turns a null manager into a NullPointerException that carries this message, so
    // the failure shows when the manager is created, not when it is first used.
    return Preconditions.checkNotNull(instance.provideAffiliatesManager(startupService, distributorRepository, geoStatusRepository, userConfigRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
