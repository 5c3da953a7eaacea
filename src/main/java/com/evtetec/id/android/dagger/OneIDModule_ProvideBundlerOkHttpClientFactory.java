/*
 * Supplies an OkHttpClient for the bundler by asking the context provider for a Context and
 * passing it to OneIDModule's provideBundlerOkHttpClient. Each get resolves the context and calls
 * the module again; this class keeps no client of its own.
 */
package com.evtetec.id.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneIDModule_ProvideBundlerOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OneIDModule module;

  private final Provider<Context> appContextProvider;

  public OneIDModule_ProvideBundlerOkHttpClientFactory(OneIDModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The context is fetched before the module call, so a failing context provider stops creation
    // before the module runs.
    return provideBundlerOkHttpClient(module, appContextProvider.get());
  }

  public static OneIDModule_ProvideBundlerOkHttpClientFactory create(OneIDModule module,
      Provider<Context> appContextProvider) {
    return new OneIDModule_ProvideBundlerOkHttpClientFactory(module, appContextProvider);
  }

  public static OkHttpClient provideBundlerOkHttpClient(OneIDModule instance, Context appContext) {
    // A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBundlerOkHttpClient(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
