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
 * Implementation of TestComponent with two kinds of entry point. inject(...) fills the injectable
 * members of an object that already exists. plus(...) builds a new child component around the
 * module it is given.
 */
public final class DaggerTestComponent implements TestComponent {
  /**
   * The providers are kept in fields so that every injection helper draws from the same source.
   * The helpers call get() on every injection, so whether two targets share an object depends on
   * the binding behind each Provider, not on this class.
   */
  private Provider<ActionHandler> actionHandlerProvider;

  private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private Provider<AnalyticsStep> analyticsStepProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<ClosedCaptionsSharedPreferencesRepository> closedCaptionsSharedPreferencesRepositoryProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<DistributorProvider> distributorProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<MessagesStep> messagesStepProvider;

  private Provider<MetadataStep> metadataStepProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<LiveManager> provideLiveManagerProvider;

  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  private Provider<Notification.Service> provideNotificationServiceProvider;

  private Provider<OneIdManager> provideOneIdManagerProvider;

  private Provider<ShowService> provideShowServiceProvider;

  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

  private Provider<ShowsVerticalGridPresenter> showsVerticalGridPresenterProvider;

  private Provider<VideoProgressManager> videoProgressManagerProvider;

  /**
   * Sets MainActivityController's members in place and returns the same instance it was given.
   * Every dependency is resolved at this moment, so an exception thrown by any provider or getter
   * propagates out of inject and leaves the later members unset.
   */
  private MainActivityController injectMainActivityController(MainActivityController instance) {
    // getManager(), getActivationRouter(), getEarlyAuthCheck() and the other getter helpers are
    // called again for every target rather than cached in a field. Two targets hold the same
    // object only if those helpers return the same one.
    MainActivityController_MembersInjector.injectAuthenticationManager(instance, getManager());
    MainActivityController_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    MainActivityController_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    MainActivityController_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    MainActivityController_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    MainActivityController_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    MainActivityController_MembersInjector.injectLiveManager(instance, provideLiveManagerProvider.get());
    MainActivityController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    MainActivityController_MembersInjector.injectOneIdManager(instance, provideOneIdManagerProvider.get());
    MainActivityController_MembersInjector.injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    MainActivityController_MembersInjector.injectMessagesStep(instance, messagesStepProvider.get());
    MainActivityController_MembersInjector.injectAnalyticsStep(instance, analyticsStepProvider.get());
    MainActivityController_MembersInjector.injectMetadataStep(instance, metadataStepProvider.get());
    return instance;
  }

