package com.evtetec.datg.android.abc.common.extensions

import io.reactivex.functions.Function

/**
 * Maps an [(width, height)][Pair] into its appropriate aspect ratio
 */
internal object AspectRatioMapper : Function<Pair<Int, Int>, Float> {
    /**
     * Float division keeps the fraction: (1920, 1080) gives about 1.778. A zero height gives
     * Infinity, or NaN when both are zero, and never throws.
     */
    override fun apply(it: Pair<Int, Int>): Float {
        return it.first / it.second.toFloat()
    }
}
