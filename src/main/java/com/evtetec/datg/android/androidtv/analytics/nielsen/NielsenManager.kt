package com.evtetec.datg.android.androidtv.analytics.nielsen

import android.content.Context
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.groot.nielsen.Nielsen
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Nielsen measures only while the user allows ad tracking on the device.
 */
@Singleton
class NielsenManager @Inject constructor(
    private val context: Context,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val nielsenConfigurationFactory: NielsenConfigurationFactory
) {
    /** Emits whether ad tracking is enabled on the device. */
    fun checkOptOutStatus(): Single<Boolean> = advertisingInfoProvider.getAdvertisingInfo().map { it.trackingEnabled }

    fun changeOptOutStatus(adTrackingEnabled: Boolean) {
        Nielsen.updateOptOut(!adTrackingEnabled)
    }
}
