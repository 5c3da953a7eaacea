/*
 * Declares a final class whose only member is a private string constant, TAG.
 */
package com.evtetec.datg.android.abc.analytics.telemetry;

public final class TelemetryTrackerKt {
    private static final String TAG = "TelemetryTracker";
}
