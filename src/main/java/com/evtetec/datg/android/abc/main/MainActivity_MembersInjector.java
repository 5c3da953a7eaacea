/*
 * Dagger members injector that fills a MainActivity after it is created. Two fields come from the
 * base activity and are set through its own injector, and the presenter field is set here. Each
 * injectMembers call asks every provider for a value, so whether instances are shared depends on
 * how each provider is bound.
 */
package com.evtetec.datg.android.abc.main;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<Main.Presenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<Main.Presenter> presenterProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<Main.Presenter> presenterProvider) {
    return new MainActivity_MembersInjector(messagesManagerProvider, castManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fields are set first, messages manager then cast manager, and the subclass
    // presenter last.
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.main.MainActivity.presenter")
  public static void injectPresenter(MainActivity instance, Main.Presenter presenter) {
    instance.presenter = presenter;
  }
}
