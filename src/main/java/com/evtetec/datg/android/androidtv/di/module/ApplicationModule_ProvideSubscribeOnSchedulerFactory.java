/*
 * Supplies the Scheduler from ApplicationModule.provideSubscribeOnScheduler, which needs no other
 * dependency. The factory stores only the module and calls it afresh on each get().
 */
package com.evtetec.datg.android.androidtv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideSubscribeOnSchedulerFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSubscribeOnSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSubscribeOnScheduler(module);
  }

  public static ApplicationModule_ProvideSubscribeOnSchedulerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSubscribeOnSchedulerFactory(module);
  }

  public static Scheduler provideSubscribeOnScheduler(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException with this message, so the subscribe-on
    // scheduler handed to dependents is never null.
    return Preconditions.checkNotNull(instance.provideSubscribeOnScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
