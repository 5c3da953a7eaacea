/*
 * Initializes the local-station repository from the geo status affiliates as one step of the
 * startup sequence. The affiliates are read and the repository is initialized only when the
 * returned Single is subscribed. A duration line is logged when the work ends, and most failures
 * are turned into Unit so startup continues.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.android.androidtv.localstation.LocalStation
import com.evtetec.datg.android.androidtv.startup.exceptions.StartupException
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalStationRepositoryStep @Inject constructor(
    private val geoStatusRepository: GeoStatusRepository,
    private val localStationRepository: LocalStation.Repository
) : StartupStep() {

    /**
     * This is set by each execute call and read when the step finishes, so every caller of this
     * singleton shares it.
     */
    var startTime: Long = 0

    override fun execute(): Single<Unit> {
        startTime = System.currentTimeMillis()
        return Single
            .fromCallable {
                val affiliates = geoStatusRepository.affiliates
                localStationRepository.initialize(affiliates.map { it.id to it.dma })
            }
            .doFinally {
                Groot.debug(
                    "StartupSteps",
                    "---Finished LocalStationRepository Step - Duration: ${System.currentTimeMillis() - startTime}---"
                )
            }
            .onErrorReturn { throwable ->
                Groot.warn("LocalStationRepositoryStep", "Local station repository update failed: $throwable")
                // Only a StartupException is rethrown, which makes the step fail; any other error
                // yields Unit.
                if (throwable is StartupException) {
                    throw throwable
                }
            }
    }
}
