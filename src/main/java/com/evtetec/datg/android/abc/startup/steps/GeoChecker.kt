/*
 * Fetches the geo status from the startup service, reports its affiliates to analytics and stores
 * it in the geo status repository, which the other steps here read from. Every outcome, including
 * errors thrown by tracking or saving, is mapped to Success.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GeoChecker(
    private val startupService: Startup.Service,
    private val geoStatusRepository: GeoStatusRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        var startTime = 0L
        return Single.just(StartupStatus.Success)
            .flatMap {
                // Assigned on subscription because flatMap runs then, so the duration excludes any
                // time between execute() and subscribing.
                startTime = System.currentTimeMillis()
                Groot.debug("StartupSteps", "---Start GeoChecker Step---")
                startupService.checkGeo()
            }
            .doOnSuccess {
                // Tracking runs before saving, so if it throws, the status is not saved and the
                // step still reports Success.
                analyticsTracker.trackRetrievedAffiliates(it.geo?.affiliates)
            }
            .flatMap { geoStatus ->
                Groot.debug("StartupSteps", "---Finished GeoChecker Step - Duration: ${System.currentTimeMillis() - startTime}---")
                geoStatusRepository.saveGeoStatus(geoStatus)
                Single.just(StartupStatus.Success)
            }
            // A failed geo check does not block startup
            .onErrorResumeNext {
                Single.just(StartupStatus.Success)
            }
            .subscribeOn(ioScheduler)
    }
}
