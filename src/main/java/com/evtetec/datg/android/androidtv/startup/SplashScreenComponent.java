/*
 * A subcomponent with SplashScreenModule's bindings, used to inject a SplashScreenActivity.
 */
package com.evtetec.datg.android.androidtv.startup;

import com.evtetec.datg.android.androidtv.SplashScreenActivity;

import dagger.Subcomponent;

@Subcomponent(modules = SplashScreenModule.class)
public interface SplashScreenComponent {
    void inject(SplashScreenActivity activity);
}
