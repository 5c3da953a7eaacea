/*
 * Dagger factory that yields the legacy schedule's ScheduleViewExpandAdapter.Factory from
 * LiveFactoryModule. Each get() asks the module again, and the static method serves callers that
 * hold no factory.
 */
package com.evtetec.datg.android.androidtv.di.module.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written fully qualified because the imported dagger.internal.Factory has the same simple name as
 * the adapter's nested Factory.
 */
public final class LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory implements Factory<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory> {
  private final LiveFactoryModule module;

  public LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory(LiveFactoryModule module) {
    this.module = module;
  }

  @Override
  public com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory get() {
    return providesScheduleViewExpandAdapterLegacyFactory(module);
  }

  public static LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory create(LiveFactoryModule module) {
    return new LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory(module);
  }

  public static com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory providesScheduleViewExpandAdapterLegacyFactory(LiveFactoryModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesScheduleViewExpandAdapterLegacyFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
