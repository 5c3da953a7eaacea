/*
 * Builds NielsenOptOutManager objects from a context provider and a Kindle flag provider, reading
 * both on each get() and constructing through newInstance.
 */
package com.evtetec.datg.android.abc.analytics.nielsen;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NielsenOptOutManager_Factory implements Factory<NielsenOptOutManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isKindleProvider;

  public NielsenOptOutManager_Factory(Provider<Context> contextProvider,
      Provider<Boolean> isKindleProvider) {
    this.contextProvider = contextProvider;
    this.isKindleProvider = isKindleProvider;
  }

  @Override
  public NielsenOptOutManager get() {
    // isKindleProvider yields a Boolean that is unboxed to the boolean parameter, so a null value
    // throws NullPointerException rather than defaulting to false.
    return newInstance(contextProvider.get(), isKindleProvider.get());
  }

  public static NielsenOptOutManager_Factory create(Provider<Context> contextProvider,
      Provider<Boolean> isKindleProvider) {
    return new NielsenOptOutManager_Factory(contextProvider, isKindleProvider);
  }

  public static NielsenOptOutManager newInstance(Context context, boolean isKindle) {
    return new NielsenOptOutManager(context, isKindle);
  }
}
