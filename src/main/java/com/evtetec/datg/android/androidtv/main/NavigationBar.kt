package com.evtetec.datg.android.androidtv.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.view.NavigationMenu
import com.evtetec.datg.nebula.pluto.model.MenuItem
import com.evtetec.datg.nebula.pluto.model.module.Menu

/**
 * The main menu along the top of the screens: one button per item of the backend's menu, the current section's
 * marked. Picking a button reports its item.
 */
class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NavigationMenu<NavigationItem>(context, attrs) {

    private var initialType: NavigationItem.NavigationItemType? = null
    private var selectedType: NavigationItem.NavigationItemType? = null

    /** The menu's items of a kind the app shows; those of another kind are left out. */
    fun addItemsToMenu(menu: Menu?) {
        removeAllViews()
        allButtons.clear()
        menu?.items.orEmpty().mapNotNull { toNavigationItem(it) }.forEach { item ->
            val button = LayoutInflater.from(context).inflate(R.layout.navigation_bar_button, this, false) as TextView
            button.text = item.title
            addButton(item, button)
        }
    }

    private fun toNavigationItem(menuItem: MenuItem): NavigationItem? = when (menuItem.link.type) {
        context.getString(R.string.home_type) -> NavigationItem.Home(menuItem.title)
        context.getString(R.string.live_type) -> NavigationItem.Live(menuItem.title)
        context.getString(R.string.browse_type) -> NavigationItem.Browse(menuItem.title)
        context.getString(R.string.search_type) -> NavigationItem.Search(menuItem.title)
        context.getString(R.string.account_type) -> NavigationItem.Account(menuItem.title)
        context.getString(R.string.news) -> NavigationItem.News(menuItem.title, menuItem.id)
        else -> null
    }

    fun itemOfType(type: NavigationItem.NavigationItemType): NavigationItem? = allButtons.firstOrNull { it.first.getType() == type }?.first

    /** The section focus goes back to when the bar gets it without another being picked. */
    fun setInitialItemByType(type: NavigationItem.NavigationItemType) {
        initialType = type
    }

    /** Marks the section of [type]; with [notify] it is reported as picked too. */
    fun setSelectedItemByType(type: NavigationItem.NavigationItemType, notify: Boolean) {
        selectedType = type
        allButtons.forEach { (item, button) -> button.isSelected = item.getType() == type }
        if (notify) allButtons.firstOrNull { it.first.getType() == type }?.second?.performClick()
    }

    fun hideIndicator() {
        allButtons.forEach { it.second.isSelected = false }
    }

    /** Focuses the marked section's button; with [useInitial], the initial section's. */
    fun requestCurrentFocus(useInitial: Boolean) {
        val type = (if (useInitial) initialType else selectedType) ?: initialType
        (allButtons.firstOrNull { it.first.getType() == type } ?: allButtons.firstOrNull())?.second?.requestFocus()
    }
}
