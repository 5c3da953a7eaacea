/*
 * Requests global distributor info from the startup service using the affiliates and ISP currently
 * in the geo status repository, then saves the result in the distributor repository. Any failure,
 * from the request or the save, is swallowed and reported as Success.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GlobalDistributorsRequester(
    private val startupService: Startup.Service,
    private val distributorRepository: DistributorRepository,
    private val geoStatusRepository: GeoStatusRepository,
    private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        // Captured when execute() is called, so the duration includes any delay before
        // subscription.
        val startTime = System.currentTimeMillis()
        return Single.just(StartupStatus.Success)
            .flatMap {
                Groot.debug("StartupSteps", "---Start GlobalDistributorsRequester Step---")
                // The repository values are read on subscription inside flatMap, so a geo status
                // saved after execute() but before subscribing is still used.
                startupService.requestGlobalDistributors(
                    geoStatusRepository.affiliates,
                    geoStatusRepository.isp
                )
            }
            .flatMap { globalDistributorInfo ->
                Groot.debug("StartupSteps", "---Finished GlobalDistributorsRequester Step - Duration: ${System.currentTimeMillis() - startTime}---")
                // The save happens before Success is emitted, and a save that throws still ends as
                // Success through the error handler below.
                distributorRepository.saveGlobalDistributorInfo(globalDistributorInfo)
                Single.just(StartupStatus.Success)
            }
            .onErrorResumeNext {
                Single.just(StartupStatus.Success)
            }
            .subscribeOn(ioScheduler)
    }
}
