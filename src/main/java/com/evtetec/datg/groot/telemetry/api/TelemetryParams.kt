/*
 * Turns telemetry file records into a JSON array string: each record with a non-empty event name
 * becomes an object whose only key is that name and whose value is its property map as JSON.
 */
package com.evtetec.datg.groot.telemetry.api

import com.evtetec.datg.groot.telemetry.TelemetryFileData
import com.newrelic.agent.android.instrumentation.Instrumented

import org.json.JSONArray
import org.json.JSONObject

@Instrumented
class TelemetryParams(
    val events: List<TelemetryFileData>
) {

    private fun getJson(map: Map<String, Any?>): JSONObject {
        val jsonObject = JSONObject()

        map.forEach {
            when (val value = it.value) {
                is Collection<*> -> {
                    jsonObject.putNotEmpty(it.key, JSONArray(value))
                }
                is Map<*, *> -> {
                    jsonObject.putNotEmpty(it.key, JSONObject(value))
                }
                else -> {
                    jsonObject.putNotEmpty(it.key, it.value)
                }
            }
        }
        return jsonObject
    }

    fun JSONObject.putNotEmpty(key: String, o: Any?) {
        // Only null and blank strings are dropped; empty collections or maps still become empty
        // arrays or objects.
        if (o == null || (o is String && o.isBlank())) return
        put(key, o)
    }

    fun toJson(): String {
        val result = JSONArray()
        with(result) {
            for (data in events) {
                val jsonObject = JSONObject()
                // For example, name "video_event" with {video_id="a"} gives
                // {"video_event":{"video_id":"a"}} in the array.
                if (!data.eventName.isNullOrEmpty()) {
                    jsonObject.put(data.eventName, getJson(data.event))
                    result.put(jsonObject)
                }
            }
        }
        return result.toString()
    }
}
