/*
 * Declares the contract between a profile screen and its presenter. View lists what the screen can
 * render: messages, loading, TV-provider authentication state, OneId sign-in state and several
 * dialogs. Presenter lists the user actions and lifecycle calls it handles. View also inherits
 * PageView and TimeToLive.View, and Presenter inherits PagePresenter.
 */
package com.evtetec.datg.android.abc.more

import com.evtetec.datg.android.abc.authentication.TimeToLive
import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.nebula.presentation.model.Link

interface Profile {
    interface View : PageView, TimeToLive.View {
        /**
         * All twelve parameters are Strings forming six title and message pairs, so swapping two
         * positional arguments still compiles but shows the wrong text; named arguments avoid
         * that.
         */
        fun setMessages(linkWithTvProviderTitle: String,
                        linkWithTvProviderMessage: String,
                        signOutTitle: String,
                        signOutMessage: String,
                        signInTitle: String,
                        signInMessage: String,
                        accountTitle: String,
                        accountMessage: String,
                        oneIdLogoutDialogTitle: String,
                        oneIdLogoutDialogMessage: String,
                        forcedOneIdLogoutErrorDialogTitle: String,
                        forcedOneIdLogoutErrorDialogMessage: String)
        fun showLoading()
        fun hideLoading()
        /**
         * name defaults to null, so callers may omit it.
         */
        fun showSignedInWithOneId(name: String? = null)
        fun showNotSignedInWithOneId()
        fun showSignOutConfirmation(message: String?)
        fun hideAuthentication()
        fun hideOneId()
        fun showAdobeErrorDialog()
        fun showOneIdLogoutConfirmation()
        fun showForcedOneIdLogoutErrorDialog()
        /**
         * distributor is nullable and isAuthenticated is passed separately, so this state can be
         * shown with no distributor.
         */
        fun showAuthenticatedState(distributor: Distributor?, isAuthenticated: Boolean)
        fun showNotAuthenticatedState()
        fun showOneIdConnectionError(message: String)
    }

    interface Presenter : PagePresenter {
        fun trackDialogClick(pageName: String, ctaText: String)
        fun init()
        fun requestSignOut()
        fun signOut()
        fun createAccount()
        fun linkTvProvider()
        fun manageAccount()
        fun openDistributorLink(link: Link)
        fun refreshViews()
        fun checkOneIdSignIn()
        fun oneIdSignIn()
        fun oneIdSignOut()
        fun destroy()
        fun navigate(urlString: String)
    }
}
