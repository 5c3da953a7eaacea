// Stand-in for the in-house player SDK (novacorps): main-thread runner and stream thumbnails.
package com.evtetec.datg.novacorps.player.util

import android.os.Handler
import android.os.Looper
import com.evtetec.datg.walkman.model.Metadata

object Util {
    @JvmStatic
    fun runOnUi(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    /**
     * The Uplynk thumbnail of the slice playing at [positionMs]: the asset's thumb prefix and the slice
     * number in 8 hex digits, e.g. slice 31 of 4 s slices at 124000 ms gives "<prefix>0000001f.jpg".
     */
    @JvmStatic
    fun generateThumbnailUrl(positionMs: Int, metadata: Metadata?): String {
        val info = metadata?.assetInfo ?: return ""
        val prefix = info.thumbPrefix ?: return ""
        val slice = info.sliceDuration?.takeIf { it > 0 }?.let { (positionMs / 1000.0 / it).toInt() } ?: return ""
        return prefix + "%08x.jpg".format(slice)
    }
}
