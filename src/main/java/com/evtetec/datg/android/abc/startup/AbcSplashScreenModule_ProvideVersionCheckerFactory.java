/*
 * Provides the VersionChecker binding by giving an Android Context and a Startup.Service to
 * AbcSplashScreenModule.provideVersionChecker each time get() runs.
 */
package com.evtetec.datg.android.abc.startup;

import android.content.Context;

import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.android.abc.startup.steps.VersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideVersionCheckerFactory implements Factory<VersionChecker> {
  private final AbcSplashScreenModule module;

  /**
   * Whichever Context the component binds is passed as is. This class does not choose between an
   * application Context and an activity Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Startup.Service> startupServiceProvider;

  public AbcSplashScreenModule_ProvideVersionCheckerFactory(AbcSplashScreenModule module,
      Provider<Context> contextProvider, Provider<Startup.Service> startupServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.startupServiceProvider = startupServiceProvider;
  }

  public static AbcSplashScreenModule_ProvideVersionCheckerFactory create(
      AbcSplashScreenModule module, Provider<Context> contextProvider,
      Provider<Startup.Service> startupServiceProvider) {
    return new AbcSplashScreenModule_ProvideVersionCheckerFactory(module, contextProvider, startupServiceProvider);
  }

  public static VersionChecker provideVersionChecker(AbcSplashScreenModule instance,
      Context context, Startup.Service startupService) {
    // Static form taking resolved values. A null checker from the module is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideVersionChecker(context, startupService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VersionChecker get() {
    // Reads the Context before the Startup.Service, matching the module method's argument order,
    // and keeps no result.
    return provideVersionChecker(module, contextProvider.get(), startupServiceProvider.get());
  }
}
