/*
 * Turns QuestionAnswerModule's provideQuestionAnswerPresenter into a Factory for
 * QuestionAnswer.Presenter. Each get() fetches an AnalyticsTracker, calls the stored module with
 * it, and fails on a null result. It follows the same shape as the fragment-module factory but
 * binds through a different module.
 */
package com.evtetec.datg.android.abc.help.questionanswer;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionAnswerModule_ProvideQuestionAnswerPresenterFactory
    implements Factory<QuestionAnswer.Presenter> {
  private final QuestionAnswerModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public QuestionAnswerModule_ProvideQuestionAnswerPresenterFactory(
      QuestionAnswerModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public QuestionAnswer.Presenter get() {
    // The module is held as given and never replaced, so the same module instance serves every
    // presenter this factory creates.
    return provideQuestionAnswerPresenter(module, analyticsTrackerProvider.get());
  }

  public static QuestionAnswerModule_ProvideQuestionAnswerPresenterFactory create(
      QuestionAnswerModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new QuestionAnswerModule_ProvideQuestionAnswerPresenterFactory(
        module, analyticsTrackerProvider);
  }

  public static QuestionAnswer.Presenter provideQuestionAnswerPresenter(
      QuestionAnswerModule instance, AnalyticsTracker analyticsTracker) {
    // A null presenter from the module raises NullPointerException here, so it never reaches an
    // injection site.
    return Preconditions.checkNotNull(
        instance.provideQuestionAnswerPresenter(analyticsTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
