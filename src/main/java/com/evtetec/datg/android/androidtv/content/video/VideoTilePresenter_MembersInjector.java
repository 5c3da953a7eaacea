/*
 * Gives Dagger one static setter for each injected field of a VideoTilePresenter whose object
 * already exists. Each setter writes one field directly and does nothing else: it makes no null
 * check and keeps no state. The setters are independent of each other, so their call order does
 * not matter. Dagger has to run all seven before the presenter reads any of these fields.
 */
package com.evtetec.datg.android.androidtv.content.video;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a VideoTilePresenter that has already been built.
 */
public final class VideoTilePresenter_MembersInjector {
  /**
   * The private constructor makes this a holder of static methods only; it is never instantiated.
   */
  private VideoTilePresenter_MembersInjector() {
  }

  /**
   * The annotation names the exact field that is set here, so Dagger can match this setter to
   * VideoTilePresenter.authenticationManager.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter.authenticationManager")
  public static void injectAuthenticationManager(VideoTilePresenter instance, Authentication.Manager authenticationManager) {
    // The field is assigned directly, so it must stay visible to this package; making it private
    // would stop this line from compiling.
    instance.authenticationManager = authenticationManager;
  }

  /**
   * Sets the distributor provider in the same way; a later call replaces the earlier value.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter.distributorProvider")
  public static void injectDistributorProvider(VideoTilePresenter instance, DistributorProvider distributorProvider) {
    instance.distributorProvider = distributorProvider;
  }

  /**
   * Sets the analytics tracker.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter.analyticsTracker")
  public static void injectAnalyticsTracker(VideoTilePresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Sets the activation router.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter.activationRouter")
  public static void injectActivationRouter(VideoTilePresenter instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }

  /**
   * Sets the video progress manager.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter.videoProgressManager")
  public static void injectVideoProgressManager(VideoTilePresenter instance, VideoProgressManager videoProgressManager) {
    instance.videoProgressManager = videoProgressManager;
  }

  /**
   * Sets the message handler.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter.messageHandler")
  public static void injectMessageHandler(VideoTilePresenter instance, MessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }

  /**
   * Sets the early auth check, the last of the seven injected fields.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter.earlyAuthCheck")
  public static void injectEarlyAuthCheck(VideoTilePresenter instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }
}
