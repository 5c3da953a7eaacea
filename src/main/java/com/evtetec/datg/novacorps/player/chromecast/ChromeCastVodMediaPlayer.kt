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
import com.evtetec.datg.walkman.model.ExternalSubtitleDataSourceInfo
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.PlaybackStatus
import com.evtetec.datg.walkman.model.StallingEvent
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.datg.walkman.util.BitrateUnit
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.TextTrackStyle
import com.google.android.gms.cast.framework.CastContext
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ChromeCastVodMediaPlayer(
        private val context: Context,
        private val castContext: CastContext,
        private val startPosition: Int = 0,
        private val metadata: MediaMetadata,
        private val receiverMetadata: ReceiverMetadata,
        private val videoEvent: VideoEvent,
        private val restrictions: List<Restriction> = listOf(),
        private val externalSubtitle: ExternalSubtitleDataSourceInfo? = null): MediaPlayer {

    /**
     * Shared by seekTo and seekToSingle. As a PublishSubject it gives subscribers only the seeks
     * completed after they subscribe.
     */
    private val seekObservable = PublishSubject.create<MediaPlayer>()
    /**
     * A null asset URL is matched as an empty path.
     */
    private val mimeType = MimeType.getMimeTypeFromPath(receiverMetadata.assetUrl ?: "", MimeType.Hls)

    private fun buildMediaInfo(customData: JSONObject?) = MediaInfo.Builder(receiverMetadata.assetUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("m3u8")
            .setMetadata(metadata)
            .setMediaTracks(videoTracks)
            .setCustomData(customData)
            .build()

    /** Default closed caption track, plus the external subtitle track for HLS streams. */
    private val videoTracks: MutableList<MediaTrack>
        get() {
            // A fresh list is built on every access, so each buildMediaInfo call gets its own
            // track list. The default captions track always comes first.
            val tracks = mutableListOf(Util.getDefaultMediaTrackWithClosedCaptions())
            // The external subtitle track is added only for HLS streams. Other MIME types keep
            // just the default track.
            if (mimeType is MimeType.Hls) {
                externalSubtitle?.let {
                    // The id is one past the last index, so with only the default track present
                    // the external subtitle gets id 1, e.g. lastIndex 0 + 1 = 1.
                    tracks.add(MediaTrack.Builder(tracks.lastIndex + 1L, MediaTrack.TYPE_TEXT)
                            .setContentId(it.path)
                            .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                            .setLanguage(it.track.language ?: "")
                            .setName(it.track.name ?: "")
                            .build())
                }
            }
            return tracks
        }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun authorizationUpdatedObservable(): Observable<PlayManifest> {
        throw UnsupportedOperationException()
    }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun bufferingUpdateObservable(): Observable<Int> {
        throw UnsupportedOperationException()
    }

    /**
     * Check whether the remote player can be paused, which it can't while playing an ad
     *
     * @return <code>true</code> if the remote player is not currently playing an ad
     */
    override fun canPause() = !isInAd()

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun completionObservable(): Observable<MediaPlayer> {
        throw UnsupportedOperationException()
    }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun contentChangedObservable(): Observable<Metadata> {
        throw UnsupportedOperationException()
    }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun errorObservable(): Observable<WalkmanException> {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun getAdEvent(): AdEvent {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun getAds(): Ads {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun getConcurrencyMonitoringData(): ConcurrencyMonitoringData? {
        throw UnsupportedOperationException()
    }

    /**
     * Retrieve ChromeCast receiver's current position
     *
     * @param timeUnit Time measurement unit to use to convert milliseconds
     *
     * @return Current position
     */
    override fun getCurrentPosition(timeUnit: TimeUnit) = timeUnit.convert(
            castContext.remoteMediaClient()?.approximateStreamPosition ?: 0L, TimeUnit.MILLISECONDS).toInt()

    /**
     * Retrieve content duration, without ad breaks, from receiver metadata
     *
     * @return Content duration
     */
    override fun getDuration(): Int {
        // A null duration in the receiver metadata counts as 0 before ad breaks are taken out.
        return Util.getContentPositionFromStreamPosition(receiverMetadata.adBreaks,
                receiverMetadata.duration?.toInt() ?: 0)
    }

    /**
     * Restrictions given to this player
     *
     * @return List of restrictions
     */
    override fun getRestrictions() = restrictions

    /**
     * Not Implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     * @return N/A for ChromeCast
     */
    override fun getStreamQuality(): Int { throw UnsupportedOperationException() }

    /**
     * Not Implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     * @return N/A for ChromeCast
     */
    override fun getThumbnailUrlForTime(position: Int, metadata: Metadata?): String {
        throw UnsupportedOperationException()
    }

    override fun getVideoEvent(): VideoEvent? = videoEvent

    /**
     * Not Implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     * @return N/A for ChromeCast
     */
    override fun getVideoHeight(): Int { throw UnsupportedOperationException() }

    /**
     * Not Implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     * @return N/A for ChromeCast
     */
    override fun getVideoWidth(): Int { throw UnsupportedOperationException() }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun infoObservable(): Observable<Pair<String, String>> {
        throw UnsupportedOperationException()
    }

    /**
     * Check whether the remote player is currently playing the ad
     *
     * @return <code>true</code> if the the remote player is currently playing the ad
     */
    override fun isInAd() = castContext.remoteMediaClient()?.isPlayingAd ?: false

    /**
     * ChromeCast is not supported any looping
     *
     * @throws UnsupportedOperationException
     * @return N/A for ChromeCast
     */
    override fun isLooping(): Boolean { throw UnsupportedOperationException() }

    /**
     * Check whether the remote player is currently playing
     *
     * @return <code>true</code> if the the remote player is currently playing
     */
    override fun isPlaying() = castContext.remoteMediaClient()?.isPlaying ?: false

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun mediaChangedObservable(): Observable<Media> {
        throw UnsupportedOperationException()
    }

    /**
     * Not single for ChromeCast
     *
     * @return Single failing with UnsupportedOperationException
     */
    override fun mediaStartedSingle(): Single<Media> {
        // Fails through the Single rather than throwing, so the error reaches the subscriber
        // instead of the caller.
        return Single.error(UnsupportedOperationException("mediaStartedSingle() is not implemented."))
    }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun metadataObservable(): Observable<Metadata> {
        throw UnsupportedOperationException()
    }

    /**
     * Pause the remote player
     */
    override fun pause() {
        castContext.remoteMediaClient()?.apply {
            // Custom data loaded with the media is sent back with the pause command, so the
            // receiver gets the same data on every control message.
            val customData = mediaInfo.customData
            if (customData != null) {
                pause(customData)
            } else {
                pause()
            }
        }
    }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun positionBoundaryCrossedObservable(positions: IntArray): Observable<Int> {
        throw UnsupportedOperationException()
    }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun positionUpdatedObservable(): Observable<Int> {
        throw UnsupportedOperationException()
    }

    /**
     * Preparing Vod media by loading it into ChromeCast receiver
     *
     * @return A media player reference
     */
    override fun prepare(): Single<MediaPlayer> {
        // Without a cast session nothing is loaded, and the player is returned at once as already
        // prepared.
        return if (castContext.sessionManager.currentCastSession == null) {
            Single.just(this)
        } else {
            // PublishSubject does not replay, so only an emission made after flatMap subscribes to
            // firstOrError reaches the caller.
            val prepareObservable = PublishSubject.create<MediaPlayer>()
            // Non-null by the check above, read again from the session manager.
            val session = castContext.sessionManager.currentCastSession!!
            val remoteClient = session.remoteMediaClient
            // Added on every prepare() call made with an active session, replacing any earlier one.
            remoteClient.removeListener(ChromecastManager)
            remoteClient.addListener(ChromecastManager)
            remoteClient.setParseAdsInfoCallback(ChromecastManager)
            castSessionCallbacks(session)
            // fromCallable defers building and loading the media until subscription. The listeners
            // and message callbacks above are registered as soon as prepare() is called, even if
            // the Single is never subscribed.
            Single.fromCallable {
                // Null when there is no analytics config. The media then carries no custom data,
                // and start() and pause() fall back to the plain play() and pause() calls.
                val analyticsJson = receiverMetadata.analyticsConfig?.embedAnalyticsMessage(
                        receiverMetadata.json(), session)

                // Emits once the receiver has started playing the loaded media
                val listener = object : SimpleRemoteMediaClientListener {
                    // Status updates arrive for many changes, such as buffering and seeking. The
                    // listener removes itself at the first update that reports playing, so each
                    // prepare() emits at most once.
                    override fun onStatusUpdated() {
                        if (remoteClient.isPlaying) {
                            remoteClient.removeListener(this)
                            prepareObservable.onNext(this@ChromeCastVodMediaPlayer)
                        }
                    }
                }
                remoteClient.addListener(listener)
                // Loads with autoplay, so the Single from prepare() succeeds once the listener sees
                // isPlaying. The start position is passed as milliseconds.
                remoteClient.load(buildMediaInfo(analyticsJson), true, startPosition.toLong()).apply {
                    setResultCallback { result ->
                        if (!result.status.isSuccess) {
                            remoteClient.removeListener(listener)
                            prepareObservable.onError(IOException("Media load failed: ${result.status}"))
                        }
                    }
                }
            }.flatMap { prepareObservable.firstOrError() }
        }
    }

    private fun castSessionCallbacks(session: com.google.android.gms.cast.framework.CastSession) {
        // Messages from the receiver on this namespace go to ChromecastManager. Each prepare()
        // with a session sets the callback again on that session.
        session.setMessageReceivedCallbacks("urn:x-cast:sender.user-info",
                ChromecastManager.onMessageReceivedLambda)
    }

    /**
     * End current session
     */
    override fun release() = castContext.sessionManager?.endCurrentSession(true) ?: Unit

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun reset() {
        throw UnsupportedOperationException()
    }

    /**
     * Observable emitting this player after each completed seek
     *
     * @return Seek observable
     */
    override fun seekObservable(): Observable<MediaPlayer> {
        return seekObservable
    }

    override fun seekTo(position: Int) {
        castContext.remoteMediaClient()?.apply {
            // The result callback emits whether or not the result reports success, and it does so
            // only after the receiver answers, not when the request is sent.
            seek(position.toLong())?.apply {
                setResultCallback {
                    seekObservable.onNext(this@ChromeCastVodMediaPlayer)
                }
            }
        }
    }

    /**
     * Without a remote media client no seek happens, and this player is returned immediately.
     */
    override fun seekToSingle(millis: Int): Single<MediaPlayer> = castContext.remoteMediaClient()?.let { it ->
        val observer = PublishSubject.create<MediaPlayer>()
        Single.fromCallable {
            // The seek runs on subscription. The completed seek is emitted both to this Single and
            // to seekObservable, so seekObservable subscribers also see seeks made through
            // seekToSingle.
            it.seek(millis.toLong())?.setResultCallback {
                observer.onNext(this@ChromeCastVodMediaPlayer)
                seekObservable.onNext(this@ChromeCastVodMediaPlayer)
            }
        }.flatMap { observer.firstOrError() }
    } ?: Single.just(this)

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun setCaptionLayout(view: View?) {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun setCaptionPreviewText(fontSize: Int, fontColor: Int, text: String?) {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun setCaptionStyle(style: CaptionStyle) {
        throw UnsupportedOperationException()
    }

    /**
     * Enable or disable the caption for the remote player
     */
    override fun setCaptionsEnabled(enabled: Boolean) {
        castContext.remoteMediaClient()?.apply {
            // Enabling activates only track id 0, and disabling passes an empty array, which turns
            // off every text track, including the external subtitle.
            setActiveMediaTracks(if (enabled) longArrayOf(0) else longArrayOf())
                    .setResultCallback {
                        // TextTrackStyle.fromSystemSettings reads the system caption settings,
                        // which exist from KITKAT on. Older devices keep the receiver's current
                        // style.
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            setTextTrackStyle(TextTrackStyle.fromSystemSettings(context))
                        }
                    }
        }
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun setDisplay(surfaceHolder: SurfaceHolder?) {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun setLooping(isLooping: Boolean) {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun setScreenOnWhilePlaying(screenOn: Boolean) {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun setStreamQuality(bitRate: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * Not implemented for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun setVideoScalingMode(videoScalingMode: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * Set the volume for the receiver to the louder of both channels
     */
    override fun setVolume(volumeLeft: Float, volumeRight: Float) = castContext.sessionManager.run {
        currentCastSession?.run {
            // The receiver has one volume level, so the louder channel wins, e.g. left 0.3 and
            // right 0.7 sets 0.7.
            val volume = max(volumeLeft, volumeRight)
            setVolume(volume.toDouble())
        }
    } ?: Unit

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun stallingObservable(): Observable<StallingEvent> {
        throw UnsupportedOperationException()
    }

    /**
     * Tell receiver to start the playback
     */
    override fun start() {
        castContext.remoteMediaClient()?.apply {
            // Same custom-data forwarding as pause().
            val customData = mediaInfo.customData
            if (customData != null) {
                play(customData)
            } else {
                play()
            }
        }
    }

    override fun startAt(position: Int, shouldPlay: Boolean) {
        castContext.remoteMediaClient()?.apply {
            seek(position.toLong()).setResultCallback {
                play()
            }
        }
    }

    /**
     * Stop the remote player
     */
    override fun stop() {
        castContext.remoteMediaClient()?.stop()
    }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun streamQualityObservable(bitrateUnit: BitrateUnit): Observable<Long> {
        throw UnsupportedOperationException()
    }

    /**
     * Not observable for ChromeCast
     *
     * @throws UnsupportedOperationException
     */
    override fun videoSizeChangedObservable(): Observable<Pair<Int, Int>> {
        throw UnsupportedOperationException()
    }

}
