/*
 * Records app lifecycle, update and feedback events under "app_event" at LOW priority. Most
 * methods send only an `event_type`. `launch` ties the session manager, the device event and the
 * launch event together in a fixed order.
 */
package com.evtetec.datg.groot.telemetry

import android.content.Context
import com.evtetec.datg.groot.EventProperties

class AppEvent : TelemetryLogEvent("app_event", TelemetryEvent.Priority.LOW) {

    fun background() {
        val properties = EventProperties()
        properties.put("event_type", "app_background")
        track(properties)
    }

    fun crash() {
        val properties = EventProperties()
        properties.put("event_type", "app_crash")
        track(properties)
    }

    /**
     * The deep link text goes under the shared "description" key, the same key that feedback and
     * launch use.
     */
    fun deeplink(deeplink: String) {
        val properties = EventProperties()
        properties.put("event_type", "app_deep_link")
        properties.put("description", deeplink)
        track(properties)
    }

    fun feedbackSubmit(description: String) {
        val properties = EventProperties()
        properties.put("event_type", "app_feedback_submitted")
        properties.put("description", description)
        track(properties)
    }

    fun forcedUpdate() {
        val properties = EventProperties()
        properties.put("event_type", "app_forced_update")
        track(properties)
    }

    fun foreground() {
        val properties = EventProperties()
        properties.put("event_type", "app_foreground")
        track(properties)
    }

    fun initialize() {
        val properties = EventProperties()
        properties.put("event_type", "app_initialized")
        track(properties)
    }

    /**
     * The order matters: a new session is started first, then the device is reported, and only
     * then is "app_launched" tracked. As a result, the launch event is recorded after the session
     * start and the device report.
     */
    fun launch(context: Context, sessionEvent: SessionEvent, deviceEvent: DeviceEvent,
               description: String, launchNumber: Int) {
        TelemetrySessionManager.newSession(context, sessionEvent)
        deviceEvent.deviceDetected()
        trackLaunch(description, launchNumber)
    }

    fun maintenanceMode() {
        val properties = EventProperties()
        properties.put("event_type", "app_maintenance_mode")
        track(properties)
    }

    fun optionalUpdate() {
        val properties = EventProperties()
        properties.put("event_type", "app_optional_update")
        track(properties)
    }

    /**
     * Internal so code in the same module can record a launch without starting a new session or
     * re-reporting the device, which `launch` always does.
     */
    internal fun trackLaunch(description: String, launchNumber: Int) {
        val properties = EventProperties()
        properties.put("event_type", "app_launched")
        properties.put("description", description)
        properties.put("launch_number", launchNumber)
        track(properties)
    }

}
