/*
 * Extension functions and properties that read remote configuration, content models, ad breaks and
 * device services, and turn them into display strings, defaults, flags and drawable ids. Most
 * Guardians accessors follow a nullable chain into the config and fall back to a fixed default;
 * the private orDefaultSize helpers also replace zero or negative numbers. Video helpers build on
 * each other: getMetaData uses category and formattedSeasonEpisode, and statusMessage uses
 * isExpiring, isNew and leavingMessage. Many properties have a @JvmName twin so Java callers get a
 * plain function. Nothing here holds mutable state, so each call recomputes its result from the
 * receiver.
 */
package com.evtetec.datg.android.abc.common.extensions

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.GooglePlayServicesAdvertiserIdProvider
import com.evtetec.datg.android.abc.analytics.KindleAdvertiserIdProvider
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.chromecast.isGooglePlayServicesAvailable
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.live.ChannelAccess
import com.evtetec.datg.android.abc.profile.UserProfileList
import com.evtetec.datg.groot.nielsen.NielsenMeasurement
import com.evtetec.datg.groot.telemetry.Environment
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.ads.model.AdGroup
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.AnalyticSuite
import com.evtetec.datg.nebula.config.model.AuthLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.entitlement.param.EntitlementParams
import com.evtetec.datg.nebula.geo.model.Affiliate
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.ThemeColor
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.About
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.model.module.UserProfile
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.nebula.profile.model.User
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.model.StreamQuality
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import io.reactivex.Observable
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Default trigger text for nrfUserAccessMessagingTrigger. It is already lower case, so it matches
 * the lowercased form that the getter gives for a configured value.
 */
private const val GUIDE_DIGITAL_PROGRAMMING_TRIGGER = "digital programming"
/**
 * Default for nrfUserAccessMessagingDuration, used when the configured duration is missing, zero
 * or negative.
 */
private const val USER_ACCESS_MESSAGING_DURATION = 5000L

/**
 * Keeps the first length characters and appends three dots only when the string is longer, so the
 * result can be three characters longer than length. For example, "Hello world" with 5 gives
 * "Hello...". A negative length makes substring throw.
 */
fun String.addEllipseEndAt(length: Int) = if(length < this.length) "${substring(0, length)}..." else this

/**
 * fromCallable defers the provider lookup until subscription, so the lookup runs on whatever
 * scheduler the subscriber chooses. GooglePlayServicesAdvertiserIdProvider is used when Play
 * Services is available; otherwise KindleAdvertiserIdProvider is used.
 */
fun Context.advertiserId(): Observable<String> {
    return Observable.fromCallable {
        if (isGooglePlayServicesAvailable()) {
            val advertiserId = GooglePlayServicesAdvertiserIdProvider(this)
            return@fromCallable advertiserId.provideAdvertiserId()
        } else {
            val advertiserId = KindleAdvertiserIdProvider(this)
            return@fromCallable advertiserId.provideAdvertiserId()
        }
    }
}

/**
 * Synchronous counterpart of advertiserId, with the same choice of provider, calling each
 * provider's provideAdvertiserIdThenUpdate.
 */
fun Context.advertisingIdThenUpdate(): String? {
    return if (this.isGooglePlayServicesAvailable())
        GooglePlayServicesAdvertiserIdProvider(this).provideAdvertiserIdThenUpdate()
    else
        KindleAdvertiserIdProvider(this).provideAdvertiserIdThenUpdate()
}

/**
 * Perform any necessary formatting to the string for analytics tracking
 *
 * 1. Remove spaces and non-alphanumeric characters
 *
 */
fun String.analyticsFormat() = replace("[^a-zA-Z0-9]".toRegex(), "")

/**
 * Exact, case-sensitive match on the rating code. Null and any code not listed get the 18 icon
 * through getAncineIconResourceFallback. All three public getAncineRatingIconResourceId variants
 * delegate here.
 */
private fun ancineChooseRatingIconResourceId(rating: String?): Int =
    when (rating) {
        "L" -> R.drawable.ic_ancine_libre
        "10" -> R.drawable.ic_ancine_10
        "12" -> R.drawable.ic_ancine_12
        "14" -> R.drawable.ic_ancine_14
        "16" -> R.drawable.ic_ancine_16
        "18" -> R.drawable.ic_ancine_18
        else -> getAncineIconResourceFallback()
    }

/**
 * True only for the country code "BRA" in any letter case and only while the flag is on. A null
 * country gives false.
 */
fun ancineRatingVisibility(country: String?, isEnabled: Boolean) =
        country.equals("BRA", ignoreCase = true) && isEnabled

/**
 * Divides the first value of each size pair by the second as a float. For example, a pair of 1920
 * and 1080 gives about 1.78. A zero second value gives Infinity or NaN rather than an exception.
 */
fun MediaPlayer.aspectRatioObservable(): Observable<Float> =
        videoSizeChangedObservable()
                .map { it.first / it.second.toFloat() }

/**
 * Nulls are dropped first. The type of the first remaining element then decides how every element
 * is rendered, so in a list that starts with a Brand, each non-Brand element becomes an empty
 * entry between the commas. For example, two brands give their analyticsIds joined as "a,b".
 */
fun List<Any?>.buildStringList(): String {
    val filteredList = filterNotNull()

    return when {
        filteredList.isEmpty() -> ""
        filteredList[0] is Brand -> filteredList.joinToString(",") { (it as? Brand)?.analyticsId.orEmpty() }
        filteredList[0] is Affiliate -> filteredList.joinToString(",") { (it as? Affiliate)?.id.orEmpty() }
        else -> filteredList.joinToString(",") { it.toString() }
    }
}

/**
 * Checks the show's brand first, then the collection's, then the video's own. Brand.UNKNOWN counts
 * as missing, so an UNKNOWN show brand falls through to the collection brand.
 */
fun Video.contentBrandOrNull(): Brand? {
    val show = show
    val collection = collection

    return when {
        isBrandKnown(show?.brand) -> show?.brand
        isBrandKnown(collection?.brand) -> collection?.brand
        isBrandKnown(brand) -> brand
        else -> null
    }
}

