/*
 * Completes the wrapped PublishSubject when run, so it can serve as an upstream onComplete
 * handler.
 */
package com.evtetec.datg.walkman.exoplayer.players

import io.reactivex.subjects.PublishSubject

import io.reactivex.functions.Action

internal class ForwardToSubjectOnComplete(private val subject: PublishSubject<*>) : Action {
    override fun run() {
        subject.onComplete()
    }
}
