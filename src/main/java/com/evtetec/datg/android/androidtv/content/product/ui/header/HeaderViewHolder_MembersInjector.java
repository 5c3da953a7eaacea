package com.evtetec.datg.android.androidtv.content.product.ui.header;


import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a HeaderViewHolder that has already been built.
 */
public final class HeaderViewHolder_MembersInjector {
  private HeaderViewHolder_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder.presenter")
  public static void injectPresenter(HeaderViewHolder instance, HeaderContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
