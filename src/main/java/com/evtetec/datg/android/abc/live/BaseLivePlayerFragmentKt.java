/*
 * Exposes the public string constant "playType", named as a play-type key.
 */
package com.evtetec.datg.android.abc.live;

public final class BaseLivePlayerFragmentKt {
    public static final String KEY_PLAY_TYPE = "playType";
}
