/*
 * Builds ShowsVerticalGridPresenter for the dependency graph. The factory holds the
 * AnalyticsTracker provider, and get asks that provider again on each call before passing its
 * value to newInstance.
 */
package com.evtetec.datg.android.androidtv.shows;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ShowsVerticalGridPresenter through its injected constructor.
 */
public final class ShowsVerticalGridPresenter_Factory implements Factory<ShowsVerticalGridPresenter> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ShowsVerticalGridPresenter_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ShowsVerticalGridPresenter get() {
    // Each call makes a new presenter; this factory caches nothing.
    return newInstance(analyticsTrackerProvider.get());
  }

  /**
   * Static form of the constructor, taking the same provider.
   */
  public static ShowsVerticalGridPresenter_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ShowsVerticalGridPresenter_Factory(analyticsTrackerProvider);
  }

  public static ShowsVerticalGridPresenter newInstance(AnalyticsTracker analyticsTracker) {
    return new ShowsVerticalGridPresenter(analyticsTracker);
  }
}
