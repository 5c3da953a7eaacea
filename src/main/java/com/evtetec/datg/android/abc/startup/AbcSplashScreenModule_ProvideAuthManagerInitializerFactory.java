/*
 * Supplies an AuthManagerInitializer, which the module builds from an AuthenticationManager. The
 * authentication manager provider is stored once and resolved on each get(), and the result is
 * checked for null before it is returned.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.startup.steps.AuthManagerInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideAuthManagerInitializerFactory implements Factory<AuthManagerInitializer> {
  private final AbcSplashScreenModule module;

  /**
   * Nothing is requested from this provider until get() runs; the constructor only stores it.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AbcSplashScreenModule_ProvideAuthManagerInitializerFactory(AbcSplashScreenModule module, Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static AbcSplashScreenModule_ProvideAuthManagerInitializerFactory create(AbcSplashScreenModule module, Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AbcSplashScreenModule_ProvideAuthManagerInitializerFactory(module, authenticationManagerProvider);
  }

  /**
   * Static form of get(). A null from the module becomes a NullPointerException rather than a null
   * initializer.
   */
  public static AuthManagerInitializer provideAuthManagerInitializer(AbcSplashScreenModule instance, AuthenticationManager authenticationManager) {
    return Preconditions.checkNotNull(instance.provideAuthManagerInitializer(authenticationManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthManagerInitializer get() {
    return provideAuthManagerInitializer(module, authenticationManagerProvider.get());
  }
}
