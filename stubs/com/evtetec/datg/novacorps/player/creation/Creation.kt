// Stand-in for the in-house player SDK (novacorps): player creation (geo, authentication, authorization, play manifest, then the player) for VOD, live and events.
package com.evtetec.datg.novacorps.player.creation

import android.content.Context
import android.view.View
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.entitlement.Entitlement
import com.evtetec.datg.nebula.entitlement.model.PlayManifest
import com.evtetec.datg.nebula.entitlement.param.EntitlementParams
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.Authorized
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.auth.NotAuthorized
import com.evtetec.datg.novacorps.auth.models.Metadata
import com.evtetec.datg.novacorps.geo.GeoWorkflow
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.SimpleMediaPlayer
import com.evtetec.datg.novacorps.player.ad.AbcServerSideAds
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.ad.ServerSideAds
import com.evtetec.datg.novacorps.player.event.SegmentChangeService
import com.evtetec.datg.novacorps.player.event.trackBlocked
import com.evtetec.datg.novacorps.player.event.videoEventFromMedia
import com.evtetec.datg.novacorps.player.event.videoInfoFromMedia
import com.evtetec.datg.novacorps.player.extension.authorizeContent
import com.evtetec.datg.novacorps.player.extension.checkGeoErrors
import com.evtetec.datg.novacorps.player.extension.getChannel
import com.evtetec.datg.novacorps.player.extension.handlePlayerCreationError
import com.evtetec.datg.novacorps.player.extension.toMedia
import com.evtetec.datg.novacorps.player.extension.translateEntitlementError
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.datg.novacorps.player.model.PlayerCreationSequenceResult
import com.evtetec.datg.novacorps.player.model.Restriction
import com.evtetec.datg.novacorps.player.model.StreamQuality
import com.evtetec.datg.novacorps.player.multilanguage.LanguageRepository
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.ExternalSubtitleDataSourceInfo
import io.reactivex.Single

class PlayerCreationException(
    message: String?,
    cause: Throwable?,
    component: Component,
    element: Element,
    code: ErrorCode,
    val type: Type
) : Oops(message, cause, component, element, code) {
    enum class Type { GEO_ERROR, INVALID_LAYOUT, NOT_AUTHENTICATED, AUTHENTICATION_EXPIRED, NOT_AUTHORIZED, MIRRORING_DISABLED, ENTITLEMENT_ERROR }
}

private const val DEVICE_TYPE = "001"

private fun creationError(message: String?, element: Element, code: ErrorCode, type: PlayerCreationException.Type) =
    PlayerCreationException(message, null, Component.NOVA_CORPS_PLAYER, element, code, type)

/** The stream of a play manifest: its video's, else its channel's first asset. */
private val PlayManifest.streamUrl: String?
    get() = video?.assets?.firstOrNull()?.url ?: channels.firstOrNull()?.assets?.firstOrNull()?.url

/**
 * Geo, then, for content that needs it, authentication (a signed-in viewer, with the mirroring their
 * provider allows) and authorization.
 */
private fun geoAuth(context: Context, accessLevel: AccessLevel?, resourceId: String, id: String, title: String, rating: String?,
                    affiliateId: String?, geoWorkflow: GeoWorkflow, authenticationWorkflow: AuthenticationWorkflow?,
                    authorizationWorkflow: AuthorizationWorkflow, requiresAuthentication: Boolean,
                    element: Element): Single<PlayerCreationSequenceResult> {
    var sequence = geoWorkflow.start(context)
        .handlePlayerCreationError(PlayerCreationException.Type.GEO_ERROR)
        .checkGeoErrors(affiliateId)
        .map { PlayerCreationSequenceResult(geoStatus = it) }
    if ((requiresAuthentication || accessLevel == AccessLevel.AUTHENTICATED) && authenticationWorkflow != null) {
        sequence = sequence.flatMap { result ->
            authenticationWorkflow.checkStatus(context).map { status ->
                if (status is NotAuthenticated) {
                    throw if (status.reason == NotAuthenticated.Reason.EXPIRED)
                        creationError(status.errorMessage, element, ErrorCode.AUTHORIZATION_EXPIRED, PlayerCreationException.Type.AUTHENTICATION_EXPIRED)
                    else creationError(status.errorMessage, element, ErrorCode.NOT_AUTHENTICATED, PlayerCreationException.Type.NOT_AUTHENTICATED)
                }
                result.copy(authenticationStatus = status)
            }
        }.flatMap { result ->
            authenticationWorkflow.getMetadata(context).onErrorReturnItem(Metadata()).map { metadata ->
                if (!metadata.allowMirroring) result.restrictions.add(Restriction.MIRRORING)
                result
            }
        }
    }
    return sequence.flatMap { result ->
        authorizeContent(context, authorizationWorkflow, accessLevel, resourceId, id, title, rating ?: "").map { result.copy(authorizationStatus = it) }
    }
}

