/*
 * Creates HeartbeatConfigurationFactory objects from three providers, resolving them on each
 * get(), so every call yields a new instance built through newInstance.
 */
package com.evtetec.datg.android.abc.analytics.heartbeat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartbeatConfigurationFactory_Factory implements Factory<HeartbeatConfigurationFactory> {
  private final Provider<String> appBuildNumberProvider;

  private final Provider<String> appNameProvider;

  private final Provider<Boolean> isDebugProvider;

  public HeartbeatConfigurationFactory_Factory(Provider<String> appBuildNumberProvider,
      Provider<String> appNameProvider, Provider<Boolean> isDebugProvider) {
    this.appBuildNumberProvider = appBuildNumberProvider;
    this.appNameProvider = appNameProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public HeartbeatConfigurationFactory get() {
    // appBuildNumber and appName are both Strings and are matched only by position, so this order
    // must follow the constructor. A null Boolean from isDebugProvider throws when it is unboxed.
    return newInstance(appBuildNumberProvider.get(), appNameProvider.get(), isDebugProvider.get());
  }

  public static HeartbeatConfigurationFactory_Factory create(
      Provider<String> appBuildNumberProvider, Provider<String> appNameProvider,
      Provider<Boolean> isDebugProvider) {
    return new HeartbeatConfigurationFactory_Factory(appBuildNumberProvider, appNameProvider, isDebugProvider);
  }

  /**
   * This is the direct construction path that get() uses. Callers that already hold plain values
   * can use it without any providers.
   */
  public static HeartbeatConfigurationFactory newInstance(String appBuildNumber, String appName,
      boolean isDebug) {
    return new HeartbeatConfigurationFactory(appBuildNumber, appName, isDebug);
  }
}
