/*
 * Builds BrazeConfigurationFactory objects for Dagger injection. The two providers are stored at
 * construction and are read only when get() runs, which passes their current values to
 * newInstance.
 */
package com.evtetec.datg.android.abc.analytics.braze;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeConfigurationFactory_Factory implements Factory<BrazeConfigurationFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Boolean> isDebugProvider;

  public BrazeConfigurationFactory_Factory(Provider<Application> applicationProvider,
      Provider<Boolean> isDebugProvider) {
    this.applicationProvider = applicationProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public BrazeConfigurationFactory get() {
    // The Boolean from isDebugProvider is unboxed into the boolean parameter, so a provider that
    // returns null throws NullPointerException here.
    return newInstance(applicationProvider.get(), isDebugProvider.get());
  }

  public static BrazeConfigurationFactory_Factory create(Provider<Application> applicationProvider,
      Provider<Boolean> isDebugProvider) {
    return new BrazeConfigurationFactory_Factory(applicationProvider, isDebugProvider);
  }

  public static BrazeConfigurationFactory newInstance(Application application, boolean isDebug) {
    return new BrazeConfigurationFactory(application, isDebug);
  }
}
