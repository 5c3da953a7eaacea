/*
 * Groups event-name strings for the tracking package. Both classes have private constructors and
 * expose one INSTANCE, and the names are reached through static fields.
 */
package com.evtetec.datg.groot.kochava;

public final class KochavaConstants {

    public static final KochavaConstants INSTANCE = new KochavaConstants();

    private KochavaConstants() {
    }

    public static final class EventNames {
        public static final EventNames INSTANCE = new EventNames();

        public static final String DEEPLINK = "deeplink";
        public static final String VIDEO_VIEW_VOD_DIGITAL = "VideoView-VOD-Digital";
        public static final String VIDEO_VIEW_VOD_LF_LINEAR = "VideoView-VOD-LF-Linear";

        private EventNames() {
        }
    }
}
