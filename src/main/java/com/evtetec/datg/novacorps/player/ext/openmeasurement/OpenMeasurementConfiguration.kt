package com.evtetec.datg.novacorps.player.ext.openmeasurement

import android.app.Application

import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer
import com.evtetec.datg.rocket.Rocket

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

import java.util.concurrent.TimeUnit

/**
 * A configuration object that will be used to initialize the Open Measurement side of the player.
 *
 * This object is then passed into Open Measurement where Open Measurement can use the
 * provided values to be able to make the necessary calls to Open Measurement.
 */
class OpenMeasurementConfiguration(
        val appVersion: String,
        val partnerName: String,
        val javascriptServiceContent: String?,
        val applicationContext: Application
) : GrootConfiguration(LogLevel.OPEN_MEASUREMENT) {

    companion object {
        private const val TAG = "OpenMeasurementConfigCreator"

        /**
         * Read as milliseconds below, so 10000 means 10 seconds.
         */
        private const val DEFAULT_TIMEOUT: Long = 10000

        /**
         * This method is for creating an Open Configuration observable (for async operations).
         * For Android, this call will need to be accompanied with a possible Rocket request.
         *
         * @param omJavascriptServiceURL The URL for the Open Measurement javascript service.
         * @param appVersion The version of your application.
         * @param partnerName The partner name used as a friendly name for the OM SDK.
         * @param applicationContext The Application context (for preventing leaks).
         */
        fun createJavascriptService(omJavascriptServiceURL: String,
                                    appVersion: String,
                                    partnerName: String,
                                    applicationContext: Application): Single<OpenMeasurementConfiguration> {
            // The response's stringBody becomes javascriptServiceContent, which may be null.
            // Building the configuration loads nothing; OpenMeasurement.load is reached through
            // configure.
            return Rocket.get(omJavascriptServiceURL)
                    .create()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { OpenMeasurementConfiguration(appVersion, partnerName, it.stringBody, applicationContext) }
                    .timeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .doOnError { Groot.error(TAG, "Error while fetching Open Measurement javascript service.", it) }
        }
    }

    /**
     * Required by GrootConfiguration.
     */
    override fun createFormatters(): List<Formatter> {
        // Open Measurement adds no formatters of its own.
        return emptyList()
    }

    /**
     * Required by GrootConfiguration.
     *
     * @return The list of Writers to be used by Groot.
     */
    override fun createWriters(): List<Writer> {
        // A new OpenMeasurementWriter is created on every call.
        return listOf(OpenMeasurementWriter())
    }

    /**
     * Required by GrootConfiguration.
     *
     * Uses the configuration to load up the static configuration object to be accessed later.
     */
    override fun configure() {
        // Overwrites any configuration OpenMeasurement already holds and reruns activation with
        // this application context.
        OpenMeasurement.load(this)
    }
}
