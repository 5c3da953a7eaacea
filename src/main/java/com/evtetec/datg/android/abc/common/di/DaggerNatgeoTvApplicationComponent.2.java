package com.evtetec.datg.android.abc.common.di;

import android.app.Application;
import android.content.Context;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideAdvertiserIdProviderFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideAnalyticsTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideBrazeTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideComScoreTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideKochavaTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideNielsenTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOmnitureConfigKylnFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOmnitureConfigRepositoryFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOmnitureConfigurationFactoryFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOmnitureTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOpenMeasurementTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideTelemetryConfigurationFactoryFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideTelemetryTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.braze.BrazeConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.braze.BrazeConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.braze.BrazeTracker;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreTracker;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker_Factory;
import com.evtetec.datg.android.abc.analytics.kochava.Kochava;
import com.evtetec.datg.android.abc.analytics.kochava.KochavaConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.kochava.KochavaConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager_Factory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenTracker;
import com.evtetec.datg.android.abc.authentication.AdobeEarlyAuthCheck;
import com.evtetec.datg.android.abc.authentication.AdobeEarlyAuthCheck_Factory;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepository;
import com.evtetec.datg.android.abc.authentication.service.AuthenticationService;
import com.evtetec.datg.android.abc.chromecast.Cast;
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.AbcRouter;
import com.evtetec.datg.android.abc.common.AbcRouter_Factory;
import com.evtetec.datg.android.abc.common.AppLifecycleCallback;
import com.evtetec.datg.android.abc.common.ContentAvailabilityChecker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.content.ContentCache_Factory;
import com.evtetec.datg.android.abc.common.di.factory.LiveFactoryModule;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.manager.InAppLinkManager;
import com.evtetec.datg.android.abc.common.manager.InAppLinkManager_Factory;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher;
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher_Factory;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings;
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings_Factory;
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepositoryKyln;
import com.evtetec.datg.android.abc.common.repository.DistributorRepositoryKyln_Factory;
import com.evtetec.datg.android.abc.common.repository.SessionRepository;
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager;
import com.evtetec.datg.android.abc.startup.ApiProxy;
import com.evtetec.datg.android.abc.startup.DeepLinkManager;
import com.evtetec.datg.android.abc.startup.steps.AccessEnablerDistributorProvider;
import com.evtetec.datg.android.abc.startup.steps.AccessEnablerDistributorProvider_Factory;
import com.evtetec.datg.android.abc.startup.steps.DistributorProvider;
import com.evtetec.datg.android.geo.CurrentDistributorProvider;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln_Factory;
import com.evtetec.datg.kyln.KylnInternalStorage;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager_Factory;
import com.evtetec.dtci.android.debugsettings.DebugSettings;
import com.evtetec.dtci.android.debugsettings.DebugSettingsModule_ProvideDebugSettingsFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;
import io.reactivex.p;

import java.io.File;

import javax.inject.Provider;

