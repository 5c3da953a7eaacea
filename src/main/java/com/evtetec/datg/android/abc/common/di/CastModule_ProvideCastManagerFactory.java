/*
 * Builds a CastManager by handing fourteen dependencies to CastModule.provideCastManager. The
 * constructor and create() only store the module and the dependency providers; nothing is resolved
 * until get(), which calls each provider once, in declaration order, and passes the results to the
 * static provideCastManager. That static method asks the module to build the manager and rejects a
 * null result. The factory keeps no CastManager, so each get() resolves every provider again and
 * returns whatever the module builds from those values.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.chromecast.Cast;
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.chromecast.controller.CastVideoProgressManager;
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CastModule_ProvideCastManagerFactory implements Factory<CastManager> {
  private final CastModule module;

  private final Provider<Context> contextProvider;

  /**
   * The only String dependency; its type cannot tell a receiver id apart from the other String
   * bindings in this package, so the caller must pass the provider meant for the fallback receiver
   * id.
   */
  private final Provider<String> fallbackCastReceiverIdProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

  private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  /**
   * Kept apart from videoProgressManagerProvider; both are resolved and handed to the module on
   * every get().
   */
  private final Provider<CastVideoProgressManager> castVideoProgressManagerProvider;

  private final Provider<CaptioningRepository> captioningRepositoryProvider;

  private final Provider<CastListeningSubject> castListeningSubjectProvider;

  /**
   * Holds a Provider of Cast.LiveLoader; the value it yields reaches the module as the
   * castLiveLoadingManager argument.
   */
  private final Provider<Cast.LiveLoader> castLiveLoadingManagerProvider;

  private final Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;

  private final Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  /**
   * The module and all fourteen providers are stored without null checks; a null provider surfaces
   * only as a NullPointerException when get() calls it.
   */
  public CastModule_ProvideCastManagerFactory(CastModule module,
      Provider<Context> contextProvider, Provider<String> fallbackCastReceiverIdProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<CastVideoProgressManager> castVideoProgressManagerProvider,
      Provider<CaptioningRepository> captioningRepositoryProvider,
      Provider<CastListeningSubject> castListeningSubjectProvider,
      Provider<Cast.LiveLoader> castLiveLoadingManagerProvider,
      Provider<NielsenOptOutManager> nielsenOptOutManagerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    // All fields are final and set once here, so a factory's dependencies cannot change after
    // construction.
    this.module = module;
    this.contextProvider = contextProvider;
    this.fallbackCastReceiverIdProvider = fallbackCastReceiverIdProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authenticationWorkflowProvider = authenticationWorkflowProvider;
    this.authorizationWorkflowProvider = authorizationWorkflowProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.castVideoProgressManagerProvider = castVideoProgressManagerProvider;
    this.captioningRepositoryProvider = captioningRepositoryProvider;
    this.castListeningSubjectProvider = castListeningSubjectProvider;
    this.castLiveLoadingManagerProvider = castLiveLoadingManagerProvider;
    this.nielsenOptOutManagerProvider = nielsenOptOutManagerProvider;
    this.heartbeatTrackerProvider = heartbeatTrackerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  @Override
  public CastManager get() {
    // Resolves every provider on each call, in argument order, whether or not the module uses the
    // value; an exception from any provider stops the call before the module is reached.
    return provideCastManager(module, contextProvider.get(), fallbackCastReceiverIdProvider.get(), authenticationManagerProvider.get(), authenticationWorkflowProvider.get(), authorizationWorkflowProvider.get(), userConfigRepositoryProvider.get(), videoProgressManagerProvider.get(), castVideoProgressManagerProvider.get(), captioningRepositoryProvider.get(), castListeningSubjectProvider.get(), castLiveLoadingManagerProvider.get(), nielsenOptOutManagerProvider.get(), heartbeatTrackerProvider.get(), geoStatusRepositoryProvider.get());
  }

  /**
   * Builds a new factory per call with the constructor's arguments in the same order; it adds no
   * checks or caching.
   */
  public static CastModule_ProvideCastManagerFactory create(CastModule module,
      Provider<Context> contextProvider, Provider<String> fallbackCastReceiverIdProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<CastVideoProgressManager> castVideoProgressManagerProvider,
      Provider<CaptioningRepository> captioningRepositoryProvider,
      Provider<CastListeningSubject> castListeningSubjectProvider,
      Provider<Cast.LiveLoader> castLiveLoadingManagerProvider,
      Provider<NielsenOptOutManager> nielsenOptOutManagerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new CastModule_ProvideCastManagerFactory(module, contextProvider, fallbackCastReceiverIdProvider, authenticationManagerProvider, authenticationWorkflowProvider, authorizationWorkflowProvider, userConfigRepositoryProvider, videoProgressManagerProvider, castVideoProgressManagerProvider, captioningRepositoryProvider, castListeningSubjectProvider, castLiveLoadingManagerProvider, nielsenOptOutManagerProvider, heartbeatTrackerProvider, geoStatusRepositoryProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand; it takes the
   * resolved values in the same order get() passes them.
   */
  public static CastManager provideCastManager(CastModule instance, Context context,
      String fallbackCastReceiverId, AuthenticationManager authenticationManager,
      AuthenticationWorkflow authenticationWorkflow,
      AuthorizationWorkflow authorizationWorkflow, UserConfigRepository userConfigRepository,
      VideoProgressManager videoProgressManager,
      CastVideoProgressManager castVideoProgressManager,
      CaptioningRepository captioningRepository, CastListeningSubject castListeningSubject,
      Cast.LiveLoader castLiveLoadingManager, NielsenOptOutManager nielsenOptOutManager,
      HeartbeatTracker heartbeatTracker, GeoStatusRepository geoStatusRepository) {
    // A null from the module throws NullPointerException with this message, so an injected
    // CastManager is never null.
    return Preconditions.checkNotNull(instance.provideCastManager(context, fallbackCastReceiverId, authenticationManager, authenticationWorkflow, authorizationWorkflow, userConfigRepository, videoProgressManager, castVideoProgressManager, captioningRepository, castListeningSubject, castLiveLoadingManager, nielsenOptOutManager, heartbeatTracker, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
