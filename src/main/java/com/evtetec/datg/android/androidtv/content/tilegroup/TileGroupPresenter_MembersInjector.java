package com.evtetec.datg.android.androidtv.content.tilegroup;

import com.evtetec.datg.android.androidtv.proxy.ApiProxy;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a TileGroupPresenter that has already been built.
 */
public final class TileGroupPresenter_MembersInjector {
  private TileGroupPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter.apiProxy")
  public static void injectApiProxy(TileGroupPresenter instance, ApiProxy apiProxy) {
    instance.apiProxy = apiProxy;
  }
}
