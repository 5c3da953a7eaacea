/*
 * Builds ListInteractor objects for Dagger from a content manager and an analytics tracker, each
 * taken from its own Provider.
 */
package com.evtetec.datg.android.abc.home.rows;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.content.Content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListInteractor_Factory implements Factory<ListInteractor> {
  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ListInteractor_Factory(Provider<Content.Manager> contentManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static ListInteractor_Factory create(Provider<Content.Manager> contentManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ListInteractor_Factory(contentManagerProvider, analyticsTrackerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build an interactor without going through the
   * providers.
   */
  public static ListInteractor newInstance(Content.Manager contentManager,
      AnalyticsTracker analyticsTracker) {
    return new ListInteractor(contentManager, analyticsTracker);
  }

  /**
   * Each call asks both providers afresh and constructs a new ListInteractor, so the dependencies
   * are shared only as far as those providers' scoping allows.
   */
  @Override
  public ListInteractor get() {
    return newInstance(contentManagerProvider.get(), analyticsTrackerProvider.get());
  }
}
