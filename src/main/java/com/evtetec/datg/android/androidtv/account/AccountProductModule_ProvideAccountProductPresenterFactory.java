/*
 * Provides the product settings presenter for injection. The constructor and create() only store
 * the module and the eight providers. get() takes one value from each provider, in the module
 * method's parameter order, and passes them to the static provideAccountProductPresenter. That
 * method calls the module and rejects a null result. Nothing is cached, so every get() yields a
 * new presenter.
 */
package com.evtetec.datg.android.androidtv.account;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.notification.Notification;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class AccountProductModule_ProvideAccountProductPresenterFactory implements Factory<Account.Presenter> {
  /**
   * Holds the view and the settings resource; the providers carry only services.
   */
  private final AccountProductModule module;

  /**
   * There is one provider per parameter of the module method, and all eight are read on every
   * get().
   */
  private final Provider<AccountProductService> serviceProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<LocalStation.Repository> localStationRepositoryProvider;

  private final Provider<Notification.Repository> notificationRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  /**
   * Stores the providers without calling them; values are fetched only in get().
   */
  public AccountProductModule_ProvideAccountProductPresenterFactory(AccountProductModule module, Provider<AccountProductService> serviceProvider, Provider<AppBuildConfig> buildConfigProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<LocalStation.Repository> localStationRepositoryProvider, Provider<Notification.Repository> notificationRepositoryProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MessageHandler> messageHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.localStationRepositoryProvider = localStationRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  @Override
  public Account.Presenter get() {
    // Each provider is asked again here, so a provider that creates instances gives each presenter
    // its own.
    return provideAccountProductPresenter(module, serviceProvider.get(), buildConfigProvider.get(), geoStatusRepositoryProvider.get(), localStationRepositoryProvider.get(), notificationRepositoryProvider.get(), errorHandlerProvider.get(), analyticsTrackerProvider.get(), messageHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor, for callers wiring the factory into a graph.
   */
  public static AccountProductModule_ProvideAccountProductPresenterFactory create(AccountProductModule module, Provider<AccountProductService> serviceProvider, Provider<AppBuildConfig> buildConfigProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<LocalStation.Repository> localStationRepositoryProvider, Provider<Notification.Repository> notificationRepositoryProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MessageHandler> messageHandlerProvider) {
    return new AccountProductModule_ProvideAccountProductPresenterFactory(module, serviceProvider, buildConfigProvider, geoStatusRepositoryProvider, localStationRepositoryProvider, notificationRepositoryProvider, errorHandlerProvider, analyticsTrackerProvider, messageHandlerProvider);
  }

  /**
   * Can be called without a factory by passing the services directly. If the module returned null,
   * it throws NullPointerException with the message below instead of letting a null be injected.
   */
  public static Account.Presenter provideAccountProductPresenter(AccountProductModule instance, AccountProductService service, AppBuildConfig buildConfig, GeoStatusRepository geoStatusRepository, LocalStation.Repository localStationRepository, Notification.Repository notificationRepository, ErrorHandler errorHandler, AnalyticsTracker analyticsTracker, MessageHandler messageHandler) {
    return Preconditions.checkNotNull(instance.provideAccountProductPresenter(service, buildConfig, geoStatusRepository, localStationRepository, notificationRepository, errorHandler, analyticsTracker, messageHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
