package com.evtetec.datg.android.abc.common.pushnotifications

/** Subscribes the user to, or unsubscribes them from, the push-notification provider. */
interface PushNotificationProviderSettings {
    fun setPushNotificationSubscription(enable: Boolean)
}
