/*
 * Counts down in seconds toward an epoch-second start time, recomputing the remaining time from
 * the clock on each tick and pushing it to the view as zero-padded days, hours, minutes and
 * seconds. startCounter stores the target, renders once, replaces any running one-second interval
 * and returns a Single that fires when the interval completes. clear and onDestroy stop the
 * interval, and clear also resets the view to the unset string.
 */
package com.evtetec.datg.android.uicomponents.countdown

import com.evtetec.datg.android.uicomponents.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max

class CountdownPresenter(private val view: Countdown.View) : Countdown.Presenter {

    companion object {
        private const val SECONDS_IN_MILLIS = 1000
        private const val HOUR_IN_SECONDS = 3600
        private const val DAY_IN_SECONDS = 86400
        private const val MINUTE_IN_SECONDS = 60
    }

    /**
     * Shared by every startCounter call, so a Single from an earlier call also fires at the next
     * finish; it does not replay, so callers must subscribe before the end.
     */
    private val finishCountdownSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private var eventStartEpoch = 0L
    private var intervalDisposable: Disposable? = null
    private val numberUnset = view.context.getString(R.string.countdown_number_unset)

    /**
     * Clock time in epoch seconds subtracted from the target and clamped at zero, so a start time
     * already past shows all zeros.
     */
    private val timeLeft: Long
        get() {
            val now = Calendar.getInstance().timeInMillis / SECONDS_IN_MILLIS
            return max(0L, eventStartEpoch - now)
        }

    private fun updateView() {
        val remainingSeconds = timeLeft
        view.updateView(
                timeFormat(remainingSeconds.toDays),
                timeFormat(remainingSeconds.toHours),
                timeFormat(remainingSeconds.toMinutes),
                timeFormat(remainingSeconds.toSeconds)
        )
    }

    override fun clear() {
        intervalDisposable?.dispose()
        intervalDisposable = null
        view.updateView(numberUnset, numberUnset, numberUnset, numberUnset)
    }

    override fun startCounter(eventStartEpoch: Long): Single<Unit> {
        this.eventStartEpoch = eventStartEpoch

        updateView()

        intervalDisposable?.dispose()
        // Ticks once per second until the remaining seconds run out, then signals the end
        intervalDisposable = Observable
            .interval(1, TimeUnit.SECONDS)
            .take(timeLeft)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateView()
            }, {}, {
                // Completion comes after timeLeft ticks, counted when subscribing; with zero
                // seconds left, take completes at once, so a past start time still signals the
                // end.
                finishCountdownSubject.onNext(Unit)
            })
        return finishCountdownSubject.firstOrError().hide()
    }

    /**
     * Worked split of 90061 seconds: 1 day, 3661 % 86400 / 3600 = 1 hour, 61 / 60 = 1 minute and 1
     * second, shown as 01 01 01 01.
     */
    private val Long.toDays: Long
        get() = this / DAY_IN_SECONDS

    private val Long.toHours: Long
        get() = this % DAY_IN_SECONDS / HOUR_IN_SECONDS

    private val Long.toMinutes: Long
        get() = this % HOUR_IN_SECONDS / MINUTE_IN_SECONDS

    private val Long.toSeconds: Long
        get() = this % MINUTE_IN_SECONDS

    private fun timeFormat(value: Long) = String.format("%02d", value)

    override fun onDestroy() {
        intervalDisposable?.dispose()
    }
}
