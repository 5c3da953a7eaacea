package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Activity-scoped bindings from AbcSplashScreenModule: the startup steps, their interactor and
 * the splash presenter, exposed only to inject SplashScreenActivity.
 */
@Subcomponent(modules = {AbcSplashScreenModule.class})
@ActivityScope
public interface AbcSplashScreenComponent {
    void inject(SplashScreenActivity activity);
}
