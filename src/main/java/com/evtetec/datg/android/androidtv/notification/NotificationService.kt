/*
 * Asks the product API's schedule endpoint about one station and narrows the answer to the item
 * that broadcasts now. A missing schedule, broadcast or item becomes a NoSuchElementException, so
 * the Single fails instead of emitting nothing. NotificationPresenter logs that failure as a
 * warning.
 */
package com.evtetec.datg.android.androidtv.notification

import com.evtetec.dtci.product.ClientApi
import com.evtetec.datg.nebula.pluto.param.ScheduleParams
import dagger.internal.Factory
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/** A station's current broadcast, from the product API's live schedule. */
@Singleton
class NotificationService @Inject constructor(private val clientApi: ClientApi) : Notification.Service {

    /**
     * RxJava does not allow a null value in map, so a missing item has to be thrown rather than
     * returned.
     */
    override fun requestBroadcast(station: String): Single<com.evtetec.dtci.product.models.schedules.OTVSchedule.Item> =
        clientApi.getSchedules(ScheduleParams(true, false, PLATFORM, station)).map { schedule ->
            schedule.data?.broadcast?.item ?: throw NoSuchElementException("Nothing on $station")
        }

    private companion object {
        /**
         * This value is sent with every schedule request as the platform name.
         */
        const val PLATFORM = "androidtv"
    }
}

object NotificationService_Factory {
    @JvmStatic fun create(clientApi: Provider<ClientApi>) = Factory { NotificationService(clientApi.get()) }
}
