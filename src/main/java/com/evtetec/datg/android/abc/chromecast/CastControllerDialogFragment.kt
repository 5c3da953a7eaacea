package com.evtetec.datg.android.abc.chromecast

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker

/**
 * The controls of the connected cast device ([CastControllerDialog]); [onShow] and [onDismiss] tell
 * when it shows and goes, and its showing is tracked as a page. One the fragment manager restores
 * after the process ended has no tracker and no callbacks.
 */
class CastControllerDialogFragment(
    private val analyticsTracker: AnalyticsTracker?,
    private val onShow: () -> Unit,
    private val onDismiss: () -> Unit
) : MediaRouteControllerDialogFragment() {

    constructor() : this(null, {}, {})

    override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?): MediaRouteControllerDialog =
        CastControllerDialog(context, ChromeCastDialogFactory.DIALOG_STYLE)

    override fun onStart() {
        super.onStart()
        onShow()
        analyticsTracker?.trackSimplePageView(SCREEN_NAME)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    private companion object {
        const val SCREEN_NAME = "cast:controller"
    }
}
