/*
 * Supplies the config URL string by resolving an AppBuildConfig, a device id string and a
 * DebugSettingsRepository from their providers and passing them to
 * ApplicationModule.provideConfigUrl. The factory caches nothing, so each get() resolves all three
 * dependencies again and calls the module method anew. A null URL from the module is turned into a
 * NullPointerException instead of being returned.
 */
package com.evtetec.datg.android.androidtv.di.module;

import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;

import app.debugsettings.DebugSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConfigUrlFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<DebugSettingsRepository> debugSettingsProvider;

  public ApplicationModule_ProvideConfigUrlFactory(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider, Provider<String> deviceIdProvider,
      Provider<DebugSettingsRepository> debugSettingsProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.debugSettingsProvider = debugSettingsProvider;
  }

  @Override
  public String get() {
    // Java evaluates arguments left to right, so the build config is obtained first, then the
    // device id, then the debug settings. If any of these providers throws, the module method is
    // never reached.
    return provideConfigUrl(module, buildConfigProvider.get(), deviceIdProvider.get(), debugSettingsProvider.get());
  }

  public static ApplicationModule_ProvideConfigUrlFactory create(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider, Provider<String> deviceIdProvider,
      Provider<DebugSettingsRepository> debugSettingsProvider) {
    return new ApplicationModule_ProvideConfigUrlFactory(module, buildConfigProvider, deviceIdProvider, debugSettingsProvider);
  }

  public static String provideConfigUrl(ApplicationModule instance,
      AppBuildConfig buildConfig, String deviceId, DebugSettingsRepository debugSettingsRepository) {
    return Preconditions.checkNotNull(instance.provideConfigUrl(buildConfig, deviceId, debugSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
