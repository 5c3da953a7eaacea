package com.evtetec.datg.android.androidtv.analytics.kochava

/**
 * The Kochava events of each part of the app.
 */
interface Kochava {
    interface AuthTracker

    interface NavigationTracker {
        fun trackDeeplink(uri: String)
    }

    interface VideoTracker
}
