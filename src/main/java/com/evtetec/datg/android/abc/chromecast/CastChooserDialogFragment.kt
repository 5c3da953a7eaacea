package com.evtetec.datg.android.abc.chromecast

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker

/**
 * The list of cast devices to choose from, in the app's cast dialog style; its showing is tracked as a page. One the
 * fragment manager restores after the process ended has no tracker.
 */
class CastChooserDialogFragment(private val analyticsTracker: AnalyticsTracker?) : MediaRouteChooserDialogFragment() {

    constructor() : this(null)

    override fun onCreateChooserDialog(context: Context, savedInstanceState: Bundle?): MediaRouteChooserDialog =
        MediaRouteChooserDialog(context, ChromeCastDialogFactory.DIALOG_STYLE).apply { checkCastDialogStyling() }

    override fun onStart() {
        super.onStart()
        analyticsTracker?.trackSimplePageView(SCREEN_NAME)
    }

    private companion object {
        const val SCREEN_NAME = "cast:chooser"
    }
}
