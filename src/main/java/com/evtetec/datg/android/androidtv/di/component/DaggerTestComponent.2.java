package com.evtetec.datg.android.androidtv.di.component;

import android.app.Application;
import android.content.Context;
import app.androidtv.workers.ProvidesServiceFactory;
import app.androidtv.workers.WorkerModule;
import app.debugsettings.DebugSettingsFactory;
import app.debugsettings.DebugSettingsRepository;
import tvchannels.PlutoAndroidTvChannelsService;
import tvchannels.PlutoAndroidTvChannelsServiceFactory;
import app.tvchannels.RemovedProgramsRepositoryFactory;
import app.tvchannels.TvProviderRepositoryFactory;
import com.evtetec.datg.android.androidtv.activation.presenter.TvActivationRouter_Factory;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider_Factory;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker_Factory;
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository;
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository_Factory;
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeTracker;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreTracker;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreTracker_Factory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.DefaultOmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.DefaultOmnitureClientProperties_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureAppEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureAppEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureCardEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConcurrencyMonitoringEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConcurrencyMonitoringEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureErrorHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureErrorHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMvpdEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMvpdEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMyListEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMyListEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureNavigationEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureNavigationEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmniturePageEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmniturePageEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureSearchEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureSearchEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVideoEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVideoEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVoiceEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVoiceEventHandler_Factory;
import com.evtetec.datg.android.androidtv.auth.AdobeEarlyAuthCheck;
import com.evtetec.datg.android.androidtv.auth.AdobeEarlyAuthCheck_Factory;
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager;
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager_Factory;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider_Factory;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository_Factory;
import com.evtetec.datg.android.androidtv.common.ConnectionManager;
import com.evtetec.datg.android.androidtv.common.ConnectionManager_Factory;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.config.MessageHandler_Factory;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler_Factory;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler_Factory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideBrazeTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideKochavaAuthTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideKochavaNavigationTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideKochavaTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideKochavaVideoTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideNewRelicTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApiProxyModule;
import com.evtetec.datg.android.androidtv.di.module.ApiProxyModule_ProvideApiProxyFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ContextFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideAppNameFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideApplicationFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideBrandFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideConfigUrlFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideDefaultLocaleFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideDeviceIdFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideDistributorRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideFavoriteRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideIsDebugFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideLifecycleTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideMenuRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideMessageRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideObserveOnSchedulerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideResourcesFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideStorageFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideSubscribeOnSchedulerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideVersionNameFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideVideoProgressDaoFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideVideoProgressLocalDataSourceFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideAuthenticationManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideClientlessAuthenticationManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideEarlyAuthCheckFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProviderAuthenticationWorkflowFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProviderAuthorizationWorfklowFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvidesClientlessAuthenticationServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.BuildConfigModule;
import com.evtetec.datg.android.androidtv.di.module.BuildConfigModule_ProvideBuildConfigFactory;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule_ProvideAdobeConcurrencyIdFactory;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule_ProvideApplicationPlatformFactory;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule_ProvideMarketingPrivacyFactory;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule_ProvideOneTrustConfigFactory;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule_ProvideOmnitureClientPropertiesFactory;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule_ProvideOneIdManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule_ProvideOneIdRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ProductDataModule;
import com.evtetec.datg.android.androidtv.di.module.RepositoryModule;
import com.evtetec.datg.android.androidtv.di.module.RepositoryModule_ProvideUserConfigRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideConnectivityUtilFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideCurrentDistributorProviderFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideLiveManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideNotificationRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideOneIdServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideProfileServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideShowServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.StartupModule;
import com.evtetec.datg.android.androidtv.di.module.StartupModule_ProvideAndroidTvChannelsStartupFlowFactory;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardServiceApiProxy;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardServiceApiProxy_Factory;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.live.ChannelRepository_Factory;
import com.evtetec.datg.android.androidtv.notification.NotificationRepository;
import com.evtetec.datg.android.androidtv.notification.NotificationRepository_Factory;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.profile.ProfileManager;
import com.evtetec.datg.android.androidtv.profile.ProfileManager_Factory;
import com.evtetec.datg.android.androidtv.profile.ProfileService;
import com.evtetec.datg.android.androidtv.profile.ProfileService_Factory;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.startup.GeoStep;
import com.evtetec.datg.android.androidtv.startup.GeoStep_Factory;
import com.evtetec.datg.android.androidtv.startup.GuardiansStep;
import com.evtetec.datg.android.androidtv.startup.GuardiansStep_Factory;
import com.evtetec.datg.android.androidtv.startup.MessagesStep;
import com.evtetec.datg.android.androidtv.startup.MessagesStep_Factory;
import com.evtetec.datg.android.androidtv.startup.ProfileStep;
import com.evtetec.datg.android.androidtv.startup.ProfileStep_Factory;
import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener;
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener_Factory;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager_Factory;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.CurrentDistributorProvider;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln_Factory;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.clientless.ClientlessAuthentication;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager_Factory;
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker;
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorkerFactory;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorkerFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dependency graph behind TestComponent, with one Provider field per binding. Providers wrapped by
 * DoubleCheck create their value on the first get(), under a lock, and return that same instance
 * for the life of this component. The others produce a new value on every get().
 */
