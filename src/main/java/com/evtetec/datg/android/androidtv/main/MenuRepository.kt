package com.evtetec.datg.android.androidtv.main

import android.app.Application
import com.evtetec.datg.nebula.pluto.model.module.Menu

/**
 * The main menu as startup received it, for the screens that show the navigation bar.
 */
class MenuRepository(private val application: Application) {

    private var menu: Menu? = null

    fun getMenu(): Menu? = menu

    fun saveMenu(menu: Menu?) {
        this.menu = menu
    }
}
