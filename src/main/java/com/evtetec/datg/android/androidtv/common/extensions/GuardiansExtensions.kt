package com.evtetec.datg.android.androidtv.common.extensions

import com.evtetec.datg.nebula.config.Guardians

fun Guardians.getMultiLanguageSupported(): Boolean = init?.multiLanguageSupported ?: false

val Guardians.oneIdEnabled: Boolean
    get() = oneIdConfiguration?.enabled ?: false

/** The config's store link, its %PACKAGE% placeholder replaced with [packageName]. */
fun Guardians.getStoreLink(packageName: String): String = init?.storeLink.orEmpty().replace("%PACKAGE%", packageName)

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
    get() = layoutSize("show") { it.initialRequest }

fun Guardians.isHeartbeatEnabled() = enabledAnalyticSuite("heartbeat") != null

private fun Guardians.layoutSize(layout: String, size: (Guardians.LayoutConfig) -> Int?) =
    layouts?.get(layout)?.let(size) ?: layouts?.get("allLayouts")?.let(size) ?: 30

fun getInitialLoadSizeHome(guardians: Guardians) = guardians.layoutSize("home") { it.initialRequest }

fun getPaginationSizeHome(guardians: Guardians) = guardians.layoutSize("home") { it.paginationSize }

val Guardians.paginationSizeShow: Int
    get() = layoutSize("show") { it.paginationSize }

fun Guardians.getScheduleDaysForward(): Int = schedule?.daysForward ?: 7

/** Whether the player's output is kept from capture and from unprotected displays; secure unless the configuration says otherwise. */
fun Guardians.getSecureExternalOutput(): Boolean = videoPlayer?.secureExternalOutput ?: true

val Guardians.concurrencyMonitoringEnabled: Boolean
    get() = videoPlayer?.concurrencyMonitoringEnabled ?: false

@JvmName("getConcurrencyMonitoringEnabledFun") fun Guardians.getConcurrencyMonitoringEnabled() = concurrencyMonitoringEnabled

val Guardians.authRequiresOneId: Boolean
    get() = auth?.oneIdRequired ?: false

/** The "on now" row of live channels; off unless the configuration turns its layout on. */
val Guardians.isOnNowEnabled: Boolean
    get() = layouts?.get("onNow")?.enabled ?: false

@JvmName("isOnNowEnabledFun") fun Guardians.isOnNowEnabled() = isOnNowEnabled

/** How many channels the "on now" row needs to show; the first request of its layout. */
fun Guardians.getOnNowRowMinTileCount(): Int = layouts?.get("onNow")?.initialRequest ?: 3

/** On unless the configuration turns the my list layout off. */
val Guardians.myListEnabled: Boolean
    get() = layouts?.get("mylist")?.enabled ?: true

/** The about screen with the newer state privacy laws' sections. */
fun Guardians.isNslEnabled(): Boolean = layouts?.get("nsl")?.enabled ?: false

/** How often a OneID license plate is renewed, in milliseconds. */
fun Guardians.getOneIdRefreshLicensePlateInterval(): Long = oneIdConfiguration?.refreshLicensePlateInterval ?: 300_000L

/** The network analytics report for a video without a brand: the app's. */
fun Guardians.getDefaultVideoNetwork(): String = brand?.analyticsId.orEmpty()
