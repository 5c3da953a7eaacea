/*
 * Calls ContentModule.provideHeaderPresenter with an already-built HeaderPresenter and returns it
 * as the header contract.
 */
package com.evtetec.datg.android.androidtv.content.product.di;

import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderContract;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderPresenter;

import dagger.internal.Preconditions;

/**
 * Exposes the header row presenter as its contract, through ContentModule.
 */
public final class ContentModule_ProvideHeaderPresenterFactory {
  private ContentModule_ProvideHeaderPresenterFactory() {
  }

  public static HeaderContract.Presenter provideHeaderPresenter(ContentModule instance, HeaderPresenter presenter) {
    // Preconditions.checkNotNull throws a NullPointerException with this message on null, so a
    // null presenter stops injection instead of being stored.
    return Preconditions.checkNotNull(instance.provideHeaderPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
