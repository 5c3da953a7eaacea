package com.evtetec.datg.android.androidtv.di.component;

import android.app.Application;
import android.content.Context;

import com.braze.IBrazeDeeplinkHandler;
import com.braze.IBrazeNotificationFactory;
import com.evtetec.datg.android.androidtv.account.AccountProductService;
import com.evtetec.datg.android.androidtv.account.AccountProductService_Factory;
import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.GrootAnalyticsConfigService;
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker_Factory;
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConfigFactory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConfigFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings;
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository;
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler_Factory;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientProductService;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientProductService_Factory;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientSegmentService;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientSegmentService_Factory;
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService;
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService_Factory;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository_Factory;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideAnalyticsConfigServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideAnalyticsSettingsDataFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideComscoreAppNameFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideComscorePublisherFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideComscorePublisherIdFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideComscorePublisherSecretFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideNewRelicConfigurationFactoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApiProxyModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideHeroIndexRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideHomeProfileRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideIAppboyNavigatorFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideIBrazeNotificationFactoryFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideActivationRouterFactory;
import com.evtetec.datg.android.androidtv.di.module.BuildConfigModule;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule;
import com.evtetec.datg.android.androidtv.di.module.ProductDataModule;
import com.evtetec.datg.android.androidtv.di.module.ProductDataModule_ProvideProductServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.RepositoryModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideClientApiFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideLocalStationRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideNotificationServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideSearchServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideVideoPlayerServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.StartupModule;
import com.evtetec.datg.android.androidtv.di.module.StartupModule_ProvideMainStartupFlowFactory;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory;
import com.evtetec.datg.android.androidtv.home.HomeProfileRepository;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.localstation.LocalStationRepository;
import com.evtetec.datg.android.androidtv.localstation.LocalStationRepository_Factory;
import com.evtetec.datg.android.androidtv.navigation.Navigator;
import com.evtetec.datg.android.androidtv.navigation.Navigator_Factory;
import com.evtetec.datg.android.androidtv.notification.Notification;
import com.evtetec.datg.android.androidtv.notification.NotificationService;
import com.evtetec.datg.android.androidtv.notification.NotificationService_Factory;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager_Factory;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository_Factory;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayerService_Factory;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager_Factory;
import com.evtetec.datg.android.androidtv.shows.ShowsVerticalGridPresenter_Factory;
import com.evtetec.datg.android.androidtv.startup.AnalyticsStep;
import com.evtetec.datg.android.androidtv.startup.AnalyticsStep_Factory;
import com.evtetec.datg.android.androidtv.startup.AuthStep;
import com.evtetec.datg.android.androidtv.startup.AuthStep_Factory;
import com.evtetec.datg.android.androidtv.startup.CheckUpdateStep;
import com.evtetec.datg.android.androidtv.startup.CheckUpdateStep_Factory;
import com.evtetec.datg.android.androidtv.startup.ConnectivityStep;
import com.evtetec.datg.android.androidtv.startup.ConnectivityStep_Factory;
import com.evtetec.datg.android.androidtv.startup.GeoStep;
import com.evtetec.datg.android.androidtv.startup.GuardiansStep;
import com.evtetec.datg.android.androidtv.startup.MessagesStep;
import com.evtetec.datg.android.androidtv.startup.MetadataStep;
import com.evtetec.datg.android.androidtv.startup.MetadataStep_Factory;
import com.evtetec.datg.android.androidtv.startup.ProfileStep;
import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.android.androidtv.startup.SunsettingChecker_Factory;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.groot.omniture.OmnitureConfiguration;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.dtci.product.ClientApi;

