/*
 * Describes the device and app build once at construction and reports them as "device_event" at
 * HIGH priority. `deviceDetected`, called from `AppEvent.launch`, adds only the current default
 * user agent, which is read at call time rather than at construction.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.rocket.Rocket

class DeviceEvent(deviceId: String,
                  brandId: String,
                  deviceFamily: String,
                  deviceModel: String,
                  operatingSystem: String,
                  osVersion: String,
                  screenResolution: String,
                  appName: String,
                  appVersion: String,
                  appBuildNumber: String,
                  environment: Environment,
                  advertiserId: String?,
                  vendorId: String?,
                  appId: String) : TelemetryLogEvent("device_event", TelemetryEvent.Priority.HIGH) {

    /**
     * Unlike the other event classes, `event_type` is put into `defaults` here rather than per
     * call, because this class reports a single kind of event. `environment` is stored as its
     * numeric code from `appEnvironment()`.
     */
    init {
        defaults = EventProperties()
        defaults.put("event_type", "device_event")
        defaults.put("device_id", deviceId)
        defaults.put("brand_id", brandId)
        defaults.put("device_family", deviceFamily)
        defaults.put("device_model", deviceModel)
        defaults.put("os", operatingSystem)
        defaults.put("os_version", osVersion)
        defaults.put("screen_resolution", screenResolution)
        defaults.put("app_name", appName)
        defaults.put("app_version", appVersion)
        defaults.put("app_build_number", appBuildNumber)
        defaults.put("environment", environment.appEnvironment())
        defaults.put("advertiser_id", advertiserId)
        defaults.put("vendor_id", vendorId)
        defaults.put("app_id", appId)
    }

    fun deviceDetected() {
        val properties = EventProperties()
        // The user agent comes from `Rocket` at each call, so it is not fixed when the instance is
        // built.
        properties.put("user_agent", Rocket.getDefaultUserAgent())
        track(properties)
    }
}
