/*
 * Supplies the media route dialogs with their own fragments. The chooser gets only the analytics
 * tracker, while the controller also gets the show and dismiss callbacks.
 */
package com.evtetec.datg.android.abc.chromecast

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker

class ChromeCastDialogFactory(
    private val analyticsTracker: AnalyticsTracker?,
    private val onShow: () -> Unit,
    private val onDismiss: () -> Unit,
) : MediaRouteDialogFactory() {

    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        // A retained instance survives configuration changes, so the constructor arguments stay
        // attached to the fragment after the activity is recreated.
        return CastChooserDialogFragment(analyticsTracker).apply {
            setRetainInstance(true)
        }
    }

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return CastControllerDialogFragment(analyticsTracker, onShow, onDismiss).apply {
            setRetainInstance(true)
        }
    }

    companion object {
        /**
         * This exposes the cast dialog theme resource for callers; it is not used inside this
         * class.
         */
        val DIALOG_STYLE = R.style.AppTheme_CastDialogTheme
    }
}
