/*
 * Unwraps a WalkmanException and throws its cause. When the cause is null, it throws a plain
 * Exception with no message instead.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.WalkmanException

import io.reactivex.functions.Consumer

internal object PrepareMediaSourceErrorRethrower : Consumer<WalkmanException> {
    override fun accept(walkmanException: WalkmanException) {
        throw walkmanException.cause ?: Exception()
    }
}
