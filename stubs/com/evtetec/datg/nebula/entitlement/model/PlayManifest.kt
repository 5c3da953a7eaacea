// Stand-in for the content/config SDK (nebula): the play manifest of a video or channel.
package com.evtetec.datg.nebula.entitlement.model

import com.evtetec.datg.nebula.JsonModel
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video
import org.json.JSONObject

open class PlayManifest(json: JSONObject) : JsonModel(json) {
    val video = obj("video", ::Video)
    val channels = list("channels", ::Channel) ?: mutableListOf()
    val adBreaks: List<AdBreak?>? = list("adBreaks", ::AdBreak)
    val uplynkData = obj("uplynkData", ::UplynkData) ?: UplynkData(JSONObject())
    val concurrencyData = obj("concurrencyData", ::ConcurrencyData)
    val entitlementErrors = list("errors", ::EntitlementError)
    /** When the authorization this manifest was entitled with ends (epoch ms); 0 for content that needs none. */
    val authorizationExpires = l("authorizationExpires")
}

class UplynkData(json: JSONObject) : JsonModel(json) {
    val host = s("host")
    val sid = s("sid")
}

class ConcurrencyData(json: JSONObject) : JsonModel(json) {
    val id = s("id").orEmpty()
    val token = s("token").orEmpty()
    val contentId = s("contentId").orEmpty()
}

class EntitlementError(json: JSONObject) : JsonModel(json) {
    val code = s("code")
    val message = s("message")
}
