/*
 * Supplies the version name string from BuildConfigModule through get(), which forwards the held
 * module to the static provideVersionName.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideVersionNameFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideVersionNameFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideVersionName(module);
  }
  
  public static BuildConfigModule_ProvideVersionNameFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideVersionNameFactory(module);
  }
  
  public static String provideVersionName(BuildConfigModule instance) {
    // Throws NullPointerException with the fixed message if the module returns null, so injected
    // version names are never null.
    return Preconditions.checkNotNull(instance.provideVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
