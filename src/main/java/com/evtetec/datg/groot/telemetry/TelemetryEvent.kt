/*
 * Wraps a named event at the TELEMETRY level with a HIGH or LOW priority; the storage layer uses
 * that priority to choose the directory the event is saved in.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.LogLevel

open class TelemetryEvent(name: String,
                          properties: MutableMap<String, Any?>,
                          val priority: Priority) : Event(name, LogLevel.TELEMETRY, properties) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelemetryEvent) return false
        return priority == other.priority &&
                name == other.name &&
                properties == other.properties
    }

    /**
     * Hashes only the priority, which stays consistent with equals because events that are equal
     * always share a priority.
     */
    override fun hashCode(): Int {
        return priority.hashCode()
    }

    override fun toString(): String {
        return "TelemetryEvent(priority=$priority)"
    }

    enum class Priority {
        LOW,
        HIGH
    }
}
