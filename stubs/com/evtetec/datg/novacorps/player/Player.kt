// Stand-in for the in-house player SDK (novacorps): the media players over walkman, their decorator base, player id and the are-you-still-watching timer.
package com.evtetec.datg.novacorps.player

import android.content.Context
import android.view.SurfaceHolder
import android.view.View
import com.evtetec.datg.groot.telemetry.AdEvent
import com.evtetec.datg.groot.telemetry.VideoEvent
import com.evtetec.datg.nebula.entitlement.model.PlayManifest
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.ad.AbcServerSideAds
import com.evtetec.datg.novacorps.player.ad.ServerSideAds
import com.evtetec.datg.novacorps.player.event.SegmentChangeService
import com.evtetec.datg.novacorps.player.event.videoEventFromMedia
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.datg.novacorps.player.model.Restriction
import com.evtetec.datg.novacorps.player.multilanguage.LanguageRepository
import com.evtetec.datg.novacorps.player.util.Util
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.CaptionStyle
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.ExternalSubtitleDataSourceInfo
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.util.BitrateUnit
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

/** [accessLevel] is as the analytics of the app give it. */
data class VideoInfo(val videoId: String, val accessLevel: Any?, val live: Boolean)

data class ConcurrencyMonitoringData(val token: String, val id: String, val contentId: String)

object PlayerIdManager {
    private const val PREFERENCES = "novacorps_player"
    private const val KEY_PLAYER_ID = "playerId"

    /** A random id made on first use and kept on the device. */
    @JvmStatic
    fun getPlayerId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return preferences.getString(KEY_PLAYER_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_PLAYER_ID, it).apply() }
    }
}

/** Are-you-still-watching: after a long time without user activity the app asks, and gives up after a while. */
class AYSWManager(private val inactivityMillis: Long = TimeUnit.HOURS.toMillis(4), private val alertMillis: Long = TimeUnit.MINUTES.toMillis(1)) {
    private var inactiveSince: Long? = null

    val shouldPromptStillWatching: Boolean
        get() = inactiveSince?.let { System.currentTimeMillis() - it >= inactivityMillis } ?: false

    fun startInactivityTimer() {
        if (inactiveSince == null) inactiveSince = System.currentTimeMillis()
    }

    fun resetInactivityTimer() {
        if (inactiveSince != null) inactiveSince = System.currentTimeMillis()
    }

    fun stopInactivityTimer() {
        inactiveSince = null
    }

    /** Completes when the prompt has gone unanswered for the alert time. */
    fun alertTimeout(): Completable = Completable.timer(alertMillis, TimeUnit.MILLISECONDS)
}

/** A MediaPlayer over a walkman player; subclasses add ads and content knowledge. */
abstract class BaseMediaPlayer(private val player: Walkman, private val languageRepository: LanguageRepository? = null) : MediaPlayer {

