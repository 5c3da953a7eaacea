/*
 * Assembles HeartbeatTracker objects for Dagger from eight dependencies: brand, build number,
 * Android context, distributor and user-config repositories, authentication manager, profile
 * manager and OmnitureConfiguration.EnvironmentData. The constructor and create only store the
 * providers. Nothing is resolved until get() pulls one value from each provider and hands them to
 * newInstance, so each get() builds a new tracker. newInstance is the single construction point
 * and can be called directly with values that are already resolved.
 */
package com.evtetec.datg.android.abc.analytics.heartbeat;

import android.content.Context;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.groot.omniture.OmnitureConfiguration;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartbeatTracker_Factory implements Factory<HeartbeatTracker> {
  private final Provider<Brand> brandProvider;

  private final Provider<String> appBuildNumberProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Profile.Manager> profileManagerProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<OmnitureConfiguration.EnvironmentData> environmentDataProvider;

  public HeartbeatTracker_Factory(Provider<Brand> brandProvider,
      Provider<String> appBuildNumberProvider, Provider<Context> contextProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<OmnitureConfiguration.EnvironmentData> environmentDataProvider) {
    this.brandProvider = brandProvider;
    this.appBuildNumberProvider = appBuildNumberProvider;
    this.contextProvider = contextProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.environmentDataProvider = environmentDataProvider;
  }

  @Override
  public HeartbeatTracker get() {
    // Providers are invoked left to right in the same order as the HeartbeatTracker constructor
    // parameters. An exception thrown by any provider stops construction and propagates out of
    // get(). Whether a provider returns a shared object or a new one depends on that provider, not
    // on this factory.
    return newInstance(brandProvider.get(), appBuildNumberProvider.get(), contextProvider.get(), distributorRepositoryProvider.get(), authenticationManagerProvider.get(), profileManagerProvider.get(), userConfigRepositoryProvider.get(), environmentDataProvider.get());
  }

  /**
   * Wraps the constructor unchanged and stores the providers without reading any of them.
   */
  public static HeartbeatTracker_Factory create(Provider<Brand> brandProvider,
      Provider<String> appBuildNumberProvider, Provider<Context> contextProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<OmnitureConfiguration.EnvironmentData> environmentDataProvider) {
    return new HeartbeatTracker_Factory(brandProvider, appBuildNumberProvider, contextProvider, distributorRepositoryProvider, authenticationManagerProvider, profileManagerProvider, userConfigRepositoryProvider, environmentDataProvider);
  }

  /**
   * Takes resolved values rather than providers, so it is the path for building a tracker outside
   * injection, for example with stub repositories.
   */
  public static HeartbeatTracker newInstance(Brand brand, String appBuildNumber, Context context,
      DistributorRepository distributorRepository,
      AuthenticationManager authenticationManager, Profile.Manager profileManager,
      UserConfigRepository userConfigRepository,
      OmnitureConfiguration.EnvironmentData environmentData) {
    return new HeartbeatTracker(brand, appBuildNumber, context, distributorRepository, authenticationManager, profileManager, userConfigRepository, environmentData);
  }
}
