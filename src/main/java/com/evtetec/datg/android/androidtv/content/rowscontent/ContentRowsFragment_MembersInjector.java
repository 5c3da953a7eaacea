package com.evtetec.datg.android.androidtv.content.rowscontent;


import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ContentRowsFragment that has already been built.
 */
public final class ContentRowsFragment_MembersInjector {
  private ContentRowsFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.rowscontent.ContentRowsFragment.presenter")
  public static void injectPresenter(ContentRowsFragment instance, ContentRows.Presenter presenter) {
    instance.presenter = presenter;
  }
}
