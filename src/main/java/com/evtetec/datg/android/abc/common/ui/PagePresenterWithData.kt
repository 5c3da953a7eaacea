/*
 * Extends the base state saving so the analytics layout data travels in the same Bundle. The base
 * call runs first so the tracking flag is still kept.
 */
package com.evtetec.datg.android.abc.common.ui

import android.os.Bundle
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData

interface PagePresenterWithData : PagePresenter {

    var analyticsLayoutData: AnalyticsLayoutData?

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)
        // A null bundle or a missing key sets the data to null, replacing any current value.
        analyticsLayoutData = savedInstanceState?.getParcelable(KEY_ANALYTICS_LAYOUT_DATA)
    }

    override fun saveInstanceState(outState: Bundle?) {
        super.saveInstanceState(outState)
        // A local copy lets the null check smart-cast the mutable property.
        val analyticsLayoutData = analyticsLayoutData
        if (analyticsLayoutData != null && outState != null) {
            outState.putParcelable(KEY_ANALYTICS_LAYOUT_DATA, analyticsLayoutData)
        }
    }

    companion object {
        const val KEY_ANALYTICS_LAYOUT_DATA = "analyticsLayoutData"
    }

}
