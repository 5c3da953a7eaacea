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
 * Test dependency graph. Each field holds a Provider. Fields wrapped with DoubleCheck.provider
 * hand out one shared instance for the life of this component, created on the first get(). Fields
 * assigned from a bare Factory.create() build a new object on every get().
 */
public final class DaggerTestComponent implements TestComponent {
  /**
   * Fields are non-final so they can be assigned after construction, one at a time, in an order
   * where each provider exists before anything that takes it as an argument.
   */
  private Provider<AccountProductService> accountProductServiceProvider;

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

  private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  private Provider<ConnectivityStep> connectivityStepProvider;

  private Provider<Context> contextProvider;

  private Provider<ContinueWatchingRepository> continueWatchingRepositoryProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<GeoStep> geoStepProvider;

  private Provider<GuardiansStep> guardiansStepProvider;

  private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  private Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  private Provider<LocalStationRepository> localStationRepositoryProvider;

  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<MessagesStep> messagesStepProvider;

  private Provider<MetadataStep> metadataStepProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<OmnitureConfigFactory> omnitureConfigFactoryProvider;

  private Provider<OmnitureEnvironmentData> omnitureEnvironmentDataProvider;

  private Provider<OmnitureUserSettings> omnitureUserSettingsProvider;

  private Provider<ProfileStep> profileStepProvider;

  private Provider<ActivationRouter> provideActivationRouterProvider;

  private Provider<GrootAnalyticsConfigService> provideAnalyticsConfigServiceProvider;

  private Provider<OmnitureConfiguration.UserSettingsData> provideAnalyticsSettingsDataProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  /**
   * Several providers share the type Provider<String> and differ only by field name. Passing one
   * in place of another still compiles, so argument positions have to be checked by hand.
   */
  private Provider<String> provideAppNameProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Authentication.Manager> provideAuthenticationManagerProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<ClientApi> provideClientApiProvider;

  private Provider<String> provideComscoreAppNameProvider;

  private Provider<String> provideComscorePublisherIdProvider;

  private Provider<String> provideComscorePublisherProvider;

  private Provider<String> provideComscorePublisherSecretProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<HeroIndexRepository> provideHeroIndexRepositoryProvider;

  private Provider<HomeProfileRepository> provideHomeProfileRepositoryProvider;

  private Provider<IBrazeDeeplinkHandler> provideIAppboyNavigatorProvider;

  private Provider<IBrazeNotificationFactory> provideIBrazeNotificationFactoryProvider;

  /**
   * A plain Boolean flag. Every factory that takes it (Kochava, Braze) reads the same value.
   */
  private Provider<Boolean> provideIsDebugProvider;

  private Provider<LocalStation.Repository> provideLocalStationRepositoryProvider;

  private Provider<StartupFlow> provideMainStartupFlowProvider;

  private Provider<MarketingPrivacy> provideMarketingPrivacyProvider;

  private Provider<NewRelicConfigurationFactory> provideNewRelicConfigurationFactoryProvider;

  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  private Provider<Notification.Service> provideNotificationServiceProvider;

  private Provider<OmnitureClientProperties> provideOmnitureClientPropertiesProvider;

  private Provider<OneIdManager> provideOneIdManagerProvider;

  private Provider<ProductService> provideProductServiceProvider;

