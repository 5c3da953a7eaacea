// Stand-in for the content/config SDK (nebula): the content service (pluto): layouts, modules, guides, feedback.
package com.evtetec.datg.nebula.pluto

import com.evtetec.datg.nebula.Http
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.AdList
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.AdMarker
import com.evtetec.datg.nebula.pluto.model.module.CategoryGuide
import com.evtetec.datg.nebula.pluto.model.module.EventPlayer
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.nebula.pluto.model.module.ImageList
import com.evtetec.datg.nebula.pluto.model.module.Menu
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.model.module.UserProfiles
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams
import com.evtetec.datg.nebula.pluto.param.LayoutModuleParams
import com.evtetec.datg.nebula.pluto.param.LayoutParams
import com.evtetec.datg.rocket.Response
import io.reactivex.Single

object Pluto {
    private val base get() = Guardians.endpoint("pluto")

    /** The layout of a type or route, its modules paged and filtered by [moduleParams]. */
    fun requestLayout(params: LayoutParams, moduleParams: LayoutModuleParams): Single<Layout> =
        Http.getJson(Http.url(base, "/layout/${params.route}", params.query + moduleParams.query), params.headers).map(::Layout)

    fun requestLayout(resource: String, moduleParams: LayoutModuleParams): Single<Layout> =
        Http.getJson(Http.url(resource, query = moduleParams.query)).map(::Layout)

    fun requestPlayerLayout(params: LayoutParams, moduleParams: LayoutModuleParams) = requestLayout(params, moduleParams)

    fun requestPlayerLayout(resource: String, moduleParams: LayoutModuleParams) = requestLayout(resource, moduleParams)

    fun requestMenu(moduleParams: LayoutModuleParams): Single<Menu> =
        Http.getJson(Http.url(base, "/menu", moduleParams.query)).map(::Menu)

    fun requestTileGroup(resource: String, start: Int, size: Int): Single<TileGroup> =
        Http.getJson(Http.url(resource, query = mapOf("start" to start, "size" to size))).map(::TileGroup)

    fun requestImageList(resource: String, start: Int, size: Int): Single<ImageList> =
        Http.getJson(Http.url(resource, query = mapOf("start" to start, "size" to size))).map(::ImageList)

    fun requestUserProfiles(resource: String, moduleParams: LayoutModuleParams): Single<UserProfiles> =
        Http.getJson(Http.url(resource, query = moduleParams.query)).map(::UserProfiles)

    @JvmOverloads
    fun requestVideoPlayer(resource: String, videoId: String? = null, affiliateId: String? = null): Single<VideoPlayer> =
        Http.getJson(Http.url(resource, query = mapOf("videoId" to videoId, "affiliate" to affiliateId))).map(::VideoPlayer)

    fun requestEventPlayer(resource: String): Single<EventPlayer> = Http.getJson(resource).map(::EventPlayer)

    fun requestFreeText(resource: String): Single<FreeText> = Http.getJson(resource).map(::FreeText)

    fun requestAdList(adMarker: AdMarker): Single<AdList> = Http.getJson(adMarker.resource!!).map(::AdList)

    /** The channels of [channels] (affiliate ids) with their airings between [startTime] and [endTime]. */
    fun requestGuide(resource: String, startTime: String, endTime: String, offset: String, channels: List<String>?): Single<Guide> =
        Http.getJson(guideUrl(resource, startTime, endTime, offset, channels)).map(::Guide)

    fun requestChannelGuide(resource: String, startTime: String, endTime: String, offset: String, channels: List<String>?) =
        requestGuide(resource, startTime, endTime, offset, channels)

    fun requestCategoryGuide(resource: String, startTime: String, endTime: String, offset: String, channels: List<String>?): Single<CategoryGuide> =
        Http.getJson(guideUrl(resource, startTime, endTime, offset, channels)).map(::CategoryGuide)

    private fun guideUrl(resource: String, startTime: String, endTime: String, offset: String, channels: List<String>?) =
        Http.url(resource, query = mapOf("start" to startTime, "end" to endTime, "offset" to offset, "affiliates" to channels?.joinToString(",")))

    fun submitFeedback(params: FeedbackTicketParams): Single<Response> = Http.post(Http.url(base, "/feedback"), params.json)
}

object StringListUtils {
    /** ["a", "b"] gives "a,b"; null or empty gives "". */
    @JvmStatic
    fun commaSeparate(list: List<String>?) = list?.joinToString(",").orEmpty()
}

/** The brand a channel is reported under in analytics. */
fun Channel.brandForAnalytics(): String? = brand.analyticsId
