/*
 * Requests the distributor list for the brand, device, geo affiliates and ISP, and stores it in
 * the authentication repository as a startup step. A null or empty list is stored as well, then
 * reported as a tracked error and logged, and the step still succeeds. A failed request is not
 * caught here, so its error propagates to whoever subscribes to execute.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.drax.ListUtils
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.StringListUtils
import com.evtetec.datg.nebula.presentation.Presentation
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.nebula.presentation.param.DistributorParams
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RequestDistributorsStep @Inject constructor(
    private val brand: Brand,
    private val geoStatusRepository: GeoStatusRepository,
    private val authenticationRepository: Authentication.Repository,
    private val analyticsTracker: AnalyticsTracker
) : StartupStep() {

    override fun execute(): Single<Unit> {
        // This is taken when execute builds the chain, so the logged time also includes any delay
        // before subscription.
        val startTime = System.currentTimeMillis()
        return requestDistributors()
            .map {
                authenticationRepository.saveGlobalDistributors(it)
                if (ListUtils.isNullOrEmpty(it)) {
                    val oops = Oops("No distributors received", null, Component.APPLICATION, Element.DEFAULT, ErrorCode.DEFAULT)
                    analyticsTracker.trackGenericError(oops)
                    Groot.error("AuthStep", "No distributors received")
                }
            }
            .map {
                Groot.debug("StartupSteps", "---Finished RequestDistributorsStep - Duration: ${System.currentTimeMillis() - startTime}---")
            }
    }

    private fun requestDistributors(): Single<List<Distributor>> {
        return Presentation.requestDistributors(
            DistributorParams().apply {
                brandId = brand.legacyId
                deviceId = Guardians.device
                // When joining the affiliate ids gives an empty string, the placeholder no_aff is
                // sent instead, so the affiliate parameter is never empty.
                affiliate = StringListUtils.commaSeparate(geoStatusRepository.allAffiliateIds)
                    .ifEmpty { NO_AFFILIATE }
                tier = NO_TIER
                isp = geoStatusRepository.isp
            })
    }

    /**
     * These are fixed placeholders for the distributor request: NO_TIER is sent with every
     * request, and NO_AFFILIATE only when the joined affiliate ids are empty.
     */
    companion object {
        private const val NO_AFFILIATE = "no_aff"
        private const val NO_TIER = "-1"
    }
}
