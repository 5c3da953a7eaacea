/*
 * The private constructor makes INSTANCE the only TextTrack of this type, built with "Off" as its
 * second argument.
 */
package com.evtetec.datg.android.abc.chromecast;

import com.evtetec.datg.walkman.model.TextTrack;

public final class CastOffTextTrack extends TextTrack {
    public static final CastOffTextTrack INSTANCE = new CastOffTextTrack();

    private CastOffTextTrack() {
        super("","Off","");
    }
}
