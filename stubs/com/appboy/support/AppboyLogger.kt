// Stand-in for the Appboy/Braze SDK (no registry serves it): the SDK's log, through android.util.Log.
package com.appboy.support

import android.util.Log

object AppboyLogger {
    private var level = Log.INFO

    @JvmStatic
    fun setLogLevel(logLevel: Int) {
        level = logLevel
    }

    internal fun log(message: String) {
        if (level <= Log.INFO) Log.i("Appboy", message)
    }
}
