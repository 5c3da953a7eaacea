/*
 * Supplies the config brand as a plain String from BuildConfigModule, separate from the Brand
 * object bound by the brand factory in this package.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideConfigBrandFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideConfigBrandFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideConfigBrand(module);
  }
  
  public static BuildConfigModule_ProvideConfigBrandFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideConfigBrandFactory(module);
  }
  
  public static String provideConfigBrand(BuildConfigModule instance) {
    // Delegates to the module on each call and throws NullPointerException with this message if it
    // returns null.
    return Preconditions.checkNotNull(instance.provideConfigBrand(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
