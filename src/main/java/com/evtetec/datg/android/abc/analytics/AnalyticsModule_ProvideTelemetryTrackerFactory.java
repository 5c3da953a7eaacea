/*
 * Builds the TelemetryTracker from fifteen inputs. These are app services (Context,
 * authentication, distributor, geo status, user config, connection, session and cast), identity
 * strings (app name, version name, build number, application id, device id), the Brand and the
 * DebugSettings. get() resolves every provider in the order they are declared and passes the
 * values by position to AnalyticsModule.provideTelemetryTracker through the static helper, which
 * rejects a null result. The factory keeps only the module and the provider references, so each
 * call builds the argument list again from the start.
 */
package com.evtetec.datg.android.abc.analytics;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.SessionRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.dtci.android.debugsettings.DebugSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideTelemetryTrackerFactory implements Factory<TelemetryTracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CastManager> castManagerProvider;

  /**
   * One of five String providers (app name, version name, build number, application id, device
   * id). The compiler cannot tell them apart, so only their position in the constructor, get() and
   * the module call keeps each value on the right parameter.
   */
  private final Provider<String> appNameProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<String> appBuildNumberProvider;

  private final Provider<DebugSettings> debugSettingsProvider;

  private final Provider<String> applicationIdProvider;

  /**
   * The last input; its value reaches the module as the deviceId parameter, right after
   * applicationId.
   */
  private final Provider<String> deviceIdProvider;

  /**
   * Parameter order here must match create() and the field assignments below. Swapping two String
   * providers still compiles but sends, for example, the version name where the app name is
   * expected.
   */
  public AnalyticsModule_ProvideTelemetryTrackerFactory(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<String> appNameProvider,
      Provider<String> versionNameProvider, Provider<Brand> brandProvider,
      Provider<String> appBuildNumberProvider, Provider<DebugSettings> debugSettingsProvider,
      Provider<String> applicationIdProvider, Provider<String> deviceIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.castManagerProvider = castManagerProvider;
    this.appNameProvider = appNameProvider;
    this.versionNameProvider = versionNameProvider;
    this.brandProvider = brandProvider;
    this.appBuildNumberProvider = appBuildNumberProvider;
    this.debugSettingsProvider = debugSettingsProvider;
    this.applicationIdProvider = applicationIdProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public TelemetryTracker get() {
    // Arguments are evaluated left to right, so the Context provider is called first and the
    // device id provider last. If any provider throws, the later ones are not called and no
    // tracker is built.
    return provideTelemetryTracker(module, contextProvider.get(), authenticationManagerProvider.get(), distributorRepositoryProvider.get(), geoStatusRepositoryProvider.get(), userConfigRepositoryProvider.get(), connectionManagerProvider.get(), sessionRepositoryProvider.get(), castManagerProvider.get(), appNameProvider.get(), versionNameProvider.get(), brandProvider.get(), appBuildNumberProvider.get(), debugSettingsProvider.get(), applicationIdProvider.get(), deviceIdProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor and passes everything straight to it with no
   * extra checks.
   */
  public static AnalyticsModule_ProvideTelemetryTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CastManager> castManagerProvider, Provider<String> appNameProvider,
      Provider<String> versionNameProvider, Provider<Brand> brandProvider,
      Provider<String> appBuildNumberProvider, Provider<DebugSettings> debugSettingsProvider,
      Provider<String> applicationIdProvider, Provider<String> deviceIdProvider) {
    return new AnalyticsModule_ProvideTelemetryTrackerFactory(module, contextProvider, authenticationManagerProvider, distributorRepositoryProvider, geoStatusRepositoryProvider, userConfigRepositoryProvider, connectionManagerProvider, sessionRepositoryProvider, castManagerProvider, appNameProvider, versionNameProvider, brandProvider, appBuildNumberProvider, debugSettingsProvider, applicationIdProvider, deviceIdProvider);
  }

  public static TelemetryTracker provideTelemetryTracker(AnalyticsModule instance, Context context,
      AuthenticationManager authenticationManager, DistributorRepository distributorRepository,
      GeoStatusRepository geoStatusRepository, UserConfigRepository userConfigRepository,
      ConnectionManager connectionManager, SessionRepository sessionRepository,
      CastManager castManager, String appName, String versionName, Brand brand,
      String appBuildNumber, DebugSettings debugSettings, String applicationId, String deviceId) {
    // A null tracker from the module becomes a NullPointerException with this message and does not
    // reach the classes that receive it.
    return Preconditions.checkNotNull(instance.provideTelemetryTracker(context, authenticationManager, distributorRepository, geoStatusRepository, userConfigRepository, connectionManager, sessionRepository, castManager, appName, versionName, brand, appBuildNumber, debugSettings, applicationId, deviceId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
