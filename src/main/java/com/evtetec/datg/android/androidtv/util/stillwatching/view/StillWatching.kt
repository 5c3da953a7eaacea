package com.evtetec.datg.android.androidtv.util.stillwatching.view

/** The "are you still watching?" prompt of long unattended playback. */
interface StillWatching {
    interface View {
        fun shouldShowStillWatching(): Boolean
        fun showStillWatchingDialog()
        fun stopWatching()
        fun continueWatching()
    }

    interface Presenter {
        fun startTimer()
        fun stopTimer()
        fun resetTimer()
    }
}
