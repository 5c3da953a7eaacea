/*
 * Error handler that logs failures of a cast state stream, with their message, under the
 * CastManager tag.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object CastStateWaitErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Groot.error("CastManager", "Error on cast state ${t.message}", t)
    }
}
