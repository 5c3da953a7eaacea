package com.evtetec.datg.android.androidtv.live.featuredchannels

import android.content.res.Resources
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Program
import java.util.Date

/** A channel of the featured channels row, with what it airs now. */
data class FeaturedChannelTile(
    val channelId: String,
    val brand: Brand?,
    val program: Program?,
    val airTime: Date?,
    val duration: Int?,
    val genericProgrammingTitle: String,
    val logoUrl: String?,
    val logoFallback: String?,
    val thumbnailFallback: String?,
    val thumbnailBackground: String?,
    val isTileLocked: Boolean,
    val isTileAccessible: Boolean,
    val isPlaying: Boolean
)

/** Featured channels replace the "on now" row when the config enables their layout. */
fun isFeaturedChannelsEnabled(): Boolean = Guardians.layouts?.get("featuredChannels")?.enabled ?: false

/** The tile of this channel, showing the airing that runs now. */
fun Channel.toFeaturedChannelTile(resources: Resources, isTileLocked: Boolean, isTileAccessible: Boolean, isPlaying: Boolean): FeaturedChannelTile {
    val now = System.currentTimeMillis()
    val airing = airings?.firstOrNull { airing -> airing.displayAirTime?.time?.let { it <= now && now < it + airing.duration } == true }
    return FeaturedChannelTile(
        id,
        brand,
        airing?.program,
        airing?.displayAirTime,
        airing?.duration,
        resources.getString(R.string.live_tile_description_now),
        images?.getFirstImage("logo")?.assetUrl,
        title,
        images?.getFirstImage("fallback")?.assetUrl,
        images?.getFirstImage("background")?.assetUrl,
        isTileLocked,
        isTileAccessible,
        isPlaying
    )
}
