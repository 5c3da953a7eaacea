/*
 * Measures accumulated running time across repeated start and stop calls, like a pausable
 * stopwatch, and separately holds a playback position that callers set directly.
 */
package com.evtetec.datg.android.abc.analytics

import com.evtetec.datg.groot.Groot
import java.util.concurrent.TimeUnit

class AnalyticsWatch {

    private var startTime = 0L

    private var stopTime = 0L

    private var isRunning = false

    /**
     * While stopped, stopTime holds the accumulated total rather than a timestamp.
     */
    val elapsedMillis: Long
        get() = if (isRunning) (System.currentTimeMillis() - startTime) else stopTime

    val elapsedSeconds: Int
        get() = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis).toInt()

    var positionInMillis: Int = 0

    val positionInSeconds: Int
        get() = positionInMillis / 1000

    fun reset() {
        // This also clears the accumulated time, so the next start counts from zero.
        startTime = 0
        stopTime = 0
        isRunning = false
        positionInMillis = 0
    }

    fun start() =
        if (isRunning) {
            // do nothing
        } else {
            // Backdating by the accumulated time resumes the count. With 5000 ms accumulated,
            // starting at 20000 sets startTime to 15000, so at 21000 elapsedMillis is 6000.
            startTime = System.currentTimeMillis() - stopTime
            isRunning = true
            Groot.debug(TAG, "start " + toString())
        }

    fun stop() =
        if (!isRunning) {
            // do nothing
        } else {
            isRunning = false
            stopTime = System.currentTimeMillis() - startTime
            Groot.debug(TAG, "stop " + toString())
        }

    override fun toString(): String =
        "AnalyticsWatch(startTime=$startTime, stopTime=$stopTime, isRunning=$isRunning, elapsedSeconds=$elapsedSeconds, " +
        "elapsedMillis=$elapsedMillis, positionInSeconds=$positionInSeconds)"

    private companion object {
        const val TAG = "AnalyticsWatch"
    }
}
