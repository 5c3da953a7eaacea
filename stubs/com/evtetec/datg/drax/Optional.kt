// Stand-in for the in-house utility library (drax): a value that may be absent, for Rx streams that cannot carry null.
package com.evtetec.datg.drax

sealed class Optional<out T> {

    val isNotNull: Boolean
        get() = this is Present

    /**
     * The value of a Present; an Empty throws.
     */
    fun unwrap(): T = (this as Present<T>).value

    companion object {
        @JvmStatic
        fun <T> fromNullable(value: T?): Optional<T> = if (value == null) Empty else Present(value)
    }
}

data class Present<out T>(val value: T) : Optional<T>()

object Empty : Optional<Nothing>()

fun <T> emptyOptional(): Optional<T> = Empty
