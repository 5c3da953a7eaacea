/*
 * Error handler for the client-listening subscription that logs each failure and its message under
 * the CastManager tag.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object HandleCastStateErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Groot.error("CastManager", "listenForClientDisposable -> ${t.message}", t)
    }
}
