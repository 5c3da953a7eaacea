/*
 * Runs an auto-playing live mini player for one bound EPG row. bind stores the row, fills the
 * view, and, when the row has an autoplay resource, watches row selection to start or stop
 * playback. setupMiniPlayer chains a PAL nonce check, a video player request and player creation
 * on an IO thread. It then starts the player on the main thread, requests audio focus and watches
 * player errors. resetPlayer is the shared teardown used by stop, clicks, errors, interaction
 * timeouts and destroy, and bind must run first because setup returns early without a view.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.epg

import android.media.AudioManager

import com.evtetec.datg.android.androidtv.ads.PalSdkManager
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.InitiationType
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.analytics.heartbeat.extension.cfaHeartbeatToVideo
import com.evtetec.datg.android.androidtv.common.extensions.getStation
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.action.ContentAction
import com.evtetec.datg.android.androidtv.content.action.InteractionTimeoutAction
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.content.action.ShowVideoAction
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository
import com.evtetec.datg.android.androidtv.model.AnalyticsData
import com.evtetec.datg.android.androidtv.model.ErrorType
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer
import com.evtetec.datg.android.androidtv.util.AccessibilityUtil
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.walkman.WalkmanException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Also registers itself as the AudioManager focus listener, so each focus change re-applies the
 * player volume.
 */
