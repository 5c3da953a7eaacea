/*
 * Builds the live player presenter for dependency injection: get pulls one object from each of
 * twenty-five providers and passes them, in a fixed order, to
 * LivePlayerModule.provideLivePlayerPresenter. The constructor and create only store the module
 * and the providers, so no dependency is touched until the first get. Each get queries every
 * provider again and passes the module's result through Preconditions.checkNotNull, so a null from
 * the module becomes an immediate NullPointerException instead of a null presenter. Whether
 * repeated get calls yield the same objects is decided by the providers and the module, not here.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector;
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler;
import com.evtetec.datg.android.abc.live.guide.GuideRepository;
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.AYSWManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the single method through which the injection graph
 * obtains a LivePlayer.Presenter from this class.
 */
public final class LivePlayerModule_ProvideLivePlayerPresenterFactory implements Factory<LivePlayer.Presenter> {
  /**
   * The module that holds the construction logic; every get call invokes
   * provideLivePlayerPresenter on this same stored instance.
   */
  private final LivePlayerModule module;

  /**
   * The provider fields follow the same order as the parameters of the constructor, create and
   * provideLivePlayerPresenter. Keeping all four lists aligned makes an added dependency easy to
   * check. Because all twenty-five types are distinct, a misplaced argument fails to compile.
   */
  private final Provider<AffiliatesManager> affiliatesManagerProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<CaptioningRepository> captioningRepositoryProvider;

  private final Provider<AudioChangeDetector> audioChangeDetectorProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  /**
   * ConnectionManager, AccessibilityManager and ExternalDisplayChecker each come from a separate
   * provider, and every get resolves all three, whatever the presenter later does with them.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<ExternalDisplayChecker> externalDisplayCheckerProvider;

  /**
   * AnalyticsTracker and AnalyticsWatch are different types with their own providers, so each must
   * be supplied separately when the factory is created.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AnalyticsWatch> analyticsWatchProvider;

  private final Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * AuthenticationManager, AuthenticationWorkflow and AuthorizationWorkflow are three distinct
   * types, each supplied by its own provider argument.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

  private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;

  private final Provider<GuideRepository> guideRepositoryProvider;

  /**
   * Supplies the AYSWManager passed as the ayswManager argument.
   */
  private final Provider<AYSWManager> ayswManagerProvider;

  private final Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private final Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  /**
   * EarlyAuthCheck is also taken by the live screen presenter factory; this factory reads it from
   * its own provider field, so whether both presenters share one instance is up to the provider
   * behind it.
   */
  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider;

  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  /**
   * Stores the module and the twenty-five providers without calling or null-checking them; a null
   * provider is only found when get dereferences it.
   */
  public LivePlayerModule_ProvideLivePlayerPresenterFactory(LivePlayerModule module,
      Provider<AffiliatesManager> affiliatesManagerProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<CaptioningRepository> captioningRepositoryProvider,
      Provider<AudioChangeDetector> audioChangeDetectorProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ExternalDisplayChecker> externalDisplayCheckerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsWatch> analyticsWatchProvider,
      Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<GuideRepository> guideRepositoryProvider,
      Provider<AYSWManager> ayswManagerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<NielsenOptOutManager> nielsenOptOutManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    // Nothing is called during assignment, so the order of these lines has no effect; only the
    // argument order in get decides when each provider runs.
    this.module = module;
    this.affiliatesManagerProvider = affiliatesManagerProvider;
    this.messagesManagerProvider = messagesManagerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.captioningRepositoryProvider = captioningRepositoryProvider;
    this.audioChangeDetectorProvider = audioChangeDetectorProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.externalDisplayCheckerProvider = externalDisplayCheckerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.analyticsWatchProvider = analyticsWatchProvider;
    this.playerCreationErrorHandlerProvider = playerCreationErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authenticationWorkflowProvider = authenticationWorkflowProvider;
    this.authorizationWorkflowProvider = authorizationWorkflowProvider;
    this.guideRepositoryProvider = guideRepositoryProvider;
    this.ayswManagerProvider = ayswManagerProvider;
    this.heartbeatTrackerProvider = heartbeatTrackerProvider;
    this.nielsenOptOutManagerProvider = nielsenOptOutManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.concurrencyMonitoringManagerProvider = concurrencyMonitoringManagerProvider;
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
  }

