/*
 * Supplies the OpenMeasurementTracker returned by AnalyticsModule.provideOpenMeasurementTracker(),
 * which needs no inputs; the factory stores only the module.
 */
package com.evtetec.datg.android.abc.analytics;

import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideOpenMeasurementTrackerFactory implements Factory<OpenMeasurementTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideOpenMeasurementTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public OpenMeasurementTracker get() {
    return provideOpenMeasurementTracker(module);
  }

  public static AnalyticsModule_ProvideOpenMeasurementTrackerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideOpenMeasurementTrackerFactory(module);
  }

  public static OpenMeasurementTracker provideOpenMeasurementTracker(AnalyticsModule instance) {
    // A null from the module is turned into a NullPointerException with this message, so
    // dependents are never injected with null.
    return Preconditions.checkNotNull(instance.provideOpenMeasurementTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
