package com.evtetec.datg.android.androidtv.notification

import com.evtetec.dtci.product.models.schedules.OTVSchedule
import io.reactivex.Single

/** Alerts of what a station broadcasts now, shown over the screen while the viewer has them on. */
interface Notification {
    interface Repository {
        /** Whether the viewer wants alerts; on until they turn them off. */
        var isEnabled: Boolean

        fun isDismissed(id: String): Boolean

        fun dismiss(id: String)
    }

    interface Service {
        /** What [station] broadcasts now. */
        fun requestBroadcast(station: String): Single<OTVSchedule.Item>
    }

    interface View {
        fun showNotification(title: String, message: String?)

        fun hideNotification()
    }
}
