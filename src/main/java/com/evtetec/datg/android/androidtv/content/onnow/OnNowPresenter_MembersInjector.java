/*
 * Assigns each of the six injected fields of an OnNowPresenter that has already been built, with
 * one static method per field, each a bare assignment. The methods are independent of each other,
 * so their order does not matter. All of them must run before the presenter binds a row, because
 * reading an unset lateinit field throws.
 */
package com.evtetec.datg.android.androidtv.content.onnow;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.milano.auth.Authentication;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a OnNowPresenter that has already been built.
 */
public final class OnNowPresenter_MembersInjector {
  /**
   * Holds only static methods and is never instantiated.
   */
  private OnNowPresenter_MembersInjector() {
  }

  /**
   * The annotation string must name the field exactly as OnNowPresenter declares it.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter.apiProxy")
  public static void injectApiProxy(OnNowPresenter instance, ApiProxy apiProxy) {
    instance.apiProxy = apiProxy;
  }

  /**
   * The presenter uses earlyAuthCheck both for the tile's lock icon and to decide whether a click
   * goes to activation.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter.earlyAuthCheck")
  public static void injectEarlyAuthCheck(OnNowPresenter instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }

  /**
   * The presenter passes activationRouter to LiveChannelLauncher, which uses it for locked
   * channels.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter.activationRouter")
  public static void injectActivationRouter(OnNowPresenter instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }

  /**
   * The launcher writes the id of each clicked channel into channelRepository.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter.channelRepository")
  public static void injectChannelRepository(OnNowPresenter instance, ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  /**
   * The presenter calls analyticsTracker on each tile click before launching.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter.analyticsTracker")
  public static void injectAnalyticsTracker(OnNowPresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter.authenticationManager")
  public static void injectAuthenticationManager(OnNowPresenter instance, Authentication.Manager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
