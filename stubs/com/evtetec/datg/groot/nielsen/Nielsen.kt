// Stand-in for the in-house Nielsen wrapper (groot.nielsen): no Nielsen SDK is served, so its measurements are recorded in the log.
package com.evtetec.datg.groot.nielsen

import android.content.Context
import android.util.Log
import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer
import com.evtetec.datg.nebula.config.Guardians
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val LogLevel.Companion.NIELSEN: LogLevel
    get() = LogLevel(1 shl 6)

class NielsenConfiguration(
    val context: Context,
    val appId: String,
    val appName: String,
    val appVersion: String,
    val collectionType: NielsenCollectionType,
    val isDebug: Boolean,
    val affiliateId: String
) : GrootConfiguration(LogLevel.NIELSEN) {

    enum class NielsenCollectionType {
        PRODUCTION_DTVR, PRODUCTION_DIGITAL_AUDIO, DEVELOPMENT_DTVRDIGITAL_AUDIO, PRODUCTION_DCR, DEVELOPMENT_DCR
    }

    override fun configure() {
        Nielsen.context = context.applicationContext
        Log.i(TAG, "Nielsen app $appId ($appName $appVersion, $collectionType, affiliate $affiliateId) configured")
    }

    override fun createWriters(): List<Writer> = listOf(object : Writer {
        override fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
            throw UnsupportedOperationException()
        }

        override fun writeEvent(event: Event, formatters: List<Formatter>?) {
            if (!Nielsen.getOptOutStatus()) Log.i(TAG, "${event.name} ${event.properties}")
        }
    })

    override fun createFormatters(): List<Formatter> = emptyList()

    private companion object {
        const val TAG = "Nielsen"
    }
}

/**
 * The user's opt-out choice, kept in the app's preferences once Nielsen is configured.
 */
object Nielsen {
    internal var context: Context? = null
    private var optOut = false

    /**
     * The backend's opt-out page, as the configuration names it; its links come back through [NielsenMeasurement.userOptOutClick].
     */
    fun getOptOutUrl(): String? = Guardians.analytics?.get("nielsen")?.json?.optString("optOutUrl")?.ifEmpty { null }

    fun getOptOutStatus(): Boolean =
        context?.getSharedPreferences("nielsen", Context.MODE_PRIVATE)?.getBoolean("opt_out", optOut) ?: optOut

    fun updateOptOut(optOut: Boolean) {
        this.optOut = optOut
        context?.getSharedPreferences("nielsen", Context.MODE_PRIVATE)?.edit()?.putBoolean("opt_out", optOut)?.apply()
    }
}

class NielsenMeasurement {

    enum class NielsenAdType { PREROLL, MIDROLL, POSTROLL }

    enum class NielsenSubBrand {
        FX, FXX, FXM, NAT_GEO, NAT_GEO_WILD;

        val value: String
            get() = name
    }

    /**
     * The "adloadtype" values of the Nielsen metadata: "1" linear, "2" dynamic.
     */
    enum class NielsenAdModel(val value: String?) {
        LINEAR("1"), DYNAMIC("2"), DEFAULT(null);

        companion object {
            fun getAdModel(value: String?): NielsenAdModel = values().firstOrNull { it.value == value } ?: DEFAULT
        }
    }

    class NielsenProgen(val value: String) {
        companion object {
            fun getNielsenProgen(value: String?): NielsenProgen? = value?.let { NielsenProgen(it) }
        }
    }

    private fun record(name: String, vararg data: Pair<String, Any?>) =
        Groot.log(Event(name, LogLevel.NIELSEN, mutableMapOf(*data)))

    fun sendId3Tag(id3Tag: String) = record("sendId3Tag", "id3" to id3Tag)

    fun updatePlayheadPosition(playheadPosition: Long) = record("playhead", "position" to playheadPosition)

    fun adStart(adId: String, adType: NielsenAdType, subBrand: String?, channelName: String?) =
        record("adStart", "assetid" to adId, "type" to adType, "subbrand" to subBrand, "channelName" to channelName)

    fun adStart(adId: String, adType: NielsenAdType, subBrand: NielsenSubBrand?, channelName: String?) =
        adStart(adId, adType, subBrand?.value, channelName)

    fun adStop() = record("adStop")

    fun castDeviceConnected(name: String, id: String, manufacturer: String, model: String, version: String) =
        record("castDeviceConnected", "name" to name, "id" to id, "manufacturer" to manufacturer, "model" to model,
            "version" to version)

    fun castDeviceDisconnected() = record("castDeviceDisconnected")

    fun liveLoad(title: String, adModel: NielsenAdModel) = record("liveLoad", "channelName" to title, "adModel" to adModel.value)

    fun liveStart(videoId: String, adModel: NielsenAdModel, subBrand: NielsenSubBrand?) =
        record("liveStart", "assetid" to videoId, "adloadtype" to adModel.value, "subbrand" to subBrand?.value)

    fun liveStop() = record("liveStop")

    fun dtvrStart(assetId: String, adModel: NielsenAdModel, subBrand: String?) =
        record("dtvrStart", "assetid" to assetId, "adloadtype" to adModel.value, "subbrand" to subBrand)

    fun dcrStart(uniqueId: String, nielsenAppId: String, nielsenGenre: String?, title: String, vodLength: Int,
                 segB: String?, segC: String?, streamId: String?, airDate: String?, type: NielsenAdModel, subBrand: String?,
                 assetId: String?, progrm: NielsenProgen?, section: String? = null, clientId: String? = null) =
        record("dcrStart", "assetid" to uniqueId, "isfullepisode" to nielsenAppId, "program" to nielsenGenre,
            "title" to title, "length" to vodLength, "segB" to segB, "segC" to segC, "crossId1" to streamId,
            "airdate" to airDate, "adloadtype" to type.value, "subbrand" to subBrand, "crossId2" to assetId,
            "progen" to progrm?.value, "section" to section, "clientid" to clientId)

    fun vodLoad(title: String, url: String) = record("vodLoad", "title" to title, "url" to url)

    fun vodStart(title: String?, id: String, isLongForm: Boolean, length: Int, season: Int?, episode: Int?, show: String?,
                 showId: String?, dayPart: String?, tmsId: String?, airTime: Date?, adModel: NielsenAdModel,
                 subBrand: NielsenSubBrand?, showAirTimeUnix: String?) =
        record("vodStart", "title" to title, "assetid" to id, "isfullepisode" to isLongForm.toNielsenBoolean(),
            "length" to length, "season" to season, "episode" to episode, "program" to show, "showId" to showId,
            "dayPart" to dayPart, "crossId1" to tmsId, "airdate" to airTime.toNielsenDate(), "adloadtype" to adModel.value,
            "subbrand" to subBrand?.value, "crossId2" to showAirTimeUnix)

    fun vodStop() = record("vodStop")

    fun vodEnd() = record("vodEnd")

    /** The opt-out page's choice: "nielsenappsdk://1" opts out, "nielsenappsdk://0" opts in. */
    fun userOptOutClick(url: String) {
        record("userOptOut", "url" to url)
        when (url) {
            "nielsenappsdk://1" -> Nielsen.updateOptOut(true)
            "nielsenappsdk://0" -> Nielsen.updateOptOut(false)
        }
    }
}

fun Boolean.toNielsenBoolean(): String = if (this) "y" else "n"

/**
 * Nielsen's air date form, e.g. "20240131 20:00:00".
 */
fun Date?.toNielsenDate(): String? = this?.let { SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US).format(it) }

fun valueOrNone(value: String?): String = if (value.isNullOrEmpty()) "none" else value
