/*
 * Builds an AdvertisingInfoProvider from the context provider. Each get() asks for the context and
 * constructs a new provider, with no caching, so any sharing is left to the component. create only
 * wraps the constructor.
 */
package com.evtetec.datg.android.androidtv.ads.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingInfoProvider_Factory implements Factory<AdvertisingInfoProvider> {
  private final Provider<Context> contextProvider;

  public AdvertisingInfoProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingInfoProvider get() {
    return new AdvertisingInfoProvider(contextProvider.get());
  }

  public static AdvertisingInfoProvider_Factory create(Provider<Context> contextProvider) {
    return new AdvertisingInfoProvider_Factory(contextProvider);
  }
}
