/*
 * Maps a boolean to one of two fixed consent strings: true yields "1YNY" and false yields "1YYY".
 */
package com.evtetec.datg.android.marketingprivacy.extensions;

public final class OneTrustExtensionsKt {

    public static final String asUserConsentString(boolean $this$asUserConsentString) {
        return $this$asUserConsentString ? "1YNY" : "1YYY";
    }
}
