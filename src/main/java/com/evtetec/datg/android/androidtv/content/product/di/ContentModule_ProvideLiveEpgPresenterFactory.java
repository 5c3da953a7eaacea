/*
 * Calls ContentModule.provideLiveEpgPresenter with an already-built LiveEpgPresenter and returns
 * it as the live row contract.
 */
package com.evtetec.datg.android.androidtv.content.product.di;

import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgContract;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgPresenter;

import dagger.internal.Preconditions;

/**
 * Exposes the live row presenter as its contract, through ContentModule.
 */
public final class ContentModule_ProvideLiveEpgPresenterFactory {
  private ContentModule_ProvideLiveEpgPresenterFactory() {
  }

  public static LiveEpgContract.Presenter provideLiveEpgPresenter(ContentModule instance, LiveEpgPresenter presenter) {
    // checkNotNull throws a NullPointerException with this message on null, so a null presenter
    // stops injection instead of being stored.
    return Preconditions.checkNotNull(instance.provideLiveEpgPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
