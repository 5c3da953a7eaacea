/*
 * Runs live-channel playback: it creates a media player through subclass hooks, starts it, wires
 * analytics and player observers, and stops it on pause. init checks the view's error state and
 * the network setting, then calls createPlayer; the subclass passes a ready player to the onStart
 * callback, which reaches startLiveMediaPlayer, and that in turn attaches the controls presenter
 * and initPlayerSubscribers. Pausing stops the player and clears every subscription held in
 * disposables. Resuming therefore goes through createPlayer and startLiveMediaPlayer again.
 * shouldAutomaticallyResumePlayback and shouldRestart decide whether onResume restarts playback.
 */
package com.evtetec.datg.android.abc.live

import android.content.Context

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.isPhone
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.getCurrentChannel
import com.evtetec.datg.android.abc.common.extensions.liveTimeout
import com.evtetec.datg.android.abc.common.extensions.subscribeWithLogError
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.PlayerControlsPresenter
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.common.ui.player.PlayerPresenter
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError
import com.evtetec.datg.android.abc.live.guide.GuideRepository
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.Metadata

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Hands most collaborators to PlayerPresenter and also keeps them as protected fields for
 * subclasses; work is subscribed on the io scheduler and observed on the Android main thread
 * unless other schedulers are passed.
 */
