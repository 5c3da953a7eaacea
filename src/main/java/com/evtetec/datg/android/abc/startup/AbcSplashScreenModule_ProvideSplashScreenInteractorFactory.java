/*
 * Exposes the concrete SplashScreenInteractor under the SplashScreen.Interactor type by routing it
 * through AbcSplashScreenModule.provideSplashScreenInteractor.
 */
package com.evtetec.datg.android.abc.startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideSplashScreenInteractorFactory implements Factory<SplashScreen.Interactor> {
  private final AbcSplashScreenModule module;

  /**
   * Supplies the concrete implementation type, while get() returns the interface type that other
   * bindings ask for.
   */
  private final Provider<SplashScreenInteractor> interactorProvider;

  public AbcSplashScreenModule_ProvideSplashScreenInteractorFactory(AbcSplashScreenModule module,
      Provider<SplashScreenInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static AbcSplashScreenModule_ProvideSplashScreenInteractorFactory create(
      AbcSplashScreenModule module, Provider<SplashScreenInteractor> interactorProvider) {
    return new AbcSplashScreenModule_ProvideSplashScreenInteractorFactory(module, interactorProvider);
  }

  public static SplashScreen.Interactor provideSplashScreenInteractor(
      AbcSplashScreenModule instance, SplashScreenInteractor interactor) {
    // Whatever the module returns is the bound interactor, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideSplashScreenInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SplashScreen.Interactor get() {
    // Resolves a SplashScreenInteractor and then runs the module method, on every call.
    return provideSplashScreenInteractor(module, interactorProvider.get());
  }
}
