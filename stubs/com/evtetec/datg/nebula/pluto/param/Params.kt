// Stand-in for the content/config SDK (nebula): the query parameters of layout, module and feedback requests.
package com.evtetec.datg.nebula.pluto.param

import android.content.Context
import com.evtetec.datg.nebula.config.model.AuthLevel
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import org.json.JSONObject

/** Parameters as query keys and values; a null value is left out. */
abstract class Params<B : Params<B>> {
    internal val query = LinkedHashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    protected fun p(k: String, v: Any?): B = apply { query[k] = v } as B

    fun defaultLanguage(v: String?) = p("defaultLanguage", v)
    fun country(v: String?) = p("country", v)
    fun distributionChannel(v: String?) = p("distributionChannel", v)
    fun displayProfile(v: String?) = p("displayProfile", v)
    fun group(v: String?) = p("group", v)
    fun affiliateIds(v: List<String>?) = p("affiliates", v?.joinToString(","))
    fun collectionId(v: String?) = p("collectionId", v)
    fun startTime(v: String?) = p("startTime", v)
    fun endTime(v: String?) = p("endTime", v)
    fun offset(v: String?) = p("offset", v)

    override fun toString() = "${javaClass.simpleName}$query"
}

/** Which layout to request: a type (e.g. HOME) or a route (e.g. "/shows/123"), and for whom. */
class LayoutParams private constructor(val route: String, val type: LayoutType, val authLevel: AuthLevel, internal val query: Map<String, Any?>) {
    var headers: Map<String, String>? = null

    class Builder private constructor(private val route: String, private val type: LayoutType) : Params<Builder>() {
        private var authLevel: AuthLevel? = null

        constructor(type: LayoutType) : this(type.type, type)
        constructor(route: String) : this(route.trim('/'), LayoutType.getLayoutType(route.trim('/').substringBefore('/')))

        fun authLevel(v: AuthLevel?) = apply { authLevel = v }.p("authLevel", v?.level)
        fun query(v: String?) = p("query", v)
        fun showId(v: String?) = p("showId", v)
        fun videoId(v: String?) = p("videoId", v)
        fun gameId(v: String?) = p("gameId", v)
        fun playlistId(v: String?) = p("playlistId", v)
        fun channel(v: String?) = p("channel", v)
        fun event(v: String?) = p("event", v)
        fun build() = LayoutParams(route, type, authLevel ?: AuthLevel.UNAUTHENTICATED, query)
    }
}

/** Paging and filters of the modules of a layout. */
class LayoutModuleParams private constructor(val authLevel: AuthLevel, internal val query: MutableMap<String, Any?>) {
    val start get() = query["start"] as? Int ?: 0
    val size get() = query["size"] as? Int ?: 0
    val affiliateId get() = query["affiliate"] as String?
    var offset: String?
        get() = query["offset"] as String?
        set(v) { query["offset"] = v }
    var locale: String?
        get() = query["locale"] as String?
        set(v) { query["locale"] = v }

    class Builder(private val authLevel: AuthLevel) : Params<Builder>() {
        init { p("authLevel", authLevel.level) }

        fun id(v: String?) = p("id", v)
        fun start(v: Int) = p("start", v)
        fun size(v: Int) = p("size", v)
        fun type(v: LayoutModuleType?) = p("type", v?.type)
        fun affiliateId(v: String?) = p("affiliate", v)
        fun build() = LayoutModuleParams(authLevel, LinkedHashMap(query))
    }
}

/** A feedback ticket, sent as JSON. */
class FeedbackTicketParams private constructor(internal val json: JSONObject) {
    enum class Platform { ANDROID, KINDLE_FIRE }

    class Builder(context: Context) {
        private val json = JSONObject().put("package", context.packageName)
        private fun p(k: String, v: Any?) = apply { json.put(k, v) }

        fun email(v: String) = p("email", v)
        fun comment(v: String) = p("comment", v)
        fun issueId(v: String?) = p("issueId", v)
        fun appVersion(v: String?) = p("appVersion", v)
        fun operatingSystem(v: String) = p("operatingSystem", v)
        fun userCountry(v: String) = p("userCountry", v)
        fun userState(v: String) = p("userState", v)
        fun userZip(v: String) = p("userZip", v)
        fun userCity(v: String) = p("userCity", v)
        fun userIp(v: String) = p("userIp", v)
        fun userXff(v: String) = p("userXff", v)
        fun userAllowed(v: String) = p("userAllowed", v)
        fun swId(v: String) = p("swId", v)
        fun platform(v: Platform) = p("platform", v.name)
        fun build() = FeedbackTicketParams(json)
    }

    override fun toString() = "FeedbackTicketParams$json"
}

/** A schedule request: what airs now, live or as a preview, on the station of [resource]. */
class ScheduleParams(val isLive: Boolean, val isPreview: Boolean, val platform: String, val resource: String?) {
    internal val query = mapOf("live" to isLive, "preview" to isPreview, "platform" to platform, "station" to resource)
}

/** The device, ad and content values sent with a video player request. */
class VideoPlayerParams(
    val videoId: String?,
    cas: String?,
    advertisingId: String?,
    lmt: Boolean,
    deviceOs: String?,
    isLive: Boolean,
    deviceMake: String?,
    appBundle: String?,
    category: String?,
    appVersion: String?,
    section: String?,
    genre: String?,
    rating: String?,
    nonce: String?
) {
    internal val query = mapOf(
        "cas" to cas, "adId" to advertisingId, "lmt" to lmt, "os" to deviceOs, "live" to isLive, "make" to deviceMake,
        "bundle" to appBundle, "category" to category, "appVersion" to appVersion, "section" to section, "genre" to genre,
        "rating" to rating, "nonce" to nonce
    )
}
