/*
 * Supplies a Context by calling OneIDModule's provideContext on each get; the two OkHttpClient
 * factories take their context through a Provider of this type.
 */
package com.evtetec.id.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneIDModule_ProvideContextFactory implements Factory<Context> {
  private final OneIDModule module;

  public OneIDModule_ProvideContextFactory(OneIDModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static OneIDModule_ProvideContextFactory create(OneIDModule module) {
    return new OneIDModule_ProvideContextFactory(module);
  }

  public static Context provideContext(OneIDModule instance) {
    // A null context throws NullPointerException here, before any dependent binding can receive
    // it.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
