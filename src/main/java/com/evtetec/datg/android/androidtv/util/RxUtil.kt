package com.evtetec.datg.android.androidtv.util

import u9.w_2

/**
 * Provides a single Pair<T, U> from two singles of type T and type U
 */
inline fun <T, U> pairZip(first: w_2<T>, second: w_2<U>): w_2<Pair<T, U>> =
    w_2.a0<T, U, Pair<T, U>>(first, second) { t, u -> Pair(t, u) }
