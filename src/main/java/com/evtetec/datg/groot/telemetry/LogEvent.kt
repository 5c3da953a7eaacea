/*
 * Builds a log telemetry event whose fields are all fixed at construction and handed to
 * setDefaults; event_time is the wall-clock millisecond time taken when the object is created.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.LogLevel

class LogEvent(message: String, logLevel: LogLevel) : TelemetryLogEvent(source = "log_event", TelemetryEvent.Priority.LOW) {
    init {
        EventProperties().apply {
            put("event_type", logLevel.description)
            put("log_message", message)
            put("event_time", System.currentTimeMillis())
            put("datamodel_version", LOG_DATAMODEL_VERSION)
            setDefaults(this)
        }
    }

    companion object {
        private const val LOG_DATAMODEL_VERSION = "0.4.0"
    }
}
