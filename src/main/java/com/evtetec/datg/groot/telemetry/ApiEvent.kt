/*
 * Reports HTTP responses as "api_event" telemetry at LOW priority. `response(Response)` pulls
 * node, data centre, availability zone and trace id out of the response headers. It then forwards
 * them to the field-wise overload, which skips telemetry URLs and tracks the rest.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.rocket.Response

class ApiEvent : TelemetryLogEvent("api_event", TelemetryEvent.Priority.LOW) {

    fun response(responseStatus: Int,
               requestUrl: String,
               responseDuration: Int,
               responseSize: Int,
               node: String?,
               dataCenter: String?,
               availabilityZone: String?,
               traceId: String?) {
        // Calls to the telemetry endpoint itself are not reported
        if (requestUrl.contains("telemetry", true)) return
        val properties = EventProperties()
        properties.put("event_type", "api_event")
        // Status is sent as a string, while duration and size are sent as numbers.
        properties.put("response_status", responseStatus.toString())
        properties.put("request_url", requestUrl)
        properties.put("response_duration", responseDuration)
        properties.put("response_size", responseSize)
        properties.put("node", node)
        properties.put("data_center", dataCenter)
        properties.put("availability_zone", availabilityZone)
        properties.put("trace_id", traceId)
        track(properties)
    }

    /**
     * A null header map leaves all four header-derived values null. Duration and content length
     * are narrowed with `toInt()` to fit the Int parameters.
     */
    fun response(response: Response) {
        val node = response.headers?.get("node")
        val dc = response.headers?.get("data_center")
        val az = response.headers?.get("availability_zone")
        val traceId = response.headers?.get("X-DATG-Trace-Id")
        response(response.code, response.requestUrl, response.duration.toInt(),
                response.contentLength.toInt(), node, dc, az, traceId)
    }
}
