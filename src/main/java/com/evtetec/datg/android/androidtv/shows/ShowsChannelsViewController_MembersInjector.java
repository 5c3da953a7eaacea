/*
 * Static setters that write the two injected fields of ShowsChannelsViewController, each annotated
 * with the field it writes.
 */
package com.evtetec.datg.android.androidtv.shows;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.config.MessageHandler;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ShowsChannelsViewController that has already been built.
 */
public final class ShowsChannelsViewController_MembersInjector {
  /**
   * Private constructor, so only the static setters can be reached.
   */
  private ShowsChannelsViewController_MembersInjector() {
  }

  /**
   * Writes the field directly, with no null check.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.shows.ShowsChannelsViewController.analyticsTracker")
  public static void injectAnalyticsTracker(ShowsChannelsViewController instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.shows.ShowsChannelsViewController.messageHandler")
  public static void injectMessageHandler(ShowsChannelsViewController instance, MessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }
}