  @Override
  public LivePlayer.Presenter get() {
    // Arguments are evaluated left to right, so the providers are queried from
    // affiliatesManagerProvider through distributorRepositoryProvider in this order. If one
    // throws, the later ones are never asked and no presenter is built. Every call repeats all
    // twenty-five lookups, so any provider that creates new objects yields a fresh set for each
    // presenter.
    return provideLivePlayerPresenter(module, affiliatesManagerProvider.get(), messagesManagerProvider.get(), contentManagerProvider.get(), captioningRepositoryProvider.get(), audioChangeDetectorProvider.get(), userConfigRepositoryProvider.get(), connectionManagerProvider.get(), accessibilityManagerProvider.get(), externalDisplayCheckerProvider.get(), analyticsTrackerProvider.get(), analyticsWatchProvider.get(), playerCreationErrorHandlerProvider.get(), navigatorProvider.get(), authenticationManagerProvider.get(), authenticationWorkflowProvider.get(), authorizationWorkflowProvider.get(), guideRepositoryProvider.get(), ayswManagerProvider.get(), heartbeatTrackerProvider.get(), nielsenOptOutManagerProvider.get(), geoStatusRepositoryProvider.get(), earlyAuthCheckProvider.get(), concurrencyMonitoringManagerProvider.get(), oneIdSessionDelegateProvider.get(), distributorRepositoryProvider.get());
  }

  /**
   * Static factory equivalent to the constructor; each call returns a new, separate factory that
   * holds the same provider references it was given.
   */
  public static LivePlayerModule_ProvideLivePlayerPresenterFactory create(LivePlayerModule module,
      Provider<AffiliatesManager> affiliatesManagerProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<CaptioningRepository> captioningRepositoryProvider,
      Provider<AudioChangeDetector> audioChangeDetectorProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ExternalDisplayChecker> externalDisplayCheckerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsWatch> analyticsWatchProvider,
      Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<GuideRepository> guideRepositoryProvider,
      Provider<AYSWManager> ayswManagerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<NielsenOptOutManager> nielsenOptOutManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    return new LivePlayerModule_ProvideLivePlayerPresenterFactory(module, affiliatesManagerProvider, messagesManagerProvider, contentManagerProvider, captioningRepositoryProvider, audioChangeDetectorProvider, userConfigRepositoryProvider, connectionManagerProvider, accessibilityManagerProvider, externalDisplayCheckerProvider, analyticsTrackerProvider, analyticsWatchProvider, playerCreationErrorHandlerProvider, navigatorProvider, authenticationManagerProvider, authenticationWorkflowProvider, authorizationWorkflowProvider, guideRepositoryProvider, ayswManagerProvider, heartbeatTrackerProvider, nielsenOptOutManagerProvider, geoStatusRepositoryProvider, earlyAuthCheckProvider, concurrencyMonitoringManagerProvider, oneIdSessionDelegateProvider, distributorRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a presenter can be built without Provider
   * wrappers; get goes through here too, so both paths share the null check below.
   */
  public static LivePlayer.Presenter provideLivePlayerPresenter(LivePlayerModule instance,
      AffiliatesManager affiliatesManager, Messages.Manager messagesManager,
      Content.Manager contentManager, CaptioningRepository captioningRepository,
      AudioChangeDetector audioChangeDetector, UserConfigRepository userConfigRepository,
      ConnectionManager connectionManager, AccessibilityManager accessibilityManager,
      ExternalDisplayChecker externalDisplayChecker, AnalyticsTracker analyticsTracker,
      AnalyticsWatch analyticsWatch, PlayerCreationErrorHandler playerCreationErrorHandler,
      Navigator navigator, AuthenticationManager authenticationManager,
      AuthenticationWorkflow authenticationWorkflow, AuthorizationWorkflow authorizationWorkflow,
      GuideRepository guideRepository, AYSWManager ayswManager, HeartbeatTracker heartbeatTracker,
      NielsenOptOutManager nielsenOptOutManager, GeoStatusRepository geoStatusRepository,
      EarlyAuthCheck earlyAuthCheck, ConcurrencyMonitoringManager concurrencyMonitoringManager,
      OneIdSessionDelegate oneIdSessionDelegate, DistributorRepository distributorRepository) {
    // checkNotNull returns the module's result unchanged when it is non-null and otherwise throws
    // a NullPointerException with this message, so the module method must never return null for
    // this binding.
    return Preconditions.checkNotNull(instance.provideLivePlayerPresenter(affiliatesManager, messagesManager, contentManager, captioningRepository, audioChangeDetector, userConfigRepository, connectionManager, accessibilityManager, externalDisplayChecker, analyticsTracker, analyticsWatch, playerCreationErrorHandler, navigator, authenticationManager, authenticationWorkflow, authorizationWorkflow, guideRepository, ayswManager, heartbeatTracker, nielsenOptOutManager, geoStatusRepository, earlyAuthCheck, concurrencyMonitoringManager, oneIdSessionDelegate, distributorRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
