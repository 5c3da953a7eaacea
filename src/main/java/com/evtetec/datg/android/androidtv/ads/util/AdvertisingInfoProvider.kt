/*
 * Looks up the advertising ID and whether ad tracking is allowed, from Google Play Services when
 * it is usable and otherwise from the Amazon values in the content resolver. Each subscription to
 * getAdvertisingInfo runs the lookup on the IO scheduler and stores the result in
 * lastAdvertisingInfo, which the synchronous getters read. Before any lookup, or after a failed
 * one, those getters see the default ID with tracking off.
 */
package com.evtetec.datg.android.androidtv.ads.util

import android.content.Context
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.groot.Groot
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdvertisingInfoProvider @Inject constructor(private val context: Context) {

    /**
     * Single.create reruns this block for every subscriber, so each getAdvertisingInfo call
     * performs a fresh lookup instead of replaying an earlier result.
     */
    private val fetchAdvertisingInfo: Single<AdvertisingInfo> = Single.create { emitter ->
        lastAdvertisingInfo = if (isPlayServicesAvailable()) {
            fetchGoogleAdvertisingInfo()
        } else {
            fetchAmazonAdvertisingInfo()
        }

        emitter.onSuccess(lastAdvertisingInfo)
    }

    private var lastAdvertisingInfo = AdvertisingInfo(getDefaultAdId(), false)

    fun getAdvertisingInfo(): Single<AdvertisingInfo> {
        return fetchAdvertisingInfo.subscribeOn(Schedulers.io())
    }

    fun getLastAdvertisingId(): String? {
        return lastAdvertisingInfo.id
    }

    fun isLimitAdTrackingEnabled(): Boolean {
        // Returns true when tracking was disallowed, when the lookup failed, or when no lookup has
        // run yet.
        return !lastAdvertisingInfo.trackingEnabled
    }

    private fun fetchAmazonAdvertisingInfo(): AdvertisingInfo {
        return try {
            // This is true when the Amazon limit flag is false. Only then is the Amazon ID kept,
            // and the same value becomes trackingEnabled.
            val isAmazonLimitAdTrackingEnabled = !getAmazonIsLimitAdTracking(context.contentResolver)
            val id = getAmazonAdvertisingId(context.contentResolver)?.takeIf { isAmazonLimitAdTrackingEnabled } ?: getDefaultAdId()
            AdvertisingInfo(id, isAmazonLimitAdTrackingEnabled)
        } catch (e: Exception) {
            Groot.error(TAG, "Error retrieving Advertising Info from Settings limit_ad_tracking: $e")
            AdvertisingInfo(getDefaultAdId(), false)
        }
    }

    private fun fetchGoogleAdvertisingInfo(): AdvertisingInfo {
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val isLimitAdTrackingEnabled = !adInfo.isLimitAdTrackingEnabled

            // A null ID, or limit-ad-tracking being on, yields the default ID.
            val id = (adInfo.id?.takeIf { isLimitAdTrackingEnabled }) ?: getDefaultAdId()
            AdvertisingInfo(id, isLimitAdTrackingEnabled)
        } catch (e: Exception) {
            Groot.error(TAG, "Error retrieving Advertising Info from Play Services: $e")
            AdvertisingInfo(getDefaultAdId(), false)
        }
    }

    private fun getDefaultAdId() = context.resources.getString(R.string.adid_default_value)

    private fun isPlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val googlePlayServiceCheck = googleApiAvailability.isGooglePlayServicesAvailable(context)
        val isPlayServicesAvailable = googlePlayServiceCheck == ConnectionResult.SUCCESS

        // An outdated Play Services install still takes the Google path. Any other result selects
        // the Amazon path.
        return isPlayServicesAvailable || googlePlayServiceCheck == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    }

    companion object {
        private const val TAG = "AdvertisingInfoProvider"
    }
}
