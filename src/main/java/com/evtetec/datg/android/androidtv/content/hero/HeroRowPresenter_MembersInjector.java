/*
 * Writes each of the five dependencies of an already built HeroRowPresenter into its @Inject
 * field, with one static method per field. Each method is marked by @InjectedFieldSignature with
 * the field it sets. The setters share no state and may run in any order. The presenter's lateinit
 * fields throw on read until their setter has run.
 */
package com.evtetec.datg.android.androidtv.content.hero;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.navigation.Navigator;
import com.evtetec.datg.milano.auth.Authentication;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a HeroRowPresenter that has already been built.
 */
public final class HeroRowPresenter_MembersInjector {
  /**
   * Private: only the static setters are used.
   */
  private HeroRowPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter.deeplinkHandler")
  public static void injectDeeplinkHandler(HeroRowPresenter instance, DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter.analyticsTracker")
  public static void injectAnalyticsTracker(HeroRowPresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter.messageHandler")
  public static void injectMessageHandler(HeroRowPresenter instance, MessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter.authenticationManager")
  public static void injectAuthenticationManager(HeroRowPresenter instance, Authentication.Manager authenticationManager) {
    // Authentication.Manager is a nested type; the value is stored without any check.
    instance.authenticationManager = authenticationManager;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter.navigator")
  public static void injectNavigator(HeroRowPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
