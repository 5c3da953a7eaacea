package com.evtetec.datg.android.abc.profile.resiliency

/**
 * Does nothing when invoked. Use it where a callback is required but no action is needed.
 */
internal object ProfileResiliencyDefaultCallback : () -> Unit {
    /**
     * This place intentionally left blank
     */
    override fun invoke() = Unit
}
