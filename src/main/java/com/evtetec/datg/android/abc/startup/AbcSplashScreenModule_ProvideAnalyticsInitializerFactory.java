/*
 * Builds the analytics startup step, AnalyticsInitializer, from five dependencies: an Android
 * Context, the analytics configuration service, the analytics tracker, an app lifecycle callback
 * and the user config repository. The factory stores the module and the five providers at
 * construction. get() resolves all five in that order and passes them to the module's
 * provideAnalyticsInitializer through the static helper. The helper turns a null from the module
 * into a NullPointerException, so no null initializer is handed out.
 */
package com.evtetec.datg.android.abc.startup;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsConfigurationService;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.AppLifecycleCallback;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.startup.steps.AnalyticsInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideAnalyticsInitializerFactory implements Factory<AnalyticsInitializer> {
  /**
   * Shared by every get() call. The module method runs once per call with arguments resolved for
   * that call.
   */
  private final AbcSplashScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsConfigurationService> analyticsConfigurationServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AppLifecycleCallback> appLifecycleCallbackProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  public AbcSplashScreenModule_ProvideAnalyticsInitializerFactory(AbcSplashScreenModule module, Provider<Context> contextProvider, Provider<AnalyticsConfigurationService> analyticsConfigurationServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppLifecycleCallback> appLifecycleCallbackProvider, Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsConfigurationServiceProvider = analyticsConfigurationServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appLifecycleCallbackProvider = appLifecycleCallbackProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  public static AbcSplashScreenModule_ProvideAnalyticsInitializerFactory create(AbcSplashScreenModule module, Provider<Context> contextProvider, Provider<AnalyticsConfigurationService> analyticsConfigurationServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppLifecycleCallback> appLifecycleCallbackProvider, Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new AbcSplashScreenModule_ProvideAnalyticsInitializerFactory(module, contextProvider, analyticsConfigurationServiceProvider, analyticsTrackerProvider, appLifecycleCallbackProvider, userConfigRepositoryProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds all five dependencies.
   * Argument order must match the module method's parameters, because the values are passed
   * straight through.
   */
  public static AnalyticsInitializer provideAnalyticsInitializer(AbcSplashScreenModule instance, Context context, AnalyticsConfigurationService analyticsConfigurationService, AnalyticsTracker analyticsTracker, AppLifecycleCallback appLifecycleCallback, UserConfigRepository userConfigRepository) {
    return Preconditions.checkNotNull(instance.provideAnalyticsInitializer(context, analyticsConfigurationService, analyticsTracker, appLifecycleCallback, userConfigRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsInitializer get() {
    return provideAnalyticsInitializer(module, contextProvider.get(), analyticsConfigurationServiceProvider.get(), analyticsTrackerProvider.get(), appLifecycleCallbackProvider.get(), userConfigRepositoryProvider.get());
  }
}