public final class DaggerTestComponent implements TestComponent {
  private Provider<ActionHandler> actionHandlerProvider;

  private Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;

  private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;

  private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<ClosedCaptionsSharedPreferencesRepository> closedCaptionsSharedPreferencesRepositoryProvider;

  private Provider<ComScoreTracker> comScoreTrackerProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;

  private Provider<DebugSettingsRepository> debugSettingsProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<DefaultOmnitureClientProperties> defaultOmnitureClientPropertiesProvider;

  private Provider<DistributorProvider> distributorProvider;

  private Provider<EndCardServiceApiProxy> endCardServiceApiProxyProvider;

  /**
   * Provider of RefreshDefaultChannelWorker.Factory, assigned at 452.
   */
  private Provider<RefreshDefaultChannelWorker.Factory> factoryProvider;

  /**
   * Provider of UpdatePlayNextWorker.Factory, assigned at 459.
   */
  private Provider<UpdatePlayNextWorker.Factory> factoryProvider2;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<GeoStep> geoStepProvider;

  private Provider<GuardiansStep> guardiansStepProvider;

  private Provider<LaunchNumberRepository> launchNumberRepositoryProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<MessagesStep> messagesStepProvider;

  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<OmnitureAppEventHandler> omnitureAppEventHandlerProvider;

  private Provider<OmnitureConcurrencyMonitoringEventHandler> omnitureConcurrencyMonitoringEventHandlerProvider;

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

  private Provider<String> provideAdobeConcurrencyIdProvider;

  private Provider<StartupFlow> provideAndroidTvChannelsStartupFlowProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<String> provideAppNameProvider;

  private Provider<ApplicationPlatform> provideApplicationPlatformProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Authentication.Manager> provideAuthenticationManagerProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<BrazeTracker> provideBrazeTrackerProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<ClientlessAuthentication.Manager> provideClientlessAuthenticationManagerProvider;

  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  private Provider<String> provideConfigUrlProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<CurrentDistributorProvider> provideCurrentDistributorProvider;

  private Provider<String> provideDefaultLocaleProvider;

  private Provider<String> provideDeviceIdProvider;

  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;


  /**
   * Only wires providers together: no object is built here, because every binding is created
   * lazily on its first get(). Each factory keeps the Provider references it is given at create
   * time. So a field must be assigned before any line that passes it on. If a line moves above the
   * assignment of one of its inputs, that factory holds a null and fails only on its first get().
   */
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final ApiProxyModule apiProxyModuleParam,
      final ServiceModule serviceModuleParam,
      final StartupModule startupModuleParam,
      final AuthModule authModuleParam,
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

    // Assigned first because many bindings below take it as input: locale, device id, debug flag,
    // config URL, brand, message repository, version name, Nielsen configuration and concurrency
    // id. It is memoized, so they all see one AppBuildConfig.
    this.provideBuildConfigProvider = DoubleCheck.provider(BuildConfigModule_ProvideBuildConfigFactory.create(buildConfigModuleParam));

