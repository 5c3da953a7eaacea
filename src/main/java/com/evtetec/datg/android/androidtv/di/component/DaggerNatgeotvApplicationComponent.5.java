package com.evtetec.datg.android.androidtv.di.component;
import com.evtetec.datg.android.androidtv.MainActivity;
import com.evtetec.datg.android.androidtv.account.AccountComponent;
import com.evtetec.datg.android.androidtv.account.AccountModule;
import com.evtetec.datg.android.androidtv.account.AccountProductComponent;
import com.evtetec.datg.android.androidtv.account.AccountProductModule;
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsComponent;
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsModule;
import com.evtetec.datg.android.androidtv.account.information.about.AboutComponent;
import com.evtetec.datg.android.androidtv.account.information.about.AboutModule;
import com.evtetec.datg.android.androidtv.account.information.help.HelpComponent;
import com.evtetec.datg.android.androidtv.account.information.help.HelpModule;
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenComponent;
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenModule;
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountComponent;
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountModule;
import com.evtetec.datg.android.androidtv.account.settings.SettingsComponent;
import com.evtetec.datg.android.androidtv.account.settings.SettingsModule;
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderComponent;
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderModule;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.ads.view.AdsController;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.common.ConnectionManager;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.event.EventTilePresenter;
import com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter;
import com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter;
import com.evtetec.datg.android.androidtv.content.marketing.MarketingModuleBasePresenter;
import com.evtetec.datg.android.androidtv.content.marketing.MarketingModuleBasePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter;
import com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter;
import com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter;
import com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter;
import com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.deeplinking.AmazonCapabilityReceiver;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.endcard.EndCardPresenter;
import com.evtetec.datg.android.androidtv.home.HomeComponent;
import com.evtetec.datg.android.androidtv.home.HomeModule;
import com.evtetec.datg.android.androidtv.home.service.ShowService;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.live.LiveManager;
import com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter;
import com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragmentLegacy;
import com.evtetec.datg.android.androidtv.live.view.LiveViewController;
import com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy;
import com.evtetec.datg.android.androidtv.main.controller.MainActivityController;
import com.evtetec.datg.android.androidtv.main.controller.MainActivityController_MembersInjector;
import com.evtetec.datg.android.androidtv.notification.Notification;
import com.evtetec.datg.android.androidtv.notification.NotificationPresenter;
import com.evtetec.datg.android.androidtv.notification.NotificationPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.parentalcontrol.ParentalControlActivity;
import com.evtetec.datg.android.androidtv.parentalcontrol.ParentalControlActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.search.SearchComponentAbc;
import com.evtetec.datg.android.androidtv.search.SearchModuleAbc;
import com.evtetec.datg.android.androidtv.shows.ShowsChannelsViewController;
import com.evtetec.datg.android.androidtv.shows.ShowsChannelsViewController_MembersInjector;
import com.evtetec.datg.android.androidtv.shows.ShowsGridFragment;
import com.evtetec.datg.android.androidtv.shows.ShowsGridFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.shows.ShowsGridViewController;
import com.evtetec.datg.android.androidtv.shows.ShowsGridViewController_MembersInjector;
import com.evtetec.datg.android.androidtv.shows.ShowsVerticalGridPresenter;
import com.evtetec.datg.android.androidtv.startup.AnalyticsStep;
import com.evtetec.datg.android.androidtv.startup.MessagesStep;
import com.evtetec.datg.android.androidtv.startup.MetadataStep;
import com.evtetec.datg.android.androidtv.startup.SplashScreenComponent;
import com.evtetec.datg.android.androidtv.startup.SplashScreenModule;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController;
import com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController_MembersInjector;
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController;
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController_MembersInjector;
import com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of NatgeotvApplicationComponent. The inject overloads fill fields on objects that
 * already exist, and the plus overloads create child components from a module. Each inject
 * overload hands its argument to a private helper that sets fields in a fixed order and returns
 * the same object.
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
    /**
     * Each injection calls get() on these providers again. A provider that does not cache its
     * result therefore gives every target its own instance. A provider that does cache gives all
     * targets the same one.
     */
    private Provider<DistributorProvider> distributorProvider;

    private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

    private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

    private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

    private Provider<ConnectionManager> connectionManagerProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<VideoProgressManager> videoProgressManagerProvider;

    private Provider<ActionHandler> actionHandlerProvider;

    private Provider<ClosedCaptionsSharedPreferencesRepository> closedCaptionsSharedPreferencesRepositoryProvider;

    private Provider<MessageHandler> messageHandlerProvider;

    private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

    private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

    private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

    private Provider<ApiProxy> provideApiProxyProvider;

    private Provider<OneIdManager> provideOneIdManagerProvider;

    private Provider<NielsenManager> nielsenManagerProvider;

    private Provider<LiveManager> provideLiveManagerProvider;

    private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

    private Provider<MessagesStep> messagesStepProvider;

    private Provider<AnalyticsStep> analyticsStepProvider;

    private Provider<MetadataStep> metadataStepProvider;

    private Provider<ChannelRepository> channelRepositoryProvider;

    private Provider<ShowService> provideShowServiceProvider;

    private Provider<Notification.Repository> provideNotificationRepositoryProvider;

    private Provider<Notification.Service> provideNotificationServiceProvider;

    private Provider<DeeplinkHandler> deeplinkHandlerProvider;

    private Provider<ShowsVerticalGridPresenter> showsVerticalGridPresenterProvider;

    /**
     * Sets thirteen members in the order written. If any get() or getter throws, the members
     * before it stay set and the rest stay unset. The caller then holds a half-wired controller,
     * so nothing should depend on a partially injected instance.
     */
    private MainActivityController injectMainActivityController(MainActivityController instance) {
        // getManager() and getActivationRouter() are called fresh for each injection and are not
        // kept in fields. Do not assume two targets share what they return.
        MainActivityController_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        MainActivityController_MembersInjector.injectDeeplinkHandler(
                instance, this.deeplinkHandlerProvider.get());
        MainActivityController_MembersInjector.injectDistributorProvider(
                instance, this.distributorProvider.get());
        MainActivityController_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        MainActivityController_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        MainActivityController_MembersInjector.injectApiProxy(
                instance, this.provideApiProxyProvider.get());
        MainActivityController_MembersInjector.injectLiveManager(
                instance, this.provideLiveManagerProvider.get());
        MainActivityController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        MainActivityController_MembersInjector.injectOneIdManager(
                instance, this.provideOneIdManagerProvider.get());
        MainActivityController_MembersInjector.injectConnectivityUtil(
                instance, this.provideConnectivityUtilProvider.get());
        // MessagesStep, AnalyticsStep and MetadataStep come from three separate providers.
        // Changing one binding does not affect the others.
        MainActivityController_MembersInjector.injectMessagesStep(
                instance, this.messagesStepProvider.get());
        MainActivityController_MembersInjector.injectAnalyticsStep(
                instance, this.analyticsStepProvider.get());
        MainActivityController_MembersInjector.injectMetadataStep(
                instance, this.metadataStepProvider.get());
        return instance;
    }

    /**
     * Sets only the navigator and analytics tracker. Any other members this presenter needs have
     * to come from somewhere other than this method.
     */
    private MarketingModuleBasePresenter injectMarketingModuleBasePresenter(MarketingModuleBasePresenter instance) {
        MarketingModuleBasePresenter_MembersInjector.injectNavigator(
                instance, getNavigator());
        MarketingModuleBasePresenter_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * The notification service and the notification repository come from separate providers. A
     * change to one binding leaves the other as it is.
     */
    private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
        NotificationPresenter_MembersInjector.injectNotificationService(
                instance, this.provideNotificationServiceProvider.get());
        NotificationPresenter_MembersInjector.injectNotificationRepository(
                instance, this.provideNotificationRepositoryProvider.get());
        NotificationPresenter_MembersInjector.injectActionHandler(
                instance, this.actionHandlerProvider.get());
        NotificationPresenter_MembersInjector.injectMediaPlayerRepository(
                instance, this.mediaPlayerRepositoryProvider.get());
        NotificationPresenter_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        NotificationPresenter_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * Most members come from providers. getEarlyAuthCheck(), getActivationRouter() and
     * getManager() are called again for each presenter.
     */
    private OnNowPresenter injectOnNowPresenter(OnNowPresenter instance) {
        OnNowPresenter_MembersInjector.injectApiProxy(
                instance, this.provideApiProxyProvider.get());
        OnNowPresenter_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        OnNowPresenter_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        OnNowPresenter_MembersInjector.injectChannelRepository(
                instance, this.channelRepositoryProvider.get());
        OnNowPresenter_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        OnNowPresenter_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        return instance;
    }

    /**
     * Members declared on the base activity are set before the ones this subclass adds. So by the
     * time getService() runs, the geo status repository and message handler are already in place.
     */
    private ParentalControlActivity injectParentalControlActivity(ParentalControlActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, this.geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        // The profile service comes from getService() and not from a stored provider, so it is
        // fetched again on each injection.
        ParentalControlActivity_MembersInjector.injectProfileService(
                instance, getService());
        return instance;
    }

    /**
     * The captions repository is the same type that VideoPlayerViewController receives. Whether
     * both get the same object depends only on how the provider behaves.
     */
    private PlayerControlsController injectPlayerControlsController(PlayerControlsController instance) {
        PlayerControlsController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        PlayerControlsController_MembersInjector.injectCaptionsRepository(
                instance, this.closedCaptionsSharedPreferencesRepositoryProvider.get());
        PlayerControlsController_MembersInjector.injectVideoProgressManager(
                instance, this.videoProgressManagerProvider.get());
        PlayerControlsController_MembersInjector.injectDistributorProvider(
                instance, this.distributorProvider.get());
        PlayerControlsController_MembersInjector.injectActionHandler(
                instance, this.actionHandlerProvider.get());
        return instance;
    }

    /**
     * Sets only the analytics tracker and the message handler.
     */
    private ShowsChannelsViewController injectShowsChannelsViewController(ShowsChannelsViewController instance) {
        ShowsChannelsViewController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        ShowsChannelsViewController_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        return instance;
    }

    /**
     * The grid presenter comes from a provider. If that provider does not cache, each fragment
     * gets its own presenter.
     */
    private ShowsGridFragment injectShowsGridFragment(ShowsGridFragment instance) {
        ShowsGridFragment_MembersInjector.injectShowsPresenter(
                instance, this.showsVerticalGridPresenterProvider.get());
        ShowsGridFragment_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        return instance;
    }

    /**
     * Authentication manager and early auth check are both fetched at injection time. Changing
     * their bindings changes what every grid view controller sees.
     */
    private ShowsGridViewController injectShowsGridViewController(ShowsGridViewController instance) {
        ShowsGridViewController_MembersInjector.injectShowService(
                instance, this.provideShowServiceProvider.get());
        ShowsGridViewController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        ShowsGridViewController_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        ShowsGridViewController_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * This is the largest set of members in the component: nineteen, set in the order written. A
     * throw from any get() or getter leaves only the earlier members set. getHeartbeatTracker()
     * and getMarketingPrivacy() are called on each injection and are not stored.
     */
    private VideoPlayerViewController injectVideoPlayerViewController(VideoPlayerViewController instance) {
        VideoPlayerViewController_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        VideoPlayerViewController_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        VideoPlayerViewController_MembersInjector.injectDistributorProvider(
                instance, this.distributorProvider.get());
        VideoPlayerViewController_MembersInjector.injectDeeplinkHandler(
                instance, this.deeplinkHandlerProvider.get());
        // The authentication workflow and the authorization workflow come from separate providers
        // and are separate objects.
        VideoPlayerViewController_MembersInjector.injectAuthenticationWorkflow(
                instance, this.providerAuthenticationWorkflowProvider.get());
        VideoPlayerViewController_MembersInjector.injectAuthorizationWorkflow(
                instance, this.providerAuthorizationWorfklowProvider.get());
        VideoPlayerViewController_MembersInjector.injectGeoStatusRepository(
                instance, this.geoStatusRepositoryKylnProvider.get());
        VideoPlayerViewController_MembersInjector.injectConnectionManager(
                instance, this.connectionManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectConnectivityUtil(
                instance, this.provideConnectivityUtilProvider.get());
        VideoPlayerViewController_MembersInjector.injectVideoProgressManager(
                instance, this.videoProgressManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        VideoPlayerViewController_MembersInjector.injectHeartbeatTracker(
                instance, getHeartbeatTracker());
        VideoPlayerViewController_MembersInjector.injectNielsenManager(
                instance, this.nielsenManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectAdvertisingInfoProvider(
                instance, this.advertisingInfoProvider.get());
        VideoPlayerViewController_MembersInjector.injectConcurrencyMonitoringManager(
                instance, this.provideConcurrencyMonitoringManagerProvider.get());
        // The early auth check is also given to OnNowPresenter, ShowsGridViewController and
        // VideoTilePresenter. It is fetched separately for each of them.
        VideoPlayerViewController_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        VideoPlayerViewController_MembersInjector.injectOneIdManager(
                instance, this.provideOneIdManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectCaptionsRepository(
                instance, this.closedCaptionsSharedPreferencesRepositoryProvider.get());
        VideoPlayerViewController_MembersInjector.injectMarketingPrivacy(
                instance, getMarketingPrivacy());
        return instance;
    }

    /**
     * Seven members. The analytics tracker and the message handler come from the same providers
     * that the player and grid controllers use.
     */
    private VideoTilePresenter injectVideoTilePresenter(VideoTilePresenter instance) {
        VideoTilePresenter_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        VideoTilePresenter_MembersInjector.injectDistributorProvider(
                instance, this.distributorProvider.get());
        VideoTilePresenter_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        VideoTilePresenter_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        VideoTilePresenter_MembersInjector.injectVideoProgressManager(
                instance, this.videoProgressManagerProvider.get());
        VideoTilePresenter_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        VideoTilePresenter_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * The public inject overloads discard the helper's return value. Callers use the object they
     * passed in, which has been changed in place.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * Each plus call builds a new child component from the module it is given. State held by one
     * child is never shared with the child from another call, even when the same module is passed
     * twice.
     */
    @Override
    public SplashScreenComponent plus(SplashScreenModule splashScreenModule) {
        // A null module causes an immediate NullPointerException, before any child component is
        // built. The failure shows up here and not later at first use.
        Preconditions.checkNotNull(splashScreenModule);
        return new SplashScreenComponentImpl(splashScreenModule);
    }

    @Override
    public void inject(BaseVideoPlayerActivity baseVideoPlayerActivity) {
        injectBaseVideoPlayerActivity(baseVideoPlayerActivity);
    }

    @Override
    public void inject(BaseLiveActivity baseLiveActivity) {
        injectBaseLiveActivity(baseLiveActivity);
    }

    /**
     * Same rule as the other plus methods: a null module throws, and otherwise a new child
     * component is built.
     */
    @Override
    public SearchComponentAbc plus(SearchModuleAbc searchModuleAbc) {
        Preconditions.checkNotNull(searchModuleAbc);
        return new SearchComponentAbcImpl(searchModuleAbc);
    }

    @Override
    public void inject(ShowsChannelsViewController showsChannelsViewController) {
        injectShowsChannelsViewController(showsChannelsViewController);
    }

    @Override
    public void inject(LiveViewController liveViewController) {
        injectLiveViewController(liveViewController);
    }

    @Override
    public HomeComponent plus(HomeModule homeModule) {
        Preconditions.checkNotNull(homeModule);
        return new HomeComponentImpl(homeModule);
    }

    @Override
    public void inject(LiveViewControllerLegacy liveViewControllerLegacy) {
        injectLiveViewControllerLegacy(liveViewControllerLegacy);
    }

    @Override
    public void inject(LivePlayerPresenter livePlayerPresenter) {
        injectLivePlayerPresenter(livePlayerPresenter);
    }

    @Override
    public AccountComponent plus(AccountModule accountModule) {
        Preconditions.checkNotNull(accountModule);
        return new AccountComponentImpl(accountModule);
    }

    @Override
    public void inject(PlayerControlsController playerControlsController) {
        injectPlayerControlsController(playerControlsController);
    }

    @Override
    public void inject(VideoPlayerViewController videoPlayerViewController) {
        injectVideoPlayerViewController(videoPlayerViewController);
    }

    @Override
    public AccountProductComponent plus(AccountProductModule accountProductModule) {
        Preconditions.checkNotNull(accountProductModule);
        return new AccountProductComponentImpl(accountProductModule);
    }

    @Override
    public void inject(EndCardPresenter endCardPresenter) {
        injectEndCardPresenter(endCardPresenter);
    }

    @Override
    public void inject(AdsController adsController) {
        injectAdsController(adsController);
    }

    @Override
    public DetailSettingsComponent plus(DetailSettingsModule detailSettingsModule) {
        Preconditions.checkNotNull(detailSettingsModule);
        return new DetailSettingsComponentImpl(detailSettingsModule);
    }

    /**
     * The same inject/helper pattern applies to receivers and handlers as well as to activities
     * and presenters.
     */
    @Override
    public void inject(AmazonCapabilityReceiver amazonCapabilityReceiver) {
        injectAmazonCapabilityReceiver(amazonCapabilityReceiver);
    }

    @Override
    public void inject(DeeplinkHandler deeplinkHandler) {
        injectDeeplinkHandler(deeplinkHandler);
    }

    @Override
    public AboutComponent plus(AboutModule aboutModule) {
        Preconditions.checkNotNull(aboutModule);
        return new AboutComponentImpl(aboutModule);
    }

    /**
     * Safe to call again on the same controller. Every member is reassigned from a fresh get() or
     * getter call.
     */
    @Override
    public void inject(MainActivityController mainActivityController) {
        injectMainActivityController(mainActivityController);
    }

    @Override
    public void inject(ShowsGridViewController showsGridViewController) {
        injectShowsGridViewController(showsGridViewController);
    }

    @Override
    public HelpComponent plus(HelpModule helpModule) {
        Preconditions.checkNotNull(helpModule);
        return new HelpComponentImpl(helpModule);
    }

    @Override
    public void inject(OmnitureEnvironmentData omnitureEnvironmentData) {
        injectOmnitureEnvironmentData(omnitureEnvironmentData);
    }

    @Override
    public void inject(LiveControlsFragment liveControlsFragment) {
        injectLiveControlsFragment(liveControlsFragment);
    }

    @Override
    public NielsenComponent plus(NielsenModule nielsenModule) {
        Preconditions.checkNotNull(nielsenModule);
        return new NielsenComponentImpl(nielsenModule);
    }

    @Override
    public void inject(LiveControlsFragmentLegacy liveControlsFragmentLegacy) {
        injectLiveControlsFragmentLegacy(liveControlsFragmentLegacy);
    }

    @Override
    public void inject(ShowsGridFragment showsGridFragment) {
        injectShowsGridFragment(showsGridFragment);
    }

    @Override
    public SettingsComponent plus(SettingsModule settingsModule) {
        Preconditions.checkNotNull(settingsModule);
        return new SettingsComponentImpl(settingsModule);
    }

    @Override
    public void inject(VideoTilePresenter videoTilePresenter) {
        injectVideoTilePresenter(videoTilePresenter);
    }

    @Override
    public void inject(ShowTilePresenter showTilePresenter) {
        injectShowTilePresenter(showTilePresenter);
    }

    @Override
    public TvProviderComponent plus(TvProviderModule tvProviderModule) {
        Preconditions.checkNotNull(tvProviderModule);
        return new TvProviderComponentImpl(tvProviderModule);
    }

    @Override
    public void inject(LinkTilePresenter linkTilePresenter) {
        injectLinkTilePresenter(linkTilePresenter);
    }

    @Override
    public void inject(EventTilePresenter eventTilePresenter) {
        injectEventTilePresenter(eventTilePresenter);
    }

    @Override
    public OneIdAccountComponent plus(OneIdAccountModule oneIdAccountModule) {
        Preconditions.checkNotNull(oneIdAccountModule);
        return new OneIdAccountComponentImpl(oneIdAccountModule);
    }

    @Override
    public void inject(TileGroupPresenter tileGroupPresenter) {
        injectTileGroupPresenter(tileGroupPresenter);
    }

    @Override
    public void inject(HeroRowPresenter heroRowPresenter) {
        injectHeroRowPresenter(heroRowPresenter);
    }
}
