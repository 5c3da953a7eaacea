/*
 * Produces the legal page's Information.Presenter from an AboutModule and providers of a
 * MessageHandler and a GeoStatusRepository. get() resolves both providers on every call and passes
 * them to the static provideAboutPresenter, which calls the module's @Provides method and throws
 * NullPointerException if that returns null. create is a static alias for the constructor. Nothing
 * is cached, so every get() asks the module again.
 */
package com.evtetec.datg.android.androidtv.account.information.about;

import com.evtetec.datg.android.androidtv.account.information.Information;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class AboutModule_ProvideAboutPresenterFactory implements Factory<Information.Presenter> {
  private final AboutModule module;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public AboutModule_ProvideAboutPresenterFactory(AboutModule module, Provider<MessageHandler> messageHandlerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.messageHandlerProvider = messageHandlerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  @Override
  public Information.Presenter get() {
    // The message handler is resolved before the geo repository, and a failure in either stops the
    // build.
    return provideAboutPresenter(module, messageHandlerProvider.get(), geoStatusRepositoryProvider.get());
  }

  public static AboutModule_ProvideAboutPresenterFactory create(AboutModule module, Provider<MessageHandler> messageHandlerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new AboutModule_ProvideAboutPresenterFactory(module, messageHandlerProvider, geoStatusRepositoryProvider);
  }

  public static Information.Presenter provideAboutPresenter(AboutModule instance, MessageHandler messageHandler, GeoStatusRepository geoStatusRepository) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAboutPresenter(messageHandler, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
