/*
 * Runs a startup step that compares the device clock with the server time held in the geo status
 * and turns a wrong clock into a warning rather than a failure. The chain reads the repository's
 * validity flag and asks the startup service to judge the server time only when that flag is true.
 * It then maps the resulting boolean to Success or Warning. Any error anywhere in the chain yields
 * Success, so this step never stops startup.
 */
package com.evtetec.datg.android.abc.startup.steps

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DeviceTimeChecker(
    private val context: Context,
    private val startupService: Startup.Service,
    private val geoStatusRepository: GeoStatusRepository,
    private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        // The timer starts when execute() is called, not on subscription, so the logged duration
        // includes any wait before subscribing.
        val startTime = System.currentTimeMillis()
        return Single.just(StartupStatus.Success)
            .flatMap {
                Groot.debug("StartupSteps", "---Start DeviceTimeChecker Step---")
                hasGeoStatus()
            }.flatMap { hasGeoStatus ->
                // Without a valid geo status there is no server time to compare against
                if (hasGeoStatus) {
                    val serverTime = geoStatusRepository.geoStatus?.geo?.serverTime
                    startupService.checkTime(serverTime)
                } else Single.just<Boolean>(true)
            }.flatMap { timeIsValid ->
                Groot.debug("StartupSteps", "---Finished DeviceTimeChecker Step - Duration: ${System.currentTimeMillis() - startTime}---")
                // A false from checkTime is the only path to Warning, and the message is read from
                // resources only at that point.
                if (timeIsValid) Single.just(StartupStatus.Success) else Single.just(StartupStatus.Warning(getMessage()))
            }.onErrorResumeNext {
                Single.just(StartupStatus.Success)
            }.subscribeOn(ioScheduler)
    }

    private fun getMessage() = context.getString(R.string.device_time_incorrect_warning_message)

    private fun hasGeoStatus(): Single<Boolean> =
        Single.just(geoStatusRepository.hasValidGeoStatus)
}
