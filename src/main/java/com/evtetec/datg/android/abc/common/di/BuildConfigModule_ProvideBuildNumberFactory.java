/*
 * Supplies the build number string from BuildConfigModule; get() delegates to the static
 * provideBuildNumber, which callers can also use directly with any module instance.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideBuildNumberFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideBuildNumberFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideBuildNumber(module);
  }
  
  public static BuildConfigModule_ProvideBuildNumberFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideBuildNumberFactory(module);
  }
  
  public static String provideBuildNumber(BuildConfigModule instance) {
    // The module is asked again on each call, with no caching here, and a null result raises a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideBuildNumber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
