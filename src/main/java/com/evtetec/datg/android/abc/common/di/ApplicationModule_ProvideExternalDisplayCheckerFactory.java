/*
 * Builds an ExternalDisplayChecker for injection: each get() pulls a Context from contextProvider,
 * passes it to ApplicationModule.provideExternalDisplayChecker, then null-checks the result.
 * Nothing is cached here, so every get() resolves a Context again and makes a fresh module call.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideExternalDisplayCheckerFactory implements Factory<ExternalDisplayChecker> {
  private final ApplicationModule module;

  /**
   * Kept as a Provider so the Context is not resolved when the factory is built, only inside
   * get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideExternalDisplayCheckerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalDisplayChecker get() {
    return provideExternalDisplayChecker(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideExternalDisplayCheckerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideExternalDisplayCheckerFactory(module, contextProvider);
  }

  /**
   * Lets callers that already hold a Context skip the provider; a null return still raises
   * NullPointerException.
   */
  public static ExternalDisplayChecker provideExternalDisplayChecker(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideExternalDisplayChecker(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
