/*
 * Forwards the module and its eight services to ContentModule.provideHomePresenter. It returns the
 * presenter that method builds and rejects a null result.
 */
package com.evtetec.datg.android.androidtv.content.product.di;

import android.content.Context;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler;
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRows;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of a product page from ContentModule.
 */
public final class ContentModule_ProvideHomePresenterFactory {
  private ContentModule_ProvideHomePresenterFactory() {
  }

  /**
   * Arguments follow the module method's parameter order, which differs from the
   * ProductRowsPresenter constructor order; the module itself does that reordering and inserts its
   * own view and page values.
   */
  public static ContentRows.Presenter provideHomePresenter(ContentModule instance, Context context, AnalyticsTracker analyticsTracker, ProductService productService, ActionHandler actionHandler, ErrorHandler errorHandler, LocalStation.Repository localStationRepository, ContinueWatchingRepository continueWatchingRepository, ViewRowHandler viewRowHandler) {
    // A null result throws a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(instance.provideHomePresenter(context, analyticsTracker, productService, actionHandler, errorHandler, localStationRepository, continueWatchingRepository, viewRowHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
