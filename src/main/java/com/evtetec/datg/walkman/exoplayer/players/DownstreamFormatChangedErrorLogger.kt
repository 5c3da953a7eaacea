/*
 * Reports errors from the downstream-format-changed subscription to Groot.error, passing the
 * throwable along with a fixed tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot

import io.reactivex.functions.Consumer

internal object DownstreamFormatChangedErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Groot.error("ExoPlayer - downstreamFormatChangedSubscription", t)
    }
}
