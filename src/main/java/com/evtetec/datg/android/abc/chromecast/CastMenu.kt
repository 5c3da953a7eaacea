package com.evtetec.datg.android.abc.chromecast

import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.ui.ErrorDialogView
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl

/**
 * Contract of the cast icon in a screen's action bar with its mini controller, and of the presenter
 * that follows the cast state while the screen is resumed.
 */
interface CastMenu {

    /** Whether the cast controller dialog opened from the icon is showing. */
    enum class CastDialogState { SHOWN, DISMISSED }

    interface View : ErrorDialogView, ParentalControl.ViewListener, ParentalControl.InputPresenter {
        fun prepareCastMenu(menu: Menu, activity: AppCompatActivity?)
        fun removeCastMenu(menu: Menu, activity: AppCompatActivity?)
        fun showCastOverlay()
        fun hideCastOverlay()
        fun safeToShowCastOverlay()
        fun showMiniController()
        fun hideMiniController()
        fun resetMiniController()
        fun onResume()
        fun onPause()
    }

    interface Presenter {
        val analyticsTracker: AnalyticsTracker
        fun castControllerDialogStateChanged(state: CastDialogState)
        fun retryParentalPin(pin: String?)
        fun safeToShowOverlay()
        fun startCastListeners()
        fun stopCastListeners()
    }
}
