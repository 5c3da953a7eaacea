/*
 * Reads the advertising ID from the device's secure settings and caches it in a companion field
 * that all instances share. A blank cache reports as limited ad tracking. The asynchronous variant
 * returns the cached value while it refreshes on an io thread.
 */
package com.evtetec.datg.android.abc.analytics

import android.content.Context
import android.provider.Settings
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.util.concurrent.Callable

class KindleAdvertiserIdProvider(private val context: Context) : AdvertiserIdProvider {

    companion object {
        private var lastAdvertisingId = ""
    }

    override fun isLimitAdTrackingEnabled(): Boolean = lastAdvertisingId.isBlank()

    override fun provideAdvertiserId(): String {
        return try {
            // A limit_ad_tracking value of 0 means tracking is allowed, and any other value yields
            // an empty ID.
            val adsIdEnabled = (Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking") == 0)
            if (adsIdEnabled) {
                Settings.Secure.getString(context.contentResolver, "advertising_id")
            } else {
                ""
            }.also {
                lastAdvertisingId = it
            }
        } catch (e: Settings.SettingNotFoundException) {
            lastAdvertisingId = ""
            lastAdvertisingId
        }
    }

    override fun provideAdvertiserIdThenUpdate(): String {
        Single.fromCallable(
            Callable {
                provideAdvertiserId()
            }
        ).subscribeOn(Schedulers.io()).subscribe(Consumer {}, Consumer {})

        return lastAdvertisingId
    }
}
