/*
 * Dagger-style factory for AuthenticationManager: create() wraps two providers, get() resolves
 * them and hands off to newInstance(), the one place the constructor is called.
 */
package com.evtetec.datg.android.androidtv.auth;

import com.evtetec.datg.milano.auth.clientless.ClientlessAuthentication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AuthenticationManager with a value of each provider, asked again on every get().
 */
public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private final Provider<ClientlessAuthentication.Manager> clientlessManagerProvider;

  private final Provider<DistributorProvider> distributorProviderProvider;

  public AuthenticationManager_Factory(Provider<ClientlessAuthentication.Manager> clientlessManagerProvider, Provider<DistributorProvider> distributorProviderProvider) {
    this.clientlessManagerProvider = clientlessManagerProvider;
    this.distributorProviderProvider = distributorProviderProvider;
  }

  @Override
  public AuthenticationManager get() {
    // The clientless manager is resolved before the distributor provider, and this argument order
    // must match newInstance and the AuthenticationManager constructor.
    return newInstance(clientlessManagerProvider.get(), distributorProviderProvider.get());
  }

  public static AuthenticationManager_Factory create(Provider<ClientlessAuthentication.Manager> clientlessManagerProvider, Provider<DistributorProvider> distributorProviderProvider) {
    return new AuthenticationManager_Factory(clientlessManagerProvider, distributorProviderProvider);
  }

  /**
   * Builds from values already resolved, and get() delegates here so construction stays in one
   * place.
   */
  public static AuthenticationManager newInstance(ClientlessAuthentication.Manager clientlessManager, DistributorProvider distributorProvider) {
    return new AuthenticationManager(clientlessManager, distributorProvider);
  }
}
