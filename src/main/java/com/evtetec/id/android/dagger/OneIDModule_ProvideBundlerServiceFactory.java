/*
 * Supplies BundlerService by taking an OkHttpClient from the provider given at creation and
 * passing it to OneIDModule's provideBundlerService. Which client that is depends entirely on the
 * provider passed to create, since both the bundler and GC client factories produce OkHttpClient.
 */
package com.evtetec.id.android.dagger;

import com.evtetec.id.android.services.BundlerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneIDModule_ProvideBundlerServiceFactory implements Factory<BundlerService> {
  private final OneIDModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OneIDModule_ProvideBundlerServiceFactory(OneIDModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BundlerService get() {
    // Every get takes a client from the provider anew, so services built by separate calls share a
    // client only if that provider returns the same one.
    return provideBundlerService(module, okHttpClientProvider.get());
  }

  public static OneIDModule_ProvideBundlerServiceFactory create(OneIDModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OneIDModule_ProvideBundlerServiceFactory(module, okHttpClientProvider);
  }

  public static BundlerService provideBundlerService(OneIDModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideBundlerService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
