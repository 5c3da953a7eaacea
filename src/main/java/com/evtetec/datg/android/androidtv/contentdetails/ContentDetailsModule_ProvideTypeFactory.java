/*
 * Static helper that reads the layout type from ContentDetailsModule.
 */
package com.evtetec.datg.android.androidtv.contentdetails;

import com.evtetec.datg.nebula.pluto.model.LayoutType;

import dagger.internal.Preconditions;

/**
 * The layout type of the details page, from ContentDetailsModule.
 */
public final class ContentDetailsModule_ProvideTypeFactory {
  private ContentDetailsModule_ProvideTypeFactory() {
  }

  public static LayoutType provideType(ContentDetailsModule instance) {
    // A null type fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
