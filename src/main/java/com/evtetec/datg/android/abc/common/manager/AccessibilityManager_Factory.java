/*
 * Dagger Factory that builds a new AccessibilityManager on every get(), using the Context and
 * boolean flag that its two providers return at that moment.
 */
package com.evtetec.datg.android.abc.common.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessibilityManager_Factory implements Factory<AccessibilityManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isKindleProvider;

  public AccessibilityManager_Factory(Provider<Context> contextProvider, Provider<Boolean> isKindleProvider) {
    this.contextProvider = contextProvider;
    this.isKindleProvider = isKindleProvider;
  }

  @Override
  public AccessibilityManager get() {
    // The Boolean from the provider is unboxed here, so a provider that yields null throws
    // NullPointerException before any manager is built.
    return newInstance(contextProvider.get(), isKindleProvider.get().booleanValue());
  }

  public static AccessibilityManager_Factory create(Provider<Context> contextProvider, Provider<Boolean> isKindleProvider) {
    return new AccessibilityManager_Factory(contextProvider, isKindleProvider);
  }

  public static AccessibilityManager newInstance(Context context, boolean isKindle) {
    return new AccessibilityManager(context, isKindle);
  }
}
