package com.evtetec.datg.android.androidtv.util.network;

import kotlin.Unit;

import u9.w_2;

public interface ConnectivityUtil {

    /**
     * isConnected returns its answer directly, while verifyInternetConnection reports through the
     * returned w_2.
     */
    boolean isConnected();

    /**
     * Verifies the device has an active internet connection.
     */
    w_2<Unit> verifyInternetConnection();
}
