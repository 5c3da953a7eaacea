package com.evtetec.datg.android.abc.common.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import com.evtetec.datg.android.abc.analytics.AnalyticsConfigurationService;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch;
import com.evtetec.datg.android.abc.analytics.braze.BrazeConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.braze.BrazeTracker;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreTracker;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.abc.analytics.kochava.Kochava;
import com.evtetec.datg.android.abc.analytics.kochava.KochavaConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenTracker;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigRepository;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureTracker;
import com.evtetec.datg.android.abc.analytics.openmeasurement.OpenMeasurementConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker;
import com.evtetec.datg.android.abc.authentication.AdobeEarlyAuthCheck;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepository;
import com.evtetec.datg.android.abc.authentication.service.AuthenticationService;
import com.evtetec.datg.android.abc.chromecast.Cast;
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.chromecast.controller.CastVideoProgressManager;
import com.evtetec.datg.android.abc.common.AbcRouter;
import com.evtetec.datg.android.abc.common.AppLifecycleCallback;
import com.evtetec.datg.android.abc.common.ContentAvailabilityChecker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.Router;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.manager.InAppLinkManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher;
import com.evtetec.datg.android.abc.common.oneid.OneIdLoginStatusRepository;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings;
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector;
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository;
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepositoryKyln;
import com.evtetec.datg.android.abc.common.repository.SessionRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler;
import com.evtetec.datg.android.abc.live.guide.GuideRepository;
import com.evtetec.datg.android.abc.live.guide.LiveScheduleExpandAdapter;
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager;
import com.evtetec.datg.android.abc.more.ProfileMessagesRepository;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.abc.reboarding.ReboardingManager;
import com.evtetec.datg.android.abc.signin.DistributorProviderService;
import com.evtetec.datg.android.abc.signin.ProviderService;
import com.evtetec.datg.android.abc.startup.ApiProxy;
import com.evtetec.datg.android.abc.startup.DeepLinkManager;
import com.evtetec.datg.android.abc.startup.steps.AccessEnablerDistributorProvider;
import com.evtetec.datg.android.abc.startup.steps.DistributorProvider;
import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.CurrentDistributorProvider;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.groot.omniture.OmnitureConfiguration;
import com.evtetec.datg.kyln.KylnInternalStorage;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.AYSWManager;
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform;
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao;
import com.evtetec.datg.rocket.DefaultRocketClient;
import com.evtetec.dtci.android.debugsettings.DebugSettings;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.p;

import java.io.File;

import javax.inject.Provider;

