/*
 * Sends a batch of telemetry records as one JSON POST to the given URL, with headers for JSON
 * content and gzip or deflate responses, and hands back the result as an RxJava Single.
 */
package com.evtetec.datg.groot.telemetry.api

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.telemetry.TelemetryFileData
import com.evtetec.datg.rocket.RequestBody
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.Rocket

import io.reactivex.Single

class TelemetryRequest {
    companion object {
        private const val TAG = "TelemetryRequest"

        @JvmStatic
        fun sendEvents(events: List<TelemetryFileData>, url: String): Single<Response> {
            val jsonBody = TelemetryParams(events).toJson()
            Groot.debug(TAG, "Telemetry web service url is: $url")
            // This count includes records with no event name, which the JSON body leaves out.
            Groot.debug(TAG, "Sending ${events.size} events.")
            return Rocket
                .post(url)
                .header("Accept", "*/*")
                .header("Content-Type", "application/json; charset=UTF-8")
                .header("Accept-Encoding", "gzip,deflate")
                .body(jsonBody, RequestBody.Type.JSON)
                .create()
        }
    }
}
