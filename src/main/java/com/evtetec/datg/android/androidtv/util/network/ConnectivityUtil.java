package com.evtetec.datg.android.androidtv.util.network;

import kotlin.Unit;

import io.reactivex.Single;

public interface ConnectivityUtil {

    /**
     * isConnected returns its answer directly, while verifyInternetConnection reports through the
     * returned Single.
     */
    boolean isConnected();

    /**
     * Verifies the device has an active internet connection.
     */
    Single<Unit> verifyInternetConnection();
}
