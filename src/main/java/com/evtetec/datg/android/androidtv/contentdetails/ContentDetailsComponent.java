package com.evtetec.datg.android.androidtv.contentdetails;

import dagger.Subcomponent;

/**
 * The details page's bindings from ContentDetailsModule.
 */
@Subcomponent(modules = {ContentDetailsModule.class})
public interface ContentDetailsComponent {
    void inject(ContentDetailsActivity activity);
}
