/*
 * Dagger factory that yields the schedule grid's ScheduleViewExpandAdapter.Factory from
 * LiveFactoryModule. get() goes through the static method, which callers may use without a factory
 * instance.
 */
package com.evtetec.datg.android.androidtv.di.module.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The adapter's nested Factory is written fully qualified because dagger.internal.Factory is
 * imported under the same simple name.
 */
public final class LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory implements Factory<com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter.Factory> {
  private final LiveFactoryModule module;

  public LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory(LiveFactoryModule module) {
    this.module = module;
  }

  @Override
  public com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter.Factory get() {
    return providesScheduleViewExpandAdapterFactory(module);
  }

  public static LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory create(LiveFactoryModule module) {
    return new LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory(module);
  }

  public static com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter.Factory providesScheduleViewExpandAdapterFactory(LiveFactoryModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesScheduleViewExpandAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
