/*
 * Sets the presenter's three injected fields from providers. injectMembers takes one value from
 * each provider on every call, in the order tracker, end card service, auth check. It assigns them
 * through the static methods, which can also set a single field alone.
 */
package com.evtetec.datg.android.androidtv.endcard;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EndCardPresenter_MembersInjector implements MembersInjector<EndCardPresenter> {
  /**
   * Providers are held unresolved, so each injection asks them again.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<EndCardService> endCardServiceProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  public EndCardPresenter_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<EndCardService> endCardServiceProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.endCardServiceProvider = endCardServiceProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  /**
   * create only wraps the providers; nothing is read from them until injectMembers runs.
   */
  public static MembersInjector<EndCardPresenter> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<EndCardService> endCardServiceProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new EndCardPresenter_MembersInjector(analyticsTrackerProvider, endCardServiceProvider, earlyAuthCheckProvider);
  }

  @Override
  public void injectMembers(EndCardPresenter instance) {
    // Each call takes fresh values from the providers, so injecting twice can assign different
    // objects if they are unscoped.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEndCardService(instance, endCardServiceProvider.get());
    injectEarlyAuthCheck(instance, earlyAuthCheckProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.endcard.EndCardPresenter.analyticsTracker")
  public static void injectAnalyticsTracker(EndCardPresenter instance, AnalyticsTracker analyticsTracker) {
    // This direct write from Java works because a lateinit property's backing field has the same
    // public visibility as its setter.
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.endcard.EndCardPresenter.endCardService")
  public static void injectEndCardService(EndCardPresenter instance, EndCardService endCardService) {
    instance.endCardService = endCardService;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.endcard.EndCardPresenter.earlyAuthCheck")
  public static void injectEarlyAuthCheck(EndCardPresenter instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }
}
