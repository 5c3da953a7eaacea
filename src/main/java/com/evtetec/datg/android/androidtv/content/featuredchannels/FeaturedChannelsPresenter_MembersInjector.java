/*
 * Writes each dependency of an already built FeaturedChannelsPresenter into its @Inject field,
 * with one static method per field named by its @InjectedFieldSignature. The setters share no
 * state and may run in any order. Each lateinit field must be set before the presenter reads it,
 * or Kotlin throws on that access.
 */
package com.evtetec.datg.android.androidtv.content.featuredchannels;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a FeaturedChannelsPresenter that has already been built.
 */
public final class FeaturedChannelsPresenter_MembersInjector {
  /**
   * Private: the class holds only static setters.
   */
  private FeaturedChannelsPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter.apiProxy")
  public static void injectApiProxy(FeaturedChannelsPresenter instance, ApiProxy apiProxy) {
    // Stores the given value as is, with no check; the presenter's later reads see exactly this
    // object.
    instance.apiProxy = apiProxy;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter.earlyAuthCheck")
  public static void injectEarlyAuthCheck(FeaturedChannelsPresenter instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter.activationRouter")
  public static void injectActivationRouter(FeaturedChannelsPresenter instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter.analyticsTracker")
  public static void injectAnalyticsTracker(FeaturedChannelsPresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
