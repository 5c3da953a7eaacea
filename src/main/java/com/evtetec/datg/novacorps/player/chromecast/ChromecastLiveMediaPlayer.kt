/*
 * Plays a live stream on a Cast receiver through the Cast framework, behind the MediaPlayer
 * interface. Most members throw UnsupportedOperationException and a few fall back to the interface
 * defaults. Only playback start, stop, volume, captions and session teardown reach the receiver.
 * prepare() must run while a cast session is active: it registers ChromecastManager on the
 * session's remote media client, loads the stream with autoplay, and returns a Single that emits
 * this player once the receiver reports playing.
 */
package com.evtetec.datg.novacorps.player.chromecast

import android.content.Context
import android.os.Build
import android.view.SurfaceHolder
import android.view.View

import com.evtetec.datg.groot.telemetry.AdEvent
import com.evtetec.datg.groot.telemetry.VideoEvent
import com.evtetec.datg.nebula.entitlement.model.PlayManifest
import com.evtetec.datg.novacorps.player.ConcurrencyMonitoringData
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.datg.novacorps.player.model.Restriction
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.CaptionStyle
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.PlaybackStatus
import com.evtetec.datg.walkman.model.StallingEvent
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.datg.walkman.util.BitrateUnit
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.TextTrackStyle
import com.google.android.gms.cast.framework.CastContext

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * The metadata, receiver settings, telemetry event and restrictions are fixed at construction;
 * only videoEvent and restrictions are handed back through getters.
 */
