/*
 * Passes an upstream error into the wrapped PublishSubject, which then terminates and delivers
 * that error to its observers.
 */
package com.evtetec.datg.walkman.exoplayer.players

import io.reactivex.subjects.PublishSubject

import io.reactivex.functions.Consumer

internal class ForwardToSubjectOnError<T : Any>(private val subject: PublishSubject<T>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        subject.onError(throwable)
    }
}
