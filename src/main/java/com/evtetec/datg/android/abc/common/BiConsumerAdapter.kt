package com.evtetec.datg.android.abc.common

import io.reactivex.functions.BiConsumer

// Adapts a Kotlin function to RxJava's BiConsumer.
internal class BiConsumerAdapter(private val function: (Any?, Any?) -> Unit) : BiConsumer<Any?, Any?> {
    /**
     * Passes both arguments through unchanged, nulls included, in their original order.
     */
    override fun accept(t1: Any?, t2: Any?) {
        function.invoke(t1, t2)
    }
}