@Suppress("LongParameterList")
abstract class BaseLivePlayerPresenter(
    context: Context,
    analyticsTracker: AnalyticsTracker,
    protected val guideRepository: GuideRepository,
    contentManager: Content.Manager,
    affiliatesManager: AffiliatesManager,
    walkman: Walkman? = null,
    authenticationWorkflow: AuthenticationWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    earlyAuthCheck: EarlyAuthCheck,
    heartbeatTracker: HeartbeatTracker,
    accessibilityManager: AccessibilityManager,
    userConfigRepository: UserConfigRepository,
    ayswManager: AYSWManager,
    concurrencyMonitoringManager: ConcurrencyMonitoringManager,
    videoStartSource: String?,
    oneIdSessionDelegate: OneIdSessionDelegate,
    messagesManager: Messages.Manager,
    private val baseView: BaseLivePlayer.View,
    audioChangeDetector: AudioChangeDetector,
    captioningRepository: CaptioningRepository,
    connectionManager: ConnectionManager,
    externalDisplayChecker: ExternalDisplayChecker,
    playerCreationErrorHandler: PlayerCreationErrorHandler,
    navigator: Navigator,
    authenticationManager: AuthenticationManager,
    nielsenOptOutManager: NielsenOptOutManager,
    distributorRepository: DistributorRepository,
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread()
) : BaseLivePlayer.Presenter, PlayerPresenter(
    context, baseView, audioChangeDetector, captioningRepository, userConfigRepository,
    externalDisplayChecker, connectionManager, navigator, analyticsTracker,
    playerCreationErrorHandler, authenticationManager, ayswManager, nielsenOptOutManager,
    concurrencyMonitoringManager, subscribeOn, observeOn, oneIdSessionDelegate = oneIdSessionDelegate,
    distributorRepository = distributorRepository
) {

    // Stored by init and passed back to createPlayer by resumePlayback, so a restarted player
    // keeps the original play type.
    protected var playType: PlayType? = null

    protected var playerPrepared = false

    // Set only by toggleFullScreen on tablets: true after entering full screen, false after
    // exiting.
    protected var isTabletFullscreen = false

    // trackError reports a live error only while this is non-null.
    private var playerData: PlayerData? = null

    override val analyticsTracker: AnalyticsTracker = analyticsTracker

    protected val context: Context = context

    protected val contentManager: Content.Manager = contentManager

    protected val affiliatesManager: AffiliatesManager = affiliatesManager

    @Suppress("UndocumentedPublicProperty")
    protected val walkman: Walkman? = walkman

    @Suppress("UndocumentedPublicProperty")
    protected val authenticationWorkflow: AuthenticationWorkflow = authenticationWorkflow

    @Suppress("UndocumentedPublicProperty")
    protected val authorizationWorkflow: AuthorizationWorkflow = authorizationWorkflow

    @Suppress("UndocumentedPublicProperty")
    protected val earlyAuthCheck: EarlyAuthCheck = earlyAuthCheck

    protected val heartbeatTracker: HeartbeatTracker = heartbeatTracker

    protected val accessibilityManager: AccessibilityManager = accessibilityManager

    protected val userConfigRepository: UserConfigRepository = userConfigRepository

    protected val ayswManager: AYSWManager = ayswManager

    @Suppress("UndocumentedPublicProperty")
    protected val concurrencyMonitoringManager: ConcurrencyMonitoringManager = concurrencyMonitoringManager

    protected val videoStartSource: String? = videoStartSource

    @Suppress("UndocumentedPublicProperty")
    protected val oneIdSessionDelegate: OneIdSessionDelegate = oneIdSessionDelegate

    @Suppress("UndocumentedPublicProperty")
    protected val messagesManager: Messages.Manager = messagesManager

    // Changes go through the setter, which also updates the player and the view.
    var muted = false
        // Zeroes or restores both channel volumes of whichever mediaPlayer exists at that moment,
        // then mirrors the state in the view; with no player, only the field and the view change.
        protected set(muted) {
            field = muted
            if (muted) {
                mediaPlayer?.setVolume(0.0f, 0.0f)
            } else {
                mediaPlayer?.setVolume(1.0f, 1.0f)
            }
            baseView.setMuted(muted)
        }

    // Null unless the last known authentication status is Authenticated.
    protected val mvpd: String?
        get() = (authenticationManager.lastKnownAuthenticationStatus as? Authenticated)?.authentication?.mvpd

    // Read on each access, so it follows the current selection in userConfigRepository.
    protected val selectedBrand: Brand
        get() = userConfigRepository.getSelectedChannelBrandOrDefault()

    // Tag used for every log line from this presenter and its subclasses.
    abstract val TAG: String

    // Order matters: the base init, the play type, accessibility info and the live analytics event
    // are all set up before the error check, so they run even when no player is created.
    @SuppressWarnings("LongMethod")
    override fun init(playType: PlayType?, source: String?) {
        super<PlayerPresenter>.init(source)
        Groot.debug(TAG, "create")

        this.playType = playType

        baseView.initAccessibilityInfo(accessibilityManager)

        analyticsTracker.initializeLiveEvent()

        // When the view already shows an error, the presenter stays idle and no player is created.
        if (baseView.showingError()) {
            return
        }

        // If the network setting does not match the current connection, only the Wi-Fi-only error
        // is shown.
        if (isNetworkSettingMatchesConnectionType()) {
            createPlayer(
                { mediaPlayer ->
                    Groot.debug(TAG, "Creating live player")
                    // A null play type is reported to analytics as AUTO.
                    startLiveMediaPlayer(mediaPlayer, playType ?: PlayType.AUTO)
                },
                {
                    handleError(it)
                    Groot.debug("Error creating live player", it)
                },
                playType,
                source
            )
        } else {
            errorHandler.showError(PlayerError.Type.WIFI_ONLY)
        }
    }

    // Subclasses build the player and call onStart with it once it is ready, or call onError with
    // the failure.
    abstract fun createPlayer(
        onStart: (MediaPlayer) -> Unit,
        onError: ((Throwable) -> Unit),
        playType: PlayType?,
        source: String?
    )

    // Subclass-specific reaction to a player creation or playback failure.
    abstract fun handleError(throwable: Throwable)

    // Runs on each successful creation, both from init and from resumePlayback.
    protected open fun startLiveMediaPlayer(mediaPlayer: MediaPlayer, playbackType: PlayType) {
        Groot.debug(TAG, "starting live")

        // The connection is checked again because it can change between creation and start; on a
        // mismatch the player is left unstarted.
        if (!isNetworkSettingMatchesConnectionType()) {
            return
        }

        baseView.updateLiveControlsEnabled(true)

        // A new controls presenter is bound to each new player instance.
        controlsPresenter = PlayerControlsPresenter(mediaPlayer, baseView, accessibilityManager, subscribeOn, observeOn)

        requestAudioFocus(true)

        // Added to disposables so a pause cancels it. The live load is tracked only when a current
        // channel resolves, for example after the player reports its first media.
        disposables += mediaPlayer.mediaStartedSingle().subscribe({ media ->
            getCurrentChannel()?.let { currentChannel ->
                analyticsTracker.trackLiveLoad(
                    currentChannel.title,
                    currentChannel.id,
                    currentChannel.affiliateId,
                    getVideoNetwork(),
                    playbackType,
                    media.analyticsData?.feedTypeLocale,
                    media.analyticsData?.feedTypeTimeDelay
                )
            }
        }, {
            trackLiveGenericError("Error while observing mediaStartedSingle", it)
        })

        // Playback starts before the watch and the live-start event, so tracked time begins with
        // the stream.
        mediaPlayer.start()
        mediaPlayer.setScreenOnWhilePlaying(true)
        analyticsWatch?.start()
        analyticsTracker.trackLiveStart()
        getCurrentChannel()?.let { analyticsTracker.trackConcurrencyMonitoringStartLive(it) }

        // LIVE_GENERIC is the default error type for failures the handler sees from this player.
        errorHandler.init(mediaPlayer, PlayerError.Type.LIVE_GENERIC)
        initPlayerSubscribers(mediaPlayer)

        // The orientation sensor is enabled only on phones.
        if (context.isPhone()) {
            baseView.enableSensor()
        }

        toggleControlsVisibility()
    }

    abstract fun handleMetadata(callback: () -> Unit)

    // Attaches every per-player observer; all of them go into disposables and are removed by
    // pausePlaybackInternal.
    protected fun initPlayerSubscribers(mediaPlayer: MediaPlayer) {
        setupClosedCaptions()
        addAspectRatioObservable()
        addBufferingObservable()
        addInfoObservable(mediaPlayer)
        setupAreYouStillWatchingObservable(mediaPlayer)

        disposables.add(
            mediaPlayer.authorizationUpdatedObservable().subscribe(
                { Groot.debug(TAG, "Authorization updated: $it") },
                {
                    Groot.error(TAG, "Error on authorization", it)

                    // Oops errors get a resolved, user-facing message; any other failure is
                    // wrapped as LIVE_GENERIC_ERROR.
                    if (it is Oops) {
                        handleOopsError(it)
                    } else {
                        errorHandler.showError(
                            PlayerError.Type.LIVE_GENERIC, createOopsError(it, ErrorCode.LIVE_GENERIC_ERROR)
                        )
                    }
                }
            )
        )
    }

    // The player is stored before the display is attached, so the muted setter and the pause paths
    // can reach it while it prepares.
    @Throws(IOException::class)
    protected fun preparePlayer(mediaPlayer: MediaPlayer): Single<MediaPlayer> {
        Groot.debug(TAG, "preparing player")

        this.mediaPlayer = mediaPlayer
        mediaPlayer.setDisplay(baseView.surfaceHolder)

        return mediaPlayer.prepare()
    }

    // Runs the base pause and then the live-specific stop, which also exits full screen.
    override fun pausePlayback(shouldResume: Boolean, fromCast: Boolean) {
        super.pausePlayback(shouldResume, fromCast)
        pausePlaybackInternal(shouldResume, fromCast)
    }

    // Cast start pauses with resume expected.
    override fun pausePlaybackOnCastStarted() = pausePlayback(true)

    // Used by the still-watching prompt: it pauses with resume expected but stays in full screen.
    private fun pausePlaybackInFullScreen() {
        super.pausePlayback(true, false)
        pausePlaybackInternal(true, false, false)
    }

    // With mediaPlayer null nothing is changed, not even the resume flag.
    private fun pausePlaybackInternal(shouldResume: Boolean, fromCast: Boolean, exitFullScreen: Boolean = true) {
        Groot.debug(TAG, "pausing live player $shouldResume")

        if (mediaPlayer == null) {
            Groot.debug(TAG, "not playing")
            return
        }

        // Stop analytics are sent only while the player is actually playing on a known channel.
        // INTERRUPT_START is sent only when playback should resume and the pause is not from cast;
        // the non-play-button path of resumePlayback sends the matching INTERRUPT_END.
        if (mediaPlayer?.isPlaying == true && getCurrentChannel() != null) {
            analyticsTracker.trackLiveStop(mediaPlayer)

            if (shouldResume && !fromCast) {
                analyticsTracker.trackTelemetryVideoEvent(
                    type = TelemetryTracker.VideoEventType.INTERRUPT_START,
                    player = mediaPlayer
                )
            }
        }

        // Read by resumePlaybackIfNeeded to decide whether onResume restarts playback.
        shouldAutomaticallyResumePlayback = shouldResume

        // Without auto-resume, audio focus is released and the controls stay visible with no
        // fade-out timer, so the user can press play.
        if (!shouldAutomaticallyResumePlayback) {
            audioFocusDisposable?.dispose()
            Groot.debug(TAG, "showing play button and controls")
            baseView.hideProgressIndicator()
            baseView.showingControls = true
            controlsPresenter?.clearControlsFadeOutTimer()
        }

        Groot.debug(TAG, "Stopping media player")
        if (exitFullScreen) {
            baseView.exitFullScreen()
        }
        mediaPlayer?.stop()

        analyticsWatch?.stop()

        // Cancels pending creation and drops all player observers; a later resume must rebuild
        // them through createPlayer and startLiveMediaPlayer.
        playerCreationDisposable?.dispose()
        disposables.clear()
    }

    // Shows the surface either way, but restarts only when a pause asked for auto-resume or a
    // restart is pending.
    override fun resumePlaybackIfNeeded() {
        Groot.debug(
            TAG,
            "resume playback if needed " +
                "$shouldAutomaticallyResumePlayback $shouldRestart"
        )

        baseView.showVideoSurfaceView()

        if (shouldAutomaticallyResumePlayback || shouldRestart) {
            // Both flags are cleared before resuming, so a second onResume does not start another
            // player.
            shouldAutomaticallyResumePlayback = false
            shouldRestart = false
            audioFocusDisposable?.dispose()

            resumePlayback(false, null)
        }
    }

    // The position is ignored; live playback restarts from the stream rather than a seek point.
    override fun resumePlaybackOnCastEnd(position: Int) = resumePlayback(null)

    // Treated as a play-button press, so a click is tracked rather than INTERRUPT_END.
    override fun resumePlayback(pin: String?) {
        baseView.showVideoSurfaceView()
        resumePlayback(true, pin)
    }

    override fun retryPinPlayback(pin: String?) {
        resumePlayback(pin)
    }

    // The message comes from the error, the live generic fallback text, the current MVPD and the
    // affiliate DMA.
    protected fun handleOopsError(error: Oops) {
        trackError(error)
        val message = playerCreationErrorHandler.resolveErrorMessage(
            error,
            R.string.live_generic_error_message,
            mvpd,
            affiliatesManager.dma
        )
        errorHandler.showError(message.message, error.instrumentationCode(), message.moreInfoUrl, message.header)
    }

    // Always discards the current player and builds a new one. For example, resumePlaybackIfNeeded
    // passes false and sends INTERRUPT_END if a channel is known, while resumePlayback(pin) passes
    // true and tracks a play click.
    private fun resumePlayback(fromPlayButton: Boolean, pin: String?) {
        Groot.debug(TAG, "resuming live player")

        // Restarts the still-watching inactivity countdown for the new session.
        ayswManager.startInactivityTimer()

        if (fromPlayButton) {
            trackClick("play")
        } else if (getCurrentChannel() != null) {
            analyticsTracker.trackTelemetryVideoEvent(
                type = TelemetryTracker.VideoEventType.INTERRUPT_END,
                player = mediaPlayer
            )
        }

        baseView.hideSystemBarsAndControls()
        // The old player is cleaned up before creation starts, so two players never run together.
        cleanUpMediaPlayer()

        createPlayer(
            { mediaPlayer -> startLiveMediaPlayer(mediaPlayer, PlayType.AUTO) },
            {
                Groot.error(TAG, "Error when restarting live player", it)

                // An expired authentication sends the user to sign in, but only once the
                // expired-token message has already been shown; every other failure goes to the
                // subclass's handleError.
                if (it is PlayerCreationException &&
                    it.type == PlayerCreationException.Type.AUTHENTICATION_EXPIRED &&
                    userConfigRepository.hasExpiredTokenMessageBeenDisplayed()
                ) {
                    goToSignInIfAuthenticationAuthExpired()
                } else {
                    handleError(it)
                }
            },
            playType,
            pin
        )
    }

    override fun trackClick(ctaText: String) {
        analyticsTracker.trackLiveClick(ctaText, analyticsLayoutData)
    }

    // Reports the error together with the elapsed watch seconds, 0 when there is no watch;
    // resetAnalytics also ends the video session.
    override fun trackError(throwable: Throwable, resetAnalytics: Boolean) {
        playerData?.let { playerData ->
            analyticsTracker.trackLiveError(playerData, throwable, analyticsWatch?.elapsedSeconds ?: 0)
        }

        if (resetAnalytics) {
            analyticsTracker.trackVideoEnd()
        }
    }

    override fun trackPlayerExit() {
        onTrackPageExit()
    }

    override fun onTrackPageView() {
        analyticsTracker.trackLivePlayerPageView()
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackLivePlayerPageExit()
    }

    // Resolves on each access from videoPlayerModel and userConfigRepository.
    override val currentChannel: Channel? get() = getCurrentChannel()

    // The JVM name avoids a clash with the getter generated for the currentChannel property.
    @JvmName("getCurrentChannelFun") fun getCurrentChannel(): Channel? {
        return getCurrentChannel(videoPlayerModel, userConfigRepository)
    }

    override fun onResume() {
        super.onResume()
        resumePlaybackIfNeeded()
    }

    // fromCast is true here, so pausing on background sends no INTERRUPT_START telemetry while
    // still leaving auto-resume on.
    override fun onPause() {
        pausePlayback(true, true)

        // Tracking COMSCORE end event
        analyticsTracker.trackComScoreEnd()

        // Runs after pausing and the ComScore end event.
        onDestroy()
    }

    // A mute tap keeps the controls on screen by restarting their fade timer.
    override fun toggleMute() {
        controlsPresenter?.restartControlsFadeOutTimer()

        trackClick("mute")

        // Flipping through the setter applies the new volume to the live player.
        muted = !muted
    }

    override fun toggleFullScreen(exit: Boolean) {
        if (exit) {
            baseView.exitFullScreen()
        } else {
            baseView.enterFullScreen()
        }

        // Only tablets record the full-screen state and ask the subclass to handle metadata with
        // expandPlayer.
        if (context.isTablet()) {
            isTabletFullscreen = !exit

            handleMetadata { expandPlayer() }
        }

        analyticsTracker.trackClick("fullScreen", analyticsLayoutData)
    }

    override fun toggleControlsVisibility() {
        super.toggleControlsVisibility()

        // The subclass decides through handleMetadata whether expandPlayer runs.
        handleMetadata { expandPlayer() }
    }

    // Reports the error to analytics under LIVE_GENERIC_ERROR and logs it with the same message.
    protected fun trackLiveGenericError(message: String, error: Throwable) {
        trackGenericError(
            error,
            message,
            ErrorCode.LIVE_GENERIC_ERROR
        )

        Groot.error(TAG, message, error)
    }

    // Toggles control visibility and then enters full screen.
    protected fun expandPlayer() {
        toggleControlsVisibility()
        toggleFullScreen(false)
    }

    override fun trackPauseOnAudioFocusLoss() {
        // This is intentionally empty
    }

    // The prompt pause stopped the player, so confirming rebuilds it through resumePlayback.
    override fun userIsStillWatching() {
        super.userIsStillWatching()
        resumePlayback(null)
    }

    override fun trackUserSignOut() {
        analyticsTracker.trackSessionUpdate()
    }

    // Forwards each player info event as an ID3 tag to analytics; errors are only logged.
    private fun addInfoObservable(player: MediaPlayer) {
        disposables.add(
            player.infoObservable()
                .subscribeOn(subscribeOn)
                .subscribeWithLogError(
                    TAG,
                    { (library, message) ->
                        analyticsTracker.sendId3Tag(library, message)
                    },
                    error = "error on info observer"
                )
        )
    }

    // Content changes during the first liveTimeout milliseconds are skipped and repeated metadata
    // is dropped, so only a real change after the timeout can trigger the prompt. It fires only
    // when ayswManager says a prompt is due, then pauses in full screen, shows the prompt and
    // starts its timeout.
    private fun setupAreYouStillWatchingObservable(player: MediaPlayer) {
        disposables.add(
            player.contentChangedObservable()
                .skip(Guardians.liveTimeout, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter(Predicate<Metadata> { ayswManager.shouldPromptStillWatching })
                .observeOn(observeOn)
                .subscribe(
                    {
                        pausePlaybackInFullScreen()

                        baseView.showAreYouStillWatchingPrompt()
                        setupAreYouStillWatchingPromptTimeOut()
                    },
                    {
                        trackLiveGenericError("Error listening for contentChangedObservable", it)
                    }
                )
        )
    }
}
