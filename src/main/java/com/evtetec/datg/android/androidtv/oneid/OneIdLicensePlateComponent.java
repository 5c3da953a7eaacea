package com.evtetec.datg.android.androidtv.oneid;

import com.evtetec.datg.android.androidtv.oneid.view.OneIdLicensePlateFragment;

import dagger.Subcomponent;

/**
 * The OneID code screen's bindings from OneIdLicensePlateModule, to inject OneIdLicensePlateFragment.
 */
@Subcomponent(modules = {OneIdLicensePlateModule.class})
public interface OneIdLicensePlateComponent {
    void inject(OneIdLicensePlateFragment fragment);
}
