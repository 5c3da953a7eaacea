/*
 * Supplies the GC OkHttpClient by resolving a Context from its provider and passing it to
 * OneIDModule's provideGCOkHttpClient. It has the same shape as the bundler client factory, but it
 * calls a different module method, so the two may build different clients.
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
public final class OneIDModule_ProvideGCOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OneIDModule module;

  private final Provider<Context> appContextProvider;

  public OneIDModule_ProvideGCOkHttpClientFactory(OneIDModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both the context lookup and the module call run on every get, so repeated calls may build
    // separate clients unless the module returns a shared one.
    return provideGCOkHttpClient(module, appContextProvider.get());
  }

  public static OneIDModule_ProvideGCOkHttpClientFactory create(OneIDModule module,
      Provider<Context> appContextProvider) {
    return new OneIDModule_ProvideGCOkHttpClientFactory(module, appContextProvider);
  }

  public static OkHttpClient provideGCOkHttpClient(OneIDModule instance, Context appContext) {
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGCOkHttpClient(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
