// Stand-in for OneID's logger: writes to the Android log at or above the configured level.
package com.evtetec.id.android.logging

import android.util.Log
import com.evtetec.id.android.OneID
import javax.inject.Inject

class Logger @Inject constructor() {
    fun d(tag: String, message: String) {
        if (level <= OneID.LogLevel.DEBUG) Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        if (level <= OneID.LogLevel.ERROR) Log.e(tag, message)
    }

    companion object {
        var level = OneID.LogLevel.ERROR
    }
}
