/*
 * Supplies a Tracker to Dagger's object graph: get() takes a Context from the provider and hands
 * it with the module to provideTracker, which calls the module's method and rejects a null result.
 */
package com.evtetec.id.android.dagger;

import android.content.Context;

import com.evtetec.id.android.tracker.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneIDModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final OneIDModule module;

  private final Provider<Context> appContextProvider;

  public OneIDModule_ProvideTrackerFactory(OneIDModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Tracker get() {
    // The Context is fetched on every call and nothing is cached here, so each get() asks the
    // module again.
    return provideTracker(module, appContextProvider.get());
  }

  public static OneIDModule_ProvideTrackerFactory create(OneIDModule module, Provider<Context> appContextProvider) {
    return new OneIDModule_ProvideTrackerFactory(module, appContextProvider);
  }

  public static Tracker provideTracker(OneIDModule instance, Context appContext) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null is never injected.
    return Preconditions.checkNotNull(instance.provideTracker(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
