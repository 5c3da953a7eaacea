/*
 * Supplies NielsenConfigurationFactory instances to dependency injection: get resolves the five
 * stored providers and passes the results to newInstance, which invokes the constructor, giving a
 * new object per get call. create only wraps the providers, and newInstance lets callers build one
 * from ready values without any providers.
 */
package com.evtetec.datg.android.androidtv.analytics.nielsen;

import android.content.Context;

import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NielsenConfigurationFactory_Factory implements Factory<NielsenConfigurationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  /**
   * This is the only String among the five dependencies and every other type differs too, so
   * placing any argument in the wrong position fails to compile rather than passing silently.
   */
  private final Provider<String> appVersionProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  public NielsenConfigurationFactory_Factory(Provider<Context> contextProvider,
      Provider<AppBuildConfig> buildConfigProvider, Provider<String> appVersionProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.appVersionProvider = appVersionProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
  }

  /**
   * Arguments are evaluated left to right, so the context is resolved first and marketing privacy
   * last; an exception from one provider stops the remaining ones from being asked.
   */
  @Override
  public NielsenConfigurationFactory get() {
    return newInstance(contextProvider.get(), buildConfigProvider.get(), appVersionProvider.get(), geoStatusRepositoryProvider.get(), marketingPrivacyProvider.get());
  }

  public static NielsenConfigurationFactory_Factory create(Provider<Context> contextProvider,
      Provider<AppBuildConfig> buildConfigProvider, Provider<String> appVersionProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    return new NielsenConfigurationFactory_Factory(contextProvider, buildConfigProvider, appVersionProvider, geoStatusRepositoryProvider, marketingPrivacyProvider);
  }

  public static NielsenConfigurationFactory newInstance(Context context,
      AppBuildConfig buildConfig, String appVersion, GeoStatusRepository geoStatusRepository,
      MarketingPrivacy marketingPrivacy) {
    return new NielsenConfigurationFactory(context, buildConfig, appVersion, geoStatusRepository, marketingPrivacy);
  }
}
