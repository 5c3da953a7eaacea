/*
 * Calls ContentModule.provideTakeOverPresenter with an already-built TakeOverPresenter and returns
 * it as the takeover row contract.
 */
package com.evtetec.datg.android.androidtv.content.product.di;

import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverContract;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverPresenter;

import dagger.internal.Preconditions;

/**
 * Exposes the takeover row presenter as its contract, through ContentModule.
 */
public final class ContentModule_ProvideTakeOverPresenterFactory {
  private ContentModule_ProvideTakeOverPresenterFactory() {
  }

  public static TakeOverContract.Presenter provideTakeOverPresenter(ContentModule instance, TakeOverPresenter presenter) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null presenter stops injection rather than being stored.
    return Preconditions.checkNotNull(instance.provideTakeOverPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
