/*
 * Adds RxJava operators that keep only Present values from a stream of Optional and pair each
 * upstream value with the result of a dependent Observable or Single.
 */
package com.evtetec.datg.drax

import kotlin.Pair
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

fun <U, T : Optional<out U>> Observable<T>.filterPresent(): Observable<U> =
    ofType(Present::class.java)
        .map(Function { it.value as U })

/**
 * Each inner emission is paired with the outer value that produced it, so one T can yield many
 * pairs.
 */
fun <T, U> Observable<T>.pairWith(func: (T) -> Observable<U>): Observable<Pair<T, U>> =
    flatMap(Function { t: T -> func(t) }, BiFunction { t: T, u: U -> Pair(t, u) })

fun <T, U> Single<T>.pairWith(func: (T) -> Single<U>): Single<Pair<T, U>> =
    flatMap(Function { t: T ->
        func(t).map { u ->
            Pair(t, u)
        }
    })
