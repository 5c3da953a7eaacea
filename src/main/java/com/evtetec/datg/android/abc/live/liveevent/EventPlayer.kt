/*
 * Pairs the live event player view with its presenter. The view's updateState accepts a null
 * State, which the fragment filters out before it calls the presenter's non-null version.
 */
package com.evtetec.datg.android.abc.live.liveevent

import com.evtetec.datg.android.abc.live.BaseLivePlayer
import com.evtetec.datg.nebula.config.model.State

interface EventPlayer {
    interface View : BaseLivePlayer.View {
        fun enterPlaybackState()
        fun exitPlaybackState()
        fun updateState(state: State?, isAuthenticated: Boolean = false)
        var showToolbar: Boolean
    }
    interface Presenter : BaseLivePlayer.Presenter {
        fun updateState(state: State, isAuthenticated: Boolean = false)
    }
}