  /**
   * Only the navigator and the analytics tracker are set on MarketingModuleBasePresenter. Any
   * other member it declares is left as it was before injection.
   */
  private MarketingModuleBasePresenter injectMarketingModuleBasePresenter(
      MarketingModuleBasePresenter instance) {
    MarketingModuleBasePresenter_MembersInjector.injectNavigator(instance, getNavigator());
    MarketingModuleBasePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The notification service and repository come from their own provider fields. Re-injecting an
   * existing presenter replaces both references with whatever those providers return on the new
   * call.
   */
  private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
    NotificationPresenter_MembersInjector.injectNotificationService(instance, provideNotificationServiceProvider.get());
    NotificationPresenter_MembersInjector.injectNotificationRepository(instance, provideNotificationRepositoryProvider.get());
    NotificationPresenter_MembersInjector.injectActionHandler(instance, actionHandlerProvider.get());
    NotificationPresenter_MembersInjector.injectMediaPlayerRepository(instance, mediaPlayerRepositoryProvider.get());
    NotificationPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    NotificationPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  private OnNowPresenter injectOnNowPresenter(OnNowPresenter instance) {
    OnNowPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    OnNowPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    OnNowPresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    OnNowPresenter_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
    OnNowPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    OnNowPresenter_MembersInjector.injectAuthenticationManager(instance, getManager());
    return instance;
  }

  /**
   * This helper sets members through both BaseActivity's injector and ParentalControlActivity's
   * own. The profile service comes from getService() and is obtained per injection like the other
   * getter helpers.
   */
  private ParentalControlActivity injectParentalControlActivity(ParentalControlActivity instance) {
    // Members declared on BaseActivity are set before those of ParentalControlActivity. Keep this
    // order when adding injections, so that anything set through the base class is already present
    // when the subclass members are assigned.
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    ParentalControlActivity_MembersInjector.injectProfileService(instance, getService());
    return instance;
  }

  /**
   * The distributor provider and the video progress manager here are drawn from the same fields
   * used for VideoPlayerViewController and VideoTilePresenter. Sharing depends on those bindings,
   * as above.
   */
  private PlayerControlsController injectPlayerControlsController(
      PlayerControlsController instance) {
    PlayerControlsController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    PlayerControlsController_MembersInjector.injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    PlayerControlsController_MembersInjector.injectVideoProgressManager(instance, videoProgressManagerProvider.get());
    PlayerControlsController_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    PlayerControlsController_MembersInjector.injectActionHandler(instance, actionHandlerProvider.get());
    return instance;
  }

  private ShowsChannelsViewController injectShowsChannelsViewController(
      ShowsChannelsViewController instance) {
    ShowsChannelsViewController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    ShowsChannelsViewController_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    return instance;
  }

  /**
   * The presenter is fetched once per injection. If the fragment is recreated and injected again,
   * it receives whatever showsVerticalGridPresenterProvider returns on that new call, which is not
   * necessarily the presenter the earlier fragment held.
   */
  private ShowsGridFragment injectShowsGridFragment(ShowsGridFragment instance) {
    ShowsGridFragment_MembersInjector.injectShowsPresenter(instance, showsVerticalGridPresenterProvider.get());
    ShowsGridFragment_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    return instance;
  }

  /**
   * Authentication manager and early auth check are obtained through getter helpers, not provider
   * fields, so they follow the per-call rule noted for MainActivityController.
   */
  private ShowsGridViewController injectShowsGridViewController(ShowsGridViewController instance) {
    ShowsGridViewController_MembersInjector.injectShowService(instance, provideShowServiceProvider.get());
    ShowsGridViewController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    ShowsGridViewController_MembersInjector.injectAuthenticationManager(instance, getManager());
    ShowsGridViewController_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * VideoPlayerViewController receives the largest set of dependencies, and all of them are
   * resolved eagerly on the thread that calls inject. A slow or failing provider therefore shows
   * up at injection time rather than when the controller first uses the dependency.
   */
  private VideoPlayerViewController injectVideoPlayerViewController(
      VideoPlayerViewController instance) {
    VideoPlayerViewController_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    VideoPlayerViewController_MembersInjector.injectAuthenticationManager(instance, getManager());
    VideoPlayerViewController_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    VideoPlayerViewController_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    VideoPlayerViewController_MembersInjector.injectAuthenticationWorkflow(instance, providerAuthenticationWorkflowProvider.get());
    VideoPlayerViewController_MembersInjector.injectAuthorizationWorkflow(instance, providerAuthorizationWorfklowProvider.get());
    VideoPlayerViewController_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    VideoPlayerViewController_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    VideoPlayerViewController_MembersInjector.injectVideoProgressManager(instance, videoProgressManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    VideoPlayerViewController_MembersInjector.injectHeartbeatTracker(instance, getHeartbeatTracker());
    VideoPlayerViewController_MembersInjector.injectNielsenManager(instance, nielsenManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectAdvertisingInfoProvider(instance, advertisingInfoProvider.get());
    VideoPlayerViewController_MembersInjector.injectConcurrencyMonitoringManager(instance, provideConcurrencyMonitoringManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    VideoPlayerViewController_MembersInjector.injectOneIdManager(instance, provideOneIdManagerProvider.get());
    // The captions repository comes from the same provider field used for
    // PlayerControlsController. Both controllers see one shared preference store only if that
    // binding hands out a single instance.
    VideoPlayerViewController_MembersInjector.injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    VideoPlayerViewController_MembersInjector.injectMarketingPrivacy(instance, getMarketingPrivacy());
    return instance;
  }

  /**
   * VideoTilePresenter uses the same mix of provider fields and getter helpers as the player
   * controller. A change to the binding of any shared dependency affects both.
   */
  private VideoTilePresenter injectVideoTilePresenter(VideoTilePresenter instance) {
    VideoTilePresenter_MembersInjector.injectAuthenticationManager(instance, getManager());
    VideoTilePresenter_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    VideoTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    VideoTilePresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    VideoTilePresenter_MembersInjector.injectVideoProgressManager(instance, videoProgressManagerProvider.get());
    VideoTilePresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    VideoTilePresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * The public inject methods delegate to private helpers and ignore their return value. The
   * caller's object is changed in place, and nothing new is created.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Every call builds a new child component, so a caller that needs one per screen should keep the
   * returned instance instead of calling plus again.
   */
  @Override
  public SplashScreenComponent plus(SplashScreenModule splashScreenModule) {
    // checkNotNull throws NullPointerException for a null module. A missing module therefore fails
    // at the call site, before any child component exists, rather than later when one of its
    // bindings is first needed.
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

  @Override
  public SearchComponentAbc plus(SearchModuleAbc searchModuleAbc) {
    // Same rule as the splash plus: a null module is rejected before the search component is
    // constructed, and each call returns a separate instance.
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

  /**
   * The home module must be non-null. A new HomeComponentImpl is built on every call, so state
   * inside it is not shared between callers.
   */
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

  /**
   * AccountModule and AccountProductModule each get their own child component type. Passing one
   * module type never yields the other's component.
   */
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

  @Override
  public void inject(AmazonCapabilityReceiver amazonCapabilityReceiver) {
    injectAmazonCapabilityReceiver(amazonCapabilityReceiver);
  }

  /**
   * DeeplinkHandler is both something injected here and a dependency handed out by
   * deeplinkHandlerProvider to MainActivityController and VideoPlayerViewController. Only the
   * object passed to this method has its members filled by this call.
   */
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
   * Delegates to the helper above. The controller must exist before this is called, because
   * injection only assigns members and never constructs the target.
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

  /**
   * OmnitureEnvironmentData is filled in place like the view classes. Its members are valid only
   * after this call returns.
   */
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

  /**
   * Tile presenters are injected one at a time. Each call resolves its dependencies again, so
   * injecting many tiles repeats every provider and getter lookup per tile.
   */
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
