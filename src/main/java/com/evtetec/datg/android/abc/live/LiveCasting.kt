package com.evtetec.datg.android.abc.live

import com.evtetec.datg.android.abc.common.Lifecycle

/** Contract of the live screen's stand-in for the player while live TV is cast to a receiver. */
interface LiveCasting {
    interface View {
        fun changeIsPlaying(isPlaying: Boolean)
    }

    interface Presenter : Lifecycle.Presenter
}
