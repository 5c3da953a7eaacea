/*
 * Stores one page name under a fixed key in a Kyln internal storage file; saving overwrites it,
 * and reading returns the last saved value.
 */
package com.evtetec.datg.android.abc.common.repository

import android.content.Context
import com.evtetec.datg.kyln.KylnInternalStorage

/**
 * The last page the user viewed, for clicks tracked without their own site section.
 */
interface SessionRepository {
    fun getLastPageVisited(): String
    fun saveLastPageVisited(pageName: String)
}

class SessionRepositoryKyln(context: Context,
                            private val storage: KylnInternalStorage = KylnInternalStorage("android_starlord_session_file", context))
    : SessionRepository {

    /**
     * Returns an empty string until a page has been saved, so callers never get null.
     */
    override fun getLastPageVisited(): String = storage.get(LAST_PAGE_KEY, String::class.java) ?: ""

    override fun saveLastPageVisited(pageName: String) = storage.put(LAST_PAGE_KEY, pageName)

    companion object {
        private const val LAST_PAGE_KEY = "android_starlord_last_page_visited"
    }
}