  // Wires the analytics, startup, navigation, player and service providers.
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
    // A field's current value is read at the moment it is passed to create(). Each provider
    // argument must therefore already be assigned, either earlier in this method or before it
    // runs. Moving an assignment below a call that uses it passes the field's old value instead.
    this.provideNewRelicConfigurationFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideNewRelicConfigurationFactoryFactory.create(analyticsModuleParam, contextProvider, provideBuildConfigProvider));
    this.provideAnalyticsSettingsDataProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSettingsDataFactory.create(analyticsModuleParam, provideNotificationRepositoryProvider));
    // Needs provideAnalyticsSettingsDataProvider, which is assigned on the line above. Keep these
    // two lines in this order.
    this.omnitureConfigFactoryProvider = DoubleCheck.provider(OmnitureConfigFactory_Factory.create(provideBrandProvider, provideApplicationProvider, provideBuildConfigProvider, omnitureEnvironmentDataProvider, provideVersionNameProvider, provideAnalyticsSettingsDataProvider));
    this.kochavaConfigurationFactoryProvider = DoubleCheck.provider(KochavaConfigurationFactory_Factory.create(contextProvider, provideIsDebugProvider));
    // Build config, version name and app name are passed in that order. The last two are both
    // Provider<String>, so swapping them would still compile.
    this.heartbeatConfigurationFactoryProvider = DoubleCheck.provider(HeartbeatConfigurationFactory_Factory.create(provideBuildConfigProvider, provideVersionNameProvider, provideAppNameProvider));
    this.brazeConfigurationFactoryProvider = DoubleCheck.provider(BrazeConfigurationFactory_Factory.create(provideApplicationProvider, provideIsDebugProvider));
    this.provideComscoreAppNameProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscoreAppNameFactory.create(analyticsModuleParam, contextProvider));
    this.provideComscorePublisherProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherFactory.create(analyticsModuleParam, contextProvider));
    this.provideComscorePublisherIdProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherIdFactory.create(analyticsModuleParam, contextProvider));
    this.provideComscorePublisherSecretProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherSecretFactory.create(analyticsModuleParam, contextProvider));
    // The four Comscore string providers are all Provider<String>. Their positions must match the
    // factory's parameters: app name, publisher, publisher id, then secret. A swap here would not
    // be caught at compile time.
    this.comScoreConfigurationFactoryProvider = DoubleCheck.provider(ComScoreConfigurationFactory_Factory.create(contextProvider, provideComscoreAppNameProvider, provideComscorePublisherProvider, provideComscorePublisherIdProvider, provideComscorePublisherSecretProvider, provideMarketingPrivacyProvider));
    // Collects all the per-vendor configuration factories. It has to come after the New Relic,
    // Omniture, Kochava, Heartbeat, Braze and Comscore assignments above it.
    this.provideAnalyticsConfigServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsConfigServiceFactory.create(analyticsModuleParam, provideNewRelicConfigurationFactoryProvider, omnitureConfigFactoryProvider, kochavaConfigurationFactoryProvider, heartbeatConfigurationFactoryProvider, nielsenConfigurationFactoryProvider, brazeConfigurationFactoryProvider, comScoreConfigurationFactoryProvider));
    // Takes the analytics config service assigned just above. This is also the analytics step that
    // the startup flow receives further down.
    this.analyticsStepProvider = DoubleCheck.provider(AnalyticsStep_Factory.create(advertisingInfoProvider, provideAnalyticsConfigServiceProvider, analyticsTrackerProvider, nielsenManagerProvider));
    this.metadataStepProvider = DoubleCheck.provider(MetadataStep_Factory.create(provideAuthenticationManagerProvider));
    // Both schedule adapter factories depend only on the module instance. Each is scoped, so one
    // adapter factory of each kind is shared.
    this.providesScheduleViewExpandAdapterFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory.create(liveFactoryModuleParam));
    this.providesScheduleViewExpandAdapterLegacyFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory.create(liveFactoryModuleParam));
    this.showsVerticalGridPresenterProvider = DoubleCheck.provider(ShowsVerticalGridPresenter_Factory.create(analyticsTrackerProvider));
    this.provideHomeProfileRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHomeProfileRepositoryFactory.create(applicationModuleParam));
    this.provideClientApiProvider = DoubleCheck.provider(ServiceModule_ProvideClientApiFactory.create(serviceModuleParam));
    // The concrete NotificationService is scoped first. The next line wraps that provider to bind
    // it to the Notification.Service interface, and that binding is scoped as well.
    this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(provideClientApiProvider));
    this.provideNotificationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationServiceFactory.create(serviceModuleParam, notificationServiceProvider));
    // No dependencies, so create() takes no arguments. The DoubleCheck wrapper still limits it to
    // a single shared instance.
    this.mediaPlayerRepositoryProvider = DoubleCheck.provider(MediaPlayerRepository_Factory.create());
    // Not scoped. Every get() asks the module for a new ActivationRouter built from
    // tvActivationRouterProvider.
    this.provideActivationRouterProvider = AuthModule_ProvideActivationRouterFactory.create(authModuleParam, tvActivationRouterProvider);
    // Not scoped, so each get() builds a new Navigator. It needs provideActivationRouterProvider,
    // which is assigned on the line above.
    this.navigatorProvider = Navigator_Factory.create(analyticsTrackerProvider, provideShowServiceProvider, provideEarlyAuthCheckProvider, channelRepositoryProvider, provideActivationRouterProvider, provideApiProxyProvider, authenticationManagerProvider);
    // Scoped, but it is built from the unscoped navigatorProvider assigned just above. It has to
    // stay after that line.
    this.provideIAppboyNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideIAppboyNavigatorFactory.create(applicationModuleParam, deeplinkHandlerProvider, navigatorProvider, provideActivationRouterProvider));
    this.provideIBrazeNotificationFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideIBrazeNotificationFactoryFactory.create(applicationModuleParam, contextProvider));
    this.reboardingManagerProvider = DoubleCheck.provider(ReboardingManager_Factory.create(contextProvider, provideOneIdManagerProvider));
    this.connectivityStepProvider = DoubleCheck.provider(ConnectivityStep_Factory.create(provideConnectivityUtilProvider, messageHandlerProvider));
    this.sunsettingCheckerProvider = DoubleCheck.provider(SunsettingChecker_Factory.create());
    this.checkUpdateStepProvider = DoubleCheck.provider(CheckUpdateStep_Factory.create(contextProvider));
    // The raw (Provider) cast removes the type argument of geoStatusRepositoryKylnProvider so it
    // fits the factory's parameter. The element type is not checked by the compiler at this call.
    // The same cast appears wherever this provider is passed below.
    this.authStepProvider = DoubleCheck.provider(AuthStep_Factory.create(provideBrandProvider, (Provider) geoStatusRepositoryKylnProvider, provideAuthenticationManagerProvider, provideDistributorRepositoryProvider, analyticsTrackerProvider, contextProvider));
    // The startup flow receives every step provider. Connectivity, sunsetting, check-update and
    // auth are assigned just above, and analytics earlier in this method. The guardians, geo,
    // messages and profile step fields must already be set when this line runs. Any new step has
    // to be assigned before this line.
    this.provideMainStartupFlowProvider = DoubleCheck.provider(StartupModule_ProvideMainStartupFlowFactory.create(startupModuleParam, connectivityStepProvider, guardiansStepProvider, sunsettingCheckerProvider, geoStepProvider, messagesStepProvider, checkUpdateStepProvider, profileStepProvider, analyticsStepProvider, authStepProvider));
    this.provideHeroIndexRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHeroIndexRepositoryFactory.create(applicationModuleParam));
    this.provideSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSearchServiceFactory.create(serviceModuleParam, provideApiProxyProvider));
    // Scoped, and shares the same ClientApi instance as the notification, product and schedules
    // services, which all receive provideClientApiProvider.
    this.accountProductServiceProvider = DoubleCheck.provider(AccountProductService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider));
    this.localStationRepositoryProvider = DoubleCheck.provider(LocalStationRepository_Factory.create(contextProvider));
    this.provideLocalStationRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideLocalStationRepositoryFactory.create(serviceModuleParam, localStationRepositoryProvider));
    // Not scoped, so each get() builds a new HeartbeatTracker. The scoped providers it receives
    // still give it the same shared instances on every build.
    this.heartbeatTrackerProvider = HeartbeatTracker_Factory.create(provideBrandProvider, provideVersionNameProvider, provideBuildConfigProvider, contextProvider, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider, omnitureEnvironmentDataProvider, omnitureUserSettingsProvider, provideFavoriteRepositoryProvider, provideOmnitureClientPropertiesProvider);
    this.videoPlayerServiceProvider = DoubleCheck.provider(VideoPlayerService_Factory.create(provideClientApiProvider, advertisingInfoProvider, (Provider) geoStatusRepositoryKylnProvider, provideBuildConfigProvider, provideConnectivityUtilProvider, provideVersionNameProvider));
    // Wraps the scoped concrete VideoPlayerService assigned on the line above, binding it to the
    // type that ServiceModule returns.
    this.provideVideoPlayerServiceProvider = DoubleCheck.provider(ServiceModule_ProvideVideoPlayerServiceFactory.create(serviceModuleParam, videoPlayerServiceProvider));
    // Not scoped. The next line wraps it in the module's scoped ProductService provider, so a
    // get() on that provider reaches this factory only once.
    this.clientProductServiceProvider = ClientProductService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider);
    this.provideProductServiceProvider = DoubleCheck.provider(ProductDataModule_ProvideProductServiceFactory.create(productDataModuleParam, clientProductServiceProvider));
    // Not scoped, so each get() builds a new ClientSegmentService. Every instance shares the
    // scoped video player service, product service and local station repository assigned above.
    // This line must follow all three of those assignments.
    this.clientSegmentServiceProvider = ClientSegmentService_Factory.create(provideVideoPlayerServiceProvider, provideProductServiceProvider, provideLocalStationRepositoryProvider);
    this.schedulesServiceProvider = DoubleCheck.provider(SchedulesService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider));
    // Scoped, and depends on the heartbeat tracker, client segment service and schedules service
    // assigned on the lines just above. It must stay below all three.
    this.mediaPlayerManagerProvider = DoubleCheck.provider(MediaPlayerManager_Factory.create(contextProvider, provideAuthenticationManagerProvider, providerAuthenticationWorkflowProvider, providerAuthorizationWorfklowProvider, (Provider) geoStatusRepositoryKylnProvider, videoProgressManagerProvider, advertisingInfoProvider, nielsenManagerProvider, heartbeatTrackerProvider, analyticsTrackerProvider, clientSegmentServiceProvider, schedulesServiceProvider, provideOmnitureClientPropertiesProvider, provideMarketingPrivacyProvider));
    // No dependencies. Scoped, so one repository instance is shared across the component.
    this.continueWatchingRepositoryProvider = DoubleCheck.provider(ContinueWatchingRepository_Factory.create());
    this.viewRowHandlerProvider = DoubleCheck.provider(ViewRowHandler_Factory.create());
  }
}
