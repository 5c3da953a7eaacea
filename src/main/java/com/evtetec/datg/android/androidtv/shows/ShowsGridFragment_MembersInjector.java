/*
 * Static setters that fill the two injected fields of an already-built ShowsGridFragment, one per
 * field. Each writes its argument straight into the fragment's field, so the fields must stay
 * visible from this package.
 */
package com.evtetec.datg.android.androidtv.shows;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ShowsGridFragment that has already been built.
 */
public final class ShowsGridFragment_MembersInjector {
  /**
   * Never instantiated; only the static setters are used.
   */
  private ShowsGridFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.shows.ShowsGridFragment.showsPresenter")
  public static void injectShowsPresenter(ShowsGridFragment instance, ShowsVerticalGridPresenter showsPresenter) {
    instance.showsPresenter = showsPresenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.shows.ShowsGridFragment.activationRouter")
  public static void injectActivationRouter(ShowsGridFragment instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }
}
