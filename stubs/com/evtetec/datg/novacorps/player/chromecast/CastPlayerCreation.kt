// Stand-in for the in-house player SDK (novacorps chromecast): the cast player creations under the parameter names the phone app's cast manager uses, over the in-tree creations.
package com.evtetec.datg.novacorps.player.chromecast

import android.content.Context
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.entitlement.param.EntitlementParams
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.geo.GeoStatus
import com.evtetec.datg.novacorps.geo.GeoWorkflow
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.creation.LivePlayerCreation
import com.evtetec.datg.novacorps.player.creation.VodPlayerCreation
import com.evtetec.datg.novacorps.player.extension.checkGeoErrors
import com.evtetec.datg.novacorps.player.model.StreamQuality
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import io.reactivex.Single
import org.json.JSONObject

/**
 * The channel of [layout] ([titleId], else its first) on the cast receiver. Geo, authentication for
 * channels that need it and authorization of the current program always run, whatever
 * [isAuthenticated] and [isProgramPreAuth] say; an [affiliateId] must also be one of the viewer's place.
 */
fun LivePlayerCreation.chromecastLive(
    context: Context,
    castContext: CastContext,
    layout: Layout,
    metaData: MediaMetadata,
    geoWorkflow: GeoWorkflow,
    authenticationWorkflow: AuthenticationWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    entitlementLocale: EntitlementParams.Locale?,
    affiliateId: String?,
    titleId: String?,
    receiverId: String?,
    analytics: JSONObject?,
    parentalControlPin: String?,
    isAuthenticated: Boolean,
    isProgramPreAuth: Boolean
): Single<MediaPlayer> = chromecastLive(
    context, castContext, layout, metaData, affiliateGeo(geoWorkflow, affiliateId), authenticationWorkflow, authorizationWorkflow,
    locale = entitlementLocale,
    channelId = titleId,
    castReceiverId = receiverId ?: Guardians.videoPlayer?.castReceiverId,
    receiverAnalyticsExtras = analytics,
    parentalPin = parentalControlPin,
    requiresAuthentication = isAuthenticated
)

/** [video] on the cast receiver from [startAtPosition], prepared (loaded on the receiver) when [shouldPrepare]. */
fun VodPlayerCreation.chromecastVod(
    context: Context,
    castContext: CastContext,
    video: Video,
    startAtPosition: Int,
    metaData: MediaMetadata,
    geoWorkflow: GeoWorkflow,
    authenticationWorkflow: AuthenticationWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    isAuthenticated: Boolean,
    lastKnownMvpd: String?,
    videoQuality: StreamQuality,
    configBrand: Brand?,
    playlistId: String?,
    receiverId: String?,
    analytics: JSONObject?,
    parentalControlPin: String?,
    shouldPrepare: Boolean,
    collectionId: String?,
    isAutoplay: Boolean
): Single<MediaPlayer> = chromecastVod(
    context, castContext, video,
    startPosition = startAtPosition,
    metadata = metaData,
    geoWorkflow = geoWorkflow,
    authenticationWorkflow = authenticationWorkflow,
    authorizationWorkflow = authorizationWorkflow,
    requiresAuthentication = isAuthenticated,
    mvpd = lastKnownMvpd,
    streamQuality = videoQuality,
    brand = configBrand ?: video.show?.brand,
    playlistId = playlistId,
    castReceiverId = receiverId ?: Guardians.videoPlayer?.castReceiverId,
    receiverAnalyticsExtras = analytics,
    parentalPin = parentalControlPin,
    collectionId = collectionId,
    isAutoplay = isAutoplay
).let { player -> if (shouldPrepare) player.flatMap { it.prepare() } else player }

private fun affiliateGeo(geoWorkflow: GeoWorkflow, affiliateId: String?): GeoWorkflow =
    if (affiliateId.isNullOrEmpty()) geoWorkflow
    else object : GeoWorkflow {
        override fun start(context: Context): Single<GeoStatus> = geoWorkflow.start(context).checkGeoErrors(affiliateId)
    }
