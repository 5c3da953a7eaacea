/*
 * Dagger Factory that builds a new BrazePushSettings from the Context its provider returns on each
 * get(). create() wraps a provider, and newInstance() takes a Context directly.
 */
package com.evtetec.datg.android.abc.common.pushnotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazePushSettings_Factory implements Factory<BrazePushSettings> {
  private final Provider<Context> contextProvider;

  public BrazePushSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazePushSettings get() {
    // The Context is fetched on each call, not stored, so every new instance gets whatever the
    // provider yields at that time.
    return newInstance(contextProvider.get());
  }

  public static BrazePushSettings_Factory create(Provider<Context> contextProvider) {
    return new BrazePushSettings_Factory(contextProvider);
  }

  public static BrazePushSettings newInstance(Context context) {
    return new BrazePushSettings(context);
  }
}
