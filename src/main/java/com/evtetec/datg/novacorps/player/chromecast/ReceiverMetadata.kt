/*
 * Gathers the playback details a cast receiver needs and turns them into a JSONObject. An instance
 * is filled either from JSON through the secondary constructor, or by chaining video() and
 * playManifest(), which each return this. Those two set disjoint fields, so their order does not
 * matter. json() then writes the fields under the keys in the companion object, building the
 * caption object by hand from ClosedCaption and its sources.
 */
package com.evtetec.datg.novacorps.player.chromecast

import com.evtetec.datg.nebula.entitlement.model.PlayManifest
import com.evtetec.datg.nebula.pluto.model.ClosedCaption
import com.evtetec.datg.nebula.pluto.model.ClosedCaptionSource
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.chromecast.model.ReceiverAdBreak
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A plain mutable holder: every property is a public var, so callers may also set fields directly
 * before calling json().
 */
class ReceiverMetadata() {

    var videoId: String? = null
    var showName: String? = null
    var seasonNumber: Int? = null
    var episodeNumber: Int? = null
    var tvRating: String? = null
    var airDate: String? = null
    var duration: Double? = null
    var videoType: Int? = null
    var adBreaks: List<ReceiverAdBreak>? = null
    var durationUnit: String? = null
    var receiverName: String? = null
    var backgroundImage: String? = null
    var artworkImageUrl: String? = null
    var uplynkDataHost: String? = null
    var uplynkDataSid: String? = null
    var accessLevel: String? = null
    var extras: JSONObject? = null
    var closedCaption: ClosedCaption? = null
    var videoBrand: String? = null
    var analyticsConfig: ReceiverAnalyticsConfig? = null
    var assetUrl: String? = null
    /**
     * These five strings are never null: they start empty, and the JSON constructor turns a null
     * from safeString into an empty string.
     */
    var defaultLanguage: String = ""
    var concurrencyId: String = ""
    var concurrencyToken: String = ""
    var playerId: String = ""
    var contentId: String = ""

    constructor(json: JSONObject) : this() {
        videoId = json.safeString(VIDEO_ID_KEY)
        showName = json.safeString(SHOW_NAME_KEY)
        seasonNumber = json.safeInt(SEASON_NUMBER_KEY)
        episodeNumber = json.safeInt(EPISODE_NUMBER_KEY)
        tvRating = json.safeString(TV_RATING_KEY)
        airDate = json.safeString(AIR_DATE_KEY)
        duration = json.safeDouble(DURATION_KEY)
        videoType = json.safeInt(VIDEO_TYPE_KEY)

        // adBreaks stays null unless the key holds a non-null value; getJSONArray and
        // getJSONObject throw JSONException if the value or an element has the wrong type, which
        // aborts construction.
        if (json.has(AD_BREAKS_KEY) && !json.isNull(AD_BREAKS_KEY)) {
            val adBreakArray = json.getJSONArray(AD_BREAKS_KEY)
            val breaks = mutableListOf<ReceiverAdBreak>()
            for (i in 0 until adBreakArray.length()) {
                val adJson = adBreakArray.getJSONObject(i)
                breaks.add(ReceiverAdBreak(adJson))
            }
            adBreaks = breaks
        }
        durationUnit = json.safeString(DURATION_UNIT_KEY)
        receiverName = json.safeString(RECEIVER_NAME_KEY)
        backgroundImage = json.safeString(BACKGROUND_IMAGE_KEY)
        artworkImageUrl = json.safeString(ARTWORK_IMAGE_URL_KEY)
        uplynkDataHost = json.safeString(UPLYNK_DATA_HOST_KEY)
        uplynkDataSid = json.safeString(UPLYNK_DATA_SID_KEY)
        accessLevel = json.safeString(ACCESS_LEVEL_KEY)
        extras = json.safeJSONObject(EXTRAS_KEY)

        // A caption block whose enabled flag is false is kept as null, the same rule video()
        // applies, so json() later leaves the caption key out.
        if (json.has(CAPTION_KEY) && !json.isNull(CAPTION_KEY)) {
            closedCaption = ClosedCaption(json.getJSONObject(CAPTION_KEY)).let {
                if (it.enabled) it else null
            }
        }

        videoBrand = json.safeString(VIDEO_BRAND_KEY)
        assetUrl = json.safeString(ASSET_URL_KEY)
        defaultLanguage = json.safeString(DEFAULT_LANGUAGE) ?: ""
        concurrencyId = json.safeString(CONCURRENCY_ID) ?: ""
        concurrencyToken = json.safeString(CONCURRENCY_TOKEN) ?: ""
        playerId = json.safeString(PLAYER_ID) ?: ""
        contentId = json.safeString(CONTENT_ID) ?: ""
    }

    /**
     * org.json's put removes the key when given null, so each null property is missing from the
     * output rather than written as JSON null; only adBreaks and the five non-null strings are
     * always present.
     */
    fun json(): JSONObject {
        return JSONObject().apply {
            put(VIDEO_ID_KEY, videoId)
            put(SHOW_NAME_KEY, showName)
            put(SEASON_NUMBER_KEY, seasonNumber)
            put(EPISODE_NUMBER_KEY, episodeNumber)
            put(TV_RATING_KEY, tvRating)
            put(AIR_DATE_KEY, airDate)
            put(DURATION_KEY, duration)
            put(VIDEO_TYPE_KEY, videoType)
            // A null adBreaks becomes an empty array here, so reading this output back gives an
            // empty list instead of null.
            val breaks = JSONArray().apply {
                adBreaks?.forEach {
                    put(it.toJson())
                }
            }
            put(AD_BREAKS_KEY, breaks)
            put(DURATION_UNIT_KEY, durationUnit)
            put(RECEIVER_NAME_KEY, receiverName)
            put(BACKGROUND_IMAGE_KEY, backgroundImage)
            put(ARTWORK_IMAGE_URL_KEY, artworkImageUrl)
            put(UPLYNK_DATA_HOST_KEY, uplynkDataHost)
            put(UPLYNK_DATA_SID_KEY, uplynkDataSid)
            put(ACCESS_LEVEL_KEY, accessLevel)
            put(CAPTION_KEY, closedCaption?.let { json(it) })
            put(VIDEO_BRAND_KEY, videoBrand)
            put(DEFAULT_LANGUAGE, defaultLanguage)
            put(CONCURRENCY_ID, concurrencyId)
            put(CONCURRENCY_TOKEN, concurrencyToken)
            put(CONTENT_ID, contentId)
            put(PLAYER_ID, playerId)
            put(EXTRAS_KEY, extras)
        }
    }

