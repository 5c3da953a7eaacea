package com.evtetec.datg.android.androidtv.tvprovider.success;

import dagger.Subcomponent;

/**
 * The sign-in success screen's bindings from SignInSuccessModule, to inject SignInSuccessActivity.
 */
@Subcomponent(modules = {SignInSuccessModule.class})
public interface SignInSuccessComponent {
    void inject(SignInSuccessActivity activity);
}
