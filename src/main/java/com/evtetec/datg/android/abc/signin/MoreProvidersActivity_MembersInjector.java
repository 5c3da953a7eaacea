/*
 * Injects a MoreProvidersActivity in a fixed order. The messages manager and cast manager are set
 * through BaseActivity_MembersInjector's static setters, then the presenter through this class's
 * own injectPresenter. Each injectMembers call resolves all three providers in that order. The
 * constructor and create() only store the providers.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MoreProvidersActivity_MembersInjector implements MembersInjector<MoreProvidersActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<MoreProviders.Presenter> presenterProvider;

  public MoreProvidersActivity_MembersInjector(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<MoreProviders.Presenter> presenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreProvidersActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<MoreProviders.Presenter> presenterProvider) {
    return new MoreProvidersActivity_MembersInjector(messagesManagerProvider, castManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MoreProvidersActivity instance) {
    // Base-class fields are set first, through the base injector, so they are assigned the same
    // way as for any activity that uses that injector.
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.signin.MoreProvidersActivity.presenter")
  public static void injectPresenter(MoreProvidersActivity instance,
      MoreProviders.Presenter presenter) {
    // This is a direct field write, so presenter must be visible within this package. Callers can
    // use this static method on its own to replace the presenter.
    instance.presenter = presenter;
  }
}
