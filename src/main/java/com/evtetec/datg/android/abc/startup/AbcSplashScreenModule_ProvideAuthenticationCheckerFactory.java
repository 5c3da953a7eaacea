/*
 * Supplies an AuthenticationChecker, which the module builds from an Android Context and an
 * AuthenticationManager. get() resolves the context first and then the authentication manager, and
 * passes both in that order through the static helper to the module. Null results are rejected
 * with a NullPointerException.
 */
package com.evtetec.datg.android.abc.startup;

import android.content.Context;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.startup.steps.AuthenticationChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideAuthenticationCheckerFactory implements Factory<AuthenticationChecker> {
  private final AbcSplashScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Only stores the module and the providers; no dependency is resolved until get().
   */
  public AbcSplashScreenModule_ProvideAuthenticationCheckerFactory(AbcSplashScreenModule module, Provider<Context> contextProvider, Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static AbcSplashScreenModule_ProvideAuthenticationCheckerFactory create(AbcSplashScreenModule module, Provider<Context> contextProvider, Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AbcSplashScreenModule_ProvideAuthenticationCheckerFactory(module, contextProvider, authenticationManagerProvider);
  }

  /**
   * Argument order mirrors the module method's parameters: context, then authentication manager. A
   * caller holding both can build the checker without a factory.
   */
  public static AuthenticationChecker provideAuthenticationChecker(AbcSplashScreenModule instance, Context context, AuthenticationManager authenticationManager) {
    return Preconditions.checkNotNull(instance.provideAuthenticationChecker(context, authenticationManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthenticationChecker get() {
    return provideAuthenticationChecker(module, contextProvider.get(), authenticationManagerProvider.get());
  }
}
