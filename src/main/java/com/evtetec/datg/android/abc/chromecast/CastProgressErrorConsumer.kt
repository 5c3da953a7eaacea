/*
 * Error handler that logs cast progress stream failures, with their message, under the CastManager
 * tag.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object CastProgressErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Groot.error("CastManager", "Error on cast progress ${t.message}", t)
    }
}