/** The play manifest for [params], refused with its first entitlement error; a [notAuthorized] status, when it refuses, is the reason given. */
private fun entitledManifest(context: Context, media: Media, params: EntitlementParams, notAuthorized: NotAuthorized?, element: Element): Single<PlayManifest> =
    Entitlement.requestPlayManifest(params, media.brand, DEVICE_TYPE, context)
        .handlePlayerCreationError(PlayerCreationException.Type.ENTITLEMENT_ERROR)
        .trackBlocked(videoEventFromMedia(media), 0)
        .map { manifest ->
            manifest.entitlementErrors?.takeIf { it.isNotEmpty() }?.let { errors ->
                throw notAuthorized?.let { creationError(it.errorMessage, element, ErrorCode.AUTHORIZATION_FAILED, PlayerCreationException.Type.NOT_AUTHORIZED) }
                    ?: creationError(errors.first().message, Element.PLAY_MANIFEST_REQUEST, errors.translateEntitlementError(), PlayerCreationException.Type.ENTITLEMENT_ERROR)
            }
            manifest
        }

/**
 * The play manifest for [params] and the player of its stream. With an [authorizationWorkflow], the player asks for the
 * manifest again, with a new authorization, when the one it was entitled with expires.
 */
private fun manifestPlayer(context: Context, media: Media, params: EntitlementParams, walkman: Walkman, isLive: Boolean, ads: Ads,
                           notAuthorized: NotAuthorized?, element: Element, restrictions: List<Restriction> = emptyList(),
                           languageRepository: LanguageRepository? = null,
                           externalSubtitle: ExternalSubtitleDataSourceInfo? = null,
                           authorizationWorkflow: AuthorizationWorkflow? = null): Single<MediaPlayer> {
    val renew = authorizationWorkflow?.let { workflow ->
        {
            authorizeContent(context, workflow, media.accessLevel, media.brand?.resourceId ?: "", media.id, media.title ?: "", media.rating ?: "")
                .flatMap { status ->
                    if (status is NotAuthorized) throw creationError(status.errorMessage, element, ErrorCode.AUTHORIZATION_FAILED, PlayerCreationException.Type.NOT_AUTHORIZED)
                    params.token = (status as? Authorized)?.authorization?.serializedToken
                    entitledManifest(context, media, params, null, element)
                }
        }
    }
    return entitledManifest(context, media, params, notAuthorized, element).map { manifest ->
        val url = manifest.streamUrl
            ?: throw creationError("The play manifest has no stream", Element.PLAY_MANIFEST_REQUEST, ErrorCode.NOT_FOUND, PlayerCreationException.Type.ENTITLEMENT_ERROR)
        (ads as? ServerSideAds)?.setAdBreaks(manifest.adBreaks?.filterNotNull())
        SimpleMediaPlayer(url, null, isLive, walkman, videoInfoFromMedia(media), media, ads, manifest, languageRepository, restrictions, externalSubtitle,
            renewManifest = renew)
    }
}

private fun Media.entitlementParams(result: PlayerCreationSequenceResult, mvpd: String?, parentalPin: String?, locale: EntitlementParams.Locale? = null) =
    EntitlementParams(id, contentType == Media.ContentType.CHANNEL).also {
        it.token = (result.authorizationStatus as? Authorized)?.authorization?.serializedToken
        it.mvpd = (result.authorizationStatus as? Authorized)?.authorization?.mvpd ?: mvpd
        it.affiliate = affiliateId ?: result.geoStatus?.geo?.currentAffiliate?.id
        it.parentalPin = parentalPin
        it.locale = locale
    }

object VodPlayerCreation {

    fun geoAuthCheck(context: Context, accessLevel: AccessLevel?, resourceId: String, videoId: String, title: String, rating: String?,
                     geoWorkflow: GeoWorkflow, authenticationWorkflow: AuthenticationWorkflow, authorizationWorkflow: AuthorizationWorkflow,
                     requiresAuthentication: Boolean, mvpd: String?): Single<PlayerCreationSequenceResult> =
        geoAuth(context, accessLevel, resourceId, videoId, title, rating, null, geoWorkflow, authenticationWorkflow, authorizationWorkflow,
            requiresAuthentication, Element.VOD_PLAYER_CREATION)

