/*
 * Produces a PlayerCreationErrorHandler from a Context and a Messages.Manager, each fetched from
 * its provider on every get() and passed to ApplicationModule.providePlayerCreationErrorHandler.
 * The static method carries the same call for code that already holds both values. create() and
 * the constructor just store the module and providers, so no handler exists until get() runs, and
 * each get() asks the module again.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlayerCreationErrorHandlerFactory implements Factory<PlayerCreationErrorHandler> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  public ApplicationModule_ProvidePlayerCreationErrorHandlerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Messages.Manager> messagesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.messagesManagerProvider = messagesManagerProvider;
  }

  @Override
  public PlayerCreationErrorHandler get() {
    return providePlayerCreationErrorHandler(module, contextProvider.get(), messagesManagerProvider.get());
  }

  public static ApplicationModule_ProvidePlayerCreationErrorHandlerFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<Messages.Manager> messagesManagerProvider) {
    return new ApplicationModule_ProvidePlayerCreationErrorHandlerFactory(module, contextProvider, messagesManagerProvider);
  }

  /**
   * A null result from the module fails here with NullPointerException and the message below.
   */
  public static PlayerCreationErrorHandler providePlayerCreationErrorHandler(
      ApplicationModule instance, Context context, Messages.Manager messagesManager) {
    return Preconditions.checkNotNull(instance.providePlayerCreationErrorHandler(context, messagesManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
