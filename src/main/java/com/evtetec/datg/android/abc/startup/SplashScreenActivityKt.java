package com.evtetec.datg.android.abc.startup;

/**
 * All constants here are private, so only this class can read them.
 */
public final class SplashScreenActivityKt {

    private static final String TAG = "SplashScreenActivity"; // NON-NLS
    private static final String SPLASH_SCREEN_UPDATE_DIALOG = "update app"; // NON-NLS
    private static final String UPDATE_PAGE_URL_KEY = "com.evtetec.datg.android.starlord.startup.SplashScreenActivity.updatePageUrl"; // NON-NLS

}
