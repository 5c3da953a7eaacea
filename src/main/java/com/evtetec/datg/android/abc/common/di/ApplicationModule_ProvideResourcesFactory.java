/*
 * Hands out the Resources returned by ApplicationModule.provideResources; that method takes no
 * arguments, so the factory needs no providers, only the module.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideResourcesFactory(module);
  }

  /**
   * A null from the module raises NullPointerException here rather than being injected.
   */
  public static Resources provideResources(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideResources(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
