package com.evtetec.datg.android.androidtv.di.component;

import com.braze.IBrazeDeeplinkHandler;
import com.braze.IBrazeNotificationFactory;
import com.evtetec.datg.android.androidtv.AndroidTvApplication;
import com.evtetec.datg.android.androidtv.AndroidTvApplication_MembersInjector;
import com.evtetec.datg.android.androidtv.MainActivity;
import com.evtetec.datg.android.androidtv.MainActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.activation.view.ActivationActivity;
import com.evtetec.datg.android.androidtv.activation.view.ActivationActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.common.BaseActivity;
import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.event.EventTilePresenter;
import com.evtetec.datg.android.androidtv.content.event.EventTilePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter;
import com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter;
import com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter;
import com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter;
import com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.deeplinking.AmazonCapabilityReceiver;
import com.evtetec.datg.android.androidtv.deeplinking.AmazonCapabilityReceiver_MembersInjector;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.endcard.EndCardPresenter;
import com.evtetec.datg.android.androidtv.endcard.EndCardPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter;
import com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter;
import com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity;
import com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragmentLegacy;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragmentLegacy_MembersInjector;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.live.view.LiveViewController;
import com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy;
import com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy_MembersInjector;
import com.evtetec.datg.android.androidtv.live.view.LiveViewController_MembersInjector;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity;
import com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity_MembersInjector;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;

import javax.inject.Provider;

/**
 * Implements TestComponent by holding one javax.inject.Provider per binding and sharing it across
 * every injection target below. Each private inject method writes members through that type's
 * MembersInjector helpers and returns the same instance it was given, so a caller can inject and
 * use the object in one expression. Every get() is resolved when the inject method runs; whether
 * it yields a fresh or a shared object depends on the binding's scope, which this class does not
 * decide.
 */
public final class DaggerTestComponent implements TestComponent {
  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Fully qualified because the simple name ScheduleViewExpandAdapter is already imported for the
   * non-legacy adapter. The two Factory types are distinct, so the legacy and non-legacy providers
   * cannot be swapped.
   */
  private Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory>
      providesScheduleViewExpandAdapterLegacyFactoryProvider;

  private Provider<ScheduleViewExpandAdapter.Factory>
      providesScheduleViewExpandAdapterFactoryProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<DistributorProvider> distributorProvider;

  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<MenuRepository> provideMenuRepositoryProvider;

  private Provider<IBrazeNotificationFactory> provideIBrazeNotificationFactoryProvider;

  private Provider<IBrazeDeeplinkHandler> provideIAppboyNavigatorProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<ClosedCaptionsSharedPreferencesRepository>
      closedCaptionsSharedPreferencesRepositoryProvider;

  private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<OneIdManager> provideOneIdManagerProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  /**
   * Sets only the two members every activity here shares. The subclass methods repeat these two
   * calls rather than calling this method, so a new BaseActivity member must also be added to
   * injectBaseVideoPlayerActivity, injectActivationActivity, injectMainActivity and
   * injectBaseLiveActivity.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    return instance;
  }

  /**
   * BaseActivity members are set first, then this type's own members, the same order every
   * BaseActivity subclass uses here; add new subclass members after the first two calls.
   */
  private BaseVideoPlayerActivity injectBaseVideoPlayerActivity(BaseVideoPlayerActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    // The activation router, early auth check and interactive ads manager come from getter methods
    // rather than stored providers, so each call resolves through those methods instead of a
    // field.
    BaseVideoPlayerActivity_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    BaseVideoPlayerActivity_MembersInjector
        .injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    BaseVideoPlayerActivity_MembersInjector
        .injectBuildConfig(instance, provideBuildConfigProvider.get());
    BaseVideoPlayerActivity_MembersInjector
        .injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    BaseVideoPlayerActivity_MembersInjector
        .injectBrightlineInteractiveAdsManager(instance, getInteractiveAdsManager());
    return instance;
  }

