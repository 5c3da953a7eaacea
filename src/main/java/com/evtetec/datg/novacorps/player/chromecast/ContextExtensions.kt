/*
 * Checks whether Google Play services are usable from this context. On success it runs the
 * callback, on the four listed failure codes it posts the platform error notification, and any
 * other code just yields false.
 */
package com.evtetec.datg.novacorps.player.chromecast

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.isGooglePlayServicesAvailable(func: () -> Unit = {}): Boolean {
    val googleAPI = GoogleApiAvailability.getInstance()
    val result = googleAPI.isGooglePlayServicesAvailable(this)
    when (result) {

        ConnectionResult.SUCCESS -> func()
        ConnectionResult.SERVICE_INVALID, ConnectionResult.SERVICE_DISABLED,
        ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ->
            googleAPI.showErrorNotification(this, result)
    }
    return result == ConnectionResult.SUCCESS
}
