package com.evtetec.datg.android.androidtv.util

import android.media.AudioManager
import java.util.Locale

/** The device's language, e.g. "en". */
fun getDeviceLanguage(): String = Locale.getDefault().language

fun AudioManager.isMuted(): Boolean = getStreamVolume(AudioManager.STREAM_MUSIC) == 0

object GrootUtil {
    /** Fire TV devices are made by Amazon and name themselves "AFT…". */
    @JvmStatic
    fun isFireTv(): Boolean = android.os.Build.MODEL?.startsWith("AFT") == true
}

object AssertUtil {
    @JvmStatic
    fun notNullDefaultMessage(name: String) = "$name must not be null"

    @JvmStatic
    fun assertNotNull(value: Any?, message: String) {
        if (value == null) throw IllegalArgumentException(message)
    }
}
