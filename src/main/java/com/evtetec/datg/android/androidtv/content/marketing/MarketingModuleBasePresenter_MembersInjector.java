/*
 * Writes a navigator and an analytics tracker into a MarketingModuleBasePresenter that has already
 * been built, by direct field assignment. The fields are set only when these methods run, so
 * presenter code that reads them must run after injection.
 */
package com.evtetec.datg.android.androidtv.content.marketing;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.navigation.Navigator;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a MarketingModuleBasePresenter that has already been built.
 */
public final class MarketingModuleBasePresenter_MembersInjector {
  private MarketingModuleBasePresenter_MembersInjector() {
  }

  /**
   * Overwrites any earlier value, and a null argument is stored as it is.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.marketing.MarketingModuleBasePresenter.navigator")
  public static void injectNavigator(MarketingModuleBasePresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.marketing.MarketingModuleBasePresenter.analyticsTracker")
  public static void injectAnalyticsTracker(MarketingModuleBasePresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
