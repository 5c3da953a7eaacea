/*
 * Dagger factory for ProfileService: get() hands the current connectivity util and Context to
 * newInstance, which builds a new service.
 */
package com.evtetec.datg.android.androidtv.profile;

import android.content.Context;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProfileService with a value of each provider, asked again on every get().
 */
public final class ProfileService_Factory implements Factory<ProfileService> {
  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  private final Provider<Context> contextProvider;

  public ProfileService_Factory(Provider<ConnectivityUtil> connectivityUtilProvider, Provider<Context> contextProvider) {
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileService get() {
    return newInstance(connectivityUtilProvider.get(), contextProvider.get());
  }

  /**
   * Static creator the component calls with the two providers.
   */
  public static ProfileService_Factory create(Provider<ConnectivityUtil> connectivityUtilProvider, Provider<Context> contextProvider) {
    return new ProfileService_Factory(connectivityUtilProvider, contextProvider);
  }

  /**
   * Static builder usable without providers, taking its arguments in the constructor's order.
   */
  public static ProfileService newInstance(ConnectivityUtil connectivityUtil, Context context) {
    return new ProfileService(connectivityUtil, context);
  }
}
