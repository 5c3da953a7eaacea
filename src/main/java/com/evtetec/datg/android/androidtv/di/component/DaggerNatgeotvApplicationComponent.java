package com.evtetec.datg.android.androidtv.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.braze.IBrazeDeeplinkHandler;
import com.braze.IBrazeNotificationFactory;
import com.evtetec.datg.android.androidtv.account.AccountProductService;
import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.activation.presenter.TvActivationRouter;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.GrootAnalyticsConfigService;
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository;
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeTracker;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreTracker;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.androidtv.analytics.kochava.Kochava;
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaTracker;
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.analytics.omniture.DefaultOmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureAppEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConcurrencyMonitoringEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConfigFactory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureErrorHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMvpdEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMyListEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureNavigationEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmniturePageEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureSearchEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVideoEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVoiceEventHandler;
import com.evtetec.datg.android.androidtv.auth.AdobeEarlyAuthCheck;
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.common.ConnectionManager;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.common.repository.UserConfigRepository;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.config.MessageRepository;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository;
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientProductService;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientSegmentService;
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService;
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule;
import com.evtetec.datg.android.androidtv.di.module.ApiProxyModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule;
import com.evtetec.datg.android.androidtv.di.module.AuthModule;
import com.evtetec.datg.android.androidtv.di.module.BuildConfigModule;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule;
import com.evtetec.datg.android.androidtv.di.module.ProductDataModule;
import com.evtetec.datg.android.androidtv.di.module.RepositoryModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule;
import com.evtetec.datg.android.androidtv.di.module.StartupModule;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardServiceApiProxy;
import com.evtetec.datg.android.androidtv.home.HomeProfileRepository;
import com.evtetec.datg.android.androidtv.home.service.ShowService;
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.live.LiveManager;
import com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.localstation.LocalStationRepository;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.androidtv.navigation.Navigator;
import com.evtetec.datg.android.androidtv.notification.Notification;
import com.evtetec.datg.android.androidtv.notification.NotificationRepository;
import com.evtetec.datg.android.androidtv.notification.NotificationService;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayerService;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.profile.Profile;
import com.evtetec.datg.android.androidtv.profile.ProfileManager;
import com.evtetec.datg.android.androidtv.profile.ProfileService;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager;
import com.evtetec.datg.android.androidtv.search.Search;
import com.evtetec.datg.android.androidtv.shows.ShowsVerticalGridPresenter;
import com.evtetec.datg.android.androidtv.startup.AnalyticsStep;
import com.evtetec.datg.android.androidtv.startup.AuthStep;
import com.evtetec.datg.android.androidtv.startup.CheckUpdateStep;
import com.evtetec.datg.android.androidtv.startup.ConnectivityStep;
import com.evtetec.datg.android.androidtv.startup.GeoStep;
import com.evtetec.datg.android.androidtv.startup.GuardiansStep;
import com.evtetec.datg.android.androidtv.startup.MessagesStep;
import com.evtetec.datg.android.androidtv.startup.MetadataStep;
import com.evtetec.datg.android.androidtv.startup.ProfileStep;
import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.android.androidtv.startup.SunsettingChecker;
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.CurrentDistributorProvider;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustParams;
import com.evtetec.datg.groot.omniture.OmnitureConfiguration;
import com.evtetec.datg.kyln.KylnInternalStorage;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.clientless.ClientlessAuthentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.milano.auth.oneid.OneIdService;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao;
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker;
import com.evtetec.dtci.product.ClientApi;
import app.debugsettings.DebugSettingsRepository;
import scheduling.Scheduler;
import services.AppService;
import services.PlutoAndroidTvChannelsService;
import app.tvchannels.RemovedProgramsStore;
import app.tvchannels.TvProviderRepository;
import app.androidtv.workers.WorkerModule;

import javax.inject.Provider;

