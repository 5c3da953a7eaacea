/*
 * Builds SplashScreenInteractor objects for Dagger's dependency graph from eighteen providers, one
 * per startup collaborator. The constructor, or the static create method that wraps it, captures
 * the providers without calling them. Each call to get then asks every provider for a value and
 * passes the eighteen results, in a fixed order, to newInstance, which calls the
 * SplashScreenInteractor constructor. The factory keeps no mutable state, so one factory can serve
 * repeated get calls. Whether those calls receive shared or fresh collaborators depends only on
 * what each provider returns.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.startup.steps.AnalyticsInitializer;
import com.evtetec.datg.android.abc.startup.steps.AppStartupTracker;
import com.evtetec.datg.android.abc.startup.steps.AuthManagerInitializer;
import com.evtetec.datg.android.abc.startup.steps.AuthenticationChecker;
import com.evtetec.datg.android.abc.startup.steps.ConfigLoader;
import com.evtetec.datg.android.abc.startup.steps.DeviceTimeChecker;
import com.evtetec.datg.android.abc.startup.steps.FavoriteListLoader;
import com.evtetec.datg.android.abc.startup.steps.GeoChecker;
import com.evtetec.datg.android.abc.startup.steps.GlobalDistributorsRequester;
import com.evtetec.datg.android.abc.startup.steps.InternetConnectivityChecker;
import com.evtetec.datg.android.abc.startup.steps.MessagesRetrieval;
import com.evtetec.datg.android.abc.startup.steps.OneIdChecker;
import com.evtetec.datg.android.abc.startup.steps.OneTimePushNotificationEnabler;
import com.evtetec.datg.android.abc.startup.steps.PreAuthorizedResourcesChecker;
import com.evtetec.datg.android.abc.startup.steps.ProfileChecker;
import com.evtetec.datg.android.abc.startup.steps.VersionChecker;
import com.evtetec.datg.android.abc.startup.steps.VideoProgressLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because it implements Dagger's Factory, which is also a Provider, this object can be handed to
 * any code that asks for a Provider of SplashScreenInteractor.
 */
public final class SplashScreenInteractor_Factory implements Factory<SplashScreenInteractor> {
  /**
   * Providers are held instead of resolved values, so no collaborator is requested until get runs.
   * The fields follow the same order as the constructor parameters.
   */
  private final Provider<InternetConnectivityChecker> internetConnectivityCheckerProvider;

  private final Provider<ConfigLoader> configLoaderProvider;

  private final Provider<AuthManagerInitializer> authManagerInitializerProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<DeviceTimeChecker> deviceTimeCheckerProvider;

  private final Provider<GeoChecker> geoCheckerProvider;

  private final Provider<ProfileChecker> profileCheckerProvider;

  private final Provider<OneIdChecker> oneIdCheckerProvider;

  private final Provider<AppStartupTracker> appStartupTrackerProvider;

  /**
   * Supplies the GlobalDistributorsRequester, which is passed tenth to the interactor.
   */
  private final Provider<GlobalDistributorsRequester> distributorsRequesterProvider;

  private final Provider<AuthenticationChecker> authenticationCheckerProvider;

  private final Provider<VideoProgressLoader> videoProgressLoaderProvider;

  private final Provider<FavoriteListLoader> favoriteListLoaderProvider;

  private final Provider<AnalyticsInitializer> analyticsInitializerProvider;

  /**
   * Holds a MessagesRetrieval provider. Its value goes to the messagesRetrieval parameter of
   * newInstance, fifteenth in order.
   */
  private final Provider<MessagesRetrieval> messagesLoaderProvider;

  private final Provider<OneTimePushNotificationEnabler> oneTimePushNotificationEnablerProvider;

  /**
   * Supplies the analytics tracker, passed seventeenth, just before the pre-authorized resources
   * checker.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PreAuthorizedResourcesChecker> preAuthorizedResourcesCheckerProvider;

  /**
   * Only stores each provider, so building the factory creates no dependencies. A null provider is
   * accepted here and surfaces only as a NullPointerException once get calls it.
   */
  public SplashScreenInteractor_Factory(
      Provider<InternetConnectivityChecker> internetConnectivityCheckerProvider,
      Provider<ConfigLoader> configLoaderProvider,
      Provider<AuthManagerInitializer> authManagerInitializerProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<DeviceTimeChecker> deviceTimeCheckerProvider,
      Provider<GeoChecker> geoCheckerProvider,
      Provider<ProfileChecker> profileCheckerProvider,
      Provider<OneIdChecker> oneIdCheckerProvider,
      Provider<AppStartupTracker> appStartupTrackerProvider,
      Provider<GlobalDistributorsRequester> distributorsRequesterProvider,
      Provider<AuthenticationChecker> authenticationCheckerProvider,
      Provider<VideoProgressLoader> videoProgressLoaderProvider,
      Provider<FavoriteListLoader> favoriteListLoaderProvider,
      Provider<AnalyticsInitializer> analyticsInitializerProvider,
      Provider<MessagesRetrieval> messagesLoaderProvider,
      Provider<OneTimePushNotificationEnabler> oneTimePushNotificationEnablerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreAuthorizedResourcesChecker> preAuthorizedResourcesCheckerProvider) {
    this.internetConnectivityCheckerProvider = internetConnectivityCheckerProvider;
    this.configLoaderProvider = configLoaderProvider;
    this.authManagerInitializerProvider = authManagerInitializerProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.deviceTimeCheckerProvider = deviceTimeCheckerProvider;
    this.geoCheckerProvider = geoCheckerProvider;
    this.profileCheckerProvider = profileCheckerProvider;
    this.oneIdCheckerProvider = oneIdCheckerProvider;
    this.appStartupTrackerProvider = appStartupTrackerProvider;
    this.distributorsRequesterProvider = distributorsRequesterProvider;
    this.authenticationCheckerProvider = authenticationCheckerProvider;
    this.videoProgressLoaderProvider = videoProgressLoaderProvider;
    this.favoriteListLoaderProvider = favoriteListLoaderProvider;
    this.analyticsInitializerProvider = analyticsInitializerProvider;
    this.messagesLoaderProvider = messagesLoaderProvider;
    this.oneTimePushNotificationEnablerProvider = oneTimePushNotificationEnablerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preAuthorizedResourcesCheckerProvider = preAuthorizedResourcesCheckerProvider;
  }

