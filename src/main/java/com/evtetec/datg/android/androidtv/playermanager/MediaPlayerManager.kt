/*
 * Builds a ready-to-play MediaPlayer for a TV app from a MediaPlayerInfo. createPlayer first
 * starts a background lookup of the ad-tracking flag. It then tests the playback, asset delivery,
 * ads and ads delivery types against a fixed series of predicates, and the first match picks a
 * loader. Each loader checks the concrete PlayerCreationData subtype, builds a player inside a
 * deferred Single, and layers heartbeat, Nielsen and progress-saving wrappers on it through the
 * Single extension functions near the end. The finished Single is attached to the surface and
 * caption views and prepared on the main thread, with one retry on an ExoPlaybackException.
 */
package com.evtetec.datg.android.androidtv.playermanager

import android.content.Context
import android.media.AudioManager
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.androidtv.analytics.heartbeat.extension.cfaHeartbeatToVideo
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties
import com.evtetec.datg.android.androidtv.common.extensions.getEntitlementLocale
import com.evtetec.datg.android.androidtv.common.extensions.getStation
import com.evtetec.datg.android.androidtv.common.extensions.isHeartbeatEnabled
import com.evtetec.datg.android.androidtv.common.extensions.isNielsenEnabled
import com.evtetec.datg.android.androidtv.common.extensions.toVideoInfo
import com.evtetec.datg.android.androidtv.content.product.repository.ClientSegmentService
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService
import com.evtetec.datg.android.androidtv.util.StringUtil
import com.evtetec.datg.android.androidtv.util.getDeviceLanguage
import com.evtetec.datg.android.androidtv.util.isMuted
import com.evtetec.datg.android.androidtv.util.pairZip
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.android.marketingprivacy.extensions.asUserConsentString
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.SimpleMediaPlayer
import com.evtetec.datg.novacorps.player.ad.AbcServerSideAds
import com.evtetec.datg.novacorps.player.creation.LivePlayerCreation
import com.evtetec.datg.novacorps.player.creation.ShieldPlayerCreation
import com.evtetec.datg.novacorps.player.creation.VodPlayerCreation
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatLiveMediaPlayer
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatVodMediaPlayer
import com.evtetec.datg.novacorps.player.ext.ima.creation.ImaPlayerCreationParams
import com.evtetec.datg.novacorps.player.ext.ima.creation.MediaPlayerCreationParams
import com.evtetec.datg.novacorps.player.ext.ima.creation.imaVodPlayerWithExoPlayer
import com.evtetec.datg.novacorps.player.ext.nielsen.NielsenLiveMediaPlayer
import com.evtetec.datg.novacorps.player.ext.nielsen.NielsenMedia
import com.evtetec.datg.novacorps.player.ext.nielsen.NielsenVodMediaPlayer
import com.evtetec.datg.novacorps.player.model.StreamQuality
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressMediaPlayer
import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.SelectionId3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.players.AdaptiveStreamingExoPlayer
import com.evtetec.datg.walkman.model.ExternalSubtitleDataSourceInfo
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.dtci.product.models.videoplayer.AdsDeliveryType
import com.evtetec.dtci.product.models.videoplayer.AdsType
import com.evtetec.dtci.product.models.videoplayer.AssetDeliveryType
import com.evtetec.dtci.product.models.videoplayer.PlaybackType
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import app.drm.MediaDrmUtility
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Singleton that turns a MediaPlayerInfo into a prepared MediaPlayer. It picks a creation path
 * from the playback, asset delivery, ads and ads delivery types, then wraps the player in
 * heartbeat, Nielsen and progress-saving players as configured. The fields audio and
 * nonPersonalizedAdJob are shared by every call.
 */
