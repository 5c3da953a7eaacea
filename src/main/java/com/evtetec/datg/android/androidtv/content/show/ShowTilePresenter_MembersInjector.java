/*
 * Dependency-injection setters for a ShowTilePresenter. There is one static method per field, each
 * writing the given analytics tracker or navigator into it for the click handling to read.
 */
package com.evtetec.datg.android.androidtv.content.show;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.navigation.Navigator;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ShowTilePresenter that has already been built.
 */
public final class ShowTilePresenter_MembersInjector {
  /**
   * No instances; the class only groups static setters.
   */
  private ShowTilePresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter.analyticsTracker")
  public static void injectAnalyticsTracker(ShowTilePresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter.navigator")
  public static void injectNavigator(ShowTilePresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
