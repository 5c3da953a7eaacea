package com.evtetec.datg.android.androidtv.analytics.nielsen

import android.content.Context
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.nielsen.Nielsen
import com.evtetec.datg.groot.nielsen.NielsenConfiguration
import com.evtetec.datg.groot.nielsen.NielsenConfiguration.NielsenCollectionType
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

    /** Digital content ratings measure on-demand video. */
    fun configureVod() = configureCollectionType(NielsenCollectionType.PRODUCTION_DCR)

    /** Linear TV ratings measure live channels. */
    fun configureLive() = configureCollectionType(NielsenCollectionType.PRODUCTION_DTVR)

    /** Configures Nielsen as the app's configuration has it, measuring under [collectionType]. */
    fun configureCollectionType(collectionType: NielsenCollectionType) {
        nielsenConfigurationFactory.loadConfiguration()
            .map { it as NielsenConfiguration }
            .subscribe({
                NielsenConfiguration(it.context, it.appId, it.appName, it.appVersion, collectionType, it.isDebug, it.affiliateId).configure()
            }, { Groot.error(NielsenManager::class.java.simpleName, "Error configuring Nielsen", it) })
    }
}