import app.androidtv.workers.WorkerModule;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component for the app: each field holds the Provider for one binding, and fields wrapped
 * with DoubleCheck.provider hand out a single instance per component, built lazily on the first
 * get(). Fields assigned from a bare _Factory.create() have no such cache, so each get() builds a
 * new object.
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<String> provideAppNameProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<Boolean> provideIsDebugProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<MarketingPrivacy> provideMarketingPrivacyProvider;

  private Provider<OneIdManager> provideOneIdManagerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<ActivationRouter> provideActivationRouterProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<IBrazeDeeplinkHandler> provideIAppboyNavigatorProvider;

  private Provider<IBrazeNotificationFactory> provideIBrazeNotificationFactoryProvider;

  private Provider<ConnectivityStep> connectivityStepProvider;

  private Provider<GuardiansStep> guardiansStepProvider;

  private Provider<GeoStep> geoStepProvider;

  private Provider<MessagesStep> messagesStepProvider;

  private Provider<CheckUpdateStep> checkUpdateStepProvider;

  private Provider<HomeProfileRepository> provideHomeProfileRepositoryProvider;

  private Provider<ProfileStep> profileStepProvider;

  private Provider<OmnitureEnvironmentData> omnitureEnvironmentDataProvider;

  private Provider<OmnitureUserSettings> omnitureUserSettingsProvider;

  private Provider<String> provideComscoreAppNameProvider;

  private Provider<String> provideComscorePublisherProvider;

  private Provider<String> provideComscorePublisherIdProvider;

  private Provider<String> provideComscorePublisherSecretProvider;

  private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  private Provider<Authentication.Manager> provideAuthenticationManagerProvider;

  private Provider<GrootAnalyticsConfigService> provideAnalyticsConfigServiceProvider;

  private Provider<AnalyticsStep> analyticsStepProvider;

  private Provider<AccountProductService> accountProductServiceProvider;

  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<OmnitureClientProperties> provideOmnitureClientPropertiesProvider;

  private Provider<ClientApi> provideClientApiProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<Notification.Service> provideNotificationServiceProvider;

  private Provider<LocalStationRepository> localStationRepositoryProvider;

  private Provider<LocalStation.Repository> provideLocalStationRepositoryProvider;

  private Provider<ContinueWatchingRepository> continueWatchingRepositoryProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private Provider<HeroIndexRepository> provideHeroIndexRepositoryProvider;

  private Provider<NewRelicConfigurationFactory> provideNewRelicConfigurationFactoryProvider;

  private Provider<OmnitureConfiguration.UserSettingsData> provideAnalyticsSettingsDataProvider;

  private Provider<OmnitureConfigFactory> omnitureConfigFactoryProvider;

  private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;

  private Provider<AuthStep> authStepProvider;

  private Provider<ClientProductService> clientProductServiceProvider;

  private Provider<ClientSegmentService> clientSegmentServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<MetadataStep> metadataStepProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  private Provider<StartupFlow> provideMainStartupFlowProvider;

  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  /**
   * Continues the wiring started by the earlier initialization stage. Every create() call below
   * copies the current value of the fields it reads, so a field must be assigned before any line
   * that passes it. If a field is still null when passed, the factory keeps that null and fails
   * only on its first get(). Reassigning a field afterwards is not seen by factories already
   * built.
   */
  private void initialize2(final ApplicationModule applicationModuleParam,
      final ApiProxyModule apiProxyModuleParam, final ServiceModule serviceModuleParam,
      final StartupModule startupModuleParam, final AuthModule authModuleParam,
      final AnalyticsModule analyticsModuleParam, final OneIdModule oneIdModuleParam,
      final LiveFactoryModule liveFactoryModuleParam, final BuildConfigModule buildConfigModuleParam,
      final ConcurrencyMonitoringModule concurrencyMonitoringModuleParam,
      final ProductDataModule productDataModuleParam, final WorkerModule workerModuleParam,
      final OmnitureClientModule omnitureClientModuleParam,
      final InteractiveAdsModule interactiveAdsModuleParam,
      final RepositoryModule repositoryModuleParam,
      final MarketingPrivacyModule marketingPrivacyModuleParam) {
    // Reads contextProvider and provideBuildConfigProvider, so both must already be assigned when
    // this stage starts.
    this.provideNewRelicConfigurationFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideNewRelicConfigurationFactoryFactory.create(analyticsModuleParam, this.contextProvider, provideBuildConfigProvider));
    // Depends on provideNotificationRepositoryProvider being assigned beforehand; the Omniture
    // factory on the next line consumes the result.
    this.provideAnalyticsSettingsDataProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSettingsDataFactory.create(analyticsModuleParam, provideNotificationRepositoryProvider));
    // Must follow the settings-data line above, since it captures
    // provideAnalyticsSettingsDataProvider by value.
    this.omnitureConfigFactoryProvider = DoubleCheck.provider(OmnitureConfigFactory_Factory.create(this.provideBrandProvider, this.provideApplicationProvider, provideBuildConfigProvider, omnitureEnvironmentDataProvider, this.provideVersionNameProvider, provideAnalyticsSettingsDataProvider));
    this.kochavaConfigurationFactoryProvider = DoubleCheck.provider(KochavaConfigurationFactory_Factory.create(this.contextProvider, this.provideIsDebugProvider));
    this.heartbeatConfigurationFactoryProvider = DoubleCheck.provider(HeartbeatConfigurationFactory_Factory.create(provideBuildConfigProvider, this.provideVersionNameProvider, this.provideAppNameProvider));
    this.brazeConfigurationFactoryProvider = DoubleCheck.provider(BrazeConfigurationFactory_Factory.create(this.provideApplicationProvider, this.provideIsDebugProvider));
    // The four ComScore strings are each scoped, so they are resolved from the context once and
    // then reused by the ComScore factory.
    this.provideComscoreAppNameProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscoreAppNameFactory.create(analyticsModuleParam, this.contextProvider));
    this.provideComscorePublisherProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherFactory.create(analyticsModuleParam, this.contextProvider));
    this.provideComscorePublisherIdProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherIdFactory.create(analyticsModuleParam, this.contextProvider));
    this.provideComscorePublisherSecretProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherSecretFactory.create(analyticsModuleParam, this.contextProvider));
    // Needs all four ComScore string providers above plus provideMarketingPrivacyProvider, which
    // must be set before this stage.
    this.comScoreConfigurationFactoryProvider = DoubleCheck.provider(ComScoreConfigurationFactory_Factory.create(this.contextProvider, this.provideComscoreAppNameProvider, this.provideComscorePublisherProvider, this.provideComscorePublisherIdProvider, this.provideComscorePublisherSecretProvider, this.provideMarketingPrivacyProvider));
    // Aggregates seven configuration factories. All of them are assigned on the lines above except
    // nielsenConfigurationFactoryProvider, which must already be non-null when this runs.
    this.provideAnalyticsConfigServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsConfigServiceFactory.create(analyticsModuleParam, provideNewRelicConfigurationFactoryProvider, omnitureConfigFactoryProvider, kochavaConfigurationFactoryProvider, heartbeatConfigurationFactoryProvider, nielsenConfigurationFactoryProvider, brazeConfigurationFactoryProvider, comScoreConfigurationFactoryProvider));
    // Captures the aggregate config service from the previous line, so these two lines cannot
    // swap. advertisingInfoProvider and nielsenManagerProvider must already be set.
    this.analyticsStepProvider = DoubleCheck.provider(AnalyticsStep_Factory.create(advertisingInfoProvider, provideAnalyticsConfigServiceProvider, this.analyticsTrackerProvider, nielsenManagerProvider));
    this.metadataStepProvider = DoubleCheck.provider(MetadataStep_Factory.create(this.provideAuthenticationManagerProvider));
    this.providesScheduleViewExpandAdapterFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory.create(liveFactoryModuleParam));
    this.providesScheduleViewExpandAdapterLegacyFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory.create(liveFactoryModuleParam));
    this.showsVerticalGridPresenterProvider = DoubleCheck.provider(ShowsVerticalGridPresenter_Factory.create(this.analyticsTrackerProvider));
    this.provideHomeProfileRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHomeProfileRepositoryFactory.create(applicationModuleParam));
    // Assigns three fields in one expression, innermost first: the ClientApi provider, then the
    // concrete NotificationService, then the Notification.Service binding built from it.
    // provideClientApiProvider is first set here and is read by the account, video player, product
    // and schedules services further down, so this line must stay ahead of them.
    this.provideNotificationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationServiceFactory.create(serviceModuleParam, this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(this.provideClientApiProvider = DoubleCheck.provider(ServiceModule_ProvideClientApiFactory.create(serviceModuleParam))))));
    // create() takes no arguments, so this repository has no injected dependencies; it is still
    // scoped to one instance.
    this.mediaPlayerRepositoryProvider = DoubleCheck.provider(MediaPlayerRepository_Factory.create());
    // Left unscoped, so every get() calls the module method again; any caching is up to
    // AuthModule. tvActivationRouterProvider must be assigned before this stage.
    this.provideActivationRouterProvider = AuthModule_ProvideActivationRouterFactory.create(authModuleParam, tvActivationRouterProvider);
    // Unscoped: each get() constructs a new Navigator. It captures the activation router from the
    // line above, so that line must come first.
    this.navigatorProvider = Navigator_Factory.create(this.analyticsTrackerProvider, provideShowServiceProvider, provideEarlyAuthCheckProvider, channelRepositoryProvider, provideActivationRouterProvider, provideApiProxyProvider, authenticationManagerProvider);
    // The scoped Braze deeplink handler is built from the navigator and activation router
    // providers assigned just above, and it is created at most once.
    this.provideIAppboyNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideIAppboyNavigatorFactory.create(applicationModuleParam, deeplinkHandlerProvider, navigatorProvider, provideActivationRouterProvider));
    this.provideIBrazeNotificationFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideIBrazeNotificationFactoryFactory.create(applicationModuleParam, this.contextProvider));
    this.reboardingManagerProvider = DoubleCheck.provider(ReboardingManager_Factory.create(this.contextProvider, provideOneIdManagerProvider));
    this.connectivityStepProvider = DoubleCheck.provider(ConnectivityStep_Factory.create(provideConnectivityUtilProvider, messageHandlerProvider));
    this.sunsettingCheckerProvider = DoubleCheck.provider(SunsettingChecker_Factory.create());
    this.checkUpdateStepProvider = DoubleCheck.provider(CheckUpdateStep_Factory.create(this.contextProvider));
    // The raw Provider cast skips the generic type check, so whatever the geo status repository
    // provider yields must be usable where AuthStep_Factory expects it. The same applies to the
    // other raw casts of this field below.
    this.authStepProvider = DoubleCheck.provider(AuthStep_Factory.create(this.provideBrandProvider, (Provider) geoStatusRepositoryKylnProvider, provideAuthenticationManagerProvider, provideDistributorRepositoryProvider, this.analyticsTrackerProvider, this.contextProvider));
    // Receives nine startup steps in this argument order: connectivity, guardians, sunsetting,
    // geo, messages, check update, profile, analytics, then auth. Connectivity, sunsetting, check
    // update, analytics and auth are assigned above. Guardians, geo, messages and profile must
    // already be set when this stage runs.
    this.provideMainStartupFlowProvider = DoubleCheck.provider(StartupModule_ProvideMainStartupFlowFactory.create(startupModuleParam, connectivityStepProvider, guardiansStepProvider, sunsettingCheckerProvider, geoStepProvider, messagesStepProvider, checkUpdateStepProvider, profileStepProvider, analyticsStepProvider, this.authStepProvider));
    this.provideHeroIndexRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHeroIndexRepositoryFactory.create(applicationModuleParam));
    // Depends on provideApiProxyProvider being assigned before this stage.
    this.provideSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSearchServiceFactory.create(serviceModuleParam, provideApiProxyProvider));
    // Must come after the notification line, which is where provideClientApiProvider is first
    // assigned.
    this.accountProductServiceProvider = DoubleCheck.provider(AccountProductService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider));
    // Assigns the concrete LocalStationRepository provider inline and builds the
    // LocalStation.Repository binding on top of it. Both are scoped. This must come before the
    // ClientSegmentService line, which reads the interface binding.
    this.provideLocalStationRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideLocalStationRepositoryFactory.create(serviceModuleParam, this.localStationRepositoryProvider = DoubleCheck.provider(LocalStationRepository_Factory.create(this.contextProvider))));
    // Unscoped: each get() builds a new HeartbeatTracker. The scoped MediaPlayerManager gets its
    // tracker through this provider.
    this.heartbeatTrackerProvider = HeartbeatTracker_Factory.create(this.provideBrandProvider, this.provideVersionNameProvider, provideBuildConfigProvider, this.contextProvider, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider, omnitureEnvironmentDataProvider, omnitureUserSettingsProvider, provideFavoriteRepositoryProvider, provideOmnitureClientPropertiesProvider);
    // Assigns the concrete video player service inline and wraps it in the ServiceModule binding.
    // ClientSegmentService reads provideVideoPlayerServiceProvider, so this line must stay above
    // it.
    this.provideVideoPlayerServiceProvider = DoubleCheck.provider(ServiceModule_ProvideVideoPlayerServiceFactory.create(serviceModuleParam, this.videoPlayerServiceProvider = DoubleCheck.provider(VideoPlayerService_Factory.create(provideClientApiProvider, advertisingInfoProvider, (Provider) geoStatusRepositoryKylnProvider, provideBuildConfigProvider, provideConnectivityUtilProvider, this.provideVersionNameProvider))));
    // clientProductServiceProvider is unscoped, but the ProductService binding wrapping it is
    // scoped. Code injecting ProductService therefore shares one instance, while code injecting
    // ClientProductService directly gets a fresh one on every get().
    this.provideProductServiceProvider = DoubleCheck.provider(ProductDataModule_ProvideProductServiceFactory.create(productDataModuleParam, this.clientProductServiceProvider = ClientProductService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider)));
    // Unscoped; it captures the video player, product and local station bindings, so all three
    // lines above must run first.
    this.clientSegmentServiceProvider = ClientSegmentService_Factory.create(provideVideoPlayerServiceProvider, provideProductServiceProvider, provideLocalStationRepositoryProvider);
    this.schedulesServiceProvider = DoubleCheck.provider(SchedulesService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider));
    // Reads clientSegmentServiceProvider, schedulesServiceProvider and heartbeatTrackerProvider,
    // so it must follow the lines that assign them. providerAuthenticationWorkflowProvider,
    // providerAuthorizationWorfklowProvider and videoProgressManagerProvider must already be set.
    // Being scoped, it is constructed once and keeps whatever its unscoped dependencies produce at
    // that time.
    this.mediaPlayerManagerProvider = DoubleCheck.provider(MediaPlayerManager_Factory.create(this.contextProvider, provideAuthenticationManagerProvider, providerAuthenticationWorkflowProvider, providerAuthorizationWorfklowProvider, (Provider) geoStatusRepositoryKylnProvider, videoProgressManagerProvider, advertisingInfoProvider, nielsenManagerProvider, heartbeatTrackerProvider, this.analyticsTrackerProvider, clientSegmentServiceProvider, this.schedulesServiceProvider, provideOmnitureClientPropertiesProvider, provideMarketingPrivacyProvider));
    // No constructor dependencies; scoped so the whole component shares one continue-watching
    // repository.
    this.continueWatchingRepositoryProvider = DoubleCheck.provider(ContinueWatchingRepository_Factory.create());
    this.viewRowHandlerProvider = DoubleCheck.provider(ViewRowHandler_Factory.create());
  }
}
