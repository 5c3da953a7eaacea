/*
 * Supplies OneIdChecker objects by passing a OneIdSessionDelegate to the module method
 * providerOneIdChecker. The class and method names keep the "provider" spelling, so any search for
 * them has to use it.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.startup.steps.OneIdChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProviderOneIdCheckerFactory implements Factory<OneIdChecker> {
  private final AbcSplashScreenModule module;

  private final Provider<OneIdSessionDelegate> sessionDelegateProvider;

  public AbcSplashScreenModule_ProviderOneIdCheckerFactory(AbcSplashScreenModule module,
      Provider<OneIdSessionDelegate> sessionDelegateProvider) {
    this.module = module;
    this.sessionDelegateProvider = sessionDelegateProvider;
  }

  public static AbcSplashScreenModule_ProviderOneIdCheckerFactory create(
      AbcSplashScreenModule module, Provider<OneIdSessionDelegate> sessionDelegateProvider) {
    return new AbcSplashScreenModule_ProviderOneIdCheckerFactory(module, sessionDelegateProvider);
  }

  /**
   * Static form with a resolved OneIdSessionDelegate. It throws NullPointerException if the module
   * returns null.
   */
  public static OneIdChecker providerOneIdChecker(AbcSplashScreenModule instance,
      OneIdSessionDelegate sessionDelegate) {
    return Preconditions.checkNotNull(instance.providerOneIdChecker(sessionDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OneIdChecker get() {
    // Resolves the session delegate and builds a checker on each call, with no state kept between
    // calls.
    return providerOneIdChecker(module, sessionDelegateProvider.get());
  }
}
