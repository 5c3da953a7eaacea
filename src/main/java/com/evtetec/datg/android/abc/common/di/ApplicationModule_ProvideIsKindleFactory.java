/*
 * Exposes a boolean flag computed by ApplicationModule.provideIsKindle from a Context that get()
 * fetches from contextProvider on every call.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIsKindleFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideIsKindleFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return provideIsKindle(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideIsKindleFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideIsKindleFactory(module, contextProvider);
  }

  /**
   * Returns a primitive boolean, which cannot be null, so unlike the sibling factories there is no
   * null check; get() autoboxes it into Boolean.
   */
  public static boolean provideIsKindle(ApplicationModule instance, Context context) {
    return instance.provideIsKindle(context);
  }
}
