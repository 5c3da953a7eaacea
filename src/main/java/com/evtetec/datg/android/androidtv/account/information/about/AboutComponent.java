package com.evtetec.datg.android.androidtv.account.information.about;

import dagger.Subcomponent;

/**
 * The legal page's bindings from AboutModule, to inject AboutFragment.
 */
@Subcomponent(modules = {AboutModule.class})
public interface AboutComponent {
    void inject(AboutFragment fragment);
}
