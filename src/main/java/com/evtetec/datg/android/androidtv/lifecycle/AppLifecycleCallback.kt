package com.evtetec.datg.android.androidtv.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import io.reactivex.disposables.Disposable

/**
 * Keeps the OneID session fresh while the app is in the foreground, once startup has handed over the manager.
 */
class AppLifecycleCallback : Application.ActivityLifecycleCallbacks {

    private var oneIdManager: OneIdManager? = null
    private var application: Application? = null
    private var startedActivities = 0
    private var refresh: Disposable? = null

    fun setOneIdManager(oneIdManager: OneIdManager) {
        this.oneIdManager = oneIdManager
        if (startedActivities > 0) startRefresh()
    }

    private fun startRefresh() {
        val context = application ?: return
        refresh?.dispose()
        refresh = oneIdManager?.refreshAtInterval(context)?.subscribe({}, { Groot.warn(TAG, "OneID refresh failed: $it") })
    }

    override fun onActivityStarted(activity: Activity) {
        application = activity.application
        if (startedActivities++ == 0) startRefresh()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) refresh?.dispose()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    private companion object {
        const val TAG = "AppLifecycleCallback"
    }
}
