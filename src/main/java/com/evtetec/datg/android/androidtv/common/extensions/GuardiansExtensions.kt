package com.evtetec.datg.android.androidtv.common.extensions

import com.evtetec.datg.nebula.config.Guardians

fun Guardians.getMultiLanguageSupported(): Boolean = init?.multiLanguageSupported ?: false

val Guardians.oneIdEnabled: Boolean
    get() = oneIdConfiguration?.enabled ?: false

fun Guardians.getStoreLink(): String = init?.storeLink.orEmpty()

val Guardians.isNielsenEnabled: Boolean
    get() = analytics?.get("nielsen")?.enabled ?: false

@JvmName("isNielsenEnabledFun") fun Guardians.isNielsenEnabled() = isNielsenEnabled
