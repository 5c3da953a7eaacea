/*
 * Assembles an OmnitureConfigurationFactory from five inputs: a Context, the Omniture environment
 * data, a version name string, the config repository and the Brand. Each get() resolves all five
 * providers in that order and passes the values by position to
 * AnalyticsModule.provideOmnitureConfigurationFactory through the static helper, which rejects a
 * null result. Nothing is cached, so repeat calls yield whatever the providers and the module
 * return at that moment.
 */
package com.evtetec.datg.android.abc.analytics;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigRepository;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigurationFactory;
import com.evtetec.datg.groot.omniture.OmnitureConfiguration;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideOmnitureConfigurationFactoryFactory implements Factory<OmnitureConfigurationFactory> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OmnitureConfiguration.EnvironmentData> environmentDataProvider;

  /**
   * This is the only String input, so its position in the argument list is the only thing that
   * ties it to the version-name parameter.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<OmnitureConfigRepository> omnitureConfigRepositoryProvider;

  private final Provider<Brand> brandProvider;

  public AnalyticsModule_ProvideOmnitureConfigurationFactoryFactory(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<OmnitureConfiguration.EnvironmentData> environmentDataProvider,
      Provider<String> versionNameProvider,
      Provider<OmnitureConfigRepository> omnitureConfigRepositoryProvider,
      Provider<Brand> brandProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentDataProvider = environmentDataProvider;
    this.versionNameProvider = versionNameProvider;
    this.omnitureConfigRepositoryProvider = omnitureConfigRepositoryProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public OmnitureConfigurationFactory get() {
    // Java evaluates these arguments left to right, so if an earlier provider throws, the later
    // providers are never called.
    return provideOmnitureConfigurationFactory(module, contextProvider.get(), environmentDataProvider.get(), versionNameProvider.get(), omnitureConfigRepositoryProvider.get(), brandProvider.get());
  }

  public static AnalyticsModule_ProvideOmnitureConfigurationFactoryFactory create(
      AnalyticsModule module, Provider<Context> contextProvider,
      Provider<OmnitureConfiguration.EnvironmentData> environmentDataProvider,
      Provider<String> versionNameProvider,
      Provider<OmnitureConfigRepository> omnitureConfigRepositoryProvider,
      Provider<Brand> brandProvider) {
    return new AnalyticsModule_ProvideOmnitureConfigurationFactoryFactory(module, contextProvider, environmentDataProvider, versionNameProvider, omnitureConfigRepositoryProvider, brandProvider);
  }

  public static OmnitureConfigurationFactory provideOmnitureConfigurationFactory(
      AnalyticsModule instance, Context context,
      OmnitureConfiguration.EnvironmentData environmentData, String versionName,
      OmnitureConfigRepository omnitureConfigRepository, Brand brand) {
    // Static so a caller that already holds the resolved values can use it without providers; a
    // null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOmnitureConfigurationFactory(context, environmentData, versionName, omnitureConfigRepository, brand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
