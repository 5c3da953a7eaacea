package com.evtetec.datg.android.androidtv.main.view

import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.Menu

/** The main screen: the backend's menu along the top and the picked section below it. */
interface MainView {

    /** What a section's rows ask of the main screen around them. */
    interface Navigation {
        fun showNavigationBar(show: Boolean)
        fun requestNavigationBarFocus()
    }

    /** Shows [menu] and opens its section of [destination], or its first. */
    fun showMenu(menu: Menu?, destination: NavigationItem.NavigationItemType)
    fun showSection(item: NavigationItem)
    fun showAccount(layout: Layout?)
    fun startLive()
    fun loadMvpdLogo(logoUrl: String?)
    fun showErrorScreen(message: String, header: String?)
}