    // Unscoped, so each get() asks the module again. It must stay above 335 and 336, because those
    // factories capture it when created.
    this.contextProvider = ApplicationModule_ContextFactory.create(applicationModuleParam);
    this.tvProviderRepositoryProvider = TvProviderRepositoryFactory.create(this.contextProvider);
    this.removedProgramsRepositoryProvider = RemovedProgramsRepositoryFactory.create(this.contextProvider);

    this.providesClientlessAuthenticationServiceProvider = DoubleCheck.provider(AuthModule_ProvidesClientlessAuthenticationServiceFactory.create(authModuleParam, contextProvider));
    this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
    // Reads provideApplicationProvider, which is why that provider is assigned at 339 first.
    this.provideDistributorRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideDistributorRepositoryFactory.create(applicationModuleParam, provideApplicationProvider));
    // Unscoped: each get() yields a new clientless manager. In the lines shown, only the memoized
    // AuthenticationManager at 344 reads this field.
    this.provideClientlessAuthenticationManagerProvider =
        AuthModule_ProvideClientlessAuthenticationManagerFactory.create(authModuleParam, contextProvider, providesClientlessAuthenticationServiceProvider, provideDistributorRepositoryProvider);
    // Uses the same memoized distributor repository that the clientless manager receives, so both
    // work against one instance.
    this.distributorProvider = DoubleCheck.provider(DistributorProvider_Factory.create(provideDistributorRepositoryProvider));
    this.authenticationManagerProvider =
        DoubleCheck.provider(AuthenticationManager_Factory.create(provideClientlessAuthenticationManagerProvider, distributorProvider));
    // Interface alias over the memoized AuthenticationManager at 344. It is unscoped, so any
    // caching rests on 344, and the module method runs again on each get().
    this.provideAuthenticationManagerProvider = AuthModule_ProvideAuthenticationManagerFactory.create(authModuleParam, authenticationManagerProvider);
    this.provideDefaultLocaleProvider = DoubleCheck.provider(ApplicationModule_ProvideDefaultLocaleFactory.create(applicationModuleParam, provideBuildConfigProvider));
    this.provideCurrentDistributorProvider = DoubleCheck.provider(ServiceModule_ProvideCurrentDistributorProviderFactory.create(serviceModuleParam, distributorProvider));
    // One memoized geo repository is shared by many bindings below. These are the API proxy,
    // message handler, geo step, OneTrust config, environment data, Nielsen configuration,
    // deeplink handler, live manager and messages step. State kept inside it is therefore seen by
    // all of them.
    this.geoStatusRepositoryKylnProvider =
        DoubleCheck.provider(GeoStatusRepositoryKyln_Factory.create(contextProvider, provideDefaultLocaleProvider, provideCurrentDistributorProvider));
    // The raw Provider cast turns off the generic type check on the geo repository, here and at
    // each other cast of this field. If the receiving factory expects a type the repository does
    // not have, the mismatch appears as a ClassCastException at get(), not at compile time.
    this.provideApiProxyProvider = DoubleCheck.provider(ApiProxyModule_ProvideApiProxyFactory.create(apiProxyModuleParam, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider));
    this.adobeEarlyAuthCheckProvider = DoubleCheck.provider(AdobeEarlyAuthCheck_Factory.create(provideAuthenticationManagerProvider));
    // Unscoped alias over the check memoized at 352. The API-facing channels service and the
    // Omniture handlers at 384, 393, 395, 398 and 400 all read this alias, not 352 directly.
    this.provideEarlyAuthCheckProvider = AuthModule_ProvideEarlyAuthCheckFactory.create(authModuleParam, adobeEarlyAuthCheckProvider);
    this.provideObserveOnSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideObserveOnSchedulerFactory.create(applicationModuleParam));
    this.provideSubscribeOnSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideSubscribeOnSchedulerFactory.create(applicationModuleParam));
    this.provideVideoProgressRemoteDataSourceProvider = DoubleCheck.provider(
        ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory.create(applicationModuleParam, provideObserveOnSchedulerProvider, provideSubscribeOnSchedulerProvider));
    this.provideVideoProgressDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoProgressDaoFactory.create(applicationModuleParam));
    this.provideVideoProgressLocalDataSourceProvider = DoubleCheck.provider(
        ApplicationModule_ProvideVideoProgressLocalDataSourceFactory.create(applicationModuleParam, provideVideoProgressDaoProvider, provideSubscribeOnSchedulerProvider));
    this.videoProgressManagerProvider =
        DoubleCheck.provider(VideoProgressManager_Factory.create(provideVideoProgressRemoteDataSourceProvider, provideVideoProgressLocalDataSourceProvider));
    // Not wrapped in DoubleCheck, so every get() builds a new channels service. It has five
    // inputs, and all of them are assigned above: context, API proxy, AuthenticationManager, early
    // auth check and video progress manager.
    this.plutoAndroidTvChannelsServiceProvider =
        PlutoAndroidTvChannelsServiceFactory.create(
            contextProvider,
            provideApiProxyProvider,
            authenticationManagerProvider,
            provideEarlyAuthCheckProvider,
            videoProgressManagerProvider);
    // Unscoped like the service it wraps, so each get() calls the module with a freshly built
    // channels service. Both worker factories below take this provider, not the service provider
    // itself.
    this.providesServiceProvider = ProvidesServiceFactory.create(workerModuleParam, plutoAndroidTvChannelsServiceProvider);
    this.provideDeviceIdProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(applicationModuleParam, provideBuildConfigProvider));
    this.provideIsDebugProvider = DoubleCheck.provider(ApplicationModule_ProvideIsDebugFactory.create(applicationModuleParam, provideBuildConfigProvider));
    this.debugSettingsProvider = DoubleCheck.provider(DebugSettingsFactory.create(this.contextProvider, this.provideIsDebugProvider));
    // Inputs are build config, device id and debug settings, in that order. Several bindings share
    // the type Provider<String>: app name, device id, config URL, default locale, version name and
    // concurrency id. Arguments are positional, so swapping two of them still compiles and
    // silently feeds the wrong string.
    this.provideConfigUrlProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigUrlFactory.create(applicationModuleParam, provideBuildConfigProvider, provideDeviceIdProvider, debugSettingsProvider));
    this.provideBrandProvider = DoubleCheck.provider(ApplicationModule_ProvideBrandFactory.create(applicationModuleParam, provideBuildConfigProvider));
    this.provideMessageRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMessageRepositoryFactory.create(applicationModuleParam, provideBuildConfigProvider));
    this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(applicationModuleParam));
    // Takes the message repository (376), resources (377) and the geo repository (349, through the
    // raw cast). All three must already be assigned.
    this.messageHandlerProvider =
        DoubleCheck.provider(MessageHandler_Factory.create(provideMessageRepositoryProvider, provideResourcesProvider, (Provider) geoStatusRepositoryKylnProvider));
    this.guardiansStepProvider =
        DoubleCheck.provider(GuardiansStep_Factory.create(contextProvider, provideConfigUrlProvider, provideBrandProvider, provideDeviceIdProvider, provideBuildConfigProvider, messageHandlerProvider));
    this.provideNewRelicTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideNewRelicTrackerFactory.create(analyticsModuleParam));
    this.omnitureVoiceEventHandlerProvider = DoubleCheck.provider(OmnitureVoiceEventHandler_Factory.create());
    this.omnitureMvpdEventHandlerProvider = DoubleCheck.provider(OmnitureMvpdEventHandler_Factory.create(provideEarlyAuthCheckProvider));
    this.omnitureNavigationEventHandlerProvider = DoubleCheck.provider(OmnitureNavigationEventHandler_Factory.create());
    this.omnitureMyListEventHandlerProvider = DoubleCheck.provider(OmnitureMyListEventHandler_Factory.create());
    this.omnitureAppEventHandlerProvider = DoubleCheck.provider(OmnitureAppEventHandler_Factory.create(
        contextProvider,
        videoProgressManagerProvider,
        provideBrandProvider));
    this.defaultOmnitureClientPropertiesProvider = DoubleCheck.provider(DefaultOmnitureClientProperties_Factory.create());
    this.provideOmnitureClientPropertiesProvider = OmnitureClientModule_ProvideOmnitureClientPropertiesFactory.create(omnitureClientModuleParam, defaultOmnitureClientPropertiesProvider);
    this.omniturePageEventHandlerProvider =
        DoubleCheck.provider(OmniturePageEventHandler_Factory.create(provideBrandProvider, provideEarlyAuthCheckProvider, provideOmnitureClientPropertiesProvider));
    this.omnitureVideoEventHandlerProvider =
        DoubleCheck.provider(OmnitureVideoEventHandler_Factory.create(provideEarlyAuthCheckProvider, provideOmnitureClientPropertiesProvider));
    this.omnitureSearchEventHandlerProvider = DoubleCheck.provider(OmnitureSearchEventHandler_Factory.create());
    this.omnitureConcurrencyMonitoringEventHandlerProvider =
        DoubleCheck.provider(OmnitureConcurrencyMonitoringEventHandler_Factory.create(provideEarlyAuthCheckProvider));
    // Unscoped, unlike the Omniture handlers around it, so each get() builds a new error handler.
    this.omnitureErrorHandlerProvider =
        OmnitureErrorHandler_Factory.create(videoProgressManagerProvider, provideEarlyAuthCheckProvider, provideBrandProvider);
    this.provideKochavaAuthTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaAuthTrackerFactory.create(analyticsModuleParam));
    this.provideKochavaNavigationTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaNavigationTrackerFactory.create(analyticsModuleParam));
    this.provideKochavaVideoTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaVideoTrackerFactory.create(analyticsModuleParam));
    // Combines the three Kochava trackers assigned just above, so it has to stay below 402 to 404.
    this.provideKochavaTrackerProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideKochavaTrackerFactory.create(analyticsModuleParam, provideKochavaAuthTrackerProvider, provideKochavaNavigationTrackerProvider, provideKochavaVideoTrackerProvider));
    this.provideAppNameProvider = DoubleCheck.provider(ApplicationModule_ProvideAppNameFactory.create(applicationModuleParam, provideApplicationProvider));
    this.comScoreTrackerProvider = DoubleCheck.provider(ComScoreTracker_Factory.create(provideAppNameProvider, provideOmnitureClientPropertiesProvider));
    // Unscoped: each get() calls the module again. Both the launch number repository (410) and the
    // user config repository (475) are memoized over it. Whether they share one storage object
    // depends on what the module returns.
    this.provideStorageProvider = ApplicationModule_ProvideStorageFactory.create(applicationModuleParam, provideApplicationProvider);
    this.launchNumberRepositoryProvider = DoubleCheck.provider(LaunchNumberRepository_Factory.create(provideStorageProvider));
    this.provideVersionNameProvider = DoubleCheck.provider(ApplicationModule_ProvideVersionNameFactory.create(applicationModuleParam, provideBuildConfigProvider));
    this.provideBrazeTrackerProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideBrazeTrackerFactory.create(analyticsModuleParam, contextProvider, provideVersionNameProvider, authenticationManagerProvider));
    // Arguments are positional and must follow the parameter order of
    // AnalyticsTracker_Factory.create. There are seventeen, several of them handlers of similar
    // type. The card handler in the seventh slot is created inline and unscoped, so no field holds
    // it and no other binding can share it.
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker_Factory.create(
        provideNewRelicTrackerProvider,
        omnitureVoiceEventHandlerProvider,
        omnitureMvpdEventHandlerProvider,
        omnitureNavigationEventHandlerProvider,
        omnitureMyListEventHandlerProvider,
        omnitureAppEventHandlerProvider,
        OmnitureCardEventHandler_Factory.create(),
        omniturePageEventHandlerProvider,
        omnitureVideoEventHandlerProvider,
        omnitureSearchEventHandlerProvider,
        omnitureConcurrencyMonitoringEventHandlerProvider,
        omnitureErrorHandlerProvider,
        provideOmnitureClientPropertiesProvider,
        provideKochavaTrackerProvider,
        comScoreTrackerProvider,
        launchNumberRepositoryProvider,
        provideBrazeTrackerProvider));
    // Reads analyticsTrackerProvider, so it has to stay below 414.
    this.geoStepProvider = DoubleCheck.provider(GeoStep_Factory.create(contextProvider, (Provider) geoStatusRepositoryKylnProvider, analyticsTrackerProvider));
    this.provideOneIdServiceProvider = DoubleCheck.provider(ServiceModule_ProvideOneIdServiceFactory.create(serviceModuleParam, provideResourcesProvider));
    this.provideOneIdRepositoryProvider = DoubleCheck.provider(OneIdModule_ProvideOneIdRepositoryFactory.create(oneIdModuleParam, provideOneIdServiceProvider));
    this.provideOneIdManagerProvider = DoubleCheck.provider(OneIdModule_ProvideOneIdManagerFactory.create(oneIdModuleParam, provideOneIdRepositoryProvider));
    this.provideLifecycleTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideLifecycleTrackerFactory.create(applicationModuleParam));
    this.provideConnectivityUtilProvider = DoubleCheck.provider(ServiceModule_ProvideConnectivityUtilFactory.create(serviceModuleParam, provideApplicationProvider));
    this.profileServiceProvider = DoubleCheck.provider(ProfileService_Factory.create(provideConnectivityUtilProvider, contextProvider));
    // Interface alias over the memoized ProfileService at 438. The favourite repository (440) and
    // ProfileManager (441) both read through this alias.
    this.provideProfileServiceProvider = ServiceModule_ProvideProfileServiceFactory.create(serviceModuleParam, profileServiceProvider);
    this.provideFavoriteRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoriteRepositoryFactory.create(applicationModuleParam, provideProfileServiceProvider));
    this.profileManagerProvider =
        DoubleCheck.provider(ProfileManager_Factory.create(videoProgressManagerProvider, provideFavoriteRepositoryProvider, provideProfileServiceProvider));
    // Needs the analytics tracker, OneId manager, lifecycle tracker and profile manager. It must
    // therefore come after 414, 435, 436 and 441.
    this.profileStepProvider = DoubleCheck.provider(ProfileStep_Factory.create(
        videoProgressManagerProvider,
        analyticsTrackerProvider,
        contextProvider,
        provideOneIdManagerProvider,
        provideLifecycleTrackerProvider,
        profileManagerProvider));
    // Startup flow built from the guardians, geo and profile steps, in that argument order. It is
    // memoized, so both worker factories share one flow instance.
    this.provideAndroidTvChannelsStartupFlowProvider =
        DoubleCheck.provider(StartupModule_ProvideAndroidTvChannelsStartupFlowFactory.create(startupModuleParam, guardiansStepProvider, geoStepProvider, profileStepProvider));
    // Takes the same five inputs, in the same order, as factoryProvider2 at 459. It is unscoped,
    // so each get() yields a new RefreshDefaultChannelWorker.Factory. Its TV provider and
    // removed-programs repositories are unscoped too and are rebuilt per get().
    this.factoryProvider =
        RefreshDefaultChannelWorkerFactory.create(
            tvProviderRepositoryProvider,
            removedProgramsRepositoryProvider,
            providesServiceProvider,
            provideAndroidTvChannelsStartupFlowProvider,
            videoProgressManagerProvider);
    // Mirrors 452 for UpdatePlayNextWorker. If one argument list changes, the other has to be kept
    // in step.
    this.factoryProvider2 =
        UpdatePlayNextWorkerFactory.create(
            tvProviderRepositoryProvider,
            removedProgramsRepositoryProvider,
            providesServiceProvider,
            provideAndroidTvChannelsStartupFlowProvider,
            videoProgressManagerProvider);
    this.provideMenuRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMenuRepositoryFactory.create(applicationModuleParam, provideApplicationProvider));
    this.provideShowServiceProvider = DoubleCheck.provider(ServiceModule_ProvideShowServiceFactory.create(serviceModuleParam, provideApiProxyProvider));
    this.channelRepositoryProvider = DoubleCheck.provider(ChannelRepository_Factory.create(contextProvider));
    this.tvActivationRouterProvider = DoubleCheck.provider(TvActivationRouter_Factory.create());
    this.customInAppMessageManagerListenerProvider = DoubleCheck.provider(CustomInAppMessageManagerListener_Factory.create(authenticationManagerProvider));
    this.closedCaptionsSharedPreferencesRepositoryProvider = DoubleCheck.provider(ClosedCaptionsSharedPreferencesRepository_Factory.create(contextProvider));
    this.providerAuthenticationWorkflowProvider = DoubleCheck.provider(AuthModule_ProviderAuthenticationWorkflowFactory.create(authModuleParam));
    this.providerAuthorizationWorfklowProvider = DoubleCheck.provider(AuthModule_ProviderAuthorizationWorfklowFactory.create(authModuleParam));
    this.advertisingInfoProvider = DoubleCheck.provider(AdvertisingInfoProvider_Factory.create(contextProvider));
    this.provideUserConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserConfigRepositoryFactory.create(repositoryModuleParam, provideStorageProvider));
    // Unscoped. The marketing privacy provider at 477 wraps it, so each get() there runs both
    // module methods again. The environment data (478) and the Nielsen configuration (482) each
    // take marketing privacy.
    this.provideOneTrustConfigProvider = MarketingPrivacyModule_ProvideOneTrustConfigFactory.create(marketingPrivacyModuleParam, (Provider) this.geoStatusRepositoryKylnProvider);
    this.provideMarketingPrivacyProvider = MarketingPrivacyModule_ProvideMarketingPrivacyFactory.create(marketingPrivacyModuleParam, this.provideOneTrustConfigProvider, this.contextProvider);
    // Nine inputs, among them results of 349, 435, 440, 474, 475 and 477. All of these are
    // assigned above, so this line cannot move higher.
    this.omnitureEnvironmentDataProvider = DoubleCheck.provider(OmnitureEnvironmentData_Factory.create(contextProvider, provideAuthenticationManagerProvider, distributorProvider, provideOneIdManagerProvider, provideFavoriteRepositoryProvider, advertisingInfoProvider, provideUserConfigRepositoryProvider, provideMarketingPrivacyProvider, (Provider) geoStatusRepositoryKylnProvider));
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(contextProvider));
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationRepositoryFactory.create(serviceModuleParam, notificationRepositoryProvider));
    this.omnitureUserSettingsProvider = DoubleCheck.provider(OmnitureUserSettings_Factory.create(provideNotificationRepositoryProvider));
    this.nielsenConfigurationFactoryProvider = DoubleCheck.provider(NielsenConfigurationFactory_Factory.create(contextProvider, provideBuildConfigProvider, provideVersionNameProvider, (Provider) geoStatusRepositoryKylnProvider, provideMarketingPrivacyProvider));
    this.nielsenManagerProvider = DoubleCheck.provider(NielsenManager_Factory.create(contextProvider, advertisingInfoProvider, nielsenConfigurationFactoryProvider));

    this.provideAdobeConcurrencyIdProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideAdobeConcurrencyIdFactory.create(concurrencyMonitoringModuleParam, provideBuildConfigProvider));
    this.provideApplicationPlatformProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideApplicationPlatformFactory.create(concurrencyMonitoringModuleParam));
    // Unscoped manager. DoubleCheck at 488 keeps the module's result, so consumers going through
    // provideConcurrencyMonitoringManagerProvider share one value. It reads the authentication
    // workflow from 472, which has to be assigned before this line.
    this.adobeConcurrencyMonitoringManagerProvider = AdobeConcurrencyMonitoringManager_Factory.create(this.contextProvider, provideAdobeConcurrencyIdProvider, provideApplicationPlatformProvider, providerAuthenticationWorkflowProvider);
    this.provideConcurrencyMonitoringManagerProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory.create(concurrencyMonitoringModuleParam, adobeConcurrencyMonitoringManagerProvider));
    this.actionHandlerProvider = DoubleCheck.provider(ActionHandler_Factory.create());
    this.deeplinkHandlerProvider = DoubleCheck.provider(DeeplinkHandler_Factory.create(provideShowServiceProvider, contextProvider, channelRepositoryProvider, (Provider) geoStatusRepositoryKylnProvider, provideApiProxyProvider, provideUserConfigRepositoryProvider, provideAuthenticationManagerProvider));
    this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(contextProvider));
    this.endCardServiceApiProxyProvider = DoubleCheck.provider(EndCardServiceApiProxy_Factory.create(provideApiProxyProvider));
    this.provideLiveManagerProvider = DoubleCheck.provider(ServiceModule_ProvideLiveManagerFactory.create(serviceModuleParam, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider, provideBrandProvider));
    // Last assignment. Any new binding this one reads must be placed above it.
    this.messagesStepProvider =
        DoubleCheck.provider(
            MessagesStep_Factory.create(
                provideMessageRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider)
        );
  }



}
