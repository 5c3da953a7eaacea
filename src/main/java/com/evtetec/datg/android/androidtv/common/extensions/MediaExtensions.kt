/*
 * Converts player models between the video catalogue format and the playback library's media
 * format. toMedia builds a Media from a Video, and toVideoInfo reduces a Media, which may be null,
 * to the content id, access level and linear flag. Missing values fall back to empty strings or to
 * the unauthenticated access level.
 */
package com.evtetec.datg.android.androidtv.common.extensions

import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.player.VideoInfo
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.datg.novacorps.player.model.MediaAnalyticsData
import com.evtetec.dtci.product.models.videoplayer.PlaybackType
import com.evtetec.dtci.product.models.videoplayer.Video

fun Video.toMedia(adInfo: MediaAnalyticsData? = null, playbackSessionId: String? = null): Media {
    // Only LIVE playback maps to CHANNEL. Any other type, including a missing asset, becomes
    // VIDEO.
    return Media(contentType = if (asset?.playbackType == PlaybackType.LIVE) {
        com.evtetec.datg.novacorps.player.model.Media.ContentType.CHANNEL
    } else {
        com.evtetec.datg.novacorps.player.model.Media.ContentType.VIDEO
    },
            id = this.id ?: "",
            network = metadata?.label?.value,
            containerName = asset?.containerName ?: "",
            title = this.title,
            accessLevel = AccessLevel.getAccessLevel(this.accessLevel),
            description = this.description,
            playerImage = image,
            playbackSessionId = playbackSessionId,
            brand = Brand.getBrandFromString(Guardians.getBrand()?.id),
            adInfo = adInfo)
}

/**
 * A null receiver yields an empty id, the unauthenticated level and a non-linear flag. isLinear is
 * true only for CHANNEL, which toMedia assigns to LIVE videos.
 */
fun Media?.toVideoInfo(): VideoInfo {
    val contentId = this?.id ?: ""
    val accessLevel = com.evtetec.datg.groot.newrelic.events.AccessLevel.fromString(
            this?.accessLevel?.level ?: AccessLevel.UNAUTHENTICATED.level)
    val isLinear = this?.contentType == Media.ContentType.CHANNEL

    return VideoInfo(contentId, accessLevel, isLinear)
}
