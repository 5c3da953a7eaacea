/*
 * Supplies ComScoreConfigurationFactory instances to Dagger. The constructor or create captures
 * six providers. Each get() call reads every provider once and passes the values through
 * newInstance to a new constructor call. newInstance can also be called directly when the values
 * are already resolved, which skips the providers.
 */
package com.evtetec.datg.android.abc.analytics.comscore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComScoreConfigurationFactory_Factory implements Factory<ComScoreConfigurationFactory> {
  private final Provider<Context> contextProvider;

  /**
   * comScorePublisherProvider and comScorePublisherIdProvider provide the same type, so they are
   * told apart only by their position in the argument lists.
   */
  private final Provider<String> comScoreAppNameProvider;

  private final Provider<String> comScorePublisherProvider;

  private final Provider<String> comScorePublisherIdProvider;

  private final Provider<String> comScorePublisherSecretProvider;

  private final Provider<Boolean> isDebugProvider;

  public ComScoreConfigurationFactory_Factory(Provider<Context> contextProvider,
      Provider<String> comScoreAppNameProvider, Provider<String> comScorePublisherProvider,
      Provider<String> comScorePublisherIdProvider,
      Provider<String> comScorePublisherSecretProvider, Provider<Boolean> isDebugProvider) {
    this.contextProvider = contextProvider;
    this.comScoreAppNameProvider = comScoreAppNameProvider;
    this.comScorePublisherProvider = comScorePublisherProvider;
    this.comScorePublisherIdProvider = comScorePublisherIdProvider;
    this.comScorePublisherSecretProvider = comScorePublisherSecretProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public ComScoreConfigurationFactory get() {
    // Arguments are read left to right in constructor order. Four of them are Strings, so swapping
    // the app name, publisher, publisher id or secret would still compile but would fill the wrong
    // fields. A null from isDebugProvider fails when it is unboxed to boolean.
    return newInstance(contextProvider.get(), comScoreAppNameProvider.get(), comScorePublisherProvider.get(), comScorePublisherIdProvider.get(), comScorePublisherSecretProvider.get(), isDebugProvider.get());
  }

  public static ComScoreConfigurationFactory_Factory create(
      Provider<Context> contextProvider, Provider<String> comScoreAppNameProvider,
      Provider<String> comScorePublisherProvider, Provider<String> comScorePublisherIdProvider,
      Provider<String> comScorePublisherSecretProvider, Provider<Boolean> isDebugProvider) {
    return new ComScoreConfigurationFactory_Factory(contextProvider, comScoreAppNameProvider, comScorePublisherProvider, comScorePublisherIdProvider, comScorePublisherSecretProvider, isDebugProvider);
  }

  public static ComScoreConfigurationFactory newInstance(Context context, String comScoreAppName,
      String comScorePublisher, String comScorePublisherId, String comScorePublisherSecret,
      boolean isDebug) {
    return new ComScoreConfigurationFactory(context, comScoreAppName, comScorePublisher, comScorePublisherId, comScorePublisherSecret, isDebug);
  }
}
