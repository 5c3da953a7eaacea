/*
 * Reports whether the device has an active network, and wraps that check in a Single that fails
 * with NoInternetException when the device is offline.
 */
package com.evtetec.datg.android.androidtv.util.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.evtetec.datg.android.androidtv.startup.exceptions.NoInternetException
import io.reactivex.Single

open class NetworkUtil(private val application: Application) : ConnectivityUtil {

    override fun isConnected(): Boolean {
        // If the service is missing or is not a ConnectivityManager, the value here is null and
        // the method returns false.
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        val networkInfo = connectivityManager?.activeNetworkInfo
        return (networkInfo != null &&
                networkInfo.isConnectedOrConnecting)
    }

    override fun verifyInternetConnection(): Single<Unit> {
        // fromCallable delays the check until subscription, so each subscriber gets a fresh
        // result.
        return Single.fromCallable {
            if (!isConnected()) {
                throw NoInternetException("No Internet Connection")
            }
        }
    }
}
