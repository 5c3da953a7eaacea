/*
 * A startup step that runs the geo check with NonLbsGeoWorkflow and saves the result in
 * GeoStatusRepository. A failed check is reported as a generic error, logged, and turned into
 * success so startup goes on. The duration is logged at the end either way.
 */
package com.evtetec.datg.android.androidtv.startup

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeoStep @Inject constructor(
    private val context: Context,
    private val geoStatusRepository: GeoStatusRepository,
    private val analyticsTracker: AnalyticsTracker
) : StartupStep() {

    override fun execute(): Single<Unit> {
        val startTime = System.currentTimeMillis()
        // The status is saved only when the check succeeds.
        return Startup.checkGeo(context, NonLbsGeoWorkflow)
            .map { geoStatusRepository.saveGeoStatus(it) }
            .onErrorReturn {
                // A failed request keeps the status saved before; playback checks geo again.
                analyticsTracker.trackGenericError(it as? Oops
                    ?: Oops("Geo request failed", it, Component.APPLICATION, Element.GEO_REQUEST, ErrorCode.DEFAULT))
                // The reported error is the original Oops, or a new one wrapping the failure under
                // the application component and geo-request element. This log call's Unit becomes
                // the step's value.
                Groot.warn("GeoStep", "Geo request failed: $it")
            }
            .doFinally {
                Groot.debug("StartupSteps", "---Finished Geo Step - Duration: ${System.currentTimeMillis() - startTime}---")
            }
    }
}
