/*
 * Base for Kochava events. A subclass calls track, which wraps the given properties, measurement
 * type, name and value in a KochavaEvent with an empty idling resource name. It then hands that
 * event to Groot.log.
 */
package com.evtetec.datg.groot.kochava

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.Groot

abstract class KochavaLogEvent {
    protected fun track(
        properties: EventProperties = EventProperties(),
        type: KochavaMeasurement.Type? = null,
        name: String? = null,
        value: String? = null
    ) {
        Groot.log(
            KochavaEvent(
                idlingResourceName = "",
                properties = properties,
                kochavaMeasurementType = type,
                eventName = name,
                eventValue = value
            )
        )
    }
}
