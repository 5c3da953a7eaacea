/*
 * Holds tag strings. Only STARTUP_TAG is visible outside this class, because TAG is private.
 */
package com.evtetec.datg.android.abc.startup;

public final class SplashScreenInteractorKt {

    public static final String STARTUP_TAG = "Startup"; // NON-NLS
    private static final String TAG = "SplashScreenInteractor"; // NON-NLS

}
