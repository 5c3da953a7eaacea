/*
 * Assembles the VOD player's VodPlayer.Presenter by gathering twenty-four dependencies and passing
 * them to VodPlayerModule.provideVodPlayerPresenter. The constructor, or create, stores the module
 * and one provider per dependency. get resolves every provider in declaration order and forwards
 * the values to the static provideVodPlayerPresenter, which calls the module and rejects a null
 * result. Some inputs, such as VideoAnalyticsTracker, are the output types of other factories in
 * this package. The resulting presenter is the type VodPlayerActivity_MembersInjector assigns to
 * the activity's presenter field.
 */
package com.evtetec.datg.android.abc.player;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector;
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.AYSWManager;
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can be passed wherever a
 * Provider<VodPlayer.Presenter> is expected. One such place is the presenterProvider argument of
 * VodPlayerActivity_MembersInjector.
 */
public final class VodPlayerModule_ProvideVodPlayerPresenterFactory implements Factory<VodPlayer.Presenter> {
  /**
   * The module whose provideVodPlayerPresenter does the actual construction. It is fixed for the
   * factory's lifetime and used on every get call.
   */
  private final VodPlayerModule module;

  /**
   * The provider fields below are held unresolved. Creating the factory never calls into any
   * dependency; lookups happen only when a presenter is requested.
   */
  private final Provider<AudioChangeDetector> audioChangeDetectorProvider;

  /**
   * VideoProgressManager, AuthenticationManager, Navigator and EarlyAuthCheck are also requested
   * by the end-card playlist factory. Whether both presenters share one instance depends on how
   * these providers are bound, not on this class.
   */
  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<CaptioningRepository> captioningRepositoryProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

  private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<ExternalDisplayChecker> externalDisplayCheckerProvider;

  /**
   * VodPlayerModule_ProvideVideoAnalyticsTrackerFactory is a Factory of exactly this type, so it
   * can be supplied here. If it is passed directly, each presenter request also builds a new
   * tracker through that factory's get.
   */
  private final Provider<VideoAnalyticsTracker> videoAnalyticsTrackerProvider;

  /**
   * Plain AnalyticsTracker is requested in addition to VideoAnalyticsTracker. It is also one of
   * the inputs of the video analytics tracker factory.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider;

  private final Provider<AYSWManager> ayswManagerProvider;

  private final Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private final Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;

  private final Provider<OpenMeasurementTracker> openMeasurementTrackerProvider;

  private final Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider;

  /**
   * GeoStatusRepository is also injected straight into VodPlayerActivity by its members injector.
   * The activity and the presenter each obtain one from their own provider.
   */
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  /**
   * Only stores references; no provider is called and no argument is checked. A null provider
   * therefore shows up as NullPointerException on the first get, not here.
   */
  public VodPlayerModule_ProvideVodPlayerPresenterFactory(VodPlayerModule module,
      Provider<AudioChangeDetector> audioChangeDetectorProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<CaptioningRepository> captioningRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<ExternalDisplayChecker> externalDisplayCheckerProvider,
      Provider<VideoAnalyticsTracker> videoAnalyticsTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider,
      Provider<AYSWManager> ayswManagerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<NielsenOptOutManager> nielsenOptOutManagerProvider,
      Provider<OpenMeasurementTracker> openMeasurementTrackerProvider,
      Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    // Assignments follow the parameter order one to one. Every field is final, so the set of
    // dependencies cannot change after construction.
    this.module = module;
    this.audioChangeDetectorProvider = audioChangeDetectorProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.captioningRepositoryProvider = captioningRepositoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authenticationWorkflowProvider = authenticationWorkflowProvider;
    this.authorizationWorkflowProvider = authorizationWorkflowProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.externalDisplayCheckerProvider = externalDisplayCheckerProvider;
    this.videoAnalyticsTrackerProvider = videoAnalyticsTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.playerCreationErrorHandlerProvider = playerCreationErrorHandlerProvider;
    this.ayswManagerProvider = ayswManagerProvider;
    this.heartbeatTrackerProvider = heartbeatTrackerProvider;
    this.nielsenOptOutManagerProvider = nielsenOptOutManagerProvider;
    this.openMeasurementTrackerProvider = openMeasurementTrackerProvider;
    this.concurrencyMonitoringManagerProvider = concurrencyMonitoringManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
  }