class LiveEpgPresenter @Inject constructor(
        private val mediaPlayerManager: MediaPlayerManager,
        private val videoPlayerService: VideoPlayer.Service,
        private val schedulesService: SchedulesService,
        private val actionHandler: ActionHandler,
        private val analyticsTracker: AnalyticsTracker,
        private val errorHandler: ErrorHandler,
        private val viewRowHandler: ViewRowHandler,
        private val continueWatchingRepository: ContinueWatchingRepository,
        private val palSdkManager: PalSdkManager) :
        LiveEpgContract.Presenter,
        AudioManager.OnAudioFocusChangeListener {

    private var view: LiveEpgContract.View? = null
    /**
     * Kept only when the row's click action is a ShowVideoAction; it is posted again as external
     * playback once the mini player starts.
     */
    private var autoAction: ShowVideoAction? = null
    /**
     * Taken from the row's autoplay resource; startPlayer does nothing while it is null.
     */
    private var autoPlayResource: String? = null
    /**
     * Last resource given to setup, reused by the retry offered in the error state.
     */
    private var currentResource: String? = null
    private var currentLiveEpgContent: LiveEpgRow? = null

    private var audioManager: AudioManager? = null
    /**
     * Null until the first focus callback; passed with the player when the volume is resolved.
     */
    private var currentAudioFocusState: Int? = null
    /**
     * Set once a focus request was made, so it is not repeated and resetPlayer knows to abandon
     * focus.
     */
    private var listeningToAudioFocus: Boolean = false
    private var playerCreationDisposable: Disposable? = null
    private var mediaPlayerErrorDisposable: Disposable? = null
    private var pauseDisposable: Disposable? = null
    private var hidePlayerDisposable: Disposable? = null
    private var disposables: Disposable? = null
    private var selectedRowDisposable: Disposable? = null
    private var onDestroyDisposable: Disposable? = null
    private var mediaPlayer: MediaPlayer? = null
    private var currentVideoInfo: VideoEventInfo = VideoEventInfo(initiationType = InitiationType.GENERAL_CLICK)

    /**
     * Whether playback should resume when the pause stream reports unpaused; set by selection
     * changes and by a successful start.
     */
    private var wasPlaying = false

    private fun handleSelectedIndexChange(SelectedIndexPosition: Int) {
        // -1 means no row content is bound.
        if (viewholderIndex == -1) return
        // A selection at or before this row's position starts playback: with position 3,
        // selections 2 or 3 start and selection 4 stops.
        if (SelectedIndexPosition <= viewholderIndex) {
            wasPlaying = true
            startPlayer()
        } else {
            wasPlaying = false
            stopPlayer()
        }
    }

    private val viewholderIndex: Int
        get() = currentLiveEpgContent?.content?.position ?: -1

    private fun queueContinueWatchingThumbnail(mainImage: Pair<String?, String?>?) {
        // Only the first element of the image pair is queued; the second is ignored.
        continueWatchingRepository.queueThumbnail(mainImage?.first, true)
    }

    private fun resolveMediaPlayerVolume() {
        // Called both on focus changes and right after a player starts, so a focus state received
        // earlier also applies to a new player.
        AccessibilityUtil.onAudioFocusChange(currentAudioFocusState, mediaPlayer)
    }

    override fun setUpAudioManager(audioManager: AudioManager) {
        this.audioManager = audioManager
    }

    override fun setUpPauseDisposable(observable: Observable<Boolean>?) {
        // A null observable leaves no subscription.
        pauseDisposable = observable?.subscribe(
                { isPaused ->
                    if (wasPlaying && !isPaused) {
                        startPlayer()
                    } else if(isPaused) {
                        stopPlayer()
                    }
                },
                { error ->
                    Groot.error(LiveEpgPresenter::class.java.simpleName, "Error listening to pauseObservable", error)
                })
    }

    override fun getLiveEpgRow() = currentLiveEpgContent

    override fun onClick(contentAction: ContentAction, analytics: List<AnalyticsData>?) {
        val classSimpleName = LiveEpgPresenter::class.java.simpleName
        Groot.debug(classSimpleName, "Handle $contentAction")
        // The action is posted before the reset, and any clicked ShowVideoAction releases the mini
        // player.
        actionHandler.post(contentAction)

        if (contentAction is ShowVideoAction) {
            resetPlayer()
        }

        // Only entries of type CLICK are sent to the tracker.
        analytics?.let { list ->
            analyticsTracker.track(list.filter { it.type == AnalyticsData.Type.CLICK })
        }
    }

    private fun trackLiveInitiated() {
        // Tracks nothing unless the heartbeat data converts to a video that has an id;
        // videoAnalytics is filled in during setup.
        currentVideoInfo.videoAnalytics?.heartbeatData?.cfaHeartbeatToVideo()?.let { video ->
            video.id?.let { videoId ->
                val station = currentVideoInfo.videoAnalytics?.heartbeatData?.getStation()
                analyticsTracker.trackLiveVideoInitiate(videoId, currentVideoInfo, station)
            }
        }
    }

    override fun bind(liveView: LiveEpgContract.View, item: LiveEpgRow) {
        currentLiveEpgContent = item
        this.view = liveView
        liveView.showContent(item.content)
        queueContinueWatchingThumbnail(item.content.mainImage)

        // Items are added in list order; a null list adds none.
        item.content.epgItems?.forEach { liveView.addEpgItem(it) }
        item.content.autoPlayResource?.let {
            autoPlayResource = it
            autoAction = item.content.clickContentAction as? ShowVideoAction
            // The previous selection subscription is disposed first, so only one stays active
            // across rebinds; events are handled on the main thread, where the player is driven.
            selectedRowDisposable?.dispose()
            selectedRowDisposable = viewRowHandler.registerForSelectedRowChanges()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                       handleSelectedIndexChange(it)
                               }) { Groot.debug(LiveEpgPresenter::class.java.simpleName, "Error listening to selectedRowObservable", it) }
        }
        // The destroy subscription is renewed on every bind, even for rows without autoplay.
        onDestroyDisposable?.dispose()
        onDestroyDisposable = viewRowHandler.registerForOnDestroyView()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDestroy() }) {
                Groot.debug(LiveEpgPresenter::class.java.simpleName,
                        "Error listening to onDestroyViewObservable",
                        it)
            }
    }

    private fun showError(e: Throwable) {
        this.view?.let {
            // The error state's retry runs setup again with the last resource; with no view, no
            // error state is shown.
            errorHandler.showErrorState(it, e, { retrySetupMiniPlayer() }, ErrorType.GENERIC_LIVE_ERROR)
        }
    }

    internal fun retrySetupMiniPlayer() {
        currentResource?.let { setupMiniPlayer(it) }
    }

    override fun onDestroy() {
        Groot.debug(LiveEpgPresenter::class.java.simpleName, "onDestroy")
        // The player is released first, then each subscription is disposed and cleared.
        resetPlayer()
        pauseDisposable?.dispose()
        pauseDisposable = null
        mediaPlayerErrorDisposable?.dispose()
        mediaPlayerErrorDisposable = null
        hidePlayerDisposable?.dispose()
        hidePlayerDisposable = null
        selectedRowDisposable?.dispose()
        selectedRowDisposable = null
        disposables?.dispose()
        disposables = null
    }

    private fun startMediaPlayerErrorObservable(player: MediaPlayer) {
        // distinctUntilChanged drops repeated equal errors; emitted errors and a failing stream
        // both go to the same handler.
        mediaPlayerErrorDisposable =
                player.errorObservable()
                        .distinctUntilChanged()
                        .subscribe({ throwable: WalkmanException -> onLivePlayerMediaError(throwable) },
                                   { throwable: Throwable -> onLivePlayerMediaError(throwable) })
    }

    private fun requestAudioFocus() {
        if (!listeningToAudioFocus && mediaPlayer != null) {
            // Returns without setting the flag when there is no AudioManager, so a later call
            // tries again; the flag is set whatever the request returns.
            audioManager?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ?: return
            listeningToAudioFocus = true
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        currentAudioFocusState = focusChange
        resolveMediaPlayerVolume()
    }

    private fun onLivePlayerMediaError(e: Throwable) {
        // The player is released before the error is logged, tracked and shown with its retry.
        resetPlayer()
        trackError(e)
        showError(e)
    }

    private fun sendShowVideoActionPlayingInMiniPlayer(action: ShowVideoAction?) {
        action?.let {
            // Marked EXTERNAL_PLAYBACK so the action listener set up in setupMiniPlayer ignores it
            // instead of resetting this player.
            actionHandler.post(it.copy(playbackType = PlaybackType.EXTERNAL_PLAYBACK))
        }
    }

    override fun startPlayer() {
        autoPlayResource?.let {
            setupMiniPlayer(it)
        }
    }

    override fun stopPlayer() {
        // Pause analytics are sent only while the player is actually playing, before the reset
        // stops it.
        if (mediaPlayer?.isPlaying == true) {
            analyticsTracker.trackVideoPause(mediaPlayer, notifyHeartbeat = true)
        }
        resetPlayer()
    }

    private fun setupMiniPlayer(resource: String) {

        val classSimpleName = LiveEpgPresenter::class.java.simpleName

        Groot.debug(classSimpleName, "Set up mini player for $resource")

        // Returns early while playing, so repeated selection or resume events do not restart the
        // stream.
        if (mediaPlayer?.isPlaying == true) {
            return
        }
        val initiationType = InitiationType.AUTO
        currentResource = resource
        // Each setup gets fresh event info with AUTO initiation.
        currentVideoInfo = VideoEventInfo(initiationType = initiationType)

        // currentResource is already stored, so a retry is still possible after a view is bound.
        val view = view ?: return

        // Clears any previous player or pending creation before the new chain starts.
        resetPlayer()

        playerCreationDisposable =
            palSdkManager
                .checkNonce(isAutoplay = currentVideoInfo.isAutoplay)
                .observeOn(Schedulers.io())
                .doOnSubscribe {
                    // doOnSubscribe runs on the calling thread when the chain is subscribed.
                    view.showLoading()
                }
                .flatMap { palNonce ->
                    videoPlayerService.requestVideoPlayer(
                        resource,
                        videoPlacement = "miniplayer",
                        nonce = palNonce
                    )
                }
                .flatMap { videoPlayerContent ->
                    currentVideoInfo.videoAnalytics = videoPlayerContent.videoAnalytics
                    // blockingGet waits on the IO thread; if resetPlayer disposed the chain
                    // meanwhile, the new player is released instead of being emitted.
                    Single.create<MediaPlayer> { emitter ->
                        val mediaPlayer =
                            mediaPlayerManager
                                .createPlayer(
                                    videoPlayerContent.mediaPlayerInfo,
                                    currentVideoInfo,
                                    view.getPlayerSize(),
                                    view.getSurfaceHolder(),
                                    view.getClosedCaptionsContainer(),
                                    view.getAdContainer()
                                )
                                .blockingGet()
                        if (emitter.isDisposed) mediaPlayer.release() else emitter.onSuccess(mediaPlayer)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally hides the loading state on success, error or disposal alike.
                    view.hideLoading()
                }
                .subscribe({
                    trackLiveInitiated()
                    // The player is stored before requestAudioFocus, which needs a non-null
                    // player, and before error watching, so resetPlayer can release it.
                    this.mediaPlayer = it
                    it?.start()
                    this.wasPlaying = true
                    requestAudioFocus()
                    resolveMediaPlayerVolume()
                    sendShowVideoActionPlayingInMiniPlayer(autoAction)
                    startMediaPlayerErrorObservable(it)
                                       },
                        {
                            trackError(it)
                            showError(it)
                        })

        // Registered once and kept until onDestroy clears it; any interaction timeout, or a
        // ShowVideoAction other than external playback, resets the player.
        if (hidePlayerDisposable == null) {
            hidePlayerDisposable = actionHandler.registerFor(InteractionTimeoutAction::class, ShowVideoAction::class)
                    .subscribe({ action ->
                                         if (action is ShowVideoAction && action.playbackType == PlaybackType.EXTERNAL_PLAYBACK) {
                                             // The mini player's own playback announcement keeps it running
                                         } else {
                                             resetPlayer()
                                         }
                                     },
                               {
                                   // Stream failures are only logged.
                                   Groot.error(classSimpleName, "Error listening to actions (should not happen)", it)
                               })
        }

    }

    private fun trackError(error: Throwable) {
        Groot.error(LiveEpgPresenter::class.java.simpleName, "Error requesting and building Live Player", error)

        // The same message goes to the log and to analytics, along with the current video info.
        analyticsTracker.trackVideoError(error, message = "Error requesting and building Live Player", videoEventInfo = currentVideoInfo)
    }

    /**
     * Every step checks for null or a flag, so it can be called repeatedly.
     */
    private fun resetPlayer() {

        Groot.debug(LiveEpgPresenter::class.java.simpleName, "resetPlayer mini player")

        view?.hidePlayer()
        // Disposing cancels a pending creation chain, and the PAL nonce is reset each time so the
        // next setup checks a new one.
        playerCreationDisposable?.dispose()
        mediaPlayerErrorDisposable?.dispose()
        palSdkManager.resetPalNonce()
        if (listeningToAudioFocus) {
            audioManager?.abandonAudioFocus(this)
            listeningToAudioFocus = false
        }

        mediaPlayer?.let {
            // Surface visibility is reset only if the player was playing, but the player is always
            // released and cleared.
            if (it.isPlaying) {
                it.stop()
                view?.resetSurfaceViewVisibility()
            }
            it.release()
            mediaPlayer = null
        }
    }
}
