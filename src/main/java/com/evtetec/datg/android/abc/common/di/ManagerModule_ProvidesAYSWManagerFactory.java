/*
 * Supplies AYSWManager straight from ManagerModule.providesAYSWManager, which takes no inputs, so
 * the factory holds only the module and needs no Provider.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.novacorps.player.AYSWManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvidesAYSWManagerFactory implements Factory<AYSWManager> {
  private final ManagerModule module;
  public ManagerModule_ProvidesAYSWManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public AYSWManager get() {
    return providesAYSWManager(module);
  }

  public static ManagerModule_ProvidesAYSWManagerFactory create(ManagerModule module) {
    return new ManagerModule_ProvidesAYSWManagerFactory(module);
  }

  public static AYSWManager providesAYSWManager(ManagerModule instance) {
    // A null result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAYSWManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
