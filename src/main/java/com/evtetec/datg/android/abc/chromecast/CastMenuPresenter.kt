/*
 * Keeps the cast menu's overlay and mini controller in step with the cast state. Cast state events
 * from castListeningSubject, and the state read back by safeToShowOverlay, both pass through
 * handleState, which does nothing until safeToShowOverlay has been called once. Dialog show and
 * dismiss events go to castControllerDialogStateChanged, which toggles the mini controller only
 * while a connected session is casting a stream. startCastListeners and stopCastListeners are
 * meant to be called in pairs, since each start adds new subscriptions to the same composite.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.novacorps.player.chromecast.ChromecastManager
import com.google.android.gms.cast.framework.CastState
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CastMenuPresenter(
    private val castView: CastMenu.View,
    private val castManager: CastManager,
    private val castListeningSubject: CastListeningSubject,
    override val analyticsTracker: AnalyticsTracker,
    val navigator: Navigator,
    val subscribeOn: Scheduler = Schedulers.io(),
    val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : CastMenu.Presenter {

    /**
     * Emptied by stopCastListeners; calling startCastListeners twice without a stop in between
     * leaves two live subscriptions, so handleState would run twice per event.
     */
    private val lifeCycleDependentDisposables = CompositeDisposable()
    /**
     * Set to true by safeToShowOverlay and never set back to false in this class.
     */
    private var safeToShowCastOverlay = false

    // Lifecycle-dependent disposables get removed when their lifecycle
    // event handlers are called

    override fun castControllerDialogStateChanged(state: CastMenu.CastDialogState) {
        val castSession = ChromecastManager.getCastSession()

        // If the castSession has been disconnected, the mini controller may still be showing
        // Lets make sure it gets cleaned up correctly in those cases.
        if (castSession?.isConnected == true && castManager.isCastingStream()) {
            // Connected and casting: SHOWN hides the mini controller while the dialog is up, and
            // DISMISSED brings it back.
            when (state) {
                CastMenu.CastDialogState.DISMISSED -> castView.showMiniController()
                CastMenu.CastDialogState.SHOWN -> castView.hideMiniController()
            }
        } else {
            // Reached when the session is null, disconnected, or not casting a stream.
            castView.resetMiniController()
        }
    }

    override fun retryParentalPin(pin: String?) {
        // Uses the stored video data when there is any, and otherwise restarts live casting,
        // passing the pin either way.
        val videoData = castManager.currentVideoData
        if (videoData != null) {
            castManager.startCasting(videoData, pin)
        } else {
            castManager.startLiveCasting(false, pin)
        }
    }

    override fun safeToShowOverlay() {
        safeToShowCastOverlay = true
        // Replays the current state right away, so the overlay is correct without waiting for the
        // next cast state event.
        handleState(castManager.state)
    }

    override fun startCastListeners() {
        // Subscribes on subscribeOn and delivers on observeOn, which is the main thread by
        // default, because handleState calls the view.
        lifeCycleDependentDisposables.add(
            castListeningSubject.castStateSubject
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(Consumer { state -> handleState(state) },
                    Consumer { throwable -> throwable.message })
        )

        lifeCycleDependentDisposables.subscribeToErrorSubject(castManager, castView, navigator)
    }

    override fun stopCastListeners() {
        // clear disposes of every subscription but leaves the composite usable, so the next
        // startCastListeners can add to it again.
        lifeCycleDependentDisposables.clear()
    }

    private fun handleState(state: Int) {
        if (!safeToShowCastOverlay) {
            return
        }

        // NO_DEVICES_AVAILABLE hides the overlay, and any other CastState value, such as
        // CONNECTED, shows it.
        when (state) {
            CastState.NO_DEVICES_AVAILABLE -> castView.hideCastOverlay()
            else -> castView.showCastOverlay()
        }
    }
}
