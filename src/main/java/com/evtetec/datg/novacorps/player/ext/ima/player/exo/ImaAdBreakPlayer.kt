/*
 * Plays IMA ad breaks by queuing each loaded ad's media into one concatenated ExoPlayer source and
 * forwarding player and source events to the registered IMA callbacks. loadAd registers an Ad and
 * appends its source, preparing the player the first time and again after playback ends. The
 * RxJava subscriptions created at construction watch load events, window transitions, playback
 * state, errors and a 200 ms progress poll, all on the main thread, and turn them into Ad actions
 * and callbacks. Each lookup finds the Ad by the URL stored as its media item's tag. prepare()
 * must attach the listeners before any event arrives, and dispose() clears the subscriptions and
 * releases the player.
 */
package com.evtetec.datg.novacorps.player.ext.ima.player.exo

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.SurfaceHolder

import androidx.annotation.VisibleForTesting

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.Ad
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.Action.BUFFER
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.Action.END
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.Action.LOAD
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.Action.ON_ERROR
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.Action.PAUSE
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.Action.PLAY
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.Action.STOP
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.State.BUFFERING
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.State.PLAYING
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.State.RESUMED
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.walkman.exoplayer.ReactiveEventListener
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate.VIDEO_TIME_NOT_READY
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.audio.AudioListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.TransferListener

import io.reactivex.Flowable

class ImaAdBreakPlayer(context: Context): VideoAdPlayer, MediaSourceFactory, ImaAdPlayer {

    // Weak reference to the display's SurfaceHolder
    @VisibleForTesting
    internal var holder: WeakReference<SurfaceHolder>? = null

    /**
     * Main-looper handler passed to the concatenating source so its load events are delivered on
     * the main thread; dispose() drops any pending messages on it.
     */
    private val handler = Handler(context.mainLooper)

    // Ad Progress updates
    private var currentProgress: VideoProgressUpdate = VIDEO_TIME_NOT_READY

    /**
     * Forwards ExoPlayer volume changes to every IMA callback, but only when the current window
     * maps to a known Ad with media info; otherwise the change is not reported.
     */
    private val volumeChangedListener = object : AudioListener {
        override fun onVolumeChanged(volume: Float) {
            getAdAtCurrentWindow()?.let {
                it.adMediaInfo?.let {
                    // getVolume() reports a percentage, so a value of 0.5 is reported as 50.
                    Groot.debug(TAG, "on volume changed : ${getVolume()}")

                    // Every registered callback receives the same percentage, and a callback added
                    // twice is notified twice.
                    callbacks.forEach { callback ->
                        callback.onVolumeChanged(it, getVolume())
                    }
                }
            }
        }

        // The remaining audio events are not forwarded to IMA.
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
            super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
        }

