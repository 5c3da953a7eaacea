/*
 * Keeps the alert setting and the closed-alert ids in a private SharedPreferences file named
 * "NotificationRepository". Writes go through apply, which commits the change in memory at once
 * and writes it to disk in the background.
 */
package com.evtetec.datg.android.androidtv.notification

import android.content.Context
import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/** The viewer's alert setting and the alerts they closed, kept on the device. */
@Singleton
class NotificationRepository @Inject constructor(context: Context) : Notification.Repository {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * When nothing has been stored yet, this reads true, so alerts stay on until the viewer turns
     * them off.
     */
    override var isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, true)
        set(value) = preferences.edit().putBoolean(KEY_ENABLED, value).apply()

    /**
     * A set that is missing reads as empty, so every id counts as not closed.
     */
    override fun isDismissed(id: String) = preferences.getStringSet(KEY_DISMISSED, emptySet())!!.contains(id)

    override fun dismiss(id: String) {
        // Kotlin's plus returns a new set, so the set handed back by the preferences is never
        // changed in place. Adding an id that is already there leaves the set as it was.
        preferences.edit().putStringSet(KEY_DISMISSED, preferences.getStringSet(KEY_DISMISSED, emptySet())!! + id).apply()
    }

    private companion object {
        const val PREFERENCES = "NotificationRepository"
        const val KEY_ENABLED = "enabled"
        const val KEY_DISMISSED = "dismissed"
    }
}

/**
 * Each get() builds a new repository from the provided context.
 */
object NotificationRepository_Factory {
    @JvmStatic fun create(context: Provider<Context>) = Factory { NotificationRepository(context.get()) }
}
