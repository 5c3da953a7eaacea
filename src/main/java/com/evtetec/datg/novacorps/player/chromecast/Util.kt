/*
 * Maps a stream position that includes ad breaks back to a content position, and builds a default
 * text track for captions.
 */
package com.evtetec.datg.novacorps.player.chromecast

import com.evtetec.datg.novacorps.player.chromecast.model.ReceiverAdBreak
import com.google.android.gms.cast.MediaTrack
import java.util.concurrent.TimeUnit

object Util {

    internal const val TRACK_ID_DEFAULT_CC = 0L

    /**
     * Expects breaks sorted by start. Finished breaks subtract their duration; one in progress
     * subtracts only its played part. With a break 10000–40000 lasting 30000, position 50000 gives
     * 20000 and 25000 gives 10000; SECONDS turns those into 20 and 10. Negative results clamp to
     * 0.
     */
    fun getContentPositionFromStreamPosition(adBreaks: List<ReceiverAdBreak>?, position: Int, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Int {
        val contentTime = adBreaks?.let { adBreaks ->
            var adjustedTime = position
            // remove the ad time played before the position; breaks after it are ignored
            for (adBreak in adBreaks) {
                when {
                    position < adBreak.start -> break
                    position >= adBreak.end -> adjustedTime -= adBreak.duration.toInt()
                    else -> adjustedTime -= (position - adBreak.start)
                }
            }
            TimeUnit.MILLISECONDS.convert(Math.max(adjustedTime, 0).toLong(), TimeUnit.MILLISECONDS)
        } ?: TimeUnit.MILLISECONDS.convert(Math.max(position, 0).toLong(), TimeUnit.MILLISECONDS)

        return timeUnit.convert(contentTime, TimeUnit.MILLISECONDS).toInt()
    }

    internal fun getDefaultMediaTrackWithClosedCaptions(): MediaTrack {
        // Track id 0 with an empty content id and the captions subtype.
        return MediaTrack.Builder(TRACK_ID_DEFAULT_CC, MediaTrack.TYPE_TEXT)
            .setContentId("")
            .setSubtype(MediaTrack.SUBTYPE_CAPTIONS)
            .build()
    }
}
