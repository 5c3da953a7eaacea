/*
 * Persists whether the user was last logged in. Only true is stored, and false removes the key, so
 * a missing key reads as false.
 */
package com.evtetec.datg.android.abc.common.oneid

import com.evtetec.datg.kyln.KylnStorage

class OneIdLoginStatusRepository(private val storage: KylnStorage) {

    val wasLastLoggedIn: Boolean
        get() = storage[LAST_LOGIN_STATUS_KEY, Boolean::class.java] ?: false

    fun setWasLastLoggedIn(isLoggedIn: Boolean) {
        if (isLoggedIn) storage.put(LAST_LOGIN_STATUS_KEY, true) else storage.remove(LAST_LOGIN_STATUS_KEY)
    }

    companion object {
        private const val LAST_LOGIN_STATUS_KEY = "lastLoginStatus"
    }
}