        override fun onAudioSessionIdChanged(audioSessionId: Int) {

        }

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

        }
    }

    // IMA VIDEO AD PLAYER CALLBACKS STORE
    internal val callbacks: MutableList<VideoAdPlayer.VideoAdPlayerCallback> = mutableListOf()

    // ExoPlayer
    private val player: SimpleExoPlayer
    /**
     * A single playlist that holds every ad source added by loadAd, so one ExoPlayer instance
     * plays the whole break window by window.
     */
    private val mediaSource = ConcatenatingMediaSource()

    /**
     * Shared by all three media source factories in buildMediaSource and reports transfers to the
     * player's bandwidth meter.
     */
    private val dataSourceFactory: DefaultDataSourceFactory

    // ExoPlayer Event Listener
    private val mediaSourceEvents = MediaSourceReactiveEvents()
    /**
     * Turns ExoPlayer listener calls into the observables subscribed in init; it receives nothing
     * until prepare() registers it.
     */
    private val eventListener = ReactiveEventListener()

    /**
     * Collects every subscription from init so dispose() can end them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Ads are stored under Ad.id, while every lookup in this class uses the media URL taken from
     * the window tag or from AdMediaInfo.
     */
    private val ads = mutableMapOf<String, Ad>()

    // explicit stateful field for the player.
    // to enable one-time preparation functionality
    private var needMediaSourcePreparation = true

    /**
     * Advertised to IMA as is; the actual source type is later chosen from the URI in
     * buildMediaSource, not from these MIME strings.
     */
    @VisibleForTesting
    private val supportedMimeTypes = listOf(
            "application/x-mpegURL",
            "application/dash+xml",
            "video/mp4",
            "video/mpeg",
            "video/webm",
            "video/3gpp",
            "video/avc",
            "video/hevc"
    )

    /**
     * The bandwidth meter is built once and shared, so measurements from ad downloads feed the
     * adaptive track selection used by the player.
     */
    init {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        // The meter is passed as the transfer listener, so every load through this factory updates
        // its bandwidth estimate.
        dataSourceFactory = DefaultDataSourceFactory(context, Rocket.getDefaultUserAgent(), bandwidthMeter as TransferListener)

        player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setTrackSelector(DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()))
                .setLoadControl(DefaultLoadControl())
                .setBandwidthMeter(bandwidthMeter)
                .build()

        // The player starts paused, and loading an ad only buffers it; playback begins when IMA
        // calls playAd.
        player.setPlayWhenReady(false)
        // With this off, player calls from a non-main thread are not rejected with an exception.
        player.setThrowsWhenUsingWrongThread(false)

        // Every stream is observed on the main thread, so Ad state changes and callbacks run
        // there, and each error handler only logs.
        compositeDisposable.addAll(
                mediaSourceEvents.events
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { mediaSourceEvent ->
                                    when (mediaSourceEvent) {
                                        is MediaSourceEvents.OnLoad -> {
                                            // The window index from the event selects the Ad; a
                                            // window with no matching Ad is ignored.
                                            getAdAtWindow(mediaSourceEvent.windowIndex)?.applyAction(LOAD)
                                        }

                                        is MediaSourceEvents.OnLoaded -> {
                                            handleOnLoadedEvent(mediaSourceEvent)
                                        }
                                    }
                                },
                                { Groot.error(TAG, "Media Source Event stream error", it) }),

                eventListener.positionDiscontinuityObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Reason 0 is logged as a period transition. The ad in window
                                    // player.previousWindowIndex is ended and playback is paused, so the next ad
                                    // waits for playAd instead of running on.
                                    if (it == 0) {
                                        Groot.debug(TAG, "PERIOD TRANSITION")
                                        // The previous window is used because the current window
                                        // already points at the next ad after the transition.
                                        getAdAtWindow(player.previousWindowIndex)?.applyAction(END)
                                        pause()
                                    }
                                },
                                { Groot.error(TAG, "Player Position Discontinuity stream error", it) }
                        ),

                /**
                 * Update the Ad State Based on the Player State
                 */
                eventListener.playerStateChangedObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // The pair is destructured into the play-when-ready flag and
                                    // the ExoPlayer playback state.
                                    val (playWhenReady, playbackState) = it
                                    val ad = getAdAtCurrentWindow()
                                    when (playbackState) {
                                        Player.STATE_READY -> {
                                            handlePlayerReadyChange(ad, playWhenReady)
                                        }
                                        // Other states, such as idle, leave the Ad unchanged.
                                        Player.STATE_BUFFERING -> {
                                            ad?.applyAction(BUFFER)
                                        }
                                        Player.STATE_ENDED -> {
                                            ad?.applyAction(END)
                                            // Resetting the flag makes the next addDataSource set
                                            // the playlist on the player and prepare it again,
                                            // since an ended player does not resume loading by
                                            // itself.
                                            needMediaSourcePreparation = true
                                        }
                                    }
                                },
                                { Groot.error(TAG, "Player State stream error", it) }
                        ),

                eventListener.playerErrorObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    Groot.error(TAG, it)
                                    // The error is applied to whichever ad is current, not to the
                                    // window that failed to load.
                                    getAdAtCurrentWindow()?.applyAction(ON_ERROR)
                                        },
                                { Groot.error(TAG, "Player Error stream error", it) }
                        ),

                /**
                 * Update the Ad Progress Based on a Position Update every 200ms
                 */
                Flowable.interval(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter({ it != C.TIME_UNSET })
                        .map({ calculateAdProgress() })
                        .distinctUntilChanged()
                        .subscribe(
                                { progress ->
                                    currentProgress = progress
                                    // Progress is cached even when no Ad matches, but callbacks
                                    // hear it only while the ad is in one of the three active
                                    // states.
                                    getAdAtCurrentWindow()?.let { ad ->
                                        if (ad.state == RESUMED || ad.state == PLAYING || ad.state == BUFFERING) {
                                            Groot.debug(TAG, "AD PROGRESS UPDATE - $progress")
                                            callbacks.forEach {
                                                it.onAdProgress(ad.adMediaInfo, progress)
                                            }
                                        }
                                    }
                                },
                                { Groot.error(TAG, "Position Update Events stream error", it) })
        )

    }

    /**
     * Called from prepare(); until then no media source, player or volume events reach this class.
     */
    private fun setupListeners() {
        mediaSource.addEventListener(handler, mediaSourceEvents)
        player.addListener(eventListener)
        player.addAudioListener(volumeChangedListener)
    }

    /**
     * Mirrors setupListeners and runs inside dispose() before the player is released.
     */
    private fun removeListeners() {
        mediaSource.removeEventListener(mediaSourceEvents)
        player.removeListener(eventListener)
        player.removeAudioListener(volumeChangedListener)
    }

    /**
     * The URL is also set as the tag, which lets getAdAtWindow and getAdAtCurrentWindow map a
     * window back to its Ad.
     */
    private fun createMediaSourceFromUri(url: String) =
        createMediaSource(
            MediaItem.Builder()
            .setUri(url)
            .setTag(url)
            .build())

    /**
     * Only runs for STATE_READY; for example, a ready player with playWhenReady true sends PLAY,
     * and a ready player after pause() sends PAUSE.
     */
    private fun handlePlayerReadyChange(ad: Ad?, playWhenReady: Boolean) {
            if (playWhenReady) {
                ad?.applyAction(PLAY)
            } else {
                ad?.applyAction(PAUSE)
            }
        }

    /**
     * Any exception, such as the unsupported-type error from buildMediaSource, is logged and
     * turned into ON_ERROR for the Ad stored under that URL, so loadAd does not throw.
     */
    private fun addDataSource(url: String) {
        try {
                mediaSource.addMediaSource(
                    createMediaSourceFromUri(url)
                )

                // Only the first ad, or the first after playback ended, needs setMediaSource and
                // prepare; later ads are appended to the playlist the player already holds.
                if (needMediaSourcePreparation) {
                    player.setMediaSource(mediaSource)
                    player.prepare()
                    needMediaSourcePreparation = false
                }

        } catch (e: Exception) {
            Groot.error(TAG, e)
            ads[url]?.applyAction(ON_ERROR)
        }
    }

    /**
     * A missing media item or a tag that is not a String looks up a null key and yields null.
     */
    private fun getAdAtCurrentWindow(): Ad? {
        try {
            return ads[player.currentMediaItem?.playbackProperties?.tag as? String]
        } catch (e: Exception) {
            Groot.error(TAG, "could not get ad at the current window", e)
        }

        return null
    }

    /**
     * Any exception thrown while reading the window for this index, such as one caused by an index
     * outside the timeline, is logged and yields null rather than reaching the stream handlers.
     */
    private fun getAdAtWindow(windowIndex: Int): Ad? {
        try {
            player.currentTimeline.getWindow(windowIndex, Timeline.Window()).let {
                return ads[it.mediaItem.playbackProperties?.tag as? String]
            }
        } catch (e: Exception) {
            Groot.error(TAG, "could not get ad at window: $windowIndex", e)
        }

        return null
    }

    /**
     * Tells IMA the ad's media has loaded, once per OnLoaded event for a window that maps to an
     * Ad.
     */
    private fun handleOnLoadedEvent(onLoadedEvent: MediaSourceEvents.OnLoaded) {
        getAdAtWindow(onLoadedEvent.windowIndex)
                ?.let {
                    Groot.debug(TAG, "LOAD COMPLETE ${it.adMediaInfo.url?.takeLast(50)}")

                    callbacks.forEach { callback ->
                        callback.onLoaded(it.adMediaInfo)
                    }
                }
    }

    /**
     * A negative position or unset duration reports VIDEO_TIME_NOT_READY. With player.currentPosition at 3000
     * and duration 15000, IMA gets VideoProgressUpdate(3000, 15000).
     */
    private fun calculateAdProgress(): VideoProgressUpdate =
            if (player.currentPosition < 0 || player.getDuration() == C.TIME_UNSET) {
                VIDEO_TIME_NOT_READY
            } else {
                VideoProgressUpdate(player.currentPosition, player.getDuration())
            }

    /**
     * Clearing the subscriptions first stops stream callbacks from touching the player while it is
     * being released.
     */
    override fun dispose() {
        compositeDisposable.clear()
        handler.removeCallbacksAndMessages(null)
        removeListeners()
        player.release()
    }

    //region | ======== IMA VideoAdPlayer methods ======== |

    override fun loadAd(adMediaInfo: AdMediaInfo?, adPodInfo: AdPodInfo?) {
        Groot.debug(TAG, "IMA VideoAdPlayer - loadAd ${adMediaInfo?.url?.takeLast(50)}")
        // If either argument is null, no Ad is stored and nothing is queued.
        if (adMediaInfo == null || adPodInfo == null) return;
        // The Ad is stored before its source is added so that addDataSource's error path and later
        // load events can find it.
        val ad = Ad(adMediaInfo, adDataSource(adMediaInfo, this))
        ads[ad.id] = ad
        addDataSource(adMediaInfo.url)
    }

    /**
     * The adMediaInfo argument is only logged; playback resumes on whatever window the player is
     * at.
     */
    override fun playAd(adMediaInfo: AdMediaInfo?) {
        Groot.debug(TAG, "IMA VideoAdPlayer - playAd ${adMediaInfo?.url?.takeLast(50)}")
        // A null holder, either never set or already collected, leaves the player with no video
        // surface.
        player.setVideoSurfaceHolder(holder?.get())
        play()
    }

    override fun stopAd(adMediaInfo: AdMediaInfo?) {
        // A null argument returns before the try block, so pause() is not called in that case.
        if (adMediaInfo == null) return
        try {
            adMediaInfo.let {
                Groot.debug(TAG, "IMA VideoAdPlayer - stopAd ${it.url?.takeLast(50)}")
                // This lookup uses the URL as the key, matching how windows are tagged.
                ads[it.url]?.also { ad ->
                    ad.applyAction(STOP)
                    // If the stopped ad is active
                    // remove that element from the media source
                    if (ad == getAdAtCurrentWindow()) {
                        // Only the window at player.currentWindowIndex or the one just before it is removed. A
                        // stopped ad elsewhere keeps its window.
                        mediaSource.removeMediaSource(player.currentWindowIndex)
                    } else if (ad == getAdAtWindow(player.currentWindowIndex - 1)) {
                        // Removing a window shifts every later window index down by one.
                        mediaSource.removeMediaSource(player.currentWindowIndex - 1)
                    }
                }
            }
        } catch(e: Exception) {
            Groot.error(TAG, "Error on IMA VideoAdPlayer - stopAd()")
        } finally {
            /**
             * Pause the player after stopping an ad.
             * It is safe to call this even though it may have already been paused.
             */
            pause()
        }
    }

    /**
     * You may not allow your users to change volume.
     * Instead, they could mute and unmute the video ads.
     * The SDK calls these methods to maintain a consistent player state.
     */
    override fun getVolume(): Int = (player.volume * 100).roundToInt()

    /**
     * Returns the value cached by the 200 ms poll, so IMA gets the last known progress without the
     * player being read on its thread.
     */
    override fun getAdProgress(): VideoProgressUpdate = currentProgress

    /**
     * These three types match the branches that buildMediaSource accepts.
     */
    override fun getSupportedTypes(): IntArray = intArrayOf(C.TYPE_DASH, C.TYPE_HLS, C.TYPE_OTHER)

    /**
     * The argument is ignored apart from logging; the whole player pauses.
     */
    override fun pauseAd(adMediaInfo: AdMediaInfo?) {
        Groot.debug(TAG, "IMA VideoAdPlayer - pauseAd ${adMediaInfo?.url?.takeLast(50)}")
        pause()
    }

    /**
     * HLS, DASH and common progressive video mime types
     */
    override fun getSupportedMimeTypes(): List<String> = supportedMimeTypes

    /**
     * Attaches the media source, player and volume listeners.
     */
    override fun prepare() = setupListeners()

    /**
     * Add receivers allowing the user of this instance callbacks
     */
    override fun addCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback?) {
        // A null callback is ignored, and duplicates are kept.
        videoAdPlayerCallback?.let { callbacks.add(it) }
    }

    /**
     * Clean up any resources
     */
    override fun release() = dispose()

    override fun play() {
        player.setPlayWhenReady(true)
    }

    override fun pause() {
        player.setPlayWhenReady(false)
    }

    /**
     * Remove a registered receiver
     */
    override fun removeCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback?) {
        // MutableList.remove drops only the first matching entry, so a callback added twice must
        // be removed twice.
        callbacks.remove(videoAdPlayerCallback)
    }

    /**
     * Keep a weak reference to the display, if there is one; playAd renders to it
     */
    override fun setDisplay(surfaceHolder: SurfaceHolder?) {
        // A null holder clears the reference, so the next playAd sets no surface.
        holder = surfaceHolder?.let { SurfaceHolder ->
            WeakReference<SurfaceHolder>(SurfaceHolder)
        }
    }

    /**
     * Clears the stored reference and detaches the surface the player is currently rendering to.
     */
    override fun releaseDisplay() {
        holder?.clear()
        player.setVideoSurfaceHolder(null)
    }

    /**
     * ExoPlayer takes a 0 to 1 gain, while getVolume reports a percentage, so 0.333 set here reads
     * back as 33.
     */
    override fun setVolume(newVolume: Float) {
        player.setVolume(newVolume)
    }

    //endregion |

    //region | ======== MediaSourceFactory Methods ======== |

    override fun setDrmSessionManager(drmSessionManager: DrmSessionManager?): MediaSourceFactory = this

    /**
     * These DRM and error-policy setters ignore their arguments and return this, so such settings
     * never reach the sources built below.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider?): MediaSourceFactory = this

    override fun setDrmHttpDataSourceFactory(drmHttpDataSourceFactory: HttpDataSource.Factory?): MediaSourceFactory = this

    override fun setDrmUserAgent(userAgent: String?): MediaSourceFactory = this

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy?): MediaSourceFactory = this

    /**
     * Both checks throw IllegalStateException for an item without a playback URI, which
     * addDataSource catches.
     */
    private fun buildMediaSource(mediaItem: MediaItem): MediaSource {
        val localConfiguration = mediaItem.playbackProperties
        checkNotNull(localConfiguration) { "Missing media URI for media " + mediaItem.mediaId }
        val uri = localConfiguration.uri
        checkNotNull(uri) { "Missing media URI for media " + mediaItem.mediaId }
        // The type comes from the URI, so a URL ending in .m3u8 becomes HLS, one ending in .mpd
        // becomes DASH, and a plain .mp4 falls under TYPE_OTHER and is played progressively.
        val type: Int = Util.inferContentType(uri)
        val rawMediaSource: BaseMediaSource
        rawMediaSource = when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory).createMediaSource(mediaItem)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            // Any other inferred type, such as SmoothStreaming, reaches the else branch and
            // throws.
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
        return rawMediaSource
    }

    override fun createMediaSource(mediaItem: MediaItem): MediaSource =
            buildMediaSource(mediaItem)

    /**
     * Uses the interface's default implementation for the deprecated Uri overload.
     */
    @Suppress("DEPRECATION")
    override fun createMediaSource(uri: Uri): MediaSource =
            super<MediaSourceFactory>.createMediaSource(uri)

    /**
     * Stream keys are handled by the interface's default implementation.
     */
    @Suppress("DEPRECATION")
    override fun setStreamKeys(streamKeys: MutableList<StreamKey>?): MediaSourceFactory =
            super<MediaSourceFactory>.setStreamKeys(streamKeys)

    //endregion |

    companion object {
        // Log tag used by every Groot call in this class.
        private const val TAG = "ImaAdBreakPlayer"
    }
}
