/*
 * Supplies the application id String from BuildConfigModule.provideApplicationId, a no-argument
 * module method.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideApplicationIdFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideApplicationIdFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApplicationId(module);
  }

  public static BuildConfigModule_ProvideApplicationIdFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideApplicationIdFactory(module);
  }

  /**
   * Each call asks the module again and rejects null with NullPointerException.
   */
  public static String provideApplicationId(BuildConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
