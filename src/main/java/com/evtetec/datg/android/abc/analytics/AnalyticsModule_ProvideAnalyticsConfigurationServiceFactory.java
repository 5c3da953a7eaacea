/*
 * Assembles the AnalyticsConfigurationService from eight per-vendor configuration factories:
 * Omniture, Kochava, Telemetry, Nielsen, ComScore, Braze, Heartbeat and Open Measurement. An
 * instance keeps the module and a provider for each factory; get resolves them and passes them to
 * the module, whose result must not be null. The static create builds such an instance from
 * providers. The static provideAnalyticsConfigurationService does the same construction from
 * values already resolved.
 */
package com.evtetec.datg.android.abc.analytics;

import com.evtetec.datg.android.abc.analytics.braze.BrazeConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.kochava.KochavaConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.openmeasurement.OpenMeasurementConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryConfigurationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsConfigurationServiceFactory implements Factory<AnalyticsConfigurationService> {
  /**
   * Module whose provideAnalyticsConfigurationService does the actual construction; this class
   * only gathers its arguments.
   */
  private final AnalyticsModule module;

  private final Provider<OmnitureConfigurationFactory> omnitureConfigurationFactoryProvider;

  private final Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  private final Provider<TelemetryConfigurationFactory> telemetryConfigurationFactoryProvider;

  private final Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  private final Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  private final Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;

  private final Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  /**
   * The eight provider fields have distinct types, so the order below only has to match the module
   * method's parameter list: Omniture, Kochava, Telemetry, Nielsen, ComScore, Braze, Heartbeat,
   * Open Measurement. Adding a vendor means a new field, a new constructor and create parameter,
   * and a new argument in both module call sites.
   */
  private final Provider<OpenMeasurementConfigurationFactory> openMeasurementConfigurationFactoryProvider;

  /**
   * Stores the providers without calling any of them, so no configuration factory is obtained
   * until get is invoked.
   */
  public AnalyticsModule_ProvideAnalyticsConfigurationServiceFactory(
      AnalyticsModule module,
      Provider<OmnitureConfigurationFactory> omnitureConfigurationFactoryProvider,
      Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider,
      Provider<TelemetryConfigurationFactory> telemetryConfigurationFactoryProvider,
      Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider,
      Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider,
      Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider,
      Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider,
      Provider<OpenMeasurementConfigurationFactory> openMeasurementConfigurationFactoryProvider) {
    this.module = module;
    this.omnitureConfigurationFactoryProvider = omnitureConfigurationFactoryProvider;
    this.kochavaConfigurationFactoryProvider = kochavaConfigurationFactoryProvider;
    this.telemetryConfigurationFactoryProvider = telemetryConfigurationFactoryProvider;
    this.nielsenConfigurationFactoryProvider = nielsenConfigurationFactoryProvider;
    this.comScoreConfigurationFactoryProvider = comScoreConfigurationFactoryProvider;
    this.brazeConfigurationFactoryProvider = brazeConfigurationFactoryProvider;
    this.heartbeatConfigurationFactoryProvider = heartbeatConfigurationFactoryProvider;
    this.openMeasurementConfigurationFactoryProvider = openMeasurementConfigurationFactoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the eight providers are resolved in the listed
   * order, all before the module method runs. If one throws, the providers after it are never
   * asked and the module is not called. Each invocation repeats this, so reuse of the service
   * depends on the scope of the binding. A null result throws NullPointerException carrying the
   * message shown.
   */
  @Override
  public AnalyticsConfigurationService get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsConfigurationService(
            omnitureConfigurationFactoryProvider.get(),
            kochavaConfigurationFactoryProvider.get(),
            telemetryConfigurationFactoryProvider.get(),
            nielsenConfigurationFactoryProvider.get(),
            comScoreConfigurationFactoryProvider.get(),
            brazeConfigurationFactoryProvider.get(),
            heartbeatConfigurationFactoryProvider.get(),
            openMeasurementConfigurationFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry for callers that want a Factory object rather than a resolved value; it is
   * equivalent to calling the constructor with the same arguments.
   */
  public static AnalyticsModule_ProvideAnalyticsConfigurationServiceFactory create(
      AnalyticsModule module,
      Provider<OmnitureConfigurationFactory> omnitureConfigurationFactoryProvider,
      Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider,
      Provider<TelemetryConfigurationFactory> telemetryConfigurationFactoryProvider,
      Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider,
      Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider,
      Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider,
      Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider,
      Provider<OpenMeasurementConfigurationFactory> openMeasurementConfigurationFactoryProvider) {
    return new AnalyticsModule_ProvideAnalyticsConfigurationServiceFactory(
        module,
        omnitureConfigurationFactoryProvider,
        kochavaConfigurationFactoryProvider,
        telemetryConfigurationFactoryProvider,
        nielsenConfigurationFactoryProvider,
        comScoreConfigurationFactoryProvider,
        brazeConfigurationFactoryProvider,
        heartbeatConfigurationFactoryProvider,
        openMeasurementConfigurationFactoryProvider);
  }

  /**
   * For callers that already resolved all eight factories. It skips providers entirely and only
   * adds the null check around the module's result, so the arguments themselves are passed through
   * as given.
   */
  public static AnalyticsConfigurationService provideAnalyticsConfigurationService(
      AnalyticsModule instance,
      OmnitureConfigurationFactory omnitureConfigurationFactory,
      KochavaConfigurationFactory kochavaConfigurationFactory,
      TelemetryConfigurationFactory telemetryConfigurationFactory,
      NielsenConfigurationFactory nielsenConfigurationFactory,
      ComScoreConfigurationFactory comScoreConfigurationFactory,
      BrazeConfigurationFactory brazeConfigurationFactory,
      HeartbeatConfigurationFactory heartbeatConfigurationFactory,
      OpenMeasurementConfigurationFactory openMeasurementConfigurationFactory) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsConfigurationService(
            omnitureConfigurationFactory,
            kochavaConfigurationFactory,
            telemetryConfigurationFactory,
            nielsenConfigurationFactory,
            comScoreConfigurationFactory,
            brazeConfigurationFactory,
            heartbeatConfigurationFactory,
            openMeasurementConfigurationFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
