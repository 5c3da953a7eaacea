/*
 * Contract between the provider sign-in screen and its presenter: the view exposes its WebView,
 * header variants and a generic error dialog, while the presenter owns init, destroy and opening
 * more-info links.
 */
package com.evtetec.datg.android.abc.signin

import android.webkit.WebView
import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView

interface ProviderSignIn {

    interface View : SignInFlow.View, PageView {
        override fun showGenericErrorDialog()
        fun getWebView(): WebView
        fun showStandardHeader()
        fun showLiveNotAvailableForSelectedProviderHeader(providerName: String)
        fun showUnsupportedAffiliateHeader()
    }

    interface Presenter : SignInFlow.Presenter, PagePresenter {
        fun init()
        fun destroy()
        fun openMoreInfoLink(url: String, linkText: String)
    }
}
