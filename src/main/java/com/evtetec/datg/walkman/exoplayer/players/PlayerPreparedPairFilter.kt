/*
 * Passes only pairs whose second value is 3, ignoring the Boolean first value entirely.
 */
package com.evtetec.datg.walkman.exoplayer.players

import io.reactivex.functions.Predicate

internal object PlayerPreparedPairFilter : Predicate<Pair<Boolean, Int>> {
    override fun test(pair: Pair<Boolean, Int>): Boolean {
        // 3 is the player's ready state
        return pair.second == 3
    }
}
