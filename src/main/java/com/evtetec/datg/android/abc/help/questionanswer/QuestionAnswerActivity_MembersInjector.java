/*
 * Fills the injectable fields of a QuestionAnswerActivity from three providers. The messages
 * manager and cast manager are written through the base-activity injector's static setters, and
 * then the presenter is written straight into the activity's presenter field. Each provider is
 * asked for a value on every injectMembers call, so whether that value is new or shared depends on
 * whoever supplies the providers.
 */
package com.evtetec.datg.android.abc.help.questionanswer;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QuestionAnswerActivity_MembersInjector
    implements MembersInjector<QuestionAnswerActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<QuestionAnswer.Presenter> presenterProvider;

  public QuestionAnswerActivity_MembersInjector(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<QuestionAnswer.Presenter> presenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionAnswerActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<QuestionAnswer.Presenter> presenterProvider) {
    return new QuestionAnswerActivity_MembersInjector(
        messagesManagerProvider, castManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QuestionAnswerActivity instance) {
    // The inherited fields are set first, through BaseActivity_MembersInjector, so the base-class
    // members are filled before the activity's own presenter.
    BaseActivity_MembersInjector.injectMessagesManager(
        instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(
        instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature(
      "com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerActivity.presenter")
  public static void injectPresenter(
      QuestionAnswerActivity instance, QuestionAnswer.Presenter presenter) {
    // Assigns the field directly, so presenter must be non-private and visible within this
    // package; a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
