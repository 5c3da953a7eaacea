/*
 * Binds one row of tiles from a LayoutModule to a recycled TileRowViewHolder, with the presenter
 * deciding what the row shows through the display methods. attach sets the holder, adds the
 * pagination listener, installs the adapter, then starts the presenter and restores any saved
 * scroll state. detach saves that state, but only for the currently bound holder, and unhooks the
 * listener and adapter. The tile adapter is created on the first displayTiles call and kept across
 * attach and detach.
 */
package com.evtetec.datg.android.abc.common.rows

import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.common.extensions.isNullOrEmpty
import com.evtetec.datg.android.abc.common.extensions.getPaginationScrollThreshold
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.rows.show.ShowRowAdapter
import com.evtetec.datg.android.abc.common.rows.video.VideoRowAdapter
import com.evtetec.datg.android.abc.common.ui.InfiniteScrollListener
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

class TileRowAdapterItem(
        private val presenter: TileRow.Presenter,
        private val module: LayoutModule,
        private val layout: Layout,
        private val position: Int,
        private val layoutType: LayoutType,
        private val videoStartSource: String? = null,
        private val videoClickAction: (() -> Unit)? = null
) : TileRow.AdapterItem {

    /**
     * Chosen by row type on the first displayTiles call and then reused, so a reattached holder
     * gets back the same adapter.
     */
    private var adapter: TileRowAdapter<*>? = null

    private var viewHolder: TileRowViewHolder? = null

    /**
     * Layout manager state taken in detach and given back in attach, so the row keeps its scroll
     * position when its holder is recycled.
     */
    private var savedState: Parcelable? = null

    /**
     * Held as one lazy instance so removeOnScrollListener in detach removes the same object that
     * attach added.
     */
    private val infiniteScrollListener: InfiniteScrollListener by lazy {
        InfiniteScrollListener(Guardians.getPaginationScrollThreshold(), {
            presenter.loadMoreTiles()
        })
    }

    override fun attach(holder: RecyclerView.ViewHolder) {
        viewHolder = holder as TileRowViewHolder
        viewHolder?.rowRecyclerView?.addOnScrollListener(infiniteScrollListener)
        viewHolder?.rowRecyclerView?.adapter = adapter
        // The holder is stored before presenter.init, so display calls made from then on reach
        // this view.
        presenter.init(this, module, layout, position)
        savedState?.let {
            viewHolder?.rowRecyclerView?.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun destroy() {
        presenter.destroy()
    }

    override fun detach(holder: RecyclerView.ViewHolder) {
        // A holder that is no longer the bound one still has its listener and adapter removed
        // below, but does not overwrite the saved state.
        if (viewHolder == holder) {
            savedState = viewHolder?.rowRecyclerView?.layoutManager?.onSaveInstanceState()
            viewHolder = null
        }
        (holder as? TileRowViewHolder)?.rowRecyclerView?.apply {
            removeOnScrollListener(infiniteScrollListener)
            this.adapter = null
        }
    }

    /**
     * The adapter field is kept, so a later displayTiles can reinstall it.
     */
    override fun displayEmptyState() {
        viewHolder?.rowTitle?.setVisible(false)
        viewHolder?.rowRecyclerView?.apply {
            setVisible(false)
            this.adapter = null
            this.removeAllViewsInLayout()
        }
    }

    override fun displayMoreTiles(tiles: List<Tile>, tileRowType: TileRowType, positionStart: Int, itemCount: Int) {
        // The whole list is replaced, then only the new range is announced, e.g. positionStart 10
        // and itemCount 5 mark positions 10 to 14 as inserted.
        adapter?.tiles = tiles
        adapter?.notifyItemRangeInserted(positionStart, itemCount)
        viewHolder?.rowRecyclerView?.setVisible(true)
    }

    override fun displayTiles(tiles: List<Tile>, tileRowType: TileRowType) {
        if (adapter == null) {
            adapter = when (tileRowType) {
                TileRowType.SHOW_LIST -> ShowRowAdapter(presenter, videoStartSource)
                TileRowType.VIDEO_LIST -> VideoRowAdapter(presenter, layoutType, videoStartSource, videoClickAction)
            }
        }
        viewHolder?.rowRecyclerView?.apply {
            setVisible(true)
            adapter = this@TileRowAdapterItem.adapter
        }

        // A full notifyDataSetChanged is sent only when the adapter had no tiles yet; otherwise
        // the list is swapped without a notification here.
        val firstTimeDisplay = adapter?.tiles.isNullOrEmpty()
        adapter?.tiles = tiles
        if (firstTimeDisplay) {
            adapter?.notifyDataSetChanged()
        }

        viewHolder?.rowRecyclerView?.setVisible(true)
    }

    override fun displayTitle(title: String) {
        viewHolder?.rowTitle?.text = title
        viewHolder?.rowTitle?.setVisible(true)
    }

    override fun handleError() {
        viewHolder?.rowRecyclerView?.setVisible(false)
        viewHolder?.rowTitle?.setVisible(false)
    }

    override fun refresh() {
        // Uses the adapter currently set on the view, not the field, and passes RefreshRow as the
        // payload so bound items can update in place.
        viewHolder?.rowRecyclerView?.adapter?.let {
            it.notifyItemRangeChanged(0, it.itemCount, RefreshRow)
        }
    }
}
