/*
 * Binds the EarlyAuthCheck type by asking AuthModule.provideEarlyAuthCheck to turn an instance of
 * the concrete class from earlyAuthCheckProvider into the value returned for EarlyAuthCheck.
 * Consumers that inject EarlyAuthCheck thus receive whatever the module returns for that instance,
 * never null.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.authentication.AdobeEarlyAuthCheck;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideEarlyAuthCheckFactory implements Factory<EarlyAuthCheck> {
  private final AuthModule module;

  /**
   * Resolved on each get() and handed to the module.
   */
  private final Provider<AdobeEarlyAuthCheck> earlyAuthCheckProvider;

  public AuthModule_ProvideEarlyAuthCheckFactory(AuthModule module,
      Provider<AdobeEarlyAuthCheck> earlyAuthCheckProvider) {
    this.module = module;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  @Override
  public EarlyAuthCheck get() {
    return provideEarlyAuthCheck(module, earlyAuthCheckProvider.get());
  }

  public static AuthModule_ProvideEarlyAuthCheckFactory create(AuthModule module,
      Provider<AdobeEarlyAuthCheck> earlyAuthCheckProvider) {
    return new AuthModule_ProvideEarlyAuthCheckFactory(module, earlyAuthCheckProvider);
  }

  /**
   * The concrete instance is resolved before the module sees it; a null return throws
   * NullPointerException with the message below.
   */
  public static EarlyAuthCheck provideEarlyAuthCheck(AuthModule instance,
      AdobeEarlyAuthCheck earlyAuthCheck) {
    return Preconditions.checkNotNull(instance.provideEarlyAuthCheck(earlyAuthCheck),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