/**
 * Copies the layout and module analytics fields into PlayerData. initialStartTime is passed as
 * positionWithinModule, and collectionId is passed as playlistId.
 */
fun AnalyticsLayoutData.createPlayerData(video: Video, initialStartTime: Int = 0, source: String? = null,
                                         images: ImageBundle? = null): PlayerData {
    return PlayerData(
            video = video,
            playlistId = collectionId,
            positionWithinModule = initialStartTime,
            videoStartSource = source,
            layoutTitle = layoutTitle,
            layoutType = layoutType,
            moduleTitle = moduleTitle,
            moduleType = moduleType,
            modulePosition = modulePosition,
            videoImages = images
    )
}

/**
 * A null or zero-length value gives the default, or "" when the default is also null.
 * Whitespace-only text is not treated as empty and is returned as it is.
 */
fun CharSequence?.defaultIfEmptyOrNull(default: String?): String {
    return when {
        isNullOrEmpty() -> default ?: ""
        else -> toString()
    }
}

/**
 * Fallback drawable for unknown ratings. The property below exposes it to Java as
 * ancineIconFallback.
 */
fun getAncineIconResourceFallback() = R.drawable.ic_ancine_18
val ancineIconResourceFallback @JvmName("ancineIconFallback") get() = getAncineIconResourceFallback()

/**
 * For each interactive ad, subtracts duration minus vpaidDuration from the break duration. For
 * example, a 60 break with one interactive ad of duration 30 and vpaidDuration 10 gives 40. Null
 * group or ad lists subtract nothing.
 */
fun AdBreak.durationMinusInteractiveAds(): Int {
    var interactiveAdWaste = 0
    adGroups?.forEach {
        it.ads?.forEach { ad ->
            if (ad.isInteractive) {
                interactiveAdWaste += ad.duration - ad.vpaidDuration
            }
        }
    }
    return duration - interactiveAdWaste
}

/**
 * Joins the spoken season/episode text and the title with one space.
 * seasonEpisodeContentDescription may itself end in a space, and a video with neither number gives
 * a leading space.
 */
fun Video.episodeTitleContentDescription(context: Context): String {
    val seasonEpisode = seasonEpisodeContentDescription(context)

    return "$seasonEpisode ${title ?: ""}"
}

/**
 * Puts two spaces between the season/episode text and the title. The regular typeface covers only
 * the season/episode part; the extra-light typeface covers the spaces and the title. With no
 * season or episode, the first span is empty and the whole text is extra light.
 */
