/*
 * Dagger Factory that gets LiveScheduleExpandAdapter.Factory objects from a LiveFactoryModule
 * instance. get() forwards to the static provide method, which calls the module's @Provides method
 * and rejects a null result.
 */
package com.evtetec.datg.android.abc.common.di.factory;

import com.evtetec.datg.android.abc.live.guide.LiveScheduleExpandAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveFactoryModule_ProvideLiveScheduleExplandAdapterFactoryFactory implements Factory<LiveScheduleExpandAdapter.Factory> {
  private final LiveFactoryModule module;

  public LiveFactoryModule_ProvideLiveScheduleExplandAdapterFactoryFactory(LiveFactoryModule module) {
    this.module = module;
  }

  @Override
  public LiveScheduleExpandAdapter.Factory get() {
    // No caching happens in this class: each get() calls the module method again.
    return provideLiveScheduleExplandAdapterFactory(module);
  }

  public static LiveFactoryModule_ProvideLiveScheduleExplandAdapterFactoryFactory create(LiveFactoryModule module) {
    return new LiveFactoryModule_ProvideLiveScheduleExplandAdapterFactoryFactory(module);
  }

  public static LiveScheduleExpandAdapter.Factory provideLiveScheduleExplandAdapterFactory(LiveFactoryModule module) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideLiveScheduleExplandAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
