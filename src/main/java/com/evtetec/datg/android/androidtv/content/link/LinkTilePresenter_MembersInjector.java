/*
 * Writes dependencies straight into the fields of a LinkTilePresenter after it is constructed,
 * with one static method per field. Each method is a bare field assignment, so the target fields
 * must be reachable from this package, and nothing here checks for null or for a second call.
 */
package com.evtetec.datg.android.androidtv.content.link;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.navigation.Navigator;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a LinkTilePresenter that has already been built.
 */
public final class LinkTilePresenter_MembersInjector {
  /**
   * Holds only static methods and is never instantiated.
   */
  private LinkTilePresenter_MembersInjector() {
  }

  /**
   * The annotation string names the target field, so it must keep matching the field's declared
   * name in LinkTilePresenter.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter.analyticsTracker")
  public static void injectAnalyticsTracker(LinkTilePresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter.deeplinkHandler")
  public static void injectDeeplinkHandler(LinkTilePresenter instance, DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter.navigator")
  public static void injectNavigator(LinkTilePresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
