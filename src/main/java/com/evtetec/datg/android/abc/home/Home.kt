/*
 * Declares the contract between the home screen and its presenter. The view shows a layout, the
 * loading state, errors, a distributor logo and a forced logout error. The presenter drives
 * loading, row refresh, sign-in navigation, dialog click tracking and lifecycle steps such as
 * pause and destroy.
 */
package com.evtetec.datg.android.abc.home

import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.presentation.model.Distributor

interface Home {
    interface View : PageView, RateThisApp.View {
        fun refreshRows()
        fun toggleLoadingState(isLoading: Boolean)
        /**
         * The title parameter is required but may be null; button text and message default to
         * null, so callers may pass only a title.
         */
        fun onErrorLoadingLayout(title: String?, buttonText: String? = null, message: String? = null)
        fun displayLayout(layout: Layout)
        fun displayOrDismissLogoProvider(distributor: Distributor?)
        fun displayForcedOneIdLogoutError()
    }

    interface Presenter: PagePresenter, RateThisApp.Presenter {
        fun init()
        fun refreshRows()
        fun trackDialogClick(title: String, buttonText: String)
        fun goToSignIn()
        fun destroy()
        fun initializeAuthManager()
        fun pause()
    }
}
