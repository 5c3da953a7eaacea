/*
 * Declares the service that fetches a video player answer, either by resource or by video id, as
 * an Rx Single of VideoPlayerContent.
 */
package com.evtetec.datg.android.androidtv.playermanager

import com.evtetec.datg.android.androidtv.analytics.event.VideoAnalytics
import com.evtetec.datg.android.androidtv.model.PlayerControlsData
import com.evtetec.datg.android.androidtv.model.TileContent
import io.reactivex.Single

interface VideoPlayer {
    interface Service {
        /**
         * Only resource is required; the other arguments default to not live and null.
         */
        fun requestVideoPlayer(
            resource: String,
            isLive: Boolean = false,
            category: String? = null,
            videoPlacement: String? = null,
            section: String? = null,
            nonce: String? = null
        ): Single<VideoPlayerContent>

        /**
         * Unlike requestVideoPlayer, this Single's value type is nullable, so callers must handle
         * an answer with no content.
         */
        fun requestVideoPlayerById(
            videoId: String,
            isLive: Boolean = false,
            category: String? = null,
            videoPlacement: String? = null,
            section: String? = null,
            nonce: String? = null
        ): Single<VideoPlayerContent?>
    }
}

/** A video player answer as the screens use it: how to create the player, the controls' data, analytics and its tile. */
class VideoPlayerContent(
    val mediaPlayerInfo: MediaPlayerInfo,
    val playersControlData: PlayerControlsData,
    val videoAnalytics: VideoAnalytics,
    val tileData: TileContent.Video
)
