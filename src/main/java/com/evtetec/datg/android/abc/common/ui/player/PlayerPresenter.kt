/*
 * Base presenter for a video player screen: it owns the current MediaPlayer and connects it to the
 * view, audio focus, captions, the are-you-still-watching timer, analytics and error display.
 * Subclasses create the player and then call the protected setup helpers. Most of those helpers
 * put their Rx subscriptions into the shared disposables set, while audio focus, player creation
 * and the prompt timeout each keep their own Disposable. cleanUpMediaPlayer tears all of this
 * down, and releaseMediaPlayer adds exit tracking before it drops the player reference. Subclasses
 * supply the tracking hooks, the real pause and resume behavior, and whether concurrency
 * monitoring applies.
 */
package com.evtetec.datg.android.abc.common.ui.player

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.view.SurfaceHolder
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.aspectRatioObservable
import com.evtetec.datg.android.abc.common.extensions.getConcurrencyMonitoringEnabled
import com.evtetec.datg.android.abc.common.extensions.getMainLogoUrl
import com.evtetec.datg.android.abc.common.extensions.subscribeWithLogError
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerErrorHandler
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlUtils
import com.evtetec.datg.android.abc.live.LivePlayer
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.ConcurrencyMonitorException
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.datg.walkman.model.StallingEvent
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Most Rx chains here run on subscribeOn and deliver on observeOn. The caption subject and the
 * prompt-timeout chains use neither scheduler. videoProgressManager is the only optional
 * dependency and defaults to null.
 */
