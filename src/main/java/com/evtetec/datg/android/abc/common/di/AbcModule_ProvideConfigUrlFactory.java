/*
 * Builds the configuration URL String from six inputs by calling AbcModule.provideConfigUrl. get()
 * reads context, protocol, config brand, device id, config version and debug settings from their
 * providers, in that order, and forwards them unchanged. The static method then rejects a null URL
 * with a NullPointerException. How the pieces combine into the URL is decided by the module, not
 * here.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.dtci.android.debugsettings.DebugSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideConfigUrlFactory implements Factory<String> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  /**
   * Four inputs share the type Provider<String> and are told apart only by constructor position.
   * Protocol, brand, device id and version must therefore be passed in exactly this order, or the
   * wrong strings reach the module.
   */
  private final Provider<String> protocolProvider;

  private final Provider<String> configBrandProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<String> configVersionProvider;

  private final Provider<DebugSettings> debugSettingsProvider;

  public AbcModule_ProvideConfigUrlFactory(AbcModule module, Provider<Context> contextProvider,
      Provider<String> protocolProvider, Provider<String> configBrandProvider,
      Provider<String> deviceIdProvider, Provider<String> configVersionProvider,
      Provider<DebugSettings> debugSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.protocolProvider = protocolProvider;
    this.configBrandProvider = configBrandProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.configVersionProvider = configVersionProvider;
    this.debugSettingsProvider = debugSettingsProvider;
  }

  @Override
  public String get() {
    // Every call resolves all six providers again, so new values from any of them reach the module
    // on the next get().
    return provideConfigUrl(module, contextProvider.get(), protocolProvider.get(), configBrandProvider.get(), deviceIdProvider.get(), configVersionProvider.get(), debugSettingsProvider.get());
  }

  public static AbcModule_ProvideConfigUrlFactory create(AbcModule module,
      Provider<Context> contextProvider, Provider<String> protocolProvider,
      Provider<String> configBrandProvider, Provider<String> deviceIdProvider,
      Provider<String> configVersionProvider, Provider<DebugSettings> debugSettingsProvider) {
    return new AbcModule_ProvideConfigUrlFactory(module, contextProvider, protocolProvider, configBrandProvider, deviceIdProvider, configVersionProvider, debugSettingsProvider);
  }

  public static String provideConfigUrl(AbcModule instance, Context context, String protocol,
      String configBrand, String deviceId, String configVersion,
      DebugSettings debugSettings) {
    return Preconditions.checkNotNull(instance.provideConfigUrl(context, protocol, configBrand, deviceId, configVersion, debugSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
