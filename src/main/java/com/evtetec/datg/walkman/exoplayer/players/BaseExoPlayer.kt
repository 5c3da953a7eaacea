/*
 * Wraps a SimpleExoPlayer behind the Walkman interface and turns ExoPlayer callbacks into RxJava
 * subjects that callers observe for readiness, playback status, stalls, errors, seeks, track
 * lists, bitrate, video size and ID3-derived metadata. The expected call order is createDataSource
 * or setDataSource, which builds a progressive media source, then prepare. prepare attaches player
 * listeners, wires the subscriptions once, prepares the source and resolves after the first READY
 * state with default audio and text tracks chosen. start attaches the stored surface on its first
 * call and releases the delayed metadata stream, and release tears everything down. Audio and text
 * tracks are cached as pairs of renderer/group/track indexes and display models, rebuilt on every
 * tracks-changed event; once built, the text list holds the Off entry at index 0.
 */
package com.evtetec.datg.walkman.exoplayer.players

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.View
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.datg.walkman.exoplayer.ReactiveAdaptiveMediaSourceEventListener
import com.evtetec.datg.walkman.exoplayer.ReactiveEventListener
import com.evtetec.datg.walkman.exoplayer.ReactiveVideoListener
import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.Id3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.OverrideId3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.model.Track
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.BufferedInfo
import com.evtetec.datg.walkman.model.CaptionStyle
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.OffTextTrack
import com.evtetec.datg.walkman.model.PlaybackStatus
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.evtetec.datg.walkman.model.StallingEvent
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.datg.walkman.util.BitrateUnit
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The player, track selector and bandwidth meter are created at construction, so an instance
 * drives a single SimpleExoPlayer for its whole life.
 */
open class BaseExoPlayer(context: Context, id3FrameSource: Id3FrameSource, id3FrameSourceFactory: Id3FrameSourceFactory = OverrideId3FrameSourceFactory(id3FrameSource)) : Walkman {
    /**
     * This is a var so subclasses can swap it. After swapping, setUpId3FrameSourceDisposables must
     * run again so the forwarded info, PRIV-frame and metadata streams follow the new source.
     */
    protected var id3FrameSource: Id3FrameSource
    protected val id3FrameSourceFactory: Id3FrameSourceFactory
    /**
     * These are held apart from compositeSubscription because setUpId3FrameSourceDisposables
     * disposes and replaces each of them on its own.
     */
    private var infoDisposable: Disposable? = null
    private var privFrameInfoDisposable: Disposable? = null
    private var metadataDisposable: Disposable? = null
    /**
     * Holds the connection of the replay(1) stage. Disposing it stops the upstream metadata
     * subscription itself, not only one subscriber.
     */
    private var metadataConnectionDisposable: Disposable? = null
    protected val context: Context
    private var dataSource: String? = null
    protected var dataSourceInfo: DataSourceInfo? = null
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Becomes true on the first start(). Until then, setDisplay only stores the holder and does
     * not hand it to the player.
     */
    private var isStarted: Boolean = false
    private var isLooping: Boolean = false
    private var subtitleView: SubtitleView? = null
    /**
     * In ms: player position plus window start, captured at the first READY and again when prepare
     * resolves. For example, position 5000 in a window starting at 1000 gives 6000.
     */
    private var initialPlayHeadAbsoluteOffset: Long = 0L
    /**
     * Read by textOutputListener on every cue update, so turning captions off blanks the view even
     * if a text renderer still delivers cues.
     */
    private var captionsEnabled: Boolean = false
    private var captionStyle: CaptionStyle? = null

    /**
     * PublishSubjects reach only current subscribers. prepareSubject and errorSubject also feed
     * the race in prepareMediaSource.
     */
    private val prepareSubject: PublishSubject<Walkman> = PublishSubject.create()
    private val bufferingSubject: PublishSubject<Int> = PublishSubject.create()
    private val errorSubject = PublishSubject.create<WalkmanException>()
    private val seekSubject = PublishSubject.create<Walkman>()
    /**
     * A BehaviorSubject, so a late subscriber gets the latest status at once.
     */
    private val playbackStatusSubject = BehaviorSubject.create<PlaybackStatus>()

    /**
     * share() keeps one upstream subscription however many callers subscribe.
     */
    private val bufferingObservable: Observable<Int> = bufferingSubject.hide().share()
    private val errorObservable = errorSubject.hide().share()
    private val seekObservable = seekSubject.hide().share()

    private val textTrackSubject = PublishSubject.create<Int>()
    private val audioTrackSubject = PublishSubject.create<Int>()
    /**
     * The tracks-changed handler emits an index on every change; distinctUntilChanged drops
     * repeats of the same index.
     */
    private val textTrackChangedObservable = textTrackSubject.hide().distinctUntilChanged().share()
    private val audioTrackChangedObservable = audioTrackSubject.hide().distinctUntilChanged().share()

    private val availableTextTrackSubject = PublishSubject.create<List<TextTrack>>()
    private val availableAudioTrackSubject = PublishSubject.create<List<AudioTrack>>()
    private val availableTextTrackObservable = availableTextTrackSubject.hide().distinctUntilChanged().share()
    private val availableAudioTrackObservable = availableAudioTrackSubject.hide().distinctUntilChanged().share()

    /**
     * A BehaviorSubject, so a late subscriber gets the last known width/height pair.
     */
    private val videoSizeSubject = BehaviorSubject.create<Pair<Int, Int>>()
    private val completionSubject = PublishSubject.create<Walkman>()
    private val stallingSubject = PublishSubject.create<StallingEvent>()
    /**
     * Emits on every start(). The metadata pipeline waits on it through delaySubscription.
     */
    private val playerStartedSubject = PublishSubject.create<Unit>()
    private val bitrateInBpsSubject = PublishSubject.create<Long>()

    private val videoSizeObservable = videoSizeSubject.hide()
    private val completionObservable = completionSubject.hide().share()
    private val stallingObservable = stallingSubject.hide().share()
    /**
     * The bitrate estimate is pushed on each downstream format change; unchanged values are
     * dropped here.
     */
    private val bitrateInBpsObservable = bitrateInBpsSubject.hide().distinctUntilChanged().share()

    private val playbackStatusObservable = playbackStatusSubject.hide()

    /**
     * Filled by forwardToSubject from id3FrameSource streams in setUpId3FrameSourceDisposables.
     */
    private val metadataConnectibleSubject = PublishSubject.create<Metadata>()
    private val infoSubject = PublishSubject.create<Pair<String, String>>()
    private val privFrameInfoSubject = PublishSubject.create<PrivFrameInfo>()

