/*
 * Records cast playback progress for one video. init sets the video and resets tracking, and after
 * that saveVideoProgress reads the receiver's approximate stream position and hands it to the
 * wrapped VideoProgressManager.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import com.evtetec.datg.android.abc.common.extensions.getEndCreditsPosition
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.google.android.gms.cast.framework.CastSession

class CastVideoProgressManager(
    private val videoProgressManager: VideoProgressManager
) {
    private var video: Video? = null
    /**
     * Long.MAX_VALUE is used when the video is null or reports no end-credits position.
     */
    private var endCreditsPosition = Long.MAX_VALUE
    private var lastProgressTracked = 0L

    fun init(video: Video?) {
        this.video = video
        endCreditsPosition = video?.getEndCreditsPosition() ?: Long.MAX_VALUE
        this.lastProgressTracked = 0L
    }

    fun saveVideoProgress(
        castSession: CastSession,
        isChromecastAutoPlay: Boolean = false,
        parentId: String?
    ) {
        if (video == null) return
        // Live streams are skipped. A missing remote client does not return here; it falls through
        // and saves position 0.
        if (castSession.remoteMediaClient?.isLiveStream == true) {
            return
        }
        val position = (castSession.remoteMediaClient?.approximateStreamPosition ?: 0L)
        videoProgressManager.saveVideoProgress(
            video = video!!,
            currentPosPseudo = position.toInt(),
            isAirPlay = false,
            isChromecastAutoPlay = isChromecastAutoPlay,
            parentId = parentId
        )
        lastProgressTracked = position
    }
}
