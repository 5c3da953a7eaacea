/*
 * Supplies a GeoChecker, which the module builds from the Startup.Service, the GeoStatusRepository
 * and the AnalyticsTracker. Construction only captures the module and the three providers. get()
 * resolves them in that order and hands them through the static helper, which turns a null module
 * result into a NullPointerException carrying a fixed message.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.startup.steps.GeoChecker;
import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideGeoCheckerFactory implements Factory<GeoChecker> {
  private final AbcSplashScreenModule module;

  private final Provider<Startup.Service> startupServiceProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  /**
   * The same tracker type also feeds the analytics initializer and startup tracker factories in
   * this package.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AbcSplashScreenModule_ProvideGeoCheckerFactory(AbcSplashScreenModule module, Provider<Startup.Service> startupServiceProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.startupServiceProvider = startupServiceProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static AbcSplashScreenModule_ProvideGeoCheckerFactory create(AbcSplashScreenModule module, Provider<Startup.Service> startupServiceProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AbcSplashScreenModule_ProvideGeoCheckerFactory(module, startupServiceProvider, geoStatusRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Parameter order matches the module method exactly, because the values are passed straight
   * through.
   */
  public static GeoChecker provideGeoChecker(AbcSplashScreenModule instance, Startup.Service startupService, GeoStatusRepository geoStatusRepository, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.provideGeoChecker(startupService, geoStatusRepository, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeoChecker get() {
    return provideGeoChecker(module, startupServiceProvider.get(), geoStatusRepositoryProvider.get(), analyticsTrackerProvider.get());
  }
}
