/*
 * Static setters that fill the four @Inject fields of an already-built ShowsGridViewController.
 * Each writes its argument directly into the matching lateinit property. A property left unset
 * throws when first read, as Kotlin does for any uninitialized lateinit property.
 */
package com.evtetec.datg.android.androidtv.shows;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.home.service.ShowService;
import com.evtetec.datg.milano.auth.Authentication;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ShowsGridViewController that has already been built.
 */
public final class ShowsGridViewController_MembersInjector {
  /**
   * Never instantiated; only the static setters are used.
   */
  private ShowsGridViewController_MembersInjector() {
  }

  /**
   * The signature string names the exact property each setter fills, one setter per injected
   * field.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.shows.ShowsGridViewController.showService")
  public static void injectShowService(ShowsGridViewController instance, ShowService showService) {
    instance.showService = showService;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.shows.ShowsGridViewController.analyticsTracker")
  public static void injectAnalyticsTracker(ShowsGridViewController instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.shows.ShowsGridViewController.authenticationManager")
  public static void injectAuthenticationManager(ShowsGridViewController instance, Authentication.Manager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.shows.ShowsGridViewController.earlyAuthCheck")
  public static void injectEarlyAuthCheck(ShowsGridViewController instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }
}
