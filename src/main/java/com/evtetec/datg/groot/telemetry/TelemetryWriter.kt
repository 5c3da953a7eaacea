/*
 * Accepts only events, and plain messages throw. Each event passes through the formatters in list
 * order, each receiving the previous one's output, and the final result is queued on Telemetry.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer

class TelemetryWriter : Writer {

    override fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
        throw UnsupportedOperationException()
    }

    override fun writeEvent(event: Event, formatters: List<Formatter>?) {
        var formattedEvent = event
        formatters?.forEach {
            formattedEvent = it.formatEvent(formattedEvent)
        }
        Telemetry.enqueue(formattedEvent)
    }

}
