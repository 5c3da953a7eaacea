/*
 * Fills a FeedbackActivity's injectable fields from three providers. The messages manager and cast
 * manager go through BaseActivity_MembersInjector's static setters, and the Feedback.Presenter is
 * assigned straight to the activity's presenter field. Each injectMembers call fetches a new value
 * from each provider.
 */
package com.evtetec.datg.android.abc.help.feedback;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;
  private final Provider<CastManager> castManagerProvider;
  private final Provider<Feedback.Presenter> presenterProvider;

  public FeedbackActivity_MembersInjector(Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<Feedback.Presenter> presenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<Feedback.Presenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(messagesManagerProvider, castManagerProvider, presenterProvider);
  }

  /**
   * Base-class fields are set before the presenter, each provider being read only at this point.
   */
  @Override
  public void injectMembers(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so this field can be set on its own; the presenter is stored as given, null
   * included.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.help.feedback.FeedbackActivity.presenter")
  public static void injectPresenter(FeedbackActivity instance, Feedback.Presenter presenter) {
    instance.presenter = presenter;
  }
}
