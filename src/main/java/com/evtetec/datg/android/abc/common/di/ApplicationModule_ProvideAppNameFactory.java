/*
 * Supplies the application name as a String by passing a Context from the provider to
 * ApplicationModule.provideAppName, refusing a null result.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppNameFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppNameFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched on every call and the module computes the name again each time;
    // nothing is cached here.
    return provideAppName(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppNameFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppNameFactory(module, contextProvider);
  }

  public static String provideAppName(ApplicationModule instance, Context context) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
