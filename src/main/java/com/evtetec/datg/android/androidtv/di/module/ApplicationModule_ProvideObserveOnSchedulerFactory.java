/*
 * Supplies the Scheduler that ApplicationModule.provideObserveOnScheduler returns, which needs
 * only the module. Each get() calls the module method again rather than reusing an earlier result.
 */
package com.evtetec.datg.android.androidtv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideObserveOnSchedulerFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideObserveOnSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideObserveOnScheduler(module);
  }

  public static ApplicationModule_ProvideObserveOnSchedulerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideObserveOnSchedulerFactory(module);
  }

  public static Scheduler provideObserveOnScheduler(ApplicationModule instance) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null scheduler.
    return Preconditions.checkNotNull(instance.provideObserveOnScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
