/*
 * Drives the debug settings screen: it shows the current environment, and on clear it flips
 * between PROD and QA, wipes stored preferences and local video progress, then ends the process.
 * The new environment is saved through the repository before anything is wiped, and the process
 * exits whether the progress clear succeeds or fails.
 */
package app.debugsettings

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource
import com.evtetec.dtci.android.debugsettings.Environment

import io.reactivex.schedulers.Schedulers

import javax.inject.Named

import kotlin.system.exitProcess

import io.reactivex.Completable

class DebugSettingsPresenter(
    private val view: DebugSettingsFragment,
    private val debugSettings: DebugSettingsRepository,
    private val context: Context,
    private val localDataSource: VideoProgressDataSource,
    @Named("DebugSettingsOnEnvironmentToggle") private val onEnvironmentToggle: Completable?
) {

    companion object {
        private const val TAG = "DebugSettingsPresenter"
    }

    @SuppressLint("ApplySharedPref", "CheckResult")
    fun clearAllData() {
        // toggle between prod and qa
        val currentEnvironment = debugSettings.environment
        // Anything other than PROD, including QA, becomes PROD.
        debugSettings.environment = if(currentEnvironment == Environment.PROD) Environment.QA else Environment.PROD

        // clear anything we want to clear

        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()

        KylnInternalStorage(".datg_preference", context.applicationContext).clear()

        context.getSharedPreferences("ReboardingSharePreferences", Context.MODE_PRIVATE).edit().clear().commit()

        (onEnvironmentToggle?.let {
            // With a toggle Completable both run merged and exit waits for both to finish; without
            // one only the progress clear runs.
            Completable.mergeArray(it, localDataSource.clearAllProgress())
        } ?: localDataSource.clearAllProgress())
            .subscribeOn(Schedulers.io())
            .subscribe({
                exitApp()
            }, { error ->
                exitOnClearError(error)
            })
    }

    fun printEnvironment() {
        logEnvironment()
    }

    private fun logEnvironment() {
        view.showEnvironment("Environment: " + debugSettings.environment.value)
    }

    /**
     * A failed clear still exits, so the switched environment takes effect on the next launch.
     */
    private fun exitOnClearError(error: Throwable) {
        Groot.warn(TAG, "Error clearing local video progress", error)
        exitApp()
    }

    private fun exitApp() {
        exitProcess(0)
    }
}
