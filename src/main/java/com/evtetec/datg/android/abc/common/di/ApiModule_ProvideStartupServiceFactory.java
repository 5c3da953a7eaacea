/*
 * Builds the Startup.Service from a Context, three String values, a Brand and a
 * DistributorProvider, each resolved from its own provider, and passes them to
 * ApiModule.provideStartupService. The three String providers share one type, so only their
 * position in the constructor, create and the static method tells them apart. Swapping two of them
 * would compile and silently pass the wrong value. Providers are resolved on every get() call, and
 * the module's result is checked for null.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.startup.steps.DistributorProvider;
import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideStartupServiceFactory implements Factory<Startup.Service> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * First of three Provider<String> fields; position matters because the type alone cannot
   * distinguish config URL, device id and version name.
   */
  private final Provider<String> configUrlProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<DistributorProvider> distributorProvider;

  public ApiModule_ProvideStartupServiceFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<String> configUrlProvider,
      Provider<Brand> brandProvider,
      Provider<String> deviceIdProvider,
      Provider<String> versionNameProvider,
      Provider<DistributorProvider> distributorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configUrlProvider = configUrlProvider;
    this.brandProvider = brandProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.versionNameProvider = versionNameProvider;
    this.distributorProvider = distributorProvider;
  }

  @Override
  public Startup.Service get() {
    // Values are read in parameter order, context first and distributor provider last, and any
    // provider that throws stops the ones after it.
    return provideStartupService(module, contextProvider.get(), configUrlProvider.get(), brandProvider.get(), deviceIdProvider.get(), versionNameProvider.get(), distributorProvider.get());
  }

  public static ApiModule_ProvideStartupServiceFactory create(ApiModule module, Provider<Context> contextProvider, Provider<String> configUrlProvider, Provider<Brand> brandProvider, Provider<String> deviceIdProvider, Provider<String> versionNameProvider, Provider<DistributorProvider> distributorProvider) {
    return new ApiModule_ProvideStartupServiceFactory(module, contextProvider, configUrlProvider, brandProvider, deviceIdProvider, versionNameProvider, distributorProvider);
  }

  public static Startup.Service provideStartupService(ApiModule instance, Context context, String configUrl, Brand brand, String deviceId, String versionName, DistributorProvider distributorProvider) {
    return Preconditions.checkNotNull(instance.provideStartupService(context, configUrl, brand, deviceId, versionName, distributorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
