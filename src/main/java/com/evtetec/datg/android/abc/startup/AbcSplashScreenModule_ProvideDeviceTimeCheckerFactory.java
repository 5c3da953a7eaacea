/*
 * Supplies a DeviceTimeChecker, which the module builds from an Android Context, the
 * Startup.Service and the GeoStatusRepository. The module and the three providers are fixed at
 * construction. Each get() resolves context, service and geo repository in that order, then the
 * static helper calls the module and rejects a null result with a NullPointerException.
 */
package com.evtetec.datg.android.abc.startup;

import android.content.Context;

import com.evtetec.datg.android.abc.startup.steps.DeviceTimeChecker;
import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideDeviceTimeCheckerFactory implements Factory<DeviceTimeChecker> {
  private final AbcSplashScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Startup.Service> startupServiceProvider;

  /**
   * The geo checker and global distributors factories also take this type, so all three steps read
   * geo status through the same binding type.
   */
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public AbcSplashScreenModule_ProvideDeviceTimeCheckerFactory(AbcSplashScreenModule module, Provider<Context> contextProvider, Provider<Startup.Service> startupServiceProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.startupServiceProvider = startupServiceProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  public static AbcSplashScreenModule_ProvideDeviceTimeCheckerFactory create(AbcSplashScreenModule module, Provider<Context> contextProvider, Provider<Startup.Service> startupServiceProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new AbcSplashScreenModule_ProvideDeviceTimeCheckerFactory(module, contextProvider, startupServiceProvider, geoStatusRepositoryProvider);
  }

  /**
   * Lets a caller holding all three dependencies build the checker without a factory; the same
   * null check applies.
   */
  public static DeviceTimeChecker provideDeviceTimeChecker(AbcSplashScreenModule instance, Context context, Startup.Service startupService, GeoStatusRepository geoStatusRepository) {
    return Preconditions.checkNotNull(instance.provideDeviceTimeChecker(context, startupService, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceTimeChecker get() {
    return provideDeviceTimeChecker(module, contextProvider.get(), startupServiceProvider.get(), geoStatusRepositoryProvider.get());
  }
}
