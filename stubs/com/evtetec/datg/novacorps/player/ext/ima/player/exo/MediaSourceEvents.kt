// Stand-in for the in-house player SDK (novacorps IMA extension): the load events of the ad player's media sources.
package com.evtetec.datg.novacorps.player.ext.ima.player.exo

import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.Ad
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad.AdStateMachine.State
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.android.exoplayer2.source.MediaSource

sealed class MediaSourceEvents(val mediaPeriodId: MediaSource.MediaPeriodId, val windowIndex: Int) {
    class OnLoad(mediaPeriodId: MediaSource.MediaPeriodId, windowIndex: Int) : MediaSourceEvents(mediaPeriodId, windowIndex)
    class OnLoaded(mediaPeriodId: MediaSource.MediaPeriodId, windowIndex: Int) : MediaSourceEvents(mediaPeriodId, windowIndex)
    class OnLoadCanceled(mediaPeriodId: MediaSource.MediaPeriodId, windowIndex: Int) : MediaSourceEvents(mediaPeriodId, windowIndex)
    class OnLoadError(mediaPeriodId: MediaSource.MediaPeriodId, windowIndex: Int) : MediaSourceEvents(mediaPeriodId, windowIndex)
}

/** Tells IMA, through the player's callbacks, each state an ad's playback reaches. */
internal fun adDataSource(adMediaInfo: AdMediaInfo, player: ImaAdBreakPlayer): (State) -> Unit = { state ->
    player.callbacks.forEach {
        when (state) {
            State.PLAYING -> it.onPlay(adMediaInfo)
            State.RESUMED -> it.onResume(adMediaInfo)
            State.PAUSED -> it.onPause(adMediaInfo)
            State.BUFFERING -> it.onBuffering(adMediaInfo)
            State.ENDED -> it.onEnded(adMediaInfo)
            State.ERROR -> it.onError(adMediaInfo)
            else -> Unit
        }
    }
}
