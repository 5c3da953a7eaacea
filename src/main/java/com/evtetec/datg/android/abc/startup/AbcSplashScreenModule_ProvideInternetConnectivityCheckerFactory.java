/*
 * Supplies an InternetConnectivityChecker, which the module builds from an Android Context alone.
 * The context provider is stored at construction and resolved on each get(), and the module's
 * result is null-checked before it is returned.
 */
package com.evtetec.datg.android.abc.startup;

import android.content.Context;

import com.evtetec.datg.android.abc.startup.steps.InternetConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideInternetConnectivityCheckerFactory implements Factory<InternetConnectivityChecker> {
  private final AbcSplashScreenModule module;

  private final Provider<Context> contextProvider;

  public AbcSplashScreenModule_ProvideInternetConnectivityCheckerFactory(AbcSplashScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AbcSplashScreenModule_ProvideInternetConnectivityCheckerFactory create(AbcSplashScreenModule module, Provider<Context> contextProvider) {
    return new AbcSplashScreenModule_ProvideInternetConnectivityCheckerFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the message shown if the module returns null.
   */
  public static InternetConnectivityChecker provideInternetConnectivityChecker(AbcSplashScreenModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideInternetConnectivityChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InternetConnectivityChecker get() {
    return provideInternetConnectivityChecker(module, contextProvider.get());
  }
}