class ChromecastLiveMediaPlayer(
    private val context: Context,
    private val castContext: CastContext,
    private val metadata: MediaMetadata,
    private val receiverMetadata: ReceiverMetadata,
    private val videoEvent: VideoEvent,
    private val restrictions: List<Restriction> = emptyList()
) : MediaPlayer {


    /*
        Properties
     */

    override fun isLooping(): Boolean = throw UnsupportedOperationException()
    /**
     * Each of these getters throws when called, so callers must not query quality, size, duration
     * or ad state on this player.
     */
    override fun getStreamQuality(): Int = throw UnsupportedOperationException()
    override fun getDuration(): Int = throw UnsupportedOperationException()
    override fun getVideoHeight(): Int = throw UnsupportedOperationException()
    override fun getVideoWidth(): Int = throw UnsupportedOperationException()
    override fun getAds(): Ads? = throw UnsupportedOperationException()
    override fun isInAd(): Boolean = throw UnsupportedOperationException()
    override fun getAdEvent(): AdEvent? = throw UnsupportedOperationException()
    override fun getConcurrencyMonitoringData(): ConcurrencyMonitoringData = throw UnsupportedOperationException()
    /**
     * Returns the constructor values unchanged; restrictions is an empty list unless one is passed
     * in.
     */
    override fun getVideoEvent() = videoEvent
    override fun getRestrictions() = restrictions

    /*
        Functions
     */

    override fun audioTrackChangedObservable(): Observable<Int> = super.audioTrackChangedObservable()
    override fun authorizationUpdatedObservable(): Observable<PlayManifest> = throw UnsupportedOperationException()
    override fun bufferingUpdateObservable(): Observable<Int>  = throw UnsupportedOperationException()
    override fun completionObservable(): Observable<MediaPlayer> = throw UnsupportedOperationException()
    override fun contentChangedObservable(): Observable<Metadata> = throw UnsupportedOperationException()
    override fun errorObservable(): Observable<WalkmanException> = throw UnsupportedOperationException()
    override fun getAudioTracks(): List<AudioTrack>? = super.getAudioTracks()
    override fun getCurrentAudioTrackPosition(): Int = super.getCurrentAudioTrackPosition()
    override fun getCurrentPosition(timeUnit: TimeUnit): Int = throw UnsupportedOperationException()
    override fun getCurrentTextTrackPosition(): Int = super.getCurrentTextTrackPosition()
    override fun getTextTracks(): List<TextTrack>? = super.getTextTracks()
    override fun getThumbnailUrlForTime(time: Int, metadata: Metadata?): String = throw UnsupportedOperationException()
    override fun infoObservable(): Observable<Pair<String, String>> = throw UnsupportedOperationException()
    /**
     * Reports false when no remote media client is available, not only when playback is paused.
     */
    override fun isPlaying(): Boolean = castContext.remoteMediaClient()?.isPlaying ?: false
    override fun mediaChangedObservable(): Observable<Media> = throw UnsupportedOperationException()
    /**
     * Fails through the Single instead of throwing, so the error reaches subscribers in onError.
     */
    override fun mediaStartedSingle(): Single<Media> =
        Single.error(UnsupportedOperationException("mediaStartedSingle() is not implemented."))
    override fun metadataObservable(): Observable<Metadata> = throw UnsupportedOperationException()
    /**
     * Throws when called; canPause() returns false below, so callers that check it first never
     * reach this.
     */
    override fun pause() = throw UnsupportedOperationException()
    override fun playbackStatusObservable(): Observable<PlaybackStatus> = super.playbackStatusObservable()
    override fun positionBoundaryCrossedObservable(positions: IntArray): Observable<Int> = throw UnsupportedOperationException()
    override fun positionUpdatedObservable(): Observable<Int> = throw UnsupportedOperationException()
    override fun release() {
        // Passing true to endCurrentSession also stops casting on the receiver, not just the local
        // session.
        castContext.sessionManager?.endCurrentSession(true)
    }

    override fun reset() = throw UnsupportedOperationException()
    override fun seekObservable(): Observable<MediaPlayer> = throw UnsupportedOperationException()
    override fun seekTo(position: Int) = throw UnsupportedOperationException()
    override fun seekToSingle(position: Int): Single<MediaPlayer> = throw UnsupportedOperationException()
    override fun selectAudioTrackSingle(index: Int): Single<Int> = super.selectAudioTrackSingle(index)
    override fun selectTextTrackSingle(index: Int): Single<Int> = super.selectTextTrackSingle(index)
    override fun setCaptionLayout(view: View?) = throw UnsupportedOperationException()
    override fun setCaptionPreviewText(windowColor: Int, windowBorderRadius: Int, text: String?) = throw UnsupportedOperationException()
    override fun setCaptionStyle(style: CaptionStyle) = throw UnsupportedOperationException()
    override fun setCaptionsEnabled(enabled: Boolean) {
        castContext.remoteMediaClient()?.let { remote ->
            remote.setActiveMediaTracks(if (enabled) longArrayOf(0) else longArrayOf()).apply {
                setResultCallback {
                    // The caption style is applied only after the track change reports a result,
                    // and only on API 19 or later, where the system caption settings that
                    // TextTrackStyle.fromSystemSettings reads are available.
                    if (Build.VERSION.SDK_INT >= 19) {
                        remote.setTextTrackStyle(TextTrackStyle.fromSystemSettings(context))
                    }
                }
            }
        }
    }

    override fun setDisplay(holder: SurfaceHolder?) = throw UnsupportedOperationException()
    override fun setLooping(looping: Boolean) = throw UnsupportedOperationException()
    override fun setScreenOnWhilePlaying(screenOn: Boolean) = throw UnsupportedOperationException()
    override fun setStreamQuality(qualityIndex: Int) = throw UnsupportedOperationException()
    override fun setVideoScalingMode(mode: Int) = throw UnsupportedOperationException()
    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        castContext.sessionManager.currentCastSession?.apply {
            // A cast session has a single volume, so the louder channel wins: left 0.3 and right
            // 0.7 set the volume to 0.7.
            volume = Math.max(leftVolume, rightVolume).toDouble()
        }
    }

    override fun stallingObservable(): Observable<StallingEvent>? = throw UnsupportedOperationException()

    override fun start() {
        castContext.remoteMediaClient()?.play()
    }

    override fun startAt(position: Int, play: Boolean) = throw UnsupportedOperationException()

    override fun stop() {
        castContext.sessionManager.currentCastSession?.let { session ->
            session.remoteMediaClient?.stop()
            // Removes the callback that prepare() registered on the same namespace, so messages
            // that arrive after stop no longer reach ChromecastManager.
            session.removeMessageReceivedCallbacks("urn:x-cast:sender.user-info")
        }
    }

    override fun streamQualityObservable(bitrateUnit: BitrateUnit): Observable<Long> = throw UnsupportedOperationException()

    override fun textTrackChangedObservable(): Observable<Int> = super.textTrackChangedObservable()

    override fun videoSizeChangedObservable(): Observable<Pair<Int, Int>> = throw UnsupportedOperationException()

    override fun canPause(): Boolean = false


    /**
     * Load failures do not throw here; they arrive as an IOException through the returned Single.
     */
    @Throws(IOException::class)
    override fun prepare(): Single<MediaPlayer> {
        val sessionManager = castContext.sessionManager
        val session = sessionManager.currentCastSession
        if (session != null) {

            // Bridges the asynchronous receiver callbacks into the returned Single: the listener
            // pushes the player into it and a failed load pushes an error.
            val subject = PublishSubject.create<MediaPlayer>()
            val remoteClient = session.remoteMediaClient
            remoteClient.apply {
                // Removing before adding keeps ChromecastManager from being registered twice when
                // prepare() runs again on the same client.
                removeListener(ChromecastManager)
                addListener(ChromecastManager)
                setParseAdsInfoCallback(ChromecastManager)
            }

            session.setMessageReceivedCallbacks("urn:x-cast:sender.user-info", ChromecastManager.onMessageReceivedLambda)

            // fromCallable defers the work, so nothing is sent to the receiver until the returned
            // Single is subscribed.
            val disposable = Single.fromCallable(Callable {
                // extra is null when no analytics config is set, and the media is then loaded
                // without custom data.
                val extra = receiverMetadata.analyticsConfig?.embedAnalyticsMessage(receiverMetadata.json(), session)

                // Emits this player once the receiver reports that playback has started
                val listener = object : SimpleRemoteMediaClientListener {
                    override fun onStatusUpdated() {
                        // Status updates that arrive before playback begins are ignored; the
                        // listener removes itself on the first playing update, so later updates
                        // cannot emit again.
                        if (remoteClient.isPlaying) {
                            remoteClient.removeListener(this)
                            subject.onNext(this@ChromecastLiveMediaPlayer)
                        }
                    }
                }

                remoteClient.addListener(listener)

                val mediaInfo = buildMediaInfo(extra)

                // Loads with autoplay at position 0, so the returned Single emits once the
                // receiver reports playing.
                remoteClient.load(mediaInfo, true, 0).apply {
                    setResultCallback { result ->
                        if (!result.status.isSuccess) {
                            remoteClient.removeListener(listener)
                            subject.onError(IOException("Media load failed: ${result.status}"))
                        }
                    }
                }
            }).flatMap {
                // Subscribes to the subject once the load has been issued, and completes with its
                // first value or its error.
                subject.firstOrError()
            }

            return disposable
        } else {
            // Without an active session nothing is loaded and the player is returned at once,
            // unprepared.
            return Single.just(this)
        }
    }


    /**
     * Describes the asset as a live HLS stream with the given metadata and the single default
     * closed-caption track from Util, and attaches customData only when it is non-null.
     */
    private fun buildMediaInfo(customData: JSONObject?): MediaInfo {
        return MediaInfo.Builder(receiverMetadata.assetUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setContentType("m3u8")
            .setMetadata(metadata)
            .setMediaTracks(listOf(Util.getDefaultMediaTrackWithClosedCaptions()))
            .setCustomData(customData)
            .build()
    }
}
