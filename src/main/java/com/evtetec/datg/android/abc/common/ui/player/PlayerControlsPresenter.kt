/*
 * Shows and auto-hides the player controls by running a five-second timer. When the timer fires on
 * the observe scheduler, the view hides system bars and controls unless touch exploration is on.
 * Only one timer is tracked, because restarting disposes the previous one before starting another.
 * Scheduling a fade-out restarts the timer only while media is playing and otherwise cancels it.
 */
package com.evtetec.datg.android.abc.common.ui.player

import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.MediaPlayer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class PlayerControlsPresenter(protected val mediaPlayer: MediaPlayer,
                                   protected open val view: Player.View,
                                   private val accessibilityManager: AccessibilityManager,
                                   protected val subscribeOn: Scheduler = Schedulers.io(),
                                   protected val observeOn: Scheduler = AndroidSchedulers.mainThread()) : Player.ControlsPresenter {
    /**
     * Null until the first restart, and a clear leaves it pointing at the disposed timer, which is
     * why both calls use a safe dispose.
     */
    private var controlsFadeOutDisposable: Disposable? = null

    private fun startControlsFadeOutTimer(): Disposable =
            Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(observeOn)
                    .subscribe(Consumer<Long> {
                        // While touch exploration is enabled, the controls stay visible after the
                        // timer fires.
                        if (!accessibilityManager.isTouchExplorationEnabled()) {
                            view.hideSystemBarsAndControls()
                        }
                    }, Consumer<Throwable> {
                    })

    override fun clearControlsFadeOutTimer() {
        controlsFadeOutDisposable?.dispose()
    }

    override fun restartControlsFadeOutTimer() {
        controlsFadeOutDisposable?.dispose()
        controlsFadeOutDisposable = startControlsFadeOutTimer()
    }

    override fun scheduleControlsFadeOut() {
        Groot.debug(TAG, "ScheduleFadeOut VideoPaused=${!mediaPlayer.isPlaying()}, Showing=${view.showingControls}")
        if (mediaPlayer.isPlaying()) {
            restartControlsFadeOutTimer()
        } else {
            clearControlsFadeOutTimer()
        }
    }

    override fun toggleControlsVisibility() {
        Groot.debug(TAG,"Toggle VideoPaused=${!mediaPlayer.isPlaying()}, ShowingControls=${view.showingControls}, ")
        // Hiding cancels any pending timer so that it cannot fire afterwards. Showing always
        // restarts the timer, so controls fade after five seconds even when playback is paused,
        // unlike scheduleControlsFadeOut.
        if (view.showingControls) {
            clearControlsFadeOutTimer()
            view.hideSystemBarsAndControls()
        } else {
            view.showSystemBarsAndControls()
            restartControlsFadeOutTimer()
        }
    }

    companion object {
        private const val TAG = "PlayerControlsPresenter"
    }
}
