/*
 * Supplies a NielsenTracker by calling AnalyticsModule.provideNielsenTracker(), which takes no
 * inputs; get() goes through the static helper below.
 */
package com.evtetec.datg.android.abc.analytics;

import com.evtetec.datg.android.abc.analytics.nielsen.NielsenTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideNielsenTrackerFactory implements Factory<NielsenTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideNielsenTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public NielsenTracker get() {
    return provideNielsenTracker(module);
  }

  public static AnalyticsModule_ProvideNielsenTrackerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideNielsenTrackerFactory(module);
  }

  public static NielsenTracker provideNielsenTracker(AnalyticsModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null tracker.
    return Preconditions.checkNotNull(instance.provideNielsenTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
