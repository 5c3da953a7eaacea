/*
 * Runs the profile check and, when it is enabled, the OneId check as one startup step that does
 * not fail on their errors. The profile check sets the profile preference and syncs all video
 * progress. Any failure there is tracked as an Oops and turned into Unit. The result then passes
 * through setUpOneId, which either chains the OneId check and hands the manager to the lifecycle
 * callback or just maps to Unit. The duration is logged at the end.
 */
package com.evtetec.datg.android.androidtv.startup

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.oneIdEnabled
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback
import com.evtetec.datg.android.androidtv.profile.ProfileManager
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.milano.auth.oneid.checkOneId
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.profile.Profile
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileStep @Inject constructor(
    private val videoProgressManager: VideoProgressManager,
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
    private val oneIdManager: OneIdManager,
    private val lifecycleCallback: AppLifecycleCallback,
    private val profileManager: ProfileManager
) : StartupStep() {

    var startTime: Long = 0L

    override fun execute(): Single<Unit> {
        startTime = System.currentTimeMillis()
        return Profile.checkProfile()
            .map { profileManager.setPreference(true) }
            .flatMap { videoProgressManager.syncAllProgress() }
            .map { Unit }
            .onErrorReturn {
                // Errors that are already Oops are tracked as they are; other errors are wrapped
                // with the profile-check instrumentation codes.
                val oops = it as? Oops ?: Oops(
                    "Profile request failed",
                    it,
                    Component.NEBULA_PROFILE,
                    Element.STARTUP_PROFILE_CHECK,
                    ErrorCode.DEFAULT
                )
                analyticsTracker.trackGenericError(oops)
                Groot.warn("ProfileStep", "Profile request failed: $it")
            }
            .let { setUpOneId(it) }
            .map {
                Groot.debug("StartupSteps",
                    "---Finished Profile Step - Duration: ${System.currentTimeMillis() - startTime}---")
            }
    }

    /**
     * This is generic so it can wrap any Single. The OneId flag is read when execute builds the
     * chain, not on subscription, and both branches discard the upstream value.
     */
    private fun <T> setUpOneId(single: Single<T>): Single<Unit> {
        if (Guardians.oneIdEnabled) {
            return single.checkOneId(context, oneIdManager)
                .map {
                    lifecycleCallback.setOneIdManager(oneIdManager)
                }
                .onErrorReturn {
                    // As in the profile fallback, non-Oops errors get OneId refresh codes, the
                    // error is tracked and logged, and the step still emits Unit.
                    val oops = it as? Oops ?: Oops(
                            "OneId request failed",
                            it,
                            Component.NOVA_CORPS_ONE_ID,
                            Element.ONE_ID_REFRESH_AUTH_REQUEST,
                            ErrorCode.ONE_ID_REFRESH_ONE_ID_TOKEN
                    )
                    analyticsTracker.trackGenericError(oops)
                    Groot.warn("ProfileStep", "OneId request failed: $it")
                }

        } else {
            Groot.debug("ProfileStep", "OneId is not enabled")
            return single.map { Unit }
        }
    }

}
