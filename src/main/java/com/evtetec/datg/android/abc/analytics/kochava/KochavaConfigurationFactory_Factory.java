/*
 * Produces KochavaConfigurationFactory objects by storing the context, deep link manager and debug
 * flag providers. All three are resolved each time get() runs, so every call builds a new factory
 * through newInstance.
 */
package com.evtetec.datg.android.abc.analytics.kochava;

import android.content.Context;

import com.evtetec.datg.android.abc.startup.DeepLinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KochavaConfigurationFactory_Factory implements Factory<KochavaConfigurationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Boolean> isDebugProvider;

  public KochavaConfigurationFactory_Factory(Provider<Context> contextProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<Boolean> isDebugProvider) {
    this.contextProvider = contextProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public KochavaConfigurationFactory get() {
    // The three values are read in constructor order. The Boolean from isDebugProvider is unboxed,
    // so a null value throws NullPointerException before the constructor runs.
    return newInstance(contextProvider.get(), deepLinkManagerProvider.get(), isDebugProvider.get());
  }

  public static KochavaConfigurationFactory_Factory create(Provider<Context> contextProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider, Provider<Boolean> isDebugProvider) {
    return new KochavaConfigurationFactory_Factory(contextProvider, deepLinkManagerProvider, isDebugProvider);
  }

  /**
   * Lets callers construct a factory directly from values that are already resolved, with no
   * providers involved.
   */
  public static KochavaConfigurationFactory newInstance(Context context,
      DeepLinkManager deepLinkManager, boolean isDebug) {
    return new KochavaConfigurationFactory(context, deepLinkManager, isDebug);
  }
}