@Suppress("LongParameterList")
abstract class PlayerPresenter(
    private val context: Context,
    private val view: Player.View,
    private val audioChangeDetector: AudioChangeDetector,
    val captioningRepository: CaptioningRepository,
    private val userConfigRepository: UserConfigRepository,
    private val externalDisplayChecker: ExternalDisplayChecker,
    protected val connectionManager: ConnectionManager,
    protected open val navigator: Navigator,
    private val analyticsTracker: AnalyticsTracker,
    protected val playerCreationErrorHandler: PlayerCreationErrorHandler,
    protected val authenticationManager: AuthenticationManager,
    private val ayswManager: AYSWManager,
    private val nielsenOptOutManager: NielsenOptOutManager,
    private val concurrencyMonitoringManager: ConcurrencyMonitoringManager,
    protected val subscribeOn: Scheduler,
    protected val observeOn: Scheduler,
    private val videoProgressManager: VideoProgressManager? = null,
    private val oneIdSessionDelegate: OneIdSessionDelegate,
    private val distributorRepository: DistributorRepository
) : Player.Presenter {
    protected open var analyticsWatch: AnalyticsWatch? = null
    /**
     * This is held apart from disposables, so clearVideoPlayerDisposables leaves audio focus
     * handling running. Only cleanUpMediaPlayer or a permanent focus loss disposes it.
     */
    protected var audioFocusDisposable: Disposable? = null
    /**
     * This set is cleared rather than disposed, so it stays usable for the subscriptions of the
     * next player after a reset.
     */
    protected val disposables = CompositeDisposable()
    /**
     * Built lazily so view.errorView is first read on the first error or reset, not during
     * construction. The last argument is true for every view that is not a LivePlayer.View.
     */
    protected val errorHandler by lazy {
        PlayerErrorHandler(
            context,
            connectionManager,
            externalDisplayChecker,
            this,
            view.errorView,
            subscribeOn,
            observeOn,
            this.view !is LivePlayer.View
        )
    }
    /**
     * Only subclasses assign this. Until they do, every control action forwarded to it is a no-op.
     */
    var controlsPresenter: PlayerControlsPresenter? = null
        protected set
    /**
     * While this is null, getVideoNetwork returns null.
     */
    protected open val currentChannel: Channel? = null
    /**
     * This stays null until a subclass creates a player. Every use goes through ?., so helpers
     * called without a player do nothing.
     */
    protected var mediaPlayer: MediaPlayer? = null
    /**
     * cleanUpMediaPlayer disposes this, which cancels a player creation that is still in flight.
     */
    protected var playerCreationDisposable: Disposable? = null
    protected var shouldRestart: Boolean = false
    /**
     * disableWifiOnlySetting sets this to true right before it calls recoverMediaPlayer.
     */
    var shouldAutomaticallyResumePlayback: Boolean = false

    /**
     * Disposed when the user answers the prompt or when the player is cleaned up, so a late
     * timeout cannot dismiss the prompt and navigate back.
     */
    private var areYouStillWatchingPromptTimeOutDisposable: Disposable? = null
    open var videoPlayerModel: VideoPlayer? = null

    /**
     * Call this only after mediaPlayer is assigned. With no player, nothing is subscribed and
     * nothing retries later.
     */
    protected fun addAspectRatioObservable() {
        mediaPlayer?.let {
            disposables.add(
                it.aspectRatioObservable()
                    .subscribeOn(subscribeOn)
                    .observeOn(observeOn)
                    .subscribeWithLogError("PlayerPresenter") { aspectRatio ->
                        view.updateVideoAspectRatio(aspectRatio)
                    }
            )
        }
    }

    /**
     * Only StallingEvent.STARTED shows the spinner. Every other stalling event hides it.
     */
    protected fun addBufferingObservable() {
        mediaPlayer?.let {
            disposables.add(
                it.stallingObservable()
                    .subscribeOn(subscribeOn)
                    .observeOn(observeOn)
                    .subscribeWithLogError("PlayerPresenter") { stallingEvent ->
                        if (stallingEvent == StallingEvent.STARTED) {
                            view.showBuffering()
                        } else {
                            view.hideBuffering()
                        }
                    }
            )
        }
    }

    /**
     * Reads the stored caption state and pushes it to both player and view. It enables captions
     * before setting the style, which is the reverse of setCaptions.
     */
    protected fun changeButtonSubtitleState() {
        val newCaptioningState = captioningRepository.enabled
        mediaPlayer?.setCaptionsEnabled(newCaptioningState)
        view.setCaptioning(newCaptioningState)
        mediaPlayer?.setCaptionStyle(captioningRepository.getCaptionsStyle(context))
    }

    /**
     * Subscriptions are cleared first so the stopping player cannot reach the view. The display is
     * detached before stop and release. The mediaPlayer field is left set here; releaseMediaPlayer
     * is what nulls it.
     */
    protected fun cleanUpMediaPlayer() {
        Groot.debug("PlayerPresenter", "cleaning up current MediaPlayer")
        clearVideoPlayerDisposables()
        // This may be the first read of the lazy errorHandler, which then reads view.errorView.
        errorHandler.reset()
        mediaPlayer?.run {
            setDisplay(null)
            stop()
            release()
        }
        cleanUpPresenters()
        playerCreationDisposable?.dispose()
        audioFocusDisposable?.dispose()
        areYouStillWatchingPromptTimeOutDisposable?.dispose()
    }

    /**
     * Subclasses override this to clean up any other presenters they own.
     */
    protected open fun cleanUpPresenters() {
        controlsPresenter?.clearControlsFadeOutTimer()
    }

    override fun clearControlsFadeOutTimer() {
        controlsPresenter?.clearControlsFadeOutTimer()
    }

    /**
     * Also called when acquiring audio focus fails, which stops the player-bound streams before
     * the error is shown.
     */
    protected open fun clearVideoPlayerDisposables() {
        disposables.clear()
    }

    override fun close(trackExit: Boolean) {
        if (trackExit) {
            trackClick("exit_player")
        }
        view.navigateBack()
    }

    /**
     * A cause that is already an Oops is returned unchanged, so its own code wins. For example, an
     * Oops passed with AUTHORIZATION_EXPIRED keeps whatever code it already had.
     */
    protected fun createOopsError(cause: Throwable, errorCode: ErrorCode): Oops {
        return cause as? Oops ?: Oops(
            throwable = cause,
            component = Component.APPLICATION,
            element = Element.VIDEO_FAILURE,
            errorCode = errorCode
        )
    }

    /**
     * Stores the setting as off, flags automatic resume, and then lets the subclass recover the
     * player.
     */
    override fun disableWifiOnlySetting() {
        Groot.debug("PlayerPresenter", "User selected to disable Wi-fi only setting.")
        userConfigRepository.saveVideoPlaybackSettings(false)
        shouldAutomaticallyResumePlayback = true
        recoverMediaPlayer()
    }

    protected fun getVideoNetwork() = currentChannel?.brand?.analyticsId

    @SuppressLint("CheckResult")
    protected fun handleAuthExpiredError(error: PlayerCreationException) {
        errorHandler.showError(PlayerError.Type.AUTH_EXPIRED, error, error.instrumentationCode(), false)
        authenticationManager.signOut()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({
                trackUserSignOut()
            }, { error ->
                Groot.error("PlayerPresenter", "error signing out after expired authentication", error)
                errorHandler.showError(PlayerError.Type.AUTH_EXPIRED, createOopsError(error, ErrorCode.AUTHORIZATION_EXPIRED))
            })
        userConfigRepository.saveExpiredTokenMessageBeenDisplayed(true)
    }

    /**
     * resetMediaPlayer calls this again after cleanup. With no signed-in distributor, the view
     * receives a null logo URL.
     */
    override fun init(contentId: String?) {
        nielsenOptOutManager.verifyAndUpdate()
        errorHandler.checkExternalDisplay()
        val distributor = distributorRepository.getSignedInDistributor()
        view.displayMvpdLogo(
            if (distributor != null) distributor.getMainLogoUrl() else null
        )
    }

    /**
     * Matches either a ConcurrencyMonitorException of any kind, or a creation failure that carries
     * the concurrency limit code.
     */
    protected fun isConcurrencyMonitorError(error: Throwable): Boolean {
        return (error is ConcurrencyMonitorException) || (error is PlayerCreationException && error.errorCode === ErrorCode.CONCURRENCY_MONITORING_LIMIT)
    }

    /**
     * All three conditions must hold: a creation exception, an entitlement error type, and the
     * device-check code.
     */
    protected fun isDeviceCheckError(error: Throwable): Boolean {
        return error is PlayerCreationException && ParentalControlUtils.isEntitlementError(error.type) && error.errorCode === ErrorCode.APP_DEVICE_CHECK_FAILED
    }

    override fun isNetworkSettingMatchesConnectionType(): Boolean {
        return if (connectionManager.isNetworkSettingMatchesConnectionType()) {
            true
        } else {
            Groot.debug("PlayerPresenter", "Wi-fi setting does not match with current network connection type.")
            false
        }
    }

    @SuppressLint("CheckResult")
    protected fun logoutOneId() {
        oneIdSessionDelegate.logout()
            .subscribeOn(subscribeOn)
            .subscribe({
                Groot.debug("PlayerPresenter", "One ID logout success")
            }, { error ->
                Groot.error("PlayerPresenter", "One ID logout error: ${error.message}")
            })
    }

    /**
     * All teardown is delegated to releaseMediaPlayer.
     */
    override fun onDestroy() {
        releaseMediaPlayer()
    }

    override fun onPause() {}

    /**
     * Restarts the inactivity countdown that drives the are-you-still-watching prompt.
     */
    override fun onResume() {
        ayswManager.startInactivityTimer()
    }

    override fun openMoreInfoLink(url: String, webViewTitle: String) {
        navigator.goToWebView(url, webViewTitle)
    }

    /**
     * The base version only stops the inactivity timer, and subclasses pause the player. Calls
     * made here without arguments use the defaults declared by the interface.
     */
    override fun pausePlayback(userInitiated: Boolean, stopAYSM: Boolean) {
        if (stopAYSM) {
            ayswManager.stopInactivityTimer()
        }
    }

    /**
     * By default, recovery just delegates to resumePlaybackIfNeeded.
     */
    protected open fun recoverMediaPlayer() {
        resumePlaybackIfNeeded()
    }

    /**
     * Stop and exit tracking run only when a player existed. They run while the field still refers
     * to that player, and the field is nulled afterwards.
     */
    protected fun releaseMediaPlayer() {
        cleanUpMediaPlayer()
        mediaPlayer?.let {
            trackPlaybackStop()
            trackPlayerExit()
            mediaPlayer = null
        }
    }

    /**
     * Focus events are handled as follows. On a permanent loss, video-on-demand ignores the event
     * while an interactive ad is playing; otherwise listening stops, playback pauses and the pause
     * is tracked. A transient loss pauses playback as user-initiated. Ducking lowers volume to
     * 0.7. Regaining focus resumes playback if needed and restores full volume. Any other value is
     * ignored.
     */
    protected fun requestAudioFocus(liveStream: Boolean = false) {
        Groot.debug("PlayerPresenter", "requesting audio focus")
        audioFocusDisposable = audioChangeDetector.audioFocusObservable()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({ newState ->
                Groot.debug("PlayerPresenter", "audio focus changed $newState")
                when (newState) {
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        if (!liveStream) {
                            val ads = mediaPlayer?.getAds()
                            // Returns from this single event only, so the subscription stays
                            // active for later focus changes.
                            if (ads?.isPlayingInteractiveAd == true) return@subscribe
                        }

                        // After a permanent loss no further focus events arrive until
                        // requestAudioFocus is called again.
                        audioFocusDisposable?.dispose()
                        pausePlayback()
                        trackPauseOnAudioFocusLoss()
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        pausePlayback(userInitiated = true)
                        trackPauseOnAudioFocusLoss()
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        mediaPlayer?.setVolume(0.7f, 0.7f)
                    }
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        resumePlaybackIfNeeded()
                        mediaPlayer?.setVolume(1f, 1f)
                    }
                }
            }, { error ->
                Groot.error("PlayerPresenter", "Error acquiring audio focus", error)
                // The generic error type follows the liveStream argument: LIVE_GENERIC for live
                // streams, VOD_GENERIC otherwise.
                clearVideoPlayerDisposables()
                val type = if (liveStream) {
                    PlayerError.Type.LIVE_GENERIC
                } else {
                    PlayerError.Type.VOD_GENERIC
                }
                errorHandler.showError(type, createOopsError(error, ErrorCode.AUDIO_FOCUS_ERROR))
            })
    }

    override fun resetAreYouStillWatchingCountdown() {
        ayswManager.resetInactivityTimer()
    }

    /**
     * Subclasses build on this cleanup-then-init sequence to start over with new content.
     */
    protected open fun resetMediaPlayer(contentId: String?) {
        cleanUpMediaPlayer()
        init(contentId)
    }

    override fun restartControlsFadeOutTimer() {
        controlsPresenter?.restartControlsFadeOutTimer()
    }

    /**
     * Receives every value published on captionChangedSubject after setupClosedCaptions has run.
     */
    protected fun setCaptions(captioningEnabled: Boolean) {
        Groot.debug("PlayerPresenter", "set captions button $captioningEnabled")
        view.setCaptioning(captioningEnabled)
        mediaPlayer?.setCaptionStyle(captioningRepository.getCaptionsStyle(context))
        mediaPlayer?.setCaptionsEnabled(captioningEnabled)
    }

    /**
     * This chain uses no schedulers, so the view call runs on the thread where alertTimeout emits.
     * On timeout it stops the timer, tracks the timeout, and dismisses the prompt before
     * navigating back.
     */
    protected fun setupAreYouStillWatchingPromptTimeOut() {
        areYouStillWatchingPromptTimeOutDisposable = ayswManager.alertTimeout().subscribe({
            ayswManager.stopInactivityTimer()
            analyticsTracker.trackAreYouStillWatchingPromptTimeOut()
            view.dismissAreYouStillWatchingPromptAndNavigateBack()
        }, { error -> Groot.error("PlayerPresenter", "Are you still watching alert timeout came up with an error", error) })
    }

    /**
     * Each detected audio change pauses playback and then toggles the controls.
     */
    protected fun setupAudioChangeDetector() {
        Groot.debug("PlayerPresenter", "setting up audio change detector")
        disposables.add(
            audioChangeDetector.audioChangeObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribeWithLogError("PlayerPresenter") {
                    Groot.debug("PlayerPresenter", "audio change detected, pausing playback")
                    pausePlayback()
                    toggleControlsVisibility()
                }
        )
    }

    /**
     * The caption layout is attached before subscribing, so changes that arrive later have a
     * layout to render into.
     */
    protected fun setupClosedCaptions() {
        mediaPlayer?.setCaptionLayout(view.captionsLayout)
        disposables.add(
            captioningRepository.captionChangedSubject
                .subscribe { captioningEnabled ->
                    setCaptions(captioningEnabled)
                }
        )
    }

    /**
     * Restarts the fade-out timer so the controls stay visible while the share dialog opens.
     */
    override fun share() {
        controlsPresenter?.restartControlsFadeOutTimer()
        trackClick("share")
        view.showShareDialog()
    }

    /**
     * The new state is tracked before it is stored. Neither the player nor the view is touched
     * here directly.
     */
    override fun toggleClosedCaption() {
        controlsPresenter?.restartControlsFadeOutTimer()
        val newCaptioningState = !captioningRepository.enabled
        trackCCToggle(newCaptioningState)
        captioningRepository.enabled = newCaptioningState
    }

    override fun toggleControlsVisibility() {
        controlsPresenter?.toggleControlsVisibility()
    }

    abstract fun trackClick(name: String)

    abstract override fun trackError(throwable: Throwable, fatal: Boolean)

    /**
     * Defaults report an APPLICATION-component error with the DEFAULT code and element.
     */
    protected fun trackGenericError(
        throwable: Throwable,
        message: String,
        errorCode: ErrorCode = ErrorCode.DEFAULT,
        element: Element = Element.DEFAULT,
        component: Component = Component.APPLICATION
    ) {
        analyticsTracker.trackGenericError(throwable, message, errorCode, element, component)
    }

    abstract fun trackPauseOnAudioFocusLoss()

    /**
     * The message is wrapped in a new Throwable with a fixed prefix, so a null message becomes
     * "PlayerPresenter: null".
     */
    protected fun trackPageError(message: String?) {
        analyticsTracker.trackPageError(Throwable("PlayerPresenter: $message"))
    }

    abstract fun trackPlayerExit()

    abstract fun trackUserSignOut()

    /**
     * Any exception is logged as a warning and swallowed. If setDisplay throws, the screen-on flag
     * is not set.
     */
    override fun updateSurface(newSurfaceHolder: SurfaceHolder) {
        try {
            mediaPlayer?.setDisplay(newSurfaceHolder)
            mediaPlayer?.setScreenOnWhilePlaying(true)
        } catch (exception: Exception) {
            Groot.warn("PlayerPresenter", "Unable to update surface. Can happen on resuming live.")
        }
    }

    /**
     * Cancels the pending timeout first so it cannot fire after the user answers, then restarts
     * the countdown.
     */
    override fun userIsStillWatching() {
        areYouStillWatchingPromptTimeOutDisposable?.dispose()
        analyticsTracker.trackAreYouStillWatchingYesButtonClicked()
        resetAreYouStillWatchingCountdown()
    }

    /**
     * Cancels the pending timeout, then leaves the player screen.
     */
    override fun userNoLongerWatching() {
        areYouStillWatchingPromptTimeOutDisposable?.dispose()
        analyticsTracker.trackAreYouStillWatchingNoButtonClicked()
        view.navigateBack()
    }

    /**
     * Sends a telemetry event together with a click named "cc_on" or "cc_off" that matches the new
     * state.
     */
    private fun trackCCToggle(newCaptioningState: Boolean) {
        val videoEventType: TelemetryTracker.VideoEventType = if (newCaptioningState) {
            TelemetryTracker.VideoEventType.CC_ENABLED
        } else {
            TelemetryTracker.VideoEventType.CC_DISABLED
        }
        analyticsTracker.trackTelemetryVideoEvent(videoEventType, mediaPlayer)
        trackClick(if (newCaptioningState) "cc_on" else "cc_off")
    }

    private fun trackPlaybackStop() {
        analyticsTracker.trackVideoPlaybackPause(mediaPlayer, true)
    }

    /**
     * The player is decorated only when both the global flag and the subclass opt-in are true. Any
     * decoration error other than a skip request fails the returned Single.
     */
    protected fun withConcurrencyMonitoring(playerSingle: Single<MediaPlayer>): Single<MediaPlayer> {
        return playerSingle.flatMap { player ->
            if (!Guardians.getConcurrencyMonitoringEnabled() || !enableConcurrencyMonitoring()) {
                Single.just(player)
            } else {
                // A skip request from the monitor falls back to the undecorated player
                concurrencyMonitoringManager.decorate(player).onErrorResumeNext { error ->
                    if (error is ConcurrencyMonitorException.SkipConcurrencyMonitoring) {
                        Single.just(player)
                    } else {
                        Single.error<MediaPlayer>(error)
                    }
                }
            }
        }
    }

    /**
     * Concurrency monitoring is off unless a subclass overrides this.
     */
    protected open fun enableConcurrencyMonitoring(): Boolean = false
}