@Singleton
class MediaPlayerManager @Inject constructor(
    private val context: Context,
    private val authenticationManager: Authentication.Manager,
    private val authenticationWorkflow: AuthenticationWorkflow,
    private val authorizationWorkflow: AuthorizationWorkflow,
    private val geoStatusRepository: GeoStatusRepository,
    private val videoProgressManager: VideoProgressManager,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val nielsenManager: NielsenManager,
    private val heartbeatTracker: HeartbeatTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val clientSegmentService: ClientSegmentService,
    private val schedulesService: SchedulesService,
    private val omnitureClientProperties: OmnitureClientProperties,
    private val marketingPrivacy: MarketingPrivacy
) {

    /**
     * Assigned at the top of every createPlayer call, before any loader is built. Loaders call
     * audio.isMuted() inside Single.defer, so the mute state is read when the Single is
     * subscribed, not when the chain is built.
     */
    private lateinit var audio: AudioManager
    @Volatile
    private var nonPersonalizedAdJob: Deferred<Boolean>? = null

    /**
     * Returns a cold Single. Nothing is created until it is subscribed, except the ad-flag lookup
     * and a few values the loaders read eagerly. isRetry is false for callers; the method passes
     * true only when it calls itself after an ExoPlaybackException. That caps the retries at one,
     * because the second call's failure takes the else branch below. nonceString and sessionId
     * matter only to the server-side loaders; the no-auth loader receives them as "" when they are
     * null.
     */
    fun createPlayer(
        mediaPlayerInfo: MediaPlayerInfo,
        videoEventInfo: VideoEventInfo,
        playerSize: String,
        surfaceHolder: SurfaceHolder,
        ccContainer: View,
        adContainer: ViewGroup,
        nonceString: String? = null,
        sessionId: String? = null,
        isRetry: Boolean = false
    ): Single<MediaPlayer> {
        // Must come before any loader is chosen, because the live and server-side loaders read
        // audio inside their deferred blocks.
        audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The flag is looked up on a background coroutine, and the loaders that use it wait for
        // that lookup when they are subscribed.
        getNonPersonalizedAd()
        // Holds the player created by the loader so the error handler can release it. Because it
        // is a WeakReference, a player already collected cannot be released there. It is cleared
        // on success so the finished player is not referenced here any longer.
        var weakMediaPlayer: WeakReference<MediaPlayer>? = null

        // The branches are tested in order and the first true one wins. Example: LIVE playback,
        // NONE asset delivery, SSAI ads and NONE ads delivery fails isLiveEntitlement and
        // isLiveShield but matches isLive, so loadLive is used. Any combination that matches no
        // predicate, such as SHORT_FORM with ENTITLEMENT on the OTV brand, ends in the
        // unsupported-type error.
        val playerSingle = when {
            isClientSideIma(mediaPlayerInfo) ->
                loadVodIma(mediaPlayerInfo.playerCreationData, adContainer, videoEventInfo)
            isServerSideEntitlement(mediaPlayerInfo) ->
                loadVodServerSidePlayer(mediaPlayerInfo.playerCreationData, videoEventInfo, playerSize, nonceString)
            isLiveEntitlement(mediaPlayerInfo) ->
                loadLivePlayer(mediaPlayerInfo.playerCreationData, videoEventInfo, playerSize)
            isLiveShield(mediaPlayerInfo) ->
                loadLiveShieldPlayer(mediaPlayerInfo.playerCreationData, videoEventInfo)
            isLive(mediaPlayerInfo) ->
                loadLive(mediaPlayerInfo.playerCreationData, videoEventInfo)
            isServerSideEntitlementNoAuth(mediaPlayerInfo) ->
                loadVodServerSidePlayerNoAuth(
                    mediaPlayerInfo.playbackType,
                    mediaPlayerInfo.playerCreationData,
                    videoEventInfo,
                    playerSize,
                    nonceString ?: "",
                    sessionId ?: ""
                )
            else -> Single.error<MediaPlayer>(
                Throwable("Not a supported MediaPlayer type. Unable to playback content")
            )
        }

        // Every loader's errors also reach onErrorResumeNext below, not only errors from prepare.
        // A loader failure that is not an ExoPlaybackException is logged and wrapped in an Oops
        // there.
        return playerSingle
            // The player is attached to the views and prepared on the main thread
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Recorded before prepare so that a prepare failure can still reach the player
                // through the weak reference.
                weakMediaPlayer = WeakReference(it)
                // setDisplay and setCaptionLayout must run before prepare, on the main thread that
                // observeOn switched to above.
                it.setDisplay(surfaceHolder)
                it.setCaptionLayout(ccContainer)
                // prepare returns a Single, which is why flatMap is used. Its result becomes the
                // value emitted to the caller.
                it.prepare()
            }
            .onErrorResumeNext { throwable: Throwable ->
                // An ExoPlayer failure on the first attempt releases the player and creates it once more
                if (!isRetry && throwable is ExoPlaybackException) {
                    // Logs the first failure before retrying, so the original cause is kept even
                    // if the retry succeeds.
                    Groot.error(
                        MediaPlayerManager::class.java.simpleName,
                        "ExoPlaybackException preparing MediaPlayer, retrying once",
                        throwable
                    )
                    // Detaches the surface and caption views and releases the failed player before
                    // a new one is built against the same views. Without this the old and new
                    // players would both hold the SurfaceHolder.
                    weakMediaPlayer?.get()?.let { player ->
                        player.setDisplay(null)
                        player.setCaptionLayout(null)
                        player.release()
                    }
                    // Runs the whole flow again with isRetry = true. The predicates are
                    // re-evaluated, audio is reassigned and a new ad-flag lookup starts. A second
                    // ExoPlaybackException is wrapped as an Oops instead of retried.
                    createPlayer(
                        mediaPlayerInfo,
                        videoEventInfo,
                        playerSize,
                        surfaceHolder,
                        ccContainer,
                        adContainer,
                        nonceString,
                        sessionId,
                        true
                    )
                } else {
                    // Covers retries that fail again, errors other than ExoPlaybackException, and
                    // errors from the loaders. All of them are logged with the retry flag.
                    Groot.error(
                        MediaPlayerManager::class.java.simpleName,
                        "Error preparing MediaPlayer (isRetry = $isRetry)",
                        throwable
                    )
                    // Every error leaves createPlayer as an Oops tagged with the VOD player
                    // creation element and the VOD generic error code, even when a live loader
                    // failed.
                    Single.error<MediaPlayer>(
                        Oops(
                            "Error preparing MediaPlayer",
                            throwable,
                            Component.NOVA_CORPS_PLAYER,
                            Element.VOD_PLAYER_CREATION,
                            ErrorCode.VOD_GENERIC_ERROR
                        )
                    )
                }
            }
            .doOnSuccess { weakMediaPlayer = null }
    }

    /**
     * Example: "tag?iu=1" becomes "tag?iu=1&ltd=1". The suffix starts with '&', so the ad tag is
     * expected to already carry a query string.
     */
    private fun addLimitedAdTrackerIfNeeded(cfa: VideoPlayerCfa): String? {
        // When limit ad tracking is off, cfa.adTag is returned unchanged, so a null tag stays null
        // here and imaPlayerCreationParams turns it into "".
        return if (advertisingInfoProvider.isLimitAdTrackingEnabled()) "${cfa.adTag}&ltd=1" else cfa.adTag
    }

    /**
     * Gives null when the cfa has no closedCaptionsUrl, which leaves the player without an
     * external subtitle source. Otherwise the URL is described as one WebVTT text track, language
     * "en", with the id externalCC.
     */
    private fun generateExternalSubtitleData(cfa: VideoPlayerCfa): ExternalSubtitleDataSourceInfo? {
        return cfa.closedCaptionsUrl?.let {
            ExternalSubtitleDataSourceInfo(it, TextTrack("externalCC", "en", "text/vtt"))
        }
    }

    private fun getAssetProperties(assetUrl: String): Map<String, String>? {
        // The checks run in order, so a URL containing both "/m3u8" and ".mpd" is labelled hls.
        // Example: ".../master.m3u8?x=1" gives hls, ".../manifest.mpd" gives dash, and
        // ".../video.mp4" gives null.
        val mediaType = when {
            assetUrl.contains(".m3u8") || assetUrl.contains("/m3u8") -> "hls"
            assetUrl.contains(".mpd") -> "dash"
            else -> null
        }
        // A null media type gives a null map instead of an empty one, so callers pass no asset
        // properties at all.
        return mediaType?.let { mapOf("MediaType" to it) }
    }

    private fun getFrameSource(assetUrl: String): Id3FrameSource {
        // The match ignores case, so a URL containing "Uplynk" or "UPLYNK" also gets the Uplynk
        // ID3 frame source. Every other URL gets the simple source.
        return if (assetUrl.contains("uplynk", ignoreCase = true)) UplynkId3FrameSource() else SimpleId3FrameSource()
    }

    private fun getMvpd(): String? {
        // Reads the last cached authentication status without any request. The result is null when
        // that status is not Authenticated.
        return (authenticationManager.lastKnownAuthenticationStatus as? Authenticated)?.authentication?.mvpd
    }

    /**
     * Starts the lookup on Dispatchers.Default in a new CoroutineScope, so createPlayer does not
     * block on it. When Google Play services is not available the job is set to null, and every
     * later await then yields false.
     */
    private fun getNonPersonalizedAd() {
        if (isGoogleplayInstalled()) {
            nonPersonalizedAdJob = CoroutineScope(Dispatchers.Default).async {
                try {
                    // isLimitAdTrackingEnabled becomes the job's result. Any exception from the
                    // advertising ID client is logged and the result is false, so the job itself
                    // does not fail.
                    AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
                } catch (e: Exception) {
                    Groot.error(MediaPlayerManager::class.java.simpleName, "Error reading advertising info", e)
                    false
                }
            }
        } else {
            nonPersonalizedAdJob = null
        }
    }

    private fun awaitNonPersonalizedAd(job: Deferred<Boolean>?): Boolean {
        // Blocks the calling thread until the lookup finishes. It is called inside Single.defer
        // blocks subscribed on Schedulers.io(), so the wait happens on an IO thread when the
        // Single is subscribed. A null job gives false without blocking.
        return job?.let { runBlocking { it.await() } } ?: false
    }

    private fun getPpid(): String? {
        // Strips hyphens and braces from the id. Example: "{1A2B-3C4D}" becomes "1A2B3C4D". A null
        // Guardians.swId gives a null ppid.
        val regex = Regex("[-{}]")
        return Guardians.swId?.let { regex.replace(it, "") }
    }

    /**
     * Shared by both paths of loadLive. It validates the cfa and builds a SimpleMediaPlayer inside
     * fromCallable, so construction waits until subscription. It then adds a heartbeat wrapper
     * marked live but not linear and a live Nielsen wrapper. duration, title and episodeTitle come
     * only from the OTV schedule lookup and are null otherwise.
     */
    private fun getSingleMediaPlayer(
        playerCreationData: PlayerCreationData,
        videoEventInfo: VideoEventInfo,
        duration: Int? = null,
        title: String? = null,
        episodeTitle: String? = null
    ): Single<MediaPlayer> {
        // Only a VideoPlayerCfa carries the asset URL, media and captions URL used below. Any
        // other subtype fails the Single at once.
        if (playerCreationData !is VideoPlayerCfa) {
            return Single.error(Throwable("Incorrect data has been provided. Cannot support playback."))
        }
        // A null or blank URL fails here. This is also what lets the later calls use
        // playerCreationData.assetUrl as a non-null String.
        if (playerCreationData.assetUrl.isNullOrBlank()) {
            return Single.error(Throwable("No asset resource provided."))
        }
        return Single.fromCallable {
            SimpleMediaPlayer(
                playerCreationData.assetUrl,
                getAssetProperties(playerCreationData.assetUrl),
                true,
                AdaptiveStreamingExoPlayer(context, getFrameSource(playerCreationData.assetUrl)),
                playerCreationData.media.toVideoInfo(),
                playerCreationData.media,
                externalSubtitleDataSourceInfo = generateExternalSubtitleData(playerCreationData),
                clientSegmentService = clientSegmentService
            )
        }.map { it as MediaPlayer }
            .withHeartbeat(playerCreationData, videoEventInfo, true, false, duration, title, episodeTitle)
            .withLiveNielsen(playerCreationData.nielsenMedia)
    }

    /**
     * A null ad tag becomes "", and the ppid is passed along even when it is null.
     */
    private fun imaPlayerCreationParams(adContainer: ViewGroup, cfa: VideoPlayerCfa): ImaPlayerCreationParams {
        return ImaPlayerCreationParams(
            adContainer,
            addLimitedAdTrackerIfNeeded(cfa) ?: "",
            false,
            getPpid(),
            isTv = true
        )
    }

    private fun loadLive(playerCreationData: PlayerCreationData, videoEventInfo: VideoEventInfo): Single<MediaPlayer> {
        // On the OTV brand, the schedule for the heartbeat station is fetched first, on an IO
        // thread. The current broadcast item's duration, title and episode title then reach the
        // heartbeat data. A schedule request that fails fails the whole Single, since no fallback
        // is attached. Other brands skip the request.
        return if (omnitureClientProperties.isBrandOTV) {
            val station = videoEventInfo.videoAnalytics?.heartbeatData?.getStation()
            schedulesService.requestSchedules(true, true, station)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Any missing level of it.data.broadcast.item yields null for all three
                    // values, and the player is still built.
                    getSingleMediaPlayer(
                        playerCreationData,
                        videoEventInfo,
                        it.data?.broadcast?.item?.duration,
                        it.data?.broadcast?.item?.title,
                        it.data?.broadcast?.item?.episodeTitle
                    )
                }
        } else {
            getSingleMediaPlayer(playerCreationData, videoEventInfo)
        }
    }

    /**
     * Builds an entitled live stream through LivePlayerCreation. The channel, its layout and its
     * entitlement locale come from the LiveEntitlement. It is wrapped with the channel-based
     * heartbeat and with live Nielsen without NielsenMedia, which configures Nielsen for live.
     */
    private fun loadLivePlayer(
        playerCreationData: PlayerCreationData,
        videoEventInfo: VideoEventInfo,
        playerSize: String
    ): Single<MediaPlayer> {
        if (playerCreationData !is LiveEntitlement) {
            return Single.error(
                Throwable("Incorrect data has been provided. Cannot support live playback.")
            )
        }
        // The HDCP level is read when the chain is built, on the thread that calls createPlayer,
        // and not at subscription.
        val hdcpLevel = MediaDrmUtility.getHdcpLevel(C.WIDEVINE_UUID)
        // Copied now, so the player waits on the lookup started by this createPlayer call even if
        // the shared field is replaced before subscription.
        val adJob = nonPersonalizedAdJob
        // Everything inside defer, including getMvpd, the geo IP hash, the mute state and the
        // blocking wait for the ad flag, is evaluated at subscription on an IO thread.
        return Single.defer {
            LivePlayerCreation.live(
                context,
                playerCreationData.layout,
                AdaptiveStreamingExoPlayer(context, UplynkId3FrameSource()),
                NonLbsGeoWorkflow,
                authorizationWorkflow,
                authenticationWorkflow,
                StreamQuality.MEDIUM,
                playerCreationData.channel.getEntitlementLocale(),
                playerSize,
                playerCreationData.channel.id ?: "",
                mvpd = getMvpd(),
                hdcpLevel = hdcpLevel,
                hashedIp = StringUtil.sha256(geoStatusRepository.geoStatus?.geo?.ipAddress),
                isAutoplay = videoEventInfo.isAutoplay,
                isMuted = audio.isMuted(),
                deviceLanguage = getDeviceLanguage(),
                isNonPersonalizedAd = awaitNonPersonalizedAd(adJob),
                userConsent = marketingPrivacy.shouldSellPersonalData().asUserConsentString()
            ).subscribeOn(Schedulers.io())
                .onErrorReturn { throwable ->
                    Groot.error(MediaPlayerManager::class.java.simpleName, "Error preparing live MediaPlayer", throwable)
                    // Throwing inside onErrorReturn turns the original failure into an error that
                    // carries an Oops tagged with the live creation element and the live error
                    // code. It does not return a player.
                    throw Oops(
                        "Live player preparation error",
                        throwable,
                        Component.NOVA_CORPS_PLAYER,
                        Element.LIVE_PLAYER_CREATION,
                        ErrorCode.LIVE_GENERIC_ERROR
                    )
                }
        }.subscribeOn(Schedulers.io())
            .withHeartbeat(playerCreationData.channel, videoEventInfo)
            .withLiveNielsen()
    }

    /**
     * For live streams with SHIELD asset delivery. It reuses the cfa validation from
     * getSingleMediaPlayer but creates the player through ShieldPlayerCreation.simple, which is
     * given a simple ID3 source and a selection factory. The player is wrapped with heartbeat
     * marked live and non-linear, then with live Nielsen using the cfa's NielsenMedia.
     */
    private fun loadLiveShieldPlayer(
        playerCreationData: PlayerCreationData,
        videoEventInfo: VideoEventInfo
    ): Single<MediaPlayer> {
        if (playerCreationData !is VideoPlayerCfa) {
            return Single.error(Throwable("Incorrect data has been provided. Cannot support playback."))
        }
        if (playerCreationData.assetUrl.isNullOrBlank()) {
            return Single.error(Throwable("No asset resource provided."))
        }
        return Single.defer {
            ShieldPlayerCreation.simple(
                playerCreationData.assetUrl,
                AdaptiveStreamingExoPlayer(context, SimpleId3FrameSource(), SelectionId3FrameSourceFactory()),
                playerCreationData.media,
                externalSubtitleDataSourceInfo = generateExternalSubtitleData(playerCreationData),
                clientSegmentService = clientSegmentService
            ).subscribeOn(Schedulers.io())
                .onErrorReturn { throwable ->
                    Groot.error(
                        MediaPlayerManager::class.java.simpleName,
                        "Error preparing Shield live MediaPlayer",
                        throwable
                    )
                    // Same conversion as in loadLivePlayer: a creation failure becomes an error
                    // carrying a live-tagged Oops.
                    throw Oops(
                        "Live player preparation error",
                        throwable,
                        Component.NOVA_CORPS_PLAYER,
                        Element.LIVE_PLAYER_CREATION,
                        ErrorCode.LIVE_GENERIC_ERROR
                    )
                }
        }.subscribeOn(Schedulers.io())
            .withHeartbeat(playerCreationData, videoEventInfo, true, false)
            .withLiveNielsen(playerCreationData.nielsenMedia)
    }

    /**
     * Builds an ad-free VOD player synchronously and throws when the asset URL is blank or the
     * media is null. It is called inside fromCallable, where the throw becomes the Single's error,
     * and inside the IMA fallback, where the throw fails the Single. Unlike getSingleMediaPlayer,
     * it passes false as the third constructor argument and no clientSegmentService.
     */
    private fun loadNoAdVod(cfa: VideoPlayerCfa): MediaPlayer {
        if (cfa.assetUrl.isNullOrBlank() || cfa.media == null) {
            throw Throwable("Incorrect data has been provided. Cannot support playback.")
        }
        return SimpleMediaPlayer(
            cfa.assetUrl,
            getAssetProperties(cfa.assetUrl),
            false,
            AdaptiveStreamingExoPlayer(context, getFrameSource(cfa.assetUrl)),
            cfa.media.toVideoInfo(),
            cfa.media,
            externalSubtitleDataSourceInfo = generateExternalSubtitleData(cfa)
        )
    }

    /**
     * Client-side ad VOD. With an ad tag, the IMA player is built on the main thread, and any IMA
     * failure falls back to loadNoAdVod. Without an ad tag, the ad-free player is used directly.
     * Both paths get the same Nielsen and heartbeat wrappers, but applied in opposite order: the
     * no-ad path wraps Nielsen first, the IMA path wraps heartbeat first.
     */
    private fun loadVodIma(
        playerCreationData: PlayerCreationData,
        adContainer: ViewGroup,
        videoEventInfo: VideoEventInfo
    ): Single<MediaPlayer> {
        if (playerCreationData !is VideoPlayerCfa) {
            return Single.error(Throwable("Incorrect data has been provided. Cannot support playback."))
        }
        if (playerCreationData.assetUrl.isNullOrBlank()) {
            return Single.error(Throwable("No asset resource or media provided."))
        }
        // A missing or blank ad tag means no IMA session is set up at all. The heartbeat is marked
        // non-live, so it uses HeartbeatVodMediaPlayer.
        if (playerCreationData.adTag.isNullOrBlank()) {
            return Single.fromCallable {
                loadNoAdVod(playerCreationData)
            }.withNielsen(playerCreationData.nielsenMedia)
                .withHeartbeat(playerCreationData, videoEventInfo, false)
        }

        // Null when the cfa has no media. The deferred block then yields no Single, the chain
        // errors, and the fallback's media check throws, so the Single fails.
        val mediaPlayerParams = playerCreationData.media?.let { media ->
            MediaPlayerCreationParams(
                context,
                AdaptiveStreamingExoPlayer(context, getFrameSource(playerCreationData.assetUrl)),
                media,
                playerCreationData.assetUrl,
                getAssetProperties(playerCreationData.assetUrl),
                externalSubtitleDataSourceInfo = generateExternalSubtitleData(playerCreationData)
            )
        }
        // Built eagerly, so the limit-ad-tracking check and the ppid are read when the chain is
        // built.
        val imaPlayerParams = imaPlayerCreationParams(adContainer, playerCreationData)

        // IMA creation is subscribed on the main thread, which is why subscribeOn uses
        // AndroidSchedulers.mainThread(). The wrappers and the fallback then run on an IO thread
        // after observeOn.
        return Single.defer {
            mediaPlayerParams?.let { VodPlayerCreation.imaVodPlayerWithExoPlayer(it, imaPlayerParams) }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .onErrorReturn {
                // Falls back to playback without ads
                Groot.error(MediaPlayerManager::class.java.simpleName, "Error with initializing IMA", it)
                // Runs on the IO scheduler. It gives an ad-free player with the same asset, so an
                // IMA error does not stop playback.
                loadNoAdVod(playerCreationData)
            }
            .withHeartbeat(playerCreationData, videoEventInfo, false)
            .withNielsen(playerCreationData.nielsenMedia)
    }

    /**
     * Authenticated server-side ad VOD for brands other than OTV. It passes authentication and
     * authorization workflows, the login state and the MVPD to VodPlayerCreation.serverSideVod. It
     * then wraps heartbeat from the entitlement's video, Nielsen, and progress saving as the
     * outermost layer.
     */
    private fun loadVodServerSidePlayer(
        playerCreationData: PlayerCreationData,
        videoEventInfo: VideoEventInfo,
        playerSize: String,
        nonceString: String? = null
    ): Single<MediaPlayer> {
        if (playerCreationData !is VodEntitlement) {
            return Single.error<MediaPlayer>(
                Throwable("Incorrect data has been provided. Cannot support playback.")
            )
        }
        // playlistId and the HDCP level are taken eagerly. The MVPD, the IP hash and the mute
        // state are read later, inside defer.
        val playlistId = videoEventInfo.playlistId
        val hdcpLevel = MediaDrmUtility.getHdcpLevel(C.WIDEVINE_UUID)
        return Single.defer {
            VodPlayerCreation.serverSideVod(
                context,
                playerCreationData.media,
                AdaptiveStreamingExoPlayer(context, UplynkId3FrameSource()),
                NonLbsGeoWorkflow,
                authenticationWorkflow,
                authorizationWorkflow,
                AbcServerSideAds(),
                authenticationManager.isAuthenticated,
                getMvpd(),
                StreamQuality.HIGH,
                playerCreationData.media.brand,
                playlistId = playlistId,
                playerSize = playerSize,
                isTv = true,
                collectionId = videoEventInfo.collectionId,
                hdcpLevel = hdcpLevel,
                hashedIp = StringUtil.sha256(geoStatusRepository.geoStatus?.geo?.ipAddress),
                isAutoplay = videoEventInfo.isAutoplay,
                nonce = nonceString,
                isMuted = audio.isMuted(),
                userConsent = marketingPrivacy.shouldSellPersonalData().asUserConsentString()
            ).onErrorReturn { throwable ->
                Groot.error(
                    MediaPlayerManager::class.java.simpleName,
                    "Error preparing server-side MediaPlayer",
                    throwable
                )
                // A creation failure becomes an error carrying a VOD-tagged Oops.
                throw Oops(
                    "Error preparing server-side MediaPlayer",
                    throwable,
                    Component.NOVA_CORPS_PLAYER,
                    Element.VOD_PLAYER_CREATION,
                    ErrorCode.VOD_GENERIC_ERROR
                )
            }
        }.subscribeOn(Schedulers.io())
            .withHeartbeat(playerCreationData.video, videoEventInfo)
            .withNielsen(playerCreationData.nielsenMedia)
            .withProgressSaving(playerCreationData.video)
    }

    /**
     * Server-side ad VOD for the OTV brand with no authentication workflow. The asset id, the
     * playback type value and the caller's nonce and session id are sent instead, and the nonce
     * and session id are "" when createPlayer got null. The heartbeat and progress-saving Video
     * comes from the heartbeat data in videoEventInfo, not from the cfa.
     */
    private fun loadVodServerSidePlayerNoAuth(
        playbackType: PlaybackType,
        playerCreationData: PlayerCreationData,
        videoEventInfo: VideoEventInfo,
        playerSize: String,
        nonceString: String,
        sessionId: String
    ): Single<MediaPlayer> {
        if (playerCreationData !is VideoPlayerCfa) {
            return Single.error(
                Throwable("Incorrect data has been provided. Cannot support playback.")
            )
        }
        // These values are captured before defer, so they reflect the moment createPlayer ran. A
        // missing playlist id or IP becomes "" instead of null.
        val playListId = videoEventInfo.playlistId ?: ""
        val assetId = playerCreationData.assetId
        val hashedIp = StringUtil.sha256(geoStatusRepository.geoStatus?.geo?.ipAddress) ?: ""
        val autoplay = videoEventInfo.isAutoplay
        val hdcpLevel = MediaDrmUtility.getHdcpLevel(C.WIDEVINE_UUID)
        val adJob = nonPersonalizedAdJob
        val streamQuality = StreamQuality.HIGH
        // Null when videoEventInfo has no heartbeat data. The Video-based heartbeat and progress
        // saving are then skipped, and the player is returned without those wrappers.
        val video = videoEventInfo.videoAnalytics?.heartbeatData?.cfaHeartbeatToVideo()

        return Single.defer {
            // With null media the deferred block yields no Single, so the Single fails instead of
            // building a player.
            playerCreationData.media?.let {
                VodPlayerCreation.serverSideVodNoAuth(
                    context,
                    assetId,
                    playbackType.value,
                    playerCreationData.media,
                    AdaptiveStreamingExoPlayer(context, UplynkId3FrameSource()),
                    NonLbsGeoWorkflow,
                    AbcServerSideAds(),
                    hashedIp = hashedIp,
                    playlistId = playListId,
                    isAutoplay = autoplay,
                    isMuted = audio.isMuted(),
                    hdcpLevel = hdcpLevel,
                    streamQuality = streamQuality,
                    playerSize = playerSize,
                    nonce = nonceString,
                    deviceLanguage = getDeviceLanguage(),
                    isNonPersonalizedAd = awaitNonPersonalizedAd(adJob),
                    userConsent = marketingPrivacy.shouldSellPersonalData().asUserConsentString()
                ).onErrorReturn { throwable ->
                    Groot.error(
                        MediaPlayerManager::class.java.simpleName,
                        "Error preparing server-side MediaPlayer",
                        throwable
                    )
                    // Same VOD-tagged Oops conversion as in loadVodServerSidePlayer.
                    throw Oops(
                        "Error preparing server-side MediaPlayer",
                        throwable,
                        Component.NOVA_CORPS_PLAYER,
                        Element.VOD_PLAYER_CREATION,
                        ErrorCode.VOD_GENERIC_ERROR
                    )
                }
            }
        }.subscribeOn(Schedulers.io())
            .withHeartbeat(video, videoEventInfo, sessionId)
            .withNielsen(playerCreationData.nielsenMedia)
            .withProgressSaving(videoEventInfo.videoAnalytics?.heartbeatData?.cfaHeartbeatToVideo())
    }

    /**
     * VOD heartbeat for a Video. When heartbeat is enabled and a video is given, it waits for both
     * the player and the saved progress, then fetches ad info to build the heartbeat data.
     * sessionId is passed through to that data. Otherwise the Single is returned unchanged.
     */
    private fun Single<MediaPlayer>.withHeartbeat(
        video: Video?,
        videoEventInfo: VideoEventInfo,
        sessionId: String? = null
    ): Single<MediaPlayer> {
        if (Guardians.isHeartbeatEnabled() && video != null) {
            // A failed progress lookup becomes unwatched progress for the video id, so playback is
            // not blocked. trackVodInitiate runs only once progress is available and before the
            // player is wrapped.
            val fetchVideoProgress = videoProgressManager.getVideoProgressSingle(video)
                .onErrorReturn { VideoProgress.unwatched(video.id) }
                .map { videoProgress ->
                    analyticsTracker.trackVodInitiate(video)
                    videoProgress
                }
            // pairZip combines the player Single and the progress Single into one pair. The
            // heartbeat player is built from both values.
            return pairZip(this, fetchVideoProgress)
                .flatMap { (player, videoProgress) ->
                    advertisingInfoProvider.getAdvertisingInfo()
                        .map<MediaPlayer> { adInfo ->
                            val heartbeatData = heartbeatTracker.createHeartbeatData(
                                video,
                                videoEventInfo,
                                adInfo.id,
                                videoProgress,
                                sessionId
                            )
                            HeartbeatVodMediaPlayer.create(player, heartbeatData)
                        }
                        .onErrorReturn {
                            // If the ad-info request or the heartbeat creation fails, the error is
                            // logged and the player is used without the heartbeat wrapper.
                            Groot.error(Single::class.java.simpleName, "Error creating Heartbeat VOD MediaPlayer: $it")
                            player
                        }
                }
        }
        // Reached when heartbeat is disabled or the video is null.
        return this
    }

    /**
     * Live heartbeat based on a channel. The channel's airings and the channel itself go into the
     * heartbeat live data, and both may be null. Any failure while fetching ad info or wrapping
     * leaves the player unwrapped.
     */
    private fun Single<MediaPlayer>.withHeartbeat(
        channel: Channel?,
        videoEventInfo: VideoEventInfo
    ): Single<MediaPlayer> {
        if (!Guardians.isHeartbeatEnabled()) {
            return this
        }
        return flatMap { player ->
            advertisingInfoProvider.getAdvertisingInfo()
                .map<MediaPlayer> { adInfo ->
                    HeartbeatLiveMediaPlayer.create(
                        player,
                        heartbeatTracker.createHeartbeatLiveData(channel?.airings, channel, videoEventInfo, adInfo.id)
                    )
                }
                .onErrorReturn { error ->
                    Groot.error(Single::class.java.simpleName, "Error creating Heartbeat Live MediaPlayer", error)
                    player
                }
        }
    }

    /**
     * Heartbeat built from a cfa. isLive picks a HeartbeatLiveMediaPlayer, passing isLinear, or a
     * HeartbeatVodMediaPlayer. isLinear defaults to true, but the live callers here pass false,
     * and VOD ignores it. Title and episode title come only from the OTV schedule.
     */
    private fun Single<MediaPlayer>.withHeartbeat(
        playerCreationData: VideoPlayerCfa,
        videoEventInfo: VideoEventInfo,
        isLive: Boolean,
        isLinear: Boolean = true,
        duration: Int? = null,
        title: String? = null,
        episodeTitle: String? = null
    ): Single<MediaPlayer> {
        if (!Guardians.isHeartbeatEnabled()) {
            return this
        }
        // The wrapper is built per player after the ad info arrives. If the ad-info request or the
        // wrapping fails, the same player is passed on.
        return flatMap { player ->
            advertisingInfoProvider.getAdvertisingInfo()
                .map<MediaPlayer> { adInfo ->
                    // The duration is given in seconds and tracked in milliseconds
                    val heartbeatData = heartbeatTracker.createHeartbeatData(
                        playerCreationData,
                        videoEventInfo,
                        adInfo.id,
                        isLive,
                        duration?.let { it * 1000 },
                        title,
                        episodeTitle
                    )
                    // isLinear reaches only the live wrapper.
                    if (isLive) {
                        HeartbeatLiveMediaPlayer.create(player, heartbeatData, isLinear)
                    } else {
                        HeartbeatVodMediaPlayer.create(player, heartbeatData)
                    }
                }
                .onErrorReturn { error ->
                    Groot.error(Single::class.java.simpleName, "Error creating Heartbeat Live MediaPlayer", error)
                    player
                }
        }
    }

    /**
     * Nielsen setup for live players. It runs per player when the player is emitted, not when the
     * chain is built. configureLive runs when there is no collection type. The NielsenMedia
     * overload of create is used when media is given; the no-media overload otherwise. Any failure
     * is logged and the bare player is kept.
     */
    private fun Single<MediaPlayer>.withLiveNielsen(nielsenMedia: NielsenMedia? = null): Single<MediaPlayer> {
        if (!Guardians.isNielsenEnabled()) {
            return this
        }
        return flatMap { player ->
            Single.just(player)
                .map<MediaPlayer> {
                    // The Nielsen manager is configured before the wrapper is created, so the
                    // wrapper starts with the new collection setting.
                    nielsenMedia?.collectionType?.let { nielsenManager.configureCollectionType(it) }
                        ?: nielsenManager.configureLive()
                    nielsenMedia?.let { NielsenLiveMediaPlayer.create(player, it, true) }
                        ?: NielsenLiveMediaPlayer.create(player)
                }
                .onErrorReturn { error ->
                    Groot.error(Single::class.java.simpleName, "Error creating Nielsen Live MediaPlayer", error)
                    player
                }
        }
    }

    /**
     * VOD Nielsen. Unlike withLiveNielsen, the manager is configured right away when the chain is
     * built, before subscription. The wrapper is added with a plain map and no error fallback, so
     * a failure in create fails the Single. Without NielsenMedia, or with Nielsen disabled,
     * nothing is configured or wrapped.
     */
    private fun Single<MediaPlayer>.withNielsen(nielsenMedia: NielsenMedia?): Single<MediaPlayer> {
        if (Guardians.isNielsenEnabled() && nielsenMedia != null) {
            nielsenMedia.collectionType?.let { nielsenManager.configureCollectionType(it) }
                ?: nielsenManager.configureVod()
            return map<MediaPlayer> { player ->
                NielsenVodMediaPlayer.create(player, nielsenMedia, isTv = true)
            }
        }
        return this
    }

    /**
     * Adds a progress-saving wrapper that works with videoProgressManager for the given video.
     * With a null video the Single is returned as is. The callers apply this last, so it is the
     * outermost wrapper.
     */
    private fun Single<MediaPlayer>.withProgressSaving(video: Video?): Single<MediaPlayer> {
        if (video == null) {
            return this
        }
        return map<MediaPlayer> { player ->
            VideoProgressMediaPlayer.create(player, video, videoProgressManager, null)
        }
    }

    /**
     * Matches live streams with plain asset delivery and server-side ads but no ads delivery. It
     * is tested after the entitlement and SHIELD live checks in createPlayer.
     */
    private fun isLive(mediaPlayerInfo: MediaPlayerInfo): Boolean {
        return isLive(mediaPlayerInfo.playbackType) &&
            mediaPlayerInfo.assetDeliveryType == AssetDeliveryType.NONE &&
            isServerSide(mediaPlayerInfo.adsType) &&
            mediaPlayerInfo.adsDeliveryType == AdsDeliveryType.NONE
    }

    /**
     * Matches only PlaybackType.LIVE.
     */
    private fun isLive(playbackType: PlaybackType): Boolean {
        return playbackType == PlaybackType.LIVE
    }

    /**
     * Matches only AdsType.CSAI.
     */
    private fun isClientSide(adsType: AdsType): Boolean {
        return adsType == AdsType.CSAI
    }

    /**
     * Accepts both short-form and long-form VOD. It also requires plain asset delivery,
     * client-side ads and IMA delivery. It is the first predicate tested in createPlayer.
     */
    private fun isClientSideIma(mediaPlayerInfo: MediaPlayerInfo): Boolean {
        return isVodPlayback(mediaPlayerInfo.playbackType) &&
            mediaPlayerInfo.assetDeliveryType == AssetDeliveryType.NONE &&
            isClientSide(mediaPlayerInfo.adsType) &&
            mediaPlayerInfo.adsDeliveryType == AdsDeliveryType.IMA
    }

    /**
     * Matches only AssetDeliveryType.ENTITLEMENT.
     */
    private fun isEntitlement(assetDeliveryType: AssetDeliveryType): Boolean {
        return assetDeliveryType == AssetDeliveryType.ENTITLEMENT
    }

    /**
     * Only a SUCCESS result counts as available. A missing, disabled or outdated Play services
     * state leaves the ad-flag job null.
     */
    private fun isGoogleplayInstalled(): Boolean {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * Live entitlement streams with server-side ads and no ads delivery. The brand is not checked,
     * so any brand can reach loadLivePlayer.
     */
    private fun isLiveEntitlement(mediaPlayerInfo: MediaPlayerInfo): Boolean {
        return isLive(mediaPlayerInfo.playbackType) &&
            isEntitlement(mediaPlayerInfo.assetDeliveryType) &&
            isServerSide(mediaPlayerInfo.adsType) &&
            mediaPlayerInfo.adsDeliveryType == AdsDeliveryType.NONE
    }

    /**
     * Live SHIELD streams with server-side ads and no ads delivery, routed to
     * loadLiveShieldPlayer.
     */
    private fun isLiveShield(mediaPlayerInfo: MediaPlayerInfo): Boolean {
        return isLive(mediaPlayerInfo.playbackType) &&
            isShield(mediaPlayerInfo.assetDeliveryType) &&
            isServerSide(mediaPlayerInfo.adsType) &&
            mediaPlayerInfo.adsDeliveryType == AdsDeliveryType.NONE
    }

    /**
     * Matches only AdsType.SSAI.
     */
    private fun isServerSide(adsType: AdsType): Boolean {
        return adsType == AdsType.SSAI
    }

    /**
     * Short-form or long-form entitled server-side VOD. It excludes the OTV brand, which is
     * handled by isServerSideEntitlementNoAuth.
     */
    private fun isServerSideEntitlement(mediaPlayerInfo: MediaPlayerInfo): Boolean {
        return isVodPlayback(mediaPlayerInfo.playbackType) &&
            isEntitlement(mediaPlayerInfo.assetDeliveryType) &&
            isServerSide(mediaPlayerInfo.adsType) &&
            mediaPlayerInfo.adsDeliveryType == AdsDeliveryType.NONE &&
            !omnitureClientProperties.isBrandOTV
    }

    /**
     * The OTV counterpart of isServerSideEntitlement. It accepts only long-form playback, so OTV
     * short-form content with the same types matches neither predicate.
     */
    private fun isServerSideEntitlementNoAuth(mediaPlayerInfo: MediaPlayerInfo): Boolean {
        return isVodLongFormPlayback(mediaPlayerInfo.playbackType) &&
            isEntitlement(mediaPlayerInfo.assetDeliveryType) &&
            isServerSide(mediaPlayerInfo.adsType) &&
            mediaPlayerInfo.adsDeliveryType == AdsDeliveryType.NONE &&
            omnitureClientProperties.isBrandOTV
    }

    /**
     * Matches only the SHEILD asset delivery value.
     */
    private fun isShield(assetDeliveryType: AssetDeliveryType): Boolean {
        return assetDeliveryType == AssetDeliveryType.SHEILD
    }

    /**
     * Matches only PlaybackType.LONG_FORM.
     */
    private fun isVodLongFormPlayback(playbackType: PlaybackType): Boolean {
        return playbackType == PlaybackType.LONG_FORM
    }

    /**
     * Both short-form and long-form count as VOD. LIVE and any other type do not.
     */
    private fun isVodPlayback(playbackType: PlaybackType): Boolean {
        return playbackType == PlaybackType.SHORT_FORM || playbackType == PlaybackType.LONG_FORM
    }
}
