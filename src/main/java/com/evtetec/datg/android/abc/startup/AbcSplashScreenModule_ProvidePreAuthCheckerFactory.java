/*
 * Builds the PreAuthorizedResourcesChecker binding from
 * AbcSplashScreenModule.providePreAuthChecker, with an AuthenticationManager as its only input.
 * The provider is stored at construction and read only inside get().
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.startup.steps.PreAuthorizedResourcesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvidePreAuthCheckerFactory implements Factory<PreAuthorizedResourcesChecker> {
  private final AbcSplashScreenModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AbcSplashScreenModule_ProvidePreAuthCheckerFactory(AbcSplashScreenModule module,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static AbcSplashScreenModule_ProvidePreAuthCheckerFactory create(
      AbcSplashScreenModule module, Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AbcSplashScreenModule_ProvidePreAuthCheckerFactory(module, authenticationManagerProvider);
  }

  /**
   * Static entry point that takes an already-resolved AuthenticationManager. A null return from
   * the module is turned into a NullPointerException rather than being passed on.
   */
  public static PreAuthorizedResourcesChecker providePreAuthChecker(
      AbcSplashScreenModule instance, AuthenticationManager authenticationManager) {
    return Preconditions.checkNotNull(instance.providePreAuthChecker(authenticationManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreAuthorizedResourcesChecker get() {
    // Asks the provider for a fresh AuthenticationManager on each call and keeps nothing between
    // calls.
    return providePreAuthChecker(module, authenticationManagerProvider.get());
  }
}
