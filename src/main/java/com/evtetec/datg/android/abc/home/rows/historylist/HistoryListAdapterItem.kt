/*
 * Binds one home row's horizontal list to a presenter: attaching a view holder installs the
 * adapter and an infinite-scroll listener, restores any saved scroll position and asks the
 * presenter to show tiles. The presenter's display calls then act on whichever holder is currently
 * held, and detaching saves that holder's scroll position so a later attach can resume it.
 */
package com.evtetec.datg.android.abc.home.rows.historylist

import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.common.extensions.getPaginationScrollThreshold
import com.evtetec.datg.android.abc.common.extensions.isVisible
import com.evtetec.datg.android.abc.common.rows.Row
import com.evtetec.datg.android.abc.common.rows.TileRowViewHolder
import com.evtetec.datg.android.abc.common.ui.InfiniteScrollListener
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

import javax.inject.Inject

class HistoryListAdapterItem @Inject constructor(internal val presenter: HistoryListPresenter) :
    Row.AdapterItem {

    private val adapter = HistoryListAdapter(presenter)

    /**
     * Created on first attach, and the same instance is added in attach and removed in detach.
     * Once scrolling passes the configured threshold, it asks the presenter for the next page.
     */
    private val tilesScrollListener: InfiniteScrollListener by lazy {
        InfiniteScrollListener(Guardians.getPaginationScrollThreshold(), { presenter.loadMoreItems() })
    }

    private var tilesState: Parcelable? = null

    private var viewHolder: TileRowViewHolder? = null

    override fun attach(holder: RecyclerView.ViewHolder) {
        with(holder as TileRowViewHolder) {
            this@HistoryListAdapterItem.viewHolder = this
            rowRecyclerView.addOnScrollListener(tilesScrollListener)
            rowRecyclerView.adapter = adapter
            tilesState?.let {
                rowRecyclerView.layoutManager?.onRestoreInstanceState(it)
            }
            presenter.showTiles()
        }
    }

    override fun destroy() {
        presenter.destroy()
    }

    override fun detach(holder: RecyclerView.ViewHolder) {
        // Only the holder this row last attached is cleared and has its scroll state saved. Any
        // other holder leaves the stored state alone, but its listener and adapter are still
        // removed below.
        if (this.viewHolder == holder) {
            adapter.clear()
            tilesState = this.viewHolder?.rowRecyclerView?.layoutManager?.onSaveInstanceState()
            this.viewHolder = null
        }

        (holder as? TileRowViewHolder)?.rowRecyclerView?.run {
            removeOnScrollListener(tilesScrollListener)
            adapter = null
        }
    }

    override fun displayEmptyState() {
        viewHolder?.rowRecyclerView?.isVisible = false
        viewHolder?.rowTitle?.isVisible = false
    }

    override fun displayTitle(title: String) {
        viewHolder?.rowTitle?.text = title
        viewHolder?.rowTitle?.isVisible = true
    }

    fun displayVideos(tiles: List<HistoryItem>) {
        adapter.swapItems(tiles)
        viewHolder?.rowRecyclerView?.isVisible = true
    }

    fun init(module: LayoutModule, homeLayout: Layout, rowIndex: Int) {
        presenter.init(this, module, homeLayout, rowIndex)
    }
}
