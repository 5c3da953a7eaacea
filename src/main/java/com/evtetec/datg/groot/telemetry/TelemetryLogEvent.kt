/*
 * Base for event sources that build TelemetryEvents named after source, merge per-source defaults
 * with per-call properties, and log them through Groot.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.Groot

abstract class TelemetryLogEvent(val source: String,
                                 val priority: TelemetryEvent.Priority) {

    internal var defaults = EventProperties()

    protected fun setDefaults(properties: EventProperties) { defaults = properties }

    fun createEvent(properties: EventProperties = EventProperties()): Event {
        // This is written into the caller's properties before the merge, and plus lets right-hand
        // entries win, so call values, event_time included, override defaults.
        properties["event_time"] = System.currentTimeMillis()
        return TelemetryEvent(source, defaults.plus(properties).toMutableMap(), priority)
    }

    protected fun track(properties: EventProperties = EventProperties()) {
        Groot.log(createEvent(properties))
    }

}
