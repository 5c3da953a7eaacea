/*
 * Reports whether fine-location permission is granted and whether device location is turned on, as
 * plain properties and as RxJava observables. The permission and enabled flags are read as
 * snapshots when their methods are called and combined into one boolean. The provider-change
 * broadcast stream is the only source here that reflects later changes to the location setting.
 */
package com.evtetec.datg.android.abc.live

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import com.evtetec.datg.android.abc.common.extensions.checkSelfPermissionCompat
import com.evtetec.datg.android.abc.common.extensions.createBroadcastReceiver
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class HardwareLocationManager(private val context: Context) {

    /**
     * Both inputs are single-value sources, so combineLatest emits exactly one value, true only
     * when permission is granted and location is enabled, then completes.
     */
    fun permissionAndLocationEnabledObservable(): Observable<Boolean> =
        Observable.combineLatest(permissionGranted(), locationEnabledObservable(), BiFunction { permission: Boolean, location: Boolean -> permission && location })

    /**
     * The permission state is read when this method is called, not on subscription, so later
     * permission changes need a new call.
     */
    fun checkPermission(): Observable<LocationPermission> =
        Observable.just(currentPermission)

    val currentPermission: LocationPermission
        get() = LocationPermission(
            context.checkSelfPermissionCompat(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
            context is Activity && context.shouldShowRequestPermissionRationaleCompat(Manifest.permission.ACCESS_FINE_LOCATION)
        )

    val hasLocationProviderFeature: Boolean
        get() {
            val packageManager = context.packageManager
            // A device without the GPS feature still counts if the location service lists either
            // the GPS or the network provider.
            return if (packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
                true
            } else {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val providers = locationManager.allProviders
                LocationManager.GPS_PROVIDER in providers || LocationManager.NETWORK_PROVIDER in providers
            }
        }

    val locationEnabled: Boolean
        get() = context.isLocationEnabled()

    fun locationObservable(): Observable<Boolean> =
        context.createBroadcastReceiver(IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
            .map { intent -> intent.action == LocationManager.PROVIDERS_CHANGED_ACTION && context.isLocationEnabled() }

    private fun locationEnabledObservable(): Observable<Boolean> =
        Observable.just(locationEnabled)

    private fun permissionGranted(): Observable<Boolean> =
        checkPermission().map { it.granted }

}
