/*
 * Builds the BrazeTracker through AnalyticsModule.provideBrazeTracker from three inputs: a
 * Context, a version name string and the AuthenticationManager. The providers are held until get
 * resolves them in that order. The static create and provideBrazeTracker offer the same path, from
 * providers or from resolved values respectively.
 */
package com.evtetec.datg.android.abc.analytics;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.braze.BrazeTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideBrazeTrackerFactory implements Factory<BrazeTracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  /**
   * A plain Provider<String> with no distinct type, so it must stay second in the constructor, in
   * create and in the module call. Swapping it for another String binding would still compile.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AnalyticsModule_ProvideBrazeTrackerFactory(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<String> versionNameProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  /**
   * Resolves the context, the version name and the authentication manager in that order on each
   * call. A null tracker throws NullPointerException.
   */
  @Override
  public BrazeTracker get() {
    return Preconditions.checkNotNull(
        module.provideBrazeTracker(
            contextProvider.get(), versionNameProvider.get(), authenticationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideBrazeTrackerFactory create(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<String> versionNameProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AnalyticsModule_ProvideBrazeTrackerFactory(
        module, contextProvider, versionNameProvider, authenticationManagerProvider);
  }

  public static BrazeTracker provideBrazeTracker(
      AnalyticsModule instance,
      Context context,
      String versionName,
      AuthenticationManager authenticationManager) {
    return Preconditions.checkNotNull(
        instance.provideBrazeTracker(context, versionName, authenticationManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
