/*
 * Sets a QuestionAnswerFragment's presenter field from a Provider. injectMembers asks the provider
 * for one presenter per call and hands it to the static injectPresenter, which assigns it
 * directly.
 */
package com.evtetec.datg.android.abc.help.questionanswer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QuestionAnswerFragment_MembersInjector
    implements MembersInjector<QuestionAnswerFragment> {
  private final Provider<QuestionAnswer.Presenter> presenterProvider;

  public QuestionAnswerFragment_MembersInjector(
      Provider<QuestionAnswer.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionAnswerFragment> create(
      Provider<QuestionAnswer.Presenter> presenterProvider) {
    return new QuestionAnswerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionAnswerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature(
      "com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragment.presenter")
  public static void injectPresenter(
      QuestionAnswerFragment instance, QuestionAnswer.Presenter presenter) {
    // Direct field assignment requires presenter to be non-private and accessible from this
    // package.
    instance.presenter = presenter;
  }
}
