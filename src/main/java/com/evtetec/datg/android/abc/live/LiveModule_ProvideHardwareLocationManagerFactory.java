/*
 * Wraps LiveModule.provideHardwareLocationManager as a Factory that calls the module method on
 * every get() and rejects a null result.
 */
package com.evtetec.datg.android.abc.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveModule_ProvideHardwareLocationManagerFactory implements Factory<HardwareLocationManager> {
  /**
   * One module instance backs every call.
   */
  private final LiveModule module;

  public LiveModule_ProvideHardwareLocationManagerFactory(LiveModule module) {
    this.module = module;
  }

  public static LiveModule_ProvideHardwareLocationManagerFactory create(LiveModule module) {
    return new LiveModule_ProvideHardwareLocationManagerFactory(module);
  }

  public static HardwareLocationManager provideHardwareLocationManager(LiveModule instance) {
    // A null from the module raises a NullPointerException carrying this message rather than
    // returning null.
    return Preconditions.checkNotNull(instance.provideHardwareLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HardwareLocationManager get() {
    return provideHardwareLocationManager(module);
  }
}
