// Stand-in for the product API client (dtci.product): pages, schedules, video-player and settings requests, made through the in-house HTTP client (rocket).
package com.evtetec.dtci.product

import com.evtetec.datg.nebula.Http
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.param.ScheduleParams
import com.evtetec.datg.nebula.pluto.param.VideoPlayerParams
import com.evtetec.datg.rocket.model
import com.evtetec.dtci.product.models.page.Page
import com.evtetec.dtci.product.models.schedules.OTVSchedule
import com.evtetec.dtci.product.models.settings.Settings
import com.evtetec.dtci.product.models.videoplayer.VideoPlayer
import io.reactivex.Single

class ClientApi {
    private val base get() = Guardians.endpoint("product")

    /** The page at [resource], or the product's home page. */
    fun getPage(resource: String?): Single<Page> = Http.get(resource ?: Http.url(base, "/page")).model(Page::class.java)

    fun getSchedules(params: ScheduleParams): Single<OTVSchedule> =
        Http.get(Http.url(base, "/schedules", params.query)).model(OTVSchedule::class.java)

    /** The player of [resource] with the URL it was requested at. */
    fun getVideoPlayer(resource: String, params: VideoPlayerParams, hashedIp: String?): Single<Pair<VideoPlayer, String?>> =
        request(Http.url(resource, query = params.query + ("ip" to hashedIp)))

    fun getVideoPlayerById(params: VideoPlayerParams, hashedIp: String?): Single<Pair<VideoPlayer, String?>> =
        request(Http.url(base, "/videoplayer/${params.videoId}", params.query + ("ip" to hashedIp)))

    /** The settings page at [resource], or the product's own when there is none. */
    fun getSettings(resource: String?): Single<Settings> = Http.get(resource ?: Http.url(base, "/settings")).model(Settings::class.java)

    private fun request(url: String) = Http.get(url).model(VideoPlayer::class.java).map { it to url as String? }
}