    private val metadataConnectible: Observable<Metadata> = metadataConnectibleSubject.hide().share()
    private var infoObservable: Observable<Pair<String, String>> = infoSubject.hide().share()
    private var privFrameInfoObservable: Observable<PrivFrameInfo> = privFrameInfoSubject.hide().share()

    /**
     * Decodes the payload of EventMessage entries in metadataOutputListener.
     */
    private val id3Decoder = com.google.android.exoplayer2.metadata.id3.Id3Decoder()
    /**
     * getSingletonInstance returns a process-wide meter, so bitrate estimates are shared with
     * other players built the same way.
     */
    private val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
    private val videoTrackSelectionFactory = com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory()
    /**
     * Overrides are set on it by createParameters, prepareDefaultTextTrack and disableTextTracks;
     * each setParameters call builds on the current parameters.
     */
    private val trackSelector: DefaultTrackSelector =
        DefaultTrackSelector(context, videoTrackSelectionFactory)

    // 1: idle
    private var currentPlaybackState: Int = 1
    /**
     * Bound to the main looper. setDataSource uses it to deliver media source events.
     */
    protected val handler: Handler = Handler(context.mainLooper)
    protected val dataSourceFactory = DefaultDataSourceFactory(
        context,
        Rocket.getDefaultUserAgent(),
        bandwidthMeter
    )

    /**
     * Reused by getCurrentWindowStartTime, which overwrites it on each call.
     */
    private val timelineWindow: Timeline.Window = Timeline.Window()

    protected var player: SimpleExoPlayer
    protected lateinit var mediaSource: MediaSource

    /**
     * Registered by setupPlayerListeners and removed by cleanUpListeners. The same instances must
     * be used for both steps.
     */
    private var videoListener = ReactiveVideoListener()
    private var eventListener = ReactiveEventListener()
    /**
     * Set when media source preparation succeeds. getDuration returns 0 before that.
     */
    private var playerDuration: Int = 0
    /**
     * Position in ms written by translateCurrentPlayerPosition from the 100 ms poll.
     */
    protected var currentPlayerPosition: Long = 0
    /**
     * Mirror of the player flag, updated by start/pause and again from every state-changed event.
     */
    private var playWhenReady: Boolean = false
    /**
     * Set when the player enters buffering, so the next READY emits StallingEvent.ENDED.
     */
    private var buffering: Boolean = false
    /**
     * Receives ExoPlayer metadata on the player thread and hands every ID3 frame to
     * id3FrameSource.handle in entry order.
     */
    private val metadataOutputListener = { metadata: com.google.android.exoplayer2.metadata.Metadata ->
        (0 until metadata.length())
            .mapNotNull {
                // For an EventMessage, the payload is ID3-decoded and only its first frame is
                // kept; an empty or null decode is dropped by mapNotNull. Other entries pass
                // through unchanged, and filterIsInstance then drops anything that is not an
                // Id3Frame.
                when (val entry = metadata[it]) {
                    is EventMessage -> id3Decoder.decode(entry.messageData, entry.messageData.size)?.takeIf { decoded -> decoded.length() > 0 }?.get(0)
                    else -> entry
                }
            }
            .filterIsInstance<Id3Frame>()
            .forEach {
                id3FrameSource.handle(it)
            }
    }

    /**
     * When captions are disabled or cues is null, an empty list is passed so the view clears. The
     * trailing Unit gives the lambda the return type TextOutput expects.
     */
    private val textOutputListener = { cues: List<Cue>? ->
        subtitleView?.onCues((if (captionsEnabled && cues != null) cues else emptyList()).toMutableList())
        Unit
    }

    /**
     * Adapters that bind the lambdas to ExoPlayer interfaces. The same objects are passed to both
     * add and remove.
     */
    private val metadataOutput = MetadataOutput { metadataOutputListener(it) }
    private val textOutput = TextOutput { textOutputListener(it) }

    /**
     * Attached to each media source in setDataSource. Its load-completed and downstream-format
     * events drive the buffering and bitrate streams.
     */
    protected val adaptiveMediaSourceEventListener = ReactiveAdaptiveMediaSourceEventListener()
    /**
     * disposeSubscriptions clears it rather than disposing it, so a later prepare can add to it
     * again.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Rebuilt when prepare resolves and on each tracks-changed event. The public getters and
     * position lookups index into these lists.
     */
    private var textTracks = listOf<Pair<Track, TextTrack>>()
    private var audioTracks = listOf<Pair<Track, AudioTrack>>()
    private var preferredTextLanguage: String? = null
    private var preferredTextMimeType: String? = null
    private var preferredAudioLanguage: String? = null
    internal var skipFirstMetadata = false

    /**
     * Combined with playWhenReady in updateSurfaceScreenOn.
     */
    private var keepScreenOn = true

    /**
     * These make setupPlayerListeners and prepareSubscriptions run only once across repeated
     * prepare calls. Cleanup resets them so the next prepare wires everything again.
     */
    private var listenersAreSet: AtomicBoolean = AtomicBoolean(false)
    private var subscriptionsArePrepared: AtomicBoolean = AtomicBoolean(false)

    init {
        this.context = context
        this.id3FrameSource = id3FrameSource
        this.id3FrameSourceFactory =  id3FrameSourceFactory
        setUpId3FrameSourceDisposables()
        // The player runs on the main looper, which is also where runOnUi and the subscription
        // observers deliver work.
        player = SimpleExoPlayer.Builder(context, com.google.android.exoplayer2.DefaultRenderersFactory(context))
            .setLooper(Looper.getMainLooper())
            .setBandwidthMeter(bandwidthMeter)
            .setTrackSelector(trackSelector)
            .build()
        // Calls from other threads are not rejected by the player.
        player.setThrowsWhenUsingWrongThread(false)
    }

    /**
     * Builds a progressive source with the default extractors. mediaSource is lateinit, so prepare
     * before any data source is set fails with UninitializedPropertyAccessException.
     */
    override fun setDataSource(dataSource: String, headers: Map<Any, Any>?) {
        this.dataSource = dataSource
        val extractorsFactory = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory()
        mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .setExtractorsFactory(extractorsFactory)
            .createMediaSource(Uri.parse(dataSource))
        // Load and format events arrive on the main-looper handler and feed
        // adaptiveMediaSourceEventListener.
        mediaSource.addEventListener(handler, adaptiveMediaSourceEventListener)
    }

