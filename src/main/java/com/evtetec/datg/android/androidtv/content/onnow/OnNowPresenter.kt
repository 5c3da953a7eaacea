/*
 * Renders a row of live channels from a GuideItem, where the row holder shows the guide's title
 * over a horizontal grid. Each grid tile shows what a channel airs now, the channel name, a lock
 * when the early auth check locks the channel, and a 16x9 image. Dependencies are injected from
 * the application component in the constructor, so they are set before any bind. Clicking a tile
 * first tracks the click and then hands off to LiveChannelLauncher, which either plays the channel
 * or starts activation.
 */
package com.evtetec.datg.android.androidtv.content.onnow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.getCurrentAiring
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.isLocked
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.content.GuideItem
import com.evtetec.datg.android.androidtv.live.ChannelRepository
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.Channel
import javax.inject.Inject

/** The "on now" row: the live channels with the program each airs now; picking one tunes live TV to it. */
class OnNowPresenter(private val activity: Activity) : RowPresenter() {

    @Inject lateinit var apiProxy: ApiProxy
    @Inject lateinit var earlyAuthCheck: EarlyAuthCheck
    @Inject lateinit var activationRouter: ActivationRouter
    @Inject lateinit var channelRepository: ChannelRepository
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var authenticationManager: Authentication.Manager

    init {
        // With no header presenter, the row draws no header view.
        headerPresenter = null
        // Injection runs at construction, so every lateinit field is set before
        // onBindRowViewHolder can read it.
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    /**
     * Holds the row's title and its grid of channel tiles, both from tv_row_tile_group.
     */
    class ViewHolder(view: View) : RowPresenter.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val tiles: HorizontalGridView = view.findViewById(R.id.rowTiles)
    }

    /**
     * One tile of the grid, built from tv_tile, and made only by the adapter created in
     * onBindRowViewHolder.
     */
    private class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.thumb)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val lock: ImageView = view.findViewById(R.id.lock_icon)
    }

    /**
     * Turns off RowPresenter's default select effect for this row.
     */
    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder = ViewHolder(parent.inflate(R.layout.tv_row_tile_group))

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        // Items that are not a GuideItem leave the row as the super call bound it.
        val guideItem = item as? GuideItem ?: return
        val holder = vh as ViewHolder
        // A null channel list gives an empty grid with zero items.
        val channels = guideItem.guide.channels.orEmpty()
        holder.title.setTextOrHide(guideItem.guide.title)
        // A new adapter is made on each bind and captures that bind's channel list. Rebinding with
        // another GuideItem therefore replaces the tiles rather than updating them in place.
        holder.tiles.adapter = object : RecyclerView.Adapter<ChannelViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChannelViewHolder(parent.inflate(R.layout.tv_tile))

            // The position indexes the captured list and is also passed on as the tile's index
            // within the row for tracking.
            override fun onBindViewHolder(tile: ChannelViewHolder, position: Int) = bindChannel(tile, channels[position], guideItem, position)

            override fun getItemCount() = channels.size
        }
    }

    /**
     * Fills one tile, and the title falls back from show title to program title to channel title.
     * For example, an airing whose program has no show but has the title "News" shows "News". A
     * channel with no current airing shows its own name as both title and subtitle.
     */
    private fun bindChannel(tile: ChannelViewHolder, channel: Channel, guideItem: GuideItem, position: Int) {
        val airing = channel.getCurrentAiring()
        tile.title.text = airing?.program?.show?.title ?: airing?.program?.title ?: channel.title
        tile.subtitle.setTextOrHide(channel.title)
        // Lock state is read here at bind time and read again at click time, so the click sees any
        // auth change made after binding.
        tile.lock.setVisible(channel.isLocked(earlyAuthCheck))
        // Loads the channel image keyed "16x9" and crops it to fill the thumb.
        Glide.with(tile.itemView).load(ContentUtils.getImageUrl(channel.images, "16x9")).centerCrop().into(tile.thumb)
        // The listener is replaced on each bind, so a recycled tile acts on the channel it last
        // showed.
        tile.itemView.setOnClickListener {
            // Tracking runs before the launch. It passes the guide title (empty if null), the
            // layout type (empty if null) and the tile position as the row index.
            analyticsTracker.trackLiveStreamClick(channel.title, guideItem.layout, guideItem.index, guideItem.guide.title.orEmpty(),
                channel.title, guideItem.layout?.type.orEmpty(), streamFromModule = true,
                isLockedContent = channel.isLocked(earlyAuthCheck), moduleClusterRowIndex = position, channel = channel)
            LiveChannelLauncher.open(activity, channel, guideItem.layout, earlyAuthCheck, activationRouter, channelRepository)
        }
    }
}
