/*
 * Connects one home row's view holder to an EventListAdapter and forwards presenter calls to that
 * row's title and list views. attach installs the adapter and the infinite scroll listener,
 * restores the saved scroll state, and asks the presenter to show its tiles. detach saves the
 * scroll state and removes the listener and adapter again. init must run first because it hands
 * this item to the presenter. The display methods change views only while a holder is attached,
 * because viewHolder is null otherwise.
 */
package com.evtetec.datg.android.abc.home.rows.eventlist

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.common.extensions.getPaginationScrollThreshold
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.updateTextOrHide
import com.evtetec.datg.android.abc.common.rows.TileRowViewHolder
import com.evtetec.datg.android.abc.common.ui.InfiniteScrollListener
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListRowViewHolder
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import javax.inject.Inject

@Suppress("WeakerAccess")
class EventListAdapterItem @Inject constructor(internal val presenter: EventList.Presenter) :
    EventList.AdapterItem {

    private val adapter = EventListAdapter(presenter)
    private var viewHolder: TileRowViewHolder? = null
    /**
     * Layout manager state captured at detach and restored at the next attach, so the row's scroll
     * position survives its holder being recycled.
     */
    private var savedState: Parcelable? = null

    /**
     * One lazily built instance is added on attach and removed on detach; removal only works if
     * the same object is passed both times.
     */
    private val infiniteScrollListener: InfiniteScrollListener by lazy {
        InfiniteScrollListener(Guardians.getPaginationScrollThreshold(), { presenter.loadMoreTiles() })
    }

    override fun attach(holder: RecyclerView.ViewHolder) {
        val rowViewHolder = holder as TileRowViewHolder
        viewHolder = rowViewHolder
        rowViewHolder.rowRecyclerView.addOnScrollListener(infiniteScrollListener)
        if (rowViewHolder.rowRecyclerView.adapter != adapter) {
            rowViewHolder.rowRecyclerView.adapter = adapter
        }
        savedState?.let {
            rowViewHolder.rowRecyclerView.layoutManager?.onRestoreInstanceState(it)
        }
        presenter.showTiles()
    }

    override fun destroy() {
        presenter.destroy()
    }

    override fun detach(holder: RecyclerView.ViewHolder) {
        // State is saved only when the detaching holder is the one tracked, so a late detach of an
        // older holder cannot clear a newer one.
        if (viewHolder == holder) {
            savedState = viewHolder?.rowRecyclerView?.layoutManager?.onSaveInstanceState()
            viewHolder = null
        }

        (holder as? TileRowViewHolder)?.rowRecyclerView?.run {
            removeOnScrollListener(this@EventListAdapterItem.infiniteScrollListener)
            this.adapter = null
        }
    }

    override fun displayEmptyState() {
        // An empty row hides both title and list, while the error state keeps the title visible.
        viewHolder?.rowTitle?.setVisible(false)
        viewHolder?.rowRecyclerView?.setVisible(false)
    }

    override fun displayErrorState() {
        viewHolder?.rowTitle?.setVisible(true)
        viewHolder?.rowRecyclerView?.setVisible(false)
    }

    override fun displayTiles(tiles: List<Tile>) {
        adapter.swapItems(tiles)
        viewHolder?.rowRecyclerView?.setVisible(true)
        viewHolder?.rowTitle?.setVisible(true)
    }

    override fun displayTitle(title: String) {
        viewHolder?.rowTitle?.updateTextOrHide(title)
    }

    fun init(
        module: LayoutModule,
        homeLayout: Layout,
        position: Int
    ) {
        presenter.init(this, module, homeLayout, position)
    }
}
