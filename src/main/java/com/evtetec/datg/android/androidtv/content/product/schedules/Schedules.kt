/*
 * Declares the contract for fetching a schedule as a single RxJava result, with every request
 * option defaulted.
 */
package com.evtetec.datg.android.androidtv.content.product.schedules

import com.evtetec.dtci.product.models.schedules.OTVSchedule
import io.reactivex.Single

interface Schedules {
    interface Service {
        fun requestSchedules(
            requestLive: Boolean = false,
            interstitial: Boolean = false,
            resource: String? = null
        ): Single<OTVSchedule>
    }
}
