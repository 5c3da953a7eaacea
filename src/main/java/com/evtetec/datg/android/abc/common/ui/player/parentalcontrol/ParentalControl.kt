package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol

import com.evtetec.datg.android.abc.common.Navigator

/**
 * Contract of the parental-control PIN dialog and of the screens that open it and retry playback
 * with the PIN entered.
 */
interface ParentalControl {
    interface View {
        fun showResetPinSentConfirmation()
        fun errorResetPinInProgress()
        fun errorResetPinRequest()
    }

    interface Presenter {
        fun resetParentalPin()
    }

    /** Receives the PIN the user entered. */
    interface ViewListener {
        fun parentalControlPin(pin: String)
    }

    /** Opens the PIN dialog; [showInvalidPinError] tells that the PIN last sent was refused. */
    interface InputPresenter {
        fun showParentalControlInput(showInvalidPinError: Boolean, navigator: Navigator)
    }
}
