package com.evtetec.datg.android.abc.common.rows.video

import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import java.util.Date

/**
 * What a video tile of a row shows: the video with its watch progress, and how its row presents it.
 */
data class VideoRowTile(
    val video: Video,
    val shouldDisplayShowTitle: Boolean,
    val isContentDetails: Boolean,
    val serverTime: Date,
    val videoProgress: VideoProgress
)
