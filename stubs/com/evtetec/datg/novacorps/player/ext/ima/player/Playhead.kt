// Stand-in for the in-house player SDK (novacorps IMA extension): the content position IMA schedules ads by.
package com.evtetec.datg.novacorps.player.ext.ima.player

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

class Playhead : ContentProgressProvider {
    private var getter: () -> VideoProgressUpdate = { VideoProgressUpdate.VIDEO_TIME_NOT_READY }

    fun setCurrentProgressGetter(getter: () -> VideoProgressUpdate) {
        this.getter = getter
    }

    override fun getContentProgress(): VideoProgressUpdate = getter()
}