    private val positionObservable = Observable.interval(POSITION_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .map { getCurrentPosition(TimeUnit.MILLISECONDS) }
        .share()

    override fun prepare(): Single<MediaPlayer> = player.prepare(languageRepository?.preferredAudioLanguage,
        languageRepository?.preferredTextLanguage, languageRepository?.preferredTextMimeType).map { this }

    private var resumeAfterPreroll: Disposable? = null

    override fun start() = player.start()

    /** Plays from [position], a resume point in seconds; with [prerollFirst] a preroll at the stream's start plays before it. */
    override fun startAt(position: Int, prerollFirst: Boolean) {
        val resumeAt = TimeUnit.SECONDS.toMillis(position.toLong()).toInt()
        if (prerollFirst && getAds()?.containsPreRoll == true) {
            resumeAfterPreroll = getAds().adBreakCompletedObservable().firstElement().subscribe { player.seekTo(resumeAt) }
        } else {
            player.seekTo(resumeAt)
        }
        start()
    }
    override fun pause() = player.pause()
    override fun stop() = player.stop()
    override fun reset() = player.reset()
    override fun release() {
        resumeAfterPreroll?.dispose()
        player.release()
    }
    override fun canPause() = !isInAd()
    override fun isPlaying() = player.isPlaying
    override fun isInAd() = false
    override fun isLooping() = player.isLooping
    override fun setLooping(looping: Boolean) = player.setLooping(looping)
    override fun getDuration() = player.duration
    override fun getCurrentPosition(timeUnit: TimeUnit) = player.getCurrentPosition(timeUnit)
    override fun seekTo(position: Int) = player.seekTo(position)
    override fun seekToSingle(position: Int): Single<MediaPlayer> = player.seekToSingle(position).map { this }
    override fun getVideoHeight() = player.videoHeight
    override fun getVideoWidth() = player.videoWidth
    override fun getStreamQuality() = player.streamQuality
    override fun setStreamQuality(bitrate: Int) = player.setStreamQuality(bitrate)
    override fun setDisplay(surfaceHolder: SurfaceHolder?) = player.setDisplay(surfaceHolder)
    override fun setScreenOnWhilePlaying(screenOn: Boolean) = player.setScreenOnWhilePlaying(screenOn)
    override fun setVideoScalingMode(mode: Int) = player.setVideoScalingMode(mode)
    override fun setVolume(leftVolume: Float, rightVolume: Float) = player.setVolume(leftVolume, rightVolume)
    override fun setCaptionLayout(view: View?) = player.setCaptionLayout(view)
    override fun setCaptionPreviewText(fontScale: Int, backgroundOpacity: Int, text: String?) = player.setCaptionPreviewText(fontScale, backgroundOpacity, text)
    override fun setCaptionStyle(style: CaptionStyle) = player.setCaptionStyle(style)
    override fun setCaptionsEnabled(enabled: Boolean) = player.setCaptionsEnabled(enabled)
    override fun getThumbnailUrlForTime(position: Int, metadata: Metadata?) = Util.generateThumbnailUrl(position, metadata)
    override fun getAdEvent(): AdEvent? = null
    override fun getVideoEvent(): VideoEvent? = null
    override fun getConcurrencyMonitoringData(): ConcurrencyMonitoringData? = null
    override fun getRestrictions(): List<Restriction> = emptyList()
    override fun authorizationUpdatedObservable(): Observable<PlayManifest> = Observable.never()
    override fun bufferingUpdateObservable(): Observable<Int> = player.bufferingUpdateObservable()
    override fun completionObservable(): Observable<MediaPlayer> = player.completionObservable().map { this }
    override fun contentChangedObservable(): Observable<Metadata> = player.metadataObservable().distinctUntilChanged { metadata: Metadata -> metadata.assetId }
    override fun errorObservable() = player.errorObservable()
    override fun infoObservable() = player.infoObservable()
    override fun mediaChangedObservable(): Observable<Media> = Observable.never()
    override fun mediaStartedSingle(): Single<Media> = Single.error(UnsupportedOperationException())
    override fun metadataObservable() = player.metadataObservable()
    override fun positionUpdatedObservable(): Observable<Int> = positionObservable

    /** Emits each of the positions that playback passes, e.g. [60000] once the position goes from below to at or past 60 s. */
    override fun positionBoundaryCrossedObservable(positions: IntArray): Observable<Int> = positionObservable
        .buffer(2, 1)
        .filter { it.size == 2 }
        .flatMapIterable { (previous, current) -> positions.filter { previous < it && it <= current } }

    override fun seekObservable(): Observable<MediaPlayer> = player.seekObservable().map { this }
    override fun stallingObservable() = player.stallingObservable()
    override fun streamQualityObservable(bitrateUnit: BitrateUnit) = player.streamQualityObservable(bitrateUnit)
    override fun videoSizeChangedObservable() = player.videoSizeChangedObservable()
    override fun getAudioTracks() = player.audioTracks
    override fun getTextTracks() = player.textTracks
    override fun getCurrentAudioTrackPosition() = player.currentAudioTrackPosition
    override fun getCurrentTextTrackPosition() = player.currentTextTrackPosition
    override fun audioTrackChangedObservable() = player.audioTrackChangedObservable()
    override fun textTrackChangedObservable() = player.textTrackChangedObservable()
    override fun playbackStatusObservable() = player.playbackStatusObservable()

    override fun selectAudioTrackSingle(position: Int): Single<Int> = player.selectAudioTrackSingle(position)
        .doOnSuccess { player.audioTracks.getOrNull(it)?.let { track -> languageRepository?.setUserSelectedAudio(track.language) } }

    override fun selectTextTrackSingle(position: Int): Single<Int> = player.selectTextTrackSingle(position)
        .doOnSuccess {
            player.textTracks.getOrNull(it)?.let { track ->
                languageRepository?.setUserSelectedSubtitle(track.language)
                languageRepository?.setUserSelectedMimeType(track.mimeType)
            }
        }

    private companion object {
        const val POSITION_INTERVAL_MILLIS = 500L
    }
}

/**
 * Plays one stream through walkman. With server-side ads the ad breaks are stitched into the stream, so
 * the ads follow the position; a segment service tells a live stream's program changes.
 */
class SimpleMediaPlayer @JvmOverloads constructor(
    assetUrl: String,
    properties: Map<String, String>?,
    private val isLive: Boolean,
    player: Walkman,
    private val videoInfo: VideoInfo,
    private val media: Media?,
    private val ads: Ads = AbcServerSideAds(),
    private val manifest: PlayManifest? = null,
    languageRepository: LanguageRepository? = null,
    private val restrictions: List<Restriction> = emptyList(),
    externalSubtitleDataSourceInfo: ExternalSubtitleDataSourceInfo? = null,
    private val clientSegmentService: SegmentChangeService? = null,
    private val renewManifest: (() -> Single<PlayManifest>)? = null
) : BaseMediaPlayer(player, languageRepository) {

    private val videoEvent = media?.let { videoEventFromMedia(it) }

    init {
        player.createDataSource(DataSourceInfo(assetUrl, properties?.toMap<Any, Any>(), externalSubtitleDataSourceInfo))
        (ads as? ServerSideAds)?.track(positionUpdatedObservable())
    }

    override fun getAds() = ads
    override fun getVideoInfo() = videoInfo
    override fun getVideoEvent() = videoEvent
    override fun getRestrictions() = restrictions
    override fun isInAd() = (ads as? ServerSideAds)?.isInAd ?: false
    override fun getConcurrencyMonitoringData() = manifest?.concurrencyData?.let {
        ConcurrencyMonitoringData(it.token ?: "", it.id ?: "", it.contentId ?: "")
    }

    /** The server-side ad playing now, as the telemetry ad context of this media. */
    override fun getAdEvent(): AdEvent? = (ads as? ServerSideAds)?.currentAd?.let {
        AdEvent(it.ad.id, AdEvent.AdApproach.SERVER, media?.id, null, null, null)
    }

    /** Asks for the manifest again each time its authorization expires: the new manifest, or the refusal as an error. */
    override fun authorizationUpdatedObservable(): Observable<PlayManifest> =
        renewManifest?.let { renewals(manifest, it) } ?: super.authorizationUpdatedObservable()

    private fun renewals(current: PlayManifest?, renew: () -> Single<PlayManifest>): Observable<PlayManifest> {
        val expires = current?.authorizationExpires?.takeIf { it > 0 } ?: return Observable.never()
        return Single.timer(maxOf(0, expires - System.currentTimeMillis()), TimeUnit.MILLISECONDS).flatMap { renew() }
            .flatMapObservable { next -> Observable.just(next).concatWith(Observable.defer { renewals(next, renew) }) }
    }

    override fun mediaStartedSingle(): Single<Media> = media?.let { Single.just(it) } ?: super.mediaStartedSingle()

    /** On a live stream, a new program in the stream's metadata asks the segment service for its media. */
    override fun mediaChangedObservable(): Observable<Media> = clientSegmentService?.takeIf { isLive }?.let { service ->
        contentChangedObservable().flatMapMaybe { service.segmentChange ?: Maybe.empty() }
    } ?: super.mediaChangedObservable()

    override fun release() {
        ads.release()
        super.release()
    }
}

/** Passes every call to the wrapped player; decorators override what they add to. Prepared, it hands on itself, decorations and all. */
open class DecoratorMediaPlayer(private val mediaPlayer: MediaPlayer) : MediaPlayer by mediaPlayer {
    override fun prepare(): Single<MediaPlayer> = mediaPlayer.prepare().map { this }

    // Kotlin's delegation leaves out the interface's Java default members, so these pass on by hand.
    override fun getVideoInfo(): VideoInfo = mediaPlayer.videoInfo
    override fun getAudioTracks() = mediaPlayer.audioTracks
    override fun getTextTracks() = mediaPlayer.textTracks
    override fun getCurrentAudioTrackPosition() = mediaPlayer.currentAudioTrackPosition
    override fun getCurrentTextTrackPosition() = mediaPlayer.currentTextTrackPosition
    override fun selectAudioTrackSingle(position: Int): Single<Int> = mediaPlayer.selectAudioTrackSingle(position)
    override fun selectTextTrackSingle(position: Int): Single<Int> = mediaPlayer.selectTextTrackSingle(position)
    override fun audioTrackChangedObservable() = mediaPlayer.audioTrackChangedObservable()
    override fun textTrackChangedObservable() = mediaPlayer.textTrackChangedObservable()
    override fun playbackStatusObservable() = mediaPlayer.playbackStatusObservable()
}
