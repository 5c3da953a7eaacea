/*
 * Builds Chromecast media players for live channels and on-demand videos, each as an RxJava Single
 * that either emits a ready MediaPlayer or fails with a PlayerCreationException. The full paths
 * run a geo check, optional authentication and mirroring checks, authorization, an optional
 * frequency capping id and a play manifest request. A PlayerCreationSequenceResult is copied from
 * stage to stage, gathering geo status, auth statuses, restrictions and the manifest. The last
 * stage runs on the Android main thread: it records the video event on ChromecastManager, fills a
 * ReceiverMetadata and wraps it in a live or VOD Chromecast player. Two short overloads skip every
 * check and build a player straight from prebuilt ReceiverMetadata.
 */
package com.evtetec.datg.novacorps.player.chromecast

import android.content.Context
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.telemetry.VideoEvent
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.entitlement.Entitlement
import com.evtetec.datg.nebula.entitlement.param.EntitlementParams
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.Schedule
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.Authorized
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.auth.NotAuthorized
import com.evtetec.datg.novacorps.auth.models.Metadata
import com.evtetec.datg.novacorps.geo.GeoWorkflow
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.PlayerIdManager
import com.evtetec.datg.novacorps.player.creation.LivePlayerCreation
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException.Type
import com.evtetec.datg.novacorps.player.creation.VodPlayerCreation
import com.evtetec.datg.novacorps.player.event.trackBlocked
import com.evtetec.datg.novacorps.player.event.videoEventFromMedia
import com.evtetec.datg.novacorps.player.extension.addFrequencyCappingId
import com.evtetec.datg.novacorps.player.extension.checkAuthZ
import com.evtetec.datg.novacorps.player.extension.checkGeoErrors
import com.evtetec.datg.novacorps.player.extension.getChannel
import com.evtetec.datg.novacorps.player.extension.handlePlayerCreationError
import com.evtetec.datg.novacorps.player.extension.toMedia
import com.evtetec.datg.novacorps.player.extension.translateEntitlementError
import com.evtetec.datg.novacorps.player.model.PlayerCreationSequenceResult
import com.evtetec.datg.novacorps.player.model.Restriction
import com.evtetec.datg.novacorps.player.model.StreamQuality
import com.evtetec.datg.walkman.model.ExternalSubtitleDataSourceInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * Live creation without an authentication workflow: geo, then authorization, then the play
 * manifest, with no authentication, mirroring or frequency capping stage. Layout and channel
 * problems fail with INVALID_LAYOUT before any geo or network call starts.
 */
