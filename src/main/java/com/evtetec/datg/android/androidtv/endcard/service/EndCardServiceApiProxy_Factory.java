/*
 * Dagger factory for EndCardServiceApiProxy. Every get() builds a new proxy around the ApiProxy
 * its provider returns at that moment, with no caching; create only stores the provider.
 */
package com.evtetec.datg.android.androidtv.endcard.service;

import com.evtetec.datg.android.androidtv.proxy.ApiProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndCardServiceApiProxy_Factory implements Factory<EndCardServiceApiProxy> {
  private final Provider<ApiProxy> apiProxyProvider;

  public EndCardServiceApiProxy_Factory(Provider<ApiProxy> apiProxyProvider) {
    this.apiProxyProvider = apiProxyProvider;
  }

  @Override
  public EndCardServiceApiProxy get() {
    return new EndCardServiceApiProxy(apiProxyProvider.get());
  }

  public static EndCardServiceApiProxy_Factory create(Provider<ApiProxy> apiProxyProvider) {
    return new EndCardServiceApiProxy_Factory(apiProxyProvider);
  }
}
