/*
 * Presents a row of link tiles under the tile group's title. Each bind makes a new RecyclerView
 * adapter that gives each LinkTileViewHolder its tile, position, layout, group and this presenter.
 * selectShow, selectCollection and selectLink record the click with a 1-based position. They then
 * open a details page or follow the link through the navigator. setSelectionPosition stores row
 * and tile positions on the activity when it is a MainActivity.
 */
package com.evtetec.datg.android.androidtv.content.link

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.LinkTile
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/** A row of link tiles: shows and collections open their details, links are followed by the navigator. */
class LinkTilePresenter(private val activity: Activity, private val contentView: Content.View?) : RowPresenter() {

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var navigator: Navigator

    /**
     * Shared by every row this presenter binds, so only the latest followed link, from any row,
     * stays subscribed.
     */
    private var navigation: Disposable? = null

    init {
        headerPresenter = null
        AndroidTvApplication[activity].applicationComponent.inject(this)
    }

    class ViewHolder(view: View) : RowPresenter.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val tiles: HorizontalGridView = view.findViewById(R.id.rowTiles)
    }

    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder = ViewHolder(parent.inflate(R.layout.tv_row_tile_group))

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        val tileGroupItem = item as? TileGroupItem ?: return
        val holder = vh as ViewHolder
        // A missing layout becomes a default Layout, so tile binding and click tracking get a
        // non-null one.
        val layout = tileGroupItem.layout ?: Layout()
        val tiles = tileGroupItem.tileGroup.tiles.orEmpty()
        holder.title.setTextOrHide(tileGroupItem.tileGroup.title)
        // Built anew on each bind and closing over this bind's tiles, layout and group, so a
        // recycled row shows only its new item's tiles.
        holder.tiles.adapter = object : RecyclerView.Adapter<LinkTileViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                LinkTileViewHolder(parent.inflate(R.layout.tv_tile_link), this@LinkTilePresenter, contentView)

            override fun onBindViewHolder(holder: LinkTileViewHolder, position: Int) =
                holder.bind(tiles[position], position, layout, tileGroupItem.tileGroup)

            override fun getItemCount() = tiles.size
        }
    }

    fun setSelectionPosition(rowPosition: Int, tilePosition: Int) {
        (activity as? MainActivity)?.apply {
            selectedTilePosition = tilePosition
            selectedRowPosition = rowPosition
        }
    }

    fun selectShow(tile: ShowTile, tilePosition: Int, layout: Layout, tileGroup: TileGroup) {
        trackClick(tile.title, tilePosition, layout, tileGroup)
        activity.startActivity(ContentDetailsActivity.newIntent(activity, tile.show.id, LayoutType.SHOW))
    }

    fun selectCollection(tile: CollectionTile, layout: Layout, tileGroup: TileGroup) {
        // The position is looked up in the group rather than passed in. A tile not found gives -1,
        // reported as block "0"; a group with null tiles gives 0, reported as "1".
        trackClick(tile.title, tileGroup.tiles?.indexOf(tile) ?: 0, layout, tileGroup)
        (tile.collection?.id ?: tile.id)?.let {
            activity.startActivity(ContentDetailsActivity.newIntent(activity, it, LayoutType.COLLECTION))
        }
    }

    fun selectLink(tile: LinkTile, tilePosition: Int, layout: Layout, tileGroup: TileGroup) {
        trackClick(tile.title, tilePosition, layout, tileGroup)
        // Disposing the previous navigation first means a quick second click replaces the first
        // link instead of following both.
        navigation?.dispose()
        navigation = navigator.goToLink(activity, tile, shouldRefocusTile = true)
            .subscribe({}, { Groot.error("LinkTilePresenter", "Error while following link ${tile.link.urlValue}", it) })
    }

    private fun trackClick(title: String?, tilePosition: Int, layout: Layout, tileGroup: TileGroup) {
        // blockTitle is the 1-based position: tile 0 is reported as "1".
        analyticsTracker.trackClick(title.orEmpty(), tileGroup.title.orEmpty(), shelfTitle = layout.title,
            blockTitle = "${tilePosition + 1}")
    }
}
