/*
 * Sends Kochava deep-link and video-start events, taking a fresh KochavaMeasurement on every call
 * through the overridable getKochavaMeasurement.
 */
package com.evtetec.datg.android.abc.analytics.kochava

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.kochava.KochavaMeasurement
import com.evtetec.datg.nebula.pluto.model.Video

open class KochavaTracker : Kochava.Tracker {

    private companion object {
        const val TAG = "KochavaTracker"
    }

    override fun getKochavaMeasurement(): KochavaMeasurement {
        return KochavaMeasurement()
    }

    override fun trackDeepLink(uri: String) {
        getKochavaMeasurement().deeplink(uri)
    }

    override fun trackVideoStart(video: Video) {
        val showTitle = video.show?.title ?: "none"
        // Digital-only videos are reported whatever their type, while other videos are reported
        // only when long-form, so a non-digital clip sends nothing. A missing show title is sent
        // as "none".
        if (video.isDigitalOnly) {
            Groot.debug(TAG, "tracking digital original start")
            getKochavaMeasurement().vodDigitalOriginalStart(showTitle)
        } else {
            if (video.type == Video.Type.LONG_FORM) {
                Groot.debug(TAG, "tracking long form start")
                getKochavaMeasurement().vodStart(showTitle)
            }
        }
    }
}
