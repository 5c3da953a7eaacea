/*
 * Error handler for the cast state subject that logs each failure and its message under the
 * CastManager tag.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object CastStateErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Groot.error("CastManager", "castStateSubject -> ${t.message}", t)
    }
}
