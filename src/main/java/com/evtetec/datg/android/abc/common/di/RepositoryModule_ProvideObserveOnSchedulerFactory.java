/*
 * Supplies an RxJava Scheduler to Dagger from RepositoryModule.provideObserveOnScheduler, which
 * takes no arguments and is called again on every get().
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RepositoryModule_ProvideObserveOnSchedulerFactory implements Factory<Scheduler> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideObserveOnSchedulerFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideObserveOnScheduler(module);
  }

  public static RepositoryModule_ProvideObserveOnSchedulerFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideObserveOnSchedulerFactory(module);
  }

  /**
   * A null Scheduler from the module throws NullPointerException here. The subscribe-on factory
   * returns the same Scheduler type, so consumers tell the two apart only by the parameter each
   * provider fills.
   */
  public static Scheduler provideObserveOnScheduler(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideObserveOnScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
