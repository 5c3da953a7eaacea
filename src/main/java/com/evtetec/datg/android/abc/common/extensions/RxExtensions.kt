/*
 * Adds RxJava helpers: a += operator that puts a Disposable into a CompositeDisposable, and
 * subscribe variants that log any error through Groot under a tag before handing it to the
 * caller's onError.
 */
package com.evtetec.datg.android.abc.common.extensions

import com.evtetec.datg.groot.Groot
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Syntax sugar for disposable bags
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Subscribes with log error.
 */
fun <T> Observable<T>.subscribeWithLogError(
    tag: String,
    onEmit: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    error: String? = null
): Disposable {
    return subscribe(onEmit, {
        // A caller-given error text wins over the throwable's own message, and a null message is
        // logged as an empty string.
        val errorMessage = error ?: it.message.orEmpty()
        Groot.error(tag, errorMessage, it)
        onError(it)
    }, onComplete)
}

/**
 * Shorthand for callers that only need emissions: errors are still logged, and completion is
 * ignored.
 */
fun <T> Observable<T>.subscribeWithLogError(tag: String, onEmit: (T) -> Unit) = subscribeWithLogError(tag, onEmit, {})
