/*
 * Supplies Omniture's environment values as getters that recompute on every read, so each event
 * reflects the current sign-in, network, ad and privacy state rather than a snapshot. Signed-in
 * details come only from an Authenticated last-known status, and the identity values prefer the
 * OneID id. The geo repository is field-injected after construction, so affiliateId must not be
 * read before the members injector has run.
 */
package com.evtetec.datg.android.androidtv.analytics.omniture

import android.content.Context
import android.net.ConnectivityManager
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.common.repository.UserConfigRepository
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.auth.Authenticated
import javax.inject.Inject

/**
 * What every Omniture event tells of the viewer and the device at the time it is sent.
 */
class OmnitureEnvironmentData(
    private val context: Context,
    private val authenticationManager: Authentication.Manager,
    private val distributorProvider: DistributorProvider,
    private val oneIdManager: OneIdManager,
    private val favoriteRepository: FavoriteRepository,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val userConfigRepository: UserConfigRepository,
    private val marketingPrivacy: MarketingPrivacy
) : OmnitureConfiguration.EnvironmentData {

    /**
     * Because the field is lateinit, reading affiliateId before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var geoStatusRepository: GeoStatusRepository

    /**
     * This is null for any status other than Authenticated, which also makes mvpdId and
     * subscription null.
     */
    private val authentication get() = (authenticationManager.lastKnownAuthenticationStatus as? Authenticated)?.authentication

    override val mvpdName: String? get() = distributorProvider.signedInDistributorName
    /**
     * Uses the active network's type name, or "none" when no network is active.
     */
    override val connectionType: String
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.typeName ?: "none"
    override val isAuthenticated: Boolean get() = authenticationManager.isAuthenticated
    override val mvpdCountry: String? get() = null
    override val mvpdId: String? get() = authentication?.userId
    /**
     * This is null unless a OneID id is present, even when a client id is configured.
     */
    override val oneIdClientId: String? get() = if (isRegisteredUser) Guardians.oneIdConfiguration?.clientId else null
    override val isRegisteredUser: Boolean get() = Guardians.oneId != null
    override val orientation: String get() = "landscape"
    /**
     * Each access tag keeps only the text after its last colon, and the results are joined with
     * commas: ["x:y:SVOD", "HD"] gives "SVOD,HD".
     */
    override val subscription: String? get() = authentication?.accessTags?.joinToString(",") { it.substringAfterLast(':') }
    override val mediaDisplayOutlet: String get() = "native"
    override val userTier: String? get() = null
    override val templateTestingName: String? get() = "none"
    override val affiliateId: String get() = geoStatusRepository.affiliateId ?: "none"
    override val campaignId: String get() = "none"
    override val deviceAdId: String get() = advertisingInfoProvider.getLastAdvertisingId().orEmpty()
    override val limitAdTracking: Boolean get() = advertisingInfoProvider.isLimitAdTrackingEnabled()
    override val personalization: Boolean get() = marketingPrivacy.shouldSellPersonalData()
    /**
     * Falls back from the OneID id to the stored profile id, then to an empty string.
     */
    override val profileId: String get() = Guardians.oneId ?: Guardians.profileId.orEmpty()
    /**
     * Uses the same fallback order as profileId, with swId as the second choice.
     */
    override val swId: String get() = Guardians.oneId ?: Guardians.swId.orEmpty()
    override val unId: String get() = ""
}

object OmnitureEnvironmentData_MembersInjector {
    /**
     * Assigns the repository that affiliateId reads; this must run before affiliateId is first
     * read.
     */
    @JvmStatic fun injectGeoStatusRepository(instance: OmnitureEnvironmentData, geoStatusRepository: GeoStatusRepository) {
        instance.geoStatusRepository = geoStatusRepository
    }
}
