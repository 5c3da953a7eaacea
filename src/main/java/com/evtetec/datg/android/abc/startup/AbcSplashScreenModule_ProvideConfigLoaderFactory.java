/*
 * Supplies a ConfigLoader by handing the Startup.Service from its provider to the module's
 * provideConfigLoader. Each get() resolves the service once and returns the module's result after
 * a null check.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.startup.steps.ConfigLoader;
import com.evtetec.datg.android.abc.startup.steps.Startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideConfigLoaderFactory implements Factory<ConfigLoader> {
  private final AbcSplashScreenModule module;

  /**
   * The same provider type is also taken by the factories for the device time checker, geo checker
   * and global distributors requester in this package.
   */
  private final Provider<Startup.Service> startupServiceProvider;

  public AbcSplashScreenModule_ProvideConfigLoaderFactory(AbcSplashScreenModule module, Provider<Startup.Service> startupServiceProvider) {
    this.module = module;
    this.startupServiceProvider = startupServiceProvider;
  }

  public static AbcSplashScreenModule_ProvideConfigLoaderFactory create(AbcSplashScreenModule module, Provider<Startup.Service> startupServiceProvider) {
    return new AbcSplashScreenModule_ProvideConfigLoaderFactory(module, startupServiceProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module yields null.
   */
  public static ConfigLoader provideConfigLoader(AbcSplashScreenModule instance, Startup.Service startupService) {
    return Preconditions.checkNotNull(instance.provideConfigLoader(startupService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigLoader get() {
    return provideConfigLoader(module, startupServiceProvider.get());
  }
}
