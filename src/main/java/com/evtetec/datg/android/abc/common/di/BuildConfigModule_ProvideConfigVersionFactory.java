/*
 * Supplies the config version string from BuildConfigModule; the factory holds only the module, so
 * the value is read from it on every get().
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideConfigVersionFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideConfigVersionFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideConfigVersion(module);
  }
  
  public static BuildConfigModule_ProvideConfigVersionFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideConfigVersionFactory(module);
  }
  
  public static String provideConfigVersion(BuildConfigModule instance) {
    // checkNotNull returns the value unchanged when present and throws NullPointerException when
    // the module returns null.
    return Preconditions.checkNotNull(instance.provideConfigVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
