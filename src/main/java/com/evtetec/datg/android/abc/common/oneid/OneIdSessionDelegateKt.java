/*
 * Holds constants for the OneIdSessionDelegate code: a token-refresh timeout, a platform
 * placeholder and a log tag.
 */
package com.evtetec.datg.android.abc.common.oneid;

public final class OneIdSessionDelegateKt {
    private static final long ACCESS_TOKEN_REFRESH_TIMEOUT = 20L;
    private static final String PLATFORM = "%PLATFORM%";
    /**
     * This is package-private, so classes in this package can log under the delegate's simple
     * class name.
     */
    static final String TAG = OneIdSessionDelegate.class.getSimpleName();
}
