/*
 * Relays each received item into the wrapped PublishSubject, letting one subscription feed all of
 * that subject's observers.
 */
package com.evtetec.datg.walkman.exoplayer.players

import io.reactivex.subjects.PublishSubject

import io.reactivex.functions.Consumer

internal class ForwardToSubjectOnNext<T : Any>(private val subject: PublishSubject<T>) : Consumer<T> {
    override fun accept(t: T) {
        subject.onNext(t)
    }
}
