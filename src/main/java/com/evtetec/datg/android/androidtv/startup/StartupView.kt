/*
 * Declares what a startup screen must do: open the main screen or menu; show update, reboarding,
 * sunsetting and error screens; and play video with player event listeners.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.Menu
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

interface StartupView {
    fun startMainScreen()
    /**
     * The menu defaults to null, so startup can finish with only a navigation item.
     */
    fun startupFinished(menu: Menu? = null, navigationItem: NavigationItem)
    fun showForceUpdateScreen()
    fun showOptionalUpdateScreen()
    fun startReboardingScreen(layout: Layout, navigationItem: NavigationItem)
    fun showSunsettingScreen()
    fun prepareToStartWithMenu(navigationItem: NavigationItem)
    /**
     * Only the title is required; the message may be left out.
     */
    fun startErrorScreen(title: String, message: String? = null)
    fun startWithMenu(navigationItem: NavigationItem)
    fun startVideo(mediaSource: MediaSource)
    fun addVideoEventListener(listener: Player.EventListener)
    fun removeVideoEventListener(listener: Player.EventListener)
}
