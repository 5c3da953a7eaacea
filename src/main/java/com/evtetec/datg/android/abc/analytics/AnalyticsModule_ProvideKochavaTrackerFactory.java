/*
 * Supplies the Kochava.Tracker from the module's no-argument provideKochavaTracker, so the class
 * holds only the module.
 */
package com.evtetec.datg.android.abc.analytics;

import com.evtetec.datg.android.abc.analytics.kochava.Kochava;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideKochavaTrackerFactory implements Factory<Kochava.Tracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideKochavaTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request, so a shared tracker exists only under a scoped binding.
   * Null from the module throws NullPointerException.
   */
  @Override
  public Kochava.Tracker get() {
    return Preconditions.checkNotNull(
        module.provideKochavaTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideKochavaTrackerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideKochavaTrackerFactory(module);
  }

  /**
   * Same call for code that holds the module directly.
   */
  public static Kochava.Tracker provideKochavaTracker(AnalyticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideKochavaTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
