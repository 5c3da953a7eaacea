/*
 * Exposes whether notifications are enabled to Omniture's user settings, reading the value live
 * from the notification repository.
 */
package com.evtetec.datg.android.androidtv.analytics.omniture

import com.evtetec.datg.android.androidtv.notification.Notification
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider

/** The viewer's settings that analytics reports: whether alerts are on. */
class OmnitureUserSettings @Inject constructor(private val notificationRepository: Notification.Repository) : OmnitureConfiguration.UserSettingsData {
    /**
     * Recomputed on each read, so a changed setting shows on the next read without rebuilding this
     * object.
     */
    val alertsEnabled: Boolean get() = notificationRepository.isEnabled
}

object OmnitureUserSettings_Factory {
    @JvmStatic fun create(notificationRepository: Provider<Notification.Repository>) = Factory { OmnitureUserSettings(notificationRepository.get()) }
}