  /**
   * Resolves the providers left to right in Java's argument evaluation order, so the internet
   * connectivity checker is requested first and the pre-authorized resources checker last. If any
   * provider throws, the providers after it are not called and no interactor is built.
   */
  @Override
  public SplashScreenInteractor get() {
    return newInstance(internetConnectivityCheckerProvider.get(), configLoaderProvider.get(), authManagerInitializerProvider.get(), versionCheckerProvider.get(), deviceTimeCheckerProvider.get(), geoCheckerProvider.get(), profileCheckerProvider.get(), oneIdCheckerProvider.get(), appStartupTrackerProvider.get(), distributorsRequesterProvider.get(), authenticationCheckerProvider.get(), videoProgressLoaderProvider.get(), favoriteListLoaderProvider.get(), analyticsInitializerProvider.get(), messagesLoaderProvider.get(), oneTimePushNotificationEnablerProvider.get(), analyticsTrackerProvider.get(), preAuthorizedResourcesCheckerProvider.get());
  }

  /**
   * Static equivalent of the constructor. Unlike the no-argument distributor provider factory, it
   * builds a new factory on every call instead of returning a shared one.
   */
  public static SplashScreenInteractor_Factory create(
      Provider<InternetConnectivityChecker> internetConnectivityCheckerProvider,
      Provider<ConfigLoader> configLoaderProvider,
      Provider<AuthManagerInitializer> authManagerInitializerProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<DeviceTimeChecker> deviceTimeCheckerProvider,
      Provider<GeoChecker> geoCheckerProvider,
      Provider<ProfileChecker> profileCheckerProvider,
      Provider<OneIdChecker> oneIdCheckerProvider,
      Provider<AppStartupTracker> appStartupTrackerProvider,
      Provider<GlobalDistributorsRequester> distributorsRequesterProvider,
      Provider<AuthenticationChecker> authenticationCheckerProvider,
      Provider<VideoProgressLoader> videoProgressLoaderProvider,
      Provider<FavoriteListLoader> favoriteListLoaderProvider,
      Provider<AnalyticsInitializer> analyticsInitializerProvider,
      Provider<MessagesRetrieval> messagesLoaderProvider,
      Provider<OneTimePushNotificationEnabler> oneTimePushNotificationEnablerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreAuthorizedResourcesChecker> preAuthorizedResourcesCheckerProvider) {
    return new SplashScreenInteractor_Factory(internetConnectivityCheckerProvider, configLoaderProvider, authManagerInitializerProvider, versionCheckerProvider, deviceTimeCheckerProvider, geoCheckerProvider, profileCheckerProvider, oneIdCheckerProvider, appStartupTrackerProvider, distributorsRequesterProvider, authenticationCheckerProvider, videoProgressLoaderProvider, favoriteListLoaderProvider, analyticsInitializerProvider, messagesLoaderProvider, oneTimePushNotificationEnablerProvider, analyticsTrackerProvider, preAuthorizedResourcesCheckerProvider);
  }

  /**
   * Builds an interactor straight from collaborators that are already resolved, bypassing the
   * providers. Because get delegates here, both paths reach the constructor the same way. The
   * argument order must match the SplashScreenInteractor constructor's parameter order.
   */
  public static SplashScreenInteractor newInstance(
      InternetConnectivityChecker internetConnectivityChecker, ConfigLoader configLoader,
      AuthManagerInitializer authManagerInitializer, VersionChecker versionChecker,
      DeviceTimeChecker deviceTimeChecker, GeoChecker geoChecker, ProfileChecker profileChecker,
      OneIdChecker oneIdChecker, AppStartupTracker appStartupTracker,
      GlobalDistributorsRequester distributorsRequester,
      AuthenticationChecker authenticationChecker, VideoProgressLoader videoProgressLoader,
      FavoriteListLoader favoriteListLoader, AnalyticsInitializer analyticsInitializer,
      MessagesRetrieval messagesRetrieval,
      OneTimePushNotificationEnabler oneTimePushNotificationEnabler,
      AnalyticsTracker analyticsTracker,
      PreAuthorizedResourcesChecker preAuthorizedResourcesChecker) {
    // Each call constructs a new SplashScreenInteractor and nothing is cached, so two get calls on
    // one factory always yield distinct interactor objects.
    return new SplashScreenInteractor(internetConnectivityChecker, configLoader, authManagerInitializer, versionChecker, deviceTimeChecker, geoChecker, profileChecker, oneIdChecker, appStartupTracker, distributorsRequester, authenticationChecker, videoProgressLoader, favoriteListLoader, analyticsInitializer, messagesRetrieval, oneTimePushNotificationEnabler, analyticsTracker, preAuthorizedResourcesChecker);
  }
}