    /** VOD with server-side ads: geo, authentication and authorization where the video needs them, then the play manifest. */
    fun serverSideVod(
        context: Context,
        media: Media,
        mediaPlayer: Walkman,
        geoWorkflow: GeoWorkflow,
        authNWorkflow: AuthenticationWorkflow,
        authZWorkflow: AuthorizationWorkflow,
        ads: ServerSideAds,
        isAuthenticated: Boolean,
        preAuthorizedResourceId: String?,
        quality: StreamQuality,
        brand: Brand?,
        playlistId: String? = null,
        playerSize: String? = null,
        deviceResolution: String? = playerSize,
        isTv: Boolean = false,
        collectionId: String? = null,
        seasonId: String? = collectionId,
        hdcpLevel: String? = null,
        hashedIp: String? = null,
        ip: String? = hashedIp,
        ipAddress: String? = ip,
        isAutoplay: Boolean = false,
        nonce: String? = null,
        isMuted: Boolean = false,
        userConsent: String? = null,
        gdprConsent: String? = userConsent,
        deviceId: String? = null,
        enableServerSideAds: Boolean = true,
        languageManager: LanguageRepository? = null,
        interactiveAdsWebView: View? = null,
        pinParentalControl: String? = null,
        checkAuthorization: Boolean = true,
        drmSystemId: String? = null
    ): Single<MediaPlayer> {
        val vod = media.copy(brand = media.brand ?: brand)
        return geoAuth(context, vod.accessLevel, vod.brand?.resourceId ?: "", vod.id, vod.title ?: "", vod.rating, vod.affiliateId,
            geoWorkflow, authNWorkflow, authZWorkflow, false, Element.VOD_PLAYER_CREATION)
            .flatMap { result ->
                (result.authorizationStatus as? NotAuthorized)?.let {
                    throw creationError(it.errorMessage, Element.VOD_PLAYER_CREATION, ErrorCode.AUTHORIZATION_FAILED, PlayerCreationException.Type.NOT_AUTHORIZED)
                }
                manifestPlayer(context, vod, vod.entitlementParams(result, preAuthorizedResourceId, pinParentalControl), mediaPlayer, false, ads,
                    null, Element.VOD_PLAYER_CREATION, result.restrictions, languageManager, authorizationWorkflow = authZWorkflow)
            }
    }

    /** VOD entitled by the backend alone (no Adobe Pass step): geo, then the play manifest of [assetId]. */
    fun serverSideVodNoAuth(
        context: Context,
        assetId: String,
        playbackType: String,
        media: Media,
        mediaPlayer: Walkman,
        geoWorkflow: GeoWorkflow,
        ads: ServerSideAds,
        hashedIp: String? = null,
        playlistId: String? = null,
        isAutoplay: Boolean = false,
        isMuted: Boolean = false,
        hdcpLevel: String? = null,
        streamQuality: StreamQuality = StreamQuality.HIGH,
        playerSize: String? = null,
        nonce: String? = null,
        deviceLanguage: String? = null,
        isNonPersonalizedAd: Boolean? = null,
        userConsent: String? = null
    ): Single<MediaPlayer> = geoWorkflow.start(context)
        .handlePlayerCreationError(PlayerCreationException.Type.GEO_ERROR)
        .checkGeoErrors(media.affiliateId)
        .flatMap { geoStatus ->
            val result = PlayerCreationSequenceResult(geoStatus = geoStatus)
            manifestPlayer(context, media, media.copy(id = assetId).entitlementParams(result, null, null), mediaPlayer,
                playbackType.equals("live", true), ads, null, Element.VOD_PLAYER_CREATION)
        }
}

object LivePlayerCreation {

