/*
 * Builds ComScoreConfigurationFactory instances for dependency injection. The constructor only
 * stores six providers; get resolves each one in constructor order and passes the results to
 * newInstance, which calls the constructor directly, so each get call yields a new object. create
 * is the static entry point that wraps the providers, and newInstance also lets a caller build one
 * from ready values.
 */
package com.evtetec.datg.android.androidtv.analytics.comscore;

import android.content.Context;

import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComScoreConfigurationFactory_Factory implements Factory<ComScoreConfigurationFactory> {
  private final Provider<Context> contextProvider;

  /**
   * The four providers starting here all have the type Provider<String>, so the compiler cannot
   * catch a swap; their order here, in create, in get and in newInstance must match the
   * ComScoreConfigurationFactory constructor parameter by parameter.
   */
  private final Provider<String> comScoreAppNameProvider;

  private final Provider<String> comScorePublisherProvider;

  private final Provider<String> comScorePublisherIdProvider;

  private final Provider<String> comScorePublisherSecretProvider;

  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  public ComScoreConfigurationFactory_Factory(Provider<Context> contextProvider,
      Provider<String> comScoreAppNameProvider, Provider<String> comScorePublisherProvider,
      Provider<String> comScorePublisherIdProvider,
      Provider<String> comScorePublisherSecretProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    this.contextProvider = contextProvider;
    this.comScoreAppNameProvider = comScoreAppNameProvider;
    this.comScorePublisherProvider = comScorePublisherProvider;
    this.comScorePublisherIdProvider = comScorePublisherIdProvider;
    this.comScorePublisherSecretProvider = comScorePublisherSecretProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
  }

  /**
   * Java evaluates these arguments left to right, so if one provider throws, the exception leaves
   * get before the constructor runs and the providers after it are never asked.
   */
  @Override
  public ComScoreConfigurationFactory get() {
    return newInstance(contextProvider.get(), comScoreAppNameProvider.get(), comScorePublisherProvider.get(), comScorePublisherIdProvider.get(), comScorePublisherSecretProvider.get(), marketingPrivacyProvider.get());
  }

  public static ComScoreConfigurationFactory_Factory create(Provider<Context> contextProvider,
      Provider<String> comScoreAppNameProvider, Provider<String> comScorePublisherProvider,
      Provider<String> comScorePublisherIdProvider,
      Provider<String> comScorePublisherSecretProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    return new ComScoreConfigurationFactory_Factory(contextProvider, comScoreAppNameProvider, comScorePublisherProvider, comScorePublisherIdProvider, comScorePublisherSecretProvider, marketingPrivacyProvider);
  }

  public static ComScoreConfigurationFactory newInstance(Context context, String comScoreAppName,
      String comScorePublisher, String comScorePublisherId, String comScorePublisherSecret,
      MarketingPrivacy marketingPrivacy) {
    return new ComScoreConfigurationFactory(context, comScoreAppName, comScorePublisher, comScorePublisherId, comScorePublisherSecret, marketingPrivacy);
  }
}
