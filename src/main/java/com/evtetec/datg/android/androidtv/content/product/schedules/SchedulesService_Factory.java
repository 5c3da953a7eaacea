/*
 * Builds a SchedulesService for Dagger from two providers. create wraps the providers in a
 * factory, and each get() reads one value from each provider and passes both to newInstance, which
 * calls the constructor.
 */
package com.evtetec.datg.android.androidtv.content.product.schedules;

import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.dtci.product.ClientApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SchedulesService through its injected constructor.
 */
public final class SchedulesService_Factory implements Factory<SchedulesService> {
  private final Provider<ClientApi> clientApiProvider;
  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  public SchedulesService_Factory(Provider<ClientApi> clientApiProvider, Provider<ConnectivityUtil> connectivityUtilProvider) {
    this.clientApiProvider = clientApiProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
  }

  @Override
  public SchedulesService get() {
    // The providers are read on every call rather than once at construction, so each get() builds
    // a new SchedulesService.
    return newInstance(clientApiProvider.get(), connectivityUtilProvider.get());
  }

  public static SchedulesService_Factory create(Provider<ClientApi> clientApiProvider, Provider<ConnectivityUtil> connectivityUtilProvider) {
    return new SchedulesService_Factory(clientApiProvider, connectivityUtilProvider);
  }

  public static SchedulesService newInstance(ClientApi clientApi, ConnectivityUtil connectivityUtil) {
    return new SchedulesService(clientApi, connectivityUtil);
  }
}
