/*
 * Keeps the selected backend environment in its own private preferences file, falling back to a
 * build-dependent default when nothing is stored.
 */
package app.debugsettings

import android.annotation.SuppressLint
import android.content.Context

import com.evtetec.dtci.android.debugsettings.Environment

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class DebugSettingsRepository
@Inject constructor(
    context: Context,
    @Named("isDebug") private val isDebug: Boolean
) {

    companion object {
        private const val KEY_ENVIRONMENT = "keyEnvironment"
    }

    private val prefs = context.getSharedPreferences("DebugSettingsRepository", Context.MODE_PRIVATE)

    var environment: Environment
        get() {
            // "null" means no build-time environment is set, so the debug flag decides
            val useQa = if ("null".isNotEmpty() && "null" != "null") {
                "null" != "prod"
            } else {
                isDebug
            }
            // The "null" literal makes the first branch unreachable, so useQa equals isDebug and
            // the default is QA exactly when isDebug is true, otherwise PROD.
            val defaultValue = if (isDebug && useQa) {
                Environment.QA
            } else {
                Environment.PROD
            }
            return Environment.fromValue(prefs.getString(KEY_ENVIRONMENT, null), defaultValue)
        }
        @SuppressLint("ApplySharedPref")
        set(value) {
            // commit() rather than apply(), so the value is stored before the presenter exits the
            // process.
            prefs.edit().putString(KEY_ENVIRONMENT, value.value).commit()
        }
}
