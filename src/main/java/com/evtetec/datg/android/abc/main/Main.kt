/*
 * Declares the contract between the main screen and its presenter. The presenter extends
 * TimeToLive.Presenter with lifecycle calls, drawer, menu and dialog tracking, sign-in, cast setup
 * and distributor links. The view adds nothing beyond TimeToLive.View.
 */
package com.evtetec.datg.android.abc.main

import com.evtetec.datg.android.abc.authentication.TimeToLive
import com.evtetec.datg.nebula.presentation.model.Link

interface Main {
    interface Presenter : TimeToLive.Presenter {
        fun init()
        fun onFragmentChange()
        fun initCastManager()
        fun signIn()
        fun trackNavigationDrawerClick()
        fun trackNavigationDrawerPageView()
        fun trackNavigationDrawerPageExit()
        fun trackMenuItemClick(item: String, label: String = "")
        fun openDistributorLink(link: Link)
        fun trackSignOutOverlay()
        fun trackDialogClick(dialog: String, button: String)
        fun resume()
        fun cancelPendingNavigation()
        fun destroy()
    }

    interface View : TimeToLive.View
}
