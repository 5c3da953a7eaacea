// Stand-in for the in-house player SDK (novacorps): helpers over the ad model.
package com.evtetec.datg.novacorps.player.ad.extension

import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.ad.Ads

fun Ad.isTrueXAd() = isInteractive && domain?.contains("truex") == true

fun Ad.getAdType(): String = when {
    isTrueXAd() -> "truex"
    isInteractive -> "interactive"
    else -> "video"
}

fun AdBreak.adCount(): Int = adGroups?.sumOf { it.ads?.size ?: 0 } ?: 0

fun Ad.getAdBreakForAd(ads: Ads): AdBreak? =
    ads.adBreaks?.firstOrNull { adBreak -> adBreak.adGroups?.any { it.ads?.contains(this) == true } == true }
