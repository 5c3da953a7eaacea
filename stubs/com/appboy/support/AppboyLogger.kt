// Stand-in for the Appboy/Braze SDK (no registry serves it): the SDK's log, through android.util.Log.
package com.appboy.support

import android.util.Log

object AppboyLogger {
    /**
     * The log is the stand-in's record of what the SDK was handed (the real SDK sends it on), so the level silences none of it.
     */
    @JvmStatic
    fun setLogLevel(logLevel: Int) = Unit

    internal fun log(message: String) {
        Log.i("Appboy", message)
    }
}
