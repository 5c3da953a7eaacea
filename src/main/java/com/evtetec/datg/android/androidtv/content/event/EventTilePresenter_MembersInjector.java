/*
 * Writes each dependency of an already built EventTilePresenter straight into its matching field,
 * with one static method per field. Each method's @InjectedFieldSignature names the exact field it
 * sets. The setters share no state and may run in any order, but each must run before the
 * presenter reads that field.
 */
package com.evtetec.datg.android.androidtv.content.event;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a EventTilePresenter that has already been built.
 */
public final class EventTilePresenter_MembersInjector {
  /**
   * Private, so no instance can be made from outside; every member is static.
   */
  private EventTilePresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.event.EventTilePresenter.analyticsTracker")
  public static void injectAnalyticsTracker(EventTilePresenter instance, AnalyticsTracker analyticsTracker) {
    // No check is made here: whatever is passed, null included, is stored as is and is what the
    // presenter later reads.
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.event.EventTilePresenter.apiProxy")
  public static void injectApiProxy(EventTilePresenter instance, ApiProxy apiProxy) {
    instance.apiProxy = apiProxy;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.event.EventTilePresenter.channelRepository")
  public static void injectChannelRepository(EventTilePresenter instance, ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.event.EventTilePresenter.earlyAuthCheck")
  public static void injectEarlyAuthCheck(EventTilePresenter instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.event.EventTilePresenter.activationRouter")
  public static void injectActivationRouter(EventTilePresenter instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }
}
