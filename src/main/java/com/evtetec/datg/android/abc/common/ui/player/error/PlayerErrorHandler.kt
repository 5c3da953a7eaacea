/*
 * Turns playback failures, stalls, connection changes and external display detection into pausing,
 * tracking and error-view calls for a player screen. The subscriptions to the media player's error
 * and stalling streams and to connection changes start in init. They are all held in one
 * CompositeDisposable, which reset, media errors and a detected external display clear together.
 * handleErrorPressed takes a pressed error type and button resource and dispatches to a per-type
 * handler that tracks the click and then recovers or closes the player. Both showError overloads
 * refuse to replace an error already on screen.
 */
package com.evtetec.datg.android.abc.common.ui.player.error

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.subscribeWithLogError
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.ui.player.PlayerPresenter
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError.Type
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.ConcurrencyMonitorException
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.datg.walkman.model.StallingEvent
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * Every stream subscribed here subscribes on subscribeOn and delivers on observeOn. errorView may
 * be null, in which case errors are still tracked and playback paused but nothing is shown.
 */
class PlayerErrorHandler(
        private val context: Context,
        private val connectionManager: ConnectionManager,
        private val externalDisplayChecker: ExternalDisplayChecker,
        private val playerPresenter: PlayerPresenter,
        private val errorView: PlayerError.View?,
        private val subscribeOn: Scheduler,
        private val observeOn: Scheduler,
        showCloseButton: Boolean = true) {
    /**
     * clear() disposes every held subscription but leaves the container usable, so a later init
     * can add new ones.
     */
    private val disposables: CompositeDisposable
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Null before init and after reset, in which case handleMediaError pauses playback but shows
     * no error.
     */
    private var genericError: PlayerError.Type? = null
    /**
     * Set by stalling events: true only after STARTED, false after any other event; a disconnect
     * only surfaces an error while this is true.
     */
    private var isBuffering: Boolean = false

    private fun addBufferingObservable(player: MediaPlayer) {
        disposables.add(player.stallingObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribeWithLogError("PlayerErrorHandler") { event ->
                    Groot.debug("PlayerErrorHandler", "Buffering $event")
                    isBuffering = event == StallingEvent.STARTED
                    if (isBuffering) {
                        // Re-reads the live connection when a stall starts, so a disconnect that
                        // arrived earlier without buffering now shows the no-connectivity error.
                        handleConnectionState()
                    }
                }
        )
    }

    private fun handleAuthExpired(messageRes: Int) {
        // The brand name falls back to empty when none is configured, giving " ttl expired:<button
        // label>".
        playerPresenter.trackClick("${Guardians.brand?.name ?: ""} ttl expired:${context.getString(messageRes)}")

        // Only the positive button signs in again; any other resource closes the player without
        // exit tracking.
        if (messageRes == R.string.ttl_positive_button) {
            playerPresenter.goToSignInIfAuthenticationAuthExpired()
        } else {
            playerPresenter.close(trackExit = false)
        }
    }

    /**
     * Defaults are evaluated on each call, so a call with no arguments checks the current state.
     * Nothing happens while the connection matches the network setting.
     */
    private fun handleConnectionState(state: ConnectionManager.ConnectionState = connectionManager.connectionState,
                                      matchingConnection: Boolean = connectionManager.isNetworkSettingMatchesConnectionType()) {
        Groot.debug("PlayerErrorHandler", "handleConnectionState($state) matchingConnection -> $matchingConnection")

        if (!matchingConnection) {
            when (state) {
                // Cellular shows WIFI_ONLY at once, without pausing and whether or not the player
                // is buffering.
                ConnectionManager.ConnectionState.CELLULAR -> errorView?.onError(Type.WIFI_ONLY)
                ConnectionManager.ConnectionState.DISCONNECTED -> {
                    // A disconnect while still playing from buffer is ignored until a stall
                    // starts.
                    if (isBuffering) showNoConnectivity()
                }
                else -> Unit
            }
        }
    }

    /**
     * extra is only used by MORE_INFO, as the link to open.
     */
    fun handleErrorPressed(type: Type?, messageRes: Int, extra: String? = null) {
        Groot.debug("PlayerErrorHandler", "handleErrorPressed($type, $messageRes, $extra)")
        var handled = true

        // A null type or any type other than these three falls to the else branch and is only
        // logged.
        when (type) {
            Type.WIFI_ONLY -> handleWifiPressed(messageRes)
            Type.AUTH_EXPIRED -> handleAuthExpired(messageRes)
            Type.MORE_INFO -> handleMoreInfo(messageRes, extra)
            else -> handled = false
        }

        if (!handled)
            Groot.error("PlayerErrorHandler", "Wrong type passed in. handleErrorPressed() does not support.")
    }

    private fun handleMediaError(e: Throwable? = null) {
        // Any media error while disconnected is reported as lost connectivity instead of the
        // generic error, and the subscriptions stay active.
        if (connectionManager.connectionState == ConnectionManager.ConnectionState.DISCONNECTED) {
            showNoConnectivity()
            return
        }

        playerPresenter.pausePlayback()
        // Disposes every subscription, including the connection and stalling watchers, so nothing
        // more arrives until init runs again.
        disposables.clear()
        // The instrumentation code is passed only for a WalkmanException; other throwables show
        // the error with a null code.
        genericError?.let { errorView?.onError(it, (e as? WalkmanException)?.instrumentationCode()) }
    }

    private fun handleMoreInfo(messageRes: Int, moreInfoUrl: String?) {
        val extra = context.getString(messageRes)

        playerPresenter.trackClick(extra)
        // Only the more_info button opens the link, and it does nothing when the URL is null; any
        // other button closes the player.
        if (messageRes == R.string.more_info) {
            moreInfoUrl?.let {
                playerPresenter.openMoreInfoLink(it, extra.capitalize())
            }
        } else {
            playerPresenter.close(trackExit = false)
        }
    }

    private fun handleWifiPressed(messageRes: Int) {
        playerPresenter.trackClick(context.getString(messageRes))

        Groot.debug("PlayerErrorHandler", "handleWifiPressed()")
        // The view leaves its error state before either choice is acted on.
        errorView?.restoreFromErrorState?.invoke()

        // The positive button turns off the Wi-Fi only setting; any other closes without exit
        // tracking.
        if (messageRes == R.string.wifi_only_warning_positive_button) {
            playerPresenter.disableWifiOnlySetting()
        } else {
            playerPresenter.close(trackExit = false)
        }
    }

    private fun setMediaPlayer(mediaPlayer: MediaPlayer?) {
        this.mediaPlayer = mediaPlayer
        // A null player only clears subscriptions; a non-null one starts with buffering false and
        // subscribes to errors, connection changes and stalls.
        if (mediaPlayer == null) {
            disposables.clear()
        } else {
            isBuffering = false
            setupErrorObservable(mediaPlayer)
            setupConnectionChangeListener()
            addBufferingObservable(mediaPlayer)
        }
    }

    private fun setupConnectionChangeListener() {
        Groot.debug("PlayerErrorHandler", "setupConnectionChangeListener()")

        disposables.add(connectionManager.connectionObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribeWithLogError("PlayerErrorHandler") {
                    Groot.debug("PlayerErrorHandler", "connectionChange -> connectedTo:$it")
                    // Passes the emitted state but reads the network-setting match fresh from
                    // connectionManager.
                    handleConnectionState(it)
                }
        )
    }

    private fun setupErrorObservable(player: MediaPlayer) {
        disposables.add(player.errorObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribeWithLogError("PlayerErrorHandler") { e ->
                    when {
                        // Branches are tested in order, so a ConcurrencyMonitorException carrying
                        // one of the next branch's codes is handled as a media error. A not-found
                        // error during an ad is only tracked, without the display flag, and
                        // playback continues.
                        e.errorCode == ErrorCode.NOT_FOUND && player.isInAd() ->
                            playerPresenter.trackError(e, false)

                        // -1004 is the media framework's MEDIA_ERROR_IO
                        e.errorCode == ErrorCode.INTERNAL_SERVER_ERROR || e.what == -1004 -> {
                            Groot.error("PlayerErrorHandler", "mediaPlayerError -> INTERNAL_SERVER_ERROR || MEDIA_ERROR_IO")
                            handleMediaError(e)
                        }
                        // Shows the exception's own message, falling back to the generic auth text
                        // when it has none.
                        e is ConcurrencyMonitorException -> {
                            playerPresenter.pausePlayback()
                            playerPresenter.trackError(e, true)
                            showError(e.message ?: context.getString(R.string.auth_generic_error_message),
                                    e.instrumentationCode())
                        }
                        else -> {
                            // Throwables that are not Oops are wrapped in a VOD generic error, so
                            // tracking always receives an Oops.
                            playerPresenter.trackError(e as? Oops ?: createError(R.string.vod_generic_error_message, throwable = e), true)

                            Groot.error("PlayerErrorHandler", "mediaPlayerError -> Unknown")
                            handleMediaError(e)
                        }
                    }
                }
        )
    }

    /**
     * Uses the localized text of resId as the message, always under Component.APPLICATION; code
     * and element default to a VOD video failure.
     */
    private fun createError(resId: Int,
                            code: ErrorCode = ErrorCode.VOD_GENERIC_ERROR,
                            element: Element = Element.VIDEO_FAILURE,
                            throwable: Throwable? = null)
            = Oops(context.getString(resId),
            throwable = throwable,
            component = Component.APPLICATION,
            element = element,
            errorCode = code)

    private fun setupExternalDisplayCheck() {
        disposables.add(
                externalDisplayChecker.externalDisplayConnectedObservable()
                        .subscribeOn(subscribeOn)
                        .observeOn(observeOn)
                        .subscribe(
                            {
                                Groot.debug("PlayerErrorHandler", "External display detected.")

                                // Clears every subscription, this one included, so only the first
                                // detection acts.
                                disposables.clear()
                                playerPresenter.pausePlayback()
                                playerPresenter.trackError(createError(R.string.video_error_external_display, ErrorCode.EXTERNAL_DISPLAY_NOT_SUPPORTED), true)
                                errorView?.onError(Type.EXTERNAL_DISPLAY)
                            }, {
                        // Stream failures are only logged, with an empty message when the
                        // throwable has none.
                        Groot.error("PlayerErrorHandler", it.message ?: "", it)
                    }
                ))
    }

    private fun showNoConnectivity() {
        playerPresenter.pausePlayback()
        Groot.error("PlayerErrorHandler", "showConnectivityError()")
        errorView?.onError(Type.NO_CONNECTIVITY)
    }

    fun checkExternalDisplay() {
        // A display that is already connected is reported at once without pausing or subscribing.
        // Otherwise the watcher starts only when the network setting matches the connection type.
        if (externalDisplayChecker.isExternalDisplayConnected()) {
            Groot.debug("PlayerErrorHandler", "External display connected.")
            playerPresenter.trackError(createError(R.string.video_error_external_display, ErrorCode.EXTERNAL_DISPLAY_NOT_SUPPORTED), true)
            errorView?.onError(Type.EXTERNAL_DISPLAY)
        } else if (playerPresenter.isNetworkSettingMatchesConnectionType()) {
            setupExternalDisplayCheck()
        }
    }

    fun close() {
        playerPresenter.close()
    }

    /**
     * Subscriptions start before genericError is set; reset clears both.
     */
    fun init(mediaPlayer: MediaPlayer, genericError: Type) {
        setMediaPlayer(mediaPlayer)
        this.genericError = genericError
    }

    fun reset() {
        setMediaPlayer(null)
        genericError = null
    }

    fun showError(message: String, code: String? = null, moreInfoUrl: String? = null, header: String? = null) {
        // The first error on screen wins: while the view shows one, later calls are dropped. This
        // overload does no tracking.
        if (errorView?.showingError == true) {
            return
        }
        errorView?.onError(message, code, moreInfoUrl, header)
    }

    fun showError(type: Type, error: Oops? = null, moreInfoUrl: String? = null, setPlayerDisplayError: Boolean = false) {
        if (errorView?.showingError == true) {
            return
        }

        // Without an explicit error, one is built from the type's message resource with the VOD
        // defaults, so every typed error that is shown is also tracked.
        val oops = error ?: createError(resId = type.messageRes)

        playerPresenter.trackError(oops, setPlayerDisplayError)
        errorView?.onError(type, moreInfoUrl)
    }

    init {
        errorView?.let {
            it.handler = this
            // showCloseButton is read only here and is not stored.
            if (!showCloseButton) {
                it.hideCloseButton()
            }
        }
        // disposables is assigned only after the view gets the handler. Anything the view calls
        // while its handler is set must not touch it.
        disposables = CompositeDisposable()
    }
}
