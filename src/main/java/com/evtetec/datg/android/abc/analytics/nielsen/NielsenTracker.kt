/*
 * Turns player and cast events into Nielsen measurement calls. Each method creates a new
 * NielsenMeasurement, and the class keeps no state of its own. Ad, live and VOD events each map to
 * load, start, stop or end calls. The ad-break type and sub-brand come from the extensions in
 * NielsenTrackerKt, and the ad model and ad load types are read from Guardians.
 */
package com.evtetec.datg.android.abc.analytics.nielsen

import com.evtetec.datg.android.abc.common.extensions.getNielsenAdLoadType
import com.evtetec.datg.android.abc.common.extensions.getNielsenAdModelType
import com.evtetec.datg.android.abc.common.extensions.isInt
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.nielsen.NielsenMeasurement
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Video
import java.util.concurrent.TimeUnit

class NielsenTracker {

    fun sendId3Tag(id3Tag: String) {
        Groot.debug(TAG, "sendId3Tag($id3Tag)")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.sendId3Tag(id3Tag)
    }

    /**
     * All three arguments may be null. A missing ad id is sent as "none", a missing ad break
     * counts as a postroll, and a missing video leaves the sub-brand and show id null.
     */
    fun trackAdStart(ab: AdBreak?, ad: Ad?, video: Video?) {
        Groot.debug(TAG, "ad start - loadMetadata()")
        val nielsenMeasurement = NielsenMeasurement()
        val adId = ad?.id ?: "none"
        val adType = ab.nielsenAdType()
        val nSubBrand = video?.nielsenSubBrand()
        val showId = video?.show?.brand?.analyticsId
        nielsenMeasurement.adStart(adId, adType, nSubBrand, showId)
    }

    fun trackAdStop() {
        Groot.debug(TAG, "ad stop - stop()")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.adStop()
    }

    fun trackCastDeviceConnected(name: String, id: String,
        manufacturer: String, model: String, version: String) {
        Groot.debug(TAG, "tracking cast device connected: $name")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.castDeviceConnected(name, id, manufacturer, model, version)
    }

    fun trackCastDeviceDisconnected() {
        Groot.debug(TAG, "tracking cast device disconnected")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.castDeviceDisconnected()
    }

    /**
     * The ad model type is read from Guardians on each live load and live start.
     */
    fun trackLiveLoad(title: String) {
        Groot.debug(TAG, "live load - play()")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.liveLoad(title, Guardians.getNielsenAdModelType())
    }

    fun trackLiveStart(videoId: String, brandId: String?) {
        Groot.debug(TAG, "live start - loadMetadata()")
        val nielsenMeasurement = NielsenMeasurement()
        // Here the sub-brand is matched from a brand id string rather than a Video, so an unknown
        // or null id sends no sub-brand.
        nielsenMeasurement.liveStart(videoId, Guardians.getNielsenAdModelType(), brandId.nielsenSubBrand())
    }

    fun trackLiveStop() {
        Groot.debug(TAG, "live stop - stop()")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.liveStop()
    }

    fun trackPlayheadPosition(playheadPosition: Long) {
        Groot.debug(TAG, "setPlayheadPosition($playheadPosition)")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.updatePlayheadPosition(playheadPosition)
    }

    fun trackVodEnd() {
        Groot.debug(TAG, "vod end - end()")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.vodEnd()
    }

    fun trackVodLoad(video: Video) {
        Groot.debug(TAG, "vod load - play()")
        val nielsenMeasurement = NielsenMeasurement()
        // A missing title is sent as an empty string here, whereas trackVodStart passes it on as
        // null.
        val title = video.title ?: ""
        val id = video.id
        nielsenMeasurement.vodLoad(title, id)
    }

    fun trackVodStart(video: Video) {
        Groot.debug(TAG, "vod start - loadMetadata()")
        val nielsenMeasurement = NielsenMeasurement()
        val title = video.title
        val id = video.id
        val isLongForm = video.type == Video.Type.LONG_FORM
        // Duration is treated as milliseconds and truncated to whole seconds, so 90500 becomes 90.
        val length = TimeUnit.MILLISECONDS.toSeconds(video.duration.toLong()).toInt()
        // Season and episode values that isInt rejects are sent as 0, so "3" gives 3 and "TBD"
        // gives 0.
        val season = if (isInt(video.seasonNumber)) video.seasonNumber?.toInt() else 0
        val episode = if (isInt(video.episodeNumber)) video.episodeNumber?.toInt() else 0
        val show = video.show?.title
        val showId = video.show?.genre
        val dayPart = video.dayPart
        val tmsId = video.tmsId
        val airTime = video.airTime
        val nielsenAdLoadType = Guardians.getNielsenAdLoadType()
        val nSubBrand = video.nielsenSubBrand()
        val showAirTimeUnix = video.show?.brand?.analyticsId
        nielsenMeasurement.vodStart(title, id, isLongForm, length, season, episode,
                show, showId, dayPart, tmsId, airTime, nielsenAdLoadType, nSubBrand, showAirTimeUnix)
    }

    fun trackVodStop() {
        Groot.debug(TAG, "vod stop - stop()")
        val nielsenMeasurement = NielsenMeasurement()
        nielsenMeasurement.vodStop()
    }
}