/**
 * Consumers depend on NatgeoTvApplicationComponent rather than on this class. It keeps one
 * Provider per binding and, being final, cannot be subclassed to override them.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
    /**
     * Every provider field starts as null and is non-final, so a provider can be used only after
     * it has been assigned. Calling get() on an unassigned one throws NullPointerException.
     */
    private Provider<AbcRouter> abcRouterProvider;
    private Provider<AccessEnablerDistributorProvider> accessEnablerDistributorProvider;
    private Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;
    private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;
    private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;
    private Provider<BrazePushSettings> brazePushSettingsProvider;
    private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;
    private Provider<DebugSettings> debugSettingsProvider;
    private Provider<DistributorProviderService> distributorProviderServiceProvider;
    private Provider<DistributorRepositoryKyln> distributorRepositoryKylnProvider;
    private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;
    private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;
    private Provider<HeartbeatTracker> heartbeatTrackerProvider;
    private Provider<InAppLinkManager> inAppLinkManagerProvider;
    private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;
    private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;
    private Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;
    private Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider;
    private Provider<ProfileMessagesRepository> profileMessagesRepositoryProvider;
    private Provider<ApplicationPlatform> provideAdobeConcurrencyApplicationPlatformProvider;
    /**
     * Many bindings share Provider<String>, among them ids, names, versions, URLs and publisher
     * values. Each must be wired by field name, because any of them type-checks in place of
     * another.
     */
    private Provider<String> provideAdobeConcurrencyIdProvider;
    private Provider<p<String>> provideAdvertiserIdProvider;
    private Provider<AffiliatesManager> provideAffiliatesManagerProvider;
    private Provider<AnalyticsConfigurationService> provideAnalyticsConfigurationServiceProvider;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<AnalyticsWatch> provideAnalyticsWatchProvider;
    private Provider<ApiProxy> provideApiProxyProvider;
    private Provider<AppConfigRepository> provideAppConfigRepositoryProvider;
    private Provider<String> provideAppNameProvider;
    private Provider<String> provideApplicationIdProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<AudioChangeDetector> provideAudioChangeDetectorProvider;
    private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
    private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;
    private Provider<AuthenticationService> provideAuthenticationServiceProvider;
    private Provider<Brand> provideBrandProvider;
    private Provider<BrazeTracker> provideBrazeTrackerProvider;
    private Provider<String> provideBuildNumberProvider;
    private Provider<File> provideCacheFileProvider;
    /**
     * This field and provideOmnitureConfigKylnProvider share the type
     * Provider<KylnInternalStorage>. Only the field name tells them apart, so passing one where
     * the other belongs still compiles but swaps which storage each consumer gets.
     */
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
    private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;
    private Provider<String> provideConfigBrandProvider;
    private Provider<String> provideConfigUrlProvider;
    private Provider<String> provideConfigVersionProvider;
    private Provider<ConnectionManager> provideConnectionManagerProvider;
    private Provider<ContentAvailabilityChecker> provideContentAvailabilityCheckerProvider;
    private Provider<Content.Manager> provideContentManagerProvider;
    private Provider<Content.Service> provideContentServiceProvider;
    private Provider<Context> provideContextProvider;
    private Provider<CurrentDistributorProvider> provideCurrentDistributorProvider;
    /**
     * This field is typed OneIdSessionDelegate, and getNamedCompletable reads it on every call.
     */
    private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;
    private Provider<DeepLinkManager> provideDeepLinkManagerProvider;
    private Provider<String> provideDeepLinkSchemeProvider;
    private Provider<String> provideDefaultLocaleProvider;
    private Provider<String> provideDeviceIdProvider;
    private Provider<DistributorProvider> provideDistributorProvider;
    private Provider<DistributorRepository> provideDistributorRepositoryProvider;
    private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;
    private Provider<ExternalDisplayChecker> provideExternalDisplayCheckerProvider;
    private Provider<FeedbackTicketParams.Platform> provideFeedbackTicketPlatformProvider;
    private Provider<GuideRepository> provideGuideRepositoryProvider;
    /**
     * This field and provideIsKindleProvider are both Provider<Boolean>, so swapping them compiles
     * and only the field name keeps the flags apart.
     */
    private Provider<Boolean> provideIsDebugProvider;
    private Provider<Boolean> provideIsKindleProvider;
    private Provider<Kochava.Tracker> provideKochavaTrackerProvider;
    private Provider<SessionRepository> provideLastPageInformationRepositoryProvider;
    private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;
    private Provider<LiveScheduleExpandAdapter.Factory> provideLiveScheduleExplandAdapterFactoryProvider;
    private Provider<Messages.Manager> provideMessagesManagerProvider;
    private Provider<Messages.Repository> provideMessagesRepositoryProvider;
    private Provider<Navigator> provideNavigatorProvider;
    private Provider<String> provideNewRelicIdProvider;
    private Provider<NielsenTracker> provideNielsenTrackerProvider;
    /**
     * This field shares Provider<Scheduler> with provideSubscribeOnSchedulerProvider. The compiler
     * will not catch a swap between the observe-on and subscribe-on schedulers.
     */
    private Provider<Scheduler> provideObserveOnSchedulerProvider;
    private Provider<KylnInternalStorage> provideOmnitureConfigKylnProvider;
    private Provider<OmnitureConfigRepository> provideOmnitureConfigRepositoryProvider;
    private Provider<OmnitureConfigurationFactory> provideOmnitureConfigurationFactoryProvider;
    private Provider<OmnitureConfiguration.EnvironmentData> provideOmnitureEnvironmentDataProvider;
    private Provider<OmnitureTracker> provideOmnitureTrackerProvider;
    private Provider<OneIdLoginStatusRepository> provideOneIdLoginRepositoryProvider;
    private Provider<OpenMeasurementConfigurationFactory> provideOpenMeasurementConfigurationFactoryProvider;
    private Provider<OpenMeasurementTracker> provideOpenMeasurementTrackerProvider;
    private Provider<PlayerCreationErrorHandler> providePlayerCreationErrorHandlerProvider;
    private Provider<Profile.Manager> provideProfileManagerProvider;
    private Provider<Profile.Repository> provideProfileRepositoryProvider;
    private Provider<Profile.Service> provideProfileServiceProvider;
    private Provider<String> provideProtocolProvider;
    private Provider<ProviderService> provideProviderServiceProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<DefaultRocketClient> provideRocketClientProvider;
    private Provider<Router> provideRouterProvider;
    private Provider<String> provideSearchContentProvider;
    private Provider<Startup.Service> provideStartupServiceProvider;
    private Provider<Scheduler> provideSubscribeOnSchedulerProvider;
    private Provider<TelemetryConfigurationFactory> provideTelemetryConfigurationFactoryProvider;
    private Provider<TelemetryTracker> provideTelemetryTrackerProvider;
    private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;
    private Provider<String> provideVersionNameProvider;
    private Provider<VideoProgressDao> provideVideoProgressDaoProvider;
    /**
     * This field has the same type as provideVideoProgressRemoteDataSourceProvider. Local and
     * remote are told apart only by field name, and swapping them compiles without error.
     */
    private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;
    /**
     * This field holds a CastVideoProgressManager despite its name. The plain VideoProgressManager
     * binding is videoProgressManagerProvider, so keep the two apart when wiring.
     */
    private Provider<CastVideoProgressManager> provideVideoProgressManagerProvider;
    private Provider<VideoProgressDataSource> provideVideoProgressRemoteDataSourceProvider;
    private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;
    private Provider<AuthorizationWorkflow> providerAuthorizationWorkflowProvider;
    private Provider<AYSWManager> providesAYSWManagerProvider;
    private Provider<Cast.ExpandedFragmentChooser> providesExpandedFragmentChooserProvider;
    private Provider<ReboardingManager> reboardingManagerProvider;
    private Provider<VideoProgressManager> videoProgressManagerProvider;
    /**
     * This is the only final field, so it is set exactly once during construction.
     * getNamedCompletable calls into it directly rather than through a Provider, so each call runs
     * the module method again and nothing here caches the result.
     */
    private final AbcModule abcModule;

    /**
     * Each call returns a new Builder. Components built from separate builders share no providers,
     * because every provider field belongs to one instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Debug settings reaction to environment changes, bound to the current session delegate
    private Completable getNamedCompletable() {
        // The delegate is fetched from its provider on every call, not captured once, so the
        // module receives whatever that provider yields at that moment. If this field has not been
        // assigned yet, get() throws NullPointerException before the module is reached.
        return abcModule.provideDebugSettingsOnEnvironmentToggle(provideDIDSessionDelegateProvider.get());
    }
}
