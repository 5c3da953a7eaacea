package com.evtetec.datg.android.androidtv.common.extensions

import com.evtetec.datg.nebula.config.Guardians

fun Guardians.getMultiLanguageSupported(): Boolean = init?.multiLanguageSupported ?: false

val Guardians.oneIdEnabled: Boolean
    get() = oneIdConfiguration?.enabled ?: false

fun Guardians.getStoreLink(): String = init?.storeLink.orEmpty()

val Guardians.isNielsenEnabled: Boolean
    get() = analytics?.get("nielsen")?.enabled ?: false

@JvmName("isNielsenEnabledFun") fun Guardians.isNielsenEnabled() = isNielsenEnabled

/** How many videos an end card or a player's playlist asks for. */
val Guardians.continuousPlaybackSize: Int
    get() = videoPlayer?.continuousPlayback?.playlistSize ?: 10

/** How many tiles the first page of a layout's modules holds. */
val Guardians.initialLoadSizeShow: Int
    get() = layouts?.get("show")?.initialRequest ?: 30
