/*
 * Produces the AnalyticsTracker by gathering seven vendor trackers and handing them to
 * AnalyticsModule.provideAnalyticsTracker: Omniture, Telemetry, Kochava, Nielsen, ComScore, Braze
 * and Open Measurement. An instance holds one provider per tracker, and get resolves them at call
 * time. The static create builds such an instance, and the static provideAnalyticsTracker works
 * from already resolved trackers. A null result is rejected on both paths.
 */
package com.evtetec.datg.android.abc.analytics;

import com.evtetec.datg.android.abc.analytics.braze.BrazeTracker;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreTracker;
import com.evtetec.datg.android.abc.analytics.kochava.Kochava;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenTracker;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureTracker;
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker;
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<OmnitureTracker> omnitureTrackerProvider;

  private final Provider<TelemetryTracker> telemetryTrackerProvider;

  /**
   * The order here differs from the configuration service factory: Telemetry comes second and
   * Kochava third. This matches the parameters of provideAnalyticsTracker, not those of
   * provideAnalyticsConfigurationService.
   */
  private final Provider<Kochava.Tracker> kochavaTrackerProvider;

  private final Provider<NielsenTracker> nielsenTrackerProvider;

  private final Provider<ComScoreTracker> comScoreTrackerProvider;

  private final Provider<BrazeTracker> brazeTrackerProvider;

  /**
   * Unlike the other six trackers, the Open Measurement tracker type comes from the player
   * extension package rather than the analytics package.
   */
  private final Provider<OpenMeasurementTracker> openMeasurementTrackerProvider;

  public AnalyticsModule_ProvideAnalyticsTrackerFactory(AnalyticsModule module, Provider<OmnitureTracker> omnitureTrackerProvider, Provider<TelemetryTracker> telemetryTrackerProvider, Provider<Kochava.Tracker> kochavaTrackerProvider, Provider<NielsenTracker> nielsenTrackerProvider, Provider<ComScoreTracker> comScoreTrackerProvider, Provider<BrazeTracker> brazeTrackerProvider, Provider<OpenMeasurementTracker> openMeasurementTrackerProvider) {
    this.module = module;
    this.omnitureTrackerProvider = omnitureTrackerProvider;
    this.telemetryTrackerProvider = telemetryTrackerProvider;
    this.kochavaTrackerProvider = kochavaTrackerProvider;
    this.nielsenTrackerProvider = nielsenTrackerProvider;
    this.comScoreTrackerProvider = comScoreTrackerProvider;
    this.brazeTrackerProvider = brazeTrackerProvider;
    this.openMeasurementTrackerProvider = openMeasurementTrackerProvider;
  }

  /**
   * Resolves the seven providers left to right, so a throw in one stops the rest and skips the
   * module call. A repeated call resolves them again, and whether trackers are shared is left to
   * their bindings' scopes. A null tracker from the module throws NullPointerException with the
   * message below.
   */
  @Override
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(
            omnitureTrackerProvider.get(),
            telemetryTrackerProvider.get(),
            kochavaTrackerProvider.get(),
            nielsenTrackerProvider.get(),
            comScoreTrackerProvider.get(),
            brazeTrackerProvider.get(),
            openMeasurementTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideAnalyticsTrackerFactory create(AnalyticsModule module, Provider<OmnitureTracker> omnitureTrackerProvider, Provider<TelemetryTracker> telemetryTrackerProvider, Provider<Kochava.Tracker> kochavaTrackerProvider, Provider<NielsenTracker> nielsenTrackerProvider, Provider<ComScoreTracker> comScoreTrackerProvider, Provider<BrazeTracker> brazeTrackerProvider, Provider<OpenMeasurementTracker> openMeasurementTrackerProvider) {
    return new AnalyticsModule_ProvideAnalyticsTrackerFactory(module, omnitureTrackerProvider, telemetryTrackerProvider, kochavaTrackerProvider, nielsenTrackerProvider, comScoreTrackerProvider, brazeTrackerProvider, openMeasurementTrackerProvider);
  }

  /**
   * Takes resolved trackers and adds only the null check on the result, so the caller decides
   * which tracker instances are combined.
   */
  public static AnalyticsTracker provideAnalyticsTracker(AnalyticsModule instance, OmnitureTracker omnitureTracker, TelemetryTracker telemetryTracker, Kochava.Tracker kochavaTracker, NielsenTracker nielsenTracker, ComScoreTracker comScoreTracker, BrazeTracker brazeTracker, OpenMeasurementTracker openMeasurementTracker) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsTracker(
            omnitureTracker,
            telemetryTracker,
            kochavaTracker,
            nielsenTracker,
            comScoreTracker,
            brazeTracker,
            openMeasurementTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
