/*
 * Static setters that Dagger calls to fill PancakePlayerActivity's injected fields on an instance
 * of a concrete subclass. Each method assigns the value it is given straight to one field, with no
 * provider or check in between.
 */
package com.evtetec.datg.android.androidtv.pancakeplayer;

import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields that PancakePlayerActivity declares on one of its screens.
 */
public final class PancakePlayerActivity_MembersInjector {
  /**
   * Private, so only the static methods are used.
   */
  private PancakePlayerActivity_MembersInjector() {
  }

  /**
   * Generic over P, so the presenter passed in must match the presenter type the subclass
   * declares.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayerActivity.presenter")
  public static <P extends PancakePlayer.Presenter> void injectPresenter(PancakePlayerActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayerActivity.connectivityUtil")
  public static void injectConnectivityUtil(PancakePlayerActivity<?> instance, ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayerActivity.earlyAuthCheck")
  public static void injectEarlyAuthCheck(PancakePlayerActivity<?> instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }
}
