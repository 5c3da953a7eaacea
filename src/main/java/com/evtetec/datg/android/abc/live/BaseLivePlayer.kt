/*
 * Declares the contracts between a live player presenter and its view, building on the shared
 * player and page contracts. The presenter takes actions such as mute, full-screen and resume, and
 * the view exposes the matching display, control and accessibility updates.
 */
package com.evtetec.datg.android.abc.live

import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.android.abc.common.ui.PagePresenterWithData
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.Player

interface BaseLivePlayer {

    interface Presenter : Player.Presenter, PagePresenterWithData {
        /**
         * Has an empty default body, so implementers override it only when they need the play type
         * or name; both may be null.
         */
        fun init(playType: PlayType?, name: String?) {}
        fun toggleFullScreen(isFullScreen: Boolean)
        fun resumePlayback(url: String?)
        fun toggleMute()
    }

    interface View : Player.View, PageView {
        fun setMuted(isMuted: Boolean)
        fun updatePlayer(playType: PlayType)
        fun enterFullScreen()
        fun exitFullScreen()
        fun enableSensor()
        fun showVideoSurfaceView()
        fun setCaptionsButtonVisible(isCaptionsButtonVisible: Boolean)
        fun updateLiveControlsEnabled(isControlsEnabled: Boolean)
        fun initAccessibilityInfo(accessibilityManager: AccessibilityManager)
    }
}