    /**
     * The layout's channel: geo, authentication when the viewer is signed in, authorization, then the play
     * manifest, requested even when not authorized so that open channels play; if the manifest refuses, the
     * authorization's reason is given.
     */
    fun live(
        context: Context,
        layout: Layout,
        mediaPlayer: Walkman,
        geoWorkflow: GeoWorkflow,
        authorizationWorkflow: AuthorizationWorkflow,
        authenticationWorkflow: AuthenticationWorkflow,
        quality: StreamQuality,
        locale: EntitlementParams.Locale?,
        playerSize: String?,
        channelId: String?,
        mvpd: String? = null,
        isAuthenticated: Boolean = false,
        pinParentalControl: String? = null,
        hdcpLevel: String? = null,
        hdcpVersion: String? = hdcpLevel,
        hashedIp: String? = null,
        ipAddress: String? = hashedIp,
        clientIp: String? = ipAddress,
        isAutoplay: Boolean = false,
        autoPlay: Boolean = isAutoplay,
        isMuted: Boolean = false,
        nonce: String? = null,
        deviceLanguage: String? = null,
        lang: String? = deviceLanguage,
        isNonPersonalizedAd: Boolean? = null,
        isLibApsUsed: Boolean = isNonPersonalizedAd ?: false,
        userConsent: String? = null,
        uspPrivacy: String? = userConsent,
        ottdeeplinkedChannelId: String? = null,
        isLive: Boolean = true,
        startPlayback: Boolean = true,
        widevineSecurityLevel: String? = null,
        downloadLicenseForAllSecurityLevels: Boolean = false
    ): Single<MediaPlayer> = layoutPlayer(context, layout, mediaPlayer, geoWorkflow, authorizationWorkflow,
        authenticationWorkflow.takeIf { isAuthenticated }, channelId, mvpd, pinParentalControl, locale, Element.LIVE_PLAYER_CREATION)

    internal fun layoutPlayer(context: Context, layout: Layout, walkman: Walkman, geoWorkflow: GeoWorkflow, authorizationWorkflow: AuthorizationWorkflow,
                              authenticationWorkflow: AuthenticationWorkflow?, channelId: String?, mvpd: String?, parentalPin: String?,
                              locale: EntitlementParams.Locale?, element: Element): Single<MediaPlayer> {
        val media = (layout.modules?.firstOrNull { it.type == LayoutModuleType.VIDEO_PLAYER } as? VideoPlayer)
            ?.let { it.getChannel(channelId)?.toMedia() ?: it.video?.toMedia() }
            ?: return Single.error(creationError("No channel found on layout.", element, ErrorCode.NO_CHANNEL_AVAILABLE, PlayerCreationException.Type.INVALID_LAYOUT))
        return geoAuth(context, media.accessLevel, media.brand?.resourceId ?: "", media.id, media.title ?: "", media.rating, media.affiliateId,
            geoWorkflow, authenticationWorkflow, authorizationWorkflow, authenticationWorkflow != null, element)
            .flatMap { result ->
                manifestPlayer(context, media, media.entitlementParams(result, mvpd, parentalPin, locale), walkman, true, AbcServerSideAds(),
                    result.authorizationStatus as? NotAuthorized, element, result.restrictions, authorizationWorkflow = authorizationWorkflow)
            }
    }
}

object EventPlayerCreation {
    /** A live event: its layout's channel or video, created as live. */
    fun event(
        context: Context,
        layout: Layout,
        mediaPlayer: Walkman,
        geoWorkflow: GeoWorkflow,
        authenticationWorkflow: AuthenticationWorkflow,
        authorizationWorkflow: AuthorizationWorkflow,
        userConfigVideoQualitySettings: StreamQuality = StreamQuality.MEDIUM,
        playerSize: String? = null,
        distributor: String? = null,
        authToken: String? = null,
        hasAuthentication: Boolean = false,
        enableCC: Boolean = false
    ): Single<MediaPlayer> = LivePlayerCreation.layoutPlayer(context, layout, mediaPlayer, geoWorkflow, authorizationWorkflow,
        authenticationWorkflow.takeIf { hasAuthentication }, null, distributor, null, null, Element.LIVE_PLAYER_CREATION)
}

object ShieldPlayerCreation {
    /** A stream the backend has already entitled, played as is. */
    fun simple(
        assetUrl: String,
        mediaPlayer: Walkman,
        media: Media?,
        externalSubtitleDataSourceInfo: ExternalSubtitleDataSourceInfo? = null,
        clientSegmentService: SegmentChangeService? = null
    ): Single<MediaPlayer> = Single.fromCallable {
        val info = media?.let { videoInfoFromMedia(it) }
            ?: throw creationError("No media to play", Element.LIVE_PLAYER_CREATION, ErrorCode.INVALID_PARAMS, PlayerCreationException.Type.INVALID_LAYOUT)
        SimpleMediaPlayer(assetUrl, null, true, mediaPlayer, info, media,
            externalSubtitleDataSourceInfo = externalSubtitleDataSourceInfo, clientSegmentService = clientSegmentService)
    }
}
