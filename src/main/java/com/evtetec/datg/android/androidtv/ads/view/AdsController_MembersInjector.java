/*
 * Sets the analyticsTracker field of AdsController. injectMembers takes one tracker from the
 * provider per call and passes it to the static injectAnalyticsTracker. That method assigns the
 * field and can be called directly with a tracker already at hand.
 */
package com.evtetec.datg.android.androidtv.ads.view;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AdsController_MembersInjector implements MembersInjector<AdsController> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AdsController_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<AdsController> create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AdsController_MembersInjector(analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AdsController instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.ads.view.AdsController.analyticsTracker")
  public static void injectAnalyticsTracker(AdsController instance, AnalyticsTracker analyticsTracker) {
    // A direct field write, so the field must stay visible to this class in the same package.
    instance.analyticsTracker = analyticsTracker;
  }
}