/**
 * Dagger component for the NatGeo TV application. It holds one Provider per binding. Scoped
 * bindings are wrapped in DoubleCheck, which creates the instance on the first get() and returns
 * that same instance for the life of this component. Unscoped bindings are plain factories, and
 * every get() on them builds a new object.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
  private Provider<AbcRouter> abcRouterProvider;

  private Provider<AccessEnablerDistributorProvider> accessEnablerDistributorProvider;

  private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;

  private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;

  private Provider<BrazePushSettings> brazePushSettingsProvider;

  private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  private Provider<DebugSettings> debugSettingsProvider;

  private Provider<DistributorRepositoryKyln> distributorRepositoryKylnProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  private Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private Provider<InAppLinkManager> inAppLinkManagerProvider;

  private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  private Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;

  private Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider;

  private Provider<p<String>> provideAdvertiserIdProvider;

  private Provider<AffiliatesManager> provideAffiliatesManagerProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<String> provideAppNameProvider;

  private Provider<String> provideApplicationIdProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;

  private Provider<AuthenticationService> provideAuthenticationServiceProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<BrazeTracker> provideBrazeTrackerProvider;

  private Provider<String> provideBuildNumberProvider;

  private Provider<File> provideCacheFileProvider;

  private Provider<KylnInternalStorage> provideCaptioningKylnProvider;

  private Provider<CaptioningRepository> provideCaptioningRepositoryProvider;

  private Provider<CastListeningSubject> provideCastListeningSubjectProvider;

  private Provider<Cast.LiveLoader> provideCastLiveLoadingManagerProvider;

  private Provider<CastManager> provideCastManagerProvider;

  private Provider<String> provideCastReceiverIdProvider;

  private Provider<ComScoreTracker> provideComScoreTrackerProvider;

  private Provider<String> provideComscoreAppNameProvider;

  private Provider<String> provideComscorePublisherIdProvider;

  private Provider<String> provideComscorePublisherProvider;

  private Provider<String> provideComscorePublisherSecretProvider;

  private Provider<String> provideConfigBrandProvider;

  private Provider<String> provideConfigUrlProvider;

  private Provider<String> provideConfigVersionProvider;

  private Provider<ConnectionManager> provideConnectionManagerProvider;

  private Provider<ContentAvailabilityChecker> provideContentAvailabilityCheckerProvider;

  private Provider<Content.Manager> provideContentManagerProvider;

  private Provider<Content.Service> provideContentServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CurrentDistributorProvider> provideCurrentDistributorProvider;

  private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;

  private Provider<DeepLinkManager> provideDeepLinkManagerProvider;

  private Provider<String> provideDeepLinkSchemeProvider;

  private Provider<String> provideDefaultLocaleProvider;

  private Provider<String> provideDeviceIdProvider;

  private Provider<DistributorProvider> provideDistributorProvider;

  private Provider<DistributorRepository> provideDistributorRepositoryProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<FeedbackTicketParams.Platform> provideFeedbackTicketPlatformProvider;

  private Provider<Boolean> provideIsDebugProvider;

  private Provider<Boolean> provideIsKindleProvider;

  private Provider<Kochava.Tracker> provideKochavaTrackerProvider;

  private Provider<SessionRepository> provideLastPageInformationRepositoryProvider;

  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  private Provider<Messages.Manager> provideMessagesManagerProvider;

  private Provider<Messages.Repository> provideMessagesRepositoryProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<NielsenTracker> provideNielsenTrackerProvider;

  private Provider<Scheduler> provideObserveOnSchedulerProvider;

  /**
   * Builds the whole provider graph in dependency order. Each factory's create() captures the
   * Provider objects passed to it at that moment. A field must therefore be assigned before any
   * later line passes it on, or the later factory would capture null. Nothing here calls get(), so
   * no application object is built during this method. Two dependency cycles are broken with
   * DelegateFactory placeholders, and both are closed before the method returns. The unchecked
   * suppression covers the raw (Provider) casts of geoStatusRepositoryKylnProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      BuildConfigModule buildConfigModule,
      AbcModule abcModule,
      AnalyticsModule analyticsModule,
      ApplicationModule applicationModule,
      ApiModule apiModule,
      ManagerModule managerModule,
      RepositoryModule repositoryModule,
      CastModule castModule,
      OneIdModule oneIdModule,
      AuthModule authModule,
      NavigationModule navigationModule,
      LiveFactoryModule liveFactoryModule,
      DistributorModule distributorModule,
      ConcurrencyMonitoringModule concurrencyMonitoringModule) {
    this.providesExpandedFragmentChooserProvider =
        DoubleCheck.provider(
            AbcModule_ProvidesExpandedFragmentChooserFactory.create(abcModule));
    this.provideCastReceiverIdProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideCastReceiverIdFactory.create(buildConfigModule));
    this.provideResourcesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideResourcesFactory.create(applicationModule));
    this.provideMessagesRepositoryProvider =
        DoubleCheck.provider(
            AbcModule_ProvideMessagesRepositoryFactory.create(abcModule));
    // The messages manager needs the resources and messages repository providers, and both are
    // assigned just above.
    this.provideMessagesManagerProvider =
        DoubleCheck.provider(
            AbcModule_ProvideMessagesManagerFactory.create(
                abcModule, provideResourcesProvider, provideMessagesRepositoryProvider));
    // This single scoped context is passed to most factories below, so they all receive the same
    // Context object.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(applicationModule));
    this.provideAuthenticationServiceProvider =
        DoubleCheck.provider(
            AuthModule_ProvideAuthenticationServiceFactory.create(
                authModule, provideContextProvider));
    this.provideAuthenticationRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAuthenticationRepositoryFactory.create(
                repositoryModule, provideContextProvider));
    this.providerAuthorizationWorkflowProvider =
        DoubleCheck.provider(AuthModule_ProviderAuthorizationWorkflowFactory.create(authModule));
    this.provideProtocolProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideProtocolFactory.create(buildConfigModule));
    this.provideConfigBrandProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideConfigBrandFactory.create(buildConfigModule));
    this.provideDeviceIdProvider =
        DoubleCheck.provider(
            AbcModule_ProvideDeviceIdFactory.create(abcModule, provideContextProvider));
    this.provideConfigVersionProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideConfigVersionFactory.create(buildConfigModule));
    this.provideIsDebugProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideIsDebugFactory.create(buildConfigModule));
    // DebugSettings depends on the debug flag assigned just above. The config URL, telemetry and
    // the OneID session delegate all read this one scoped instance.
    this.debugSettingsProvider =
        DoubleCheck.provider(
            DebugSettingsModule_ProvideDebugSettingsFactory.create(provideContextProvider, provideIsDebugProvider));
    // The config URL is derived from the protocol, config brand, device id, config version and
    // debug settings. All five are assigned above this line.
    this.provideConfigUrlProvider =
        DoubleCheck.provider(
            AbcModule_ProvideConfigUrlFactory.create(
                abcModule,
                provideContextProvider,
                provideProtocolProvider,
                provideConfigBrandProvider,
                provideDeviceIdProvider,
                provideConfigVersionProvider,
                debugSettingsProvider));
    this.provideBrandProvider =
        DoubleCheck.provider(BuildConfigModule_ProvideBrandFactory.create(buildConfigModule));
    this.provideVersionNameProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideVersionNameFactory.create(buildConfigModule));
    // This factory takes no dependencies. The DistributorProvider binding below exposes it, so
    // every DistributorProvider injection gets this single instance.
    this.accessEnablerDistributorProvider =
        DoubleCheck.provider(AccessEnablerDistributorProvider_Factory.create());
    this.provideDistributorProvider =
        DoubleCheck.provider(
            DistributorModule_ProvideDistributorProviderFactory.create(
                distributorModule, accessEnablerDistributorProvider));
    // The startup service needs the config URL, brand, device id, version name and distributor
    // provider. It is consumed by the authentication manager and the affiliates manager.
    this.provideStartupServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideStartupServiceFactory.create(
                apiModule,
                provideContextProvider,
                provideConfigUrlProvider,
                provideBrandProvider,
                provideDeviceIdProvider,
                provideVersionNameProvider,
                provideDistributorProvider));
    this.provideCaptioningKylnProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCaptioningKylnFactory.create(
                repositoryModule, provideContextProvider));
    // This repository shares the captioning storage provider with the captioning repository
    // further down. Both are scoped, so the two repositories use the same KylnInternalStorage
    // instance.
    this.distributorRepositoryKylnProvider =
        DoubleCheck.provider(
            DistributorRepositoryKyln_Factory.create(
                provideContextProvider, provideCaptioningKylnProvider));
    // DistributorRepository and CurrentDistributorProvider (below) are both backed by the single
    // scoped DistributorRepositoryKyln, so they see the same state.
    this.provideDistributorRepositoryProvider =
        DoubleCheck.provider(
            DistributorModule_ProvideDistributorRepositoryFactory.create(
                distributorModule, distributorRepositoryKylnProvider));
    // The authentication manager is created before the authentication workflow provider. It takes
    // only the authorization workflow, which is assigned earlier.
    this.provideAuthenticationManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideAuthenticationManagerFactory.create(
                managerModule,
                provideContextProvider,
                provideAuthenticationServiceProvider,
                provideAuthenticationRepositoryProvider,
                providerAuthorizationWorkflowProvider,
                provideStartupServiceProvider,
                provideDistributorRepositoryProvider));
    this.providerAuthenticationWorkflowProvider =
        DoubleCheck.provider(AuthModule_ProviderAuthenticationWorkflowFactory.create(authModule));
    this.provideUserConfigRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideUserConfigRepositoryFactory.create(
                repositoryModule, provideContextProvider, provideBrandProvider));
    this.provideObserveOnSchedulerProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideObserveOnSchedulerFactory.create(repositoryModule));
    this.provideSubscribeOnSchedulerProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSubscribeOnSchedulerFactory.create(repositoryModule));
    this.provideVideoProgressRemoteDataSourceProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideVideoProgressRemoteDataSourceFactory.create(
                repositoryModule,
                provideObserveOnSchedulerProvider,
                provideSubscribeOnSchedulerProvider));
    this.provideVideoProgressDaoProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideVideoProgressDaoFactory.create(
                repositoryModule, provideContextProvider));
    this.provideVideoProgressLocalDataSourceProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideVideoProgressLocalDataSourceFactory.create(
                repositoryModule,
                provideVideoProgressDaoProvider,
                provideSubscribeOnSchedulerProvider));
    // This is the concrete video progress manager. The ManagerModule binding on the next statement
    // wraps this same scoped instance. Omniture, the profile manager and the cast manager take the
    // concrete provider, and the cast manager takes both.
    this.videoProgressManagerProvider =
        DoubleCheck.provider(
            VideoProgressManager_Factory.create(
                provideVideoProgressRemoteDataSourceProvider,
                provideVideoProgressLocalDataSourceProvider));
    this.provideVideoProgressManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideVideoProgressManagerFactory.create(
                managerModule, videoProgressManagerProvider));
    this.provideCaptioningRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCaptioningRepositoryFactory.create(
                repositoryModule, provideContextProvider, provideCaptioningKylnProvider));
    this.provideCastListeningSubjectProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCastListeningSubjectFactory.create(
                applicationModule));
    this.provideProfileRepositoryProvider =
        DoubleCheck.provider(
            AbcModule_ProvideProfileRepositoryFactory.create(
                abcModule, provideContextProvider));
    this.provideDefaultLocaleProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideDefaultLocaleFactory.create(buildConfigModule));
    this.provideCurrentDistributorProvider =
        DoubleCheck.provider(
            DistributorModule_ProvideCurrentDistributorProviderFactory.create(
                distributorModule, distributorRepositoryKylnProvider));
    this.geoStatusRepositoryKylnProvider =
        DoubleCheck.provider(
            GeoStatusRepositoryKyln_Factory.create(
                provideContextProvider, provideDefaultLocaleProvider, provideCurrentDistributorProvider));
    // The raw cast is needed because the factory parameter is declared with a different type
    // argument than GeoStatusRepositoryKyln. It compiles only with the unchecked suppression and
    // relies on the repository being assignable to the declared type. The same cast repeats at
    // every use of this provider below.
    this.provideContentServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideContentServiceFactory.create(
                apiModule,
                provideAuthenticationManagerProvider,
                provideProfileRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider));
    // The Kindle flag is read by the feedback ticket platform and the Nielsen opt-out manager.
    this.provideIsKindleProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideIsKindleFactory.create(
                applicationModule, provideContextProvider));
    this.provideFeedbackTicketPlatformProvider =
        DoubleCheck.provider(
            AbcModule_ProvideFeedbackTicketPlatformFactory.create(
                abcModule, provideIsKindleProvider));
    // Placeholder for a binding that takes part in a dependency cycle; its delegate is set below.
    this.provideContentManagerProvider = new DelegateFactory<>();
    this.provideAdvertiserIdProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAdvertiserIdProviderFactory.create(
                analyticsModule, provideContextProvider));
    this.adobeEarlyAuthCheckProvider =
        DoubleCheck.provider(
            AdobeEarlyAuthCheck_Factory.create(provideAuthenticationManagerProvider));
    // The EarlyAuthCheck binding is backed by the scoped AdobeEarlyAuthCheck. That check wraps the
    // authentication manager assigned earlier.
    this.provideEarlyAuthCheckProvider =
        DoubleCheck.provider(
            AuthModule_ProvideEarlyAuthCheckFactory.create(
                authModule, adobeEarlyAuthCheckProvider));
    this.provideOmnitureTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOmnitureTrackerFactory.create(
                analyticsModule,
                provideContextProvider,
                videoProgressManagerProvider,
                provideUserConfigRepositoryProvider,
                provideBrandProvider,
                provideAdvertiserIdProvider,
                provideEarlyAuthCheckProvider));
    this.provideConnectionManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideConnectionManagerFactory.create(
                managerModule, provideContextProvider, provideUserConfigRepositoryProvider));
    this.provideLastPageInformationRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideLastPageInformationRepositoryFactory.create(
                repositoryModule, provideContextProvider));
    // Second cycle placeholder. The telemetry tracker and the Omniture environment data receive
    // this provider before it has a delegate. CastManager needs the heartbeat tracker, which needs
    // the Omniture environment data, which needs CastManager again. Calling get() on it before the
    // setDelegate call below fails.
    this.provideCastManagerProvider = new DelegateFactory<>();
    this.provideAppNameProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppNameFactory.create(
                applicationModule, provideContextProvider));
    this.provideBuildNumberProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideBuildNumberFactory.create(buildConfigModule));
    this.provideApplicationIdProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideApplicationIdFactory.create(buildConfigModule));
    // Telemetry captures the CastManager placeholder, so it must not call get() on it before the
    // cast delegate is set further down.
    this.provideTelemetryTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideTelemetryTrackerFactory.create(
                analyticsModule,
                provideContextProvider,
                provideAuthenticationManagerProvider,
                provideDistributorRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                provideUserConfigRepositoryProvider,
                provideConnectionManagerProvider,
                provideLastPageInformationRepositoryProvider,
                provideCastManagerProvider,
                provideAppNameProvider,
                provideVersionNameProvider,
                provideBrandProvider,
                provideBuildNumberProvider,
                debugSettingsProvider,
                provideApplicationIdProvider,
                provideDeviceIdProvider));
    this.provideKochavaTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideKochavaTrackerFactory.create(analyticsModule));
    this.provideNielsenTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideNielsenTrackerFactory.create(analyticsModule));
    this.provideComScoreTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideComScoreTrackerFactory.create(
                analyticsModule, provideUserConfigRepositoryProvider, provideBrandProvider));
    this.provideBrazeTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideBrazeTrackerFactory.create(
                analyticsModule,
                provideContextProvider,
                provideVersionNameProvider,
                provideAuthenticationManagerProvider));
    this.provideOpenMeasurementTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOpenMeasurementTrackerFactory.create(analyticsModule));
    // Combines seven trackers into the one analytics tracker. The heartbeat tracker is not among
    // them.
    this.provideAnalyticsTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsTrackerFactory.create(
                analyticsModule,
                provideOmnitureTrackerProvider,
                provideTelemetryTrackerProvider,
                provideKochavaTrackerProvider,
                provideNielsenTrackerProvider,
                provideComScoreTrackerProvider,
                provideBrazeTrackerProvider,
                provideOpenMeasurementTrackerProvider));
    this.provideProfileServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideProfileServiceFactory.create(apiModule));
    this.provideProfileManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideProfileManagerFactory.create(
                managerModule,
                provideContextProvider,
                provideProfileRepositoryProvider,
                provideProfileServiceProvider,
                videoProgressManagerProvider));
    // Unscoped: each get() creates a new BrazePushSettings.
    this.brazePushSettingsProvider = BrazePushSettings_Factory.create(provideContextProvider);
    this.provideOneIdLoginRepositoryProvider =
        DoubleCheck.provider(
            OneIdModule_ProvideOneIdLoginRepositoryFactory.create(
                oneIdModule, provideContextProvider));
    // Third placeholder, used for the OneID cycle. The DID session delegate needs the token
    // refresher, the refresher needs the session delegate, and the content manager needs the
    // refresher while the session delegate needs the content manager.
    this.oneIdAccessTokenRefresherProvider = new DelegateFactory<>();
    this.provideDIDSessionDelegateProvider =
        DoubleCheck.provider(
            OneIdModule_ProvideDIDSessionDelegateFactory.create(
                oneIdModule,
                provideContextProvider,
                provideContentManagerProvider,
                provideAnalyticsTrackerProvider,
                provideProfileManagerProvider,
                brazePushSettingsProvider,
                provideOneIdLoginRepositoryProvider,
                provideUserConfigRepositoryProvider,
                oneIdAccessTokenRefresherProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                debugSettingsProvider));
    // Closes the refresher placeholder. The delegate is not wrapped in DoubleCheck, so each get()
    // builds a new OneIdAccessTokenRefresher around the single scoped session delegate. A
    // DelegateFactory accepts only one delegate, so a second setDelegate on the same placeholder
    // fails.
    DelegateFactory.setDelegate(
        oneIdAccessTokenRefresherProvider,
        OneIdAccessTokenRefresher_Factory.create(provideDIDSessionDelegateProvider));
    // Closes the content manager placeholder opened above. The DoubleCheck wrapper makes the
    // content manager a single shared instance. ContentCache_Factory is unscoped, but it is read
    // only when that single manager is built.
    DelegateFactory.setDelegate(
        provideContentManagerProvider,
        DoubleCheck.provider(
            ManagerModule_ProvideContentManagerFactory.create(
                managerModule,
                provideContextProvider,
                provideContentServiceProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                ContentCache_Factory.create(),
                provideVersionNameProvider,
                provideFeedbackTicketPlatformProvider,
                oneIdAccessTokenRefresherProvider)));
    this.provideAffiliatesManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideAffiliatesManagerFactory.create(
                managerModule,
                provideStartupServiceProvider,
                provideDistributorRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                provideUserConfigRepositoryProvider));
    this.provideCastLiveLoadingManagerProvider =
        DoubleCheck.provider(
            AbcModule_ProvideCastLiveLoadingManagerFactory.create(
                abcModule,
                provideContextProvider,
                provideBrandProvider,
                provideContentManagerProvider,
                provideAffiliatesManagerProvider,
                provideUserConfigRepositoryProvider));
    // Unscoped: each get() creates a new NielsenOptOutManager.
    this.nielsenOptOutManagerProvider =
        NielsenOptOutManager_Factory.create(provideContextProvider, provideIsKindleProvider);
    // Captures both the CastManager placeholder and the DID session delegate. The CastManager
    // cycle runs through this binding.
    this.provideOmnitureEnvironmentDataProvider =
        DoubleCheck.provider(
            AbcModule_ProvideOmnitureEnvironmentDataFactory.create(
                abcModule,
                provideUserConfigRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                provideContextProvider,
                provideDistributorRepositoryProvider,
                provideConnectionManagerProvider,
                provideAuthenticationManagerProvider,
                provideProfileManagerProvider,
                provideCastManagerProvider,
                provideDIDSessionDelegateProvider));
    // Unscoped: each get() builds a new HeartbeatTracker. The scoped Omniture environment data it
    // receives is shared across all of them.
    this.heartbeatTrackerProvider =
        HeartbeatTracker_Factory.create(
            provideBrandProvider,
            provideVersionNameProvider,
            provideContextProvider,
            provideDistributorRepositoryProvider,
            provideAuthenticationManagerProvider,
            provideProfileManagerProvider,
            provideUserConfigRepositoryProvider,
            provideOmnitureEnvironmentDataProvider);
    // Closes the CastManager cycle. From here on, the providers already handed to telemetry, the
    // Omniture environment data, the navigator and others resolve to this one scoped instance.
    // This call must stay after the heartbeat tracker and the cast live loader, because both are
    // captured here.
    DelegateFactory.setDelegate(
        provideCastManagerProvider,
        DoubleCheck.provider(
            CastModule_ProvideCastManagerFactory.create(
                castModule,
                provideContextProvider,
                provideCastReceiverIdProvider,
                provideAuthenticationManagerProvider,
                providerAuthenticationWorkflowProvider,
                providerAuthorizationWorkflowProvider,
                provideUserConfigRepositoryProvider,
                videoProgressManagerProvider,
                provideVideoProgressManagerProvider,
                provideCaptioningRepositoryProvider,
                provideCastListeningSubjectProvider,
                provideCastLiveLoadingManagerProvider,
                nielsenOptOutManagerProvider,
                heartbeatTrackerProvider,
                (Provider) geoStatusRepositoryKylnProvider)));
    // Unscoped, but its only consumer here is the scoped Rocket client, so the cache file is
    // resolved once per component.
    this.provideCacheFileProvider =
        ApplicationModule_ProvideCacheFileFactory.create(
            applicationModule, provideContextProvider);
    this.provideRocketClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRocketClientFactory.create(
                applicationModule, provideCacheFileProvider));
    this.provideLifecycleTrackerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLifecycleTrackerFactory.create(
                applicationModule,
                provideUserConfigRepositoryProvider,
                provideAuthenticationManagerProvider));
    this.provideOmnitureConfigKylnProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOmnitureConfigKylnFactory.create(
                analyticsModule, provideContextProvider));
    this.provideOmnitureConfigRepositoryProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOmnitureConfigRepositoryFactory.create(
                analyticsModule, provideOmnitureConfigKylnProvider));
    this.provideOmnitureConfigurationFactoryProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOmnitureConfigurationFactoryFactory.create(
                analyticsModule,
                provideContextProvider,
                provideOmnitureEnvironmentDataProvider,
                provideVersionNameProvider,
                provideOmnitureConfigRepositoryProvider,
                provideBrandProvider));
    // The router binding is backed by this scoped AbcRouter, so Router and AbcRouter injections
    // share one instance.
    this.abcRouterProvider =
        DoubleCheck.provider(
            AbcRouter_Factory.create(provideContextProvider, provideDIDSessionDelegateProvider));
    this.provideRouterProvider =
        DoubleCheck.provider(
            NavigationModule_ProvideRouterFactory.create(navigationModule, abcRouterProvider));
    this.provideContentAvailabilityCheckerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideContentAvailabilityCheckerFactory.create(
                apiModule,
                provideAuthenticationManagerProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                provideEarlyAuthCheckProvider));
    // Unscoped: each get() creates a new InAppLinkManager. It needs the router assigned just
    // above.
    this.inAppLinkManagerProvider =
        InAppLinkManager_Factory.create(
            provideAnalyticsTrackerProvider, provideContextProvider, provideRouterProvider);
    // The navigator needs the content manager and CastManager placeholders, the router and the
    // in-app link manager. All of them are assigned or declared above.
    this.provideNavigatorProvider =
        DoubleCheck.provider(
            NavigationModule_ProvideNavigatorFactory.create(
                navigationModule,
                provideRouterProvider,
                provideContentManagerProvider,
                provideContentAvailabilityCheckerProvider,
                provideCastManagerProvider,
                provideAnalyticsTrackerProvider,
                provideApplicationIdProvider,
                inAppLinkManagerProvider,
                provideUserConfigRepositoryProvider,
                provideProfileManagerProvider,
                (Provider) geoStatusRepositoryKylnProvider));
    this.provideDeepLinkSchemeProvider =
        DoubleCheck.provider(
            AbcModule_ProvideDeepLinkSchemeFactory.create(
                abcModule, provideContextProvider));
    this.provideApiProxyProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiProxyFactory.create(
                apiModule, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider));
    // The deep link manager depends on the navigator, so building it also builds the router, the
    // content manager and the cast manager chains.
    this.provideDeepLinkManagerProvider =
        DoubleCheck.provider(
            AbcModule_ProvideDeepLinkManagerFactory.create(
                abcModule,
                provideContextProvider,
                provideNavigatorProvider,
                provideUserConfigRepositoryProvider,
                provideDeepLinkSchemeProvider,
                provideApiProxyProvider));
    // Depends on the deep link manager. Building the Kochava configuration therefore pulls in most
    // of the navigation graph.
    this.kochavaConfigurationFactoryProvider =
        DoubleCheck.provider(
            KochavaConfigurationFactory_Factory.create(
                provideContextProvider, provideDeepLinkManagerProvider, provideIsDebugProvider));
    this.provideTelemetryConfigurationFactoryProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideTelemetryConfigurationFactoryFactory.create(
                analyticsModule,
                provideContextProvider,
                debugSettingsProvider,
                provideBrandProvider));
    this.nielsenConfigurationFactoryProvider =
        DoubleCheck.provider(
            NielsenConfigurationFactory_Factory.create(
                provideContextProvider,
                provideVersionNameProvider,
                provideUserConfigRepositoryProvider,
                provideIsDebugProvider));
    // The four ComScore strings are each derived from the context and cached once. The ComScore
    // configuration factory below consumes them.
    this.provideComscoreAppNameProvider =
        DoubleCheck.provider(
            AbcModule_ProvideComscoreAppNameFactory.create(
                abcModule, provideContextProvider));
    this.provideComscorePublisherProvider =
        DoubleCheck.provider(
            AbcModule_ProvideComscorePublisherFactory.create(
                abcModule, provideContextProvider));
    this.provideComscorePublisherIdProvider =
        DoubleCheck.provider(
            AbcModule_ProvideComscorePublisherIdFactory.create(
                abcModule, provideContextProvider));
    this.provideComscorePublisherSecretProvider =
        DoubleCheck.provider(
            AbcModule_ProvideComscorePublisherSecretFactory.create(
                abcModule, provideContextProvider));
    this.comScoreConfigurationFactoryProvider =
        DoubleCheck.provider(
            ComScoreConfigurationFactory_Factory.create(
                provideContextProvider,
                provideComscoreAppNameProvider,
                provideComscorePublisherProvider,
                provideComscorePublisherIdProvider,
                provideComscorePublisherSecretProvider,
                provideIsDebugProvider));
    // Used only by the Braze configuration factory on the next statement. That is why it can be
    // assigned this late.
    this.provideApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));
    this.brazeConfigurationFactoryProvider =
        DoubleCheck.provider(
            BrazeConfigurationFactory_Factory.create(provideApplicationProvider, provideIsDebugProvider));
    // Reuses the scoped version name, app name and debug flag providers that other bindings also
    // read.
    this.heartbeatConfigurationFactoryProvider =
        DoubleCheck.provider(
            HeartbeatConfigurationFactory_Factory.create(
                provideVersionNameProvider, provideAppNameProvider, provideIsDebugProvider));
  }
}
