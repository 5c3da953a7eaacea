/*
 * Enriches an event in place with ids, a data-model version and settings from the loaded telemetry
 * configuration, then returns that same event object.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import java.util.UUID

class TelemetryFormatter : Formatter {

    /**
     * Append extra attributes to the event.
     */
    override fun formatEvent(event: Event): Event {
        event.properties["event_id"] = UUID.randomUUID()
        event.properties["session_id"] = TelemetrySessionManager.sessionId
        if (!event.properties.containsKey("datamodel_version")) {
            event.properties["datamodel_version"] = "0.4.0"
        }

        val config: TelemetryConfiguration? = Telemetry.config

        // Without a loaded configuration these two keys are still set, to null, while fragment_id
        // below is added only when present.
        event.properties["app_environment"] = config?.environment?.appEnvironment()?.toInt()
        event.properties["network"] = config?.network
        config?.fragmentId?.let { event.properties["fragment_id"] = it }
        return event
    }

}
