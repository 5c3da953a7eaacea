package com.evtetec.datg.android.androidtv.util

import java.security.MessageDigest

object StringUtil {
    /** The hex SHA-256 of [value]; null for a null or empty value. */
    @JvmStatic
    fun sha256(value: String?): String? = value?.takeIf { it.isNotEmpty() }?.let { v ->
        MessageDigest.getInstance("SHA-256").digest(v.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
