/*
 * Provides the account presenter for injection. The constructor and create() only store the module
 * and the six providers, and no value is fetched until get(). get() takes a fresh value from each
 * provider and passes them, with the module, to the static provideAccountPresenter. That method
 * calls the module and rejects a null result.
 */
package com.evtetec.datg.android.androidtv.account;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the account presenter through the module, asking each provider again on every get().
 */
public final class AccountModule_ProvideAccountPresenterFactory implements Factory<Account.Presenter> {
  /**
   * Carries the view and layout; the providers supply only services.
   */
  private final AccountModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<ApiProxy> apiProxyProvider;

  private final Provider<OneIdManager> oneIdManagerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AccountModule_ProvideAccountPresenterFactory(AccountModule module,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<ApiProxy> apiProxyProvider,
      Provider<OneIdManager> oneIdManagerProvider, Provider<MessageHandler> messageHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.apiProxyProvider = apiProxyProvider;
    this.oneIdManagerProvider = oneIdManagerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Account.Presenter get() {
    return provideAccountPresenter(module, buildConfigProvider.get(), geoStatusRepositoryProvider.get(), apiProxyProvider.get(), oneIdManagerProvider.get(), messageHandlerProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Does the same as the constructor, for callers that build the factory without using new.
   */
  public static AccountModule_ProvideAccountPresenterFactory create(AccountModule module,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<ApiProxy> apiProxyProvider,
      Provider<OneIdManager> oneIdManagerProvider, Provider<MessageHandler> messageHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountModule_ProvideAccountPresenterFactory(module, buildConfigProvider, geoStatusRepositoryProvider, apiProxyProvider, oneIdManagerProvider, messageHandlerProvider, analyticsTrackerProvider);
  }

  /**
   * Can be called without a factory by passing the module and services directly. A null from the
   * module throws NullPointerException with the message below instead of being injected.
   */
  public static Account.Presenter provideAccountPresenter(AccountModule instance,
      AppBuildConfig buildConfig, GeoStatusRepository geoStatusRepository, ApiProxy apiProxy,
      OneIdManager oneIdManager, MessageHandler messageHandler, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.provideAccountPresenter(buildConfig, geoStatusRepository, apiProxy, oneIdManager, messageHandler, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
