/*
 * Presents the hero row: one tile of a tile group at a time, with background, title, description
 * and a button. Left and right on the button cycle through the tiles, wrapping at both ends. A
 * click tracks analytics and follows the current tile's link through the navigator. Per-row state
 * lives on the ViewHolder, so each bind starts at tile 0 and each unbind disposes the pending
 * navigation.
 */
package com.evtetec.datg.android.androidtv.content.hero

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.Tile
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The hero of a page: one tile of the hero tile group at a time, large, with its call to action. Left and right move
 * through the group's tiles; the button follows the tile's link.
 */
class HeroRowPresenter(private val activity: Activity) : RowPresenter() {

    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var messageHandler: MessageHandler
    @Inject lateinit var authenticationManager: Authentication.Manager
    @Inject lateinit var navigator: Navigator

    init {
        headerPresenter = null
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    /**
     * Per-row state kept with the views: item and index say what the button acts on, and
     * navigation is the subscription of the last followed link.
     */
    class ViewHolder(view: View) : RowPresenter.ViewHolder(view) {
        val background: ImageView = view.findViewById(R.id.heroBackground)
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.subtitle)
        val button: Button = view.findViewById(R.id.heroButton)
        var item: TileGroupItem? = null
        var index = 0
        var navigation: Disposable? = null
    }

    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val holder = ViewHolder(parent.inflate(R.layout.tv_row_hero))
        holder.button.setOnKeyListener { _, keyCode, event ->
            val tiles = holder.item?.tileGroup?.tiles.orEmpty()
            val step = when (keyCode) {
                android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> 1
                android.view.KeyEvent.KEYCODE_DPAD_LEFT -> -1
                else -> 0
            }
            // Other keys, and groups of fewer than two tiles, return false so focus moves as
            // usual.
            if (step == 0 || tiles.size < 2) return@setOnKeyListener false
            // Only ACTION_DOWN changes the tile, but both down and up are consumed. Adding
            // tiles.size keeps the sum non-negative before %: with 3 tiles at index 0, left gives
            // (0 - 1 + 3) % 3 = 2, and right from 2 gives (2 + 1 + 3) % 3 = 0.
            if (event.action == android.view.KeyEvent.ACTION_DOWN) showTile(holder, (holder.index + step + tiles.size) % tiles.size)
            true
        }
        // Uses the index last shown at click time; if the item or that tile is gone, nothing
        // happens.
        holder.button.setOnClickListener { holder.item?.tileGroup?.tiles?.getOrNull(holder.index)?.let { onTileClicked(holder, it) } }
        return holder
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        val holder = vh as ViewHolder
        holder.item = item as? TileGroupItem
        // Every bind restarts at tile 0. A non-TileGroupItem stores null, and showTile then
        // returns without touching the views.
        showTile(holder, 0)
    }

    override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
        (vh as ViewHolder).navigation?.dispose()
        vh.item = null
        super.onUnbindRowViewHolder(vh)
    }

    private fun showTile(holder: ViewHolder, index: Int) {
        // An index with no tile returns before holder.index changes, so index keeps the last tile
        // actually shown.
        val tile = holder.item?.tileGroup?.tiles?.getOrNull(index) ?: return
        holder.index = index
        holder.title.text = tile.title
        holder.description.setTextOrHide(tile.description)
        // Falls back to the hero_watch_button string; onTileClicked reports whatever text ends up
        // here.
        holder.button.text = tile.buttons?.firstOrNull()?.title ?: activity.getString(R.string.hero_watch_button)
        Glide.with(holder.view).load(ContentUtils.getImageUrl(tile.images, "16x9")).centerCrop().into(holder.background)
    }

    private fun onTileClicked(holder: ViewHolder, tile: Tile) {
        analyticsTracker.trackClick(holder.button.text.toString(), holder.item?.tileGroup?.title.orEmpty(),
            shelfTitle = holder.item?.layout?.title, blockTitle = tile.title)
        holder.navigation?.dispose()
        // The previous navigation is disposed first so only the latest click's link is followed;
        // errors are only logged.
        holder.navigation = navigator.goToLink(activity, tile, shouldRefocusTile = false)
            .subscribe({}, { Groot.error("HeroRowPresenter", "Error while following the hero's link", it) })
    }
}
