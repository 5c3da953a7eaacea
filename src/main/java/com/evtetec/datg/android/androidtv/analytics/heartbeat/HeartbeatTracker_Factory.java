/*
 * Builds HeartbeatTracker objects for Dagger from ten providers: brand, version name, build
 * config, context, authentication, geo status, environment data, user settings, favorites and
 * client properties. The constructor and the static create take the same providers in the same
 * order and only store them, so nothing is read until get(). Each get() asks every provider once,
 * in field order, and passes the ten values positionally into a new HeartbeatTracker. Repeated
 * calls therefore yield distinct trackers, whatever the providers return.
 */
package com.evtetec.datg.android.androidtv.analytics.heartbeat;

import android.content.Context;

import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, the graph obtains a tracker only through get().
 */
public final class HeartbeatTracker_Factory implements Factory<HeartbeatTracker> {
  private final Provider<Brand> brandProvider;

  /**
   * This is the only String-typed provider, so it is told apart from other strings by its
   * position, not its type. Passing any other String provider would compile without complaint.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<OmnitureEnvironmentData> environmentDataProvider;

  private final Provider<OmnitureUserSettings> userSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<OmnitureClientProperties> clientPropertiesProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency. A
   * null provider is not checked here and fails only when get() calls it.
   */
  public HeartbeatTracker_Factory(Provider<Brand> brandProvider, Provider<String> versionNameProvider,
      Provider<AppBuildConfig> buildConfigProvider, Provider<Context> contextProvider,
      Provider<Authentication.Manager> authenticationManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<OmnitureEnvironmentData> environmentDataProvider,
      Provider<OmnitureUserSettings> userSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<OmnitureClientProperties> clientPropertiesProvider) {
    this.brandProvider = brandProvider;
    this.versionNameProvider = versionNameProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.environmentDataProvider = environmentDataProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.clientPropertiesProvider = clientPropertiesProvider;
  }

  @Override
  public HeartbeatTracker get() {
    // The argument order must match HeartbeatTracker's constructor parameter by parameter. Java
    // evaluates the arguments left to right, so this order also fixes which dependency is
    // requested first.
    return new HeartbeatTracker(brandProvider.get(), versionNameProvider.get(), buildConfigProvider.get(),
        contextProvider.get(), authenticationManagerProvider.get(), geoStatusRepositoryProvider.get(),
        environmentDataProvider.get(), userSettingsProvider.get(), favoriteRepositoryProvider.get(),
        clientPropertiesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static HeartbeatTracker_Factory create(Provider<Brand> brandProvider,
      Provider<String> versionNameProvider, Provider<AppBuildConfig> buildConfigProvider,
      Provider<Context> contextProvider, Provider<Authentication.Manager> authenticationManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<OmnitureEnvironmentData> environmentDataProvider,
      Provider<OmnitureUserSettings> userSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<OmnitureClientProperties> clientPropertiesProvider) {
    return new HeartbeatTracker_Factory(brandProvider, versionNameProvider, buildConfigProvider, contextProvider,
        authenticationManagerProvider, geoStatusRepositoryProvider, environmentDataProvider, userSettingsProvider,
        favoriteRepositoryProvider, clientPropertiesProvider);
  }
}
