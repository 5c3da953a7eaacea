/*
 * Holds three private string constants: the platform, a none marker and the display outlet.
 */
package com.evtetec.datg.android.abc.analytics.heartbeat;

public final class HeartbeatTrackerKt {
   private static final String PLATFORM = "android";
   private static final String NONE = "none";
   private static final String MEDIA_DISPLAY_OUTLET = "native";
}
