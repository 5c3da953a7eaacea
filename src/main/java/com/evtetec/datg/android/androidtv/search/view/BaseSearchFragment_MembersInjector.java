package com.evtetec.datg.android.androidtv.search.view;

import com.evtetec.datg.android.androidtv.search.Search;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a BaseSearchFragment that has already been built.
 */
public final class BaseSearchFragment_MembersInjector {
  private BaseSearchFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.search.view.BaseSearchFragment.presenter")
  public static void injectPresenter(BaseSearchFragment instance, Search.Presenter presenter) {
    instance.presenter = presenter;
  }
}
