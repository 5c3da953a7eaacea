/*
 * Assembles the environment data from nine dependencies held as providers and passes them to
 * AbcModule.provideOmnitureEnvironmentData. Eight are resolved eagerly on each get() call, while
 * the cast manager is wrapped in a Lazy so it is built only if and when the module's code asks for
 * it. create and the constructor just store the providers, and nothing is resolved until get().
 * The static method lets callers supply already resolved values directly, and like get() it
 * rejects a null result.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.groot.omniture.OmnitureConfiguration;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideOmnitureEnvironmentDataFactory implements Factory<OmnitureConfiguration.EnvironmentData> {
  private final AbcModule module;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Profile.Manager> profileManagerProvider;

  /**
   * Kept as a Provider because get() wraps it in DoubleCheck.lazy instead of calling it.
   */
  private final Provider<CastManager> castManagerProvider;

  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  /**
   * Only stores references and invokes no provider, so construction does not require any
   * dependency to be ready yet.
   */
  public AbcModule_ProvideOmnitureEnvironmentDataFactory(
      AbcModule module,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    this.module = module;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.contextProvider = contextProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
  }

  @Override
  public OmnitureConfiguration.EnvironmentData get() {
    // Arguments are evaluated left to right, so userConfigRepository is fetched first and
    // oneIdSessionDelegate last; if any provider throws, the later ones are not called.
    // DoubleCheck.lazy returns a Lazy that calls castManagerProvider.get() at most once, on its
    // first get(), and reuses that instance afterwards. Because a new Lazy is made on each call
    // here, that reuse holds per EnvironmentData built, not across calls.
    return provideOmnitureEnvironmentData(module, userConfigRepositoryProvider.get(), geoStatusRepositoryProvider.get(), contextProvider.get(), distributorRepositoryProvider.get(), connectionManagerProvider.get(), authenticationManagerProvider.get(), profileManagerProvider.get(), DoubleCheck.lazy(castManagerProvider), oneIdSessionDelegateProvider.get());
  }

  /**
   * Static creation path equivalent to the constructor, taking the providers in the same order.
   */
  public static AbcModule_ProvideOmnitureEnvironmentDataFactory create(AbcModule module, Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<Context> contextProvider, Provider<DistributorRepository> distributorRepositoryProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Profile.Manager> profileManagerProvider, Provider<CastManager> castManagerProvider, Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    return new AbcModule_ProvideOmnitureEnvironmentDataFactory(module, userConfigRepositoryProvider, geoStatusRepositoryProvider, contextProvider, distributorRepositoryProvider, connectionManagerProvider, authenticationManagerProvider, profileManagerProvider, castManagerProvider, oneIdSessionDelegateProvider);
  }

  /**
   * Takes resolved values plus a Lazy for the cast manager, so a caller using this path must build
   * its own Lazy. A null return from the module becomes a NullPointerException with the message
   * below.
   */
  public static OmnitureConfiguration.EnvironmentData provideOmnitureEnvironmentData(AbcModule instance, UserConfigRepository userConfigRepository, GeoStatusRepository geoStatusRepository, Context context, DistributorRepository distributorRepository, ConnectionManager connectionManager, AuthenticationManager authenticationManager, Profile.Manager profileManager, Lazy<CastManager> castManagerLazy, OneIdSessionDelegate oneIdSessionDelegate) {
    return Preconditions.checkNotNull(instance.provideOmnitureEnvironmentData(userConfigRepository, geoStatusRepository, context, distributorRepository, connectionManager, authenticationManager, profileManager, castManagerLazy, oneIdSessionDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
