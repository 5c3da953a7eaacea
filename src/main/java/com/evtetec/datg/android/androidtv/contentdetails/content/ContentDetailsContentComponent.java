package com.evtetec.datg.android.androidtv.contentdetails.content;

import dagger.Subcomponent;

/**
 * The bindings of a details page's rows, from ContentDetailsContentModule.
 */
@Subcomponent(modules = {ContentDetailsContentModule.class})
public interface ContentDetailsContentComponent {
    void inject(ContentDetailsContentFragment fragment);
}
