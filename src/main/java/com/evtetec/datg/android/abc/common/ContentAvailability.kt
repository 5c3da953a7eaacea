/*
 * Pairs data with whether it may be shown: OK, expired, or not authenticated.
 */
package com.evtetec.datg.android.abc.common

data class ContentAvailability<T>(val data: T, val result: Result) {
    enum class Result { OK, EXPIRED, NOT_AUTHENTICATED }
}
