// Stand-in for the in-house telemetry SDK (groot.telemetry): holds the current telemetry session id.
package com.evtetec.datg.groot.telemetry

import android.content.Context
import java.util.UUID

object TelemetrySessionManager {

    var sessionId: String? = null
        private set

    /**
     * Starts a session with a new id and sends its session_started event.
     */
    fun newSession(context: Context, sessionEvent: SessionEvent) {
        sessionId = UUID.randomUUID().toString()
        sessionEvent.sessionStart()
    }
}
