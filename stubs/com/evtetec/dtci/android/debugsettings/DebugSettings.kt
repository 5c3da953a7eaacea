// Stand-in for the debug-settings library's settings: the backend environment the app uses, kept on the device and
// changed from the debug-settings screen (QA by default in debug builds, PROD otherwise).
package com.evtetec.dtci.android.debugsettings

import android.content.Context

class DebugSettings(context: Context, private val isDebug: Boolean) {
    private val prefs = context.getSharedPreferences("DebugSettings", Context.MODE_PRIVATE)

    fun environment(): Environment = Environment.fromValue(prefs.getString(KEY_ENVIRONMENT, null), if (isDebug) Environment.QA else Environment.PROD)

    fun current() = environment()

    fun configEnvironment() = environment()

    fun setEnvironment(environment: Environment) {
        prefs.edit().putString(KEY_ENVIRONMENT, environment.value).commit()
    }

    private companion object {
        const val KEY_ENVIRONMENT = "keyEnvironment"
    }
}
