package com.evtetec.datg.android.androidtv.util

import io.reactivex.Single

/**
 * Provides a single Pair<T, U> from two singles of type T and type U
 */
inline fun <T, U> pairZip(first: Single<T>, second: Single<U>): Single<Pair<T, U>> =
    Single.zip<T, U, Pair<T, U>>(first, second) { t, u -> Pair(t, u) }
