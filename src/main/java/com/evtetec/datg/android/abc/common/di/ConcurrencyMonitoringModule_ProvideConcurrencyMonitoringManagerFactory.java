/*
 * Produces the ConcurrencyMonitoringManager binding by taking an AdobeConcurrencyMonitoringManager
 * from its provider and handing it to
 * ConcurrencyMonitoringModule.provideConcurrencyMonitoringManager. That dependency is resolved
 * only when get() runs, not when the factory is built, and the module's result must be non-null.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory implements Factory<ConcurrencyMonitoringManager> {
  private final ConcurrencyMonitoringModule module;

  /**
   * Supplies the AdobeConcurrencyMonitoringManager passed to the module; how that object is
   * created is left to this provider.
   */
  private final Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;

  public ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory(
      ConcurrencyMonitoringModule module,
      Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider) {
    this.module = module;
    this.adobeConcurrencyMonitoringManagerProvider = adobeConcurrencyMonitoringManagerProvider;
  }

  @Override
  public ConcurrencyMonitoringManager get() {
    // Calls the provider once per get(); whatever the module returns for that argument is what
    // callers receive.
    return provideConcurrencyMonitoringManager(module, adobeConcurrencyMonitoringManagerProvider.get());
  }

  public static ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory create(
      ConcurrencyMonitoringModule module,
      Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider) {
    return new ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory(module, adobeConcurrencyMonitoringManagerProvider);
  }

  public static ConcurrencyMonitoringManager provideConcurrencyMonitoringManager(
      ConcurrencyMonitoringModule instance,
      AdobeConcurrencyMonitoringManager adobeConcurrencyMonitoringManager) {
    // Throws NullPointerException with this message if the module returns null for the given
    // AdobeConcurrencyMonitoringManager.
    return Preconditions.checkNotNull(instance.provideConcurrencyMonitoringManager(adobeConcurrencyMonitoringManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