  /**
   * The authentication manager here comes from authenticationManagerProvider, while
   * LivePlayerPresenter, both live view controllers and AmazonCapabilityReceiver take theirs from
   * getManager(). Changing one source does not change the other.
   */
  private ActivationActivity injectActivationActivity(ActivationActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    ActivationActivity_MembersInjector
        .injectAuthenticationManager(instance, authenticationManagerProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    MainActivity_MembersInjector.injectMenuRepository(instance, provideMenuRepositoryProvider.get());
    MainActivity_MembersInjector.injectNavigator(instance, getNavigator());
    MainActivity_MembersInjector.injectBrazePushSettings(instance, getBrazePushSettings());
    MainActivity_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    MainActivity_MembersInjector
        .injectCustomInAppMessageManagerListener(instance, customInAppMessageManagerListenerProvider.get());
    return instance;
  }

  /**
   * A fragment is not a BaseActivity, so the geo status repository goes through this fragment's
   * own injector rather than BaseActivity_MembersInjector.
   */
  private LiveControlsFragment injectLiveControlsFragment(LiveControlsFragment instance) {
    LiveControlsFragment_MembersInjector
        .injectScheduleViewExpandAdapterFactory(instance, providesScheduleViewExpandAdapterFactoryProvider.get());
    LiveControlsFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LiveControlsFragment_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    LiveControlsFragment_MembersInjector
        .injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Receives only the legacy adapter factory and the analytics tracker. Unlike
   * LiveControlsFragment, no geo status repository or early auth check is set here.
   */
  private LiveControlsFragmentLegacy injectLiveControlsFragmentLegacy(
      LiveControlsFragmentLegacy instance) {
    LiveControlsFragmentLegacy_MembersInjector
        .injectScheduleViewExpandAdapterFactory(instance, providesScheduleViewExpandAdapterLegacyFactoryProvider.get());
    LiveControlsFragmentLegacy_MembersInjector
        .injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  private BaseLiveActivity injectBaseLiveActivity(BaseLiveActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    BaseLiveActivity_MembersInjector.injectBuildConfig(instance, provideBuildConfigProvider.get());
    BaseLiveActivity_MembersInjector
        .injectMenuRepository(instance, provideMenuRepositoryProvider.get());
    BaseLiveActivity_MembersInjector.injectMarketingPrivacy(instance, getMarketingPrivacy());
    return instance;
  }

  private EndCardPresenter injectEndCardPresenter(EndCardPresenter instance) {
    EndCardPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    EndCardPresenter_MembersInjector.injectEndCardService(instance, getEndCardService());
    EndCardPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Sets 17 members: 13 from stored providers and 4 from getter methods (getManager,
   * getHeartbeatTracker, getEarlyAuthCheck, getPalSdkManager). A single call therefore performs
   * all 17 lookups before the presenter is returned.
   */
  private LivePlayerPresenter injectLivePlayerPresenter(LivePlayerPresenter instance) {
    LivePlayerPresenter_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    LivePlayerPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    // Taken from getManager(), not authenticationManagerProvider, unlike ActivationActivity and
    // HeroRowPresenter.
    LivePlayerPresenter_MembersInjector.injectAuthenticationManager(instance, getManager());
    LivePlayerPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LivePlayerPresenter_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectAuthenticationWorkflow(instance, providerAuthenticationWorkflowProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectAuthorizationWorkflow(instance, providerAuthorizationWorfklowProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    LivePlayerPresenter_MembersInjector.injectHeartbeatTracker(instance, getHeartbeatTracker());
    LivePlayerPresenter_MembersInjector
        .injectAdvertisingInfoProvider(instance, advertisingInfoProvider.get());
    LivePlayerPresenter_MembersInjector.injectNielsenManager(instance, nielsenManagerProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    LivePlayerPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectConcurrencyMonitoringManager(instance, provideConcurrencyMonitoringManagerProvider.get());
    LivePlayerPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    LivePlayerPresenter_MembersInjector.injectOneIdManager(instance, provideOneIdManagerProvider.get());
    LivePlayerPresenter_MembersInjector.injectPalSdkManager(instance, getPalSdkManager());
    return instance;
  }

  private FeaturedChannelsPresenter injectFeaturedChannelsPresenter(
      FeaturedChannelsPresenter instance) {
    FeaturedChannelsPresenter_MembersInjector
        .injectApiProxy(instance, provideApiProxyProvider.get());
    FeaturedChannelsPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    FeaturedChannelsPresenter_MembersInjector
        .injectActivationRouter(instance, getActivationRouter());
    FeaturedChannelsPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  private HeroRowPresenter injectHeroRowPresenter(HeroRowPresenter instance) {
    HeroRowPresenter_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    HeroRowPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    HeroRowPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    // Uses authenticationManagerProvider, the same source as ActivationActivity and not
    // getManager().
    HeroRowPresenter_MembersInjector
        .injectAuthenticationManager(instance, authenticationManagerProvider.get());
    HeroRowPresenter_MembersInjector.injectNavigator(instance, getNavigator());
    return instance;
  }

  private LinkTilePresenter injectLinkTilePresenter(LinkTilePresenter instance) {
    LinkTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LinkTilePresenter_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    LinkTilePresenter_MembersInjector.injectNavigator(instance, getNavigator());
    return instance;
  }

  private EventTilePresenter injectEventTilePresenter(EventTilePresenter instance) {
    EventTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    EventTilePresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    EventTilePresenter_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
    EventTilePresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    EventTilePresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    return instance;
  }

  private KeyInformationPresenter injectKeyInformationPresenter(KeyInformationPresenter instance) {
    // FreeTextPresenter_MembersInjector accepts a KeyInformationPresenter, so the analytics
    // tracker is a member declared on that supertype. It is set first, like the BaseActivity
    // members in the activity methods.
    FreeTextPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    KeyInformationPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    KeyInformationPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    KeyInformationPresenter_MembersInjector
        .injectFavoriteRepository(instance, provideFavoriteRepositoryProvider.get());
    KeyInformationPresenter_MembersInjector
        .injectOneIdManager(instance, provideOneIdManagerProvider.get());
    KeyInformationPresenter_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    return instance;
  }

  /**
   * Receives the same 12 members in the same order as injectLiveViewControllerLegacy. A member
   * added to one controller normally needs the matching call in the other.
   */
  private LiveViewController injectLiveViewController(LiveViewController instance) {
    LiveViewController_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    LiveViewController_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    LiveViewController_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    // Authentication comes from getManager(), as in the legacy controller and LivePlayerPresenter.
    LiveViewController_MembersInjector.injectAuthenticationManager(instance, getManager());
    LiveViewController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LiveViewController_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    LiveViewController_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    LiveViewController_MembersInjector
        .injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    LiveViewController_MembersInjector
        .injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    LiveViewController_MembersInjector
        .injectChannelRepository(instance, channelRepositoryProvider.get());
    LiveViewController_MembersInjector.injectProfileService(instance, getService());
    LiveViewController_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Mirrors injectLiveViewController call for call through the legacy type's own injector; keep
   * the two lists in step.
   */
  private LiveViewControllerLegacy injectLiveViewControllerLegacy(
      LiveViewControllerLegacy instance) {
    LiveViewControllerLegacy_MembersInjector
        .injectApiProxy(instance, provideApiProxyProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectMessageHandler(instance, messageHandlerProvider.get());
    LiveViewControllerLegacy_MembersInjector.injectAuthenticationManager(instance, getManager());
    LiveViewControllerLegacy_MembersInjector
        .injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectDistributorProvider(instance, distributorProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectActivationRouter(instance, getActivationRouter());
    LiveViewControllerLegacy_MembersInjector
        .injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectChannelRepository(instance, channelRepositoryProvider.get());
    LiveViewControllerLegacy_MembersInjector.injectProfileService(instance, getService());
    LiveViewControllerLegacy_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Only two members are set, and the authentication manager comes from getManager(), not the
   * stored authenticationManagerProvider.
   */
  private AmazonCapabilityReceiver injectAmazonCapabilityReceiver(AmazonCapabilityReceiver instance) {
    AmazonCapabilityReceiver_MembersInjector
        .injectDeeplinking(instance, deeplinkHandlerProvider.get());
    AmazonCapabilityReceiver_MembersInjector.injectAuthenticationManager(instance, getManager());
    return instance;
  }

  /**
   * provideIAppboyNavigatorProvider supplies the IBrazeDeeplinkHandler that is set as the custom
   * Braze navigator. The notification factory comes from a separate provider, so the two Braze
   * members can be replaced independently.
   */
  private AndroidTvApplication injectAndroidTvApplication(AndroidTvApplication instance) {
    AndroidTvApplication_MembersInjector
        .injectCustomBrazeNavigator(instance, provideIAppboyNavigatorProvider.get());
    AndroidTvApplication_MembersInjector
        .injectBrazeNotificationFactory(instance, provideIBrazeNotificationFactoryProvider.get());
    return instance;
  }
}
