package com.evtetec.datg.android.abc.player

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.MediaPlayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

private const val TAG = "TvRatingPresenter"

/**
 * Shows and hides the tv rating on player position boundaries, around ad breaks and seeks.
 */
class TvRatingPresenter(private val player: MediaPlayer, private val view: VodPlayer.View) {

    /* The time mark of the last event. An event is when we either show or hide the tv rating */
    private var lastEvent = 0

    private val disposables = CompositeDisposable()
    private val singlePositionIntArray = IntArray(1)
    private var positionDisposable: Disposable? = null

    /**
     * Both getters read the current position at each use, so they move with playback.
     */
    private val nextShowTime: Int get() = nextEvent(MAX_UNINTERRUPTED_PLAYBACK_SPAN)
    private val nextHideTime: Int get() = nextEvent(PRESENTING_TIME_DURATION)

    init {
        disposables.add(player.ads.adBreakStartedObservable(), "adBreakStartedObservable") { hideTvRating() }
        disposables.add(player.ads.adBreakCompletedObservable(), "adBreakCompletedObservable") { showTvRating() }
        disposables.add(player.seekObservable(), "seekObservable") { onSeek() }
        // nextEvent raises 0 to SAFE_OFFSET, so the first show is SAFE_OFFSET past the start
        // position.
        scheduleNextEvent(nextEvent(0)) { showTvRating() } // Display tv rating when the show starts
    }

    private fun showTvRating() {
        // Returns without scheduling anything, so a show denied here only comes back through
        // adBreakCompleted or a seek.
        if (player.isInAd()) {
            Groot.debug(TAG, "Rating Show=DENIED, Reason=IN_AD")
            return // No Tv Rating while in-ad.
        }

        if (view.showingTvRating) {
            Groot.debug(TAG, "Rating Show=DENIED, Reason=ALREADY_SHOWING")
            return // No need to do anything, showing the rating.
        }

        lastEvent = player.getCurrentPosition()

        // Bail if current position has already passed hiding duration during presentation.
        if (lastEvent >= nextHideTime) {
            Groot.debug(TAG, "Rating Show=DENIED, Reason=DURATION_MET")
            return
        }

        scheduleNextEvent(nextHideTime) { hideTvRating() } // Schedule next hide time.
        view.showTvRating()
    }

    private fun hideTvRating() {
        view.hideTvRating()
        // Playback time before the next show is counted from this hide.
        lastEvent = player.getCurrentPosition()

        scheduleNextEvent(nextShowTime) { showTvRating() } // Schedule next show time.
    }

    private fun onSeek() {
        Groot.debug(TAG, "Seek")
        if (view.showingTvRating) {
            // Seek during presentation time.
            val delta = player.getCurrentPosition() - lastEvent // Seek duration so far.
            // Keeps the remaining presentation time within 0..PRESENTING_TIME_DURATION.
            val remain = Math.max(0, Math.min(PRESENTING_TIME_DURATION, PRESENTING_TIME_DURATION - delta))
            scheduleNextEvent(nextEvent(remain)) { hideTvRating() }
        } else {
            // Seek during playing time. A seek back never puts the next show past
            // MAX_UNINTERRUPTED_PLAYBACK_SPAN.
            val remain = Math.min(MAX_UNINTERRUPTED_PLAYBACK_SPAN, MAX_UNINTERRUPTED_PLAYBACK_SPAN - (player.getCurrentPosition() - lastEvent))
            scheduleNextEvent(nextEvent(remain)) { showTvRating() }
        }
    }

    fun destroy() {
        disposables.dispose()
        disposables.clear()
        positionDisposable?.dispose()
        positionDisposable = null
    }

    private fun scheduleNextEvent(position: Int, execute: (position: Int) -> Unit) {
        Groot.debug(TAG, "Rating NextEvent=$position")
        positionDisposable?.dispose()
        // The array is shared, so each call replaces the single pending boundary, and disposing
        // the old subscription first leaves only one event pending.
        singlePositionIntArray[0] = position
        positionDisposable = player.positionBoundaryCrossedObservable(singlePositionIntArray)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Cleared before execute runs, because execute usually schedules the next event
                // and clearing afterwards would cancel it.
                positionDisposable?.dispose()
                positionDisposable = null
                execute(it)
            }
    }

    /* The next time to this `offset` time, to the currentPosition */
    private fun nextEvent(offset: Int): Int =
        player.getCurrentPosition() + Math.max(offset, SAFE_OFFSET)

    private fun <T> CompositeDisposable.add(stream: Observable<T>, tag: String, function: ((T) -> Unit)?) {
        val t = stream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(function, { "Error on $tag" }) // errors are swallowed
        add(t)
    }
}
