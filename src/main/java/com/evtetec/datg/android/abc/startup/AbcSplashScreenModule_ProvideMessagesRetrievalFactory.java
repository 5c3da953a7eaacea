/*
 * Supplies MessagesRetrieval objects to Dagger by reading a locale String, a Startup.Service and a
 * Messages.Repository from their providers and passing them to
 * AbcSplashScreenModule.provideMessagesRetrieval. The constructor and create only store the module
 * and providers, and nothing is resolved until get() is called.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.startup.steps.MessagesRetrieval;
import com.evtetec.datg.android.abc.startup.steps.Startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideMessagesRetrievalFactory implements Factory<MessagesRetrieval> {
  private final AbcSplashScreenModule module;

  private final Provider<String> localeProvider;

  private final Provider<Startup.Service> startupServiceProvider;

  private final Provider<Messages.Repository> messagesRepositoryProvider;

  public AbcSplashScreenModule_ProvideMessagesRetrievalFactory(AbcSplashScreenModule module,
      Provider<String> localeProvider, Provider<Startup.Service> startupServiceProvider,
      Provider<Messages.Repository> messagesRepositoryProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.startupServiceProvider = startupServiceProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  public static AbcSplashScreenModule_ProvideMessagesRetrievalFactory create(
      AbcSplashScreenModule module, Provider<String> localeProvider,
      Provider<Startup.Service> startupServiceProvider,
      Provider<Messages.Repository> messagesRepositoryProvider) {
    return new AbcSplashScreenModule_ProvideMessagesRetrievalFactory(module,
            localeProvider, startupServiceProvider, messagesRepositoryProvider);
  }

  /**
   * Lets callers run the module method with values they already hold, bypassing the providers. A
   * null result from the module makes checkNotNull throw a NullPointerException with the given
   * message, so a non-null MessagesRetrieval is the only possible return value.
   */
  public static MessagesRetrieval provideMessagesRetrieval(AbcSplashScreenModule instance,
      String locale, Startup.Service startupService, Messages.Repository messagesRepository) {
    return Preconditions.checkNotNull(instance.provideMessagesRetrieval(locale, startupService, messagesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessagesRetrieval get() {
    // Calls each provider once, in the module method's parameter order. No result is kept, so
    // every get() runs the module method again.
    return provideMessagesRetrieval(module, localeProvider.get(), startupServiceProvider.get(), messagesRepositoryProvider.get());
  }
}
