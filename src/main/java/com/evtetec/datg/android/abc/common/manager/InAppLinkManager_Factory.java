/*
 * Dagger Factory for InAppLinkManager that keeps providers for the analytics tracker, Context and
 * Router. Each get() resolves all three and passes them to newInstance, which constructs a new
 * manager. create() builds the factory from providers, and newInstance() builds a manager from
 * ready values.
 */
package com.evtetec.datg.android.abc.common.manager;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppLinkManager_Factory implements Factory<InAppLinkManager> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  public InAppLinkManager_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> contextProvider, Provider<Router> routerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public InAppLinkManager get() {
    // Java evaluates arguments left to right, so the providers are queried in tracker, context,
    // router order, which is the constructor's parameter order.
    return newInstance(analyticsTrackerProvider.get(), contextProvider.get(), routerProvider.get());
  }

  public static InAppLinkManager_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> contextProvider, Provider<Router> routerProvider) {
    return new InAppLinkManager_Factory(analyticsTrackerProvider, contextProvider, routerProvider);
  }

  public static InAppLinkManager newInstance(AnalyticsTracker tracker, Context context, Router router) {
    return new InAppLinkManager(tracker, context, router);
  }
}
