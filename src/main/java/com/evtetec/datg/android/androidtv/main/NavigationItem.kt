package com.evtetec.datg.android.androidtv.main

import java.io.Serializable

/**
 * An entry of the main menu, with the title it is shown under; screens pass it on in their intents.
 */
sealed class NavigationItem(val title: String, private val type: NavigationItemType) : Serializable {

    enum class NavigationItemType { HOME, LIVE, BROWSE, SEARCH, ACCOUNT, NEWS }

    fun getType() = type

    class Home(title: String) : NavigationItem(title, NavigationItemType.HOME)
    class Live(title: String) : NavigationItem(title, NavigationItemType.LIVE)
    class Browse(title: String) : NavigationItem(title, NavigationItemType.BROWSE)
    class Search(title: String) : NavigationItem(title, NavigationItemType.SEARCH)
    class Account(title: String) : NavigationItem(title, NavigationItemType.ACCOUNT)
    class News(title: String, val id: String?) : NavigationItem(title, NavigationItemType.NEWS)
}
