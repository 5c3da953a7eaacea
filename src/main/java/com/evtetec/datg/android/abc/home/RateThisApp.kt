/*
 * Splits the rating prompt: the view shows it, and the presenter acts on the user's answer.
 */
package com.evtetec.datg.android.abc.home

/**
 * Contract of the rate-this-app prompt.
 */
interface RateThisApp {
    interface View {
        fun showRateThisAppDialog()
    }

    interface Presenter {
        fun goToPlayStore()
        fun optOutOfRatingThisApp()
    }
}
