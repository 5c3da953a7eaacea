/*
 * Holds one private image-type constant, the string "overlay-left".
 */
package com.evtetec.datg.android.abc.live;

public final class LivePlayerPresenterKt {
    private static final String METADATA_IMAGE_TYPE = "overlay-left";
}
