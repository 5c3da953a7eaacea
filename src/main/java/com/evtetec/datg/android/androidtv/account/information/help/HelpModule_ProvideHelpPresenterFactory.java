/*
 * Produces the help page's Information.Presenter from a HelpModule and providers of a
 * MessageHandler and a GeoStatusRepository. Each get() resolves both providers again and sends
 * them through the static provideHelpPresenter, which calls the module and turns a null result
 * into a NullPointerException. create only wraps the constructor, and nothing is cached, so each
 * get() yields a new HelpPresenter.
 */
package com.evtetec.datg.android.androidtv.account.information.help;

import com.evtetec.datg.android.androidtv.account.information.Information;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class HelpModule_ProvideHelpPresenterFactory implements Factory<Information.Presenter> {
  private final HelpModule module;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public HelpModule_ProvideHelpPresenterFactory(HelpModule module, Provider<MessageHandler> messageHandlerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.messageHandlerProvider = messageHandlerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  @Override
  public Information.Presenter get() {
    // Both providers are read on every call, in parameter order. If either throws, the presenter
    // is not built.
    return provideHelpPresenter(module, messageHandlerProvider.get(), geoStatusRepositoryProvider.get());
  }

  public static HelpModule_ProvideHelpPresenterFactory create(HelpModule module, Provider<MessageHandler> messageHandlerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new HelpModule_ProvideHelpPresenterFactory(module, messageHandlerProvider, geoStatusRepositoryProvider);
  }

  public static Information.Presenter provideHelpPresenter(HelpModule instance, MessageHandler messageHandler, GeoStatusRepository geoStatusRepository) {
    // This is static so a caller with resolved dependencies can build the presenter directly. The
    // null check guards the module's declared non-null return.
    return Preconditions.checkNotNull(instance.provideHelpPresenter(messageHandler, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
