// Stand-in for the content/config SDK (nebula): a local station (affiliate) of the geo status.
package com.evtetec.datg.nebula.geo.model

import com.evtetec.datg.nebula.JsonModel
import org.json.JSONObject

open class Affiliate(json: JSONObject) : JsonModel(json) {
    val id = s("id").orEmpty()
    val name = s("name")
    val dma = s("dma")
    val logoUrl = s("logoUrl")
    /** An affiliate that does not say carries no channel. */
    val isChannelAvailable = b("channelAvailable", false)
}
