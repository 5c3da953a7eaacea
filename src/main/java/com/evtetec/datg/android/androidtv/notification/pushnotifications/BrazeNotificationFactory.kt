/*
 * Builds the system notification for a message, using the app's launch icon and falling back to
 * the app's name when the title is null.
 */
package com.evtetec.datg.android.androidtv.notification.pushnotifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.braze.IBrazeNotificationFactory
import com.evtetec.datg.android.androidtv.R

/** Builds the system notification of a message, under the app's name and icon. */
class BrazeNotificationFactory(private val context: Context) : IBrazeNotificationFactory {

    /**
     * Auto-cancel removes the notification once it is tapped. A null body leaves the notification
     * with no text line.
     */
    fun createNotification(channelId: String, title: String?, body: String?): Notification =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.launch_icon)
            .setContentTitle(title ?: context.getString(R.string.app_name))
            .setContentText(body)
            .setAutoCancel(true)
            .build()
}
