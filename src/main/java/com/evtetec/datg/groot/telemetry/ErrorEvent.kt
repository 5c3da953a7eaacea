/*
 * Reports failures as "error_event" telemetry at HIGH priority. Each method tags its category
 * through `event_type` and sends the caller's code, message and the throwable's stack trace.
 * `adError` also packs creative details into the message text. `Code` lets callers build the
 * hyphen-joined error code string from five parts.
 */
package com.evtetec.datg.groot.telemetry

import android.util.Log
import com.evtetec.datg.groot.EventProperties

class ErrorEvent : TelemetryLogEvent("error_event", TelemetryEvent.Priority.HIGH) {

    /**
     * `get()` joins the five parts in a fixed order with hyphens: `Code("a","b","c","d","e")`
     * yields "a-b-c-d-e". `toString` returns the same, so a `Code` can be used directly in string
     * templates.
     */
    class Code(val source: String, val domain: String, val component: String, val element: String, val error: String) {

        fun get(): String = source + "-" + domain + "-" + component + "-" + element + "-" + error

        override fun toString(): String = get()

    }

    @JvmOverloads
    fun adError(code: String, message: String, e: Throwable? = null, creativeId: String? = null,
                asset: String? = null, renditionId: String? = null, adFormat: String? = null,
                adType: String? = null, videoId: String? = null) {
        // The creative fields are folded into one message string rather than sent as separate
        // keys. A null field appears as the text "null".
        val fullMessage = "message: $message. creative ID: $creativeId. asset: $asset" +
                ".rendition ID: $renditionId. ad format: $adFormat. ad type: $adType"
        val props = EventProperties().apply {
            put("event_type", "ad_error")
            put("error_code", code)
            put("message", fullMessage)
            // With no throwable, `Log.getStackTraceString` returns an empty string, so the
            // "stacktrace" key is present either way.
            put("stacktrace", Log.getStackTraceString(e))
            // `video_id` is added only when given, so events without a video omit the key
            // entirely.
            videoId?.let { put("video_id", it) }
            put("datamodel_version", "0.4.1")
        }
        track(props)
    }

    @JvmOverloads
    fun apiError(code: String, message: String, request: String, response: String, e: Throwable? = null) {
        val properties = EventProperties()
        properties.put("event_type", "api_error")
        properties.put("error_code", code)
        properties.put("message", message)
        properties.put("api_request", request)
        properties.put("api_response", response)
        properties.put("stacktrace", Log.getStackTraceString(e))
        track(properties)
    }

    @JvmOverloads
    fun error(code: String, message: String, e: Throwable? = null) {
        val properties = EventProperties()
        properties.put("event_type", "error")
        properties.put("error_code", code)
        properties.put("message", message)
        properties.put("stacktrace", Log.getStackTraceString(e))
        track(properties)
    }

    @JvmOverloads
    fun gameError(code: String, message: String, e: Throwable? = null) {
        val properties = EventProperties()
        properties.put("event_type", "game_error")
        properties.put("error_code", code)
        properties.put("message", message)
        properties.put("stacktrace", Log.getStackTraceString(e))
        track(properties)
    }

    @JvmOverloads
    fun mvpdError(code: String, message: String, e: Throwable? = null) {
        val properties = EventProperties()
        properties.put("event_type", "mvpd_error")
        properties.put("error_code", code)
        properties.put("message", message)
        properties.put("stacktrace", Log.getStackTraceString(e))
        track(properties)
    }

    @JvmOverloads
    fun pageError(code: String, message: String, e: Throwable? = null) {
        val properties = EventProperties()
        properties.put("event_type", "page_error")
        properties.put("error_code", code)
        properties.put("message", message)
        properties.put("stacktrace", Log.getStackTraceString(e))
        track(properties)
    }

    /**
     * As in `adError`, `video_id` is added only when non-null.
     */
    @JvmOverloads
    fun videoError(code: String, message: String, e: Throwable? = null, videoId: String? = null) {
        val properties = EventProperties()
        properties.put("event_type", "video_error")
        properties.put("error_code", code)
        properties.put("message", message)
        properties.put("stacktrace", Log.getStackTraceString(e))
        videoId?.also { properties.put("video_id", it) }
        track(properties)
    }

}
