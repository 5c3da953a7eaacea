/*
 * Holds two private static string constants and no methods, so nothing in the class itself reads
 * them.
 */
package com.evtetec.datg.android.abc.home;

public final class HomeFragmentKt {
    private static final String TAG = "HomeFragment";
    private static final String EXTRA_APP_BAR_OFFSET = "com.evtetec.datg.android.starlord.home.appBarOffset";
}
