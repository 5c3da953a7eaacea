/*
 * Binds one featured-channel item in a RecyclerView and keeps its "time left" text current while
 * the item is attached. The constructor picks the live or default tile view once. bind caches the
 * tile and the formatted episode info, then pushes the title, metadata, badging, thumbnail and
 * logo into that tile view and builds the spoken content description. onAttached starts a
 * repeating one-minute timer on the main thread that re-runs only the metadata step for the cached
 * tile. onDetached disposes that timer.
 */
package com.evtetec.datg.android.androidtv.live.featuredchannels

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.MetadataUtil
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Program

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class FeaturedChannelViewHolder(
        itemView: View,
        isLive: Boolean,
        private val onItemClick: (FeaturedChannelTile, Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Fixed for the holder's lifetime. A holder built for one row style never switches style on
     * rebind.
     */
    private val tileView = if (isLive) {
        FeaturedChannelLiveTileView(itemView)
    } else {
        FeaturedChannelDefaultTileView(itemView)
    }

    /**
     * These are written by bind and read again by the timer refresh, so refreshes reuse the last
     * bound tile and episode text.
     */
    private var tile: FeaturedChannelTile? = null
    private var disposable: Disposable? = null
    private var metadataText: String? = null
    private var metadataDescription: String? = null

    private val buttonAnnounce = itemView.context.getString(R.string.button_announce)

    /**
     * Joins only non-blank parts. For example, ("A", sep, "B") gives "A" + sep + "B", ("", sep,
     * "B") gives "B", and ("A", sep, " ") gives "A". When both are blank, the blank addition is
     * returned.
     */
    private fun appendMetadataIfPossible(base: String, separator: String, addition: String): String {
        return if (base.isNotBlank() && addition.isNotBlank()) {
            base + separator + addition
        } else if (base.isNotBlank()) {
            base
        } else {
            addition
        }
    }

    /**
     * Builds the spoken description in a fixed order, joined by ", ": on-now (if playing), channel
     * name with position and count, title, metadata description (if not blank), the locked or
     * unavailable note, and the button announcement.
     */
    private fun getContentDescription(tile: FeaturedChannelTile, title: String, metadataDescription: String): String {
        val context = itemView.context

        // The position is made 1-based. For example, the third item of five gives position 3 and
        // itemCount 5. With no adapter, the count becomes 0.
        val position = bindingAdapterPosition + 1
        val itemCount = bindingAdapter?.itemCount ?: 0

        val logoFallback = tile.logoFallback
        val contentDescriptionList = arrayListOf<String>()

        if (tile.isPlaying) {
            contentDescriptionList.add(context.getString(R.string.on_now))
        }

        contentDescriptionList.add(context.getString(R.string.featured_channels_row_channel_name_announce, logoFallback, position, itemCount))
        contentDescriptionList.add(title)

        if (metadataDescription.isNotBlank()) {
            contentDescriptionList.add(metadataDescription)
        }

        when {
            // Locked is checked before accessibility, the same precedence setupBadging uses, so
            // the spoken note matches the visible badge.
            tile.isTileLocked -> contentDescriptionList.add(context.getString(R.string.featured_channels_row_sign_in_with_provider_announce))
            !tile.isTileAccessible -> contentDescriptionList.add(unavailableMessage(context, tile.brand))
        }

        contentDescriptionList.add(buttonAnnounce)

        return contentDescriptionList.joinToString(", ")
    }

    /**
     * Returns a pair of empty strings when no time left can be computed, which
     * appendMetadataIfPossible then drops.
     */
    private fun getTimeLeftMetadata(tile: FeaturedChannelTile): Pair<String, String> {
        var timeLeft = ""
        var timeLeftAccessibilityLabel = ""
        timeLeftInMinutes(tile)?.let {
            timeLeft = itemView.context.getString(R.string.time_left, it)
            timeLeftAccessibilityLabel = itemView.context.getString(R.string.time_left_accessibility, it)
        }
        return Pair(timeLeft, timeLeftAccessibilityLabel)
    }

    /**
     * For movies, the program's own title is tried before showTitle. Other types skip
     * program.title and go from the show title to showTitle and then to the generic programming
     * title.
     */
    private fun getTitle(tile: FeaturedChannelTile) = if (tile.program?.type == Program.Type.MOVIE) {
        tile.program?.show?.title ?: tile.program?.title ?: tile.program?.showTitle ?: tile.genericProgrammingTitle
    } else {
        tile.program?.show?.title ?: tile.program?.showTitle ?: tile.genericProgrammingTitle
    }

    /**
     * Precedence is locked, then inaccessible, then the on-now state.
     */
    private fun setupBadging(tile: FeaturedChannelTile) {
        when {
            tile.isTileLocked -> tileView.setBadgeLocked()
            !tile.isTileAccessible -> tileView.setBadgeInaccessible(unavailableMessage(itemView.context, tile.brand))
            else -> tileView.setBadgeOnNow(tile.isPlaying)
        }
    }

    /**
     * Recomputes time left from the current clock each call, while using the episode text cached
     * by the last bind. This is the only step the minute timer repeats.
     */
    private fun setupMetadata(tile: FeaturedChannelTile) {
        val (timeLeft, timeLeftAccessibility) = getTimeLeftMetadata(tile)
        val titleValue = getTitle(tile)

        val metadataValue = appendMetadataIfPossible(metadataText ?: "", METADATA_SEPARATOR, timeLeft)
        val metadataDescriptionValue = appendMetadataIfPossible(
                metadataDescription ?: "",
                METADATA_DESCRIPTION_SEPARATOR,
                timeLeftAccessibility)

        tileView.setMetadata(metadataValue)
        itemView.contentDescription = getContentDescription(tile, titleValue, metadataDescriptionValue)
    }

    /**
     * The duration is added to the air time in epoch milliseconds, so it is treated as
     * milliseconds. Example: air time at 10:00:00 with duration 3,600,000 and the clock at
     * 10:45:30 gives 870,000 ms left, which truncates to 14 minutes. Before the air time or after
     * the end, the result is null.
     */
    private fun timeLeftInMinutes(tile: FeaturedChannelTile): Long? {
        if (tile.airTime == null || tile.duration == null) return null

        val airTime = tile.airTime!!.time
        val currentTime = System.currentTimeMillis()
        val endTime = airTime + tile.duration!!.toInt()
        return if (airTime <= currentTime && endTime >= currentTime) {
            TimeUnit.MILLISECONDS.toMinutes(endTime - currentTime)
        } else {
            null
        }
    }

    private fun unavailableMessage(context: Context, brand: Brand?): String {
        val tileDisplayName = ContentUtils.getTileDisplayName(brand, context)

        return context.getString(R.string.tv_provider_featured_channel_thumbnail_unavailable_message, tileDisplayName)
    }

    /**
     * Must run before the timer can refresh anything, because the timer reads the tile stored
     * here.
     */
    fun bind(tile: FeaturedChannelTile) {
        this.tile = tile

        // bindingAdapterPosition is read when the click happens, not at bind time, so it reflects
        // later moves of the item.
        itemView.setOnClickListener { onItemClick(tile, bindingAdapterPosition) }

        val program = tile.program

        // The first value is shown on screen and the second is the spoken form. Both are cached
        // for later refreshes.
        MetadataUtil.formatEpisodeInfo(program, itemView.context).also {
            metadataText = it.first
            metadataDescription = it.second
        }

        tileView.setTitle(getTitle(tile))
        setupMetadata(tile)
        setupBadging(tile)

        tileView.setThumbnail(tile.program, tile.thumbnailFallback, tile.thumbnailBackground)
        tileView.setBrandLogo(tile.logoUrl, tile.logoFallback)
    }

    /**
     * Any running timer is disposed first, so repeated attach calls never stack timers. The timer
     * emits once after a minute and repeat resubscribes it, so the first refresh comes one minute
     * after attach.
     */
    fun onAttached() {
        disposable?.dispose()
        // Refresh the time-left metadata once a minute while the tile is attached
        disposable = Observable.timer(1, TimeUnit.MINUTES)
                .repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Does nothing if bind has not run yet.
                    tile?.let { setupMetadata(it) }
                }
    }

    /**
     * Clearing the reference as well lets a later onAttached start fresh.
     */
    fun onDetached() {
        disposable?.dispose()
        disposable = null
    }

    companion object {
        private const val METADATA_SEPARATOR = "  |  "
        private const val METADATA_DESCRIPTION_SEPARATOR = ". "
    }
}
