package com.evtetec.datg.android.androidtv.di.component;

import android.app.Application;
import android.content.Context;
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

import app.debugsettings.DebugSettingsFactory;
import app.debugsettings.DebugSettingsRepository;

import javax.inject.Provider;

import tvchannels.PlutoAndroidTvChannelsService;
import tvchannels.PlutoAndroidTvChannelsServiceFactory;
import app.tvchannels.RemovedProgramsRepositoryFactory;
import app.tvchannels.TvProviderRepositoryFactory;
import app.androidtv.workers.ProvidesServiceFactory;
import app.androidtv.workers.WorkerModule;

/**
 * Component that builds the application's object graph. Every Provider field is non-final and is
 * set only in initialize, so anything that reads a field before initialize has run gets null.
 * Providers wrapped in DoubleCheck hand out one shared instance. The others build a new object on
 * every get().
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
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
	 * The worker factory for RefreshDefaultChannelWorker. The numeric suffix on this field and the
	 * next only tells them apart, because both worker types name their factory Factory.
	 */
	private Provider<RefreshDefaultChannelWorker.Factory> factoryProvider;

	/**
	 * The worker factory for UpdatePlayNextWorker. It is built from the same inputs as
	 * factoryProvider.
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

	/**
	 * Several bindings share the type Provider<String>: this one, app name, config URL, default
	 * locale and device id. The type does not tell them apart, so passing one in place of another
	 * still compiles.
	 */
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
	 * Wires every binding once, in dependency order. Each create call keeps the Provider objects
	 * it is given. A field passed to a factory must therefore be assigned on an earlier line, or
	 * that factory keeps null in place of the dependency. DoubleCheck.provider makes a binding a
	 * single instance: the first get() builds it under a lock, and every later get() returns the
	 * same object. The unchecked warning being suppressed comes from the raw (Provider) casts of
	 * geoStatusRepositoryKylnProvider.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(ApplicationModule applicationModule, ApiProxyModule apiProxyModule, ServiceModule serviceModule,
			StartupModule startupModule, AuthModule authModule, AnalyticsModule analyticsModule, OneIdModule oneIdModule,
			LiveFactoryModule liveFactoryModule, BuildConfigModule buildConfigModule, ConcurrencyMonitoringModule concurrencyMonitoringModule,
			ProductDataModule productDataModule, WorkerModule workerModule, OmnitureClientModule omnitureClientModule, InteractiveAdsModule interactiveAdsModule,
			RepositoryModule repositoryModule, MarketingPrivacyModule marketingPrivacyModule) {
		// This goes first because locale, device id, debug flag, config URL, brand, message
		// repository, version name, concurrency id and Nielsen configuration all read the build
		// config.
		this.provideBuildConfigProvider = DoubleCheck.provider(BuildConfigModule_ProvideBuildConfigFactory.create(buildConfigModule));
		// Context is not wrapped, so each get() calls into the module again. Whether that returns
		// the same object is up to ApplicationModule.
		this.contextProvider = ApplicationModule_ContextFactory.create(applicationModule);
		// These two repositories are unscoped. Each get() builds a new one from the context, and
		// both worker factories receive them.
		this.tvProviderRepositoryProvider = TvProviderRepositoryFactory.create(contextProvider);
		this.removedProgramsRepositoryProvider = RemovedProgramsRepositoryFactory.create(contextProvider);
		// The clientless authentication service is built once and shared by every clientless
		// authentication manager.
		this.providesClientlessAuthenticationServiceProvider = DoubleCheck.provider(AuthModule_ProvidesClientlessAuthenticationServiceFactory.create(authModule, contextProvider));
		this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));
		// The distributor repository needs the Application, so provideApplicationProvider has to
		// be assigned first.
		this.provideDistributorRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideDistributorRepositoryFactory.create(applicationModule, provideApplicationProvider));
		// Unscoped. Each get() builds a new clientless manager from the shared service and
		// distributor repository.
		this.provideClientlessAuthenticationManagerProvider = AuthModule_ProvideClientlessAuthenticationManagerFactory.create(authModule, contextProvider, providesClientlessAuthenticationServiceProvider, provideDistributorRepositoryProvider);
		// DistributorProvider has to exist before both AuthenticationManager and the
		// current-distributor binding below, since both capture this field.
		this.distributorProvider = DoubleCheck.provider(DistributorProvider_Factory.create(provideDistributorRepositoryProvider));
		// A single AuthenticationManager, shared by the channels service, the Braze tracker, the
		// in-app message listener and Authentication.Manager.
		this.authenticationManagerProvider = DoubleCheck.provider(AuthenticationManager_Factory.create(provideClientlessAuthenticationManagerProvider, distributorProvider));
		// The Authentication.Manager binding is not wrapped. Each get() calls the module method
		// again with the single AuthenticationManager.
		this.provideAuthenticationManagerProvider = AuthModule_ProvideAuthenticationManagerFactory.create(authModule, authenticationManagerProvider);
		this.provideDefaultLocaleProvider = DoubleCheck.provider(ApplicationModule_ProvideDefaultLocaleFactory.create(applicationModule, provideBuildConfigProvider));
		this.provideCurrentDistributorProvider = DoubleCheck.provider(ServiceModule_ProvideCurrentDistributorProviderFactory.create(serviceModule, distributorProvider));
		// The geo repository needs the default locale and the current distributor. Both are
		// assigned on the two lines above and must stay there.
		this.geoStatusRepositoryKylnProvider = DoubleCheck.provider(GeoStatusRepositoryKyln_Factory.create(contextProvider, provideDefaultLocaleProvider, provideCurrentDistributorProvider));
		// The raw cast lets the geo repository provider be passed where the factory's parameter is
		// not typed Provider<GeoStatusRepositoryKyln>. The same cast is repeated for every other
		// consumer of this field.
		this.provideApiProxyProvider = DoubleCheck.provider(ApiProxyModule_ProvideApiProxyFactory.create(apiProxyModule, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider));
		this.adobeEarlyAuthCheckProvider = DoubleCheck.provider(AdobeEarlyAuthCheck_Factory.create(provideAuthenticationManagerProvider));
		// EarlyAuthCheck is unscoped. Each get() calls the module method with the single
		// AdobeEarlyAuthCheck.
		this.provideEarlyAuthCheckProvider = AuthModule_ProvideEarlyAuthCheckFactory.create(authModule, adobeEarlyAuthCheckProvider);
		// Both schedulers have to be assigned before the video progress data sources that take
		// them.
		this.provideObserveOnSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideObserveOnSchedulerFactory.create(applicationModule));
		this.provideSubscribeOnSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideSubscribeOnSchedulerFactory.create(applicationModule));
		this.provideVideoProgressRemoteDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory.create(applicationModule, provideObserveOnSchedulerProvider, provideSubscribeOnSchedulerProvider));
		this.provideVideoProgressDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoProgressDaoFactory.create(applicationModule));
		this.provideVideoProgressLocalDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoProgressLocalDataSourceFactory.create(applicationModule, provideVideoProgressDaoProvider, provideSubscribeOnSchedulerProvider));
		// A single VideoProgressManager, shared by the channels service, the app and error event
		// handlers, the profile manager, the profile step and both worker factories.
		this.videoProgressManagerProvider = DoubleCheck.provider(VideoProgressManager_Factory.create(provideVideoProgressRemoteDataSourceProvider, provideVideoProgressLocalDataSourceProvider));
		// The channels service is unscoped. Each get(), including each one made through the worker
		// binding on the next line, builds a new service.
		this.plutoAndroidTvChannelsServiceProvider = PlutoAndroidTvChannelsServiceFactory.create(contextProvider, provideApiProxyProvider, authenticationManagerProvider, provideEarlyAuthCheckProvider, videoProgressManagerProvider);
		this.providesServiceProvider = ProvidesServiceFactory.create(workerModule, plutoAndroidTvChannelsServiceProvider);
		this.provideDeviceIdProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(applicationModule, provideBuildConfigProvider));
		// The debug flag comes from the build config. DebugSettings depends on it, and the config
		// URL depends on DebugSettings. This forces the order device id, debug flag, debug
		// settings, config URL.
		this.provideIsDebugProvider = DoubleCheck.provider(ApplicationModule_ProvideIsDebugFactory.create(applicationModule, provideBuildConfigProvider));
		this.debugSettingsProvider = DoubleCheck.provider(DebugSettingsFactory.create(contextProvider, provideIsDebugProvider));
		this.provideConfigUrlProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigUrlFactory.create(applicationModule, provideBuildConfigProvider, provideDeviceIdProvider, debugSettingsProvider));
		this.provideBrandProvider = DoubleCheck.provider(ApplicationModule_ProvideBrandFactory.create(applicationModule, provideBuildConfigProvider));
		this.provideMessageRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMessageRepositoryFactory.create(applicationModule, provideBuildConfigProvider));
		this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(applicationModule));
		// MessageHandler needs the message repository and resources, which are assigned on the two
		// lines above, plus the geo repository.
		this.messageHandlerProvider = DoubleCheck.provider(MessageHandler_Factory.create(provideMessageRepositoryProvider, provideResourcesProvider, (Provider) geoStatusRepositoryKylnProvider));
		// The guardians step depends on config URL, brand, device id, build config and the message
		// handler. All of them must be assigned above this line.
		this.guardiansStepProvider = DoubleCheck.provider(GuardiansStep_Factory.create(contextProvider, provideConfigUrlProvider, provideBrandProvider, provideDeviceIdProvider, provideBuildConfigProvider, messageHandlerProvider));
		this.provideNewRelicTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideNewRelicTrackerFactory.create(analyticsModule));
		this.omnitureVoiceEventHandlerProvider = DoubleCheck.provider(OmnitureVoiceEventHandler_Factory.create());
		this.omnitureMvpdEventHandlerProvider = DoubleCheck.provider(OmnitureMvpdEventHandler_Factory.create(provideEarlyAuthCheckProvider));
		this.omnitureNavigationEventHandlerProvider = DoubleCheck.provider(OmnitureNavigationEventHandler_Factory.create());
		this.omnitureMyListEventHandlerProvider = DoubleCheck.provider(OmnitureMyListEventHandler_Factory.create());
		this.omnitureAppEventHandlerProvider = DoubleCheck.provider(OmnitureAppEventHandler_Factory.create(contextProvider, videoProgressManagerProvider, provideBrandProvider));
		this.defaultOmnitureClientPropertiesProvider = DoubleCheck.provider(DefaultOmnitureClientProperties_Factory.create());
		// The client properties binding is unscoped over a single DefaultOmnitureClientProperties.
		// The page, video, ComScore and analytics consumers each call the module method.
		this.provideOmnitureClientPropertiesProvider = OmnitureClientModule_ProvideOmnitureClientPropertiesFactory.create(omnitureClientModule, defaultOmnitureClientPropertiesProvider);
		this.omniturePageEventHandlerProvider = DoubleCheck.provider(OmniturePageEventHandler_Factory.create(provideBrandProvider, provideEarlyAuthCheckProvider, provideOmnitureClientPropertiesProvider));
		this.omnitureVideoEventHandlerProvider = DoubleCheck.provider(OmnitureVideoEventHandler_Factory.create(provideEarlyAuthCheckProvider, provideOmnitureClientPropertiesProvider));
		this.omnitureSearchEventHandlerProvider = DoubleCheck.provider(OmnitureSearchEventHandler_Factory.create());
		this.omnitureConcurrencyMonitoringEventHandlerProvider = DoubleCheck.provider(OmnitureConcurrencyMonitoringEventHandler_Factory.create(provideEarlyAuthCheckProvider));
		// Unlike the other Omniture handlers, the error handler is not wrapped. Each get() builds
		// a new one.
		this.omnitureErrorHandlerProvider = OmnitureErrorHandler_Factory.create(videoProgressManagerProvider, provideEarlyAuthCheckProvider, provideBrandProvider);
		this.provideKochavaAuthTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaAuthTrackerFactory.create(analyticsModule));
		this.provideKochavaNavigationTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaNavigationTrackerFactory.create(analyticsModule));
		this.provideKochavaVideoTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaVideoTrackerFactory.create(analyticsModule));
		// The combined Kochava tracker takes the auth, navigation and video trackers, so those
		// three lines must come first.
		this.provideKochavaTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaTrackerFactory.create(analyticsModule, provideKochavaAuthTrackerProvider, provideKochavaNavigationTrackerProvider, provideKochavaVideoTrackerProvider));
		// The app name is read from the Application and is built once. ComScore on the next line
		// depends on it.
		this.provideAppNameProvider = DoubleCheck.provider(ApplicationModule_ProvideAppNameFactory.create(applicationModule, provideApplicationProvider));
		this.comScoreTrackerProvider = DoubleCheck.provider(ComScoreTracker_Factory.create(provideAppNameProvider, provideOmnitureClientPropertiesProvider));
		// Storage is unscoped. LaunchNumberRepository and the user config repository each get
		// their own call into the module.
		this.provideStorageProvider = ApplicationModule_ProvideStorageFactory.create(applicationModule, provideApplicationProvider);
		this.launchNumberRepositoryProvider = DoubleCheck.provider(LaunchNumberRepository_Factory.create(provideStorageProvider));
		this.provideVersionNameProvider = DoubleCheck.provider(ApplicationModule_ProvideVersionNameFactory.create(applicationModule, provideBuildConfigProvider));
		// The Braze tracker needs the context, the version name assigned on the line above and the
		// shared AuthenticationManager.
		this.provideBrazeTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideBrazeTrackerFactory.create(analyticsModule, contextProvider, provideVersionNameProvider, authenticationManagerProvider));
		// AnalyticsTracker takes every handler and tracker assigned above, so it must stay after
		// all of them. The card event handler factory is created inline with no field. It is
		// unscoped, and nothing else here reaches it.
		this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker_Factory.create(provideNewRelicTrackerProvider, omnitureVoiceEventHandlerProvider, omnitureMvpdEventHandlerProvider, omnitureNavigationEventHandlerProvider, omnitureMyListEventHandlerProvider, omnitureAppEventHandlerProvider, OmnitureCardEventHandler_Factory.create(), omniturePageEventHandlerProvider, omnitureVideoEventHandlerProvider, omnitureSearchEventHandlerProvider, omnitureConcurrencyMonitoringEventHandlerProvider, omnitureErrorHandlerProvider, provideOmnitureClientPropertiesProvider, provideKochavaTrackerProvider, comScoreTrackerProvider, launchNumberRepositoryProvider, provideBrazeTrackerProvider));
		// GeoStep needs the analytics tracker, so it cannot move above the previous line.
		this.geoStepProvider = DoubleCheck.provider(GeoStep_Factory.create(contextProvider, (Provider) geoStatusRepositoryKylnProvider, analyticsTrackerProvider));
		this.provideOneIdServiceProvider = DoubleCheck.provider(ServiceModule_ProvideOneIdServiceFactory.create(serviceModule, provideResourcesProvider));
		this.provideOneIdRepositoryProvider = DoubleCheck.provider(OneIdModule_ProvideOneIdRepositoryFactory.create(oneIdModule, provideOneIdServiceProvider));
		// The OneId manager sits on top of the repository, which sits on top of the service built
		// from resources. The three lines must stay in this order.
		this.provideOneIdManagerProvider = DoubleCheck.provider(OneIdModule_ProvideOneIdManagerFactory.create(oneIdModule, provideOneIdRepositoryProvider));
		this.provideLifecycleTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideLifecycleTrackerFactory.create(applicationModule));
		this.provideConnectivityUtilProvider = DoubleCheck.provider(ServiceModule_ProvideConnectivityUtilFactory.create(serviceModule, provideApplicationProvider));
		// ProfileService needs the connectivity util assigned on the line above.
		this.profileServiceProvider = DoubleCheck.provider(ProfileService_Factory.create(provideConnectivityUtilProvider, contextProvider));
		// The ProfileService binding is unscoped over the single ProfileService. The favorite
		// repository and the profile manager both go through it.
		this.provideProfileServiceProvider = ServiceModule_ProvideProfileServiceFactory.create(serviceModule, profileServiceProvider);
		this.provideFavoriteRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoriteRepositoryFactory.create(applicationModule, provideProfileServiceProvider));
		this.profileManagerProvider = DoubleCheck.provider(ProfileManager_Factory.create(videoProgressManagerProvider, provideFavoriteRepositoryProvider, provideProfileServiceProvider));
		// ProfileStep needs the analytics tracker, the OneId manager, the lifecycle tracker and
		// the profile manager. All four are assigned above.
		this.profileStepProvider = DoubleCheck.provider(ProfileStep_Factory.create(videoProgressManagerProvider, analyticsTrackerProvider, contextProvider, provideOneIdManagerProvider, provideLifecycleTrackerProvider, profileManagerProvider));
		// The channels startup flow is built from the guardians, geo and profile steps only.
		// MessagesStep is not passed to it.
		this.provideAndroidTvChannelsStartupFlowProvider = DoubleCheck.provider(StartupModule_ProvideAndroidTvChannelsStartupFlowFactory.create(startupModule, guardiansStepProvider, geoStepProvider, profileStepProvider));
		// Both worker factories are unscoped and take the same five inputs. They depend on the
		// startup flow, so they must come after it.
		this.factoryProvider = RefreshDefaultChannelWorkerFactory.create(tvProviderRepositoryProvider, removedProgramsRepositoryProvider, providesServiceProvider, provideAndroidTvChannelsStartupFlowProvider, videoProgressManagerProvider);
		this.factoryProvider2 = UpdatePlayNextWorkerFactory.create(tvProviderRepositoryProvider, removedProgramsRepositoryProvider, providesServiceProvider, provideAndroidTvChannelsStartupFlowProvider, videoProgressManagerProvider);
		this.provideMenuRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMenuRepositoryFactory.create(applicationModule, provideApplicationProvider));
		// The show service is built once over the shared ApiProxy. The deeplink handler uses it.
		this.provideShowServiceProvider = DoubleCheck.provider(ServiceModule_ProvideShowServiceFactory.create(serviceModule, provideApiProxyProvider));
		this.channelRepositoryProvider = DoubleCheck.provider(ChannelRepository_Factory.create(contextProvider));
		this.tvActivationRouterProvider = DoubleCheck.provider(TvActivationRouter_Factory.create());
		this.customInAppMessageManagerListenerProvider = DoubleCheck.provider(CustomInAppMessageManagerListener_Factory.create(authenticationManagerProvider));
		this.closedCaptionsSharedPreferencesRepositoryProvider = DoubleCheck.provider(ClosedCaptionsSharedPreferencesRepository_Factory.create(contextProvider));
		// The authentication and authorization workflows are single instances from AuthModule. The
		// Adobe concurrency manager below takes the authentication one.
		this.providerAuthenticationWorkflowProvider = DoubleCheck.provider(AuthModule_ProviderAuthenticationWorkflowFactory.create(authModule));
		this.providerAuthorizationWorfklowProvider = DoubleCheck.provider(AuthModule_ProviderAuthorizationWorfklowFactory.create(authModule));
		this.advertisingInfoProvider = DoubleCheck.provider(AdvertisingInfoProvider_Factory.create(contextProvider));
		// The user config repository is built once over unscoped storage. Environment data and the
		// deeplink handler share it.
		this.provideUserConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserConfigRepositoryFactory.create(repositoryModule, provideStorageProvider));
		// The OneTrust config and marketing privacy bindings are unscoped. Every get() from
		// environment data or the Nielsen configuration calls the module again.
		this.provideOneTrustConfigProvider = MarketingPrivacyModule_ProvideOneTrustConfigFactory.create(marketingPrivacyModule, (Provider) geoStatusRepositoryKylnProvider);
		this.provideMarketingPrivacyProvider = MarketingPrivacyModule_ProvideMarketingPrivacyFactory.create(marketingPrivacyModule, provideOneTrustConfigProvider, contextProvider);
		// Environment data pulls auth, distributor, OneId, favorites, advertising info, user
		// config, marketing privacy and geo. Every one of them must already be assigned.
		this.omnitureEnvironmentDataProvider = DoubleCheck.provider(OmnitureEnvironmentData_Factory.create(contextProvider, provideAuthenticationManagerProvider, distributorProvider, provideOneIdManagerProvider, provideFavoriteRepositoryProvider, advertisingInfoProvider, provideUserConfigRepositoryProvider, provideMarketingPrivacyProvider, (Provider) geoStatusRepositoryKylnProvider));
		this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(contextProvider));
		// The notification repository binding is built once over the single
		// NotificationRepository. OmnitureUserSettings reads it.
		this.provideNotificationRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationRepositoryFactory.create(serviceModule, notificationRepositoryProvider));
		this.omnitureUserSettingsProvider = DoubleCheck.provider(OmnitureUserSettings_Factory.create(provideNotificationRepositoryProvider));
		// The Nielsen configuration factory needs the version name, the geo repository and
		// marketing privacy. NielsenManager on the next line needs this factory and the
		// advertising info.
		this.nielsenConfigurationFactoryProvider = DoubleCheck.provider(NielsenConfigurationFactory_Factory.create(contextProvider, provideBuildConfigProvider, provideVersionNameProvider, (Provider) geoStatusRepositoryKylnProvider, provideMarketingPrivacyProvider));
		this.nielsenManagerProvider = DoubleCheck.provider(NielsenManager_Factory.create(contextProvider, advertisingInfoProvider, nielsenConfigurationFactoryProvider));
		// The concurrency id comes from the build config and is computed once.
		this.provideAdobeConcurrencyIdProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideAdobeConcurrencyIdFactory.create(concurrencyMonitoringModule, provideBuildConfigProvider));
		this.provideApplicationPlatformProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideApplicationPlatformFactory.create(concurrencyMonitoringModule));
		// The Adobe concurrency manager is unscoped. Here its only consumer is the single
		// ConcurrencyMonitoringManager binding on the next line.
		this.adobeConcurrencyMonitoringManagerProvider = AdobeConcurrencyMonitoringManager_Factory.create(contextProvider, provideAdobeConcurrencyIdProvider, provideApplicationPlatformProvider, providerAuthenticationWorkflowProvider);
		this.provideConcurrencyMonitoringManagerProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory.create(concurrencyMonitoringModule, adobeConcurrencyMonitoringManagerProvider));
		this.actionHandlerProvider = DoubleCheck.provider(ActionHandler_Factory.create());
		// DeeplinkHandler needs the show service, channel repository, geo repository, ApiProxy,
		// user config and Authentication.Manager. All of them are assigned above.
		this.deeplinkHandlerProvider = DoubleCheck.provider(DeeplinkHandler_Factory.create(provideShowServiceProvider, contextProvider, channelRepositoryProvider, (Provider) geoStatusRepositoryKylnProvider, provideApiProxyProvider, provideUserConfigRepositoryProvider, provideAuthenticationManagerProvider));
		this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(contextProvider));
		this.endCardServiceApiProxyProvider = DoubleCheck.provider(EndCardServiceApiProxy_Factory.create(provideApiProxyProvider));
		// LiveManager is built once from Authentication.Manager, the geo repository and the brand.
		this.provideLiveManagerProvider = DoubleCheck.provider(ServiceModule_ProvideLiveManagerFactory.create(serviceModule, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider, provideBrandProvider));
		// MessagesStep is assigned last. No binding in this method depends on it.
		this.messagesStepProvider = DoubleCheck.provider(MessagesStep_Factory.create(provideMessageRepositoryProvider, (Provider) geoStatusRepositoryKylnProvider));
	}
}
