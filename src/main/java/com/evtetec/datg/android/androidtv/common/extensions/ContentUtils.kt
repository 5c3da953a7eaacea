/*
 * Helpers the TV screens share for channels, layouts, ratings and colours, written as top-level
 * extension functions with an object ContentUtils whose members mostly forward to them.
 * Configuration reads go through Guardians and fall back to built-in defaults when a setting is
 * absent. Channel access combines the EarlyAuthCheck sign-in and provider checks. Tile images load
 * through Glide with a fallback chain.
 */
package com.evtetec.datg.android.androidtv.common.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.live.onnowrow.OnNowRowTile
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.entitlement.param.EntitlementParams
import com.evtetec.datg.nebula.pluto.model.Airing
import com.evtetec.datg.nebula.pluto.model.Button
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.datg.nebula.pluto.model.ThemeColor
import com.evtetec.datg.nebula.pluto.model.module.About
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.presentation.model.Distributor
import java.util.Calendar
import java.util.Date

/**
 * This is the default trigger text when the configuration names none; configured triggers are
 * lowercased, and this one already is.
 */
private const val GUIDE_DIGITAL_PROGRAMMING_TRIGGER = "digital programming"
/**
 * Default display time for the user access message: 5000 ms, or five seconds.
 */
private const val USER_ACCESS_MESSAGING_DURATION = 5000L

/**
 * JvmName keeps this extension from clashing with the top-level isNotNullOrEmpty below, which
 * compiles to the same JVM signature.
 */
@JvmName("isNotNullOrEmptyExt") fun Collection<*>?.isNotNullOrEmpty() = !isNullOrEmpty()

fun isNotNullOrEmpty(collection: Collection<*>?) = !collection.isNullOrEmpty()

/**
 * Gives -1 when the schedule section or its backward value is missing, so callers must treat a
 * negative value as unset.
 */
fun Guardians.getScheduleDaysBackward(): Int = schedule?.daysBackward ?: -1

/**
 * A missing level anywhere in the configuration chain reads as disabled.
 */
fun Guardians.isUserAccessMessagingEnabled(): Boolean = videoPlayer?.live?.nrfUserAccessMessaging?.enabled ?: false

/**
 * The configured trigger is lowercased, and when any level is missing the already-lowercase
 * default is used.
 */
fun Guardians.getUserAccessMessagingTrigger(): String =
    videoPlayer?.live?.nrfUserAccessMessaging?.guideDigitalProgrammingTrigger?.lowercase() ?: GUIDE_DIGITAL_PROGRAMMING_TRIGGER

/** How long the message shows, in milliseconds. */
fun Guardians.getUserAccessMessagingProgramTimer(): Long =
    videoPlayer?.live?.nrfUserAccessMessaging?.duration ?: USER_ACCESS_MESSAGING_DURATION

/** The airing on now, by its start and duration (in milliseconds). */
fun Channel.getCurrentAiring(): Airing? = airings?.firstOrNull { airing ->
    airing.displayAirTime?.time?.let { MetadataUtil.isCurrentlyLive(it, airing.duration.toLong()) } == true
}

/**
 * Null-safe on the bundle: a null bundle, or no image of that type, gives null.
 */
fun ImageBundle?.getImageUrl(type: String): String? = this?.getFirstImage(type)?.assetUrl

/** Locked until the user signs in with a TV provider. */
fun Channel.isLocked(earlyAuthCheck: EarlyAuthCheck) = !earlyAuthCheck.hasAccessAuthN(this)

/** Playable: signed in as the channel needs and the provider carries it. */
fun Channel.isChannelAccessible(earlyAuthCheck: EarlyAuthCheck) =
    earlyAuthCheck.hasAccessAuthN(this) && earlyAuthCheck.hasAccessAuthZ(this)

/**
 * ifEmpty covers only an empty title, so a blank title made of spaces is shown as is instead of
 * the brand name.
 */
fun Channel.formatLiveTitleFallback(resources: Resources): String =
    resources.getString(R.string.live_title_fallback, title.ifEmpty { brand.displayName })

/**
 * A null or UNKNOWN brand shows the app name rather than a placeholder brand name.
 */
fun Brand?.getTileDisplayName(context: Context): String =
    this?.takeIf { it != Brand.UNKNOWN }?.displayName ?: context.getString(R.string.app_name)

fun Channel.unavailableMessage(context: Context): String =
    context.getString(R.string.tv_provider_video_thumbnail_unavailable_message, brand.getTileDisplayName(context))

/**
 * Compares the channel's locale with each EntitlementParams.Locale value, ignoring case; a null
 * channel, a null locale or no match gives null.
 */
fun Channel?.getEntitlementLocale(): EntitlementParams.Locale? =
    EntitlementParams.Locale.values().firstOrNull { it.value.equals(this?.locale, ignoreCase = true) }

/** Ratings are shown only in Brazil, where the flag allows them. */
fun ancineRatingVisibility(country: String?, isEnabled: Boolean) = country.equals("BRA", ignoreCase = true) && isEnabled

