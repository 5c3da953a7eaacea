/*
 * Supplies the protocol string from BuildConfigModule; the held module is final, so every get()
 * reads the same module instance.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideProtocolFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideProtocolFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideProtocol(module);
  }
  
  public static BuildConfigModule_ProvideProtocolFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideProtocolFactory(module);
  }
  
  public static String provideProtocol(BuildConfigModule instance) {
    // A null protocol throws NullPointerException with this message; other values, including an
    // empty string, are returned as is.
    return Preconditions.checkNotNull(instance.provideProtocol(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
