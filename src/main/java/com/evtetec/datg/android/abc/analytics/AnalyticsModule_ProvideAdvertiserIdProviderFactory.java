/*
 * Supplies an Observable<String> for the advertiser id by calling the analytics module with a
 * Context fetched from its provider.
 */
package com.evtetec.datg.android.abc.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Binds Observable<String>, not AdvertiserIdProvider. The value comes from
 * AnalyticsModule.provideAdvertiserIdProvider, given the Context.
 */
public final class AnalyticsModule_ProvideAdvertiserIdProviderFactory implements Factory<Observable<String>> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAdvertiserIdProviderFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched anew and the module is invoked again on every call, so two calls may
   * return different Observable instances unless the binding is scoped. A null return throws
   * NullPointerException.
   */
  @Override
  public Observable<String> get() {
    return Preconditions.checkNotNull(
        module.provideAdvertiserIdProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideAdvertiserIdProviderFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideAdvertiserIdProviderFactory(module, contextProvider);
  }

  /**
   * Variant for a caller that already holds the Context; the same null rule applies.
   */
  public static Observable<String> provideAdvertiserIdProvider(AnalyticsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAdvertiserIdProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
