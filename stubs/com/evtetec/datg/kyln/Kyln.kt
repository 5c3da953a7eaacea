// Stand-in for the in-house key-value storage (kyln): persists values in SharedPreferences, objects as Gson JSON.
package com.evtetec.datg.kyln

import android.content.Context
import com.google.gson.Gson

interface KylnStorage {
    fun <T> get(key: String): T?
    operator fun <T> get(key: String, type: Class<T>): T?
    fun put(key: String, value: Any?)
    fun remove(key: String)
}

/**
 * One SharedPreferences file per name. Strings, booleans, ints, longs and floats keep their type; any other value
 * is stored as JSON and read back with the class given to get.
 */
class KylnInternalStorage(name: String, context: Context) : KylnStorage {

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? = preferences.all[key] as T?

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, type: Class<T>): T? {
        val value = preferences.all[key] ?: return null
        return if (type.isPrimitive || type.isInstance(value)) value as T else gson.fromJson(value as String, type)
    }

    override fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.commit()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }

    fun clear(): Boolean = preferences.edit().clear().commit()
}
