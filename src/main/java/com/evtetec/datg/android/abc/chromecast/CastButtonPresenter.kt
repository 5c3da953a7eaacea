/*
 * Drives the cast button from cast state changes and always shows or hides the button. When this
 * screen launches casting, it also pauses local playback, starts casting the VOD or live content,
 * and opens the expanded controls. startCastListener subscribes to the state stream and to error
 * handling, then applies the current state at once; stopCastListeners drops those subscriptions.
 * Results from the expanded controls come back through handleReturnFromExpandedControls.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.groot.Groot
import com.google.android.gms.cast.framework.CastState
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CastButtonPresenter(
    private val castManager: CastManager,
    private val castButtonView: CastButton.View,
    private val videoData: PlayerData? = null,
    private val castListeningSubject: CastListeningSubject,
    override val analyticsTracker: AnalyticsTracker,
    private val controlLaunchingCast: Boolean,
    private val navigator: Navigator,
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : CastButton.Presenter {

    companion object {
        private const val TAG = "CastButtonPresenter"
    }

    /**
     * Holds the state, error and cast-start subscriptions. clear() keeps the composite usable, so
     * listening can start again after stopCastListeners.
     */
    private var castdisposables = CompositeDisposable()

    private fun handleState(state: Int) {
        Groot.debug(TAG, "menuPresenter -> handleState($state)")
        // Only a presenter that launches casting reacts to connection steps; the others only
        // update the button's visibility below.
        if (controlLaunchingCast) {
            when (state) {
                CastState.CONNECTING -> {
                    castButtonView.showProgressIndicator()
                    castButtonView.pauseLocalPlayer()
                }
                CastState.CONNECTED -> {
                    // With no videoData the live stream is cast, otherwise the given video is.
                    // Results are delivered on observeOn, which is the main thread by default.
                    castdisposables.add((if (videoData == null) castManager.startLiveCasting(false) else castManager.startCasting(videoData)).observeOn(observeOn).subscribeOn(subscribeOn).subscribe(
                        {
                            // Only a true result hides the progress indicator and opens the
                            // expanded controls.
                            if (it) {
                                castButtonView.hideProgressIndicator()
                                castButtonView.startExpandedPlayerControls()
                            }
                        },
                        {
                            Groot.error(TAG, "Error starting cast", it)
                            castButtonView.hideProgressIndicator()
                        }
                    ))
                }
            }
        }
        // Runs for every state, so the button is hidden only while no cast device is available.
        castButtonView.setCastButtonVisible(state != CastState.NO_DEVICES_AVAILABLE)
    }

    override fun handleReturnFromExpandedControls(requestCode: Int, resultCode: Int, position: Int): Boolean {
        Groot.debug(TAG, "menuPresenter -> handleReturn($requestCode, $resultCode, $position)")
        // Returning false tells the caller that this result belongs to another request.
        if (requestCode != CastButton.REQUEST_EXPANDED_CONTROLLER) {
            return false
        }
        when (resultCode) {
            CastButton.RESULT_CODE_FINISHED_STREAM,
            CastButton.RESULT_CODE_USER_BACKED -> {
                castButtonView.finishActivity()
            }
            CastButton.RESULT_CODE_STOP_CASTING -> {
                castButtonView.seekToOnLocalPlayer(position)
            }
        }
        // Any matching request counts as handled, including result codes not listed above.
        return true
    }

    override fun isCasting(): kotlin.Boolean = castManager.isCastingStream()

    override fun retryParentalPin(pin: String) {
        val currentVideoData = castManager.currentVideoData
        // Cast VOD data takes precedence; without it, the PIN is retried on the live stream.
        if (currentVideoData != null) {
            castManager.startCasting(currentVideoData, pin)
        } else {
            castManager.startLiveCasting(false, pin)
        }
    }

    override fun startCastListener() {
        // The tracker is set before any state is handled.
        castManager.analyticsTracker = analyticsTracker
        castdisposables.add(
            castListeningSubject.castStateSubject
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ handleState(it) },
                    { Groot.error(TAG, "Error listening to cast", it) }
                )
        )

        // Applies the current state right away instead of waiting for the next emission.
        handleState(castManager.state)
        castdisposables.subscribeToErrorSubject(castManager, castButtonView, navigator)
    }

    override fun stopCastListeners() {
        castdisposables.clear()
    }
}
