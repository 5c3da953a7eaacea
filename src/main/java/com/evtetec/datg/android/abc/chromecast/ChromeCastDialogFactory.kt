package com.evtetec.datg.android.abc.chromecast

import androidx.mediarouter.app.c
import androidx.mediarouter.app.e_2
import androidx.mediarouter.app.f_2
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker

/**
 * analyticsTracker may be null and is handed unchanged to both dialog fragments.
 */
class ChromeCastDialogFactory(
    private val analyticsTracker: AnalyticsTracker?,
    private val onShow: () -> Unit,
    private val onDismiss: () -> Unit,
) : f_2() {

    /**
     * Retained fragments keep the tracker and callbacks across configuration changes.
     */
    override fun onCreateChooserDialogFragment(): c {
        return CastChooserDialogFragment(analyticsTracker).apply {
            setRetainInstance(true)
        }
    }

    override fun onCreateControllerDialogFragment(): e_2 {
        return CastControllerDialogFragment(analyticsTracker, onShow, onDismiss).apply {
            setRetainInstance(true)
        }
    }

    companion object {
        val DIALOG_STYLE = R.style.AppTheme_CastDialogTheme
    }
}
