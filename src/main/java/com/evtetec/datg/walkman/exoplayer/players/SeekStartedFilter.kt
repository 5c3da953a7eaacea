package com.evtetec.datg.walkman.exoplayer.players

import io.reactivex.functions.Predicate

internal object SeekStartedFilter : Predicate<Int> {
    /**
     * Every other state code is dropped.
     */
    override fun test(state: Int): Boolean {
        // only code 1 counts as the start of a seek
        return state == 1
    }
}
