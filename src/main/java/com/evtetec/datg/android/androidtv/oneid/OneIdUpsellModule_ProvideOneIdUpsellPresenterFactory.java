/*
 * Builds the invitation's presenter through the module. Each get() asks for a message handler
 * again, and the static helper refuses a null result.
 */
package com.evtetec.datg.android.androidtv.oneid;

import com.evtetec.datg.android.androidtv.config.MessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory implements Factory<OneIdUpsell.Presenter> {
  private final OneIdUpsellModule module;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * Only stores the module and the provider. Nothing is built yet.
   */
  public OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory(OneIdUpsellModule module, Provider<MessageHandler> messageHandlerProvider) {
    this.module = module;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  @Override
  public OneIdUpsell.Presenter get() {
    // Each call yields a new presenter for the module's view.
    return provideOneIdUpsellPresenter(module, messageHandlerProvider.get());
  }

  public static OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory create(OneIdUpsellModule module, Provider<MessageHandler> messageHandlerProvider) {
    return new OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory(module, messageHandlerProvider);
  }

  public static OneIdUpsell.Presenter provideOneIdUpsellPresenter(OneIdUpsellModule instance, MessageHandler messageHandler) {
    // A null returned from the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideOneIdUpsellPresenter(messageHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