/**
 * Component that holds one javax.inject.Provider per binding it serves. It is final, and its
 * constructor is private, so instances can only be created from code within this class.
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
  /**
   * The provider fields are not final, unlike the module fields further down, so they can be
   * assigned outside the constructor body. Until one is assigned it is null, and calling get() on
   * it would throw a NullPointerException.
   */
  private Provider<AccountProductService> accountProductServiceProvider;

  private Provider<ActionHandler> actionHandlerProvider;

  private Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;

  private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;

  private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private Provider<AnalyticsStep> analyticsStepProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<AuthStep> authStepProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<CheckUpdateStep> checkUpdateStepProvider;

  private Provider<ClientProductService> clientProductServiceProvider;

  private Provider<ClientSegmentService> clientSegmentServiceProvider;

  private Provider<ClosedCaptionsSharedPreferencesRepository>
      closedCaptionsSharedPreferencesRepositoryProvider;

  private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  private Provider<ComScoreTracker> comScoreTrackerProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<ConnectivityStep> connectivityStepProvider;

  private Provider<Context> contextProvider;

  private Provider<ContinueWatchingRepository> continueWatchingRepositoryProvider;

  private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;

  private Provider<DebugSettingsRepository> debugSettingsProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<DefaultOmnitureClientProperties> defaultOmnitureClientPropertiesProvider;

  private Provider<DistributorProvider> distributorProvider;

  private Provider<EndCardServiceApiProxy> endCardServiceApiProxyProvider;

  /**
   * The plain names factoryProvider and factoryProvider2 differ only by the suffix. They hold
   * different types, RefreshDefaultChannelWorker.Factory here and UpdatePlayNextWorker.Factory
   * below, so the suffix must stay paired with the right one.
   */
  private Provider<RefreshDefaultChannelWorker.Factory> factoryProvider;

  private Provider<UpdatePlayNextWorker.Factory> factoryProvider2;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<GeoStep> geoStepProvider;

  private Provider<GuardiansStep> guardiansStepProvider;

  private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  private Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  private Provider<LaunchNumberRepository> launchNumberRepositoryProvider;

  private Provider<LocalStationRepository> localStationRepositoryProvider;

  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<MessagesStep> messagesStepProvider;

  private Provider<MetadataStep> metadataStepProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<OmnitureAppEventHandler> omnitureAppEventHandlerProvider;

  private Provider<OmnitureConcurrencyMonitoringEventHandler>
      omnitureConcurrencyMonitoringEventHandlerProvider;

  private Provider<OmnitureConfigFactory> omnitureConfigFactoryProvider;

  private Provider<OmnitureEnvironmentData> omnitureEnvironmentDataProvider;

  private Provider<OmnitureErrorHandler> omnitureErrorHandlerProvider;

  private Provider<OmnitureMvpdEventHandler> omnitureMvpdEventHandlerProvider;

  private Provider<OmnitureMyListEventHandler> omnitureMyListEventHandlerProvider;

  private Provider<OmnitureNavigationEventHandler> omnitureNavigationEventHandlerProvider;

  private Provider<OmniturePageEventHandler> omniturePageEventHandlerProvider;

  private Provider<OmnitureSearchEventHandler> omnitureSearchEventHandlerProvider;

  private Provider<OmnitureUserSettings> omnitureUserSettingsProvider;

  private Provider<OmnitureVideoEventHandler> omnitureVideoEventHandlerProvider;

  private Provider<OmnitureVoiceEventHandler> omnitureVoiceEventHandlerProvider;

  private Provider<PlutoAndroidTvChannelsService> plutoAndroidTvChannelsServiceProvider;

  private Provider<ProfileManager> profileManagerProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<ProfileStep> profileStepProvider;

  private Provider<ActivationRouter> provideActivationRouterProvider;

  /**
   * This is the first of ten Provider<String> fields. The others are app name, the four Comscore
   * values, config URL, default locale, device id and version name. The type cannot tell them
   * apart, so only the field chosen decides which string a caller receives, and swapping two of
   * them still compiles.
   */
  private Provider<String> provideAdobeConcurrencyIdProvider;

  private Provider<GrootAnalyticsConfigService> provideAnalyticsConfigServiceProvider;

  private Provider<OmnitureConfiguration.UserSettingsData> provideAnalyticsSettingsDataProvider;

  /**
   * Two fields share the type StartupFlow: this one and provideMainStartupFlowProvider. Reading
   * the wrong field yields the other flow with no type error.
   */
  private Provider<StartupFlow> provideAndroidTvChannelsStartupFlowProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<String> provideAppNameProvider;

  private Provider<ApplicationPlatform> provideApplicationPlatformProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Authentication.Manager> provideAuthenticationManagerProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<BrazeTracker> provideBrazeTrackerProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<ClientApi> provideClientApiProvider;

  private Provider<ClientlessAuthentication.Manager> provideClientlessAuthenticationManagerProvider;

  private Provider<String> provideComscoreAppNameProvider;

  private Provider<String> provideComscorePublisherIdProvider;

  private Provider<String> provideComscorePublisherProvider;

  private Provider<String> provideComscorePublisherSecretProvider;

  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  private Provider<String> provideConfigUrlProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<CurrentDistributorProvider> provideCurrentDistributorProvider;

  private Provider<String> provideDefaultLocaleProvider;

  private Provider<String> provideDeviceIdProvider;

  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<HeroIndexRepository> provideHeroIndexRepositoryProvider;

  private Provider<HomeProfileRepository> provideHomeProfileRepositoryProvider;

  private Provider<IBrazeDeeplinkHandler> provideIAppboyNavigatorProvider;

  private Provider<IBrazeNotificationFactory> provideIBrazeNotificationFactoryProvider;

  private Provider<Boolean> provideIsDebugProvider;

  private Provider<Kochava.AuthTracker> provideKochavaAuthTrackerProvider;

  private Provider<Kochava.NavigationTracker> provideKochavaNavigationTrackerProvider;

  private Provider<KochavaTracker> provideKochavaTrackerProvider;

  private Provider<Kochava.VideoTracker> provideKochavaVideoTrackerProvider;

  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  private Provider<LiveManager> provideLiveManagerProvider;

  private Provider<LocalStation.Repository> provideLocalStationRepositoryProvider;

  private Provider<StartupFlow> provideMainStartupFlowProvider;

  private Provider<MarketingPrivacy> provideMarketingPrivacyProvider;

  private Provider<MenuRepository> provideMenuRepositoryProvider;

  private Provider<MessageRepository> provideMessageRepositoryProvider;

  private Provider<NewRelicConfigurationFactory> provideNewRelicConfigurationFactoryProvider;

  private Provider<NewRelicTracker> provideNewRelicTrackerProvider;

  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  private Provider<Notification.Service> provideNotificationServiceProvider;

  /**
   * Both this field and provideSubscribeOnSchedulerProvider are Provider<Scheduler>. Keep
   * observe-on and subscribe-on uses on their own fields, since mixing them up still type-checks.
   */
  private Provider<Scheduler> provideObserveOnSchedulerProvider;

  private Provider<OmnitureClientProperties> provideOmnitureClientPropertiesProvider;

  private Provider<OneIdManager> provideOneIdManagerProvider;

  /**
   * This field and the next one share the type Provider<OneIdService> despite their different
   * names. Which one is read decides which instance is used.
   */
  private Provider<OneIdService> provideOneIdRepositoryProvider;

  private Provider<OneIdService> provideOneIdServiceProvider;

  private Provider<OneTrustParams> provideOneTrustConfigProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<Profile.Service> provideProfileServiceProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<Search.Service> provideSearchServiceProvider;

  private Provider<ShowService> provideShowServiceProvider;

  private Provider<KylnInternalStorage> provideStorageProvider;

  private Provider<Scheduler> provideSubscribeOnSchedulerProvider;

  private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<VideoPlayer.Service> provideVideoPlayerServiceProvider;

  private Provider<VideoProgressDao> provideVideoProgressDaoProvider;

  /**
   * The local and remote data sources are both Provider<VideoProgressDataSource>. Only the field
   * name separates them.
   */
  private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;

  private Provider<VideoProgressDataSource> provideVideoProgressRemoteDataSourceProvider;

  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

  private Provider<ClientlessAuthentication.Service> providesClientlessAuthenticationServiceProvider;

  private Provider<ScheduleViewExpandAdapter.Factory> providesScheduleViewExpandAdapterFactoryProvider;

  /**
   * The legacy ScheduleViewExpandAdapter.Factory is written with its full package name. Its simple
   * name clashes with the imported live.schedule.ScheduleViewExpandAdapter used by the field
   * above.
   */
  private Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory>
      providesScheduleViewExpandAdapterLegacyFactoryProvider;

  private Provider<AppService> providesServiceProvider;

  private Provider<ReboardingManager> reboardingManagerProvider;

  private Provider<RemovedProgramsStore> removedProgramsRepositoryProvider;

  private Provider<SchedulesService> schedulesServiceProvider;

  private Provider<ShowsVerticalGridPresenter> showsVerticalGridPresenterProvider;

  private Provider<SunsettingChecker> sunsettingCheckerProvider;

  private Provider<TvActivationRouter> tvActivationRouterProvider;

  private Provider<TvProviderRepository> tvProviderRepositoryProvider;

  private Provider<VideoPlayerService> videoPlayerServiceProvider;

  private Provider<VideoProgressManager> videoProgressManagerProvider;

  private Provider<ViewRowHandler> viewRowHandlerProvider;

  /**
   * Only six of the sixteen modules passed to the constructor are kept as fields. The other ten
   * reach nothing beyond the two initialize calls.
   */
  private final AuthModule authModule;

  private final ApplicationModule applicationModule;

  private final InteractiveAdsModule interactiveAdsModule;

  private final MarketingPrivacyModule marketingPrivacyModule;

  private final ServiceModule serviceModule;

  private final OmnitureClientModule omnitureClientModule;

  /**
   * Takes all sixteen modules. No null check is made here, so a null module is stored or passed on
   * unchanged. Parameter order must match the order used in both initialize calls below.
   */
  private DaggerNatgeotvApplicationComponent(final ApplicationModule applicationModuleParam,
      final ApiProxyModule apiProxyModuleParam,
      final ServiceModule serviceModuleParam,
      final StartupModule startupModuleParam, final AuthModule authModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final OneIdModule oneIdModuleParam,
      final LiveFactoryModule liveFactoryModuleParam,
      final BuildConfigModule buildConfigModuleParam,
      final ConcurrencyMonitoringModule concurrencyMonitoringModuleParam,
      final ProductDataModule productDataModuleParam,
      final WorkerModule workerModuleParam,
      final OmnitureClientModule omnitureClientModuleParam,
      final InteractiveAdsModule interactiveAdsModuleParam,
      final RepositoryModule repositoryModuleParam,
      final MarketingPrivacyModule marketingPrivacyModuleParam) {
    // These assignments come before the initialize calls. Any read of these fields made during
    // those calls therefore sees the module rather than null. Moving them after the calls would
    // break that.
    this.authModule = authModuleParam;
    this.applicationModule = applicationModuleParam;
    this.interactiveAdsModule = interactiveAdsModuleParam;
    this.marketingPrivacyModule = marketingPrivacyModuleParam;
    this.serviceModule = serviceModuleParam;
    this.omnitureClientModule = omnitureClientModuleParam;

    // Receives all sixteen modules in constructor order, including the ten not stored as fields.
    this.initialize(applicationModuleParam, apiProxyModuleParam,
        serviceModuleParam, startupModuleParam,
        authModuleParam, analyticsModuleParam, oneIdModuleParam,
        liveFactoryModuleParam, buildConfigModuleParam, concurrencyMonitoringModuleParam,
        productDataModuleParam,
        workerModuleParam,
        omnitureClientModuleParam, interactiveAdsModuleParam,
        repositoryModuleParam, marketingPrivacyModuleParam);
    // Runs only after initialize returns and gets the same sixteen modules in the same order.
    // Swapping the two calls changes which providers are already set when the second one starts.
    this.initialize2(applicationModuleParam, apiProxyModuleParam,
        serviceModuleParam, startupModuleParam, authModuleParam,
        analyticsModuleParam, oneIdModuleParam,
        liveFactoryModuleParam, buildConfigModuleParam,
        concurrencyMonitoringModuleParam,
        productDataModuleParam,
        workerModuleParam,
        omnitureClientModuleParam,
        interactiveAdsModuleParam,
        repositoryModuleParam, marketingPrivacyModuleParam);
  }
}
