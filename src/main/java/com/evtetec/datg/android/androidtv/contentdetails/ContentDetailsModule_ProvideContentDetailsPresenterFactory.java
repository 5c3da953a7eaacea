/*
 * Static helper that asks ContentDetailsModule for the presenter and turns a null result into an
 * exception.
 */
package com.evtetec.datg.android.androidtv.contentdetails;

import dagger.internal.Preconditions;

/**
 * Exposes the details page's presenter as its contract, through ContentDetailsModule.
 */
public final class ContentDetailsModule_ProvideContentDetailsPresenterFactory {
  private ContentDetailsModule_ProvideContentDetailsPresenterFactory() {
  }

  public static ContentDetails.Presenter provideContentDetailsPresenter(ContentDetailsModule instance,
      ContentDetailsPresenter presenter) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting a null presenter.
    return Preconditions.checkNotNull(instance.provideContentDetailsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
