package com.evtetec.datg.android.androidtv.live

import android.content.Context

/** The live channel the viewer watched last, kept across launches so live TV opens on it again. */
class ChannelRepository(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var selectedChannelId: String?
        get() = preferences.getString(KEY_SELECTED_CHANNEL, null)
        set(value) = preferences.edit().putString(KEY_SELECTED_CHANNEL, value).apply()

    private companion object {
        const val PREFERENCES = "live_channels"
        const val KEY_SELECTED_CHANNEL = "selected_channel_id"
    }
}
