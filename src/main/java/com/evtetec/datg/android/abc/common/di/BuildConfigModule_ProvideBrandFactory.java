/*
 * Supplies the Brand value from BuildConfigModule on demand: get() and the static provideBrand
 * both call the module's provideBrand method and reject a null result.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideBrandFactory implements Factory<Brand> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideBrandFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public Brand get() {
    return provideBrand(module);
  }
  
  public static BuildConfigModule_ProvideBrandFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideBrandFactory(module);
  }
  
  public static Brand provideBrand(BuildConfigModule instance) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so callers never receive a null Brand.
    return Preconditions.checkNotNull(instance.provideBrand(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
