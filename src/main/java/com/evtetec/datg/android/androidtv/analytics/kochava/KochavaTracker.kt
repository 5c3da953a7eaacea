/*
 * Routes deeplink tracking to the navigation tracker and passes the uri on unchanged.
 */
package com.evtetec.datg.android.androidtv.analytics.kochava

class KochavaTracker(
    private val authTracker: Kochava.AuthTracker,
    private val navigationTracker: Kochava.NavigationTracker,
    private val videoTracker: Kochava.VideoTracker
) {
    fun trackDeeplink(uri: String) = navigationTracker.trackDeeplink(uri)
}
