package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker

/**
 * Follows the app between foreground and background; once analytics is set going, it reports
 * each return as an app launch through [analyticsTracker].
 */
interface LifecycleTracker {
    var analyticsTracker: AnalyticsTracker?
}
