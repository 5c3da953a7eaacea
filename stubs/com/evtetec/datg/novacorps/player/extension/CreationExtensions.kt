// Stand-in for the in-house player SDK (novacorps): the steps player creation is built from (geo, authorization, entitlement) and the media of videos and channels.
package com.evtetec.datg.novacorps.player.extension

import android.content.Context
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.entitlement.model.EntitlementError
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.novacorps.auth.AuthorizationNotRequired
import com.evtetec.datg.novacorps.auth.AuthorizationStatus
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.NotAuthorized
import com.evtetec.datg.novacorps.auth.RatingScheme
import com.evtetec.datg.novacorps.geo.GeoStatus
import com.evtetec.datg.novacorps.player.PlayerIdManager
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException.Type
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.datg.novacorps.player.model.PlayerCreationSequenceResult
import io.reactivex.Single

/** Any failure other than a PlayerCreationException becomes one of [type]. */
fun <T> Single<T>.handlePlayerCreationError(type: Type): Single<T> = onErrorResumeNext { error: Throwable ->
    Single.error(error as? PlayerCreationException ?: PlayerCreationException(error.message, error, Component.NOVA_CORPS_PLAYER,
        if (type == Type.GEO_ERROR) Element.GEO_REQUEST else Element.PLAY_MANIFEST_REQUEST, ErrorCode.DEFAULT, type))
}

/** Fails when the geo service refuses the viewer's place, or the content's affiliate is not one of that place. */
fun Single<GeoStatus>.checkGeoErrors(affiliateId: String?): Single<GeoStatus> = map { status ->
    if (status.geo.isProxy) throw geoError("Playback is not available behind a proxy", ErrorCode.GEO_PROXY)
    if (!status.geo.isUserAllowed) throw geoError("Playback is not available in ${status.geo.country ?: "this country"}", ErrorCode.GEO_OUT_OF_COUNTRY)
    val affiliates = status.geo.affiliates
    if (!affiliateId.isNullOrEmpty() && affiliates != null && affiliates.keys.none { it.equals(affiliateId, true) }) {
        throw geoError("Affiliate $affiliateId is not available here", ErrorCode.GEO_OUTSIDE_AFFILIATE_ERROR)
    }
    status
}

private fun geoError(message: String, code: ErrorCode) =
    PlayerCreationException(message, null, Component.NOVA_CORPS_PLAYER, Element.GEO_REQUEST, code, Type.GEO_ERROR)

/** Authorizes the content with the authorization workflow (Adobe Pass), unless it is open to all. A failing workflow counts as not authorized. */
internal fun authorizeContent(context: Context, authorizationWorkflow: AuthorizationWorkflow, accessLevel: AccessLevel?, resourceId: String,
                              id: String, title: String, rating: String): Single<AuthorizationStatus> =
    if (accessLevel == AccessLevel.UNAUTHENTICATED) Single.just(AuthorizationNotRequired)
    else authorizationWorkflow.authorizeVideo(context, resourceId, id, title, if (rating.startsWith("TV-", true)) RatingScheme.VCHIP else RatingScheme.MPAA, rating)
        .onErrorReturn { NotAuthorized(it.message, NotAuthorized.Reason.NOT_AUTHORIZED) }

fun Single<PlayerCreationSequenceResult>.checkAuthZ(context: Context, media: Media, rating: String, authorizationWorkflow: AuthorizationWorkflow,
                                                   mvpd: String?): Single<PlayerCreationSequenceResult> = flatMap { result ->
    authorizeContent(context, authorizationWorkflow, media.accessLevel, media.brand?.resourceId ?: "", media.id, media.title ?: "", rating)
        .map { result.copy(authorizationStatus = it) }
}

/** Frequency capping counts ads per viewer: the player id of this device stands for the viewer. */
fun Single<PlayerCreationSequenceResult>.addFrequencyCappingId(useFrequencyCapping: Boolean, context: Context,
                                                              requiresAuthentication: Boolean): Single<PlayerCreationSequenceResult> =
    if (!useFrequencyCapping) this else map { it.copy(frequencyCappingId = PlayerIdManager.getPlayerId(context)) }

fun VideoPlayer.getChannel(channelId: String?): Channel? = channels?.let { channels ->
    channelId?.let { id -> channels.firstOrNull { it.id == id } } ?: channels.firstOrNull()
}

fun Video.toMedia() = Media(Media.ContentType.VIDEO, id, title = title, accessLevel = accessLevel, brand = brand, rating = rating.value)

/** Null for a channel without an id. */
fun Channel.toMedia(): Media? = id.takeIf { it.isNotEmpty() }?.let {
    Media(Media.ContentType.CHANNEL, it, title = title, brand = brand, rating = tvRating, affiliateId = affiliateId, channelName = name)
}

/** The code of the first entitlement error, read as one of the instrumentation error codes. */
fun List<EntitlementError>.translateEntitlementError(): ErrorCode =
    firstOrNull()?.code?.let { code -> ErrorCode.values().firstOrNull { it.name.equals(code, true) } } ?: ErrorCode.DEFAULT
