package com.evtetec.datg.android.abc.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.p;

import javax.inject.Provider;

/**
 * Binds p<String>, not AdvertiserIdProvider. The value comes from
 * AnalyticsModule.provideAdvertiserIdProvider, given the Context.
 */
public final class AnalyticsModule_ProvideAdvertiserIdProviderFactory implements Factory<p<String>> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAdvertiserIdProviderFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls the module again on every get(). A null result throws instead of being injected.
   */
  @Override
  public p<String> get() {
    return Preconditions.checkNotNull(
        module.provideAdvertiserIdProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideAdvertiserIdProviderFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideAdvertiserIdProviderFactory(module, contextProvider);
  }

  public static p<String> provideAdvertiserIdProvider(AnalyticsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAdvertiserIdProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