fun getAncineIconResourceFallback() = R.drawable.ic_ancine_18

/** Unlisted ratings get the fallback (18) icon. */
fun getAncineRatingIconResourceId(rating: String?): Int = when (rating) {
    "L" -> R.drawable.ic_ancine_libre
    "10" -> R.drawable.ic_ancine_10
    "12" -> R.drawable.ic_ancine_12
    "14" -> R.drawable.ic_ancine_14
    "16" -> R.drawable.ic_ancine_16
    "18" -> R.drawable.ic_ancine_18
    else -> getAncineIconResourceFallback()
}

/** The program's tile image, else the channel's fallback, else its background. */
fun ImageView.loadTileImage(rootView: View, program: Program?, thumbnailFallback: String?, thumbnailBackground: String?) {
    // Glide starts the error() request only after the primary load fails, so the background image
    // stands in for a failing tile or fallback URL.
    Glide.with(rootView).load(program?.tile?.images?.images?.firstOrNull()?.assetUrl ?: thumbnailFallback)
        .error(Glide.with(rootView).load(thumbnailBackground)).into(this)
}

/**
 * Replaces any existing arguments rather than merging them, and returns the same fragment so it
 * can be chained.
 */
fun <T : Fragment> T.withBundle(args: Bundle?): T {
    arguments = args
    return this
}

/**
 * Forwards to the top-level functions above. Where a member has the same name as the function it
 * calls, the call is fully qualified, because an unqualified call would resolve to the member
 * itself.
 */
object ContentUtils {
    fun getApplicationComponent(fragment: Fragment) = com.evtetec.datg.android.androidtv.common.extensions.getApplicationComponent(fragment)

    fun getApplicationComponent(activity: Activity) = com.evtetec.datg.android.androidtv.common.extensions.getApplicationComponent(activity)


    fun isNotNullOrEmpty(collection: Collection<*>?) = !collection.isNullOrEmpty()

    /** A tile group without tiles, or an about module without text. */
    fun isNullOrEmpty(module: LayoutModule?): Boolean = when (module) {
        // A null module counts as empty, and module types other than TileGroup and About never do.
        null -> true
        is TileGroup -> module.tiles.isNullOrEmpty()
        is About -> module.description.isNullOrEmpty()
        else -> false
    }

    /** A hero tile group: by its descriptors, or by its name, as the home's hero is named. */
    fun isHero(module: LayoutModule) = (module as? TileGroup)?.let { group -> group.name == TileGroup.Descriptor.HOME_HERO.value ||
        group.descriptors?.any { it == TileGroup.Descriptor.HERO || it == TileGroup.Descriptor.HOME_HERO } == true } == true

    /** The modules shown only with another module of the layout that it lacks. */
    fun modulesToHide(layout: Layout?): List<LayoutModule> = layout?.modules.orEmpty()
        .filter { module -> module.condition?.module?.let { id -> layout?.modules?.none { it.id == id } } == true }

    /**
     * True when the list is null or lacks the item, so a null list never contains anything.
     */
    fun <T> doesNotContain(list: List<T>?, item: T) = list?.contains(item) != true

    /** Days of past schedule the guide shows; -1 when the configuration sets none. */
    fun getScheduleDaysBackward(guardians: Guardians): Int = guardians.getScheduleDaysBackward()

    /**
     * Defaults to 7 days when the schedule section or its forward value is missing.
     */
    fun getScheduleDaysForward(guardians: Guardians): Int = guardians.getScheduleDaysForward()

    /**
     * Off unless the newSchedule layout is present and turned on.
     */
    fun isNewScheduleEnabled(guardians: Guardians) = guardians.layouts?.get("newSchedule")?.enabled ?: false

    /**
     * Uses 300 ms when neither a search layout nor its debounce value is configured.
     */
    fun getSearchDebounceDuration(guardians: Guardians): Long = guardians.layouts?.get("search")?.debounceDuration ?: 300

    fun isUserAccessMessagingEnabled(guardians: Guardians) = guardians.isUserAccessMessagingEnabled()

    fun getUserAccessMessagingTrigger(guardians: Guardians) = guardians.getUserAccessMessagingTrigger()

    fun getUserAccessMessagingProgramTimer(guardians: Guardians) = guardians.getUserAccessMessagingProgramTimer()

