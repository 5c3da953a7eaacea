/*
 * Binds the My List row's nested horizontal RecyclerView to its presenter and shows the
 * presenter's results in that row. attach installs the adapter and the paging scroll listener,
 * restores any scroll position saved earlier, then asks the presenter to show its current tiles.
 * detach saves that position and unhooks the RecyclerView. The presenter calls back into the
 * display methods, which set whether the title, tile list and error layout are visible.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.populated

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.common.extensions.paginationScrollThreshold
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.ui.InfiniteScrollListener
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import javax.inject.Inject

class MyListPopulatedAdapterItem @Inject constructor(
    private val presenter: MyListPopulated.Presenter
) : MyListPopulated.AdapterItem {

    private var viewHolder: MyListRowViewHolder? = null
    private var savedState: Parcelable? = null
    private val adapter = MyListPopulatedAdapter(presenter)
    /**
     * Lazy so one listener instance is reused on every attach; removeOnScrollListener in detach
     * only removes that same instance.
     */
    private val infiniteScrollListener by lazy {
        InfiniteScrollListener(
            threshold = Guardians.paginationScrollThreshold,
            onLoadingMore = {
                presenter.loadMoreTiles()
            }
        )
    }

    fun init(
        module: LayoutModule,
        homeLayout: Layout,
        layoutIndex: Int
    ) {
        presenter.init(this, module, homeLayout, layoutIndex)
    }

    override fun attach(holder: RecyclerView.ViewHolder) {
        viewHolder = (holder as MyListRowViewHolder)
            .also {
                it.rowRecyclerView.addOnScrollListener(infiniteScrollListener)
                // Skips reassigning when the adapter is already set, so an unchanged row is not
                // rebound.
                if (it.rowRecyclerView.adapter != adapter) {
                    it.rowRecyclerView.adapter = adapter
                }

                // Puts back the layout manager state captured in detach, so a rebound row keeps
                // its horizontal scroll position.
                savedState?.let { itt ->
                    it.rowRecyclerView.layoutManager?.onRestoreInstanceState(itt)
                }
            }

        // The presenter may have tiles from before this bind, so the row is repainted right away
        // rather than waiting for a load.
        presenter.showTiles()
    }

    override fun destroy() {
        presenter.destroy()
    }

    override fun detach(holder: RecyclerView.ViewHolder) {
        // State is saved only if the detached holder is the one this item holds, so a recycled
        // holder from elsewhere doesn't overwrite it.
        if (viewHolder == holder) {
            savedState = viewHolder?.rowRecyclerView?.layoutManager?.onSaveInstanceState()
            viewHolder = null
        }
        (holder as? MyListRowViewHolder)?.rowRecyclerView?.let {
            it.removeOnScrollListener(infiniteScrollListener)
            // The adapter is cleared here, so the next attach sets it again through the check
            // above.
            it.adapter = null
        }
    }

    /**
     * An empty list hides the whole row, title included.
     */
    override fun displayEmptyState() {
        viewHolder?.rowTitle?.setVisible(false)
        viewHolder?.rowRecyclerView?.setVisible(false)
        viewHolder?.errorLayout?.setVisible(false)
    }

    override fun displayErrorState() {
        viewHolder?.rowTitle?.setVisible(true)
        viewHolder?.rowRecyclerView?.setVisible(false)
        viewHolder?.errorLayout?.setVisible(true)
    }

    override fun displayTiles(tiles: List<Tile>) {
        adapter.swapItems(tiles)
        viewHolder?.rowRecyclerView?.setVisible(true)
        viewHolder?.rowTitle?.setVisible(true)
        viewHolder?.errorLayout?.setVisible(false)
    }

    override fun displayTitle(title: String) {
        viewHolder?.rowTitle?.text = title
        viewHolder?.rowTitle?.setVisible(true)
    }

    override fun refresh() {
        super.refresh()
    }
}
