/*
 * Supplies an AppStartupTracker by passing the analytics tracker from its provider to the module's
 * provideAppStartupTracker. get() resolves the tracker on each call, and the static helper throws
 * NullPointerException with a fixed message if the module returns null.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.startup.steps.AppStartupTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideAppStartupTrackerFactory implements Factory<AppStartupTracker> {
  private final AbcSplashScreenModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AbcSplashScreenModule_ProvideAppStartupTrackerFactory(AbcSplashScreenModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static AbcSplashScreenModule_ProvideAppStartupTrackerFactory create(AbcSplashScreenModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AbcSplashScreenModule_ProvideAppStartupTrackerFactory(module, analyticsTrackerProvider);
  }

  /**
   * Callers that already hold a tracker can use this directly and skip the provider lookup.
   */
  public static AppStartupTracker provideAppStartupTracker(AbcSplashScreenModule instance, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.provideAppStartupTracker(analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStartupTracker get() {
    return provideAppStartupTracker(module, analyticsTrackerProvider.get());
  }
}
