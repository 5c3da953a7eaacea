package com.evtetec.datg.android.abc.startup;

/**
 * Constants of SplashScreenActivity, visible in this package only.
 */
public final class SplashScreenActivityKt {

    static final String TAG = "SplashScreenActivity"; // NON-NLS
    static final String SPLASH_SCREEN_UPDATE_DIALOG = "update app"; // NON-NLS
    static final String UPDATE_PAGE_URL_KEY = "com.evtetec.datg.android.starlord.startup.SplashScreenActivity.updatePageUrl"; // NON-NLS

}
