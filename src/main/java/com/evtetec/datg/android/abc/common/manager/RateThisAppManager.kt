/*
 * Decides whether to show a rate-this-app prompt and stores the user's answers in
 * UserConfigRepository. The prompt is due only when all of these hold: remote config enables it,
 * the app is not yet rated, and the user has not opted out for this build. A day must also have
 * passed since the last update, with the launch, watched-episode and sign-in thresholds met. An
 * opt-out is stored as the build number, so it lapses when appBuildNumber changes.
 */
package com.evtetec.datg.android.abc.common.manager

import android.content.Context
import android.content.pm.PackageManager
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.extensions.isRateThisAppEnabled
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import java.util.concurrent.TimeUnit

class RateThisAppManager(
    private val context: Context,
    private val authenticationManager: AuthenticationManager,
    private val userConfigRepository: UserConfigRepository,
    private val appBuildNumber: String
) {
    /**
     * Returns the package's last update time in milliseconds, or 0 if the package info cannot be
     * found.
     */
    private fun lastUpdate(): Long {
        return try {
            val firstInstallTime = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Counts whole days since the last update, truncated: 36 hours gives 1. When lastUpdate
     * returns 0, this counts days since the epoch, so the day threshold passes.
     */
    private fun getNumberOfDaysSinceUpdate() = TimeUnit.MILLISECONDS
        .toDays(System.currentTimeMillis() - lastUpdate())

    /**
     * Opt-out holds only while the stored build number equals the current one.
     */
    fun isUserOptOutOfRatingTheApp() =
        userConfigRepository.appVersionUserOptOutOfRatingThisApp == appBuildNumber

    fun optOutOfRatingThisApp() {
        userConfigRepository.saveAppVersionUserOptOutOfRatingThisApp(appBuildNumber)
    }

    /**
     * Once saved, this state makes shouldDisplayDialog return false from then on.
     */
    fun setThisAppHasBeenRated() {
        userConfigRepository.saveThisAppBeenRatedState(true)
    }

    /**
     * Every input is logged first, then all conditions must hold; the && chain stops at the first
     * false one.
     */
    fun shouldDisplayDialog(): Boolean {
        Groot.info(TAG, "--- is user opt out = ${isUserOptOutOfRatingTheApp()}")
        Groot.info(TAG, "--- app has been rated by user = ${userConfigRepository.hasThisAppBeenRated()}")
        Groot.info(TAG, "--- enabled by config = ${Guardians.isRateThisAppEnabled()}")
        Groot.info(TAG, "--- number of days = ${getNumberOfDaysSinceUpdate()}")
        Groot.info(TAG, "--- number of launches = ${userConfigRepository.softLaunchNumber}")
        Groot.info(TAG, "--- number of watched episodes = ${userConfigRepository.fullEpisodesWatchedNumber}")
        Groot.debug(TAG, "--- authenticated = ${authenticationManager.isAuthenticated()}")
        return Guardians.isRateThisAppEnabled() &&
            !userConfigRepository.hasThisAppBeenRated() &&
            !isUserOptOutOfRatingTheApp() &&
            getNumberOfDaysSinceUpdate() >= MIN_NUMBER_OF_DAYS &&
            userConfigRepository.softLaunchNumber >= MIN_NUMBER_OF_LAUNCHES &&
            userConfigRepository.fullEpisodesWatchedNumber >= MIN_NUMBER_OF_EPISODES_WATCHED &&
            authenticationManager.isAuthenticated()
    }

    companion object {
        private const val TAG = "RateThisAppManager"

        /**
         * Thresholds are compared with >=, so a fourth launch with two full episodes watched, a
         * day after the update, can qualify.
         */
        val MIN_NUMBER_OF_DAYS = 1
        val MIN_NUMBER_OF_LAUNCHES = 4
        val MIN_NUMBER_OF_EPISODES_WATCHED = 2
    }
}
