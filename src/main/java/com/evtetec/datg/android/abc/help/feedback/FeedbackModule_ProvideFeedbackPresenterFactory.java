/*
 * Supplies Feedback.Presenter objects for Dagger by passing a content manager and an analytics
 * tracker to FeedbackModule.provideFeedbackPresenter. The two providers are read only inside
 * get(), and the static wrapper turns a null from the module into an exception.
 */
package com.evtetec.datg.android.abc.help.feedback;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.content.Content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackPresenterFactory implements Factory<Feedback.Presenter> {
  private final FeedbackModule module;
  private final Provider<Content.Manager> contentManagerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FeedbackModule_ProvideFeedbackPresenterFactory(FeedbackModule module,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The module is held as a plain object, so every presenter from this factory comes from the
    // same module instance.
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static FeedbackModule_ProvideFeedbackPresenterFactory create(FeedbackModule module,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FeedbackModule_ProvideFeedbackPresenterFactory(module, contentManagerProvider, analyticsTrackerProvider);
  }

  /**
   * Static so callers with the dependencies in hand can bypass the providers; a null result throws
   * NullPointerException with the quoted message.
   */
  public static Feedback.Presenter provideFeedbackPresenter(FeedbackModule instance,
      Content.Manager contentManager, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.provideFeedbackPresenter(contentManager, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Feedback.Presenter get() {
    // Both providers are queried again on every call and the module method re-runs, so this
    // factory keeps no presenter of its own.
    return provideFeedbackPresenter(module, contentManagerProvider.get(), analyticsTrackerProvider.get());
  }
}
