/*
 * Fetches the schedule through the client API once a connectivity check succeeds. The three caller
 * flags, along with a fixed application key, are packed into ScheduleParams when the method is
 * called. The network request itself waits until the returned Single is subscribed.
 */
package com.evtetec.datg.android.androidtv.content.product.schedules

import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.dtci.product.ClientApi
import com.evtetec.dtci.product.models.schedules.OTVSchedule
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import com.evtetec.datg.nebula.pluto.param.ScheduleParams

@Singleton
class SchedulesService @Inject constructor(
        private val clientApi: ClientApi,
        private val connectivityUtil: ConnectivityUtil
) : Schedules.Service {

    /**
     * Requests a schedules Single, ensuring that there is internet before making the schedules API call.
     *
     * @see Schedules.Service
     *
     * @return Single<OTVSchedule>
     */
    override fun requestSchedules(isLive: Boolean, isPreview: Boolean, resource: String?): Single<OTVSchedule> =
        ScheduleParams(isLive, isPreview, KEY_ANDROID_APP, resource).let { scheduleParams ->
            connectivityUtil.verifyInternetConnection()
                    .flatMap {
                        // flatMap runs this only after the connectivity Single emits a value. If
                        // the check errors, the error passes straight to the subscriber and the
                        // schedules request is never made.
                        clientApi.getSchedules(scheduleParams)
                    }
        }

    companion object {
        /**
         * Passed as the app identifier in every schedule request this service builds.
         */
        private const val KEY_ANDROID_APP = "androidapp"
    }
}