    /**
     * Stores only the string. It does not build a media source.
     */
    protected fun setDataSource(dataSource: String?) {
        this.dataSource = dataSource
    }

    /**
     * Re-enables the renderer, undoing disableTextTracks, and forces one track in it. Without
     * mapped track info, the override is keyed on an empty group array.
     */
    private fun createParameters(track: Track): DefaultTrackSelector.Parameters {
      return  trackSelector.buildUponParameters()
            .setRendererDisabled(track.groupsIndex, false)
            .setSelectionOverride(track.groupsIndex, trackSelector.currentMappedTrackInfo?.getTrackGroups(track.groupsIndex) ?: TrackGroupArray.EMPTY,
                    DefaultTrackSelector.SelectionOverride(track.groupIndex, track.trackIndex)
            ).build()
    }

    /**
     * The cached ms value is converted with truncation. For example, 1999 ms read in SECONDS gives
     * 1.
     */
    override fun getCurrentPosition(timeUnit: TimeUnit): Int {
        return timeUnit.convert(currentPlayerPosition, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * 0 while the player has no video format, for example before preparation or for audio-only
     * media.
     */
    override fun getVideoHeight(): Int {
        return player.videoFormat?.height ?: 0
    }

    override fun getVideoWidth(): Int {
        return player.videoFormat?.width ?: 0
    }

    override fun isLooping(): Boolean {
        return isLooping
    }

    /**
     * Also true while buffering, as long as playback is requested.
     */
    override fun isPlaying(): Boolean {
        // 3: ready, 2: buffering
        return playWhenReady && (currentPlaybackState == 3 || currentPlaybackState == 2)
    }

    override fun pause() {
        player.setPlayWhenReady(false)
        playWhenReady = false
    }

    /**
     * The surface is attached only on the first start, so a holder given earlier to setDisplay
     * takes effect here.
     */
    override fun start() {
        player.setPlayWhenReady(true)
        playWhenReady = true
        if (!isStarted) {
            isStarted = true
            player.setVideoSurfaceHolder(surfaceHolder)
        }
        // Emitted on every call; the metadata delaySubscription reacts to the first one.
        playerStartedSubject.onNext(Unit)
    }

    /**
     * Without a start position this passes offTrackPosition (0), which makes prepareMediaSource
     * reset to the default position instead of seeking.
     */
    override fun prepare(preferredAudioLanguage: String?, preferredTextLanguage: String?,
                         preferredTextMimeType: String?): Single<Walkman> {
        return prepare(offTrackPosition, preferredAudioLanguage, preferredTextLanguage, preferredTextMimeType)
    }

    /**
     * Stores the preferences that selectTextTrack and the default selection use. It then attaches
     * listeners, wires the subscriptions, and waits for preparation.
     */
    override fun prepare(startPosition: Int, preferredAudioLanguage: String?, preferredTextLanguage: String?,
                         preferredTextMimeType: String? ): Single<Walkman> {
        this.preferredTextLanguage = preferredTextLanguage
        this.preferredTextMimeType = preferredTextMimeType
        this.preferredAudioLanguage = preferredAudioLanguage

        // Runs on subscription. Listener registration may be posted to the main thread if this is
        // called elsewhere.
        return Completable.fromAction { ->
                setupPlayerListeners()
                prepareSubscriptions()
            }
            .andThen(prepareMediaSource(startPosition))
            .doOnError { _ ->
                cleanUpListeners()
                disposeSubscriptions()
            }
            .map { _ ->
                selectDefaultAudioTrack(preferredAudioLanguage)
                prepareDefaultTextTrack(preferredTextLanguage, preferredTextMimeType)
                val playHeadRelativePosition = player.currentPosition
                val playHeadWindowStartPosition = getCurrentWindowStartTime(player)
                // Recomputed after selections; the first-READY handler set it once already.
                setInitialPlayHeadAbsoluteOffset(playHeadRelativePosition + playHeadWindowStartPosition)
                // Built here so getAudioTracks and getTextTracks return data as soon as the Single
                // succeeds.
                audioTracks = prepareAudioTracks()
                textTracks = prepareTextTracks()
                this
            }
    }

    protected fun getInitialPlayHeadAbsoluteOffset(): Long {
        return initialPlayHeadAbsoluteOffset
    }

    protected fun setInitialPlayHeadAbsoluteOffset(initialPlayHeadAbsoluteOffset: Long) {
        this.initialPlayHeadAbsoluteOffset = initialPlayHeadAbsoluteOffset
    }

    /**
     * Returns 0 for an empty timeline. Otherwise it returns the start time of the current window,
     * reading into the shared timelineWindow.
     */
    protected fun getCurrentWindowStartTime(exoPlayer: SimpleExoPlayer): Long {
        val timeline = exoPlayer.currentTimeline
        if (timeline.isEmpty) {
            return 0
        } else {
            return timeline.getWindow(exoPlayer.currentWindowIndex, timelineWindow).windowStartTimeMs
        }
    }

    /**
     * Races preparation against the first error. The preparation branch sets the source, calls
     * prepare, and waits for prepareSubject, which emits on the first READY. The error branch
     * rethrows the cause of the first WalkmanException. A failure may be retried once through
     * shouldRetryMediaSourcePreparation, and success records the player duration on the main
     * thread.
     */
    private fun prepareMediaSource(startPosition: Int): Single<Any> {
        return Single.ambArray(Single.fromCallable { ->
            if (startPosition != offTrackPosition) {
                player.seekTo(startPosition.toLong())
            }
            player.setMediaSource(mediaSource, startPosition == offTrackPosition)
            player.prepare()
        }.flatMap {
            // Preparation completes only when the first-READY subscription in prepareSubscriptions
            // fires.
            prepareSubject.firstOrError()
        }, errorSubject.doOnNext { throw it.cause ?: it }.singleOrError())
                .hide()
                .retry { retryCount, throwable ->
                    shouldRetryMediaSourcePreparation(retryCount, throwable)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { _ ->
                    playerDuration = player.duration.toInt()
                }

    }

    /**
     * Retries only an ExoPlaybackException caused by an HttpDataSourceException, only while
     * retryCount is at most 1, and only when the failing URI equals the external subtitle path.
     * Everything else fails the Single.
     */
    private fun shouldRetryMediaSourcePreparation(retryCount: Int, throwable: Throwable) =
        if (throwable is ExoPlaybackException && retryCount <= MAX_MEDIA_SOURCE_PREPARATION_RETRIES && throwable.cause is HttpDataSource.HttpDataSourceException) {
            val remoteSubtitleDataSpecUri = (throwable.cause as? HttpDataSource.HttpDataSourceException)?.dataSpec?.uri?.toString()
            val currentDataSourceInfo = dataSourceInfo
            val externalSubtitle = currentDataSourceInfo?.externalSubtitle
            // The URI is compared as a string with externalSubtitle.path.
            val hasExternalSubtitle = externalSubtitle != null && remoteSubtitleDataSpecUri == externalSubtitle.path

            if (hasExternalSubtitle && currentDataSourceInfo != null) {
                // Rebuilds mediaSource without the subtitle. The retry resubscribes, so
                // setMediaSource receives the new source.
                createDataSource(currentDataSourceInfo.copy(externalSubtitle = null))
                true
            } else {
                false
            }
        } else {
            false
        }

    /**
     * Bps is returned as is. Other units are converted and filtered again, since different bps
     * values can convert to the same figure.
     */
    override fun streamQualityObservable(bitrateUnit: BitrateUnit): Observable<Long> {
        return when (bitrateUnit) {
            BitrateUnit.Bps -> bitrateInBpsObservable
            else -> bitrateInBpsObservable.map({ bitrate -> BitrateUnit.Bps.convert(bitrate, bitrateUnit) }).distinctUntilChanged()

        }
    }

    /**
     * Reconnects the info, PRIV-frame and metadata streams of the current id3FrameSource into this
     * player's subjects, disposing any earlier connections first. It is safe to call again after
     * the source changes.
     */
    protected fun setUpId3FrameSourceDisposables() {
        infoDisposable?.dispose()
        infoDisposable = forwardToSubject(id3FrameSource.infoObservable.hide().subscribeOn(Schedulers.io()), infoSubject)

        privFrameInfoDisposable?.dispose()
        privFrameInfoDisposable = forwardToSubject(id3FrameSource.privFrameInfoObservable.hide().subscribeOn(Schedulers.io()), privFrameInfoSubject)

        metadataDisposable?.dispose()
        metadataConnectionDisposable?.dispose()
        // replay(1) is connected at once, so the newest metadata is cached before any subscriber.
        // The second replay and delaySubscription(playerStartedSubject) hold delivery until the
        // first start(), which then receives that cached item. The whole chain is subscribed on
        // the io scheduler.
        metadataDisposable = forwardToSubject(id3FrameSource.metadataObservable
            .hide()
            .replay(1)
            .apply { metadataConnectionDisposable = connect() }
            .replay({ it }, 1)
            .delaySubscription(playerStartedSubject)
            .share()
            .subscribeOn(Schedulers.io()), metadataConnectibleSubject)
    }

    /**
     * A hook for subclasses. The base version seeks by msec and does not use withListener.
     */
    protected open fun handleSeekTo(msec: Int, withListener: Boolean) {
        player.seekTo(msec.toLong())
    }

    /**
     * seekSubject emits right after the seek call, not when the seek has finished processing.
     */
    override fun seekTo(msec: Int, withListener: Boolean) {
        runOnUi { ->
            handleSeekTo(msec, withListener)
            seekSubject.onNext(this)
        }
    }

    /**
     * Resolves after the next seek-processed event; first(Unit) supplies Unit if that stream
     * completes empty.
     */
    override fun seekToSingle(msec: Int): Single<Walkman> {
        return Single.fromCallable { seekTo(msec) }
                .flatMap { eventListener.seekProcessedObservable().first(Unit) }
                .map { this }
    }

    /**
     * Kbps from the shared bandwidth meter, or -1 when the estimate equals 1000000.
     */
    override fun getStreamQuality(): Int  =
        bandwidthMeter.bitrateEstimate.takeIf { it != 1000000L }?.let { bps ->
            (BitrateUnit.Bps.convert(bps, BitrateUnit.Kbps)).toInt()
        } ?: -1


    /**
     * Only logs the request. Bitrate stays under adaptive track selection.
     */
    override fun setStreamQuality(bitrate: Int) {
        Groot.info("setStreamQuality $bitrate")
    }

    /**
     * The repeat mode changes only when the flag flips. For example, setLooping(true) called twice
     * sets repeat mode once.
     */
    override fun setLooping(looping: Boolean) {
        // 2: repeat all, 0: repeat off
        if (looping) {
            if (!isLooping) {
                player.setRepeatMode(2)
            }
        } else {
            if (isLooping) {
                player.setRepeatMode(0)
            }
        }
        isLooping = looping
    }

    /**
     * Returns only the display models; Track indexes stay internal.
     */
    override fun getAudioTracks(): List<AudioTrack> {
        return audioTracks.map { pair -> pair.second }
    }

    override fun getTextTracks(): List<TextTrack> {
        return textTracks.map { pair -> pair.second }
    }

    /**
     * Matches the selected audio format by label and MIME type against the cached list. It takes
     * the last match, and returns -1 when nothing matches or nothing is selected.
     */
    override fun getCurrentAudioTrackPosition(): Int {
        val currentTrack = getCurrentTrackByRenderType(1)
        var position = -1
        if (currentTrack != null) {
            position = audioTracks.indexOfLast {
                currentTrack.selectedFormat.label == it.second.name &&
                    it.second.mimeType == currentTrack.selectedFormat.sampleMimeType
            }
        }
        return position
    }

    /**
     * Returns 0, the Off entry, when no text selection exists. It returns -1 when a selection
     * exists but no cached entry has its label and MIME type.
     */
    override fun getCurrentTextTrackPosition(): Int {
        val currentTrack = getCurrentTrackByRenderType(3)
        if (currentTrack != null) {
            return textTracks.indexOfLast {
                currentTrack.selectedFormat.label == it.second.name &&
                        it.second.mimeType == currentTrack.selectedFormat.sampleMimeType
            }
        }
        return 0
    }

    /**
     * Reads buffered position, total buffered duration and percentage straight from the player.
     */
    override fun getBufferedInfo() = BufferedInfo(player.bufferedPosition,
        player.totalBufferedDuration,
        player.bufferedPercentage

    )



    /**
     * Takes effect on the current holder at once and again on every state change.
     */
    override fun setScreenOnWhilePlaying(screenOn: Boolean) {
        keepScreenOn = screenOn
        updateSurfaceScreenOn()
    }
    override fun reset() {

    }

    /**
     * Stores the holder for later. It is applied to the player immediately only after start has
     * run.
     */
    override fun setDisplay(surfaceHolder: SurfaceHolder?) {
        this.surfaceHolder = surfaceHolder
        if (isStarted) {
            player.setVideoSurfaceHolder(surfaceHolder)
        }
        updateSurfaceScreenOn()
    }

    override fun setVideoScalingMode(mode: Int) {
        player.setVideoScalingMode(mode)
    }

    /**
     * ExoPlayer has one volume, so the two channels are averaged. For example, 1.0 and 0.0 give
     * 0.5.
     */
    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        player.setVolume((leftVolume + rightVolume) / 2)
    }

    /**
     * Subscriptions go first so no handler reacts to events produced while listeners and the
     * player shut down.
     */
    override fun release() {
        disposeSubscriptions()
        cleanUpListeners()
        player.release()
        surfaceHolder = null
    }

    override fun stop() {
        player.stop()
    }

    /**
     * Disabling detaches the surface but keeps the stored holder, so enabling reattaches the same
     * one.
     */
    override fun toggleDisplayUsage(enabled: Boolean) {
        if (!enabled) {
            player.clearVideoSurfaceHolder(surfaceHolder)
            player.setVideoSurfaceHolder(null)
        } else player.setVideoSurfaceHolder(surfaceHolder)
    }

    /**
     * These accessors return the shared streams built at construction, so every caller sees the
     * same subjects.
     */
    override fun infoObservable(): Observable<Pair<String, String>> {
        return infoObservable
    }

    override fun privFrameInfoObservable(): Observable<PrivFrameInfo> {
        return privFrameInfoObservable
    }

    /**
     * Metadata reaches subscribers only after the first start().
     */
    override fun metadataObservable(): Observable<Metadata> = metadataConnectible

    override fun playbackStatusObservable(): Observable<PlaybackStatus> {
        return playbackStatusObservable
    }

    override fun bufferingUpdateObservable(): Observable<Int> {
        return bufferingObservable
    }

    override fun errorObservable(): Observable<WalkmanException> {
        return errorObservable
    }

    override fun seekObservable(): Observable<Walkman> = seekObservable

    override fun textTrackChangedObservable(): Observable<Int> = textTrackChangedObservable
    override fun audioTrackChangedObservable(): Observable<Int> = audioTrackChangedObservable
    /**
     * Requests the track, waits for the next tracks-changed event, and then reports the resulting
     * cached position. If no tracks-changed event follows, it does not resolve.
     */
    override fun selectTextTrackSingle(position: Int): Single<Int> {
        return Single.fromCallable { -> selectTextTrack(position) }
                .flatMap { _ -> eventListener.tracksChangedObservable().firstOrError() }
                .map { _ -> getCurrentTextTrackPosition() }
    }

    /**
     * Same pattern as the text variant, reporting the audio position. That position is -1 when no
     * cached entry matches.
     */
    override fun selectAudioTrackSingle(position: Int): Single<Int> {
        return Single.fromCallable { -> selectAudioTrack(position) }
                .flatMap { _ -> eventListener.tracksChangedObservable().firstOrError() }
                .map { _ -> getCurrentAudioTrackPosition() }
    }

    /**
     * An unknown index does nothing. The Off entry disables the text renderers. Any other entry
     * records its language and MIME type as preferences, and its override is applied only if it is
     * not already the current track.
     */
    override fun selectTextTrack(position: Int) {
        textTracks.getOrNull(position)?.also { pair ->
            val item = pair.second
            if (item is OffTextTrack) {
                disableTextTracks()
            } else {
                preferredTextLanguage = item.language
                preferredTextMimeType = item.mimeType
                if (getCurrentTextTrackPosition() != position) {
                    trackSelector.setParameters(createParameters(pair.first))
                }
            }
        }
    }

    /**
     * An unknown index does nothing. Otherwise an override is applied without first checking the
     * current track.
     */
    override fun selectAudioTrack(position: Int) {
        audioTracks.getOrNull(position)?.let { pair ->
            pair.first?.let {
                trackSelector.setParameters(createParameters(it))
            }
        }
    }

    override fun availableAudioTracksChangedObservable(): Observable<List<AudioTrack>> = availableAudioTrackObservable
    override fun availableTextTracksChangedObservable(): Observable<List<TextTrack>> = availableTextTrackObservable

    /**
     * Sets only a preferred language on the selector; null leaves the parameters untouched.
     */
    private fun selectDefaultAudioTrack(preferredAudioLanguage: String?) {
        preferredAudioLanguage?.let { language -> trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredAudioLanguage(language).build()) }
    }

    /**
     * Returns the language of the first renderer of type 1 whose selection is an ExoTrackSelection
     * with a non-null language, or null if there is none.
     */
    private fun getDefaultAudioLanguage(): String? {
        val trackSelections = player.currentTrackSelections

        return (0 until trackSelections.length)
            .filter { 1 == player.getRendererType(it) && null != (trackSelections.get(it) as? ExoTrackSelection)?.selectedFormat?.language }
            .firstOrNull()
            ?.let {
                (trackSelections.get(it) as? ExoTrackSelection)?.selectedFormat?.language
            }
    }

    /**
     * Scores each text track that the renderer handles and overrides the highest scorer. The score
     * is 1, or 2 when isForced; plus 2 when isDefault; plus 4 for a matching MIME type; plus 8 for
     * a matching language, with the language falling back to the current audio language.
     */
    private fun prepareDefaultTextTrack(preferredTextLanguage: String?, preferredTextMimeType: String?) {
        var selectedTrack: Track? = null
        var score = 0
        for ((track, format) in iterateTracks()) {
            val isDefault = format?.selectionFlags?.and(1) != 0
            val isForced = format?.selectionFlags?.and(4) != 0
            val trackPreferTextLanguage = format?.language == (preferredTextLanguage ?: getDefaultAudioLanguage())
            val trackPreferredTextMimeType = format?.sampleMimeType == preferredTextMimeType

            // 3: text renderer, 4: format handled by the renderer
            if (3 == player.getRendererType(track.groupsIndex)
                && trackSelector.currentMappedTrackInfo?.getTrackSupport(
                    track.groupsIndex,
                    track.groupIndex,
                    track.trackIndex) == 4) {
                // For example, a track with isDefault and a matching language, but neither
                // isForced nor a MIME match, scores 1 + 2 + 8 = 11.
                var textScore = if (isForced) 2 else 1
                if (isDefault) {
                    textScore += 2
                }
                if (trackPreferredTextMimeType) {
                    textScore += 4
                }
                if (trackPreferTextLanguage) {
                    textScore += 8
                }

                // Strictly greater, so on a tie the earlier track in iteration order wins.
                if (textScore > score) {
                    selectedTrack = track
                    score = textScore
                }
            }
        }

        // With no supported text track, nothing is overridden.
        selectedTrack?.let { item ->
          trackSelector.setParameters(trackSelector.buildUponParameters()
              .setSelectionOverride(item.groupsIndex,
                  trackSelector.currentMappedTrackInfo?.getTrackGroups(item.groupsIndex) ?: TrackGroupArray.EMPTY,
                  DefaultTrackSelector.SelectionOverride(item.groupIndex, item.trackIndex)
              ).build())
        }

        // Runs after the override, so an Off preference ends with the text renderers disabled.
        if (preferredTextLanguage == OffTextTrack.language) {
            disableTextTracks()
        }
    }

    /**
     * Keeps tracks whose renderer has the given type and whose support level is 4.
     */
    private fun filterTracks(renderType: Int): List<Pair<Track, Format?>> {
        return iterateTracks()
            .filter {
                (renderType == player.getRendererType(it.first.groupsIndex)
                        && 4 == trackSelector.currentMappedTrackInfo?.getTrackSupport(
                    it.first.groupsIndex,
                    it.first.groupIndex,
                    it.first.trackIndex))
            }
    }

    /**
     * Flattens renderer, group and track into one list, each Track copied with its group and track
     * index. For example, renderer 2 with one group of three formats yields three entries with
     * groupIndex 0 and trackIndex 0 to 2. Without mapped info, the list is empty.
     */
    private fun iterateTracks(): List<Pair<Track, Format?>> {
        return (0 until (trackSelector.currentMappedTrackInfo?.rendererCount ?: 0))
            .map {
                Pair(Track(it), trackSelector.currentMappedTrackInfo?.getTrackGroups(it))
            }
            .map {
                (track, trackGroupArray) ->
                (0 until (trackGroupArray?.length ?: 0))
                    .map {
                        Pair(track.copy(groupIndex = it), trackGroupArray?.get(it))
                    }
            }
            .flatMap { it.asIterable() }
            .map {
                (track, group) ->
                (0 until (group?.length ?: 0))
                    .map {
                        Pair(track.copy(trackIndex = it), group?.getFormat(it))
                    }
            }
            .flatMap { it.asIterable() }
    }

    /**
     * Renderer type 1 feeds the audio list, and each format is logged before it is wrapped.
     */
    private fun prepareAudioTracks(): List<Pair<Track, AudioTrack>> {
        return filterTracks(1)
                .map { (track, format) ->
                    // capture available audio format information into groot for debugging
                    Groot.debug("Supported Audio Track", format.toString())
                    Pair(track, AudioTrack(format?.label, format?.language, format?.sampleMimeType)) }
    }

    /**
     * Renderer type 3 feeds the text list. Subclass filtering happens before the Off entry is
     * inserted, so that entry can never be filtered out.
     */
    private fun prepareTextTracks(): List<Pair<Track, TextTrack>> {
        val textTrackList = filterTracks(3)
                .map { (track, format) ->
                    Pair(track, TextTrack(format?.label, format?.language, format?.sampleMimeType))
                }

        return filterTextTracks(textTrackList)
                .toMutableList().apply {
                    // The Off entry uses a default Track(), and selectTextTrack never applies an
                    // override for it.
                    add( 0, Pair(Track(), OffTextTrack))
                }
    }

    internal open fun filterTextTracks(tracks: List<Pair<Track, TextTrack>>): List<Pair<Track, TextTrack>> {
        return tracks
    }

    /**
     * Wires every player and source event into the subjects once until disposeSubscriptions resets
     * the flag. Error callbacks are empty lambdas, so a failing stream stops quietly.
     */
    private fun prepareSubscriptions() {
        if (!subscriptionsArePrepared.getAndSet(true)) {
            // Rebuilds the ID3 connections that an earlier disposeSubscriptions tore down.
            if (metadataDisposable?.isDisposed == true) setUpId3FrameSourceDisposables()

            compositeSubscription.add(videoListener.videoSizeChangedObservable()
                    .subscribe({
                            videoSizeSubject.onNext(it)
                        }, {})
            )

            compositeSubscription.add(eventListener.playerErrorObservable()
                    .subscribe({
                            emitError(translateError(it))
                        }, {})
            )

            // On each tracks change the cached lists are rebuilt and published, and the current
            // positions are emitted.
            compositeSubscription.add(eventListener.tracksChangedObservable()
                    .subscribe({
                        textTracks = prepareTextTracks()
                        audioTracks = prepareAudioTracks()
                        availableTextTrackSubject.onNext(getTextTracks())
                        availableAudioTrackSubject.onNext(getAudioTracks())

                        val currentTextPosition = getCurrentTextTrackPosition()
                        val currentAudioPosition = getCurrentAudioTrackPosition()

                        // Skips -1, which means the selection matched no cached entry.
                        if (currentTextPosition in 0..(textTracks.size - 1)) {
                            textTrackSubject.onNext(currentTextPosition)
                        }

                        if (currentAudioPosition in 0..(audioTracks.size - 1)) {
                            audioTrackSubject.onNext(currentAudioPosition)
                        }
                    }, {})
            )

            // Only the first READY: it records the offset, starts position polling, completes
            // preparation and reports READY.
            compositeSubscription.add(eventListener.playerStateChangedObservable()
                    .filter { it.second == 3 }
                    .take(1L)
                    .subscribe({
                        setInitialPlayHeadAbsoluteOffset(player.currentPosition + getCurrentWindowStartTime(player))
                        setUpPositionUpdate()
                        prepareSubject.onNext(this)
                        playbackStatusSubject.onNext(PlaybackStatus.READY)
                    }, {}))

            // Maps every state change onto status, stall and completion events, refreshing
            // playWhenReady first.
            compositeSubscription.add(eventListener.playerStateChangedObservable()
                    .subscribe({
                        val playbackState = it.second
                        playWhenReady = it.first

                        // 1: idle, 2: buffering, 3: ready, 4: ended
                        when (playbackState) {
                            1 -> playbackStatusSubject.onNext(PlaybackStatus.UNKNOWN)
                            2 -> {
                                buffering = true
                                // A stall is reported only when playback was requested; buffering
                                // while paused only sets the flag.
                                if (playWhenReady) {
                                    stallingSubject.onNext(StallingEvent.STARTED)
                                    playbackStatusSubject.onNext(PlaybackStatus.BUFFERING)
                                }
                            }
                            3 -> {
                                // ENDED follows any earlier buffering state, whether or not
                                // STARTED was emitted.
                                if (buffering) {
                                    stallingSubject.onNext(StallingEvent.ENDED)
                                }

                                if (playWhenReady) {
                                    playbackStatusSubject.onNext(PlaybackStatus.PLAYING)
                                } else {
                                    playbackStatusSubject.onNext(PlaybackStatus.PAUSED)
                                }
                                buffering = false
                            }
                            4 -> {
                                // Compared with the previous state, so completion fires once per
                                // entry into state 4.
                                if (currentPlaybackState != 4) {
                                    completionSubject.onNext(this)
                                }
                            }
                            else -> {
                            }
                        }
                        // Runs after playWhenReady is refreshed, so the screen stays on only while
                        // playback is requested.
                        updateSurfaceScreenOn()
                        // Stored last, so the state 4 check above sees the previous state.
                        currentPlaybackState = playbackState
                    }, {}))

            // Only reason value 1 is reported as SEEKING.
            compositeSubscription.add(eventListener.positionDiscontinuityObservable()
                .filter { it == 1 }
                .subscribe({
                    playbackStatusSubject.onNext(PlaybackStatus.SEEKING)
                }, {}))

            // Reports the player's buffered percentage after each completed load.
            compositeSubscription.add(adaptiveMediaSourceEventListener.loadCompletedObservable()
                    .subscribe({
                        bufferingSubject.onNext(player.bufferedPercentage)
                    }, {}))

            // Clears subtitle cues for each metadata item that distinctUntilChanged with
            // CaptionClearingAssetIdMapper lets through.
            compositeSubscription.add(metadataObservable()
                .distinctUntilChanged(CaptionClearingAssetIdMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subtitleView?.setCues(emptyList())
                }, {}))

            // Publishes the meter estimate on each downstream format change, skipping the value
            // 1000000.
            compositeSubscription.add(adaptiveMediaSourceEventListener.downstreamFormatChangedObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val currentBitrateInBps = bandwidthMeter.bitrateEstimate.takeIf { it != 1000000L }

                        currentBitrateInBps?.let { bitrate ->
                            bitrateInBpsSubject.onNext(bitrate)
                        }
                    }, {}))
        }
    }

    /**
     * Called once per subscription cycle, from the first READY. The interval lives in
     * compositeSubscription, so disposeSubscriptions stops it.
     */
    private fun setUpPositionUpdate() {
        // Samples player.currentPosition every 100 ms into currentPlayerPosition through an overridable hook.
        // getCurrentPosition reads this cached value, so it can trail the player by up to 100 ms.
        compositeSubscription.add(Observable.interval(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { player.currentPosition }
            .distinctUntilChanged()
            .subscribe { translateCurrentPlayerPosition(it) })
    }

    /**
     * Removes the listeners synchronously, unlike setup, which may be posted, and resets the flag
     * so the next prepare adds them again.
     */
    private fun cleanUpListeners() {
        if (listenersAreSet.get()) {
            player.removeVideoListener(videoListener)
            player.removeListener(eventListener)
            player.removeMetadataOutput(metadataOutput)
            player.removeTextOutput(textOutput)
            listenersAreSet.set(false)
        }
    }

    private fun setupPlayerListeners() {
        // The flag is set before the posted task runs, so a second call in between does not add
        // the listeners twice.
        if (!listenersAreSet.getAndSet(true)) {
            runOnUi { ->
                player.addVideoListener(videoListener)
                player.addListener(eventListener)
                player.addMetadataOutput(metadataOutput)
                // A NullPointerException here only disables subtitles; the other listeners stay
                // registered.
                try {
                    player.addTextOutput(textOutput)
                } catch (npe: NullPointerException) {
                    Groot.error("ExoPlayer", "Subtitles are unavailable - error: ${ npe.localizedMessage }")
                }
            }
        }
    }

    /**
     * clear() leaves the composite usable. The ID3 disposables are disposed, and
     * prepareSubscriptions rebuilds them through its isDisposed check.
     */
    private fun disposeSubscriptions() {
        compositeSubscription.clear()
        infoDisposable?.dispose()
        privFrameInfoDisposable?.dispose()
        metadataDisposable?.dispose()
        metadataConnectionDisposable?.dispose()
        subscriptionsArePrepared.set(false)
    }

    /**
     * Clears overrides on, and disables, the renderer of every supported text track. A renderer
     * with several tracks is handled once per track.
     */
    private fun disableTextTracks() = filterTracks(3)
        .map { it.first }
        .map {
            trackSelector.setParameters(trackSelector
                .buildUponParameters()
                .clearSelectionOverrides(it.groupsIndex)
                .setRendererDisabled(it.groupsIndex, true)
                .build())
        }

    /**
     * On the main thread it runs at once; from any other thread it is posted and runs later, so
     * callers cannot rely on it having finished.
     */
    private fun runOnUi(function: () -> Unit) = if (Looper.getMainLooper().thread == Thread.currentThread()) function.invoke() else Handler(Looper.getMainLooper()).post(function)

    /**
     * The screen stays on only when both keepScreenOn and playWhenReady are true.
     */
    private fun updateSurfaceScreenOn() {
        surfaceHolder?.setKeepScreenOn(keepScreenOn && playWhenReady)
    }

    /**
     * When several renderers have this type, the last one's selection is used. The result is null
     * if that selection is not a ExoTrackSelection.
     */
    private fun getCurrentTrackByRenderType(type: Int): ExoTrackSelection? {
        val selector = player.currentTrackSelections

        // selector.all is indexed by renderer, so each index is checked with getRendererType.
        return selector.all
            .filterIndexed { index, _ ->
                (player.getRendererType(index) == type)
            }
            .lastOrNull() as? ExoTrackSelection
    }

    /**
     * Also fails a prepareMediaSource race in progress, since that race listens on errorSubject.
     */
    protected fun emitError(walkmanError: WalkmanException) {
        errorSubject.onNext(walkmanError)
        playbackStatusSubject.onNext(PlaybackStatus.FAILED)
    }

    /**
     * Keeps the info for the retry logic, then builds the media source from its asset path.
     */
    override fun createDataSource(dataSourceInfo: DataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo
        setDataSource(dataSourceInfo.assetPath, dataSourceInfo.propertyMap)
    }


    protected fun getDataSource(): String? {
        return dataSource
    }

    protected fun getSkipFirstMetadata(): Boolean {
        return skipFirstMetadata
    }

    protected fun setSkipFirstMetadata(skipFirstMetadata: Boolean) {
        this.skipFirstMetadata = skipFirstMetadata
    }

    protected fun isStarted(): Boolean {
        return isStarted
    }

    protected fun setStarted(started: Boolean) {
        this.isStarted = started
    }

    /**
     * A hook for subclasses that need to adjust the polled position; the base version stores it as
     * is.
     */
    protected open fun translateCurrentPlayerPosition(currentPlayerPosition: Long) {
        this.currentPlayerPosition = currentPlayerPosition
    }

    /**
     * Anything other than a SubtitleView is logged and ignored. A SubtitleView gets the current
     * enabled state reapplied, then the stored style, or the user default style if none is stored.
     */
    override fun setCaptionLayout(captionLayout: View?) {
        if (captionLayout is SubtitleView) {
            this.subtitleView = captionLayout
            setCaptionsEnabled(captionsEnabled)

            captionStyle?.let {
                setCaptionStyle(it)
                return
            }

            subtitleView?.setUserDefaultStyle()
            return
        }
        Groot.error(TAG, "Caption Layout must be a SubtitleView")
    }

    /**
     * Shows the text as a single cue; null leaves the view unchanged.
     */
    override fun setCaptionPreviewText(fontScale: Int, backgroundOpacity: Int, captionText: String?) {
        if (captionText == null) {
            return
        }
        val cue = Cue.Builder().setText(captionText).build()
        subtitleView?.setCues(listOf(cue))
    }

    /**
     * The style is stored so a caption layout set later receives it.
     */
    override fun setCaptionStyle(captionStyle: CaptionStyle) {
        this.captionStyle = captionStyle

        // Maps to the edge-type ints of CaptionStyleCompat; NONE and UNIFORM both map to 0.
        val edgeType = when (captionStyle.edgeType) {
            CaptionStyle.EdgeType.NONE, CaptionStyle.EdgeType.UNIFORM -> 0
            CaptionStyle.EdgeType.DROP_SHADOW -> 2
            CaptionStyle.EdgeType.RAISED -> 3
            CaptionStyle.EdgeType.DEPRESSED -> 4
        }

        // The edge colour always comes from CaptionStyleCompat.DEFAULT.
        val style = com.google.android.exoplayer2.ui.CaptionStyleCompat(captionStyle.textColor, captionStyle.backgroundColor,
            captionStyle.windowColor, com.google.android.exoplayer2.ui.CaptionStyleCompat.DEFAULT.edgeColor, edgeType, captionStyle.typeface)

        subtitleView?.setStyle(style)

        val multiplier = 100f
        // For example, textSize 150 gives 150 / 100 × 0.0533 = 0.07995.
        val baseFontSizeInFraction = 0.0533f

        // a textSize of 100 maps to a fractional text size of 0.0533f
        subtitleView?.setFractionalTextSize(captionStyle.textSize / multiplier * baseFontSizeInFraction)
    }

    /**
     * Enabling selects the first entry that is not Off; disabling selects the Off entry. With no
     * cached tracks yet, only the flag is stored.
     */
    override fun setCaptionsEnabled(enabled: Boolean) {
        val track = textTracks.indexOfFirst { pair ->
            if (enabled) {
                pair.second != OffTextTrack
            } else {
                pair.second == OffTextTrack
            }
        }
        if (track >= 0) {
            selectTextTrack(track)
        }
        captionsEnabled = enabled
    }

    /**
     * True only when some entry other than Off is present.
     */
    override fun hasCaptions(): Boolean {
        val tracks = getTextTracks()
         return tracks.isNotEmpty() && tracks.any { it !is OffTextTrack }
    }

    /**
     * Error and completion are forwarded too, and a terminated PublishSubject delivers nothing
     * more to anyone.
     */
    private fun <T> forwardToSubject(from: Observable<T>, to: PublishSubject<T>): Disposable {
        return from.subscribe({ to.onNext(it) }, { to.onError(it) }, { to.onComplete() })
    }

    override fun videoSizeChangedObservable(): Observable<Pair<Int, Int>> = videoSizeObservable
    override fun completionObservable(): Observable<Walkman> = completionObservable
    override fun stallingObservable(): Observable<StallingEvent> = stallingObservable
    /**
     * Set once when media source preparation succeeds.
     */
    override fun getDuration(): Int = playerDuration

    companion object {
        /**
         * Both the start position meaning "no seek" in prepare and the index of the Off text
         * entry.
         */
        const val offTrackPosition = 0
        /**
         * retryCount starts at 1, so one retry is allowed.
         */
        private const val MAX_MEDIA_SOURCE_PREPARATION_RETRIES = 1
        private const val TAG = "BaseExoPlayer"

        /**
         * ExoPlaybackException is mapped by its type; UnsupportedDrmException and any other
         * exception get fixed DRM or default codes.
         */
        internal fun translateError(ex: Exception): WalkmanException {
            return if (ex is ExoPlaybackException) {
                when (ex.type) {
                    ExoPlaybackException.TYPE_SOURCE ->
                        WalkmanException("Source error", ex, -1004, -1, Component.WALKMAN, Element.PLAYBACK,
                            ErrorCode.IO)
                    ExoPlaybackException.TYPE_RENDERER ->
                        WalkmanException("Renderer error", ex, 1, -1, Component.WALKMAN, Element.PLAYBACK,
                            ErrorCode.RENDERER_ERROR)
                    ExoPlaybackException.TYPE_UNEXPECTED ->
                        WalkmanException("Unexpected error", ex, 1, -1, Component.WALKMAN, Element.PLAYBACK,
                            ErrorCode.DEFAULT)
                    else -> WalkmanException("Media Error Unknown", ex, -1, 1, Component.WALKMAN, Element.PLAYBACK,
                        ErrorCode.DEFAULT)
                }
            } else {
                when (ex) {
                    is UnsupportedDrmException ->
                        WalkmanException("DRM Error", ex, -1, 1, Component.WALKMAN, Element.PLAYBACK,
                            ErrorCode.DRM)
                    else
                        -> WalkmanException("Media Error Unknown", ex, -1, 1, Component.WALKMAN, Element.PLAYBACK,
                        ErrorCode.DEFAULT)
                }
            }
        }
    }
}
