/*
 * Supplies the cast receiver id string from BuildConfigModule; create() and the constructor build
 * the same factory, and each get() asks the module anew.
 */
package com.evtetec.datg.android.abc.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideCastReceiverIdFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideCastReceiverIdFactory(BuildConfigModule module) {
    this.module = module;
  }
  
  @Override
  public String get() {
    return provideCastReceiverId(module);
  }
  
  public static BuildConfigModule_ProvideCastReceiverIdFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideCastReceiverIdFactory(module);
  }
  
  public static String provideCastReceiverId(BuildConfigModule instance) {
    // Rejects a null id with a NullPointerException; an empty string passes, since only null is
    // checked.
    return Preconditions.checkNotNull(instance.provideCastReceiverId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
