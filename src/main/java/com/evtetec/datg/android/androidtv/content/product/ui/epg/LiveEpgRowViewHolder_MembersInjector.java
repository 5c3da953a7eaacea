package com.evtetec.datg.android.androidtv.content.product.ui.epg;


import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a LiveEpgRowViewHolder that has already been built.
 */
public final class LiveEpgRowViewHolder_MembersInjector {
  private LiveEpgRowViewHolder_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder.presenter")
  public static void injectPresenter(LiveEpgRowViewHolder instance, LiveEpgContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
