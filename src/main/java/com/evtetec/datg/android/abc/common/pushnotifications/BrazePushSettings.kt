/*
 * Maps an on/off flag onto the current Braze user's push subscription, choosing either opted in or
 * unsubscribed.
 */
package com.evtetec.datg.android.abc.common.pushnotifications

import android.content.Context
import com.appboy.Appboy
import com.appboy.AppboyUser
import com.appboy.enums.NotificationSubscriptionType
import javax.inject.Inject

class BrazePushSettings @Inject constructor(
        private val context: Context
) : PushNotificationProviderSettings {

    /**
     * Resolved once, from the application context, on first use. When currentUser is null, later
     * subscription changes are skipped.
     */
    private val brazeUser: AppboyUser?
            by lazy { Appboy.getInstance(context.applicationContext).currentUser }

    override fun setPushNotificationSubscription(enable: Boolean) {
        val subscriptionType = if (enable) {
            NotificationSubscriptionType.OPTED_IN
        } else {
            NotificationSubscriptionType.UNSUBSCRIBED
        }

        brazeUser?.setPushNotificationSubscriptionType(subscriptionType)
    }
}
