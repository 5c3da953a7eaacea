/*
 * Supplies ConfigHandler by calling OneIDModule's provideConfigHandler on each get and rejecting a
 * null result with NullPointerException.
 */
package com.evtetec.id.android.dagger;

import com.evtetec.id.android.ConfigHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneIDModule_ProvideConfigHandlerFactory implements Factory<ConfigHandler> {
  private final OneIDModule module;

  public OneIDModule_ProvideConfigHandlerFactory(OneIDModule module) {
    this.module = module;
  }

  @Override
  public ConfigHandler get() {
    return provideConfigHandler(module);
  }

  // create only stores the module; nothing is provided until get runs.
  public static OneIDModule_ProvideConfigHandlerFactory create(OneIDModule module) {
    return new OneIDModule_ProvideConfigHandlerFactory(module);
  }

  // The static form serves callers that hold the module but no factory, and it applies the same
  // null check.
  public static ConfigHandler provideConfigHandler(OneIDModule instance) {
    return Preconditions.checkNotNull(instance.provideConfigHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
