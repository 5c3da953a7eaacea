package com.evtetec.datg.android.androidtv.home;

import com.evtetec.datg.android.androidtv.content.ContentFragment;

import dagger.Subcomponent;

/**
 * The home page's bindings from HomeModule, exposed only to inject its ContentFragment.
 */
@Subcomponent(modules = {HomeModule.class})
public interface HomeComponent {
    void inject(ContentFragment fragment);
}
