/*
 * Drives one full-screen video player for a TV screen: it fetches a PAL nonce, requests player
 * content, builds a MediaPlayer, then handles start and pause, audio focus, analytics, playlisting
 * and error retry. createMediaPlayer either reuses the current player when the same video id is
 * already loaded, or resets and runs an Rx chain: nonce, then content request, then blocking
 * player creation on the io scheduler, ending on the main thread where the player is stored,
 * controls are built and playback starts or pauses. onPause and onResume share the flags
 * shouldResumeMediaPlayer, wasLiveOnPause and isLoadingContent; a live stream is released on pause
 * and recreated on resume instead of being paused. Every Rx subscription is kept in a field and
 * disposed in cleanPlayerAndDisposables, and walkmanErrorCount bounds automatic recreation after
 * player errors.
 */
package com.evtetec.datg.android.androidtv.pancakeplayer

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.evtetec.datg.android.androidtv.ads.PalSdkManager
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.analytics.heartbeat.extension.cfaHeartbeatToVideo
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.common.extensions.getStation
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.action.ShowVideoAction
import com.evtetec.datg.android.androidtv.content.action.toInitiationType
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository
import com.evtetec.datg.android.androidtv.model.ErrorType
import com.evtetec.datg.android.androidtv.model.PlayerControlsData
import com.evtetec.datg.android.androidtv.model.PlaylistContent
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayerContent
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.util.Util
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.dtci.product.models.videoplayer.PlaybackType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

/**
 * Implements OnAudioFocusChangeListener so that this presenter can be passed to AudioManager as
 * the focus listener; the class is open, and subclasses reach view, actionHandler, mediaPlayer,
 * bingeCount and shouldResumeMediaPlayer through their protected members.
 */
