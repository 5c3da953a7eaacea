// Stand-in for the debug-settings library's presenter: shows the environment, and switches between PROD and QA,
// clearing the app's preferences and local video progress and ending the app so it starts on the new environment.
package com.evtetec.dtci.android.debugsettings

import android.content.Context
import android.preference.PreferenceManager
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DebugSettingsPresenter(
    private val view: DebugSettingsFragment,
    private val debugSettings: DebugSettings,
    private val context: Context,
    private val localDataSource: VideoProgressDataSource,
    private val onEnvironmentToggle: Completable?
) {
    fun clearAllData() {
        debugSettings.setEnvironment(if (debugSettings.environment() == Environment.PROD) Environment.QA else Environment.PROD)
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
        (onEnvironmentToggle?.andThen(localDataSource.clearAllProgress()) ?: localDataSource.clearAllProgress())
            .subscribeOn(Schedulers.io())
            .subscribe({ endApp() }, { endApp() })
    }

    private fun endApp() = android.os.Process.killProcess(android.os.Process.myPid())

    fun printEnvironment() = view.showEnvironment("Environment: " + debugSettings.environment().value)
}
