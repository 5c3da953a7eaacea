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
 * Component for the Natgeotv application. It holds one Provider per dependency and a private
 * inject method per target type. Each inject method sets members on an instance the caller has
 * already built, then returns that same instance. These members are not constructor arguments, so
 * they stay null on the instance until its inject method has run.
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {

    /**
     * Every Provider field must be assigned before any inject method runs. Calling get() on a null
     * field throws NullPointerException partway through, and the instance is left with only the
     * earlier members set.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<ChannelRepository> channelRepositoryProvider;
    private Provider<DeeplinkHandler> deeplinkHandlerProvider;
    private Provider<MessageHandler> messageHandlerProvider;
    private Provider<ClosedCaptionsSharedPreferencesRepository> closedCaptionsSharedPreferencesRepositoryProvider;
    private Provider<AdvertisingInfoProvider> advertisingInfoProvider;
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;
    private Provider<DistributorProvider> distributorProvider;
    private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;
    private Provider<NielsenManager> nielsenManagerProvider;
    private Provider<ApiProxy> provideApiProxyProvider;
    private Provider<AppBuildConfig> provideBuildConfigProvider;
    private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;
    private Provider<ConnectivityUtil> provideConnectivityUtilProvider;
    private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;
    private Provider<IBrazeDeeplinkHandler> provideIAppboyNavigatorProvider;
    private Provider<IBrazeNotificationFactory> provideIBrazeNotificationFactoryProvider;
    private Provider<MenuRepository> provideMenuRepositoryProvider;
    private Provider<OneIdManager> provideOneIdManagerProvider;
    private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;
    private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;
    private Provider<ScheduleViewExpandAdapter.Factory> providesScheduleViewExpandAdapterFactoryProvider;
    /**
     * This name is fully qualified because this Factory shares its simple name with the imported
     * ScheduleViewExpandAdapter.Factory. They are different types: LiveControlsFragment takes the
     * imported one and LiveControlsFragmentLegacy takes this one, so the two must not be swapped.
     */
    private Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory> providesScheduleViewExpandAdapterLegacyFactoryProvider;

    /**
     * Sets the two BaseActivity members first, then the authentication manager from
     * authenticationManagerProvider.
     */
    private ActivationActivity injectActivationActivity(ActivationActivity instance) {
        // Every activity here sets its BaseActivity members before its own, matching the class
        // hierarchy. A new activity method should keep that base-first order.
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        ActivationActivity_MembersInjector.injectAuthenticationManager(
                instance, authenticationManagerProvider.get());
        return instance;
    }

    /**
     * The authentication manager here comes from getManager(), not from
     * authenticationManagerProvider as in injectActivationActivity and injectHeroRowPresenter. The
     * same split appears in injectLivePlayerPresenter and both live view controllers.
     */
    private AmazonCapabilityReceiver injectAmazonCapabilityReceiver(AmazonCapabilityReceiver instance) {
        AmazonCapabilityReceiver_MembersInjector.injectDeeplinking(
                instance, deeplinkHandlerProvider.get());
        AmazonCapabilityReceiver_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        return instance;
    }

    /**
     * The application receives only its two Braze members: the deeplink handler from
     * provideIAppboyNavigatorProvider and the notification factory.
     */
    private AndroidTvApplication injectAndroidTvApplication(AndroidTvApplication instance) {
        AndroidTvApplication_MembersInjector.injectCustomBrazeNavigator(
                instance, provideIAppboyNavigatorProvider.get());
        AndroidTvApplication_MembersInjector.injectBrazeNotificationFactory(
                instance, provideIBrazeNotificationFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the members shared by all activities. injectActivationActivity,
     * injectBaseLiveActivity, injectBaseVideoPlayerActivity and injectMainActivity repeat these
     * two calls instead of delegating here, so a member added to BaseActivity has to be added to
     * each of them.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        return instance;
    }

    /**
     * After the base members come build config, menu repository and the value from
     * getMarketingPrivacy().
     */
    private BaseLiveActivity injectBaseLiveActivity(BaseLiveActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        BaseLiveActivity_MembersInjector.injectBuildConfig(
                instance, provideBuildConfigProvider.get());
        BaseLiveActivity_MembersInjector.injectMenuRepository(
                instance, provideMenuRepositoryProvider.get());
        BaseLiveActivity_MembersInjector.injectMarketingPrivacy(
                instance, getMarketingPrivacy());
        return instance;
    }

    /**
     * After the base members come five video-player members. Three of them come from getter
     * methods rather than provider fields.
     */
    private BaseVideoPlayerActivity injectBaseVideoPlayerActivity(BaseVideoPlayerActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        BaseVideoPlayerActivity_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        BaseVideoPlayerActivity_MembersInjector.injectConnectivityUtil(
                instance, provideConnectivityUtilProvider.get());
        BaseVideoPlayerActivity_MembersInjector.injectBuildConfig(
                instance, provideBuildConfigProvider.get());
        // getEarlyAuthCheck() is called again on every injection. Here it is called once per
        // BaseVideoPlayerActivity, and the presenters, fragments and controllers below each make
        // their own call.
        BaseVideoPlayerActivity_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        BaseVideoPlayerActivity_MembersInjector.injectBrightlineInteractiveAdsManager(
                instance, getInteractiveAdsManager());
        return instance;
    }

    /**
     * The end-card presenter takes its analytics tracker from the provider, and its service and
     * early auth check from getters.
     */
    private EndCardPresenter injectEndCardPresenter(EndCardPresenter instance) {
        EndCardPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        EndCardPresenter_MembersInjector.injectEndCardService(instance, getEndCardService());
        EndCardPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * The channel repository and activation router set here are also set on both live view
     * controllers.
     */
    private EventTilePresenter injectEventTilePresenter(EventTilePresenter instance) {
        EventTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        EventTilePresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
        EventTilePresenter_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
        EventTilePresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
        EventTilePresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
        return instance;
    }

    /**
     * Sets the same four kinds of member as injectEventTilePresenter except the channel
     * repository, in a different order.
     */
    private FeaturedChannelsPresenter injectFeaturedChannelsPresenter(FeaturedChannelsPresenter instance) {
        FeaturedChannelsPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
        FeaturedChannelsPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
        FeaturedChannelsPresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
        FeaturedChannelsPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * This presenter and LinkTilePresenter both take the deeplink handler and a navigator from
     * getNavigator().
     */
    private HeroRowPresenter injectHeroRowPresenter(HeroRowPresenter instance) {
        HeroRowPresenter_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
        HeroRowPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        HeroRowPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
        HeroRowPresenter_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
        HeroRowPresenter_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * The analytics tracker is set through FreeTextPresenter's injector, which accepts this
     * instance. KeyInformationPresenter must therefore stay assignable to the type that injector
     * takes. That call comes before the presenter's own five members.
     */
    private KeyInformationPresenter injectKeyInformationPresenter(KeyInformationPresenter instance) {
        FreeTextPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        KeyInformationPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
        KeyInformationPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
        KeyInformationPresenter_MembersInjector.injectFavoriteRepository(instance, provideFavoriteRepositoryProvider.get());
        KeyInformationPresenter_MembersInjector.injectOneIdManager(instance, provideOneIdManagerProvider.get());
        KeyInformationPresenter_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
        return instance;
    }

    private LinkTilePresenter injectLinkTilePresenter(LinkTilePresenter instance) {
        LinkTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        LinkTilePresenter_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
        LinkTilePresenter_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * This fragment takes the non-legacy schedule adapter factory and, unlike the legacy fragment,
     * also geo status and early auth check.
     */
    private LiveControlsFragment injectLiveControlsFragment(LiveControlsFragment instance) {
        LiveControlsFragment_MembersInjector.injectScheduleViewExpandAdapterFactory(
                instance, providesScheduleViewExpandAdapterFactoryProvider.get());
        LiveControlsFragment_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        LiveControlsFragment_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        LiveControlsFragment_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * Only two members: the legacy schedule adapter factory and the analytics tracker.
     */
    private LiveControlsFragmentLegacy injectLiveControlsFragmentLegacy(LiveControlsFragmentLegacy instance) {
        LiveControlsFragmentLegacy_MembersInjector.injectScheduleViewExpandAdapterFactory(
                instance, providesScheduleViewExpandAdapterLegacyFactoryProvider.get());
        LiveControlsFragmentLegacy_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * This presenter receives the most members here, seventeen. Each statement fetches its value
     * only when it runs, so if one fetch throws, the members set before it stay set and the rest
     * stay null.
     */
    private LivePlayerPresenter injectLivePlayerPresenter(LivePlayerPresenter instance) {
        LivePlayerPresenter_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        LivePlayerPresenter_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        LivePlayerPresenter_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        LivePlayerPresenter_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        LivePlayerPresenter_MembersInjector.injectDistributorProvider(
                instance, distributorProvider.get());
        // Both workflow fields keep their names as spelled in the field list, including
        // providerAuthorizationWorfklowProvider. A rename has to match the assignment of that
        // field.
        LivePlayerPresenter_MembersInjector.injectAuthenticationWorkflow(
                instance, providerAuthenticationWorkflowProvider.get());
        LivePlayerPresenter_MembersInjector.injectAuthorizationWorkflow(
                instance, providerAuthorizationWorfklowProvider.get());
        LivePlayerPresenter_MembersInjector.injectConnectivityUtil(
                instance, provideConnectivityUtilProvider.get());
        LivePlayerPresenter_MembersInjector.injectHeartbeatTracker(
                instance, getHeartbeatTracker());
        LivePlayerPresenter_MembersInjector.injectAdvertisingInfoProvider(
                instance, advertisingInfoProvider.get());
        LivePlayerPresenter_MembersInjector.injectNielsenManager(
                instance, nielsenManagerProvider.get());
        LivePlayerPresenter_MembersInjector.injectCaptionsRepository(
                instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
        LivePlayerPresenter_MembersInjector.injectApiProxy(
                instance, provideApiProxyProvider.get());
        LivePlayerPresenter_MembersInjector.injectConcurrencyMonitoringManager(
                instance, provideConcurrencyMonitoringManagerProvider.get());
        LivePlayerPresenter_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        LivePlayerPresenter_MembersInjector.injectOneIdManager(
                instance, provideOneIdManagerProvider.get());
        LivePlayerPresenter_MembersInjector.injectPalSdkManager(
                instance, getPalSdkManager());
        return instance;
    }

    /**
     * Sets the same twelve members from the same sources in the same order as
     * injectLiveViewControllerLegacy. The two lists have to be kept in step when a shared member
     * changes.
     */
    private LiveViewController injectLiveViewController(LiveViewController instance) {
        LiveViewController_MembersInjector.injectApiProxy(
                instance, provideApiProxyProvider.get());
        LiveViewController_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        LiveViewController_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        LiveViewController_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        LiveViewController_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        LiveViewController_MembersInjector.injectDistributorProvider(
                instance, distributorProvider.get());
        LiveViewController_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        LiveViewController_MembersInjector.injectConnectivityUtil(
                instance, provideConnectivityUtilProvider.get());
        LiveViewController_MembersInjector.injectCaptionsRepository(
                instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
        LiveViewController_MembersInjector.injectChannelRepository(
                instance, channelRepositoryProvider.get());
        // The profile service comes from getService(), and is set only on the two live view
        // controllers.
        LiveViewController_MembersInjector.injectProfileService(
                instance, getService());
        LiveViewController_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * This is the legacy counterpart of injectLiveViewController, with the same twelve members,
     * sources and order.
     */
    private LiveViewControllerLegacy injectLiveViewControllerLegacy(LiveViewControllerLegacy instance) {
        LiveViewControllerLegacy_MembersInjector.injectApiProxy(
                instance, provideApiProxyProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        LiveViewControllerLegacy_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectDistributorProvider(
                instance, distributorProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        LiveViewControllerLegacy_MembersInjector.injectConnectivityUtil(
                instance, provideConnectivityUtilProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectCaptionsRepository(
                instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectChannelRepository(
                instance, channelRepositoryProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectProfileService(
                instance, getService());
        LiveViewControllerLegacy_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * Sets the base members, then menu repository, navigator, Braze push settings, API proxy and
     * in-app message listener.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        MainActivity_MembersInjector.injectMenuRepository(
                instance, provideMenuRepositoryProvider.get());
        MainActivity_MembersInjector.injectNavigator(
                instance, getNavigator());
        // Only MainActivity receives Braze push settings. The application itself gets only the
        // deeplink handler and notification factory.
        MainActivity_MembersInjector.injectBrazePushSettings(
                instance, getBrazePushSettings());
        MainActivity_MembersInjector.injectApiProxy(
                instance, provideApiProxyProvider.get());
        MainActivity_MembersInjector.injectCustomInAppMessageManagerListener(
                instance, customInAppMessageManagerListenerProvider.get());
        return instance;
    }
}