  /**
   * Resolves all twenty-four providers left to right, then calls the module and returns its
   * result. Arguments follow the parameter order of provideVodPlayerPresenter. Each parameter has
   * a differently named type, so swapping two arguments fails to compile unless one type is
   * assignable to the other. If a provider throws, the providers after it are never queried and no
   * presenter is built. For example, a failing geoStatusRepositoryProvider stops the call after
   * twenty providers have already resolved.
   */
  @Override
  public VodPlayer.Presenter get() {
    return provideVodPlayerPresenter(module, audioChangeDetectorProvider.get(), videoProgressManagerProvider.get(), captioningRepositoryProvider.get(), userConfigRepositoryProvider.get(), authenticationManagerProvider.get(), authenticationWorkflowProvider.get(), authorizationWorkflowProvider.get(), connectionManagerProvider.get(), accessibilityManagerProvider.get(), navigatorProvider.get(), contentManagerProvider.get(), externalDisplayCheckerProvider.get(), videoAnalyticsTrackerProvider.get(), analyticsTrackerProvider.get(), playerCreationErrorHandlerProvider.get(), ayswManagerProvider.get(), heartbeatTrackerProvider.get(), nielsenOptOutManagerProvider.get(), openMeasurementTrackerProvider.get(), concurrencyMonitoringManagerProvider.get(), geoStatusRepositoryProvider.get(), earlyAuthCheckProvider.get(), oneIdSessionDelegateProvider.get(), distributorRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same module and providers in the same order.
   * It returns a new factory on every call and neither caches nor validates the arguments.
   */
  public static VodPlayerModule_ProvideVodPlayerPresenterFactory create(VodPlayerModule module,
      Provider<AudioChangeDetector> audioChangeDetectorProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<CaptioningRepository> captioningRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<ExternalDisplayChecker> externalDisplayCheckerProvider,
      Provider<VideoAnalyticsTracker> videoAnalyticsTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider,
      Provider<AYSWManager> ayswManagerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<NielsenOptOutManager> nielsenOptOutManagerProvider,
      Provider<OpenMeasurementTracker> openMeasurementTrackerProvider,
      Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    return new VodPlayerModule_ProvideVodPlayerPresenterFactory(module, audioChangeDetectorProvider, videoProgressManagerProvider, captioningRepositoryProvider, userConfigRepositoryProvider, authenticationManagerProvider, authenticationWorkflowProvider, authorizationWorkflowProvider, connectionManagerProvider, accessibilityManagerProvider, navigatorProvider, contentManagerProvider, externalDisplayCheckerProvider, videoAnalyticsTrackerProvider, analyticsTrackerProvider, playerCreationErrorHandlerProvider, ayswManagerProvider, heartbeatTrackerProvider, nielsenOptOutManagerProvider, openMeasurementTrackerProvider, concurrencyMonitoringManagerProvider, geoStatusRepositoryProvider, earlyAuthCheckProvider, oneIdSessionDelegateProvider, distributorRepositoryProvider);
  }

  /**
   * Static form that takes already resolved values, so a presenter can be built without creating a
   * factory. Every argument is forwarded unchanged, so any defaulting or adaptation of the
   * dependencies happens inside VodPlayerModule, not here.
   */
  public static VodPlayer.Presenter provideVodPlayerPresenter(VodPlayerModule instance,
      AudioChangeDetector audioChangeDetector, VideoProgressManager videoProgressManager,
      CaptioningRepository captioningRepository, UserConfigRepository userConfigRepository,
      AuthenticationManager authenticationManager,
      AuthenticationWorkflow authenticationWorkflow,
      AuthorizationWorkflow authorizationWorkflow, ConnectionManager connectionManager,
      AccessibilityManager accessibilityManager, Navigator navigator,
      Content.Manager contentManager, ExternalDisplayChecker externalDisplayChecker,
      VideoAnalyticsTracker videoAnalyticsTracker, AnalyticsTracker analyticsTracker,
      PlayerCreationErrorHandler playerCreationErrorHandler, AYSWManager ayswManager,
      HeartbeatTracker heartbeatTracker, NielsenOptOutManager nielsenOptOutManager,
      OpenMeasurementTracker openMeasurementTracker,
      ConcurrencyMonitoringManager concurrencyMonitoringManager,
      GeoStatusRepository geoStatusRepository, EarlyAuthCheck earlyAuthCheck,
      OneIdSessionDelegate oneIdSessionDelegate, DistributorRepository distributorRepository) {
    // Checks only the module's return value, not the inputs, so null arguments pass through to the
    // module. A null presenter throws NullPointerException with the quoted message. This stops the
    // members injector from ever setting VodPlayerActivity's presenter field to null through this
    // factory.
    return Preconditions.checkNotNull(instance.provideVodPlayerPresenter(audioChangeDetector, videoProgressManager, captioningRepository, userConfigRepository, authenticationManager, authenticationWorkflow, authorizationWorkflow, connectionManager, accessibilityManager, navigator, contentManager, externalDisplayChecker, videoAnalyticsTracker, analyticsTracker, playerCreationErrorHandler, ayswManager, heartbeatTracker, nielsenOptOutManager, openMeasurementTracker, concurrencyMonitoringManager, geoStatusRepository, earlyAuthCheck, oneIdSessionDelegate, distributorRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
