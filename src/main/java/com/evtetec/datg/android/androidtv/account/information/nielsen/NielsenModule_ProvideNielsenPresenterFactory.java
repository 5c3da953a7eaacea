/*
 * Produces the Nielsen page's Information.Presenter from a NielsenModule and providers of a
 * MessageHandler and a NielsenManager. Each get() resolves both providers afresh and passes them
 * to the static provideNielsenPresenter, which calls the module and throws NullPointerException on
 * a null result. create is a static alias for the constructor. No instance is kept, so each get()
 * gives a new NielsenPresenter.
 */
package com.evtetec.datg.android.androidtv.account.information.nielsen;

import com.evtetec.datg.android.androidtv.account.information.Information;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.config.MessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class NielsenModule_ProvideNielsenPresenterFactory implements Factory<Information.Presenter> {
  private final NielsenModule module;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<NielsenManager> nielsenManagerProvider;

  public NielsenModule_ProvideNielsenPresenterFactory(NielsenModule module, Provider<MessageHandler> messageHandlerProvider, Provider<NielsenManager> nielsenManagerProvider) {
    this.module = module;
    this.messageHandlerProvider = messageHandlerProvider;
    this.nielsenManagerProvider = nielsenManagerProvider;
  }

  @Override
  public Information.Presenter get() {
    // The message handler is resolved first, then the Nielsen manager. An exception from either
    // ends the call without a presenter.
    return provideNielsenPresenter(module, messageHandlerProvider.get(), nielsenManagerProvider.get());
  }

  public static NielsenModule_ProvideNielsenPresenterFactory create(NielsenModule module, Provider<MessageHandler> messageHandlerProvider, Provider<NielsenManager> nielsenManagerProvider) {
    return new NielsenModule_ProvideNielsenPresenterFactory(module, messageHandlerProvider, nielsenManagerProvider);
  }

  public static Information.Presenter provideNielsenPresenter(NielsenModule instance, MessageHandler messageHandler, NielsenManager nielsenManager) {
    // This is static so the presenter can be built from dependencies already in hand. The null
    // check enforces the module's non-null return type.
    return Preconditions.checkNotNull(instance.provideNielsenPresenter(messageHandler, nielsenManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
