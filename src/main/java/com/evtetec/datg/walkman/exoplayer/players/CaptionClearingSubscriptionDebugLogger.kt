/*
 * Logs caption-clearing subscription errors at debug level rather than error level, passing the
 * throwable along with a fixed tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot

import io.reactivex.functions.Consumer

internal object CaptionClearingSubscriptionDebugLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Groot.debug("ExoPlayer - captionClearingSubscription", t)
    }
}
