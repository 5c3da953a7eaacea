/*
 * Fills the five injected fields of a PlayerControlsController from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then calls get() on each
 * provider in a fixed order and passes each value to the matching static inject method, which
 * assigns the field directly. The static methods can also be called on their own to set a single
 * field.
 */
package com.evtetec.datg.android.androidtv.videoplayer.controls;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PlayerControlsController_MembersInjector implements MembersInjector<PlayerControlsController> {
  /**
   * A provider is asked for its value only when injectMembers runs, so whether a controller gets a
   * fresh or a shared instance depends on how the binding behind the provider is scoped.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<DistributorProvider> distributorProviderProvider;

  private final Provider<ActionHandler> actionHandlerProvider;

  public PlayerControlsController_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider, Provider<VideoProgressManager> videoProgressManagerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<ActionHandler> actionHandlerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.captionsRepositoryProvider = captionsRepositoryProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.distributorProviderProvider = distributorProviderProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  /**
   * Each call builds a new injector holding the given providers; it does nothing beyond the
   * constructor.
   */
  public static MembersInjector<PlayerControlsController> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider, Provider<VideoProgressManager> videoProgressManagerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<ActionHandler> actionHandlerProvider) {
    return new PlayerControlsController_MembersInjector(analyticsTrackerProvider, captionsRepositoryProvider, videoProgressManagerProvider, distributorProviderProvider, actionHandlerProvider);
  }

  @Override
  public void injectMembers(PlayerControlsController instance) {
    // The fields are set in this order, one get() per injected instance. If a provider throws, the
    // fields after it stay unset.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectCaptionsRepository(instance, captionsRepositoryProvider.get());
    injectVideoProgressManager(instance, videoProgressManagerProvider.get());
    injectDistributorProvider(instance, distributorProviderProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController.analyticsTracker")
  public static void injectAnalyticsTracker(PlayerControlsController instance, AnalyticsTracker analyticsTracker) {
    // The field is assigned directly, so it cannot be private in PlayerControlsController; the
    // annotation above names that field.
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController.captionsRepository")
  public static void injectCaptionsRepository(PlayerControlsController instance, ClosedCaptionsSharedPreferencesRepository captionsRepository) {
    instance.captionsRepository = captionsRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController.videoProgressManager")
  public static void injectVideoProgressManager(PlayerControlsController instance, VideoProgressManager videoProgressManager) {
    instance.videoProgressManager = videoProgressManager;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController.distributorProvider")
  public static void injectDistributorProvider(PlayerControlsController instance, DistributorProvider distributorProvider) {
    instance.distributorProvider = distributorProvider;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController.actionHandler")
  public static void injectActionHandler(PlayerControlsController instance, ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
