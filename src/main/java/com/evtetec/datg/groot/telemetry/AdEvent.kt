/*
 * Reports ad playback telemetry for one playback context. The constructor stores the transaction,
 * approach and content ids in `defaults` once. Each method then builds a fresh property set, tags
 * it with its own `event_type` plus the pod, position and creative details it receives, and passes
 * it to `track`. The same instance is used for every ad event of that context, so the ids don't
 * have to be repeated on each call. The shared `TelemetryLogEvent` base gives the category name
 * "ad_event" and LOW priority.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties

class AdEvent(transactionId: String?,
              approach: AdApproach?,
              videoId: String?,
              showId: String?,
              collectionId: String?,
              gameId: String?) : TelemetryLogEvent("ad_event", TelemetryEvent.Priority.LOW) {

    /**
     * Placeholder written under `ad_type` by every method that takes an `adType`, whenever the
     * caller passes null, so that key always carries a non-null string.
     */
    companion object {
        const val BLANK_AD_TYPE = "blank"
    }


    /**
     * Each constant carries the string that is sent as `ad_approach`. A null approach given to the
     * constructor puts null under that key instead of one of these strings.
     */
    enum class AdApproach private constructor(val value: String) {
        CLIENT("client-side"),
        SERVER("server-side")
    }

    /**
     * Only content and transaction ids are placed here, and they are fixed at construction. Ids
     * that change mid-playback need a new `AdEvent` instance, since no method updates `defaults`
     * later.
     */
    init {
        val properties = EventProperties()
        properties.put("datg_ad_transaction_id", transactionId)
        properties.put("ad_approach", approach?.value)
        properties.put("video_id", videoId)
        properties.put("game_id", gameId)
        properties.put("show_id", showId)
        properties.put("collection_id", collectionId)
        defaults = properties
    }

    /**
     * Carries only the event type. Banner impressions have no pod, position or playhead values to
     * report.
     */
    fun adBannerImpression() {
        val properties = EventProperties()
        properties.put("event_type", "ad_impression")
        track(properties)
    }

    /**
     * The most detailed per-creative event. It alone also carries the beacon URL and beacon type,
     * which are non-null parameters, while creative, format, rendition and asset stay nullable.
     * `video_position` is the content playhead, and `ad_progress_position` is the optionally known
     * position within the ad.
     */
    fun adBeacon(adPod: Int,
                 adPosition: Int,
                 creativeId: String?,
                 adType: String?,
                 adFormat: String?,
                 renditionId: String?,
                 asset: String?,
                 beaconURL: String,
                 beaconType: String,
                 videoPosition: Int,
                 adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_beacon")
        properties.put("ad_pod", adPod)
        properties.put("video_position", videoPosition)
        properties.put("ad_position", adPosition)
        properties.put("creative_id", creativeId)
        // Example: a null `adType` is recorded as "blank"; a non-null value such as "linear"
        // passes through unchanged.
        properties.put("ad_type", adType ?: BLANK_AD_TYPE)
        properties.put("ad_format", adFormat)
        properties.put("rendition_id", renditionId)
        properties.put("asset", asset)
        properties.put("beacon_url", beaconURL)
        properties.put("beacon_type", beaconType)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    /**
     * Sends only the content playhead and the new bitrate, with no pod or creative details.
     */
    fun adBitrateUpdate(videoPosition: Int, bitrate: Int) {
        val properties = EventProperties()
        properties.put("event_type", "ad_bitrate_update")
        properties.put("video_position", videoPosition)
        properties.put("bitrate", bitrate)
        track(properties)
    }

    /**
     * Carries the same creative fields as `adSkip`, without asset size or beacon data.
     */
    fun adClick(adPod: Int,
                adPosition: Int,
                creativeId: String?,
                adType: String?,
                adFormat: String?,
                renditionId: String?,
                asset: String?,
                videoPosition: Int,
                adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_click")
        properties.put("ad_pod", adPod)
        properties.put("video_position", videoPosition)
        properties.put("ad_position", adPosition)
        properties.put("creative_id", creativeId)
        properties.put("ad_type", adType ?: BLANK_AD_TYPE)
        properties.put("ad_format", adFormat)
        properties.put("rendition_id", renditionId)
        properties.put("asset", asset)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    /**
     * Same field set as `adPause`, including the optional `asset_size`.
     */
    fun adEnd(adPod: Int,
              adPosition: Int,
              creativeId: String?,
              adType: String?,
              adFormat: String?,
              renditionId: String?,
              asset: String?,
              assetSize: Int?,
              videoPosition: Int,
              adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_end")
        properties.put("ad_pod", adPod)
        properties.put("video_position", videoPosition)
        properties.put("ad_position", adPosition)
        properties.put("creative_id", creativeId)
        properties.put("ad_type", adType ?: BLANK_AD_TYPE)
        properties.put("ad_format", adFormat)
        properties.put("rendition_id", renditionId)
        properties.put("asset", asset)
        properties.put("asset_size", assetSize)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    /**
     * Identical keys to `adEnd`; only the `event_type` value differs.
     */
    fun adPause(adPod: Int,
                adPosition: Int,
                creativeId: String?,
                adType: String?,
                adFormat: String?,
                renditionId: String?,
                asset: String?,
                assetSize: Int?,
                videoPosition: Int,
                adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_pause")
        properties.put("ad_pod", adPod)
        properties.put("video_position", videoPosition)
        properties.put("ad_position", adPosition)
        properties.put("creative_id", creativeId)
        properties.put("ad_type", adType ?: BLANK_AD_TYPE)
        properties.put("ad_format", adFormat)
        properties.put("rendition_id", renditionId)
        properties.put("asset", asset)
        properties.put("asset_size", assetSize)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    /**
     * Closes a pod opened by `adPodStart`. Both calls identify the pod by the same `adPod` number,
     * and the end event carries nothing else beyond the playhead.
     */
    fun adPodEnd(adPod: Int, videoPosition: Int) {
        val properties = EventProperties()
        properties.put("event_type", "ad_pod_end")
        properties.put("ad_pod", adPod)
        properties.put("video_position", videoPosition)
        track(properties)
    }

    /**
     * `adCount` and `groupType` are optional, and only this event sends them.
     */
    fun adPodStart(adPod: Int,
                   adCount: Int?,
                   groupType: String?,
                   videoPosition: Int) {
        val properties = EventProperties()
        properties.put("event_type", "ad_pod_start")
        properties.put("ad_pod", adPod)
        properties.put("ad_count", adCount)
        properties.put("group_type", groupType)
        properties.put("video_position", videoPosition)
        track(properties)
    }

    /**
     * Unlike the other per-creative events, this one reports the current bitrate and no asset or
     * asset size.
     */
    fun adProgress(adPod: Int,
                   adPosition: Int,
                   creativeId: String?,
                   adType: String?,
                   adFormat: String?,
                   renditionId: String?,
                   bitrate: Int?,
                   videoPosition: Int,
                   adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_progress")
        properties.put("ad_pod", adPod)
        properties.put("ad_position", adPosition)
        properties.put("creative_id", creativeId)
        properties.put("ad_type", adType ?: BLANK_AD_TYPE)
        properties.put("ad_format", adFormat)
        properties.put("rendition_id", renditionId)
        properties.put("bitrate", bitrate)
        properties.put("video_position", videoPosition)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    /**
     * Sends only the two positions; the paused creative is identified by the earlier `adPause`
     * event, not repeated here.
     */
    fun adResume(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_resume")
        properties.put("video_position", videoPosition)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    fun adSkip(adPod: Int,
               adPosition: Int,
               creativeId: String?,
               adType: String?,
               adFormat: String?,
               renditionId: String?,
               asset: String?,
               videoPosition: Int,
               adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_skip")
        properties.put("ad_pod", adPod)
        properties.put("video_position", videoPosition)
        properties.put("ad_position", adPosition)
        properties.put("creative_id", creativeId)
        properties.put("ad_type", adType ?: BLANK_AD_TYPE)
        properties.put("ad_format", adFormat)
        properties.put("rendition_id", renditionId)
        properties.put("asset", asset)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    /**
     * The `event_type` strings use the "stalling_" prefix rather than the "ad_" prefix the other
     * methods use. The events are still told apart as ad events by the "ad_event" category name.
     */
    fun adStallingEnd(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "stalling_ended")
        properties.put("video_position", videoPosition)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    fun adStallingStart(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "stalling_started")
        properties.put("video_position", videoPosition)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    /**
     * The only event that sends `duration`, which is a required Int here. `assetSize` stays
     * optional.
     */
    fun adStart(adPod: Int,
                adPosition: Int,
                creativeId: String?,
                adType: String?,
                adFormat: String?,
                renditionId: String?,
                asset: String?,
                duration: Int,
                assetSize: Int?,
                videoPosition: Int,
                adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_start")
        properties.put("ad_pod", adPod)
        properties.put("video_position", videoPosition)
        properties.put("ad_position", adPosition)
        properties.put("creative_id", creativeId)
        properties.put("ad_type", adType ?: BLANK_AD_TYPE)
        properties.put("ad_format", adFormat)
        properties.put("rendition_id", renditionId)
        properties.put("asset", asset)
        properties.put("duration", duration)
        properties.put("asset_size", assetSize)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

    /**
     * Reports just the playhead and optional ad position, with no pod or creative ids.
     */
    fun adStop(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_type", "ad_stop")
        properties.put("video_position", videoPosition)
        properties.put("ad_progress_position", adProgressPosition)
        track(properties)
    }

}
