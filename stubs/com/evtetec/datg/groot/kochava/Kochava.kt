// Stand-in for the in-house Kochava wrapper (groot.kochava): no Kochava SDK is served, so its events are recorded in the log.
package com.evtetec.datg.groot.kochava

import android.content.Context
import android.os.Handler
import android.util.Log
import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer

/**
 * The attribution handler is kept for the SDK's attribution reply; without the SDK no reply comes.
 */
class KochavaConfiguration(
    val context: Context,
    val appId: String,
    val isDebug: Boolean,
    val attributionHandler: Handler
) : GrootConfiguration(LogLevel.KOCHAVA) {

    override fun configure() {
        Log.i(TAG, "Kochava app $appId configured (debug $isDebug)")
    }

    override fun createWriters(): List<Writer> = listOf(KochavaWriter())

    override fun createFormatters(): List<Formatter> = emptyList()

    private class KochavaWriter : Writer {
        override fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
            Log.println(Log.INFO, tag, message)
        }

        override fun writeEvent(event: Event, formatters: List<Formatter>?) {
            val kochavaEvent = event as? KochavaEvent ?: return
            Log.i(TAG, "${kochavaEvent.kochavaMeasurementType} ${kochavaEvent.eventName}: ${kochavaEvent.eventValue} ${event.properties}")
        }
    }

    private companion object {
        const val TAG = "Kochava"
    }
}

class KochavaEvent(
    val idlingResourceName: String,
    properties: EventProperties,
    val kochavaMeasurementType: KochavaMeasurement.Type?,
    val eventName: String?,
    val eventValue: String?
) : Event(eventName ?: "kochava_event", LogLevel.KOCHAVA, properties)

class KochavaMeasurement : KochavaLogEvent() {

    enum class Type { EVENT, DEEPLINK }

    fun deeplink(uri: String) = track(type = Type.DEEPLINK, name = KochavaConstants.EventNames.DEEPLINK, value = uri)

    fun vodDigitalOriginalStart(showTitle: String) =
        track(type = Type.EVENT, name = KochavaConstants.EventNames.VIDEO_VIEW_VOD_DIGITAL, value = showTitle)

    fun vodStart(showTitle: String) =
        track(type = Type.EVENT, name = KochavaConstants.EventNames.VIDEO_VIEW_VOD_LF_LINEAR, value = showTitle)
}
