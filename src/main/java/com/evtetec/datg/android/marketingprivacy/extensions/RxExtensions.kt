/*
 * These emit completion or an error only while the emitter is not disposed, and return whether the
 * event was sent.
 */
package com.evtetec.datg.android.marketingprivacy.extensions

import io.reactivex.CompletableEmitter

fun CompletableEmitter.safeOnComplete(): Boolean {
    val availableForEmit = !isDisposed
    if (availableForEmit) onComplete()
    return availableForEmit
}

fun CompletableEmitter.safeOnError(throwable: Throwable): Boolean {
    val availableForEmit = !isDisposed
    if (availableForEmit) onError(throwable)
    return availableForEmit
}