open class PancakePlayerPresenter(
    protected open val view: PancakePlayer.View,
    private val mediaPlayerManager: MediaPlayerManager,
    private val videoPlayerService: VideoPlayer.Service,
    private val buildConfig: AppBuildConfig,
    private val mediaPlayerRepository: MediaPlayerRepository,
    private val continueWatchingRepository: ContinueWatchingRepository,
    protected open val actionHandler: ActionHandler,
    private val nielsenManager: NielsenManager,
    private val analyticsTracker: AnalyticsTracker,
    private val errorHandler: ErrorHandler,
    private val audioManager: AudioManager,
    private val palSdkManager: PalSdkManager
) : PancakePlayer.Presenter, AudioManager.OnAudioFocusChangeListener {

    companion object {

        /**
         * walkmanErrorCount starts at 1 and is compared with <=, so consecutive WalkmanExceptions
         * retry at counts 1, 2 and 3; the next one, at count 4, shows the error state. A
         * successful creation resets the count to 1.
         */
        private const val ATTEMPTS_ERROR = 3
    }

    /**
     * Each subscription is kept so cleanPlayerAndDisposables can cancel it; the ad tracking one is
     * disposed there only when ignoreNielsen is true, and otherwise only when
     * checkAdTrackingEnabledStatus replaces it.
     */
    private var adTrackingEnabledStatusDisposable: Disposable? = null
    private var playerCompletionDisposable: Disposable? = null
    private var playerCreationDisposable: Disposable? = null
    private var mediaPlayerErrorDisposable: Disposable? = null
    private var mediaStartedDisposable: Disposable? = null
    /**
     * Assigned only when a new player is created; retryCreateMediaPlayer and
     * setupPlayerControlsController read it, so they must not run before that first assignment.
     */
    private lateinit var currentShowVideoAction: ShowVideoAction
    /**
     * Keeps the controls controller to one build per player; resetPlayer and onControlsRemoved set
     * it back to true.
     */
    private var shouldCreatePlayerControlsController = true
    private var currentVideoInfo = VideoEventInfo()
    private var currentPlayerControlsData = PlayerControlsData()
    private var currentDisplayControls = true
    private var currentResource: String? = null
    private var currentVideoId: String? = null
    protected var mediaPlayer: MediaPlayer? = null
    /**
     * Taken from player.videoInfo.live on success; resetPlayer sets it to its fromOnPause
     * argument, so after a live pause it stays true while mediaPlayer is null.
     */
    internal var lastPlayedVideoWasLive = false
    /**
     * Passed into each new VideoEventInfo; this class never changes it.
     */
    protected var bingeCount = 1
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Stops repeated focus requests; only abandonAudioFocus clears it.
     */
    private var listeningToAudioFocus: Boolean = false
    private var walkmanErrorCount = 1
    /**
     * True from subscription until success or error; disposal by onPause leaves it true, which
     * makes onResume recreate the player.
     */
    private var isLoadingContent = false
    private var wasLiveOnPause = false

    /**
     * Read when creation succeeds: false means the new player is paused instead of started, for
     * example after pauseMediaPlayer during loading.
     */
    protected var shouldResumeMediaPlayer = true

    /**
     * Runs before any player exists, so the volume or pause step in requestAudioFocus has no
     * player to act on here.
     */
    init {
        requestAudioFocus()
    }

    /**
     * ignoreNielsen = true also cancels the pending opt-out check, which resetPlayer leaves
     * running.
     */
    override fun onDestroy() {
        cleanPlayerAndDisposables(ignoreNielsen = true)
    }

    /**
     * Required for the pre-O requestAudioFocus call that passes this; focus changes are not acted
     * on.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // Not being used
    }

    override fun onControlsRemoved() {
        shouldCreatePlayerControlsController = true
    }

    /**
     * Disposing creation first means a player still being built is released inside the
     * Single.create block instead of being delivered to a paused screen.
     */
    override fun onPause() {
        playerCreationDisposable?.dispose()
        mediaPlayer?.run {
            wasLiveOnPause = lastPlayedVideoWasLive
            // Captured before pause or reset so shouldResumeMediaPlayer records whether content
            // was playing; with no player, both flags keep their previous values.
            val isPlaying = isPlaying()
            if (lastPlayedVideoWasLive) {
                // A live player is fully released; passing true keeps lastPlayedVideoWasLive set
                // for the next onResume.
                resetPlayer(true)
            } else {
                mediaPlayer?.run {
                    if (isPlaying()) {
                        analyticsTracker.trackVideoPause(this, false)
                    }
                }
                pause()
            }
            shouldResumeMediaPlayer = isPlaying
        }
        abandonAudioFocus()
    }

    /**
     * Order matters: an interrupted load is retried first, then a released live stream is
     * recreated, and only otherwise is the existing player restarted.
     */
    override fun onResume() {
        checkAdTrackingEnabledStatus()
        when {
            isLoadingContent -> retryCreateMediaPlayer()
            shouldResumeMediaPlayer -> {
                if (wasLiveOnPause) {
                    retryCreateMediaPlayer()
                } else {
                    if (view.playerControlsController == null) {
                        requestAudioFocus()
                    }
                    mediaPlayer?.run {
                        // Resume analytics are skipped while an ad is playing, but the player is
                        // still started below.
                        if (!isInAd) {
                            val video = currentVideoInfo.videoAnalytics?.heartbeatData?.run {
                                cfaHeartbeatToVideo()
                            }
                            analyticsTracker.trackVideoResume(this, video)
                        }
                    }
                    mediaPlayer?.start()
                }
                // Cleared so that the flag again reflects only the state captured by the next
                // onPause.
                shouldResumeMediaPlayer = false
            }
        }
    }

    protected fun createMediaPlayer(
        action: ShowVideoAction,
        displayControls: Boolean = true,
        isDeeplink: Boolean = false,
        isSilent: Boolean = false,
        createNewPlayer: Boolean = false
    ) {
        // Remembered for retryCreateMediaPlayer; setting shouldResumeMediaPlayer to true lets the
        // new player start unless a pause arrives before creation finishes.
        currentDisplayControls = displayControls
        shouldResumeMediaPlayer = true

        Groot.debug(
            PancakePlayerPresenter::class.java.simpleName,
            "onCreateMediaPlayer  videoId ${action.id}, " +
                "displayControls $currentDisplayControls,current video: ${mediaPlayerRepository.videoId}"
        )

        Groot.debug(
            PancakePlayerPresenter::class.java.simpleName,
            "onCreateMediaPlayer  resource: ${action.resource}"
        )

        // Example: if the action id equals mediaPlayerRepository.videoId and the player is
        // playing, the else branch only re-tracks and re-adds controls; createNewPlayer = true
        // forces a rebuild anyway.
        if (!useCurrentMediaPlayer(action) || createNewPlayer) {
            currentVideoId = action.id
            currentResource = action.resource
            currentShowVideoAction = action

            // Releases the previous player and cancels any earlier creation chain before the new
            // one is stored.
            resetPlayer()

            if (currentDisplayControls) {
                addControlsFragment()
            }

            val videoEventInfo =
                VideoEventInfo(initiationType = action.playbackType.toInitiationType, bingeCount = bingeCount)
            // Replaced before the chain starts so trackError reports the new video even if content
            // loading fails.
            currentVideoInfo = videoEventInfo

            // Holds the nonce for the second flatMap, because the first flatMap forwards only the
            // content.
            var nonce = ""
            playerCreationDisposable =
                palSdkManager.checkNonce(videoEventInfo.isAutoplay)
                    .observeOn(Schedulers.io())
                    .flatMap {
                        nonce = it
                        getVideoPlayerContentSingle(action, it)
                    }
                    .flatMap { content ->
                        currentVideoInfo.videoAnalytics = content.videoAnalytics
                        handleDeeplinkAnalytics(isDeeplink, content, videoEventInfo)
                        // The player is built synchronously on the io thread; if the chain was
                        // disposed meanwhile, the finished player is released on the UI thread
                        // instead of being emitted, and exceptions thrown by blockingGet reach the
                        // error callback.
                        Single.create<Pair<MediaPlayer, VideoPlayerContent>> {
                            val (player, playerContent) = getMediaPlayerSingle(content, nonce).blockingGet()
                            if (it.isDisposed) {
                                Util.runOnUi {
                                    player.release()
                                }
                            } else {
                                it.onSuccess(player to playerContent)
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Runs on the thread that calls subscribe, before work moves to io.
                        isLoadingContent = true
                        if (!isSilent) {
                            showProgressBar(true)
                        }
                    }
                    .doFinally { showProgressBar(false) }
                    .subscribe({ (player, content) ->
                        val playersControlData = content.playersControlData
                        val live = player.videoInfo.live
                        // Storing the id lets useCurrentMediaPlayer recognise this video on the
                        // next request.
                        mediaPlayerRepository.videoId = player.videoInfo.videoId
                        currentPlayerControlsData = playersControlData
                        setUpPlaylisting(player, playersControlData.nextPlaylistContent)
                        // Assigned before setupPlayerControlsController and trackStartOrResume,
                        // since both read mediaPlayer and lastPlayedVideoWasLive.
                        mediaPlayer = player
                        lastPlayedVideoWasLive = live
                        if (view.areControlsEnabled && shouldCreatePlayerControlsController) {
                            setupPlayerControlsController()
                        }
                        // Playback starts only when the view wants content and no pause happened
                        // while loading; otherwise the player is kept paused.
                        if (view.shouldPlayContent && shouldResumeMediaPlayer) {
                            continueWatchingRepository.queueContent(content.tileData, live)
                            requestAudioFocus()
                            player.start()
                        } else {
                            player.pause()
                        }
                        walkmanErrorCount = 1
                        trackStartOrResume()
                        startMediaPlayerErrorObservable(player, live)
                        isLoadingContent = false
                    }, {
                        // Silent loads show no error screen but still log and track the failure.
                        if (!isSilent) {
                            handleVideoPlayerError(it)
                        }
                        trackError(it)
                        isLoadingContent = false
                    })
        } else {
            // Reuse path: counted as a resume, so a live stream is not tracked as a new
            // initiation.
            trackStartOrResume(true)
            if (displayControls) {
                addControlsFragment()
                setupPlayerControlsController()
            }
        }
    }

    override fun hideMainContent() {
        addControlsFragment()
        setupPlayerControlsController()
    }

    /**
     * Clearing shouldResumeMediaPlayer keeps onResume from restarting playback and makes a
     * creation still in flight pause its player.
     */
    override fun pauseMediaPlayer() {
        val currentPlayer = mediaPlayer
        if (currentPlayer?.isPlaying() == true) {
            analyticsTracker.trackVideoPause(currentPlayer, false)
        }
        mediaPlayer?.pause()
        shouldResumeMediaPlayer = false
        view.hideProgressBar()
    }

    /**
     * stop runs before cleanup because it reads mediaPlayer for analytics, which cleanup then sets
     * to null; ignoreNielsen = false leaves the opt-out check running.
     */
    protected fun resetPlayer(fromOnPause: Boolean = false) {
        Groot.debug(PancakePlayerPresenter::class.java.simpleName, "resetPlayer")
        shouldCreatePlayerControlsController = true
        lastPlayedVideoWasLive = fromOnPause
        view.hideProgressBar()
        mediaPlayerRepository.videoId = null
        mediaPlayerRepository.isLoadingContent().onNext(false)
        stop()
        cleanPlayerAndDisposables(ignoreNielsen = false)
        view.resetSurfaceViewVisibility()
    }

    override fun startMediaPlayer() {
        mediaPlayer?.start()
        trackStartOrResume(true)
        shouldResumeMediaPlayer = true
    }

    private fun addControlsFragment() {
        view.replaceContentWithControlsFragment()
    }

    /**
     * On O and above focus is abandoned only if requestAudioFocus has already built a request.
     */
    private fun abandonAudioFocus() {
        listeningToAudioFocus = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocus(this)
        } else {
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        }
    }

    /**
     * The previous check is disposed first, so repeated onResume calls keep just one subscription.
     */
    private fun checkAdTrackingEnabledStatus() {
        adTrackingEnabledStatusDisposable?.dispose()
        adTrackingEnabledStatusDisposable = nielsenManager.checkOptOutStatus()
            .subscribe({ adTrackingEnabled ->
                nielsenManager.changeOptOutStatus(adTrackingEnabled)
            }, { error ->
                Groot.error(
                    PancakePlayerPresenter::class.java.simpleName,
                    "Error getting ad tracking enabled status",
                    error
                )
            })
    }

    /**
     * The player is released before the reference is cleared; the PAL nonce state and the view's
     * controller are reset along with it.
     */
    private fun cleanPlayerAndDisposables(ignoreNielsen: Boolean) {
        mediaPlayer?.release()
        mediaPlayer = null
        palSdkManager.resetPalNonce()
        view.cleanUpController()
        if (ignoreNielsen) {
            adTrackingEnabledStatusDisposable?.dispose()
        }
        playerCompletionDisposable?.dispose()
        playerCreationDisposable?.dispose()
        mediaPlayerErrorDisposable?.dispose()
        mediaStartedDisposable?.dispose()
    }

    /**
     * Offers a retry that rebuilds the player from currentShowVideoAction.
     */
    private fun createGenericError(e: Throwable) {
        errorHandler.showErrorState(
            view,
            e,
            { retryCreateMediaPlayer() },
            ErrorType.GENERIC_VOD_ERROR,
            view::hideProgressBar
        )
    }

    /**
     * Passes no retry action, unlike createGenericError.
     */
    private fun createMetadataNotFoundError(oops: Oops) {
        errorHandler.showErrorState(
            view,
            oops,
            null,
            ErrorType.METADATA_NOT_FOUND,
            view::hideProgressBar
        )
    }

    /**
     * Players whose ads property throws UnsupportedOperationException give null, so the controls
     * are set up without ads.
     */
    private fun getGetAdsOrNull(player: MediaPlayer) =
        try {
            player.ads
        } catch (e: UnsupportedOperationException) {
            null
        }

    /**
     * Called on the io thread inside Single.create; the content is paired with the player so the
     * subscriber receives both.
     */
    private fun getMediaPlayerSingle(
        content: VideoPlayerContent,
        palNonce: String
    ): Single<Pair<MediaPlayer, VideoPlayerContent>> =
        mediaPlayerManager.createPlayer(
            content.mediaPlayerInfo,
            currentVideoInfo,
            view.playerSize,
            view.surfaceHolder,
            view.closedCaptionsContainer,
            view.adContainer,
            palNonce,
            getVideoPlacement(),
        ).map { player -> player to content }

    private fun getVideoPlacement(): String = "fullscreen"

    /**
     * resource wins over id; id alone requests by id; neither gives an error Single.
     * useCurrentMediaPlayer keeps the player in that last case, so it is reached only with
     * createNewPlayer = true.
     */
    private fun getVideoPlayerContentSingle(
        it: ShowVideoAction,
        palNonce: String
    ) =
        if (it.resource == null && it.id != null) {
            videoPlayerService.requestVideoPlayerById(
                videoId = it.id,
                videoPlacement = getVideoPlacement(),
                nonce = palNonce
            )
        } else if (it.resource == null) {
            null
        } else {
            videoPlayerService.requestVideoPlayer(
                resource = it.resource,
                videoPlacement = getVideoPlacement(),
                nonce = palNonce
            )
        } ?: Single.error(Throwable("Error: Cannot request Media. Video Id is null"))

    private fun handleDeeplinkAnalytics(
        isDeeplink: Boolean,
        content: VideoPlayerContent,
        videoEventInfo: VideoEventInfo
    ) {
        // Runs on the io thread inside the chain, once content is known, because the live or VOD
        // choice depends on its playbackType.
        if (isDeeplink) {
            if (content.mediaPlayerInfo.playbackType == PlaybackType.LIVE) {
                analyticsTracker.trackLiveDeeplink()
            } else {
                analyticsTracker.trackVodDeeplink(videoEventInfo)
            }
        }
    }

    /**
     * Priority: Oops with NOT_FOUND, then a CompositeException holding a PlayerCreationException
     * (the first one), both shown as metadata not found; every other error is generic.
     */
    private fun handleVideoPlayerError(error: Throwable) {
        if (error is Oops) {
            val oops = error as Oops
            if (oops.errorCode == ErrorCode.NOT_FOUND) {
                createMetadataNotFoundError(oops)
                return
            }
        }

        if (error is CompositeException) {
            val creationError =
                error.exceptions
                    .filterIsInstance(PlayerCreationException::class.java)
                    .firstOrNull()

            if (creationError != null) {
                createMetadataNotFoundError(creationError)
            } else {
                createGenericError(error)
            }
        } else {
            createGenericError(error)
        }
    }

    /**
     * Example: WalkmanExceptions at counts 1, 2 and 3 rebuild the player with createNewPlayer =
     * true; any other throwable, or the error at count 4, shows the error state, resets the player
     * and is tracked.
     */
    private fun onMediaPlayerError(throwable: Throwable, isLive: Boolean) {
        val errorType = if (isLive) ErrorType.GENERIC_LIVE_ERROR else ErrorType.GENERIC_VOD_ERROR
        if (walkmanErrorCount <= ATTEMPTS_ERROR && throwable is WalkmanException) {
            walkmanErrorCount += 1
            retryCreateMediaPlayer(true)
        } else {
            walkmanErrorCount = 1
            errorHandler.showErrorState(
                view,
                throwable,
                { retryCreateMediaPlayer() },
                errorType,
                view::hideProgressBar
            )
            // Passing isLive keeps lastPlayedVideoWasLive set after a live failure.
            resetPlayer(isLive)
            trackError(throwable)
        }
    }

    /**
     * Returns early while focus is held; on O and above the built request is stored so
     * abandonAudioFocus can release that same request.
     */
    private fun requestAudioFocus() {
        if (listeningToAudioFocus) {
            return
        }
        val requestAudioFocusResult: Int
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestAudioFocusResult =
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        } else {
            val audioFocusRequestBuilder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            val audioAttrsBuilder = AudioAttributes.Builder()
            audioAttrsBuilder.setUsage(AudioAttributes.USAGE_MEDIA)
            audioAttrsBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
            audioFocusRequestBuilder.setAudioAttributes(audioAttrsBuilder.build())
            audioFocusRequest = audioFocusRequestBuilder.build()
            requestAudioFocusResult = audioManager.requestAudioFocus(audioFocusRequest!!)
        }
        // Granted focus restores full volume; refusal pauses any current player.
        if (requestAudioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            listeningToAudioFocus = true
            mediaPlayer?.setVolume(1.0f, 1.0f)
        } else {
            mediaPlayer?.pause()
        }
    }

    /**
     * Retries are never deeplinks and never silent, so their errors are always shown.
     */
    protected fun retryCreateMediaPlayer(createNewPlayer: Boolean = false) {
        createMediaPlayer(currentShowVideoAction, currentDisplayControls, false, false, createNewPlayer)
    }

    /**
     * Any previous completion subscription is disposed; a new one is made only when the next
     * playlist item has a resource, and on completion that resource is posted as a PLAYLIST
     * ShowVideoAction.
     */
    private fun setUpPlaylisting(player: MediaPlayer, content: PlaylistContent?) {
        playerCompletionDisposable?.dispose()
        content?.action?.resource?.let { resource ->
            playerCompletionDisposable =
                player.completionObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        actionHandler.post(
                            ShowVideoAction(
                                resource = resource,
                                playbackType = com.evtetec.datg.android.androidtv.content.action.PlaybackType.PLAYLIST
                            )
                        )
                    }, {
                        Groot.error(PancakePlayerPresenter::class.java.simpleName, "Error on player completion", it)
                    })
        }
    }

    /**
     * Does nothing without a player or once the controller is built, so the repeated calls from
     * hideMainContent and the reuse path build it only once.
     */
    private fun setupPlayerControlsController() {
        Groot.debug(
            PancakePlayerPresenter::class.java.simpleName,
            "setupPlayerControlsController should create $shouldCreatePlayerControlsController"
        )
        mediaPlayer?.run {
            if (shouldCreatePlayerControlsController) {
                val playerAds = getGetAdsOrNull(this)
                view.setupPlayerControlsController(
                    videoPlayer = this,
                    videoInfo = currentVideoInfo,
                    buildConfig = buildConfig,
                    playerControlsData = currentPlayerControlsData,
                    ads = playerAds,
                    playbackType = currentShowVideoAction.playbackType
                )
                shouldCreatePlayerControlsController = false
            }
        }
    }

    /**
     * Mirrors the spinner state to the repository's loading subject for other observers.
     */
    private fun showProgressBar(show: Boolean) {
        if (show) {
            view.showProgressBar()
            mediaPlayerRepository.isLoadingContent().onNext(true)
        } else {
            view.hideProgressBar()
            mediaPlayerRepository.isLoadingContent().onNext(false)
        }
    }

    /**
     * distinctUntilChanged drops an error equal to the one just before it; terminal errors go to
     * the same handler as emitted ones.
     */
    private fun startMediaPlayerErrorObservable(player: MediaPlayer, isLive: Boolean) {
        mediaPlayerErrorDisposable =
            player.errorObservable()
                .distinctUntilChanged()
                .subscribe({ onMediaPlayerError(it, isLive) }, { onMediaPlayerError(it, isLive) })
    }

    /**
     * Cancels any pending creation and reports the current video as finished before stopping it.
     */
    private fun stop() {
        playerCreationDisposable?.dispose()
        mediaPlayer?.run {
            analyticsTracker.trackVideoPause(this, videoFinished = true)
            if (isPlaying()) {
                stop()
            }
        } ?: return
    }

    private fun trackError(error: Throwable) {
        Groot.error(PancakePlayerPresenter::class.java.simpleName, "Product Error creating Player", error)
        analyticsTracker.trackVideoError(error, message = "Product Error creating Player", videoEventInfo = currentVideoInfo)
    }

    /**
     * A live start waits for mediaStartedSingle to supply feed analytics; a live resume tracks
     * nothing; VOD tracks an initiate even when isResume is true; without heartbeat data nothing
     * is tracked.
     */
    private fun trackStartOrResume(isResume: Boolean = false) {
        val video = currentVideoInfo.videoAnalytics?.heartbeatData?.run {
            cfaHeartbeatToVideo()
        }
        if (lastPlayedVideoWasLive && !isResume) {
            mediaStartedDisposable =
                mediaPlayer?.mediaStartedSingle()?.subscribe { media ->
                    video?.id?.let { id ->
                        analyticsTracker.trackLiveVideoInitiate(
                            id,
                            currentVideoInfo,
                            currentVideoInfo.videoAnalytics?.heartbeatData?.run {
                                getStation()
                            },
                            media.analyticsData?.feedTypeLocale,
                            media.analyticsData?.feedTypeTimeDelay
                        )
                    }
                }
        } else if (video != null && !lastPlayedVideoWasLive) {
            analyticsTracker.trackVodInitiate(video)
        }
    }

    /**
     * Example: after a live pause the player is null, so isPlaying() != true gives ignoreLive =
     * true and the same id still builds a new player.
     */
    private fun useCurrentMediaPlayer(action: ShowVideoAction): Boolean {
        val ignoreLive = (lastPlayedVideoWasLive && mediaPlayer?.isPlaying() != true)
        val isSameVideoById =
            !ignoreLive && action.id != null && action.id == mediaPlayerRepository.videoId
        // Without an id or a resource there is nothing new to load, so the current player is kept
        return isSameVideoById || (action.id == null && action.resource == null)
    }
}
