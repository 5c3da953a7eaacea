/*
 * Records in Braze whether the current user receives push notifications.
 */
package com.evtetec.datg.android.androidtv.notification.pushnotifications

import android.content.Context
import com.appboy.Appboy
import com.appboy.enums.NotificationSubscriptionType

/** The viewer's push subscription as Braze keeps it. */
class BrazePushSettings(private val context: Context) {

    fun setPushNotificationSubscription(enable: Boolean) {
        // True opts the user in. False unsubscribes them.
        val type = if (enable) NotificationSubscriptionType.OPTED_IN else NotificationSubscriptionType.UNSUBSCRIBED
        // When Braze has no current user, the call does nothing and no subscription is recorded.
        Appboy.getInstance(context.applicationContext).currentUser?.setPushNotificationSubscriptionType(type)
    }
}
