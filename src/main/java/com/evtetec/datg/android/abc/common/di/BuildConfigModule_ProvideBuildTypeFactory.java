/*
 * Supplies the build type string from BuildConfigModule, routing get() through the static
 * provideBuildType so both paths share one null check.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideBuildTypeFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideBuildTypeFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideBuildType(module);
  }
  
  public static BuildConfigModule_ProvideBuildTypeFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideBuildTypeFactory(module);
  }
  
  public static String provideBuildType(BuildConfigModule instance) {
    // A null from the module's provideBuildType fails here with a NullPointerException and the
    // fixed message, so the binding is never null.
    return Preconditions.checkNotNull(instance.provideBuildType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
