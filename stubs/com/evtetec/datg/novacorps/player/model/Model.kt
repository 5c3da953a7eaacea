// Stand-in for the in-house player SDK (novacorps): media, stream quality, restrictions and the player creation sequence state.
package com.evtetec.datg.novacorps.player.model

import android.content.Context
import java.util.Date
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.entitlement.model.PlayManifest
import com.evtetec.datg.nebula.entitlement.param.EntitlementParams
import com.evtetec.datg.novacorps.auth.models.AuthorizationToken
import com.evtetec.datg.novacorps.geo.Geo
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.AuthorizationStatus
import com.evtetec.datg.novacorps.geo.GeoStatus

/** What is to be played: a video or a channel, with what entitlement and analytics need of it. */
data class Media(
    val contentType: ContentType,
    val id: String,
    val network: String? = null,
    val containerName: String? = null,
    val title: String? = null,
    val accessLevel: AccessLevel? = null,
    val description: String? = null,
    val playerImage: String? = null,
    val playbackSessionId: String? = null,
    val brand: Brand? = null,
    val adInfo: MediaAnalyticsData? = null,
    val rating: String? = null,
    val affiliateId: String? = null,
    val channelName: String? = null,
    val assetId: String? = null,
    val type: String? = null
) {
    val analyticsData: MediaAnalyticsData? get() = adInfo

    /** The play manifest request of this media, carrying the viewer's authorization token and place. */
    fun toEntitlementParams(
        context: Context,
        authorization: AuthorizationToken?,
        geo: Geo,
        streamQuality: StreamQuality,
        mvpd: String?,
        locale: EntitlementParams.Locale? = null,
        castReceiverId: String? = null,
        unid: String? = null,
        parentalPin: String? = null,
        adsTargetBrand: String? = null,
        frequencyCappingId: String? = null,
        hdcpLevel: String? = null,
        isAutoplay: Boolean = false,
        playlistId: String? = null,
        cbpToken: String? = null,
        collectionId: String? = null
    ) = EntitlementParams(id, contentType == ContentType.CHANNEL).also {
        it.token = authorization?.serializedToken
        it.mvpd = authorization?.mvpd ?: mvpd
        it.affiliate = affiliateId ?: geo.currentAffiliate?.id
        it.parentalPin = parentalPin
        it.locale = locale
    }

    enum class ContentType { VIDEO, CHANNEL }
}

data class MediaAnalyticsData(
    val showName: String? = null,
    val videoEpisodeDuration: Int? = null,
    val videoTmsId: String? = null,
    val airTime: Date? = null,
    val feedTypeLocale: String? = null,
    val feedTypeTimeDelay: String? = null
)

enum class StreamQuality(val value: String) { LOW("low"), MEDIUM("medium"), HIGH("high") }

enum class Restriction { MIRRORING }

/** The state carried from step to step while a player is created: geo, authN, authZ, manifest. */
data class PlayerCreationSequenceResult(
    val geoStatus: GeoStatus,
    val authenticationStatus: AuthenticationStatus? = null,
    val authorizationStatus: AuthorizationStatus? = null,
    val playManifest: PlayManifest? = null,
    val restrictions: MutableList<Restriction> = mutableListOf(),
    val frequencyCappingId: String? = null
)
