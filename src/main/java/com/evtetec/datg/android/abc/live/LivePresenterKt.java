/*
 * Holds private constants: a channel image type, the yyyyMMdd guide date pattern, header alphas of
 * 1.0 and 0.6, and a log tag.
 */
package com.evtetec.datg.android.abc.live;

public final class LivePresenterKt {
    private static final String CHANNEL_IMAGE_TYPE = "overlay-schedule";
    private static final String GUIDE_DATE_PATTERN = "yyyyMMdd";
    private static final float NORMAL_HEADER_ALPHA = 1.0f;
    private static final String TAG = "LivePresenter";
    private static final float UNAVAILABLE_HEADER_ALPHA = 0.6f;
}
