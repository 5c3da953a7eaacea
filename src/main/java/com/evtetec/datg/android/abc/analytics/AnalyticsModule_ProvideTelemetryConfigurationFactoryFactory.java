/*
 * Provides a TelemetryConfigurationFactory that AnalyticsModule makes from a Context, the
 * DebugSettings and the Brand. Each get() resolves the three providers in that order and passes
 * them through the static helper, which null-checks the module's result. No value is kept between
 * calls.
 */
package com.evtetec.datg.android.abc.analytics;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryConfigurationFactory;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.dtci.android.debugsettings.DebugSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideTelemetryConfigurationFactoryFactory implements Factory<TelemetryConfigurationFactory> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved again on every get(), so a configuration factory built later gets whatever
   * DebugSettings instance the provider returns at that time.
   */
  private final Provider<DebugSettings> debugSettingsProvider;

  private final Provider<Brand> brandProvider;

  public AnalyticsModule_ProvideTelemetryConfigurationFactoryFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<DebugSettings> debugSettingsProvider,
      Provider<Brand> brandProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.debugSettingsProvider = debugSettingsProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public TelemetryConfigurationFactory get() {
    return provideTelemetryConfigurationFactory(module, contextProvider.get(), debugSettingsProvider.get(), brandProvider.get());
  }

  public static AnalyticsModule_ProvideTelemetryConfigurationFactoryFactory create(
      AnalyticsModule module, Provider<Context> contextProvider,
      Provider<DebugSettings> debugSettingsProvider, Provider<Brand> brandProvider) {
    return new AnalyticsModule_ProvideTelemetryConfigurationFactoryFactory(module, contextProvider, debugSettingsProvider, brandProvider);
  }

  public static TelemetryConfigurationFactory provideTelemetryConfigurationFactory(
      AnalyticsModule instance, Context context, DebugSettings debugSettings, Brand brand) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTelemetryConfigurationFactory(context, debugSettings, brand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
