package com.evtetec.datg.android.androidtv.ads.util

import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak

/** Counts of an ad break as the ad counter shows them: bumpers are not counted as ads. */
object AdsUtil {
    private const val BUMPER = "bumper"

    fun isBumperAd(ad: Ad?): Boolean = ad?.placement.equals(BUMPER, true)

    fun getAds(adBreak: AdBreak): List<Ad> = adBreak.adGroups?.flatMap { it.ads.orEmpty() }.orEmpty()

    fun getAdsWithoutBumpers(ads: List<Ad>): List<Ad> = ads.filterNot(::isBumperAd)

    fun getAllAdsForAdCounter(adBreak: AdBreak): Int = getAds(adBreak).size

    fun getTotalAdsForAdCounter(adBreak: AdBreak): Int = getAdsWithoutBumpers(getAds(adBreak)).size
}
