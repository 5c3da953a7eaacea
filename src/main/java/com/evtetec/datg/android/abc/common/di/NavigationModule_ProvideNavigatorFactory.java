/*
 * Builds the Navigator from ten dependencies: a Router, the Content.Manager, a
 * ContentAvailabilityChecker, the CastManager, an AnalyticsTracker, an application id string, the
 * InAppLinkManager, the UserConfigRepository, the Profile.Manager and the GeoStatusRepository. The
 * factory stores the NavigationModule and the ten providers. Each get call resolves all ten and
 * passes them to NavigationModule.provideNavigator. In the component that lists these modules, the
 * Router comes from NavigationModule.provideRouter, and the Content.Manager and Profile.Manager
 * come from ManagerModule. Building a Navigator therefore pulls in those chains as well.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.ContentAvailabilityChecker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.Router;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.manager.InAppLinkManager;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;
  private final Provider<Router> routerProvider;
  private final Provider<Content.Manager> contentManagerProvider;
  private final Provider<ContentAvailabilityChecker> contentAvailabilityCheckerProvider;
  private final Provider<CastManager> castManagerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * This is the only String input, and it reaches provideNavigator as the applicationId argument.
   * Nothing here checks its content, so an empty string passes through unchanged.
   */
  private final Provider<String> applicationIdProvider;
  private final Provider<InAppLinkManager> inAppLinkManagerProvider;
  private final Provider<UserConfigRepository> userConfigRepositoryProvider;
  private final Provider<Profile.Manager> profileManagerProvider;
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;
  /**
   * The providers are stored unresolved, so the Navigator's dependency chain, including the
   * content and profile managers, is built only when get runs.
   */
  public NavigationModule_ProvideNavigatorFactory(NavigationModule module,
      Provider<Router> routerProvider, Provider<Content.Manager> contentManagerProvider,
      Provider<ContentAvailabilityChecker> contentAvailabilityCheckerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<String> applicationIdProvider,
      Provider<InAppLinkManager> inAppLinkManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.contentAvailabilityCheckerProvider = contentAvailabilityCheckerProvider;
    this.castManagerProvider = castManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.applicationIdProvider = applicationIdProvider;
    this.inAppLinkManagerProvider = inAppLinkManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  @Override
  public Navigator get() {
    // The ten provider calls run left to right in field order, with the router first and the geo
    // status repository last. The first one to throw ends get before the module method runs.
    return provideNavigator(module, routerProvider.get(), contentManagerProvider.get(), contentAvailabilityCheckerProvider.get(), castManagerProvider.get(), analyticsTrackerProvider.get(), applicationIdProvider.get(), inAppLinkManagerProvider.get(), userConfigRepositoryProvider.get(), profileManagerProvider.get(), geoStatusRepositoryProvider.get());
  }

  public static NavigationModule_ProvideNavigatorFactory create(NavigationModule module,
      Provider<Router> routerProvider, Provider<Content.Manager> contentManagerProvider,
      Provider<ContentAvailabilityChecker> contentAvailabilityCheckerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<String> applicationIdProvider,
      Provider<InAppLinkManager> inAppLinkManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new NavigationModule_ProvideNavigatorFactory(module, routerProvider, contentManagerProvider, contentAvailabilityCheckerProvider, castManagerProvider, analyticsTrackerProvider, applicationIdProvider, inAppLinkManagerProvider, userConfigRepositoryProvider, profileManagerProvider, geoStatusRepositoryProvider);
  }

  public static Navigator provideNavigator(NavigationModule instance, Router router,
      Content.Manager contentManager, ContentAvailabilityChecker contentAvailabilityChecker,
      CastManager castManager, AnalyticsTracker analyticsTracker, String applicationId,
      InAppLinkManager inAppLinkManager, UserConfigRepository userConfigRepository,
      Profile.Manager profileManager, GeoStatusRepository geoStatusRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no injected Navigator is ever null.
    return Preconditions.checkNotNull(instance.provideNavigator(router, contentManager, contentAvailabilityChecker, castManager, analyticsTracker, applicationId, inAppLinkManager, userConfigRepository, profileManager, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
