/*
 * Static helper that asks ContentDetailsContentModule for the rows presenter with the given
 * dependencies and rejects a null result.
 */
package com.evtetec.datg.android.androidtv.contentdetails.content;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.content.Content;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of a details page's rows from ContentDetailsContentModule.
 */
public final class ContentDetailsContentModule_ProvideContentDetailsContentPresenterFactory {
  private ContentDetailsContentModule_ProvideContentDetailsContentPresenterFactory() {
  }

  /**
   * Passes its arguments straight through to the module.
   */
  public static Content.Presenter provideContentDetailsContentPresenter(ContentDetailsContentModule instance,
      AnalyticsTracker analyticsTracker, ApiProxy apiProxy, String appName) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContentDetailsContentPresenter(analyticsTracker, apiProxy, appName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
