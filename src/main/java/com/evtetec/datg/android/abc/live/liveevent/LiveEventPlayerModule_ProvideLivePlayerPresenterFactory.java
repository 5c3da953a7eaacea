/*
 * Supplies EventPlayer.Presenter instances to Dagger for the live-event player. It holds 23
 * dependency providers plus the LiveEventPlayerModule, and on each get() it resolves every
 * provider and hands the results to the module's provideLivePlayerPresenter, which does the real
 * construction. The constructor, create, get and the static provide method all list the
 * dependencies in one fixed order, so adding or removing a dependency means editing all four in
 * step. No instance is cached here, so repeated get() calls rebuild the presenter and re-resolve
 * all 23 providers.
 */
package com.evtetec.datg.android.abc.live.liveevent;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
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
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.AYSWManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveEventPlayerModule_ProvideLivePlayerPresenterFactory implements Factory<EventPlayer.Presenter> {
  /**
   * Module whose provideLivePlayerPresenter builds the presenter; it is held directly, not behind
   * a Provider, and the final field keeps it fixed for the factory's lifetime.
   */
  private final LiveEventPlayerModule module;

  /**
   * Each provider field is only stored at construction and resolved later inside get(), so
   * building this factory creates none of the 23 dependencies; a failing binding shows up only
   * when a presenter is requested.
   */
  private final Provider<AudioChangeDetector> audioChangeDetectorProvider;

  private final Provider<CaptioningRepository> captioningRepositoryProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ExternalDisplayChecker> externalDisplayCheckerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The authentication manager, the two workflow providers and the early-auth check are separate
   * bindings; the factory never combines them and only forwards each instance into its own
   * parameter slot.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<GuideRepository> guideRepositoryProvider;

  private final Provider<AYSWManager> ayswManagerProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

  private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;

  private final Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<AffiliatesManager> affiliatesManagerProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;

  private final Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider;

  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  /**
   * Parameter order is the contract shared with create and the provide method; for example,
   * authenticationWorkflowProvider is the 13th provider, and counting the module it is the 14th
   * argument. Because Provider types are invariant, handing two providers of different element
   * types to each other's slots fails to compile rather than miswiring at run time.
   */
  public LiveEventPlayerModule_ProvideLivePlayerPresenterFactory(
      LiveEventPlayerModule module,
      Provider<AudioChangeDetector> audioChangeDetectorProvider,
      Provider<CaptioningRepository> captioningRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ExternalDisplayChecker> externalDisplayCheckerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GuideRepository> guideRepositoryProvider,
      Provider<AYSWManager> ayswManagerProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<AffiliatesManager> affiliatesManagerProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<NielsenOptOutManager> nielsenOptOutManagerProvider,
      Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    // Assignments only, with no get() calls and no null checks, so a null provider passed in here
    // fails later with a NullPointerException inside get().
    this.module = module;
    this.audioChangeDetectorProvider = audioChangeDetectorProvider;
    this.captioningRepositoryProvider = captioningRepositoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.externalDisplayCheckerProvider = externalDisplayCheckerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.playerCreationErrorHandlerProvider = playerCreationErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.guideRepositoryProvider = guideRepositoryProvider;
    this.ayswManagerProvider = ayswManagerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.authenticationWorkflowProvider = authenticationWorkflowProvider;
    this.authorizationWorkflowProvider = authorizationWorkflowProvider;
    this.heartbeatTrackerProvider = heartbeatTrackerProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.affiliatesManagerProvider = affiliatesManagerProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.nielsenOptOutManagerProvider = nielsenOptOutManagerProvider;
    this.concurrencyMonitoringManagerProvider = concurrencyMonitoringManagerProvider;
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
    this.messagesManagerProvider = messagesManagerProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in declaration order,
   * from audioChangeDetector through distributorRepository. If one throws, the ones after it are
   * never resolved and the module method is never called. Every call resolves all 23 again, since
   * nothing is kept between calls.
   */
  @Override
  public EventPlayer.Presenter get() {  
    return provideLivePlayerPresenter(
        module,
        audioChangeDetectorProvider.get(), 
        captioningRepositoryProvider.get(), 
        userConfigRepositoryProvider.get(), 
        connectionManagerProvider.get(), 
        externalDisplayCheckerProvider.get(), 
        analyticsTrackerProvider.get(), 
        playerCreationErrorHandlerProvider.get(), 
        navigatorProvider.get(), 
        authenticationManagerProvider.get(), 
        guideRepositoryProvider.get(), 
        ayswManagerProvider.get(), 
        contentManagerProvider.get(), 
        authenticationWorkflowProvider.get(), 
        authorizationWorkflowProvider.get(), 
        heartbeatTrackerProvider.get(), 
        earlyAuthCheckProvider.get(), 
        affiliatesManagerProvider.get(), 
        accessibilityManagerProvider.get(), 
        nielsenOptOutManagerProvider.get(), 
        concurrencyMonitoringManagerProvider.get(), 
        oneIdSessionDelegateProvider.get(), 
        messagesManagerProvider.get(), 
        distributorRepositoryProvider.get());
  }

  /**
   * Static entry point that Dagger uses to build the factory; it takes the same 24 arguments as
   * the constructor, in the same order, and adds no logic of its own.
   */
  public static LiveEventPlayerModule_ProvideLivePlayerPresenterFactory create(
      LiveEventPlayerModule module, 
      Provider<AudioChangeDetector> audioChangeDetectorProvider,
      Provider<CaptioningRepository> captioningRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ExternalDisplayChecker> externalDisplayCheckerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PlayerCreationErrorHandler> playerCreationErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GuideRepository> guideRepositoryProvider,
      Provider<AYSWManager> ayswManagerProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<AffiliatesManager> affiliatesManagerProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<NielsenOptOutManager> nielsenOptOutManagerProvider,
      Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    // The arguments pass straight through, so the order here must match the constructor's
    // parameter list exactly.
    return new LiveEventPlayerModule_ProvideLivePlayerPresenterFactory(module, audioChangeDetectorProvider, captioningRepositoryProvider, userConfigRepositoryProvider, connectionManagerProvider, externalDisplayCheckerProvider, analyticsTrackerProvider, playerCreationErrorHandlerProvider, navigatorProvider, authenticationManagerProvider, guideRepositoryProvider, ayswManagerProvider, contentManagerProvider, authenticationWorkflowProvider, authorizationWorkflowProvider, heartbeatTrackerProvider, earlyAuthCheckProvider, affiliatesManagerProvider, accessibilityManagerProvider, nielsenOptOutManagerProvider, concurrencyMonitoringManagerProvider, oneIdSessionDelegateProvider, messagesManagerProvider, distributorRepositoryProvider);
  }

  /**
   * Public and static so a caller that already holds concrete instances can build a presenter
   * without any providers; the arguments go to the module in the same order they arrive here.
   */
  public static EventPlayer.Presenter provideLivePlayerPresenter(
      LiveEventPlayerModule module,
      AudioChangeDetector audioChangeDetector,
      CaptioningRepository captioningRepository,
      UserConfigRepository userConfigRepository,
      ConnectionManager connectionManager,
      ExternalDisplayChecker externalDisplayChecker,
      AnalyticsTracker analyticsTracker,
      PlayerCreationErrorHandler playerCreationErrorHandler,
      Navigator navigator,
      AuthenticationManager authenticationManager,
      GuideRepository guideRepository,
      AYSWManager ayswManager,
      Content.Manager contentManager,
      AuthenticationWorkflow authenticationWorkflow,
      AuthorizationWorkflow authorizationWorkflow,
      HeartbeatTracker heartbeatTracker,
      EarlyAuthCheck earlyAuthCheck,
      AffiliatesManager affiliatesManager,
      AccessibilityManager accessibilityManager,
      NielsenOptOutManager nielsenOptOutManager,
      ConcurrencyMonitoringManager concurrencyMonitoringManager,
      OneIdSessionDelegate oneIdSessionDelegate,
      Messages.Manager messagesManager,
      DistributorRepository distributorRepository) {
    // If the module returns null, checkNotNull throws NullPointerException with the message below,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideLivePlayerPresenter(
            audioChangeDetector,
            captioningRepository,
            userConfigRepository,
            connectionManager,
            externalDisplayChecker,
            analyticsTracker,
            playerCreationErrorHandler,
            navigator,
            authenticationManager,
            guideRepository,
            ayswManager,
            contentManager,
            authenticationWorkflow,
            authorizationWorkflow,
            heartbeatTracker,
            earlyAuthCheck,
            affiliatesManager,
            accessibilityManager,
            nielsenOptOutManager,
            concurrencyMonitoringManager,
            oneIdSessionDelegate,
            messagesManager,
            distributorRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
