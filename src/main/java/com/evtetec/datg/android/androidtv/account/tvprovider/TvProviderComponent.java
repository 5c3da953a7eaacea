package com.evtetec.datg.android.androidtv.account.tvprovider;

import dagger.Subcomponent;

/**
 * The TV provider page's bindings from TvProviderModule, to inject TvProviderFragment.
 */
@Subcomponent(modules = {TvProviderModule.class})
public interface TvProviderComponent {
    void inject(TvProviderFragment fragment);
}
