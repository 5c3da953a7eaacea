/*
 * Produces the DistributorProvider binding by passing an AccessEnablerDistributorProvider to
 * DistributorModule.provideDistributorProvider, resolving it only when get() is called and
 * rejecting a null result.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.startup.steps.AccessEnablerDistributorProvider;
import com.evtetec.datg.android.abc.startup.steps.DistributorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistributorModule_ProvideDistributorProviderFactory implements Factory<DistributorProvider> {
  private final DistributorModule module;

  /**
   * This javax.inject Provider yields the AccessEnablerDistributorProvider instance that the
   * module receives; it is not itself a DistributorProvider.
   */
  private final Provider<AccessEnablerDistributorProvider> adobeDistributorProvider;

  public DistributorModule_ProvideDistributorProviderFactory(DistributorModule module,
      Provider<AccessEnablerDistributorProvider> adobeDistributorProvider) {
    this.module = module;
    this.adobeDistributorProvider = adobeDistributorProvider;
  }

  @Override
  public DistributorProvider get() {
    // Each call resolves the AccessEnablerDistributorProvider again before delegating to the
    // module.
    return provideDistributorProvider(module, adobeDistributorProvider.get());
  }

  public static DistributorModule_ProvideDistributorProviderFactory create(
      DistributorModule module,
      Provider<AccessEnablerDistributorProvider> adobeDistributorProvider) {
    return new DistributorModule_ProvideDistributorProviderFactory(module, adobeDistributorProvider);
  }

  public static DistributorProvider provideDistributorProvider(DistributorModule instance,
      AccessEnablerDistributorProvider accessEnablerDistributorProvider) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideDistributorProvider(accessEnablerDistributorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
