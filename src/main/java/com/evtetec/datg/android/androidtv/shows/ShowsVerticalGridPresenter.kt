package com.evtetec.datg.android.androidtv.shows

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.nebula.pluto.model.Layout
import javax.inject.Inject
import javax.inject.Singleton

/** The grid of the shows page: show tiles [COLUMNS] to a row; reports the page when its shows are shown. */
@Singleton
class ShowsVerticalGridPresenter @Inject constructor(private val analyticsTracker: AnalyticsTracker) :
    VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false) {

    init {
        numberOfColumns = COLUMNS
        shadowEnabled = false
    }

    fun trackPageAppeared(layout: Layout) = analyticsTracker.trackPageAppeared(layout)

    companion object {
        const val COLUMNS = 4
    }
}
