/*
 * Keeps one cast-session subscription from ReceiverAnalyticsConfig alive while any activity seen
 * by these lifecycle callbacks still exists. Creates increment activitiesCounter and destroys
 * decrement it, so it must be registered before activities are created for the two to pair up. The
 * first create subscribes, and reaching zero disposes and clears the handle so the next create
 * subscribes again.
 */
package com.evtetec.datg.novacorps.player.chromecast

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.geo.GeoWorkflow

import io.reactivex.disposables.Disposable

class AnalyticsConfigSubscriptionManager(val geoWorkflow: GeoWorkflow, val authenticationWorkflow: AuthenticationWorkflow) : Application.ActivityLifecycleCallbacks {
    var activitiesCounter = 0
    var disposable: Disposable? = null
    val analyticsConfig = ReceiverAnalyticsConfig()

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        activitiesCounter--
        if (activitiesCounter == 0) {
            disposable?.dispose()
            disposable = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activitiesCounter++
        disposable = disposable
                ?: analyticsConfig.subscribeToCastSessionStarted(activity!!.applicationContext, geoWorkflow, authenticationWorkflow)
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }
}
