// Stand-in for the in-house geo library (android geo): the geo status kept on the device, and the signed-in distributor it is read against.
package com.evtetec.datg.android.geo

import android.content.Context
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.nebula.geo.model.Affiliate
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.novacorps.geo.Geo
import com.evtetec.datg.novacorps.geo.GeoStatus
import dagger.Binds
import dagger.Module
import org.json.JSONObject
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

interface CurrentDistributorProvider {
    fun getCurrentDistributor(): Distributor?
}

@Module
interface GeoModule {
    @Binds
    fun bindGeoStatusRepository(repository: GeoStatusRepositoryKyln): GeoStatusRepository
}

/** Keeps the last geo status on the device; without one the app's default locale applies. */
@Singleton
class GeoStatusRepositoryKyln @Inject constructor(
    context: Context,
    private val defaultLocale: String,
    private val currentDistributorProvider: CurrentDistributorProvider
) : GeoStatusRepository {

    private val storage = KylnInternalStorage(STORAGE_FILE, context)
    private var geoStatus: GeoStatus? = storage.get<String>(KEY_GEO)?.let { GeoStatus(Geo(JSONObject(it))) }
    private val geo: Geo? get() = geoStatus?.geo

    override fun getGeoStatus() = geoStatus

    override fun saveGeoStatus(geoStatus: GeoStatus) {
        this.geoStatus = geoStatus
        storage.put(KEY_GEO, geoStatus.geo.json.toString())
    }

    override fun getHasValidGeoStatus() = geo != null
    override fun getCountry() = geo?.country
    override fun isUsaOrTerritory() = getCountry()?.uppercase() in US_AND_TERRITORIES
    override fun getInEnglishRegion() = getDefaultLanguage().startsWith("en")
    override fun getDefaultLanguageLocale() = geo?.defaultLanguage?.takeIf { it.isNotEmpty() } ?: defaultLocale
    override fun getDefaultLanguage() = getDefaultLanguageLocale().substringBefore('-')
    override fun getAffiliates(): List<Affiliate> = geo?.affiliates?.values?.toList().orEmpty()
    override fun getAllAffiliateIds(): List<String> = getAffiliates().mapNotNull { it.id }

    /** The affiliate of the viewer's place that the signed-in distributor carries live, else the geo service's own. */
    override fun getAffiliateId(): String? {
        val carried = currentDistributorProvider.getCurrentDistributor()?.availabilities?.filter { it.isLiveAvailable }?.mapNotNull { it.affiliate }.orEmpty()
        return getAllAffiliateIds().firstOrNull { it in carried } ?: geo?.currentAffiliate?.id
    }

    override fun getDma() = geo?.dma.orEmpty()
    override fun getIsp() = geo?.isp
    override fun getDistributionChannel() = geo?.distributionChannel
    override fun getDisplayProfile() = geo?.displayProfile
    override fun getServerTime() = geo?.serverTime ?: Date()

    private companion object {
        const val STORAGE_FILE = "geo_status"
        const val KEY_GEO = "geo"
        val US_AND_TERRITORIES = setOf("US", "PR", "GU", "VI", "AS", "MP", "UM")
    }
}
