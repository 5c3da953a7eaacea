package com.evtetec.datg.android.androidtv.content.freetext;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a FreeTextPresenter that has already been built.
 */
public final class FreeTextPresenter_MembersInjector {
  private FreeTextPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter.analyticsTracker")
  public static void injectAnalyticsTracker(FreeTextPresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
