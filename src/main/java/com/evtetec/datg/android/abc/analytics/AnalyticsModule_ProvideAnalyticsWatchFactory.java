/*
 * Supplies the AnalyticsWatch by calling the module's no-argument provideAnalyticsWatch, so there
 * are no dependencies to resolve.
 */
package com.evtetec.datg.android.abc.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsWatchFactory implements Factory<AnalyticsWatch> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsWatchFactory(AnalyticsModule module) {
    this.module = module;
  }

  /**
   * Every call invokes the module again, so a single shared watch exists only if the binding is
   * scoped. A null result throws NullPointerException.
   */
  @Override
  public AnalyticsWatch get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsWatch(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideAnalyticsWatchFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsWatchFactory(module);
  }

  public static AnalyticsWatch provideAnalyticsWatch(AnalyticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsWatch(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
