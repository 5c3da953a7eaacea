// Stand-in for the partner build of the IAB Open Measurement SDK (no registry serves it): video ad playback events, recorded in the log.
package com.iab.omid.library.disney.adsession.media

import com.iab.omid.library.disney.adsession.AdSession

enum class Position { PREROLL, MIDROLL, POSTROLL }

enum class InteractionType { CLICK }

class VastProperties private constructor(val isSkippable: Boolean, val isAutoPlay: Boolean, val position: Position) {
    override fun toString() = "VastProperties(skippable=$isSkippable, autoPlay=$isAutoPlay, position=$position)"

    companion object {
        @JvmStatic
        fun createVastPropertiesForNonSkippableMedia(isAutoPlay: Boolean, position: Position) =
            VastProperties(false, isAutoPlay, position)
    }
}

class MediaEvents private constructor(private val session: AdSession) {

    fun start(duration: Float, mediaPlayerVolume: Float) {
        // This stub checks only the duration and accepts any volume, unlike the Open Measurement
        // SDK, which also throws on a volume outside 0 to 1.
        require(duration > 0) { "Invalid Media duration" }
        session.record("start duration=$duration volume=$mediaPlayerVolume")
    }

    fun firstQuartile() = session.record("firstQuartile")
    fun midpoint() = session.record("midpoint")
    fun thirdQuartile() = session.record("thirdQuartile")
    fun complete() = session.record("complete")
    fun pause() = session.record("pause")
    fun resume() = session.record("resume")
    fun bufferStart() = session.record("bufferStart")
    fun bufferFinish() = session.record("bufferFinish")
    fun adUserInteraction(interactionType: InteractionType) = session.record("adUserInteraction $interactionType")

    companion object {
        @JvmStatic
        fun createMediaEvents(adSession: AdSession): MediaEvents = MediaEvents(adSession)
    }
}
