/*
 * Carries an Open Measurement event through Groot logging: a named Event at the OPEN_MEASUREMENT
 * level that also holds the OM SDK session and event objects to act on.
 */
package com.evtetec.datg.novacorps.player.ext.openmeasurement

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.LogLevel
import com.iab.omid.library.disney.adsession.AdEvents
import com.iab.omid.library.disney.adsession.AdSession
import com.iab.omid.library.disney.adsession.media.MediaEvents

/**
 * Each OM field is nullable, so whoever handles this event must cope with a missing type, session
 * or event object.
 */
class OpenMeasurementEvent(override val name: String,
                           override val properties: MutableMap<String, Any?>,
                           val eventType: OpenMeasurementConstants.EventType?,
                           val adSession: AdSession?,
                           val adEvents: AdEvents?,
                           val mediaEvents: MediaEvents?) : Event(name, LogLevel.OPEN_MEASUREMENT, properties)
