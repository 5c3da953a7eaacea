/*
 * Runs the player for a live event screen. It finds the event module in the layout and builds a
 * media player for it. It can wrap that player for heartbeat tracking, then prepares it under
 * concurrency monitoring with a timeout and hands the result to the view and the caller's
 * callbacks. The isPlaying flag makes creation run once, and updateState clears it and releases
 * the player when playback stops, so a later createPlayer can build a new one. handleError maps
 * failures to the matching error screen in a fixed order. It also uses state kept by the base
 * presenter: playerPrepared, playerCreationDisposable, shouldRestart and isTabletFullscreen.
 */
package com.evtetec.datg.android.abc.live.liveevent

import android.content.Context

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager
import com.evtetec.datg.android.abc.authentication.AdobeInitializationException
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.GeoWorkflowTrackerDecorator
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.isHeartbeatEnabled
import com.evtetec.datg.android.abc.common.extensions.liveTimeout
import com.evtetec.datg.android.abc.common.extensions.playerSize
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlUtils
import com.evtetec.datg.android.abc.live.BaseLivePlayerPresenter
import com.evtetec.datg.android.abc.live.guide.GuideRepository
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.State
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.Event
import com.evtetec.datg.nebula.pluto.model.module.EventPlayer as EventPlayerModule
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.creation.EventPlayerCreation
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatLiveMediaPlayer
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.datg.walkman.exoplayer.players.AdaptiveStreamingExoPlayer

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class LiveEventPlayerPresenter(
    context: Context,
    override val view: EventPlayer.View,
    private val layout: Layout?,
    affiliatesManager: AffiliatesManager,
    audioChangeDetector: AudioChangeDetector,
    captioningRepository: CaptioningRepository,
    userConfigRepository: UserConfigRepository,
    connectionManager: ConnectionManager,
    externalDisplayChecker: ExternalDisplayChecker,
    analyticsTracker: AnalyticsTracker,
    playerCreationErrorHandler: PlayerCreationErrorHandler,
    navigator: Navigator,
    authenticationManager: AuthenticationManager,
    contentManager: Content.Manager,
    authenticationWorkflow: AuthenticationWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    heartbeatTracker: HeartbeatTracker,
    earlyAuthCheck: EarlyAuthCheck,
    accessibilityManager: AccessibilityManager,
    messagesManager: Messages.Manager,
    guideRepository: GuideRepository,
    ayswManager: AYSWManager,
    nielsenOptOutManager: NielsenOptOutManager,
    concurrencyMonitoringManager: ConcurrencyMonitoringManager,
    authToken: String?,
    oneIdSessionDelegate: OneIdSessionDelegate,
    distributorRepository: DistributorRepository,
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread(),
    walkman: Walkman? = null
) : BaseLivePlayerPresenter(context, analyticsTracker, guideRepository, contentManager, affiliatesManager,
    walkman, authenticationWorkflow, authorizationWorkflow, earlyAuthCheck,
    heartbeatTracker, accessibilityManager, userConfigRepository, ayswManager, concurrencyMonitoringManager, authToken, oneIdSessionDelegate, messagesManager, view,
    audioChangeDetector, captioningRepository, connectionManager, externalDisplayChecker, playerCreationErrorHandler, navigator, authenticationManager,
    nielsenOptOutManager, distributorRepository, subscribeOn, observeOn), EventPlayer.Presenter {

    // Log tag passed to every Groot debug and error call in this class.
    override val TAG: String = "LiveEventPlayerPresenter"

    // Starts null and is passed as is into the heartbeat live data when heartbeat wrapping is on.
    override var analyticsLayoutData: AnalyticsLayoutData? = null
    override var shouldTrackPageView = true

    // Recomputed on each read: the first module in the layout that is an EventPlayerModule. It is
    // null when the layout is null, has no modules or has no such module.
    private val event: Event? get() {
        val eventLayoutModule = layout?.modules?.firstOrNull { it is EventPlayerModule } as? EventPlayerModule
        return eventLayoutModule?.event
    }

    // Set true on the first createPlayer call and cleared only in updateState's stop branch, so
    // repeated calls in between do nothing.
    private var isPlaying = false // Prevents creating the player twice

    override fun createPlayer(onSuccess: (MediaPlayer) -> Unit, onError: (Throwable) -> Unit, playType: PlayType?, authToken: String?) {
        if (!isPlaying) {
            isPlaying = true
            Groot.debug(TAG, "creating player")
            Groot.debug(TAG, "showProgressIndicator")
            view.showProgressIndicator()
            // A local copy lets the nullable property smart-cast to non-null for the creation
            // call. On a null layout the spinner is hidden and neither onSuccess nor onError is
            // called.
            val layout = layout
            if (layout == null) {
                view.hideProgressIndicator()
                return
            }
            // Cleared before each build and set true only in the success handler, so it stays
            // false after a failed or timed-out attempt.
            playerPrepared = false
            trackPageView()

            // The injected walkman is used when given; otherwise a fresh adaptive streaming player
            // is built. Because observeOn(subscribeOn) comes before map, the heartbeat wrapping
            // below runs on the subscribeOn scheduler, which is io by default.
            val player =
                EventPlayerCreation.event(
                    context,
                    layout,
                    walkman ?: AdaptiveStreamingExoPlayer(context, UplynkId3FrameSource()),
                    geoWorkflow = GeoWorkflowTrackerDecorator(
                        analyticsTracker,
                        NonLbsGeoWorkflow
                    ),
                    authenticationWorkflow = authenticationWorkflow,
                    authorizationWorkflow = authorizationWorkflow,
                    userConfigVideoQualitySettings = userConfigRepository.videoQualitySettings,
                    playerSize = context.playerSize(),
                    distributor = mvpd,
                    authToken = authToken,
                    hasAuthentication = authenticationManager.isAuthenticated,
                    enableCC = true
                ).observeOn(subscribeOn)
                .map {
                    // When the heartbeat flag is on, the player is wrapped with live data built
                    // from the current channel, the video start source, analyticsLayoutData and
                    // the play type; otherwise it passes through unchanged.
                    if (Guardians.isHeartbeatEnabled) {
                        HeartbeatLiveMediaPlayer.create(it, heartbeatTracker.createHeartbeatLiveData(currentChannel, videoStartSource, analyticsLayoutData, playType))
                    } else {
                        it
                    }
                }

            // Concurrency monitoring is applied first, then preparePlayer. If preparation does not
            // finish within Guardians.liveTimeout milliseconds, the timeout error reaches the
            // error handler. Work is subscribed on subscribeOn and results are delivered on
            // observeOn, the main thread by default, so view calls happen there.
            val playerDisposable = withConcurrencyMonitoring(player).flatMap(::preparePlayer)
                .timeout(Guardians.liveTimeout, TimeUnit.MILLISECONDS)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({
                    playerPrepared = true
                    view.hideProgressIndicator()
                    view.showingControls = true
                    // Captions are offered only when there are more than one text track: one track
                    // hides the button, two show it.
                    val hasCc = it.textTracks.size > 1
                    view.setCaptionsButtonVisible(hasCc)
                    onSuccess(it)
                }, {
                    // Failure leaves playerPrepared false and passes the throwable to onError
                    // unchanged.
                    view.hideProgressIndicator()
                    onError(it)
                })

            // Kept in the inherited field so the base presenter can dispose the pending creation.
            playerCreationDisposable = playerDisposable
        }
    }

    // Monitoring is on only when earlyAuthCheck says the current event needs authentication; the
    // event may be null here.
    override fun enableConcurrencyMonitoring() = earlyAuthCheck.requiresAuthN(event)

    override fun goToSignInIfAuthenticationAuthExpired() {
        Groot.debug(TAG, "going to sign in from authentication expired error")
        // The restart flag is set before navigating so it is already true when the sign-in flow
        // starts.
        shouldRestart = true
        navigator.goToSignInForLiveEvent()
    }

    override fun handleMetadata(buttonAction: () -> Unit) {
        // Nothing to do here.
    }

    // Logs the error, tracks a page error with its message, which may be null, hides the spinner
    // and shows the toolbar. It then runs only the first matching branch below.
    override fun handleError(error: Throwable) {
        Groot.error(TAG, "Error when loading live player", error)
        trackPageError(error.message)
        view.hideProgressIndicator()
        view.showToolbar = true

        when {
            // Checked first, so a concurrency error never reaches the generic Oops branch. When
            // the message cannot be overridden, the code relies on the error being an Oops for the
            // cast.
            isConcurrencyMonitorError(error) -> {
                if (concurrencyMonitoringManager.canOverrideConcurrencyMonitoringMessage) {
                    errorHandler.showError(context.getString(R.string.entitlement_concurrency_error_message), header = context.getString(R.string.entitlement_concurrency_error_title))
                } else {
                    handleOopsError(error as Oops)
                }
            }
            error is PlayerCreationException && error.type == PlayerCreationException.Type.AUTHENTICATION_EXPIRED -> handleAuthExpiredError(error)
            error is AdobeInitializationException -> errorHandler.showError(PlayerError.Type.AUTH_GENERIC, error)
            ParentalControlUtils.isParentalControlError(error) ->
                view.showParentalControlInput(ParentalControlUtils.isInvalidParentalControlError(error), navigator)
            // Shows the activation limit message, then logs the user out of the OneId session.
            isDeviceCheckError(error) -> {
                errorHandler.showError(context.getString(R.string.device_activation_limit_error_text), header = context.getString(R.string.device_activation_limit_error_title))
                logoutOneId()
            }
            // Any Oops not caught above uses its own handling; any other throwable is wrapped as
            // an Oops with the live generic error code.
            error is Oops -> handleOopsError(error)
            else -> errorHandler.showError(PlayerError.Type.LIVE_GENERIC, createOopsError(error, ErrorCode.LIVE_GENERIC_ERROR))
        }
    }

    // Playback is shown only when active and the state is neither PRE nor POST. Any other case
    // resets isPlaying, leaves full screen, clears the tablet full screen flag, exits the playback
    // view and releases the player.
    override fun updateState(state: State, playbackActive: Boolean) {
        if (playbackActive && state != State.PRE && state != State.POST) {
            view.enterPlaybackState()
        } else {
            isPlaying = false
            view.exitFullScreen()
            isTabletFullscreen = false
            view.exitPlaybackState()
            releaseMediaPlayer()
        }
    }
}