    /**
     * Copies per-episode details from a Video and returns this. Episode and season numbers are
     * only overwritten when present, while showName, airDate and closedCaption are replaced even
     * when the source is null.
     */
    fun video(video: Video): ReceiverMetadata {
        setAirDate(video.airTime)

        showName = video.show?.title
        videoId = video.id
        accessLevel = video.accessLevel.level

        closedCaption = video.closedCaption?.let {
            if (it.enabled) it else null
        }

        video.episodeNumber?.let {
            episodeNumber = it.toInt()
        }
        video.seasonNumber?.let {
            seasonNumber = it.toInt()
        }

        return this
    }

    /**
     * A manifest without a video is treated as a live channel and typed 3; otherwise the type is
     * the ordinal of the video's type enum, so reordering that enum changes the number sent.
     */
    fun playManifest(manifest: PlayManifest): ReceiverMetadata {

        // Without concurrency data the three concurrency fields keep their previous values.
        manifest.concurrencyData?.let {
            concurrencyId = it.id
            concurrencyToken = it.token
            contentId = it.contentId
        }

        if (manifest.video == null) {
            // a channel
            videoType = 3
            // first() throws NoSuchElementException when the channel list or that channel's asset
            // list is empty.
            tvRating = manifest.channels.first().tvRating
            assetUrl = manifest.channels.first().assets.first().url
        } else {
            val video = manifest.video
            // Null entries in the manifest's break list are dropped; a null list sets adBreaks to
            // null, replacing any earlier value.
            adBreaks = manifest.adBreaks?.filterNotNull()?.map {
                ReceiverAdBreak(it)
            }
            videoType = video.type.ordinal
            tvRating = video.tvRating
            durationUnit = video.durationUnit
            duration = video.durationValue.toDouble()
            uplynkDataHost = manifest.uplynkData.host
            uplynkDataSid = manifest.uplynkData.sid
            assetUrl = video.assets.first().url
        }

        return this
    }

    /**
     * Formats as two-digit month/day/year with the shared DATE_FORMATTER; a null date clears
     * airDate.
     */
    private fun setAirDate(date: Date?) {
        airDate = date?.let {
            DATE_FORMATTER.format(it)
        }
    }

    /**
     * Null sources give an empty sources array rather than a missing key.
     */
    private fun json(caption: ClosedCaption): JSONObject {
        return JSONObject().apply {
            put("enabled", caption.enabled)
            val cc = JSONArray().apply {
                caption.sources?.run {
                    forEach {
                        put(json(it))
                    }
                }
            }
            put("sources", cc)
        }
    }

    private fun json(closedCaption: ClosedCaptionSource): JSONObject {
        return JSONObject().apply {
            put("language", closedCaption.language)
            put("type", closedCaption.type)
            put("value", closedCaption.value)
        }
    }

    companion object {

        /**
         * Shared by every instance and replaceable at runtime; the fixed Locale.US keeps the
         * output independent of the device locale.
         */
        var DATE_FORMATTER: SimpleDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

        /**
         * These strings are the JSON keys both read by the constructor and written by json(), so
         * changing one breaks reading JSON produced earlier.
         */
        private const val VIDEO_ID_KEY = "videoId"
        private const val SHOW_NAME_KEY = "showName"
        private const val SEASON_NUMBER_KEY = "seasonNumber"
        private const val EPISODE_NUMBER_KEY = "episodeNumber"
        private const val TV_RATING_KEY = "tvRating"
        private const val AIR_DATE_KEY = "airDate"
        private const val DURATION_KEY = "duration"
        private const val VIDEO_TYPE_KEY = "videoType"
        private const val AD_BREAKS_KEY = "adBreaks"
        private const val DURATION_UNIT_KEY = "durationUnit"
        private const val RECEIVER_NAME_KEY = "receiverName"
        private const val BACKGROUND_IMAGE_KEY = "backgroundImage"
        private const val ARTWORK_IMAGE_URL_KEY = "artworkImageUrl"
        private const val UPLYNK_DATA_HOST_KEY = "uplinkDataHost"
        private const val UPLYNK_DATA_SID_KEY = "uplinkDataSid"
        private const val ACCESS_LEVEL_KEY = "accessLevel"
        private const val EXTRAS_KEY = "extras"
        private const val CAPTION_KEY = "captionKey"
        private const val VIDEO_BRAND_KEY = "videoBrand"
        private const val ANALYTICS_KEY = "analytics"
        private const val ASSET_URL_KEY = "assetURL"
        private const val DEFAULT_LANGUAGE = "defaultLanguage"
        private const val CONCURRENCY_ID = "concurrencyId"
        private const val CONCURRENCY_TOKEN = "concurrencyToken"
        private const val PLAYER_ID = "playerId"
        private const val CONTENT_ID = "contentId"
    }
}
