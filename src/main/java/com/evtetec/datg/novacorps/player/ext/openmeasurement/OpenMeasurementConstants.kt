/*
 * Open Measurement event name and log level.
 */
package com.evtetec.datg.novacorps.player.ext.openmeasurement

import com.evtetec.datg.groot.LogLevel

const val OPEN_MEASUREMENT_EVENT = "OpenMeasurementEvent"

internal val LogLevel.Companion.OPEN_MEASUREMENT: LogLevel get() {
    // Evaluates to 4096 (1 shifted left 12 bits), built anew on each access.
    return LogLevel(1 shl 12)
}
