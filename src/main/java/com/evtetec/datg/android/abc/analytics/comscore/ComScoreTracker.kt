/*
 * Turns player events for on-demand video, ads and live streams into calls on a new
 * ComScoreMeasurement, logging each one through Groot.debug under TAG. The on-demand and live
 * methods both map the Nebula brand twice. The first mapping includes the affiliate and fills
 * brandId. The second leaves the affiliate out and fills networkId. Nullable Nebula fields become
 * empty strings, zeros or nulls before they are sent.
 */
package com.evtetec.datg.android.abc.analytics.comscore

import com.evtetec.datg.android.abc.analytics.comscore.ComScoreTrackerKt.getComScoreAdType
import com.evtetec.datg.android.abc.common.extensions.isInt
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.comscore.ComScoreMeasurement
import com.evtetec.datg.groot.comscore.ComScoreMeasurement.ComScoreBrandId
import com.evtetec.datg.groot.comscore.ComScoreMeasurement.ComScoreFeedType
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Video
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Responsible for translating Nebula video information to ComScore. This allows for separate logic
 * regarding ComScore without coupling ComScore and Nebula logic together.
 */
class ComScoreTracker(
  private val userConfigRepository: UserConfigRepository,
  private val brand: Brand
) {

  /**
   * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens. Locale.US
   * keeps the digits and separators the same whatever the device locale is.
   */
  private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

  /**
   * A null date gives null rather than an empty string, so a missing telecast date reaches
   * ComScore as null.
   */
  private fun formatDate(date: Date?): String? {
    return date?.let {
      dateFormat.format(it)
    }
  }

  /**
   * Only ABC and ABC_NEWS look at the affiliate. If it is null or empty they map to ABC, and
   * otherwise to Affiliate with that id. Leaving the affiliate at its default gives the plain
   * network id. A null brand, or any brand not listed here, maps to INVALID.
   */
  private fun nebulaBrandToComScoreBrand(brand: Brand?, affiliate: String? = null)
      : ComScoreBrandId {
    return when (brand) {
      // When the brand is ABC, then it's Affiliate or ABC
      Brand.ABC, Brand.ABC_NEWS -> if (affiliate.isNullOrEmpty()) ComScoreBrandId.ABC else ComScoreBrandId.Affiliate(affiliate.orEmpty())
      Brand.FREEFORM -> ComScoreBrandId.FREEFORM
      Brand.DISNEY -> ComScoreBrandId.DISNEY
      Brand.DISNEY_JR -> ComScoreBrandId.DISNEY_JR
      Brand.DISNEY_XD -> ComScoreBrandId.DISNEY_XD
      Brand.FX -> ComScoreBrandId.FX
      Brand.FXX -> ComScoreBrandId.FXX
      Brand.FXM -> ComScoreBrandId.FXM
      Brand.NAT_GEO -> ComScoreBrandId.NAT_GEO
      Brand.NAT_GEO_WILD -> ComScoreBrandId.NAT_GEO_WILD
      else -> ComScoreBrandId.INVALID //else INVALID
    }
  }

  /**
   * This and the other track methods build a new ComScoreMeasurement for each call, so this class
   * keeps no measurement object between events.
   */
  fun trackStop() {
    Groot.debug(TAG, "stop")
    ComScoreMeasurement().stop()
  }

  fun trackAdStart(adBreak: AdBreak?, ad: Ad) {
    Groot.debug(TAG, "ad play")
    // The ad type comes from the break, which may be null, and the ad's duration is converted to
    // Long.
    ComScoreMeasurement().adStart(getComScoreAdType(adBreak), ad.duration.toLong())
  }

  fun trackEnd() {
    Groot.debug(TAG, "end")
    ComScoreMeasurement().end()
  }

  fun trackVodStartOrResume(video: Video) {
    Groot.debug(TAG, "content play")

    // brand title
    val brand = video.brand
    // Season and episode are sent as 0 whenever isInt rejects the string, for example one with
    // letters in it. fullEpisodeFlag is true only for LONG_FORM videos.
    ComScoreMeasurement().vodStartOrResume(
        // Show.id
        showId = video.show?.id.orEmpty(),
        // Video.id
        videoId = video.id.orEmpty(),
        // Affiliate.name
        brandId = nebulaBrandToComScoreBrand(brand, userConfigRepository.getSelectedAffiliateId()),
        // Show.showPrefix
        showPrefix = video.show?.showPrefix.orEmpty(),
        // Video.duration
        duration = video.duration,
        // Brand.title
        networkId = nebulaBrandToComScoreBrand(brand),
        // Show.title
        showTitle = video.show?.title.orEmpty(),
        // Video.title
        videoTitle = video.title.orEmpty(),
        // Video.seasonNumber
        seasonNumber = if (isInt(video.seasonNumber)) video.seasonNumber?.toInt() else 0,
        // Video.episodeNumber
        episodeNumber = if (isInt(video.episodeNumber)) video.episodeNumber?.toInt() else 0,
        // Show.genre
        genre = video.show?.genre,
        // Video.tmsId
        tmsId = video.tmsId,
        // Video.type
        fullEpisodeFlag = video.type == Video.Type.LONG_FORM,
        // Video.availableDate
        originalTelecastDate = formatDate(video.availableDate),
        // Video.airTime
        networkTelecastDate = formatDate(video.airTime)
    )
  }

  fun trackLiveStartOrResume(videoId: String,
      affiliateName: String?,
      brandName: String?,
      quality: String?,
      timezoneName: String?) {
    Groot.debug(TAG, "live play")
    // The brand name from the live stream is resolved here. A result with no mapping becomes
    // INVALID in both ids below.
    val brand = Brand.getBrandFromString(brandName)

    // Live streams send no show id or prefix. A null quality is turned into an empty string before
    // it is matched to a feed type.
    ComScoreMeasurement().liveStartOrResume(
        // Show.id
        showId = null,
        // Video.id
        videoId = videoId,
        // Affiliate.name
        brandId = nebulaBrandToComScoreBrand(brand, affiliateName),
        // Show.showPrefix
        showPrefix = null,
        // Brand.title
        networkId = nebulaBrandToComScoreBrand(brand),
        // Video.quality
        feedType = ComScoreFeedType.fromLocaleString(quality ?: ""),
        // Video.timezoneName
        timezoneId = timezoneName)
  }

  companion object {
    const val TAG = "ComScoreTracker"
  }

}
