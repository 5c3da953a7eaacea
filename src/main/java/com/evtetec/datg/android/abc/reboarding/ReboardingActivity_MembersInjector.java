/*
 * Injects a ReboardingActivity with three dependencies. injectMembers first sets the messages
 * manager and cast manager through BaseActivity_MembersInjector's static methods, then sets the
 * activity's own reboarding presenter. Each provider is asked once per injection, and only the
 * providers are stored between calls.
 */
package com.evtetec.datg.android.abc.reboarding;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReboardingActivity_MembersInjector implements MembersInjector<ReboardingActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<Reboarding.Presenter> reboardingPresenterProvider;

  public ReboardingActivity_MembersInjector(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<Reboarding.Presenter> reboardingPresenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.reboardingPresenterProvider = reboardingPresenterProvider;
  }

  public static MembersInjector<ReboardingActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<Reboarding.Presenter> reboardingPresenterProvider) {
    return new ReboardingActivity_MembersInjector(
        messagesManagerProvider, castManagerProvider, reboardingPresenterProvider);
  }

  @Override
  public void injectMembers(ReboardingActivity instance) {
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectReboardingPresenter(instance, reboardingPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.reboarding.ReboardingActivity.reboardingPresenter")
  public static void injectReboardingPresenter(ReboardingActivity instance, Reboarding.Presenter reboardingPresenter) {
    instance.reboardingPresenter = reboardingPresenter;
  }
}
