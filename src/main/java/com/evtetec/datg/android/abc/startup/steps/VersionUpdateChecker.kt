/*
 * Decides whether the app needs a forced, optional or no update by comparing dotted version
 * strings. The required, latest and current versions come from Guardians config. An optional
 * result is stored in KylnInternalStorage, so each optional version is reported once.
 */
package com.evtetec.datg.android.abc.startup.steps

import android.content.Context

import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.nebula.config.Guardians

object VersionUpdateChecker {
    private const val KYLN_NAME = "VersionUpdateChecker"
    private const val LAST_CHECKED_VERSION_KEY = "lastCheckedVersionKey"

    fun checkUpdateStatus(
        context: Context,
        current: String,
        optional: String,
        required: String
    ): UpdateStatus {
        val updateStatus = when {
            // FORCED is tested first, so if both the required and optional versions are newer than
            // current, the result is FORCED.
            required.isNewerThan(current) -> UpdateStatus.FORCED
            optional.isNewerThan(current) -> UpdateStatus.OPTIONAL
            else -> UpdateStatus.NONE
        }

        // An optional update is reported only once per version: the last reported version is stored on the device.
        if (updateStatus == UpdateStatus.OPTIONAL) {
            val kyln = KylnInternalStorage(KYLN_NAME, context.applicationContext)
            val lastUpdateCheckShown = kyln.get<String>(LAST_CHECKED_VERSION_KEY, String::class.java)
            if (lastUpdateCheckShown == optional) {
                return UpdateStatus.NONE
            }

            // The version is stored only on the first report; the next call with the same optional
            // version returns NONE.
            kyln.put(LAST_CHECKED_VERSION_KEY, optional)
        }

        return updateStatus
    }

    fun checkUpdateStatusFromConfig(context: Context): UpdateStatus {
        // Each `!!` throws if the config lacks an app version or its fields.
        val requiredUpdate = Guardians.getAppVersion()?.required!!
        val optionalUpdate = Guardians.getAppVersion()?.latest!!
        val currentVersion = Guardians.getVersion()!!
        return checkUpdateStatus(context, currentVersion, optionalUpdate, requiredUpdate)
    }
}

private fun String.isNewerThan(other: String): Boolean {
    // toInt throws NumberFormatException on any non-numeric part, such as "2-beta".
    val version1 = this.split('.').map { it.toInt() }
    val version2 = other.split('.').map { it.toInt() }

    // Missing trailing parts count as 0
    val maxLength = maxOf(version1.size, version2.size)
    // Example: "1.10" against "1.9" pairs (1,1),(10,9), so it returns true. "1.2" against "1.2.0"
    // has no difference, so it returns false.
    val firstDifference = (0 until maxLength)
        .map { (version1.getOrNull(it) ?: 0) to (version2.getOrNull(it) ?: 0) }
        .firstOrNull { it.first != it.second }

    return firstDifference?.let { it.first > it.second } ?: false
}
