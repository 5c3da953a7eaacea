/*
 * Makes AccountProductService for injection: get() takes one value from each provider and passes
 * them to newInstance, which calls the constructor.
 */
package com.evtetec.datg.android.androidtv.account;

import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.dtci.product.ClientApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AccountProductService with a value of each provider, asked again on every get().
 */
public final class AccountProductService_Factory implements Factory<AccountProductService> {
  private final Provider<ClientApi> clientApiProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  public AccountProductService_Factory(Provider<ClientApi> clientApiProvider, Provider<ConnectivityUtil> connectivityUtilProvider) {
    this.clientApiProvider = clientApiProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
  }

  @Override
  public AccountProductService get() {
    // On its own this factory is unscoped, so each call makes a new service.
    return newInstance(clientApiProvider.get(), connectivityUtilProvider.get());
  }

  public static AccountProductService_Factory create(Provider<ClientApi> clientApiProvider, Provider<ConnectivityUtil> connectivityUtilProvider) {
    return new AccountProductService_Factory(clientApiProvider, connectivityUtilProvider);
  }

  /**
   * Also lets code build the service directly from a client and a connectivity helper, without
   * providers.
   */
  public static AccountProductService newInstance(ClientApi clientApi, ConnectivityUtil connectivityUtil) {
    return new AccountProductService(clientApi, connectivityUtil);
  }
}