fun Video.formattedEpisodeTitle(context: Context): CharSequence {
    val formattedSeason = formattedSeasonEpisode(context)
    val formattedTitle = SpannableStringBuilder("$formattedSeason  ${title ?: ""}").apply {
        setSpan(context.createTypefaceSpan(R.string.typeface_regular), 0, formattedSeason.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(context.createTypefaceSpan(R.string.typeface_extra_light), formattedSeason.length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return formattedTitle
}

/**
 * All cases use the same format string, with a blank part passed as "". For example, season "2"
 * with no episode is formatted from "2" and "". Only when both parts are blank is the format
 * string skipped and "" returned.
 */
fun Video.formattedSeasonEpisode(context: Context): String {
    if (this.seasonNumber.isNullOrBlank() && this.episodeNumber.isNullOrBlank()) {
        return ""
    } else if (this.episodeNumber.isNullOrBlank()) {
        return context.getString(R.string.video_tile_formatted_season_episode, this.seasonNumber, "")
    } else if (this.seasonNumber.isNullOrBlank()) {
        return context.getString(R.string.video_tile_formatted_season_episode, "", this.episodeNumber)
    } else {
        return context.getString(R.string.video_tile_formatted_season_episode, this.seasonNumber, this.episodeNumber)
    }
}

fun Show.getAncineRatingIconResourceId(): Int = ancineChooseRatingIconResourceId(tvRating)

/**
 * A missing auth section means OneID is not required.
 */
val Guardians.authRequiresOneId: Boolean
    get() = this.auth?.oneIdRequired ?: false
@JvmName("getAuthRequiresOneIdFun") fun Guardians.getAuthRequiresOneId() = authRequiresOneId

val PlayerData.brand: Brand
    get() = video.show.brand
@JvmName("getBrandFun") fun PlayerData.getBrand() = brand

/**
 * The analytics map is keyed by suite name; "braze" also drives isPushNotificationsEnabled.
 */
val Guardians.braze: AnalyticSuite?
    get() = analytics?.get("braze")
@JvmName("getBrazeFun") fun Guardians.getBraze() = braze

/**
 * Order matters here. Short-form videos are always clips. Then a movie or special type, or the
 * DCOM show prefix, gives SPECIAL_MOVIE. Then daily shows are matched, and any remaining video in
 * a collection is SPECIAL_MOVIE. The type comes from the show and falls back to the collection, so
 * a long-form video with only a collection of a plain type still becomes SPECIAL_MOVIE.
 */
val Video.category: VideoCategory
    get() {
        val show = show
        val collection = collection

        val type = show?.type ?: collection?.type
        return when {
            this.type == Video.Type.SHORT_FORM -> VideoCategory.CLIP
            type.equals(ShowType.MOVIE.toString(), ignoreCase = true) || type.equals(ShowType.SPECIAL.toString(), ignoreCase = true) || show?.showPrefix?.equals(ShowPrefix.DCOM.toString(), ignoreCase = true) == true -> VideoCategory.SPECIAL_MOVIE
            show?.isDailyShow == true -> VideoCategory.DAILY_SHOW
            collection != null -> VideoCategory.SPECIAL_MOVIE
            else -> VideoCategory.TYPICAL_SHOW
        }
    }
@JvmName("getCategoryFun") fun Video.getCategory() = category

/**
 * Combines two independent checks, whether EarlyAuthCheck requires authentication for this channel
 * and whether the channel requiresLbs, into one of four access values.
 */
fun Channel.getChannelAccess(earlyAuthCheck: EarlyAuthCheck): ChannelAccess {
    val isChannelAuthNRequired = earlyAuthCheck.requiresAuthN(this)

    val access = when {
        isChannelAuthNRequired && requiresLbs -> ChannelAccess.GATED_AND_GEO_REQUIRED
        isChannelAuthNRequired && !requiresLbs -> ChannelAccess.GATED_AND_NO_GEO_REQUIRED
        !isChannelAuthNRequired && requiresLbs -> ChannelAccess.UNGATED_AND_GEO_REQUIRED
        !isChannelAuthNRequired && !requiresLbs -> ChannelAccess.UNGATED_AND_NO_GEO_REQUIRED
        else -> ChannelAccess.UNKNOWN
    }

    return access
}

val Guardians.comscore: AnalyticSuite?
    get() = analytics?.get("comscore")

/**
 * Both player flags default to false when the player or continuous playback config is missing.
 */
fun Guardians.getConcurrencyMonitoringEnabled(): Boolean = videoPlayer?.concurrencyMonitoringEnabled ?: false

fun Guardians.getContinuousPlaybackEnabled(): Boolean = videoPlayer?.continuousPlayback?.enabled ?: false

fun AuthenticationManager.getCurrentAuthLevel(): AuthLevel = if (isAuthenticated) {
        AuthLevel.AUTHENTICATED
    } else {
        AuthLevel.UNAUTHENTICATED
    }

/**
 * Picks the selected channel, then the channel of the selected affiliate, then the first channel.
 */
fun getCurrentChannel(videoPlayer: VideoPlayer?, userConfigRepository: UserConfigRepository): Channel? {
    // With no player module or no channel list, the result is null even if a channel or affiliate
    // was chosen. A stored channel id that matches no channel falls through to the affiliate
    // check. The affiliate check ignores case; the channel id check does not.
    val channels = videoPlayer?.channels ?: return null

    return userConfigRepository.selectedChannelId?.let { selectedChannelId ->
        channels.firstOrNull { it.id == selectedChannelId }
    } ?: userConfigRepository.selectedAffiliateId?.let { selectedAffiliateId ->
        channels.firstOrNull { selectedAffiliateId.equals(it.affiliateId, ignoreCase = true) }
    } ?: channels.firstOrNull()
}

/**
 * Fixed default avatar id, used when the profile config has none.
 */
fun Guardians.getDefaultAvatarId(): String = profile?.defaultAvatarId ?: "2053016"

fun getDeferredDeepLinkUri(linkData: JSONObject?): String? {
    // JSONObject.opt gives null for a missing key, so a null object, a missing key or a value of
    // the wrong type gives null here.
    val clickElement = linkData?.opt("click") as? JSONObject
    val deeplinkUri = clickElement?.opt("deeplink") as? String
    // A blank deep link is treated the same as a missing one.
    return deeplinkUri?.takeIf { !it.isBlank() }
}

/**
 * URL of the first image of type "detailhero", or null.
 */
val Tile.detailheroUrl: String?
    get() = images?.getFirstImage("detailhero")?.assetUrl

/**
 * Splits the non-negative millisecond duration into hours, minutes and seconds, skips zero parts
 * and joins the rest with " and ". For example, 3,725,000 ms gives "1 hour and 2 minutes and 5
 * seconds". Anything under one second gives "".
 */
fun Video.getDurationContentDescription(): String {
        val videoDuration = duration.coerceAtLeast(0).toLong()
        val hours = TimeUnit.MILLISECONDS.toHours(videoDuration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(videoDuration) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(videoDuration) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours)

        val sb = StringBuilder()

        if (hours >= 1) {
            sb.append(pluralText("hour", hours))
        }

        if (minutes >= 1) {
            if (sb.isNotEmpty()) {
                sb.append(" and ")
            }

            sb.append(pluralText("minute", minutes))
        }

        if (seconds >= 1) {
            if (sb.isNotEmpty()) {
                sb.append(" and ")
            }

            sb.append(pluralText("second", seconds))
        }

        return sb.toString()
    }

/**
 * The long-form countdown falls back to 30 seconds, that is 30,000 ms, when the value is missing
 * or not positive.
 */
val Guardians.endCardCountDownTimeLf: Int
    get() = videoPlayer?.continuousPlayback?.lfTiming.orDefaultSize(30 * DateUtils.SECOND_IN_MILLIS).toInt()

/**
 * Unlike the long-form value, a missing short-form timing gives 0, and a zero or negative value is
 * kept.
 */
val Guardians.endCardCountDownTimeSf: Int
    get() = (videoPlayer?.continuousPlayback?.sfTiming ?: 0L).toInt()

/**
 * Falls back to 10 entries when the value is missing or not positive.
 */
val Guardians.endCardPlaylistSize: Int
    get() = videoPlayer?.continuousPlayback?.playlistSize.orDefaultSize(10)

/**
 * Takes the first theme of type "endcard", then that theme's first "endcard" image.
 */
val Layout.endCardShowThumbnail: Image?
    get() = themes?.firstOrNull { it.type == "endcard" }?.images?.getFirstImage("endcard")
@JvmName("getEndCardShowThumbnailFun") fun Layout.getEndCardShowThumbnail() = endCardShowThumbnail

/**
 * Uses the last cue of type "ec", so later end-credit cues win over earlier ones.
 */
fun Video.getEndCreditsPosition(): Long? = cues?.lastOrNull { it.type == "ec" }?.location

/**
 * Gives the first enum constant whose value matches the channel locale, ignoring case.
 */
fun Channel?.getEntitlementLocale(): EntitlementParams.Locale? = EntitlementParams.Locale.values().firstOrNull { it.value.equals(this?.locale, ignoreCase = true) }

/**
 * Falls back to five minutes, that is 300,000 ms, when the event layout has no positive interval.
 */
fun Guardians.getEventRefreshIntervalFallback(): Long = layouts?.get("event")?.refreshInterval.orDefaultSize(DateUtils.MINUTE_IN_MILLIS * 5)

fun Guardians.getExternalDisplaysEnabled(): Boolean = videoPlayer?.hardwiredExternalDisplaysEnabled ?: false

val Guardians.forceUpdate: String
    get() = init?.forceUpdateLink ?: ""

/**
 * Formats with the US locale in the default time zone, for example "Tue 3/5".
 */
val Video.formattedAirDate: String?
    get() {
        val airTime = airTime
        return if (airTime != null) {
            val calendar = Calendar.getInstance()
            calendar.time = airTime
            SimpleDateFormat("EEE M/d", Locale.US).format(airTime)
        } else {
            null
        }
    }

/**
 * Shows minutes only when they are not zero, for example "8PM" for 8:00 PM and "8:30PM" for 8:30
 * PM.
 */
fun Video.getFormattedAirTime(): String? {
        val airTime = airTime
        return if (airTime != null) {
            val calendar = Calendar.getInstance()
            calendar.time = airTime
            if (calendar.get(Calendar.MINUTE) > 0) {
                SimpleDateFormat("h:mma", Locale.US).format(airTime)
            } else {
                SimpleDateFormat("ha", Locale.US).format(airTime)
            }
        } else {
            null
        }
    }

/**
 * Uses hours only when the duration is at least one hour. For example, 3,725,000 ms gives
 * "01:02:05" and 125,000 ms gives "02:05". A negative duration counts as zero.
 */
fun Video.getFormattedDuration(): String {
        val videoDuration = duration.coerceAtLeast(0).toLong()
        val hours = TimeUnit.MILLISECONDS.toHours(videoDuration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(videoDuration) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(videoDuration) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours)

        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

fun Video.getFormattedEpisode(): String = if (episodeNumber.isNullOrBlank()) {
        ""
    } else {
        "E$episodeNumber"
    }

fun String?.getGroupType(): User.Group = User.Group.getGroupFromString(this)

/**
 * Only Brand.ABC is treated as having affiliates.
 */
val Brand.hasAffiliates: Boolean
    get() = this == Brand.ABC

val Guardians.hasMultipleBrands: Boolean
    get() = brand?.hasMultipleBrands ?: false

/**
 * True only for a TileGroup whose descriptors include DISPLAY_SHOW_TITLE. This is the same test as
 * shouldDisplayShowTitle.
 */
val LayoutModule.hasTilesFromMultipleShows: Boolean
    get() = (this as? TileGroup)?.descriptors?.contains(TileGroup.Descriptor.DISPLAY_SHOW_TITLE) == true

val Layout.hasValidShowId: Boolean
    get() = this.show?.id != null

val Guardians.heartbeat: AnalyticSuite?
    get() = analytics?.get("adobeHeartbeat")
@JvmName("getHeartbeatFun") fun Guardians.getHeartbeat() = heartbeat

fun Layout.getHeroTheme(): Theme? = themes?.firstOrNull { it.type == "hero" }

/**
 * On tablets, first tries an orientation-specific type: the orientation text is appended after a
 * hyphen, or, with useTitleCase, capitalized and appended directly. If no such image exists, the
 * plain type is used. Phones always use the plain type.
 */
fun ImageBundle.getImage(imageType: String, context: Context, useTitleCase: Boolean = false): Image? {
    return if (context.isTablet()) {
        val orientation = context.getOrientationAsText()
        (if (useTitleCase) {
            getFirstImage("$imageType${orientation.capitalize()}")
        } else {
            getFirstImage("$imageType-$orientation")
        }) ?: getFirstImage(imageType)
    } else {
        getFirstImage(imageType)
    }
}

fun Channel.getImageLogoUrl(): String? = images?.getFirstImage("overlay-schedule")?.assetUrl

/**
 * First image with exactly this type, or null when there is no bundle or no match.
 */
fun PlayerData.getImageOrNull(imageType: String): Image? {
    return videoImages?.images?.filter { it.type == imageType }?.getOrNull(0)
}

/**
 * Falls back to 30 when the value is missing or not positive. initialLoadSizeHome falls back to
 * this value.
 */
val Guardians.initialLoadSize: Int
    get() = layouts?.get("allLayouts")?.initialRequest.orDefaultSize(30)
@JvmName("getInitialLoadSizeFun") fun getInitialLoadSize(guardians: Guardians) = guardians.initialLoadSize

val Guardians.initialLoadSizeHome: Int
    get() = layouts?.get("home")?.initialRequest.orDefaultSize(initialLoadSize)
@JvmName("getInitialLoadSizeHomeFun") fun Guardians.getInitialLoadSizeHome() = initialLoadSizeHome

val Guardians.kochava: AnalyticSuite?
    get() = analytics?.get("kochava")

fun Guardians.getKochavaAppId(): String = kochava?.id ?: ""

/**
 * Falls back to 3 seconds, that is 3,000 ms, only when the timeout is missing. A configured zero
 * is kept, because this uses the elvis operator rather than orDefaultSize.
 */
fun Guardians.getKochavaTimeout(): Long = kochava?.timeout ?: 3 * DateUtils.SECOND_IN_MILLIS

/**
 * Returns the MVPD only when the last known status is Authenticated; every other status gives
 * null.
 */
fun AuthenticationManager.getLastKnownMvpd(): String? = (lastKnownAuthenticationStatus as? Authenticated)?.authentication?.mvpd

/**
 * A null distributor gives false. A distributor with no availabilities, or none with live
 * available, gives true.
 */
fun Distributor?.getLiveNotAvailable(): Boolean = if (this != null) {
        val availabilities = this.availabilities
        availabilities.isNullOrEmpty() || availabilities.none { it.isLiveAvailable }
    } else {
        false
    }

/**
 * An empty list gives false. Otherwise the result is true only when every affiliate lacks channel
 * availability.
 */
fun List<Affiliate>.getLiveNotAvailable(): Boolean = this.isNotEmpty() && all { !it.isChannelAvailable }

/**
 * Falls back to 20 seconds, that is 20,000 ms.
 */
val Guardians.liveTimeout: Long
    get() = videoPlayer?.live?.timeout.orDefaultSize(20 * DateUtils.SECOND_IN_MILLIS)

private fun Distributor.getLogoUrl(imageBundleKey: String): String? {
    return images?.getFirstImage(imageBundleKey)?.assetUrl
}

fun Distributor.getMainLogoUrl(): String? = getLogoUrl("main")

/**
 * Passes two strings to the callback. A typical show sends its season/episode text and its title,
 * clips and special movies send their title, and daily shows send the air date. The second string
 * is set only for typical shows and stays empty otherwise.
 */
fun Video.getMetaData(context: Context, body: (String, String) -> Unit) {
    var abcIndex = ""
    var imdbIndex = ""
    when (category) {
        VideoCategory.TYPICAL_SHOW -> {
            abcIndex = formattedSeasonEpisode(context)
            imdbIndex = title ?: ""
        }
        VideoCategory.CLIP, VideoCategory.SPECIAL_MOVIE -> abcIndex = title ?: ""
        VideoCategory.DAILY_SHOW -> abcIndex = formattedAirDate ?: ""
        else -> abcIndex = ""
    }
    body(abcIndex, imdbIndex)
}

fun Guardians.getMultiLanguageSupported(): Boolean = init?.multiLanguageSupported ?: false

val Guardians.nielsen: AnalyticSuite?
    get() = analytics?.get("nielsen")

/**
 * A missing ad load type gives DEFAULT, "linear" in any letter case gives LINEAR, and any other
 * value gives DYNAMIC. getNielsenAdModelType below applies the same rule to adModelType.
 */
fun Guardians.getNielsenAdLoadType(): NielsenMeasurement.NielsenAdModel = nielsen?.adLoadType?.let {
        if (it.equals("linear", ignoreCase = true)) {
            NielsenMeasurement.NielsenAdModel.LINEAR
        } else {
            NielsenMeasurement.NielsenAdModel.DYNAMIC
        }
    } ?: NielsenMeasurement.NielsenAdModel.DEFAULT

fun Guardians.getNielsenAdModelType(): NielsenMeasurement.NielsenAdModel = nielsen?.adModelType?.let {
        if (it.equals("linear", ignoreCase = true)) {
            NielsenMeasurement.NielsenAdModel.LINEAR
        } else {
            NielsenMeasurement.NielsenAdModel.DYNAMIC
        }
    } ?: NielsenMeasurement.NielsenAdModel.DEFAULT

fun Guardians.getNielsenAppId(): String = nielsen?.id ?: ""

fun Guardians.getNielsenSfCode(): String = nielsen?.sfCode ?: ""

/**
 * Drops modules that are null, have no title, or have no content according to isNullOrEmpty. A
 * missing module list gives an empty list.
 */
fun Layout.getNonEmptyModules(): List<LayoutModule> = modules?.filterNot { it.isNullOrEmptyOrNoTitle() } ?: emptyList()

val Guardians.nrfUserAccessMessagingDuration: Long
    get() = videoPlayer?.live?.nrfUserAccessMessaging?.duration.orDefaultSize(USER_ACCESS_MESSAGING_DURATION)

/**
 * A configured trigger is lowercased in the default locale, so callers can compare it against
 * lower-case text just as they would the default.
 */
val Guardians.nrfUserAccessMessagingTrigger: String
    get() = videoPlayer?.live?.nrfUserAccessMessaging?.guideDigitalProgrammingTrigger?.toLowerCase()
        ?: GUIDE_DIGITAL_PROGRAMMING_TRIGGER

/**
 * A module of type GROUP is counted through its children by the private list property. A TileGroup
 * counts the size of its loaded tiles list. For example, a group holding tile groups of 3 and 4
 * tiles gives 7. Null and other modules give 0.
 */
val LayoutModule?.numberOfTiles: Int
    get() = when {
        this != null && type == LayoutModuleType.GROUP -> modules?.numberOfTiles ?: 0
        this is TileGroup -> tiles?.size ?: 0
        else -> 0
    }
@JvmName("getNumberOfTilesFun") fun LayoutModule?.getNumberOfTiles() = numberOfTiles

/**
 * Sums the count of each child, so nested groups are counted recursively.
 */
private val List<LayoutModule>.numberOfTiles: Int
    get() = sumOf { it.numberOfTiles }

val Guardians.omniture: AnalyticSuite?
    get() = analytics?.get("omniture")
@JvmName("getOmnitureFun") fun Guardians.getOmniture() = omniture

val Guardians.oneIdEnvironment: String?
    get() = oneIdConfiguration?.environment

val Guardians.openMeasurement: AnalyticSuite?
    get() = analytics?.get("openMeasurement")

/**
 * Uses a fixed script location when the suite has no url.
 */
val Guardians.openMeasurementJsServiceUrl: String
    get() = openMeasurement?.url ?: "https://cdn.media.example/apps/analytics-open-measurement/1.3.8/prod/omsdk-v1.js"

val Guardians.optionalUpdate: String
    get() = init?.optionalUpdateLink ?: ""

val Tile.overlayUrl: String?
    get() = images?.getFirstImage("overlay")?.assetUrl
@JvmName("getOverlayUrlFun") fun Tile.getOverlayUrl() = overlayUrl

/**
 * Defaults to half the pagination size, so with the default size of 30 the threshold is 15.
 */
val Guardians.paginationScrollThreshold: Int
    get() = layouts?.get("allLayouts")?.paginationScrollThreshold.orDefaultSize(paginationSize / 2)
@JvmName("getPaginationScrollThresholdFun") fun Guardians.getPaginationScrollThreshold() = paginationScrollThreshold

/**
 * Same rule for the show layout, halving paginationSizeShow.
 */
fun Guardians.getPaginationScrollThresholdShow(): Int = layouts?.get("show")?.paginationScrollThreshold.orDefaultSize(paginationSizeShow / 2)

val Guardians.paginationSize: Int
    get() = layouts?.get("allLayouts")?.paginationSize.orDefaultSize(30)
@JvmName("getPaginationSizeFun") fun Guardians.getPaginationSize() = paginationSize

/**
 * The show layout falls back to the value from allLayouts, which in turn falls back to 30.
 */
val Guardians.paginationSizeShow: Int
    get() = layouts?.get("show")?.paginationSize.orDefaultSize(paginationSize)

val Layout.playerModule: LayoutModule?
    get() = modules?.firstOrNull { it.type == LayoutModuleType.VIDEO_PLAYER }
@JvmName("getPlayerModuleFun") fun Layout.getPlayerModule() = playerModule

/**
 * Gives -1 both when there is no break list and when the break is not in it.
 */
fun Ads.indexOf(adBreak: AdBreak?): Int = adBreaks?.indexOf(adBreak) ?: -1

val Guardians.preauthorizedResources: List<Brand>
    get() = auth?.preAuthChannels ?: emptyList()
@JvmName("getPreauthorizedResourcesFun") fun Guardians.getPreauthorizedResources() = preauthorizedResources

fun Guardians.getPrerollOnResume(): Boolean = videoPlayer?.prerollOnResume ?: false

/**
 * Converts the first "primary" color through toColor; there is no fallback color.
 */
fun Theme.getPrimaryColor(): Int? = colors?.firstOrNull { it.type == "primary" }?.toColor

val Guardians.requestorId: String
    get() = auth?.requestorId ?: ""

/**
 * Defaults to -1 backward and, below, 7 days forward.
 */
val Guardians.scheduleDaysBackward: Int
    get() = schedule?.daysBackward ?: -1
@JvmName("getScheduleDaysBackwardFun") fun Guardians.getScheduleDaysBackward() = scheduleDaysBackward

val Guardians.scheduleDaysForward: Int
    get() = schedule?.daysForward ?: 7
@JvmName("getScheduleDaysForwardFun") fun Guardians.getScheduleDaysForward() = scheduleDaysForward

/**
 * Falls back to 300 when the value is missing or not positive.
 */
val Guardians.searchDebounceDuration: Long
    get() = layouts?.get("search")?.debounceDuration.orDefaultSize(300)

fun Theme.getSecondaryColor(): Int? = colors?.firstOrNull { it.type == "secondary" }?.toColor

/**
 * Defaults to true when the setting is missing, unlike most player flags here.
 */
val Guardians.secureExternalOutput: Boolean
    get() = videoPlayer?.secureExternalOutput ?: true

fun Distributor.getSelectorLogoUrl(): String? = getLogoUrl("selector")

val LayoutModule.shouldDisplayShowTitle: Boolean
    get() = (this as? TileGroup)?.descriptors?.contains(TileGroup.Descriptor.DISPLAY_SHOW_TITLE) == true

val Video.shouldShowEndCard: Boolean
    get() = type != Video.Type.SHORT_FORM

/**
 * A progress of zero or a completed video both restart from the beginning.
 */
val VideoProgress.shouldStartFromBeginning: Boolean
    get() = progress == 0 || isComplete
@JvmName("getShouldStartFromBeginningFun") fun VideoProgress.getShouldStartFromBeginning() = shouldStartFromBeginning

fun Theme.getShowDetailsBackgroundImage(context: Context): Image? {
    // Uses the orientation-aware getImage lookup for tablets.
    return images?.getImage("show-background", context)
}

fun Layout.getShowTheme(): Theme? = themes?.firstOrNull { it.type == "show" }

/**
 * Counts ads that are neither placed as "bumper" nor TrueX. For example, a group with one bumper,
 * two regular ads and one TrueX ad counts 2.
 */
fun AdBreak?.getSizeExcludingBumper(): Int = this?.adGroups
        ?.sumOf { adGroup -> adGroup.ads?.count { ad -> ad.placement != "bumper" && !ad.isTrueXAd() } ?: 0 }
        ?: 0

// Clickthrough value of the first video ad, searched across all of its analytics trackers
val AdGroup.sponsorUrl: String?
    get() = this.ads?.firstOrNull { ad ->
        ad.assetType == Ad.AssetType.VIDEO
    }?.analyticsTrackers
            ?.flatMap { it.clicks ?: emptyList() }
            ?.firstOrNull { it.type == "clickthrough" }
            ?.value

/**
 * Replaces the "%PACKAGE%" placeholder in the configured store link with the application id. An
 * empty link gives null.
 */
fun Guardians.storeUri(applicationId: String): String? {
    val link = storeLink

    return if (link.isNotEmpty()) {
        Uri.parse(link.replace("%PACKAGE%", applicationId)).toString()
    } else {
        null
    }
}

/**
 * The format follows the duration argument, not the value. For example, 125,000 with a duration of
 * 3,600,000 gives "00:02:05", so a position lines up with a long total duration.
 */
fun Int.toMetaFormat(duration: Int = this): String {
    val millis = this.toLong()
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours)

    return if (duration >= TimeUnit.HOURS.toMillis(1)) {
        String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

/**
 * Null and any value other than 0 or 1 map to HIGH.
 */
fun Int?.toStreamQuality(): StreamQuality {
    return when (this) {
        0 -> StreamQuality.LOW
        1 -> StreamQuality.MEDIUM
        else -> StreamQuality.HIGH
    }
}

/**
 * Matching is exact and case-sensitive, and any name not listed maps to PROD.
 */
fun String.toTelemetryEnvironment(): Environment {
    return when (this) {
        "prod" -> Environment.PROD
        "staging" -> Environment.STAGING
        "qa" -> Environment.QA
        "gameTest", "debug", "develop" -> Environment.DEV
        else -> Environment.PROD
    }
}

/**
 * Uses an empty brand name when contentBrandOrNull finds no known brand.
 */
fun Video.unavailableMessage(context: Context): String {
    return context.getString(R.string.video_thumbnail_unavailable_message, this.contentBrandOrNull()?.displayName.orEmpty())
}

/**
 * When the layout lists networkLogos, the list decides the result. Only when the layout or its
 * list is missing does the multi-brand flag apply, and then false.
 */
fun Guardians.getThemeNetworkLogoEnabled(): Boolean = layouts?.get("contentDetails")?.networkLogos?.contains("theme")
            ?: brand?.hasMultipleBrands
            ?: false

val Guardians.tileNetworkLogoEnabled: Boolean
    get() = layouts?.get("global")?.networkLogos?.contains("tile")
            ?: brand?.hasMultipleBrands
            ?: false
@JvmName("getTileNetworkLogoEnabledFun") fun Guardians.getTileNetworkLogoEnabled() = tileNetworkLogoEnabled

/**
 * Scales the fractional alpha to 0 to 255 with truncation, so 0.5 gives 127.
 */
val ThemeColor.toColor: Int
    get() = Color.argb((alpha * 255).toInt(), red, green, blue)
@JvmName("getToColorFun") fun ThemeColor.getToColor() = toColor

/**
 * Needs both numbers. A single-digit episode is zero-padded, so season 2 episode 5 gives "ep205"
 * and episode 12 gives "ep212". The season is not padded.
 */
fun Video.getTrackCode(): String? {
        if (this.seasonNumber.isNullOrBlank()) {
            return null
        } else if (this.episodeNumber.isNullOrBlank()) {
            return null
        } else {
            return if (this.episodeNumber.length == 1)
                "ep${this.seasonNumber}0${this.episodeNumber}"
            else
                "ep${this.seasonNumber}${this.episodeNumber}"
        }
    }

fun ScheduleItem.getAncineRatingIconResourceId(): Int = ancineChooseRatingIconResourceId(tvRating)
@JvmName("scheduleItemRatingIcon") fun getAncineRatingIconResourceId(item: ScheduleItem) = item.getAncineRatingIconResourceId()

/**
 * LONG_FORM uses the long-form countdown; every other type uses the short-form one.
 */
fun Guardians.endCardCountDownTime(videoType: Video.Type): Int {
    return if (videoType == Video.Type.LONG_FORM) {
        endCardCountDownTimeLf
    } else {
        endCardCountDownTimeSf
    }
}

/**
 * Sums durations of ads whose placement is exactly "bumper". The match is case-sensitive here,
 * while isBumper ignores case.
 */
fun AdBreak?.getTotalBumperDuration(): Int = this?.adGroups?.sumOf {
        it.ads?.filter { ad -> ad.placement == "bumper" }?.sumOf { ad -> ad.duration } ?: 0
    } ?: 0

fun Theme?.imageUrl(imageType: String): String? = this?.images?.getFirstImage(imageType)?.assetUrl

fun isBrandKnown(brand: Brand?): Boolean = brand != null && brand != Brand.UNKNOWN

/**
 * A null ad has a null placement, which compares unequal, so the result is false.
 */
fun Ad?.isBumper(): Boolean = this?.placement.equals("bumper", true)

val Guardians.isCcpaPrivacyPolicyEnabled: Boolean
    get() = layouts?.get("ccpaPrivacyPolicy")?.enabled ?: false

/**
 * A TrueX ad must be interactive and have a domain containing "truex", matched case-sensitively.
 */
fun Ad.isTrueXAd() = isInteractive && domain?.contains("truex") == true

val Tile.image: Image?
    get() = images?.getFirstImage("1x1")
@JvmName("getImageFun") fun Tile.getImage() = image

val Guardians.storeLink: String
    get() = this.init?.storeLink ?: ""

/**
 * Needs an availability that has live available and an affiliate matching the id, ignoring case.
 */
fun Distributor.isAffiliateAvailable(affiliateId: String): Boolean =
    availabilities?.any { it.isLiveAvailable && affiliateId.equals(it.affiliate, ignoreCase = true) } ?: false

fun String.getAncineRatingIconResourceId(): Int = ancineChooseRatingIconResourceId(this)
val String.ancineRatingIconResourceId @JvmName("ancineRatingIcon") get() = getAncineRatingIconResourceId()

val Guardians.isComScoreEnabled: Boolean
    get() =  comscore?.enabled ?: false

/**
 * An index past the end of the group list, or a missing list, gives null.
 */
fun AdBreak.sponsorUrlFor(index: Int): String? {
    val adGroups = this.adGroups
    return if (adGroups != null && index < adGroups.size) {
        adGroups[index].sponsorUrl
    } else {
        null
    }
}

val Guardians.isHeartbeatEnabled: Boolean
    get() = heartbeat?.enabled ?: false

val Guardians.isKochavaEnabled: Boolean
    get() =  kochava?.enabled ?: false

/**
 * Uses the same provider choice as advertiserId.
 */
fun Context.isLimitAdTrackingEnabled(): Boolean {
    return if (this.isGooglePlayServicesAvailable()) {
        val advertiserId = GooglePlayServicesAdvertiserIdProvider(this)
        advertiserId.isLimitAdTrackingEnabled()
    } else {
        val advertiserId = KindleAdvertiserIdProvider(this)
        advertiserId.isLimitAdTrackingEnabled()
    }
}

val Layout.isMovie: Boolean
    get() = show?.type?.equals("Movie", ignoreCase = true) ?: false

/**
 * Defaults to true when there is no mylist layout.
 */
val Guardians.isMyListEnabled: Boolean
    get() = layouts?.get("mylist")?.enabled ?: true

val Guardians.isNielsenEnabled: Boolean
    get() = nielsen?.enabled ?: false
@JvmName("isNielsenEnabledFun") fun Guardians.isNielsenEnabled() = isNielsenEnabled

val Guardians.isNrfUserAccessMessagingEnabled: Boolean
    get() = videoPlayer?.live?.nrfUserAccessMessaging?.enabled ?: false

/**
 * A TileGroup with tiles is non-empty at once. Otherwise, only a GROUP module can still qualify,
 * and it does if any child passes this same check recursively.
 */
fun isNotEmpty(module: LayoutModule?): Boolean {
    if (module == null) return false

    if (module is TileGroup) {
        if (module.totalNumberOfTiles > 0) {
            return true
        }
    }

    if (module.type != LayoutModuleType.GROUP) {
        return false
    }

    return module.modules?.any {
        isNotEmpty(it)
    } ?: false
}

/**
 * True when the id contains "pre" or "mid" in any letter case. A null break or id gives false.
 */
fun isNotPostroll(adBreak: AdBreak?): Boolean =
        adBreak?.id?.let { it.contains("pre", ignoreCase = true) || it.contains("mid", ignoreCase = true) } ?: false

/**
 * True when the id does not contain "pre". A null break or id gives false, not true.
 */
fun isNotPreroll(adBreak: AdBreak?): Boolean =
        adBreak?.id?.let { !it.contains("pre", ignoreCase = true) } ?: false
@JvmName("isNotPrerollExt") fun AdBreak?.isNotPreroll() = isNotPreroll(this)

fun UserProfileList?.isNullOrEmpty(): Boolean = this == null || getProfiles().isNullOrEmpty()

fun ImageBundle?.isNullOrEmpty(): Boolean = this == null || images.isNullOrEmpty()

/**
 * Only TileGroup and About modules are checked for content; every other non-null module counts as
 * non-empty.
 */
fun LayoutModule?.isNullOrEmpty(): Boolean =
        when (this) {
            null -> true
            is TileGroup -> totalNumberOfTiles <= 0
            is About -> description.isNullOrEmpty()
            else -> false
        }

fun LayoutModule?.isNullOrEmptyOrNoTitle(): Boolean =
        when {
            this == null -> true
            title.isNullOrEmpty() -> true
            else -> this.isNullOrEmpty()
        }

/**
 * Empty only when all four fields are null or empty.
 */
fun UserProfile.isEmpty(): Boolean =
        username.isNullOrEmpty() && avatar.isNullOrEmpty() && group.isNullOrEmpty() && profileId.isNullOrEmpty()

val Guardians.isOmnitureEnabled: Boolean
    get() = omniture?.enabled ?: false

val Guardians.isOneIdEnabled: Boolean
    get() = oneIdConfiguration?.enabled ?: false

val Guardians.isOpenMeasurementEnabled: Boolean
    get() = openMeasurement?.enabled ?: false

/**
 * Only show tiles can match. A missing prefix scores 0.0, so it fails any positive threshold.
 */
fun Tile.isPrefixSimilarTo(searchText: String, threshold: Double = 0.65): Boolean {
    if (this is ShowTile) {
        val score = this.show?.showPrefix?.let { it.similarity(searchText) } ?: 0.0
        return score >= threshold
    }
    return false
}

val Guardians.isPushNotificationsEnabled: Boolean
    get() = braze?.enabled ?: false

fun Guardians.isRateThisAppEnabled(): Boolean = init?.isRateThisAppEnabled ?: false

/**
 * Search is on only when the layout exists and is explicitly enabled.
 */
val Guardians.isSearchEnabled: Boolean
    get() = (layouts?.get("search")?.enabled) == true

val Layout.isShow: Boolean
    get() = show?.type?.equals("Show", ignoreCase = true) ?: false

val Guardians.telemetry: AnalyticSuite?
    get() = analytics?.get("telemetry")

val Guardians.isTelemetryEnabled: Boolean
    get() = telemetry?.enabled ?: false

/**
 * Expiring means fewer than 7 days from currentDate until expiredDate. A video with no expiry date
 * never expires.
 */
fun Video.isExpiring(currentDate: Date): Boolean =
        expiredDate?.let { currentDate.daysBefore(it) < 7 } ?: false

fun Video.isNew(currentDate: Date): Boolean =
        airTime?.let { it.daysBefore(currentDate) < 7 } ?: false

/**
 * Expired only when currentDate is strictly after expiredDate.
 */
fun Video.isExpired(currentDate: Date): Boolean =
        expiredDate?.let { currentDate.after(it) } ?: false

/**
 * Uses the show brand's analyticsId and otherwise the passed network.
 */
fun Video.network(videoNetwork: String): String = show?.brand?.analyticsId ?: videoNetwork

fun Show?.network(videoNetwork: String): String = this?.brand?.analyticsId ?: videoNetwork

fun PlayerData.network(videoNetwork: String): String = video.network(videoNetwork)

/**
 * The expiring message wins over the new message when both apply.
 */
fun Video.statusMessage(context: Context, currentDate: Date): String {
    return when {
        this.isExpiring(currentDate) -> this.leavingMessage(context, currentDate)
        this.isNew(currentDate) -> context.getString(R.string.video_thumbnail_new_message)
        else -> ""
    }
}

private fun Video.leavingMessage(context: Context, currentDate: Date): String {
    // The non-null assertion depends on callers: statusMessage calls this only after isExpiring,
    // which is true only with a non-null expiredDate. A count of zero or less gives the
    // leaving-today text; otherwise the plural resource uses days.
    val days = currentDate.daysBefore(expiredDate!!)
    return if (days <= 0) {
        context.getString(R.string.video_thumbnail_leaving_today_message)
    } else {
        context.resources.getQuantityString(R.plurals.video_thumbnail_leaving_in_message, days, days)
    }
}

// Falls back to the default when the value is missing or not positive
private fun Int?.orDefaultSize(defaultSize: Int): Int {
    return if (this == null || this <= 0) {
        defaultSize
    } else {
        this
    }
}

/**
 * Long version of the rule above: null, zero or negative values give the default.
 */
private fun Long?.orDefaultSize(defaultSize: Long): Long {
    return if (this == null || this <= 0) {
        defaultSize
    } else {
        this
    }
}

/**
 * Adds "s" when the absolute value is over 1, so 1 gives "1 minute" and 2 gives "2 minutes".
 */
private fun pluralText(unit: String, value: Number): String =
    "$value $unit" + if (abs(value.toInt()) > 1) "s" else ""

/**
 * The season text is followed by a space, so a video with a season but no episode gives text
 * ending in a space.
 */
fun Video.seasonEpisodeContentDescription(context: Context): String {
    val seasonEpisodeContentDescription = StringBuilder()
    if (!this.seasonNumber.isNullOrBlank()) {
        seasonEpisodeContentDescription.append(context.getString(R.string.video_tile_season_content_description, this.seasonNumber) + " ")
    }

    if (!this.episodeNumber.isNullOrBlank()) {
        seasonEpisodeContentDescription.append(context.getString(R.string.video_tile_episode_content_description, this.episodeNumber))
    }

    return seasonEpisodeContentDescription.toString()
}

/**
 * A null color leaves the background unchanged, and a null layout makes the call do nothing. The
 * inner call resolves to the View member function, not to this extension.
 */
fun ConstraintLayout?.setBackgroundColor(backgroundColorCode: Int?) {
    if (backgroundColorCode != null) {
        this?.setBackgroundColor(backgroundColorCode)
    }
}

/**
 * A call to action needs a non-blank link value and at least one non-blank title or text.
 */
fun Theme.hasCTA(): Boolean {
    return when {
        link?.value.isNullOrBlank() -> false
        title.isNullOrBlank() && text.isNullOrBlank() -> false
        else -> true
    }
}
