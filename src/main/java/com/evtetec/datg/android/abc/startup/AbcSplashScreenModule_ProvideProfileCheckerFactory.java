/*
 * Produces ProfileChecker instances through AbcSplashScreenModule.provideProfileChecker, fed by a
 * Startup.Service provider that is read only when get() runs.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.startup.steps.ProfileChecker;
import com.evtetec.datg.android.abc.startup.steps.Startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideProfileCheckerFactory implements Factory<ProfileChecker> {
  private final AbcSplashScreenModule module;

  private final Provider<Startup.Service> startupServiceProvider;

  public AbcSplashScreenModule_ProvideProfileCheckerFactory(AbcSplashScreenModule module,
      Provider<Startup.Service> startupServiceProvider) {
    this.module = module;
    this.startupServiceProvider = startupServiceProvider;
  }

  public static AbcSplashScreenModule_ProvideProfileCheckerFactory create(
      AbcSplashScreenModule module, Provider<Startup.Service> startupServiceProvider) {
    return new AbcSplashScreenModule_ProvideProfileCheckerFactory(module, startupServiceProvider);
  }

  /**
   * Runs the module method directly with a resolved Startup.Service. A null ProfileChecker causes
   * checkNotNull to throw instead of returning.
   */
  public static ProfileChecker provideProfileChecker(AbcSplashScreenModule instance,
      Startup.Service startupService) {
    return Preconditions.checkNotNull(instance.provideProfileChecker(startupService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileChecker get() {
    // Resolves the Startup.Service and builds a checker on every call, with no caching in this
    // class.
    return provideProfileChecker(module, startupServiceProvider.get());
  }
}
