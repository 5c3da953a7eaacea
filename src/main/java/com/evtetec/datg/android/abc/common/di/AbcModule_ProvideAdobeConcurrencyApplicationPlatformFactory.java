/*
 * Provides the ApplicationPlatform by delegating to
 * AbcModule.provideAdobeConcurrencyApplicationPlatform. get() reads the Boolean from
 * isKindleProvider and passes it to the static method. That method calls the module and rejects a
 * null result with a NullPointerException carrying the message shown.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideAdobeConcurrencyApplicationPlatformFactory implements Factory<ApplicationPlatform> {
  private final AbcModule module;

  private final Provider<Boolean> isKindleProvider;

  public AbcModule_ProvideAdobeConcurrencyApplicationPlatformFactory(AbcModule module,
      Provider<Boolean> isKindleProvider) {
    this.module = module;
    this.isKindleProvider = isKindleProvider;
  }

  @Override
  public ApplicationPlatform get() {
    // The Boolean is unboxed into the primitive parameter here. A null from isKindleProvider
    // therefore throws a NullPointerException before the module is called.
    return provideAdobeConcurrencyApplicationPlatform(module, isKindleProvider.get());
  }

  public static AbcModule_ProvideAdobeConcurrencyApplicationPlatformFactory create(AbcModule module,
      Provider<Boolean> isKindleProvider) {
    return new AbcModule_ProvideAdobeConcurrencyApplicationPlatformFactory(module, isKindleProvider);
  }

  public static ApplicationPlatform provideAdobeConcurrencyApplicationPlatform(AbcModule instance,
      boolean isKindle) {
    return Preconditions.checkNotNull(instance.provideAdobeConcurrencyApplicationPlatform(isKindle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
