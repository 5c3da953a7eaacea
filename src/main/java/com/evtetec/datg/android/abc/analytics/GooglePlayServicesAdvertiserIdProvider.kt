/*
 * Reads the Google Play advertising ID and caches it in a companion field that every instance
 * shares. A blank cache also serves as the limit-ad-tracking flag. The asynchronous variant
 * returns the cached value at once while a refresh runs on an io thread.
 */
package com.evtetec.datg.android.abc.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.util.concurrent.Callable

class GooglePlayServicesAdvertiserIdProvider(private val context: Context) : AdvertiserIdProvider {

    companion object {
        private var lastAdvertisingId = ""
    }

    override fun isLimitAdTrackingEnabled(): Boolean = lastAdvertisingId.isBlank()

    override fun provideAdvertiserId(): String {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        lastAdvertisingId = if (adInfo != null && !adInfo.isLimitAdTrackingEnabled) adInfo.id else ""
        return lastAdvertisingId
    }

    override fun provideAdvertiserIdThenUpdate(): String {
        Single.fromCallable(
            Callable {
                provideAdvertiserId()
            }
        ).subscribeOn(Schedulers.io()).subscribe(Consumer {}, Consumer {})

        // This returns before the background refresh finishes, so the first call gets the initial
        // empty string.
        return lastAdvertisingId
    }
}
