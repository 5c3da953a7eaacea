package com.evtetec.datg.android.androidtv.content.product.ui.takeover;


import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a TakeOverViewHolder that has already been built.
 */
public final class TakeOverViewHolder_MembersInjector {
  private TakeOverViewHolder_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder.presenter")
  public static void injectPresenter(TakeOverViewHolder instance, TakeOverContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
