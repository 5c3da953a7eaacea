/*
 * Adapts QuestionAnswerFragmentModule's presenter method into a Factory. get() pulls an
 * AnalyticsTracker from its provider, passes it to the module, and rejects a null result. The
 * static create and provideQuestionAnswerPresenter methods let callers build the factory, or get a
 * presenter from an existing module and tracker without a provider.
 */
package com.evtetec.datg.android.abc.help.questionanswer;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionAnswerFragmentModule_ProvideQuestionAnswerPresenterFactory
    implements Factory<QuestionAnswer.Presenter> {
  private final QuestionAnswerFragmentModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public QuestionAnswerFragmentModule_ProvideQuestionAnswerPresenterFactory(
      QuestionAnswerFragmentModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public QuestionAnswer.Presenter get() {
    // Each get() looks up the tracker and calls the module again; any caching has to come from a
    // scoped provider wrapped around this factory.
    return provideQuestionAnswerPresenter(module, analyticsTrackerProvider.get());
  }

  public static QuestionAnswerFragmentModule_ProvideQuestionAnswerPresenterFactory create(
      QuestionAnswerFragmentModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new QuestionAnswerFragmentModule_ProvideQuestionAnswerPresenterFactory(
        module, analyticsTrackerProvider);
  }

  public static QuestionAnswer.Presenter provideQuestionAnswerPresenter(
      QuestionAnswerFragmentModule instance, AnalyticsTracker analyticsTracker) {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not declared nullable.
    return Preconditions.checkNotNull(
        instance.provideQuestionAnswerPresenter(analyticsTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
