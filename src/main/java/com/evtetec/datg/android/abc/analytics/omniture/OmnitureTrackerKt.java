/*
 * Declares a final class whose only member is a private string constant, TAG.
 */
package com.evtetec.datg.android.abc.analytics.omniture;

public final class OmnitureTrackerKt {
    private static final String TAG = "OmnitureTracker";
}
