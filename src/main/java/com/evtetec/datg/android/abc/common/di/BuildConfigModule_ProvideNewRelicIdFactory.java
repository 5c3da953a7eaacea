/*
 * Supplies the string from the module's provideNewRelicId, passing every get() call straight
 * through the static provideNewRelicId.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideNewRelicIdFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideNewRelicIdFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideNewRelicId(module);
  }
  
  public static BuildConfigModule_ProvideNewRelicIdFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideNewRelicIdFactory(module);
  }
  
  public static String provideNewRelicId(BuildConfigModule instance) {
    // Any null from the module becomes a NullPointerException here, so an unset id fails at
    // injection time rather than where it is used.
    return Preconditions.checkNotNull(instance.provideNewRelicId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
