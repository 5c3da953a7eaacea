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
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker.UpdatePlayNextWorkerFactory;
import com.evtetec.dtci.product.ClientApi;
import app.androidtv.workers.WorkerModule;
import app.debugsettings.DebugSettingsRepository;
import app.tvchannels.RemovedProgramsStore;
import app.tvchannels.TvProviderRepository;
import channels.AppService;
import channels.PlutoAndroidTvChannelsService;

import javax.inject.Provider;

/**
 * Implements TestComponent by holding one Provider per binding; consumers obtain objects through
 * these fields rather than building them, so changing how a type is supplied means changing the
 * field's provider, not its callers.
 */
public final class DaggerTestComponent implements TestComponent {
  /**
   * Only these six modules are kept after construction; the other modules passed to the
   * constructor are reachable only through the providers that initialize and initialize2 build
   * from them.
   */
  private final ApplicationModule applicationModule;

  private final ServiceModule serviceModule;

  private final OmnitureClientModule omnitureClientModule;

  private final AuthModule authModule;

  private final InteractiveAdsModule interactiveAdsModule;

  private final MarketingPrivacyModule marketingPrivacyModule;

  /**
   * Provider fields cannot be final, because Java only allows final fields to be assigned directly
   * in a constructor or initializer, and these are set later in initialize and initialize2. Each
   * one stays null until the method that assigns it has run.
   */
  private Provider<Context> contextProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * The String providers here and below (locale, app name, device id, version name, concurrency
   * id, config URL and the four ComScore values) all share one type. Only the field chosen tells
   * them apart, so wiring the wrong one still compiles and fails only at runtime.
   */
  private Provider<String> provideDefaultLocaleProvider;

  private Provider<GrootAnalyticsConfigService> provideAnalyticsConfigServiceProvider;

  private Provider<OmnitureConfiguration.UserSettingsData> provideAnalyticsSettingsDataProvider;

  private Provider<OmnitureUserSettings> omnitureUserSettingsProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<String> provideAppNameProvider;

  /**
   * These two scheduler providers have the same type. Swapping observe-on and subscribe-on
   * compiles cleanly but changes which scheduler work runs on and which one results arrive on.
   */
  private Provider<u9.v_2> provideObserveOnSchedulerProvider;

  private Provider<u9.v_2> provideSubscribeOnSchedulerProvider;

  private Provider<AppService> providesServiceProvider;

  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  private Provider<String> provideDeviceIdProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<EndCardServiceApiProxy> endCardServiceApiProxyProvider;

  private Provider<DebugSettingsRepository> debugSettingsProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<TvProviderRepository> tvProviderRepositoryProvider;

  private Provider<RemovedProgramsStore> removedProgramsRepositoryProvider;

  private Provider<OmnitureErrorHandler> omnitureErrorHandlerProvider;

  private Provider<OmnitureEnvironmentData> omnitureEnvironmentDataProvider;

  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  private Provider<HomeProfileRepository> provideHomeProfileRepositoryProvider;

  private Provider<ContinueWatchingRepository> continueWatchingRepositoryProvider;

  private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;

  private Provider<VideoProgressManager> videoProgressManagerProvider;

  /**
   * The remote and local progress sources share the VideoProgressDataSource type, so the field
   * name is the only thing that keeps them apart.
   */
  private Provider<VideoProgressDataSource> provideVideoProgressRemoteDataSourceProvider;

  private Provider<VideoProgressDao> provideVideoProgressDaoProvider;

  private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;

  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<AccountProductService> accountProductServiceProvider;

  /**
   * The concrete class and the interface type each get their own field. Replacing what one of them
   * supplies does not change what is handed out through the other.
   */
  private Provider<DefaultOmnitureClientProperties> defaultOmnitureClientPropertiesProvider;

  private Provider<OmnitureClientProperties> provideOmnitureClientPropertiesProvider;

  private Provider<OmnitureAppEventHandler> omnitureAppEventHandlerProvider;

  private Provider<OmnitureSearchEventHandler> omnitureSearchEventHandlerProvider;

  private Provider<OmnitureNavigationEventHandler> omnitureNavigationEventHandlerProvider;

  private Provider<OmniturePageEventHandler> omniturePageEventHandlerProvider;

  private Provider<OmnitureVideoEventHandler> omnitureVideoEventHandlerProvider;

  private Provider<OmnitureMyListEventHandler> omnitureMyListEventHandlerProvider;

  private Provider<OmnitureVoiceEventHandler> omnitureVoiceEventHandlerProvider;

  private Provider<OmnitureConcurrencyMonitoringEventHandler> omnitureConcurrencyMonitoringEventHandlerProvider;

