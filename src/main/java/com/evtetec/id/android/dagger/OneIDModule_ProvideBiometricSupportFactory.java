/*
 * Supplies BiometricSupport by calling OneIDModule's provideBiometricSupport on every get, with no
 * caching here. A null result throws NullPointerException with the message below, since the
 * binding is not marked nullable.
 */
package com.evtetec.id.android.dagger;

import com.evtetec.id.android.BiometricSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneIDModule_ProvideBiometricSupportFactory implements Factory<BiometricSupport> {
  private final OneIDModule module;

  public OneIDModule_ProvideBiometricSupportFactory(OneIDModule module) {
    this.module = module;
  }

  @Override
  public BiometricSupport get() {
    return provideBiometricSupport(module);
  }

  public static OneIDModule_ProvideBiometricSupportFactory create(OneIDModule module) {
    return new OneIDModule_ProvideBiometricSupportFactory(module);
  }

  // The static form lets callers that hold only the module get the value without a factory
  // instance.
  public static BiometricSupport provideBiometricSupport(OneIDModule instance) {
    return Preconditions.checkNotNull(instance.provideBiometricSupport(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
