/*
 * Player helpers: ad marker positions, long-form checks, progress lookup by content id, and player
 * size taken from the display metrics.
 */
@file:JvmName("PlayerUtil")

package com.evtetec.datg.android.androidtv.common.extensions

import android.content.Context
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import org.json.JSONObject
import io.reactivex.Single

/**
 * Each marker is a fraction of the duration. It is computed from the break start minus the
 * durations of all earlier breaks. Example: with breaks at 0 (30000 long) and 330000, and a
 * duration of 600000, the markers are 0 and 0.5.
 */
fun calculateAdMarkers(ads: Ads?, durationMillis: Long): FloatArray {
    val adMarkers = ArrayList<Float>()
    var runningTime = 0

    ads?.adBreaks?.let { adBreaks ->
        for (prerollAdBreak in adBreaks) {
            val startTime = prerollAdBreak.getStart() - runningTime
            // A non-positive duration gives no markers, which avoids division by zero.
            if (durationMillis > 0) {
                adMarkers.add(startTime.toFloat() / durationMillis)
            }
            runningTime += prerollAdBreak.duration
        }
    }

    return adMarkers.toFloatArray()
}

/**
 * A null video counts as not long-form.
 */
fun isLongFormVideo(video: Video?) = video?.type == Video.Type.LONG_FORM
        || video?.type == Video.Type.EPISODE_SEGMENT
        || video?.type == Video.Type.MULTI_PART

fun VideoProgressManager.getVideoProgressSingle(contentId: String?): Single<VideoProgress> =
        getVideoProgressSingle(
                contentId?.let {
                    // Only the id is set on the wrapper Video. A null id passes null through to
                    // the manager.
                    Video(JSONObject(mapOf("id" to it)))
                }
        )

/**
 * Uses the full display width, not the size of a player view.
 */
fun Context.getPlayerWidth(): Int {
    return resources.displayMetrics.widthPixels
}

fun Context.getPlayerHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Context.getPlayerSize(): String {
    return "${getPlayerWidth()}x${getPlayerHeight()}"
}