  private Provider<OmnitureMvpdEventHandler> omnitureMvpdEventHandlerProvider;

  private Provider<OmnitureConfigFactory> omnitureConfigFactoryProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<ClientProductService> clientProductServiceProvider;

  private Provider<ClientSegmentService> clientSegmentServiceProvider;

  private Provider<SchedulesService> schedulesServiceProvider;

  private Provider<DistributorProvider> distributorProvider;

  private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;

  /**
   * Holds the IBrazeDeeplinkHandler binding; the type, not the field name, decides where it can be
   * injected.
   */
  private Provider<IBrazeDeeplinkHandler> provideIAppboyNavigatorProvider;

  private Provider<IBrazeNotificationFactory> provideIBrazeNotificationFactoryProvider;

  private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<String> provideAdobeConcurrencyIdProvider;

  /**
   * The Adobe manager and the ConcurrencyMonitoringManager type are separate fields, so code
   * asking for the interface reads the second one.
   */
  private Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;

  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  private Provider<String> provideComscoreAppNameProvider;

  private Provider<String> provideComscorePublisherIdProvider;

  private Provider<String> provideComscorePublisherProvider;

  /**
   * Like the other ComScore strings, this one is a plain String, so nothing in the type stops it
   * from being passed where a different String is expected.
   */
  private Provider<String> provideComscorePublisherSecretProvider;

  private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  private Provider<NewRelicConfigurationFactory> provideNewRelicConfigurationFactoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<LiveManager> provideLiveManagerProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  private Provider<ShowsVerticalGridPresenter> showsVerticalGridPresenterProvider;

  private Provider<BrazeTracker> provideBrazeTrackerProvider;

  private Provider<KochavaTracker> provideKochavaTrackerProvider;

  private Provider<ComScoreTracker> comScoreTrackerProvider;

  private Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private Provider<NewRelicTracker> provideNewRelicTrackerProvider;

  private Provider<ReboardingManager> reboardingManagerProvider;

  private Provider<ActionHandler> actionHandlerProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<ApplicationPlatform> provideApplicationPlatformProvider;

  private Provider<OneTrustParams> provideOneTrustConfigProvider;

  private Provider<MarketingPrivacy> provideMarketingPrivacyProvider;

  private Provider<MessageRepository> provideMessageRepositoryProvider;

  /**
   * Both OneId providers have the OneIdService type; which one a consumer gets depends only on the
   * field it is wired to.
   */
  private Provider<OneIdService> provideOneIdRepositoryProvider;

  private Provider<OneIdService> provideOneIdServiceProvider;

  private Provider<OneIdManager> provideOneIdManagerProvider;

  /**
   * The concrete service and its Notification.Service interface type are held separately, and the
   * same applies to the repository pair below.
   */
  private Provider<NotificationService> notificationServiceProvider;

  private Provider<Notification.Service> provideNotificationServiceProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;

  /**
   * The concrete ProfileService and the Profile.Service interface type are held separately.
   */
  private Provider<ProfileService> profileServiceProvider;

  private Provider<Profile.Service> provideProfileServiceProvider;

  private Provider<Search.Service> provideSearchServiceProvider;

  private Provider<ShowService> provideShowServiceProvider;

  private Provider<MenuRepository> provideMenuRepositoryProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<KylnInternalStorage> provideStorageProvider;

  private Provider<Kochava.AuthTracker> provideKochavaAuthTrackerProvider;

  private Provider<Kochava.NavigationTracker> provideKochavaNavigationTrackerProvider;

  private Provider<Kochava.VideoTracker> provideKochavaVideoTrackerProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<CurrentDistributorProvider> provideCurrentDistributorProvider;

  /**
   * The concrete LocalStationRepository and the LocalStation.Repository interface type are held
   * separately.
   */
  private Provider<LocalStationRepository> localStationRepositoryProvider;

  private Provider<LocalStation.Repository> provideLocalStationRepositoryProvider;

  private Provider<ClientApi> provideClientApiProvider;

  private Provider<Authentication.Manager> provideAuthenticationManagerProvider;

  private Provider<ClientlessAuthentication.Service> providesClientlessAuthenticationServiceProvider;

  private Provider<ClientlessAuthentication.Manager> provideClientlessAuthenticationManagerProvider;

  private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

  private Provider<HeroIndexRepository> provideHeroIndexRepositoryProvider;

  private Provider<PlutoAndroidTvChannelsService> plutoAndroidTvChannelsServiceProvider;

  /**
   * The concrete router and the ActivationRouter type are held separately.
   */
  private Provider<TvActivationRouter> tvActivationRouterProvider;

  private Provider<ActivationRouter> provideActivationRouterProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<ConnectivityStep> connectivityStepProvider;

