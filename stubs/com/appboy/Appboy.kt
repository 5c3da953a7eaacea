// Stand-in for the Appboy/Braze SDK (no registry serves it): keeps the user and records sessions, attributes and events in the log.
package com.appboy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.appboy.configuration.AppboyConfig
import com.appboy.enums.NotificationSubscriptionType
import com.appboy.support.AppboyLogger

class Appboy private constructor() {

    var currentUser: AppboyUser? = null
        private set

    fun changeUser(userId: String) {
        currentUser = AppboyUser(userId)
        // This stub only logs the switch; the Braze SDK also attributes later events and
        // attributes to the new user and sends them to its servers.
        AppboyLogger.log("changeUser $userId")
    }

    fun logCustomEvent(eventName: String) = AppboyLogger.log("customEvent $eventName (user ${currentUser?.userId})")

    companion object {
        private val instance = Appboy()
        private var config: AppboyConfig? = null

        fun configure(context: Context, config: AppboyConfig): Boolean {
            this.config = config
            AppboyLogger.log("configured ${context.packageName}: $config")
            return true
        }

        /**
         * Until changeUser names a user, events go to an anonymous one.
         */
        fun getInstance(context: Context): Appboy = instance.apply { if (currentUser == null) currentUser = AppboyUser(null) }
    }
}

class AppboyUser internal constructor(val userId: String?) {

    fun setPushNotificationSubscriptionType(type: NotificationSubscriptionType): Boolean {
        AppboyLogger.log("user $userId push subscription $type")
        return true
    }

    fun setCustomUserAttribute(key: String, value: Any?) = AppboyLogger.log("user $userId $key = $value")
}

/**
 * Opens a session when an activity starts and closes it when it stops; activities in the block list get no in-app messages.
 */
class AppboyLifecycleCallbackListener(private val sessionHandling: Boolean, private val registerInAppMessageManager: Boolean) :
    Application.ActivityLifecycleCallbacks {

    private var blocklist: Set<Class<*>> = emptySet()

    fun setInAppMessagingRegistrationBlocklist(activities: Set<Class<*>>) {
        blocklist = activities
    }

    override fun onActivityStarted(activity: Activity) {
        if (sessionHandling) AppboyLogger.log("openSession ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
        if (registerInAppMessageManager && activity.javaClass !in blocklist) {
            AppboyLogger.log("in-app messages on ${activity.javaClass.simpleName}")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (sessionHandling) AppboyLogger.log("closeSession ${activity.javaClass.simpleName}")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    /**
     * Pausing does nothing in this stub, whereas Braze's listener unregisters the in-app message
     * manager from the paused activity.
     */
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
