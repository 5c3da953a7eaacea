/*
 * Declares the contract between a reboarding screen's view and its presenter. The view shows
 * welcome, error, success and loading states, loads a logo and closes itself, while the presenter
 * handles back presses and the OneId sign-in check.
 */
package com.evtetec.datg.android.abc.reboarding

import com.evtetec.datg.android.abc.common.ui.PagePresenterWithData
import com.evtetec.datg.android.abc.common.ui.PageView

interface Reboarding {
    interface View : PageView {
        /**
         * The action parameters default to no-op lambdas, so callers can omit buttonAction or
         * footerAction.
         */
        fun showWelcome(
            title: String, subtitle: String, message: String, buttonText: String, linkText: String,
            buttonAction: () -> Unit = {}, footerText: String, footerAction: () -> Unit = {}
        )

        fun loadLogo(logoUrl: String)

        fun showError(title: String, message: String, action: () -> Unit = {})

        fun showSuccess(title: String, message: String, buttonText: String, action: () -> Unit = {})

        fun showLoading()

        fun hideLoading()

        fun close()
    }

    interface Presenter : PagePresenterWithData {
        fun backPressed()

        fun checkOneIdSignIn()
    }
}
