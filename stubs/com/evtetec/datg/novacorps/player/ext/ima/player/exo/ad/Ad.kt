// Stand-in for the in-house player SDK (novacorps IMA extension): an IMA ad in the ad player and the states its playback goes through.
package com.evtetec.datg.novacorps.player.ext.ima.player.exo.ad

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo

object AdStateMachine {
    enum class Action { LOAD, PLAY, PAUSE, BUFFER, END, STOP, ON_ERROR }
    enum class State { IDLE, LOADED, PLAYING, RESUMED, PAUSED, BUFFERING, ENDED, STOPPED, ERROR }

    /** The state [action] leads to from [state], or null where the action changes nothing. */
    fun next(state: State, action: Action): State? = when (action) {
        Action.LOAD -> State.LOADED.takeIf { state == State.IDLE }
        Action.PLAY -> when (state) {
            State.PAUSED, State.BUFFERING -> State.RESUMED
            State.IDLE, State.LOADED -> State.PLAYING
            else -> null
        }
        Action.PAUSE -> State.PAUSED.takeIf { state in ACTIVE }
        Action.BUFFER -> State.BUFFERING.takeIf { state == State.PLAYING || state == State.RESUMED }
        Action.END -> State.ENDED.takeIf { state in ACTIVE || state == State.PAUSED }
        Action.STOP -> State.STOPPED.takeIf { state != State.STOPPED }
        Action.ON_ERROR -> State.ERROR.takeIf { state != State.ERROR }
    }

    private val ACTIVE = setOf(State.PLAYING, State.RESUMED, State.BUFFERING)
}

class Ad(val adMediaInfo: AdMediaInfo, private val onStateChanged: (AdStateMachine.State) -> Unit) {
    val id: String = adMediaInfo.url
    var state = AdStateMachine.State.IDLE
        private set

    fun applyAction(action: AdStateMachine.Action) {
        AdStateMachine.next(state, action)?.let {
            state = it
            onStateChanged(it)
        }
    }
}
