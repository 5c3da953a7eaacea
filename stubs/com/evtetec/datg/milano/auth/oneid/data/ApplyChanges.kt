// Stand-in for the milano OneID library's helper that edits its preferences and applies the edit.
package com.evtetec.datg.milano.auth.oneid.data

import android.content.SharedPreferences

fun applyChanges(preferences: SharedPreferences, changes: SharedPreferences.Editor.() -> Unit) = preferences.edit().apply(changes).apply()
