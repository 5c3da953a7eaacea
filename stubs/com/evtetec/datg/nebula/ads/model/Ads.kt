// Stand-in for the content/config SDK (nebula): the ad breaks of a play manifest.
package com.evtetec.datg.nebula.ads.model

import com.evtetec.datg.nebula.JsonModel
import org.json.JSONArray
import org.json.JSONObject

/** Times are in milliseconds from the start of the stream. */
open class AdBreak(json: JSONObject = JSONObject()) : JsonModel(json) {
    constructor(name: String?, adGroups: MutableList<AdGroup>?, index: Int, start: Int) :
        this(JSONObject().put("id", name).put("index", index).put("start", start)) { this.adGroups = adGroups }

    val id = s("id")
    val name = s("name") ?: id
    val type = s("type")
    val index = i("index")
    @get:JvmName("start")
    val start = i("start")
    val end = i("end")
    val duration = i("duration", end - start)
    var hasBeenWatched = b("watched")
    var adGroups: List<AdGroup>? = list("adGroups", ::AdGroup)
    val analyticsTrackers = list("analyticsTrackers", ::AnalyticsTracker)

    fun getStart() = start
}

open class AdGroup(json: JSONObject) : JsonModel(json) {
    constructor(ads: List<Ad>?) : this(JSONObject().put("ads", JSONArray(ads?.map { it.json }))) { this.ads = ads }

    val type = s("type")
    val duration = i("duration")
    var ads: List<Ad>? = list("ads", ::Ad)
}

open class Ad(json: JSONObject) : JsonModel(json) {
    enum class AssetType { VIDEO, IMAGE }

    constructor(id: String?, start: Int, end: Int, durationMillis: Int) :
        this(JSONObject().put("id", id).put("start", start).put("end", end).put("duration", durationMillis))

    val id = s("id")
    val renditionId = s("renditionId")
    val uplynkId = s("uplynkId")
    val adType = s("adType")
    val format = obj("format", ::AdFormat)
    val assetType = enum("assetType", AssetType.values())
    val assetUrl = s("assetUrl")
    val placement = s("placement")
    val domain = s("domain")
    val start = i("start")
    val end = i("end")
    val duration = i("duration", end - start)
    val vpaidDuration = i("vpaidDuration")
    val width = i("width")
    val height = i("height")
    val isInteractive = b("interactive")
    val isPlayable = b("playable", true)
    val shouldAutoContinueOnEnd = b("autoContinueOnEnd", true)
    val companions = list("companions", ::AdCompanion)
    val adVerifications = list("adVerifications", ::AdVerification)
    val analyticsTrackers = list("analyticsTrackers", ::AnalyticsTracker)
}

class AdFormat(json: JSONObject) : JsonModel(json) {
    val value = s("value")
}

open class AdCompanion(json: JSONObject) : JsonModel(json) {
    val apiFramework = s("apiFramework")
    val url = s("url")
    val width = i("width")
    val height = i("height")
}

/** An open-measurement verification script of an ad. */
class AdVerification(json: JSONObject) : JsonModel(json) {
    val vendor = s("vendor")
    val javascriptResource = s("javascriptResource")
    val verificationParameters = s("verificationParameters")
}

/** The beacons to call at each point of an ad or break, and its click-throughs. */
class AnalyticsTracker(json: JSONObject) : JsonModel(json) {
    val startBeacons = strings("start")
    val firstQuartileBeacons = strings("firstQuartile")
    val midPointBeacons = strings("midPoint")
    val thirdQuartileBeacons = strings("thirdQuartile")
    val completesBeacons = strings("complete")
    val clicks = list("clicks", ::Click)
}

class Click(json: JSONObject) : JsonModel(json) {
    val type = s("type")
    val value = s("value")
}
