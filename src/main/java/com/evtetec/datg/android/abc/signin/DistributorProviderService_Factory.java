/*
 * Constructs DistributorProviderService by calling its constructor, not a module method, using an
 * AuthenticationManager and a DistributorRepository taken from providers. create() and the
 * constructor just store the providers. get() resolves both and calls newInstance.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistributorProviderService_Factory implements Factory<DistributorProviderService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  public DistributorProviderService_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
  }

  @Override
  public DistributorProviderService get() {
    // Both providers are resolved on each call, and newInstance uses new, so every get() builds a
    // fresh service.
    return newInstance(authenticationManagerProvider.get(), distributorRepositoryProvider.get());
  }

  public static DistributorProviderService_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider) {
    return new DistributorProviderService_Factory(authenticationManagerProvider, distributorRepositoryProvider);
  }

  public static DistributorProviderService newInstance(
      AuthenticationManager authenticationManager, DistributorRepository distributorRepository) {
    // No null check is applied here, unlike the module-backed factories, because a constructor
    // call cannot return null.
    return new DistributorProviderService(authenticationManager, distributorRepository);
  }
}
