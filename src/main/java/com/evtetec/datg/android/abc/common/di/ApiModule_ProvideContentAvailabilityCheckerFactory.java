/*
 * Supplies the ContentAvailabilityChecker by gathering three dependencies, an
 * AuthenticationManager, a GeoStatusRepository and an EarlyAuthCheck, from providers and
 * forwarding them to ApiModule.provideContentAvailabilityChecker. Providers are only stored at
 * construction and are resolved on each get() call in parameter order, with no caching in this
 * class. A null checker from the module is not passed on but turned into a NullPointerException.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.ContentAvailabilityChecker;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideContentAvailabilityCheckerFactory implements Factory<ContentAvailabilityChecker> {
  private final ApiModule module;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  public ApiModule_ProvideContentAvailabilityCheckerFactory(
      ApiModule module,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  @Override
  public ContentAvailabilityChecker get() {
    // Calling get() twice resolves each provider twice and calls the module twice; this class
    // itself never reuses a previous checker.
    return provideContentAvailabilityChecker(module, authManagerProvider.get(), geoStatusRepositoryProvider.get(), earlyAuthCheckProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the three providers in the same order.
   */
  public static ApiModule_ProvideContentAvailabilityCheckerFactory create(ApiModule module, Provider<AuthenticationManager> authManagerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new ApiModule_ProvideContentAvailabilityCheckerFactory(module, authManagerProvider, geoStatusRepositoryProvider, earlyAuthCheckProvider);
  }

  public static ContentAvailabilityChecker provideContentAvailabilityChecker(ApiModule instance, AuthenticationManager authManager, GeoStatusRepository geoStatusRepository, EarlyAuthCheck earlyAuthCheck) {
    // Lets a caller with already resolved dependencies build the checker without a factory
    // instance, applying the same null check.
    return Preconditions.checkNotNull(instance.provideContentAvailabilityChecker(authManager, geoStatusRepository, earlyAuthCheck), "Cannot return null from a non-@Nullable @Provides method");
  }
}
