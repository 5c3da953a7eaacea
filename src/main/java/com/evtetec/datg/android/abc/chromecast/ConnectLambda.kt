/*
 * Wraps a no-argument callback so that invoking this object simply runs it.
 */
package com.evtetec.datg.android.abc.chromecast

internal class ConnectLambda(private val doOnConnect: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        doOnConnect()
    }
}
