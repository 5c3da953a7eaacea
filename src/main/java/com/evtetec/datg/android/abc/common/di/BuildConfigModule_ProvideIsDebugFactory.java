/*
 * Supplies the debug flag from BuildConfigModule; the static method returns a primitive boolean
 * that get() boxes to satisfy Factory<Boolean>.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;

public final class BuildConfigModule_ProvideIsDebugFactory implements Factory<Boolean> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideIsDebugFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public Boolean get() {
    return provideIsDebug(module);
  }
  
  public static BuildConfigModule_ProvideIsDebugFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideIsDebugFactory(module);
  }
  
  public static boolean provideIsDebug(BuildConfigModule instance) {
    // No null check is needed, unlike the String factories in this package, because a primitive
    // boolean cannot be null.
    return instance.provideIsDebug();
  }
}
