/*
 * Static helper that reads the view from ContentDetailsModule.
 */
package com.evtetec.datg.android.androidtv.contentdetails;

import dagger.internal.Preconditions;

/**
 * The details page's view, from ContentDetailsModule.
 */
public final class ContentDetailsModule_ProvideContentDetailsViewFactory {
  private ContentDetailsModule_ProvideContentDetailsViewFactory() {
  }

  public static ContentDetails.View provideContentDetailsView(ContentDetailsModule instance) {
    // A null view fails here with a NullPointerException rather than later, in the presenter.
    return Preconditions.checkNotNull(instance.provideContentDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
