/*
 * Supplies an RxJava Scheduler to Dagger from RepositoryModule.provideSubscribeOnScheduler, which
 * takes no arguments and is called again on every get().
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RepositoryModule_ProvideSubscribeOnSchedulerFactory implements Factory<Scheduler> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSubscribeOnSchedulerFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSubscribeOnScheduler(module);
  }

  public static RepositoryModule_ProvideSubscribeOnSchedulerFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideSubscribeOnSchedulerFactory(module);
  }

  /**
   * A null Scheduler from the module throws NullPointerException here. The observe-on factory
   * returns the same Scheduler type, so consumers tell the two apart only by the parameter each
   * provider fills.
   */
  public static Scheduler provideSubscribeOnScheduler(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideSubscribeOnScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
