package com.evtetec.datg.novacorps.player.chromecast

/**
 * Immutable value holding one analytics message's fields, each nullable.
 */
internal data class AnalyticsMessage(val swIdSender: String?, val affiliateId: String?, val isAuthorized: Boolean?, val mvpd: String?, val userId: String?)