fun LivePlayerCreation.chromecastLive(
    context: Context,
    castContext: CastContext,
    layout: Layout,
    metadata: MediaMetadata,
    geoWorkflow: GeoWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    streamQuality: StreamQuality = StreamQuality.MEDIUM,
    locale: EntitlementParams.Locale? = null,
    receiverMetadataExtras: JSONObject? = null,
    channelId: String? = null,
    mvpd: String? = null,
    castReceiverId: String? = Guardians.videoPlayer?.castReceiverId,
    receiverAnalyticsExtras: JSONObject? = null,
    parentalPin: String? = null,
    hdcpLevel: String? = null,
    isAutoplay: Boolean = false,
): Single<MediaPlayer> {
    // Takes the first module typed VIDEO_PLAYER. A null modules list or no such module gives null,
    // which is rejected just below.
    val videoPlayerModule = layout.modules?.firstOrNull { it.type == LayoutModuleType.VIDEO_PLAYER } as VideoPlayer?
    if (videoPlayerModule == null) {
        // Layout errors are returned as Single.error rather than thrown, so the caller receives
        // them through the subscription like any later failure.
        return Single.error(
            PlayerCreationException(
                message = "Layout must contain a video player module.",
                cause = IllegalStateException(),
                component = Component.NOVA_CORPS_PLAYER,
                element = Element.CHROMECAST_LIVE_PLAYER_CREATION,
                code = ErrorCode.INVALID_PARAMS,
                type = PlayerCreationException.Type.INVALID_LAYOUT
            )
        )
    }

    // The match requires both the SCHEDULE type and the Schedule class, so the cast below cannot
    // fail. A missing schedule only changes how the rating is chosen.
    val scheduleModule = layout.modules?.find { it.type == LayoutModuleType.SCHEDULE && it is Schedule }
    val schedule = scheduleModule?.let {
        it as Schedule
    }

    // Picks the channel using the optional channelId. A null result ends creation with
    // NO_CHANNEL_AVAILABLE.
    val channel = videoPlayerModule.getChannel(channelId)
    if (channel == null) {
        return Single.error(
            PlayerCreationException(
                message = "No Channel found on Layout.",
                cause = IllegalStateException(),
                component = Component.NOVA_CORPS_PLAYER,
                element = Element.LIVE_PLAYER_CREATION,
                code = ErrorCode.NO_CHANNEL_AVAILABLE,
                type = PlayerCreationException.Type.INVALID_LAYOUT
            )
        )
    }

    // A channel that cannot be turned into media fails with the same message and code as a missing
    // channel, so callers cannot tell the two cases apart from the exception.
    val media = channel.toMedia()
    if (media == null) {
        return Single.error(
            PlayerCreationException(
                message = "No Channel found on Layout.",
                cause = IllegalStateException(),
                component = Component.NOVA_CORPS_PLAYER,
                element = Element.LIVE_PLAYER_CREATION,
                code = ErrorCode.NO_CHANNEL_AVAILABLE,
                type = PlayerCreationException.Type.INVALID_LAYOUT
            )
        )
    }
    // Precedence is the schedule's current video rating, then the media rating, then "N/A". For
    // example, a schedule rating of "TV-14" wins over a media rating of "TV-PG", and with no
    // schedule and no media rating the result is "N/A". The value only feeds the authorization
    // check here; the receiver's tvRating below uses media.rating.
    val rating = schedule?.currentVideo?.rating?.value ?: media.rating ?: "N/A"
    // One event object is shared by trackBlocked, ChromecastManager.setVideoEvent and the player,
    // so all three refer to the same instance.
    val blockedEvent = videoEventFromMedia(media)

    // Geo failures become GEO_ERROR creation errors, then checkGeoErrors is applied with the
    // affiliate id before the status is wrapped in a fresh sequence result that later stages copy.
    return geoWorkflow.start(context)
        .handlePlayerCreationError(Type.GEO_ERROR)
        .checkGeoErrors(media.affiliateId)
        .map { PlayerCreationSequenceResult(geoStatus = it) }
        .checkAuthZ(context, media, rating, authorizationWorkflow, mvpd)
        .flatMap { result ->
            val authorization = (result.authorizationStatus as? Authorized)?.authorization
            // geoStatus?.geo!! expects the geo stage to have filled a geo; if it is null the
            // Single fails with a NullPointerException. The mvpd sent here comes from the
            // authorization, while the mvpd parameter only goes to checkAuthZ.
            Entitlement.requestPlayManifest(
                media.toEntitlementParams(
                    context, authorization, result.geoStatus?.geo!!, streamQuality, authorization?.mvpd,
                    locale = locale, castReceiverId = castReceiverId, parentalPin = parentalPin,
                    hdcpLevel = hdcpLevel, isAutoplay = isAutoplay
                ),
                media.brand, "013", context
            ).map { result.copy(playManifest = it) }
                .handlePlayerCreationError(Type.ENTITLEMENT_ERROR)
                .trackBlocked(blockedEvent, 0)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .map {
            // Any non-null entitlementErrors list ends creation. A NotAuthorized status takes
            // priority over the manifest's own message, and errors.first() needs at least one
            // entry.
            it.playManifest?.entitlementErrors?.let { errors ->
                if (it.authorizationStatus is NotAuthorized) {
                    throw PlayerCreationException(
                        message = (it.authorizationStatus as NotAuthorized).errorMessage,
                        cause = null,
                        component = Component.NOVA_CORPS_PLAYER,
                        element = Element.CHROMECAST_LIVE_PLAYER_CREATION,
                        code = ErrorCode.AUTHORIZATION_FAILED,
                        type = PlayerCreationException.Type.NOT_AUTHORIZED
                    )
                } else {
                    throw PlayerCreationException(
                        message = errors.first().message,
                        cause = null,
                        component = Component.NOVA_CORPS_PLAYER,
                        element = Element.PLAY_MANIFEST_REQUEST,
                        code = errors.translateEntitlementError(),
                        type = Type.ENTITLEMENT_ERROR
                    )
                }
            }
            // Runs on the main thread because observeOn comes first. It is reached only when the
            // manifest carried no entitlement errors.
            ChromecastManager.setVideoEvent(blockedEvent)
            // playManifest!! depends on the manifest stage having copied a manifest into the
            // result. authorizationStatus!! depends on checkAuthZ having set a status.
            val receiverMetadata = ReceiverMetadata().apply {
                this.videoId = media.id
                this.showName = media.title
                this.playManifest(it.playManifest!!)
                this.receiverName = ChromecastManager.receiverName()
                this.tvRating = media.rating
                this.extras = receiverMetadataExtras
                this.analyticsConfig = ReceiverAnalyticsConfig(
                    it.geoStatus, it.authorizationStatus!!,
                    receiverAnalyticsExtras
                )
            }
            // The cast makes the map's type fit Single<MediaPlayer>.
            ChromecastLiveMediaPlayer(context, castContext, metadata, receiverMetadata, blockedEvent) as MediaPlayer
        }
}

/**
 * Live creation with authentication. Compared with the overload above, it adds an expiry check for
 * AUTHENTICATED media, a mirroring restriction taken from account metadata, a frequency capping
 * id, unid and adsTargetBrand. The receiver also gets the rating derived below, the brand, a
 * player id and a default language.
 */
fun LivePlayerCreation.chromecastLive(
    context: Context,
    castContext: CastContext,
    layout: Layout,
    metadata: MediaMetadata,
    geoWorkflow: GeoWorkflow,
    authenticationWorkflow: AuthenticationWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    streamQuality: StreamQuality = StreamQuality.MEDIUM,
    locale: EntitlementParams.Locale? = null,
    receiverMetadataExtras: JSONObject? = null,
    channelId: String? = null,
    mvpd: String? = null,
    castReceiverId: String? = Guardians.videoPlayer?.castReceiverId,
    unid: String? = null,
    receiverAnalyticsExtras: JSONObject? = null,
    parentalPin: String? = null,
    adsTargetBrand: String? = null,
    requiresAuthentication: Boolean = false,
    useFrequencyCapping: Boolean = false,
    hdcpLevel: String? = null,
    isAutoplay: Boolean = false,
): Single<MediaPlayer> {
    // Same layout, channel and media validation as the first live overload, with the same errors.
    val videoPlayerModule = layout.modules?.firstOrNull { it.type == LayoutModuleType.VIDEO_PLAYER } as VideoPlayer?
    if (videoPlayerModule == null) {
        return Single.error(
            PlayerCreationException(
                message = "Layout must contain a video player module.",
                cause = IllegalStateException(),
                component = Component.NOVA_CORPS_PLAYER,
                element = Element.CHROMECAST_LIVE_PLAYER_CREATION,
                code = ErrorCode.INVALID_PARAMS,
                type = PlayerCreationException.Type.INVALID_LAYOUT
            )
        )
    }

    val scheduleModule = layout.modules?.find { it.type == LayoutModuleType.SCHEDULE && it is Schedule }
    val schedule = scheduleModule?.let {
        it as Schedule
    }

    val channel = videoPlayerModule.getChannel(channelId)
    if (channel == null) {
        return Single.error(
            PlayerCreationException(
                message = "No Channel found on Layout.",
                cause = IllegalStateException(),
                component = Component.NOVA_CORPS_PLAYER,
                element = Element.LIVE_PLAYER_CREATION,
                code = ErrorCode.NO_CHANNEL_AVAILABLE,
                type = PlayerCreationException.Type.INVALID_LAYOUT
            )
        )
    }

    val media = channel.toMedia()
    if (media == null) {
        return Single.error(
            PlayerCreationException(
                message = "No Channel found on Layout.",
                cause = IllegalStateException(),
                component = Component.NOVA_CORPS_PLAYER,
                element = Element.LIVE_PLAYER_CREATION,
                code = ErrorCode.NO_CHANNEL_AVAILABLE,
                type = PlayerCreationException.Type.INVALID_LAYOUT
            )
        )
    }
    // Uses the same precedence (schedule, then media, then "N/A"), and here it is also sent to the
    // receiver as tvRating.
    val rating = schedule?.currentVideo?.rating?.value ?: media.rating ?: "N/A"
    val blockedEvent = videoEventFromMedia(media)

    // Stage order matters: the geo result must exist before authentication, metadata, authZ and
    // capping copy or extend it, and the manifest request reads all of them.
    return geoWorkflow.start(context)
        .handlePlayerCreationError(Type.GEO_ERROR)
        .checkGeoErrors(media.affiliateId)
        .map { PlayerCreationSequenceResult(geoStatus = it) }
        .flatMap { result ->
            if (media.accessLevel != AccessLevel.AUTHENTICATED) {
                // Media that is not AUTHENTICATED skips the status check, which leaves
                // authenticationStatus unset in the result.
                Single.just(result)
            } else {
                // observeOn(Schedulers.io()) moves the rest of this inner chain onto the IO
                // scheduler.
                authenticationWorkflow.checkStatus(context)
                    .observeOn(Schedulers.io())
                    .map { authenticationStatus ->
                        if (authenticationStatus is NotAuthenticated && authenticationStatus.reason == NotAuthenticated.Reason.EXPIRED) {
                            // Only an EXPIRED NotAuthenticated fails at once. Other
                            // NotAuthenticated reasons are recorded and surface only if the
                            // manifest later reports errors.
                            throw createExpiredException(authenticationStatus.errorMessage)
                        }
                        // The status is stored on a copy of the result; the original object passed
                        // in is left unchanged.
                        result.copy(authenticationStatus = authenticationStatus)
                    }
            }
        }
        .flatMap { result ->
            authenticationWorkflow.getMetadata(context)
                .observeOn(Schedulers.io())
                .onErrorReturnItem(Metadata())
                .map { metadata ->
                    if (!metadata.allowMirroring && media.accessLevel == AccessLevel.AUTHENTICATED) {
                        // Adds to the result's existing restrictions collection in place instead
                        // of copying the result. The restriction is only ever added for
                        // AUTHENTICATED media.
                        result.restrictions.add(Restriction.MIRRORING)
                    }
                    result
                }
        }
        .checkAuthZ(context, media, rating, authorizationWorkflow, mvpd)
        .addFrequencyCappingId(useFrequencyCapping, context, requiresAuthentication)
        .flatMap { result ->
            if (result.restrictions.contains(Restriction.MIRRORING)) {
                // The mirroring check runs after authZ and capping, so those calls have already
                // happened when this rejects. An exception thrown inside flatMap reaches the
                // subscriber as onError.
                throw PlayerCreationException(
                    "Mirroring is not allowed for this account.",
                    cause = null,
                    component = Component.NOVA_CORPS_PLAYER,
                    element = Element.CHROMECAST_LIVE_PLAYER_CREATION,
                    code = ErrorCode.AUTHORIZATION_FAILED,
                    type = PlayerCreationException.Type.MIRRORING_DISABLED
                )
            }
            // Authorized gives the authorization object; any other status yields null, which is
            // passed on to the entitlement params as is.
            val authorization = (result.authorizationStatus as? Authorized)?.authorization
            Entitlement.requestPlayManifest(
                media.toEntitlementParams(
                    context, authorization, result.geoStatus?.geo!!, streamQuality,
                    authorization?.mvpd,
                    locale = locale, castReceiverId = castReceiverId, unid = unid,
                    parentalPin = parentalPin,
                    adsTargetBrand = adsTargetBrand, frequencyCappingId = result.frequencyCappingId,
                    hdcpLevel = hdcpLevel, isAutoplay = isAutoplay
                ),
                media.brand, "013", context
            ).map { result.copy(playManifest = it) }
                .handlePlayerCreationError(Type.ENTITLEMENT_ERROR)
                .trackBlocked(blockedEvent, 0)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .map {
            // If the manifest has errors, the failure cause is chosen in order: NotAuthenticated
            // first, then NotAuthorized, then the first entitlement error with its translated
            // code.
            it.playManifest?.entitlementErrors?.let { errors ->
                if (it.authenticationStatus is NotAuthenticated) {
                    throw PlayerCreationException(
                        message = (it.authenticationStatus as NotAuthenticated).errorMessage,
                        cause = null,
                        component = Component.NOVA_CORPS_PLAYER,
                        element = Element.LIVE_PLAYER_CREATION,
                        code = ErrorCode.NOT_AUTHENTICATED,
                        type = PlayerCreationException.Type.NOT_AUTHENTICATED
                    )
                } else {
                    if (it.authorizationStatus is NotAuthorized) {
                        throw PlayerCreationException(
                            message = (it.authorizationStatus as NotAuthorized).errorMessage,
                            cause = null,
                            component = Component.NOVA_CORPS_PLAYER,
                            element = Element.CHROMECAST_LIVE_PLAYER_CREATION,
                            code = ErrorCode.AUTHORIZATION_FAILED,
                            type = PlayerCreationException.Type.NOT_AUTHORIZED
                        )
                    } else {
                        throw PlayerCreationException(
                            message = errors.first().message,
                            cause = null,
                            component = Component.NOVA_CORPS_PLAYER,
                            element = Element.PLAY_MANIFEST_REQUEST,
                            code = errors.translateEntitlementError(),
                            type = Type.ENTITLEMENT_ERROR
                        )
                    }
                }
            }
            // Reached only for a manifest without entitlement errors; the event is set before the
            // player is constructed.
            ChromecastManager.setVideoEvent(blockedEvent)
            val receiverMetadata = ReceiverMetadata().apply {
                this.videoId = media.id
                this.showName = media.title
                this.playManifest(it.playManifest!!)
                this.receiverName = ChromecastManager.receiverName()
                // Unlike the first overload, this sends the derived rating rather than
                // media.rating.
                this.tvRating = rating
                this.videoBrand = media.brand?.id
                this.extras = receiverMetadataExtras
                this.analyticsConfig = ReceiverAnalyticsConfig(
                    it.geoStatus, it.authorizationStatus!!,
                    receiverAnalyticsExtras
                )
                // The player id and the geo's default language are added to the receiver metadata;
                // the default language is null when geo or its language is missing.
                this.playerId = PlayerIdManager.getPlayerId(context)
                this.defaultLanguage = it.geoStatus?.geo?.defaultLanguage
            }
            ChromecastLiveMediaPlayer(context, castContext, metadata, receiverMetadata, blockedEvent) as MediaPlayer
        }
}

/**
 * VOD creation. Geo and auth come from geoAuthCheck, and authorization and mirroring are judged
 * before any manifest is requested. brand defaults to the video's show brand and only supplies the
 * resource id for geoAuthCheck; media.brand is used for the manifest and videoBrand.
 */
fun VodPlayerCreation.chromecastVod(
    context: Context,
    castContext: CastContext,
    video: Video,
    startPosition: Int = 0,
    metadata: MediaMetadata,
    geoWorkflow: GeoWorkflow,
    authenticationWorkflow: AuthenticationWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    requiresAuthentication: Boolean,
    mvpd: String?,
    streamQuality: StreamQuality = StreamQuality.MEDIUM,
    receiverMetadataExtras: JSONObject? = null,
    brand: Brand? = video.show?.brand,
    playlistId: String? = null,
    cbpToken: String? = null,
    castReceiverId: String? = Guardians.videoPlayer?.castReceiverId,
    unid: String? = null,
    receiverAnalyticsExtras: JSONObject? = null,
    parentalPin: String? = null,
    adsTargetBrand: String? = null,
    useFrequencyCapping: Boolean = false,
    externalSubtitle: ExternalSubtitleDataSourceInfo? = null,
    collectionId: String? = null,
    hdcpLevel: String? = null,
    isAutoplay: Boolean = false,
): Single<MediaPlayer> {
    // Here toMedia is treated as never null: there is no check, and the result feeds the blocked
    // event and the entitlement params directly.
    val media = video.toMedia()
    val blockedEvent = videoEventFromMedia(media)

    // A null brand resource id and a null title are both sent as empty strings. The returned
    // result's geoStatus, authorizationStatus and restrictions are read by the stages below.
    return geoAuthCheck(
        context,
        video.accessLevel,
        brand?.resourceId ?: "",
        video.id,
        video.title ?: "",
        video.rating.value,
        geoWorkflow,
        authenticationWorkflow,
        authorizationWorkflow,
        requiresAuthentication,
        mvpd
    )
        .addFrequencyCappingId(useFrequencyCapping, context, requiresAuthentication)
        .flatMap { result ->
            if (!result.restrictions.contains(Restriction.MIRRORING)) {
                // Unlike live, NotAuthorized is rejected before the manifest request, so an
                // unauthorized VOD never requests a manifest.
                if (result.authorizationStatus is NotAuthorized) {
                    throw PlayerCreationException(
                        message = (result.authorizationStatus as NotAuthorized).errorMessage,
                        cause = null,
                        component = Component.NOVA_CORPS_PLAYER,
                        element = Element.CHROMECAST_VOD_PLAYER_CREATION,
                        code = ErrorCode.AUTHORIZATION_FAILED,
                        type = PlayerCreationException.Type.NOT_AUTHORIZED
                    )
                } else {
                    val authorization = (result.authorizationStatus as? Authorized)?.authorization
                    // The mvpd parameter is sent as given, unlike live where it comes from the
                    // authorization. playlistId, cbpToken and collectionId are passed only on this
                    // VOD path.
                    Entitlement.requestPlayManifest(
                        media.toEntitlementParams(
                            context,
                            authorization,
                            result.geoStatus?.geo!!,
                            streamQuality,
                            mvpd,
                            playlistId = playlistId,
                            cbpToken = cbpToken,
                            castReceiverId = castReceiverId,
                            unid = unid,
                            parentalPin = parentalPin,
                            adsTargetBrand = adsTargetBrand,
                            frequencyCappingId = result.frequencyCappingId,
                            collectionId = collectionId,
                            hdcpLevel = hdcpLevel,
                            isAutoplay = isAutoplay
                        ),
                        media.brand,
                        "013",
                        context
                    ).map { result.copy(playManifest = it) }
                        .handlePlayerCreationError(Type.ENTITLEMENT_ERROR)
                        .trackBlocked(blockedEvent, 0)
                }
            } else {
                // A MIRRORING restriction from geoAuthCheck or capping wins over every other
                // outcome, including NotAuthorized.
                throw PlayerCreationException(
                    "Mirroring is not allowed for this account.",
                    cause = null,
                    component = Component.NOVA_CORPS_PLAYER,
                    element = Element.CHROMECAST_VOD_PLAYER_CREATION,
                    code = ErrorCode.AUTHORIZATION_FAILED,
                    type = PlayerCreationException.Type.MIRRORING_DISABLED
                )
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .map { result ->
            result.playManifest?.entitlementErrors?.let { errors ->
                throw PlayerCreationException(
                    errors.toString(),
                    cause = null,
                    component = Component.NOVA_CORPS_PLAYER,
                    element = Element.PLAY_MANIFEST_REQUEST,
                    code = errors.translateEntitlementError(),
                    type = PlayerCreationException.Type.ENTITLEMENT_ERROR
                )
            }
            // Reached only when the manifest has no entitlementErrors. VOD builds its error from
            // the whole list's toString and ignores auth statuses, unlike the live paths.
            ChromecastManager.setVideoEvent(blockedEvent)
            val receiverMetadata = ReceiverMetadata().apply {
                // Video fields come from video(video) instead of separate id, title and rating
                // assignments.
                this.video(video)
                this.playManifest(result.playManifest!!)
                this.receiverName = ChromecastManager.receiverName()
                this.videoBrand = media.brand?.id
                this.extras = receiverMetadataExtras
                // The analytics config also receives the video, which the live paths do not pass.
                this.analyticsConfig = ReceiverAnalyticsConfig(
                    result.geoStatus,
                    result.authorizationStatus!!,
                    receiverAnalyticsExtras,
                    video
                )
                this.playerId = PlayerIdManager.getPlayerId(context)
                this.defaultLanguage = result.geoStatus?.geo?.defaultLanguage
            }
            // startPosition is passed through to the player as given, with the default being 0.
            ChromeCastVodMediaPlayer(
                context, castContext, startPosition, metadata,
                receiverMetadata, blockedEvent,
                externalSubtitle = externalSubtitle
            ) as MediaPlayer
        }
}

/**
 * Used only by the authenticated live overload when the status is NotAuthenticated with reason
 * EXPIRED. It reports LIVE_PLAYER_CREATION with AUTHORIZATION_EXPIRED.
 */
private fun createExpiredException(errorMessage: String?): Exception = PlayerCreationException(
    message = errorMessage,
    cause = null,
    component = Component.NOVA_CORPS_PLAYER,
    element = Element.LIVE_PLAYER_CREATION,
    code = ErrorCode.AUTHORIZATION_EXPIRED,
    type = PlayerCreationException.Type.AUTHENTICATION_EXPIRED
)

/**
 * Builds a VOD player straight from prebuilt ReceiverMetadata, with no geo, auth or manifest
 * stage. It always starts at position 0 and does not call ChromecastManager.setVideoEvent.
 */
fun VodPlayerCreation.chromecastVod(
    context: Context,
    castContext: CastContext,
    metadata: MediaMetadata,
    receiverMetadata: ReceiverMetadata,
    externalSubtitle: ExternalSubtitleDataSourceInfo? = null
): Single<MediaPlayer> {

    // A null videoId becomes an empty string, and a null accessLevel falls back to the
    // UNAUTHENTICATED level string. The third argument is false here and true in the live
    // overload.
    val event = VideoEvent(receiverMetadata.videoId ?: "", VideoEvent.AccessLevel.fromString(receiverMetadata.accessLevel ?: AccessLevel.UNAUTHENTICATED.level), false)

    // fromCallable delays construction until subscription and reports a throwing constructor as
    // onError. With no scheduler set, it runs on the subscribing thread.
    return Single.fromCallable(Callable {
        ChromeCastVodMediaPlayer(context, castContext, 0, metadata, receiverMetadata, event, externalSubtitle = externalSubtitle)
    })

}

/**
 * Live counterpart of the prebuilt-metadata VOD overload: no checks, no video event set on
 * ChromecastManager, and a player built from the given metadata.
 */
fun LivePlayerCreation.chromecastLive(
    context: Context,
    castContext: CastContext,
    metadata: MediaMetadata,
    receiverMetadata: ReceiverMetadata
): Single<MediaPlayer> {
    // Uses the same null fallbacks as the VOD overload, with true as the third argument.
    val event = VideoEvent(receiverMetadata.videoId ?: "", VideoEvent.AccessLevel.fromString(receiverMetadata.accessLevel ?: AccessLevel.UNAUTHENTICATED.level), true)

    // Construction is deferred to subscription, the same as in the VOD overload.
    return Single.fromCallable(Callable {
        ChromecastLiveMediaPlayer(context, castContext, metadata, receiverMetadata, event)
    })
}
