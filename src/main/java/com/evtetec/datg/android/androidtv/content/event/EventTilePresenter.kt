/*
 * Renders a tile group's event tiles as a titled horizontal row; its inner adapter binds one tile
 * for each EventTile in the group and drops other tile types. Each tile shows a title, an air-time
 * line from airTime, a lock for events that need authentication, and a 16x9 image. A click records
 * analytics, then openEvent asks ApiProxy for the event's layout and starts LiveEventActivity with
 * it. The presenter holds a single pending request, and each new click disposes the previous one.
 */
package com.evtetec.datg.android.androidtv.content.event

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
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.initialLoadSizeShow
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.android.androidtv.live.ChannelRepository
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventUtils
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.pluto.model.module.EventTile
import io.reactivex.disposables.Disposable
import java.util.Calendar
import javax.inject.Inject

/** A row of event tiles, each with when its event airs; picking one opens the event's page. */
class EventTilePresenter(private val activity: Activity) : RowPresenter() {

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var apiProxy: ApiProxy
    @Inject lateinit var channelRepository: ChannelRepository
    @Inject lateinit var earlyAuthCheck: EarlyAuthCheck
    @Inject lateinit var activationRouter: ActivationRouter

    /**
     * The layout request of the last clicked tile, shared by every row this presenter binds.
     */
    private var opening: Disposable? = null

    init {
        headerPresenter = null
        // Fills the injected fields before any row is bound.
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    class ViewHolder(view: View) : RowPresenter.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val tiles: HorizontalGridView = view.findViewById(R.id.rowTiles)
    }

    private class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.thumb)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        val lock: ImageView = view.findViewById(R.id.lock_icon)
    }

    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder = ViewHolder(parent.inflate(R.layout.tv_row_tile_group))

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        val tileGroupItem = item as? TileGroupItem ?: return
        val holder = vh as ViewHolder
        // Only EventTile entries count. Adapter positions index this filtered list, so other tiles
        // neither show nor shift the position sent to analytics.
        val tiles = tileGroupItem.tileGroup.tiles.orEmpty().filterIsInstance<EventTile>()
        holder.title.setTextOrHide(tileGroupItem.tileGroup.title)
        // A new adapter on each bind captures this item's tiles, so a recycled row never keeps the
        // previous group's tiles.
        holder.tiles.adapter = object : RecyclerView.Adapter<EventViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EventViewHolder(parent.inflate(R.layout.tv_tile))

            override fun onBindViewHolder(tile: EventViewHolder, position: Int) = bindEvent(tile, tiles[position], tileGroupItem, position)

            override fun getItemCount() = tiles.size
        }
    }

    private fun bindEvent(tile: EventViewHolder, eventTile: EventTile, item: TileGroupItem, position: Int) {
        val event = eventTile.event
        // The tile's own title wins; the event's title fills in only when the tile has none.
        tile.title.text = eventTile.title ?: event?.title
        tile.subtitle.setTextOrHide(airTime(event?.startEpoch, event?.endEpoch))
        // The lock shows only for AUTHENTICATED; a missing event or any other access level hides
        // it.
        tile.lock.setVisible(event?.accessLevel == AccessLevel.AUTHENTICATED)
        // The tile's images take precedence over the event's, and the 16x9 image is requested.
        Glide.with(tile.itemView).load(ContentUtils.getImageUrl(eventTile.images ?: event?.images, "16x9")).centerCrop().into(tile.thumb)
        tile.itemView.setOnClickListener {
            // The shelf is the page layout's title, and the block is the 1-based position: the
            // third tile sends "3".
            analyticsTracker.trackClick(tile.title.text.toString(), item.tileGroup.title.orEmpty(), shelfTitle = item.layout?.title,
                blockTitle = "${position + 1}")
            (event?.id ?: eventTile.id)?.let { openEvent(it) }
        }
    }

    /** Opens the event's page with its layout: the event, its channel's player and the other events. */
    private fun openEvent(eventId: String) {
        // Disposing the earlier request stops a quick second click from opening two pages.
        opening?.dispose()
        // Requests the layout from item 0, using the show page's initial load size.
        opening = apiProxy.requestLiveEventLayout(eventId, 0, Guardians.initialLoadSizeShow)
            .subscribe({ activity.startActivity(LiveEventActivity.newIntent(activity, it)) },
                { Groot.error("EventTilePresenter", "Error loading the layout of event $eventId", it) })
    }

    /** "Live now", or the day and time the event starts. */
    private fun airTime(start: Long?, end: Long?): String? {
        // With no start time there is no air-time text.
        if (start == null) return null
        val now = Calendar.getInstance()
        val startsAt = Calendar.getInstance().apply { timeInMillis = start }
        // A missing end counts as the start, so the event spans a single instant.
        val endsAt = Calendar.getInstance().apply { timeInMillis = end ?: start }
        // Only daysUntilEvent's NOW result gives the live-now text; any other result shows the
        // start.
        return if (LiveEventUtils.daysUntilEvent(now, startsAt, endsAt) == LiveEventUtils.NOW) {
            activity.getString(R.string.event_tile_live_now)
        } else {
            // Formats the start in the device's medium date format and time format, joined by a
            // space.
            android.text.format.DateFormat.getMediumDateFormat(activity).format(startsAt.time) + " " +
                android.text.format.DateFormat.getTimeFormat(activity).format(startsAt.time)
        }
    }
}
