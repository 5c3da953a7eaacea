package com.evtetec.datg.android.androidtv.content;


import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ContentFragment that has already been built.
 */
public final class ContentFragment_MembersInjector {
  private ContentFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.ContentFragment.presenter")
  public static void injectPresenter(ContentFragment instance, Content.Presenter presenter) {
    instance.presenter = presenter;
  }
}
