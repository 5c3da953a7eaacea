// Stand-in for the in-house comScore wrapper (groot.comscore): starts the served comScore SDK and reports playback through its StreamingAnalytics.
package com.evtetec.datg.groot.comscore

import android.content.Context
import android.util.Log
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.AdvertisementType
import com.comscore.streaming.ContentFeedType
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.ContentType
import com.comscore.streaming.StreamingAnalytics
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer

val LogLevel.Companion.COMSCORE: LogLevel
    get() = LogLevel(1 shl 8)

/**
 * Measurements go straight to the SDK, so this configuration adds no writers.
 */
class ComScoreConfiguration(
    val context: Context,
    val appName: String,
    val publisherId: String,
    val publisherSecret: String,
    val publisher: String,
    val isDebug: Boolean,
    val childDirected: Boolean
) : GrootConfiguration(LogLevel.COMSCORE) {

    override fun configure() {
        Analytics.getConfiguration().run {
            addClient(PublisherConfiguration.Builder().publisherId(publisherId).build())
            setApplicationName(appName)
            if (isDebug) enableImplementationValidationMode()
            if (childDirected) enableChildDirectedApplicationMode()
        }
        Analytics.start(context)
    }

    override fun createWriters(): List<Writer> = emptyList()

    override fun createFormatters(): List<Formatter> = emptyList()
}

/**
 * All measurements share one playback session of the SDK.
 */
class ComScoreMeasurement {

    enum class ComScoreAdType(val type: Int) {
        PREROLL(AdvertisementType.ON_DEMAND_PRE_ROLL), MIDROLL(AdvertisementType.ON_DEMAND_MID_ROLL),
        POSTROLL(AdvertisementType.ON_DEMAND_POST_ROLL)
    }

    sealed class ComScoreBrandId(val value: String) {
        object ABC : ComScoreBrandId("ABC")
        object FREEFORM : ComScoreBrandId("FREEFORM")
        object DISNEY : ComScoreBrandId("DISNEY")
        object DISNEY_JR : ComScoreBrandId("DISNEY_JR")
        object DISNEY_XD : ComScoreBrandId("DISNEY_XD")
        object FX : ComScoreBrandId("FX")
        object FXX : ComScoreBrandId("FXX")
        object FXM : ComScoreBrandId("FXM")
        object NAT_GEO : ComScoreBrandId("NAT_GEO")
        object NAT_GEO_WILD : ComScoreBrandId("NAT_GEO_WILD")
        object INVALID : ComScoreBrandId("")
        class Affiliate(name: String) : ComScoreBrandId(name)
    }

    enum class ComScoreFeedType(val type: Int) {
        EAST_HD(ContentFeedType.EAST_HD), WEST_HD(ContentFeedType.WEST_HD), EAST_SD(ContentFeedType.EAST_SD),
        WEST_SD(ContentFeedType.WEST_SD), OTHER(ContentFeedType.OTHER);

        companion object {
            /**
             * "East HD", "east-hd" and "EAST_HD" all give EAST_HD; anything else OTHER.
             */
            fun fromLocaleString(value: String): ComScoreFeedType =
                values().firstOrNull { it.name.equals(value.trim().replace(Regex("[^A-Za-z]+"), "_"), true) } ?: OTHER
        }
    }

    fun adStart(adType: ComScoreAdType, duration: Long) {
        streaming?.setMetadata(AdvertisementMetadata.Builder().mediaType(adType.type).length(duration).build())
        streaming?.notifyPlay()
    }

    fun vodStartOrResume(showId: String, videoId: String, brandId: ComScoreBrandId, showPrefix: String, duration: Int,
                         networkId: ComScoreBrandId, showTitle: String, videoTitle: String, seasonNumber: Int?,
                         episodeNumber: Int?, genre: String?, tmsId: String?, fullEpisodeFlag: Boolean,
                         originalTelecastDate: String?, networkTelecastDate: String?) {
        val metadata = ContentMetadata.Builder()
            .mediaType(if (fullEpisodeFlag) ContentType.LONG_FORM_ON_DEMAND else ContentType.SHORT_FORM_ON_DEMAND)
            .uniqueId(videoId).programId(showId).episodeId(videoId).length(duration.toLong()).programTitle(showTitle)
            .episodeTitle(videoTitle).episodeSeasonNumber((seasonNumber ?: 0).toString())
            .episodeNumber((episodeNumber ?: 0).toString()).stationTitle(networkId.value).networkAffiliate(brandId.value)
            .dictionaryClassificationC3(brandId.value).dictionaryClassificationC4(showPrefix)
            .classifyAsCompleteEpisode(fullEpisodeFlag)
        genre?.let { metadata.genreName(it) }
        tmsId?.let { metadata.customLabels(mapOf("tms_id" to it)) }
        originalTelecastDate.ymd()?.let { (y, m, d) -> metadata.dateOfDigitalAiring(y, m, d) }
        networkTelecastDate.ymd()?.let { (y, m, d) -> metadata.dateOfTvAiring(y, m, d) }
        streaming?.setMetadata(metadata.build())
        streaming?.notifyPlay()
    }

    fun liveStartOrResume(showId: String?, videoId: String, brandId: ComScoreBrandId, showPrefix: String?,
                          networkId: ComScoreBrandId, feedType: ComScoreFeedType, timezoneId: String?) {
        val metadata = ContentMetadata.Builder().mediaType(ContentType.LIVE).uniqueId(videoId)
            .programId(showId ?: videoId).stationTitle(networkId.value).networkAffiliate(brandId.value)
            .dictionaryClassificationC3(brandId.value).feedType(feedType.type)
        showPrefix?.let { metadata.dictionaryClassificationC4(it) }
        timezoneId?.let { metadata.customLabels(mapOf("timezone" to it)) }
        streaming?.setMetadata(metadata.build())
        streaming?.notifyPlay()
    }

    fun stop() = streaming?.notifyPause()

    fun end() = streaming?.notifyEnd()

    /**
     * "2024-01-31" gives (2024, 1, 31).
     */
    private fun String?.ymd(): List<Int>? = this?.split("-")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 3 }

    private companion object {
        /**
         * Null where the SDK's native library cannot be loaded (a JVM that is no Android device); nothing is reported then.
         */
        val streaming: StreamingAnalytics? by lazy {
            try {
                StreamingAnalytics().apply { createPlaybackSession() }
            } catch (e: UnsatisfiedLinkError) {
                Log.w("ComScore", "comScore streaming analytics unavailable: ${e.message}")
                null
            }
        }
    }
}
