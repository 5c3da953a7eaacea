package com.evtetec.datg.novacorps.player.ext.openmeasurement

import com.evtetec.datg.groot.Groot

import com.iab.omid.library.disney.Omid

/**
 * Static class used to specify configurations needed to run OMSDK.
 */
object OpenMeasurement {

    private const val TAG = "OpenMeasurement"

    var configuration: OpenMeasurementConfiguration? = null

    /**
     * Load this class with its configuration, which will bind this configuration
     * to all classes that use this object to make Open Measurement calls.
     *
     * @param configuration The configuration data needed for Open Measurement calls.
     */
    fun load(configuration: OpenMeasurementConfiguration) {
        // Stored before activation, so it stays set even when activation fails or throws; a later
        // load replaces it.
        this.configuration = configuration

        // Activates the Open Measurement Sdk for use.
        // It is very important that the parameter 'context' is of some application context to avoid leaks.
        try {
            Omid.activate(configuration.applicationContext)
            if (!Omid.isActive()) {
                Groot.error(TAG, "OM SDK failed to activate.")
            }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught and logged here; any other exception escapes
            // load.
            Groot.error(TAG, "Invalid Omid version. ${e.message}")
        }
    }
}
