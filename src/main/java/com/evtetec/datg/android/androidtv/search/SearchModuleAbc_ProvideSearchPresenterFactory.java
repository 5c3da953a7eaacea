/*
 * Static helper that calls SearchModuleAbc.provideSearchPresenter and rejects a null result.
 */
package com.evtetec.datg.android.androidtv.search;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.config.MessageHandler;

import dagger.internal.Preconditions;

/**
 * Builds the search page's presenter from SearchModuleAbc.
 */
public final class SearchModuleAbc_ProvideSearchPresenterFactory {
  /**
   * Private constructor, so the class is never instantiated.
   */
  private SearchModuleAbc_ProvideSearchPresenterFactory() {
  }

  public static Search.Presenter provideSearchPresenter(SearchModuleAbc instance, Search.Service searchService,
      MessageHandler messageHandler, AnalyticsTracker analyticsTracker) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSearchPresenter(searchService, messageHandler, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
