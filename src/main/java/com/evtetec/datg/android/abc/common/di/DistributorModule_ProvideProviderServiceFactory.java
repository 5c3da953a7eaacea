/*
 * Supplies the ProviderService binding by taking a DistributorProviderService from its provider
 * and passing it to DistributorModule.provideProviderService. The container calls create once to
 * wire the module and the provider, then calls get each time a ProviderService is needed. The
 * static method makes the same module call without needing a factory instance.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.signin.DistributorProviderService;
import com.evtetec.datg.android.abc.signin.ProviderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistributorModule_ProvideProviderServiceFactory implements Factory<ProviderService> {
  private final DistributorModule module;
  private final Provider<DistributorProviderService> distributorProviderServiceProvider;
  public DistributorModule_ProvideProviderServiceFactory(DistributorModule module,
      Provider<DistributorProviderService> distributorProviderServiceProvider) {
    this.module = module;
    this.distributorProviderServiceProvider = distributorProviderServiceProvider;
  }

  @Override
  public ProviderService get() {
    // The provider is queried again on every get, and no result is stored in a field, so this
    // class keeps nothing between calls.
    return provideProviderService(module, distributorProviderServiceProvider.get());
  }

  public static DistributorModule_ProvideProviderServiceFactory create(DistributorModule module,
      Provider<DistributorProviderService> distributorProviderServiceProvider) {
    return new DistributorModule_ProvideProviderServiceFactory(module, distributorProviderServiceProvider);
  }

  public static ProviderService provideProviderService(DistributorModule instance,
      DistributorProviderService distributorProviderService) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null never reaches an injected field.
    return Preconditions.checkNotNull(instance.provideProviderService(distributorProviderService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
