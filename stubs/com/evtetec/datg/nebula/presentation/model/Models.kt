// Stand-in for the content/config SDK (nebula): TV providers (distributors) and countries.
package com.evtetec.datg.nebula.presentation.model

import com.evtetec.datg.nebula.JsonModel
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import org.json.JSONObject

open class Distributor(json: JSONObject) : JsonModel(json) {
    val id = s("id").orEmpty()
    val name = s("name").orEmpty()
    val tier = s("tier")
    val images = obj("images", ::ImageBundle)
    val link = obj("link", ::Link)
    val availabilities = list("availabilities", ::Availability)
}

/** Whether a provider carries the live channel of an affiliate. */
class Availability(json: JSONObject) : JsonModel(json) {
    val affiliate = s("affiliate")
    val isLiveAvailable = b("live")
}

open class Country(json: JSONObject) : JsonModel(json) {
    constructor(code: String, name: String) : this(JSONObject().put("code", code).put("name", name))

    val code = s("code")
    val alpha2Code get() = code
    val name = s("name")
    val translations = strMap("translations")
}

open class Link(json: JSONObject) : JsonModel(json) {
    val type = s("type")
    val value = s("value")
}
