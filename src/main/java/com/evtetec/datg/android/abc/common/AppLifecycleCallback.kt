/*
 * Turns per-activity start and stop callbacks into app-wide foreground and background events by
 * counting started activities. Subclasses supply the work done on each transition. Activity
 * recreation on a configuration change is filtered out, so rotating the screen does not look like
 * leaving and returning.
 */
package com.evtetec.datg.android.abc.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.groot.telemetry.AppEvent
import java.util.concurrent.TimeUnit

/**
 *
 * Handles calling the doOnBackground and doOnForeground functions
 *
 */
abstract class AppLifecycleCallback(private val userConfigRepository: UserConfigRepository) : Application.ActivityLifecycleCallbacks, LifecycleTracker {
    override var analyticsTracker: AnalyticsTracker? = null

    /**
     * Counts activities that are started and not yet stopped. Zero means no activity is visible.
     */
    private var activityCounter = 0
    private var backgroundTime: Long = 0
    private var isActivityChangingConfigurations = false

    companion object {
        private val BACKGROUND_TIME = TimeUnit.MINUTES.toMillis(30)
    }

    /**
     * Called when app is backgrounded
     */
    abstract fun doOnBackground()

    /**
     * Called when the app is in foreground
     */
    abstract fun doOnForeground()

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {
        // For example, when the only activity rotates, its stop sets the flag true and brings the
        // counter to 0 without a background event. The recreated activity's start then sees the
        // flag and skips the foreground event.
        if (activityCounter == 0 && !isActivityChangingConfigurations) {
            doOnForeground()

            // Analytics : Update and session counter
            userConfigRepository.incrementAndSaveSoftLaunchNumber()
            AppEvent().foreground()

            // backgroundTime starts at 0, so the first foreground always counts as a launch. After
            // that, only a return after at least 30 minutes away counts, so a 20-minute absence
            // does not.
            if ((System.currentTimeMillis() - backgroundTime) >= BACKGROUND_TIME) {
                analyticsTracker?.trackAppLaunch()
            }
        }
        activityCounter++
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {
        isActivityChangingConfigurations = activity?.isChangingConfigurations ?: false
        activityCounter--
        if (activityCounter == 0 && !isActivityChangingConfigurations) {
            AppEvent().background()
            backgroundTime = System.currentTimeMillis()
            doOnBackground()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
