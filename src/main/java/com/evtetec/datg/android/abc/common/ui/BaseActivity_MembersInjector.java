/*
 * Dagger members injector that fills BaseActivity's messagesManager and castManager fields.
 * injectMembers asks each provider for an instance, the messages manager first and then the cast
 * manager, and assigns each one straight to its field. The static inject methods are public, and
 * WebViewActivity's injector reuses them to set the same inherited fields.
 */
package com.evtetec.datg.android.abc.common.ui;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  public BaseActivity_MembersInjector(Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider) {
    return new BaseActivity_MembersInjector(messagesManagerProvider, castManagerProvider);
  }

  /**
   * Each call fetches values from the providers again. Injecting the same activity twice may
   * therefore replace both fields with other instances, depending on how the providers are scoped.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMessagesManager(instance, messagesManagerProvider.get());
    injectCastManager(instance, castManagerProvider.get());
  }

  /**
   * The annotation names the exact field written. Because this class assigns the field directly,
   * the field must not be private.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.common.ui.BaseActivity.messagesManager")
  public static void injectMessagesManager(BaseActivity instance,
      Messages.Manager messagesManager) {
    instance.messagesManager = messagesManager;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.common.ui.BaseActivity.castManager")
  public static void injectCastManager(BaseActivity instance, CastManager castManager) {
    instance.castManager = castManager;
  }
}