  /**
   * There are two StartupFlow providers of the same type, one for the channels flow and one for
   * the main flow. Mixing them up compiles and runs the wrong sequence of steps.
   */
  private Provider<StartupFlow> provideAndroidTvChannelsStartupFlowProvider;

  private Provider<StartupFlow> provideMainStartupFlowProvider;

  private Provider<String> provideConfigUrlProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<Boolean> provideIsDebugProvider;

  private Provider<GeoStep> geoStepProvider;

  private Provider<SunsettingChecker> sunsettingCheckerProvider;

  private Provider<MetadataStep> metadataStepProvider;

  private Provider<AnalyticsStep> analyticsStepProvider;

  private Provider<AuthStep> authStepProvider;

  private Provider<ProfileStep> profileStepProvider;

  private Provider<GuardiansStep> guardiansStepProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<CheckUpdateStep> checkUpdateStepProvider;

  private Provider<MessagesStep> messagesStepProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private Provider<ClosedCaptionsSharedPreferencesRepository> closedCaptionsSharedPreferencesRepositoryProvider;

  private Provider<LaunchNumberRepository> launchNumberRepositoryProvider;

  private Provider<ProfileManager> profileManagerProvider;

  private Provider<ViewRowHandler> viewRowHandlerProvider;

  /**
   * The concrete VideoPlayerService and the VideoPlayer.Service interface type are held
   * separately.
   */
  private Provider<VideoPlayerService> videoPlayerServiceProvider;

  private Provider<VideoPlayer.Service> provideVideoPlayerServiceProvider;

  private Provider<ScheduleViewExpandAdapter.Factory> providesScheduleViewExpandAdapterFactoryProvider;

  /**
   * The legacy adapter factory has the same simple name as the one imported above. It has to be
   * written fully qualified here, or the two types would clash.
   */
  private Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory> providesScheduleViewExpandAdapterLegacyFactoryProvider;

  /**
   * factoryProvider and factoryProvider2 hold different worker factory types, for default-channel
   * refresh and play-next updates. The numeric suffix carries no order.
   */
  private Provider<RefreshDefaultChannelWorkerFactory> factoryProvider;

  private Provider<UpdatePlayNextWorkerFactory> factoryProvider2;

  /**
   * Private, so instances can only be created from inside this class. Every module must be
   * supplied here, because initialize and initialize2 read from all sixteen of them.
   */
  private DaggerTestComponent(ApplicationModule applicationModuleParam,
      ApiProxyModule apiProxyModuleParam, ServiceModule serviceModuleParam,
      StartupModule startupModuleParam, AuthModule authModuleParam,
      AnalyticsModule analyticsModuleParam, OneIdModule oneIdModuleParam,
      LiveFactoryModule liveFactoryModuleParam, BuildConfigModule buildConfigModuleParam,
      ConcurrencyMonitoringModule concurrencyMonitoringModuleParam,
      ProductDataModule productDataModuleParam, WorkerModule workerModuleParam,
      OmnitureClientModule omnitureClientModuleParam,
      InteractiveAdsModule interactiveAdsModuleParam, RepositoryModule repositoryModuleParam,
      MarketingPrivacyModule marketingPrivacyModuleParam) {
    // The module fields are assigned before the initialize calls, so any provider built there that
    // reads these fields finds them already set.
    this.applicationModule = applicationModuleParam;
    this.serviceModule = serviceModuleParam;
    this.omnitureClientModule = omnitureClientModuleParam;
    this.authModule = authModuleParam;
    this.interactiveAdsModule = interactiveAdsModuleParam;
    this.marketingPrivacyModule = marketingPrivacyModuleParam;
    // initialize must run before initialize2. Any provider field that initialize2 reads has to
    // have been assigned by initialize first, or it would still be null when wiring continues.
    initialize(applicationModuleParam, apiProxyModuleParam, serviceModuleParam, startupModuleParam, authModuleParam, analyticsModuleParam, oneIdModuleParam, liveFactoryModuleParam, buildConfigModuleParam, concurrencyMonitoringModuleParam, productDataModuleParam, workerModuleParam, omnitureClientModuleParam, interactiveAdsModuleParam, repositoryModuleParam, marketingPrivacyModuleParam);
    initialize2(applicationModuleParam, apiProxyModuleParam, serviceModuleParam, startupModuleParam, authModuleParam, analyticsModuleParam, oneIdModuleParam, liveFactoryModuleParam, buildConfigModuleParam, concurrencyMonitoringModuleParam, productDataModuleParam, workerModuleParam, omnitureClientModuleParam, interactiveAdsModuleParam, repositoryModuleParam, marketingPrivacyModuleParam);
  }

}
