/*
 * Produces the OmnitureConfigRepository by pulling a KylnInternalStorage from its provider and
 * passing it to AnalyticsModule.provideOmnitureConfigRepository. Each get() asks the provider
 * again, so whether the repository shares storage with other users depends on how that provider is
 * scoped.
 */
package com.evtetec.datg.android.abc.analytics;

import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigRepository;
import com.evtetec.datg.kyln.KylnInternalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideOmnitureConfigRepositoryFactory implements Factory<OmnitureConfigRepository> {
  private final AnalyticsModule module;

  /**
   * Supplies the storage the repository is built from; this provider is not called until this
   * factory's get() runs.
   */
  private final Provider<KylnInternalStorage> omnitureKylnProvider;

  public AnalyticsModule_ProvideOmnitureConfigRepositoryFactory(AnalyticsModule module,
      Provider<KylnInternalStorage> omnitureKylnProvider) {
    this.module = module;
    this.omnitureKylnProvider = omnitureKylnProvider;
  }

  @Override
  public OmnitureConfigRepository get() {
    return provideOmnitureConfigRepository(module, omnitureKylnProvider.get());
  }

  public static AnalyticsModule_ProvideOmnitureConfigRepositoryFactory create(
      AnalyticsModule module, Provider<KylnInternalStorage> omnitureKylnProvider) {
    return new AnalyticsModule_ProvideOmnitureConfigRepositoryFactory(module, omnitureKylnProvider);
  }

  public static OmnitureConfigRepository provideOmnitureConfigRepository(AnalyticsModule instance,
      KylnInternalStorage omnitureKyln) {
    // A null from the module is rejected with a NullPointerException and never reaches dependents.
    return Preconditions.checkNotNull(instance.provideOmnitureConfigRepository(omnitureKyln), "Cannot return null from a non-@Nullable @Provides method");
  }
}