    /** The start of [date]'s day, in the device's time zone. */
    fun getMidnight(date: Date): Date = Calendar.getInstance().apply {
        // Only the time fields below are zeroed and the date is kept; for example, 20:30:15 on a
        // day becomes 00:00:00.000 of that same day.
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Picks the first airing that has a display time and whose window contains now; airings
     * without a display time are skipped.
     */
    fun getCurrentAiring(channel: Channel) = channel.getCurrentAiring()

    fun getImageUrl(images: ImageBundle?, type: String) = images.getImageUrl(type)

    /**
     * Locked depends only on sign-in, so a channel can be unlocked yet still not accessible when
     * the provider fails the authZ check.
     */
    fun isLocked(channel: Channel, earlyAuthCheck: EarlyAuthCheck) = channel.isLocked(earlyAuthCheck)

    fun isChannelAccessible(channel: Channel, earlyAuthCheck: EarlyAuthCheck) = channel.isChannelAccessible(earlyAuthCheck)

    fun formatLiveTitleFallback(channel: Channel, resources: Resources) = channel.formatLiveTitleFallback(resources)

    fun unavailableMessage(channel: Channel, context: Context) = channel.unavailableMessage(context)

    fun getTileDisplayName(brand: Brand?, context: Context) = brand.getTileDisplayName(context)

    fun getEntitlementLocale(channel: Channel?) = channel.getEntitlementLocale()

    fun ancineRatingVisibility(country: String?, isEnabled: Boolean) =
        com.evtetec.datg.android.androidtv.common.extensions.ancineRatingVisibility(country, isEnabled)

    fun getAncineIconResourceFallback() = com.evtetec.datg.android.androidtv.common.extensions.getAncineIconResourceFallback()

    fun getAncineRatingIconResourceId(rating: String?) =
        com.evtetec.datg.android.androidtv.common.extensions.getAncineRatingIconResourceId(rating)

    /**
     * Maps the schedule item's tvRating through the same table, so a null or unlisted rating also
     * gets the 18 icon.
     */
    fun getAncineRatingIconResourceId(item: com.evtetec.dtci.guardians.ui.schedule.ScheduleItem) = getAncineRatingIconResourceId(item.tvRating)

    /**
     * Combines the airing that is live now, whose program may be null, with the channel's logo,
     * fallback and background URLs, each of which is null when the channel lacks that image type.
     */
    fun toOnNowRowTile(channel: Channel, resources: Resources) = OnNowRowTile(
        channel,
        channel.getCurrentAiring()?.program,
        resources.getString(R.string.live_tile_description_now),
        channel.images.getImageUrl("logo"),
        channel.images.getImageUrl("fallback"),
        channel.images.getImageUrl("background")
    )

    fun loadTileImage(imageView: ImageView, rootView: View, program: Program?, thumbnailFallback: String?, thumbnailBackground: String?) =
        imageView.loadTileImage(rootView, program, thumbnailFallback, thumbnailBackground)

    /** For example, ("Hello world", 5) gives "Hello...". */
    fun addEllipseEndAt(text: String, length: Int) = if (length < text.length) "${text.substring(0, length)}..." else text

    fun <T : Fragment> withBundle(fragment: T, args: Bundle?) = fragment.withBundle(args)

    /**
     * Only creates the toast with LENGTH_LONG, and the caller must still call show().
     */
    fun setUpToast(activity: Activity, message: String): Toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)

    /** Only brands with local stations (affiliates) check them. */
    fun getHasAffiliates(brand: Brand?) = brand == Brand.ABC

    /** Whether the distributor carries the live stream of the local station [affiliateId]. */
    fun isAffiliateAvailable(distributor: Distributor?, affiliateId: String?) =
        distributor?.availabilities?.any { it.isLiveAvailable && affiliateId.equals(it.affiliate, ignoreCase = true) } ?: false

    /** The channels of the layout's guide. */
    fun getChannelsToShow(layout: Layout?): List<Channel> =
        layout?.modules?.filterIsInstance<Guide>()?.firstOrNull { it.type == LayoutModuleType.GUIDE }?.channels.orEmpty()

    /** The channels of all the layout's guides, each once. */
    fun getAllChannels(layout: Layout?): List<Channel> =
        layout?.modules?.filterIsInstance<Guide>()?.flatMap { it.channels.orEmpty() }?.distinctBy { it.id }.orEmpty()

    /** The colour of the layout's theme, when it names one. */
    fun getBackgroundColor(layout: Layout?): Int? =
        layout?.themes?.firstNotNullOfOrNull { theme -> theme.colors?.firstOrNull { it.type == "primary" } }?.toColor()

    /** The button's background colours, unfocused and focused. */
    fun getPrimaryBackgroundColorsByState(button: Button, context: Context) =
        button.color("primary", context.getColor(R.color.marketing_background)) to button.color("secondary", Color.WHITE)

    /** The button's text colours, unfocused and focused. */
    fun getPrimaryTextColorsByState(button: Button, context: Context) =
        button.color("primaryText", Color.WHITE) to button.color("secondaryText", Color.BLACK)

    /**
     * The first colour entry of the matching type wins, and a missing entry gives the default; for
     * example, a button with no "secondary" entry focuses on white.
     */
    private fun Button.color(type: String, default: Int) = colors?.firstOrNull { it.type == type }?.toColor() ?: default

    /** Alpha is a 0..1 fraction. */
    private fun ThemeColor.toColor() = Color.argb((alpha * 255).toInt(), red, green, blue)
}
