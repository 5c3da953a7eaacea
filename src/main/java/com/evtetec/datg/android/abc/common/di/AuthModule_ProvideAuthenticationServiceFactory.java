/*
 * Supplies an AuthenticationService from AuthModule, passing a Context taken from contextProvider
 * on each get(). The static provideAuthenticationService performs the same module call for a
 * Context already in hand and turns a null result into NullPointerException.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.authentication.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores references; neither the module nor the provider is touched until get().
   */
  public AuthModule_ProvideAuthenticationServiceFactory(AuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationService get() {
    return provideAuthenticationService(module, contextProvider.get());
  }

  public static AuthModule_ProvideAuthenticationServiceFactory create(AuthModule module,
      Provider<Context> contextProvider) {
    return new AuthModule_ProvideAuthenticationServiceFactory(module, contextProvider);
  }

  public static AuthenticationService provideAuthenticationService(AuthModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideAuthenticationService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
