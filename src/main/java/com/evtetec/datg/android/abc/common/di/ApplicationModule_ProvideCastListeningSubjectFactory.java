/*
 * Supplies a CastListeningSubject to the dependency graph by delegating to
 * ApplicationModule.provideCastListeningSubject and rejecting a null result. get() and the static
 * provideCastListeningSubject share that one path, while create() and the constructor only keep
 * the module for later calls.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCastListeningSubjectFactory implements Factory<CastListeningSubject> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCastListeningSubjectFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CastListeningSubject get() {
    return provideCastListeningSubject(module);
  }

  public static ApplicationModule_ProvideCastListeningSubjectFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCastListeningSubjectFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so an injected
   * consumer never sees null.
   */
  public static CastListeningSubject provideCastListeningSubject(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCastListeningSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
