/*
 * Produces a MarketingPrivacy instance from a params object and an Android Context, both resolved
 * through providers and passed to MarketingPrivacyModule.provideMarketingPrivacy. No result is
 * cached, so each get() resolves both inputs and calls the module again. A null result becomes a
 * NullPointerException.
 */
package com.evtetec.datg.android.androidtv.di.module;

import android.content.Context;

import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketingPrivacyModule_ProvideMarketingPrivacyFactory implements Factory<MarketingPrivacy> {
  private final MarketingPrivacyModule module;

  private final Provider<OneTrustParams> paramsProvider;

  private final Provider<Context> contextProvider;

  public MarketingPrivacyModule_ProvideMarketingPrivacyFactory(MarketingPrivacyModule module,
      Provider<OneTrustParams> paramsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MarketingPrivacy get() {
    // The params are resolved before the Context because arguments are evaluated left to right. An
    // exception from either provider prevents the module call.
    return provideMarketingPrivacy(module, paramsProvider.get(), contextProvider.get());
  }

  public static MarketingPrivacyModule_ProvideMarketingPrivacyFactory create(
      MarketingPrivacyModule module, Provider<OneTrustParams> paramsProvider,
      Provider<Context> contextProvider) {
    return new MarketingPrivacyModule_ProvideMarketingPrivacyFactory(module, paramsProvider, contextProvider);
  }

  /**
   * Callers that already hold concrete values can use this static entry without a factory, and the
   * non-null result is still enforced.
   */
  public static MarketingPrivacy provideMarketingPrivacy(MarketingPrivacyModule instance,
      OneTrustParams params, Context context) {
    return Preconditions.checkNotNull(instance.provideMarketingPrivacy(params, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
