/*
 * Kotlin extensions over AndroidX compat helpers: one asks whether an activity should explain a
 * permission request, the other whether device location is switched on.
 */
package com.evtetec.datg.android.abc.live

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat

fun Activity.shouldShowRequestPermissionRationaleCompat(permission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

/** Whether any location provider is on in the device settings. */
fun Context.isLocationEnabled() =
    LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)
