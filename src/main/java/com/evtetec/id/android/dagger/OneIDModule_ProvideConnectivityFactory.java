/*
 * Supplies Connectivity by calling OneIDModule's provideConnectivity on each get; this factory
 * holds no instance between calls.
 */
package com.evtetec.id.android.dagger;

import com.evtetec.id.android.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneIDModule_ProvideConnectivityFactory implements Factory<Connectivity> {
  private final OneIDModule module;

  public OneIDModule_ProvideConnectivityFactory(OneIDModule module) {
    this.module = module;
  }

  @Override
  public Connectivity get() {
    return provideConnectivity(module);
  }

  public static OneIDModule_ProvideConnectivityFactory create(OneIDModule module) {
    return new OneIDModule_ProvideConnectivityFactory(module);
  }

  // A null from the module throws NullPointerException with this message instead of being
  // injected.
  public static Connectivity provideConnectivity(OneIDModule instance) {
    return Preconditions.checkNotNull(instance.provideConnectivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
