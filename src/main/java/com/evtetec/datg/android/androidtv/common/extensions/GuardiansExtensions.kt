package com.evtetec.datg.android.androidtv.common.extensions

import com.evtetec.datg.nebula.config.Guardians

fun Guardians.getMultiLanguageSupported(): Boolean = init?.multiLanguageSupported ?: false

val Guardians.oneIdEnabled: Boolean
    get() = oneIdConfiguration?.enabled ?: false

fun Guardians.getStoreLink(): String = init?.storeLink.orEmpty()

/** The settings of the analytics suite [name] when the configuration turns it on. */
fun Guardians.enabledAnalyticSuite(name: String) = analytics?.get(name)?.takeIf { it.enabled == true }

val Guardians.isNielsenEnabled: Boolean
    get() = enabledAnalyticSuite("nielsen") != null

@JvmName("isNielsenEnabledFun") fun Guardians.isNielsenEnabled() = isNielsenEnabled

/** How many videos an end card or a player's playlist asks for. */
val Guardians.continuousPlaybackSize: Int
    get() = videoPlayer?.continuousPlayback?.playlistSize ?: 10

/** How many tiles the first page of a layout's modules holds. */
val Guardians.initialLoadSizeShow: Int
    get() = layouts?.get("show")?.initialRequest ?: 30

fun Guardians.isHeartbeatEnabled() = enabledAnalyticSuite("heartbeat") != null
