// Stand-in for OneID's local data: a key/value store on the device (its encrypted variant is named only by the Dagger component).
package com.evtetec.id.android.localdata

import android.content.Context

interface LocalStorage {
    fun get(key: String): String?

    fun put(key: String, value: String?)
}

class OneIDLocalStorage(context: Context) : LocalStorage {
    private val prefs = context.getSharedPreferences("oneid_local_storage", Context.MODE_PRIVATE)

    override fun get(key: String): String? = prefs.getString(key, null)

    override fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}

class EncryptedSharedPreferences
