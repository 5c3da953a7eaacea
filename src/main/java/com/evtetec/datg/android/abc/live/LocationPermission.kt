/*
 * Holds the result of a location permission check and whether to show a rationale.
 */
package com.evtetec.datg.android.abc.live

data class LocationPermission(
    val granted: Boolean,
    val shouldShowRationale: Boolean
)
