package com.evtetec.datg.android.androidtv.tvprovider;

import dagger.Subcomponent;

/**
 * The activation code screen's bindings from TvProviderLicensePlateModule, to inject TvProviderLicensePlateFragment.
 */
@Subcomponent(modules = {TvProviderLicensePlateModule.class})
public interface TvProviderLicensePlateComponent {
    void inject(TvProviderLicensePlateFragment fragment);
}
