/*
 * Creates the ApiProxy by resolving an AuthenticationManager and a GeoStatusRepository from their
 * providers and passing them to ApiModule.provideApiProxy. The factory keeps no state beyond the
 * module and the two providers, so each get() resolves both dependencies again and calls the
 * module again. A null result is rejected with NullPointerException.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.startup.ApiProxy;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiProxyFactory implements Factory<ApiProxy> {
  private final ApiModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  /**
   * Stores references only; neither provider is invoked until get().
   */
  public ApiModule_ProvideApiProxyFactory(
      ApiModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  @Override
  public ApiProxy get() {
    // The authentication manager is resolved before the geo status repository; if the first
    // provider throws, the second is never called.
    return provideApiProxy(module, authenticationManagerProvider.get(), geoStatusRepositoryProvider.get());
  }

  public static ApiModule_ProvideApiProxyFactory create(ApiModule module, Provider<AuthenticationManager> authenticationManagerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new ApiModule_ProvideApiProxyFactory(module, authenticationManagerProvider, geoStatusRepositoryProvider);
  }

  public static ApiProxy provideApiProxy(ApiModule instance, AuthenticationManager authenticationManager, GeoStatusRepository geoStatusRepository) {
    return Preconditions.checkNotNull(instance.provideApiProxy(authenticationManager, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
