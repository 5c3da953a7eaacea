/*
 * Resolves the user's affiliate from geo data and refreshes geo status and distributors. Affiliate
 * reads combine the affiliates in GeoStatusRepository with the selected id in
 * UserConfigRepository, matched case-insensitively. refreshGeoAndDistributors runs a geo check and
 * saves its result. It then requests distributors using the affiliates and ISP it just saved, and
 * saves the distributor info. Nothing runs until the returned Single is subscribed.
 */
package com.evtetec.datg.android.abc.live.multipleaffiliates

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.GeoWorkflowTrackerDecorator
import com.evtetec.datg.android.abc.common.extensions.isAffiliateAvailable
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.signin.models.DistributorInfo
import com.evtetec.datg.android.abc.startup.steps.Startup
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.geo.model.Affiliate
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.novacorps.geo.LbsGeoWorkflow

import io.reactivex.Single

class AffiliatesManager(
        private val startupService: Startup.Service,
        private val distributorRepository: DistributorRepository,
        private val geoStatusRepository: GeoStatusRepository,
        private val userConfigRepository: UserConfigRepository
) {

    val affiliates: List<Affiliate> get() = geoStatusRepository.affiliates

    val dma: String?
        get() {
            // Uses the DMA of the affiliate whose id matches the selected id ignoring case, so a
            // selected "kabc" matches id "KABC".
            userConfigRepository.selectedAffiliateId
                    ?.let { currentAffiliateId ->
                        affiliates.firstOrNull { currentAffiliateId.equals(it.id, ignoreCase = true) }
                                ?.let { return it.dma }
                    }

            // If no id is selected or none matches, it falls back to the first affiliate's DMA.
            // The result is null when the list is empty.
            return affiliates.firstOrNull()?.dma
        }

    /**
     * This is null when no affiliate is selected, none matches, or the match has no logo URL.
     * Unlike dma, it never falls back to the first affiliate.
     */
    val selectedAffiliateLogo get() =  userConfigRepository.selectedAffiliateId?.let {
        geoStatusRepository.affiliates.find { affiliate ->
            it.equals(affiliate.id, true)
        }?.logoUrl
    }

    /**
     * Returns false only when an id is given, checking is requested, and a signed-in distributor
     * lacks that affiliate. Every other case returns true, including when no distributor is signed
     * in.
     */
    fun isAffiliateSupported(affiliateId: String?, checkAffiliate: Boolean): Boolean {
        if (affiliateId != null && checkAffiliate)
            distributorRepository.signedInDistributor
                ?.let { distributor ->
                    if (!distributor.isAffiliateAvailable(affiliateId))
                        return false
                }

        return true
    }

    fun refreshGeoAndDistributors(analyticsTracker: AnalyticsTracker): Single<DistributorInfo> {
        Groot.debug("AffiliatesManager", "refreshing geo and distributors")

        return startupService.checkGeo(GeoWorkflowTrackerDecorator(analyticsTracker, LbsGeoWorkflow))
            .doOnSuccess {
                // Saved before flatMap so that the distributor request below reads the affiliates
                // and ISP from this geo result.
                geoStatusRepository.saveGeoStatus(it)
                analyticsTracker.trackSessionUpdate()

                Groot.debug("AffiliatesManager", "geo returned ${geoStatusRepository.affiliates.size} affiliates")
            }
            .flatMap {
                Groot.debug("AffiliatesManager", "requesting distributors")
                startupService.requestGlobalDistributors(geoStatusRepository.affiliates, geoStatusRepository.isp)
            }
            .doOnSuccess { distributors ->
                Groot.debug("AffiliatesManager", "${distributors.distributors?.size} distributors returned")
                // A failure in either request ends the Single with an error, and this save is
                // skipped.
                distributorRepository.saveGlobalDistributorInfo(distributors)
            }
    }

    fun signedInDistributor() = distributorRepository.signedInDistributor
}
