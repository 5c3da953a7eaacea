package com.evtetec.datg.groot.telemetry

import android.content.Context
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer

/**
 * Provide telemetry configuration settings.
 *
 * @param context application context
 * @param url telemetry endpoint to send data to
 * @param environment the current environment of the app
 * @param fragmentId an identifier for the app instance (default null)
 * @param messageLimit the maximum number of messages to be included in a single request to the endpoint
 * @param messageTimeout limits how long messages will persist in the storage layer
 */
class TelemetryConfiguration(val context: Context,
                             val url: String,
                             val environment: Environment,
                             val network: String,
                             val fragmentId: String? = null,
                             val messageLimit: Int = 50,
                             val messageTimeout: Long? = null) : GrootConfiguration(LogLevel.TELEMETRY) {

    /**
     * Makes this instance the shared config, so TelemetryFormatter can read environment, network
     * and fragmentId from Telemetry.config.
     */
    override fun configure() {
        Telemetry.load(this)
    }

    /**
     * Telemetry events go only to TelemetryWriter, which hands them on to Telemetry.enqueue.
     */
    override fun createWriters(): List<Writer> {
        return listOf(TelemetryWriter())
    }

    /**
     * Every telemetry event gets ids, session and config fields from TelemetryFormatter before it
     * is queued.
     */
    override fun createFormatters(): List<Formatter> {
        return listOf(TelemetryFormatter())
    }

}
