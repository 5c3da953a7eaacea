/*
 * Builds ClientProductService from providers of ClientApi and ConnectivityUtil. The factory keeps
 * the providers rather than their values, so each get call asks both providers again and builds a
 * new service.
 */
package com.evtetec.datg.android.androidtv.content.product.repository;

import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.dtci.product.ClientApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ClientProductService through its injected constructor.
 */
public final class ClientProductService_Factory implements Factory<ClientProductService> {
  /**
   * The providers are read only in get; the constructor and create just store them.
   */
  private final Provider<ClientApi> clientApiProvider;
  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  public ClientProductService_Factory(Provider<ClientApi> clientApiProvider, Provider<ConnectivityUtil> connectivityUtilProvider) {
    this.clientApiProvider = clientApiProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
  }

  @Override
  public ClientProductService get() {
    // Providers are resolved in parameter order, API client first, before the service is built.
    return newInstance(clientApiProvider.get(), connectivityUtilProvider.get());
  }

  public static ClientProductService_Factory create(Provider<ClientApi> clientApiProvider, Provider<ConnectivityUtil> connectivityUtilProvider) {
    return new ClientProductService_Factory(clientApiProvider, connectivityUtilProvider);
  }

  /**
   * Builds the service directly from ready instances without going through any provider.
   */
  public static ClientProductService newInstance(ClientApi clientApi, ConnectivityUtil connectivityUtil) {
    return new ClientProductService(clientApi, connectivityUtil);
  }
}
