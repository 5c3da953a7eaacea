/*
 * Shows one tile group as a horizontal row. Each holder keeps an ArrayObjectAdapter behind an
 * ItemBridgeAdapter, and each bind gives it presenters for video and other tiles plus the group's
 * tiles. When focus comes within PAGE_AHEAD of the last loaded tile and the group has more tiles
 * and a resource, the next page is requested on an io thread. That page is appended to both the
 * adapter and the group's list. Unbinding cancels the request and clears the holder's item.
 */
package com.evtetec.datg.android.androidtv.content.tilegroup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.RowPresenter
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter
import com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.VideoTile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * A row of a tile group's tiles under its title. Tiles past those the layout brought are requested from the group's
 * resource a page at a time as the focus nears the end of the row.
 */
class TileGroupPresenter(private val activity: Activity, private val contentPresenter: Content.Presenter) : RowPresenter() {

    @Inject lateinit var apiProxy: ApiProxy

    init {
        // The row has no leanback header; its title comes from the title view in its own layout.
        headerPresenter = null
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    class ViewHolder(view: View) : RowPresenter.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val tiles: HorizontalGridView = view.findViewById(R.id.rowTiles)
        val adapter = ArrayObjectAdapter()
        var item: TileGroupItem? = null
        var pageRequest: Disposable? = null
    }

    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val holder = ViewHolder(parent.inflate(R.layout.tv_row_tile_group))
        holder.tiles.adapter = ItemBridgeAdapter(holder.adapter)
        holder.tiles.setOnChildSelectedListener(OnChildSelectedListener { _, _, position, _ -> onTileSelected(holder, position) })
        return holder
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        val tileGroupItem = item as? TileGroupItem ?: return
        val holder = vh as ViewHolder
        holder.item = tileGroupItem
        holder.title.setTextOrHide(tileGroupItem.tileGroup.title)
        val showTilePresenter = ShowTilePresenter(activity, tileGroupItem)
        val videoTilePresenter = VideoTilePresenter(activity, tileGroupItem)
        // A new selector on each bind ties the tile presenters to this group's item, which they
        // use for analytics and navigation.
        holder.adapter.presenterSelector = object : PresenterSelector() {
            override fun getPresenter(tile: Any?): Presenter = if (tile is VideoTile) videoTilePresenter else showTilePresenter
            override fun getPresenters(): Array<Presenter> = arrayOf(showTilePresenter, videoTilePresenter)
        }
        // setItems with a null diff callback replaces every item; a null tiles list gives an empty
        // row.
        holder.adapter.setItems(tileGroupItem.tileGroup.tiles.orEmpty(), null)
    }

    override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
        (vh as ViewHolder).pageRequest?.dispose()
        vh.item = null
        super.onUnbindRowViewHolder(vh)
    }

    private fun onTileSelected(holder: ViewHolder, position: Int) {
        val item = holder.item ?: return
        val group = item.tileGroup
        val loaded = holder.adapter.size()
        val resource = group.resource ?: return
        // For example, with 20 of 50 tiles loaded, focus at position 17 asks for tiles from 20 on,
        // since 17 + 3 is not below 20; focus at 16 waits. A request still running also blocks
        // another.
        if (loaded >= group.totalNumberOfTiles || position + PAGE_AHEAD < loaded || holder.pageRequest?.isDisposed == false) return
        holder.pageRequest = apiProxy.requestTileGroup(resource, loaded, contentPresenter.getPaginationSize())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                val tiles = page.tiles.orEmpty()
                // The identity check drops a page that arrives after the holder was rebound to
                // another group, and an empty page changes nothing.
                if (holder.item === item && tiles.isNotEmpty()) {
                    // The group's own list grows too, so a later bind of the same item starts with
                    // the paged tiles.
                    group.tiles = (group.tiles.orEmpty() + tiles).toMutableList()
                    // Inserting at the old size puts the page after the tiles already shown.
                    holder.adapter.addAll(loaded, tiles)
                }
            }, { Groot.error(TAG, "Error loading tiles of ${group.id}", it) })
    }

    companion object {
        private const val TAG = "TileGroupPresenter"
        /** How close to the end of the loaded tiles the focus comes before the next page is asked for. */
        private const val PAGE_AHEAD = 3
    }
}
