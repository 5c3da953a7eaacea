/*
 * Supplies NielsenConfigurationFactory objects from four providers: context, app version string,
 * user config repository and debug flag. The providers are held until get() resolves each one and
 * passes the values to newInstance, which gives a new object per call.
 */
package com.evtetec.datg.android.abc.analytics.nielsen;

import android.content.Context;

import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NielsenConfigurationFactory_Factory implements Factory<NielsenConfigurationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<Boolean> isDebugProvider;

  public NielsenConfigurationFactory_Factory(Provider<Context> contextProvider,
      Provider<String> appVersionProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Boolean> isDebugProvider) {
    this.contextProvider = contextProvider;
    this.appVersionProvider = appVersionProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public NielsenConfigurationFactory get() {
    // Values are read left to right to match the constructor. A null from isDebugProvider fails
    // when it is unboxed to boolean, and any exception from a provider surfaces from get().
    return newInstance(contextProvider.get(), appVersionProvider.get(), userConfigRepositoryProvider.get(), isDebugProvider.get());
  }

  public static NielsenConfigurationFactory_Factory create(Provider<Context> contextProvider,
      Provider<String> appVersionProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Boolean> isDebugProvider) {
    return new NielsenConfigurationFactory_Factory(contextProvider, appVersionProvider, userConfigRepositoryProvider, isDebugProvider);
  }

  /**
   * Constructs directly from resolved values. get() also routes through here, so both paths build
   * the object the same way.
   */
  public static NielsenConfigurationFactory newInstance(Context context, String appVersion,
      UserConfigRepository userConfigRepository, boolean isDebug) {
    return new NielsenConfigurationFactory(context, appVersion, userConfigRepository, isDebug);
  }
}
