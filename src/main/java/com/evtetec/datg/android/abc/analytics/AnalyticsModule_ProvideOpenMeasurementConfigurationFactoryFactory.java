/*
 * Supplies an OpenMeasurementConfigurationFactory that AnalyticsModule builds from an app build
 * number string and the Application. Both values are fetched from their providers on every get()
 * and passed through the static helper, which refuses a null result.
 */
package com.evtetec.datg.android.abc.analytics;

import android.app.Application;

import com.evtetec.datg.android.abc.analytics.openmeasurement.OpenMeasurementConfigurationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideOpenMeasurementConfigurationFactoryFactory implements Factory<OpenMeasurementConfigurationFactory> {
  private final AnalyticsModule module;

  private final Provider<String> appBuildNumberProvider;

  /**
   * Despite its name, this provider yields the Application, and that value goes to the module's
   * application parameter.
   */
  private final Provider<Application> contextProvider;

  public AnalyticsModule_ProvideOpenMeasurementConfigurationFactoryFactory(
      AnalyticsModule module, Provider<String> appBuildNumberProvider,
      Provider<Application> contextProvider) {
    this.module = module;
    this.appBuildNumberProvider = appBuildNumberProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenMeasurementConfigurationFactory get() {
    return provideOpenMeasurementConfigurationFactory(module, appBuildNumberProvider.get(), contextProvider.get());
  }

  public static AnalyticsModule_ProvideOpenMeasurementConfigurationFactoryFactory create(
      AnalyticsModule module, Provider<String> appBuildNumberProvider,
      Provider<Application> contextProvider) {
    return new AnalyticsModule_ProvideOpenMeasurementConfigurationFactoryFactory(module, appBuildNumberProvider, contextProvider);
  }

  public static OpenMeasurementConfigurationFactory provideOpenMeasurementConfigurationFactory(
      AnalyticsModule instance, String appBuildNumber, Application application) {
    // The build number comes first and the Application second, matching the module method's
    // parameter order.
    return Preconditions.checkNotNull(instance.provideOpenMeasurementConfigurationFactory(appBuildNumber, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
