package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Groot

class TelemetryExceptionHandler(val originalHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    private companion object {
        const val TAG = "TelemetryExceptionHandler"
    }

    /**
     * Publish a crashed event and forward the action to the original handler.
     *
     * @param t thread
     * @param e throwable that caused the crash
     */
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        Groot.debug(TAG, "handling crash event due to ${e?.message}")

        // The crash event is logged before control passes on, because the original handler may end
        // the process.
        AppEvent().crash()

        // With no original handler, nothing runs after the crash event is logged.
        originalHandler?.uncaughtException(t, e)
    }

}
