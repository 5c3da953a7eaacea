// Stand-in for the in-house player SDK (novacorps Open Measurement extension): the kinds of measurement events and their failure.
package com.evtetec.datg.novacorps.player.ext.openmeasurement

object OpenMeasurementConstants {
    enum class EventType {
        AD_SESSION_START, AD_SESSION_REGISTER_AD_VIEW, AD_SESSION_ERROR, AD_SESSION_FINISH, AD_AND_SESSION_FINISH,
        AD_EVENT_LOADED, AD_EVENT_IMPRESSION, AD_EVENT_START, AD_EVENT_FIRST_QUARTILE, AD_EVENT_MIDPOINT, AD_EVENT_THIRD_QUARTILE,
        AD_EVENT_PAUSE, AD_EVENT_RESUME, AD_EVENT_BUFFER_START, AD_EVENT_BUFFER_END, AD_CLICK_THRU
    }
}

class OpenMeasurementException(message: String, cause: Throwable? = null) : Exception(message, cause)
