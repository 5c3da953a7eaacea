/*
 * Supplies a Bundler through OneIDModule's provideBundler, calling it again on every get, so any
 * sharing must come from the module or the component.
 */
package com.evtetec.id.android.dagger;

import com.evtetec.id.android.bundler.Bundler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneIDModule_ProvideBundlerFactory implements Factory<Bundler> {
  private final OneIDModule module;

  public OneIDModule_ProvideBundlerFactory(OneIDModule module) {
    this.module = module;
  }

  @Override
  public Bundler get() {
    return provideBundler(module);
  }

  public static OneIDModule_ProvideBundlerFactory create(OneIDModule module) {
    return new OneIDModule_ProvideBundlerFactory(module);
  }

  public static Bundler provideBundler(OneIDModule instance) {
    // A null Bundler from the module throws NullPointerException here instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(instance.provideBundler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
