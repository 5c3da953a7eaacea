// Stand-in for the content/config SDK (nebula): the sunsetting notice of the configuration.
package com.evtetec.datg.nebula.config.model.sunsetting

import com.evtetec.datg.nebula.JsonModel
import org.json.JSONObject

class Sunsetting(json: JSONObject) : JsonModel(json) {
    val enabled = b("enabled")
    val title = s("title")
    val description = s("description")
    val backgroundImageUrl = s("backgroundImageUrl")
    val brandLogo = obj("brandLogo", ::WaysToWatch)
    val waysToWatch = list("waysToWatch", ::WaysToWatch)
    val moreWaysToWatch = obj("moreWaysToWatch", ::WaysToWatch)
    val footer = obj("footer", ::WaysToWatch)
}

/** A card, logo or link of the sunsetting notice. */
class WaysToWatch(json: JSONObject) : JsonModel(json) {
    val title = s("title")
    val description = s("description")
    val logoUrl = s("logoUrl").orEmpty()
    val contentDescription = s("contentDescription")
    val text = s("text")
    val url = s("url")
    val items = list("items", ::WaysToWatch)
}
