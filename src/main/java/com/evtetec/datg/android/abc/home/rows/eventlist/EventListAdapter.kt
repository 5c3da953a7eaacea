/*
 * Displays event tiles in a RecyclerView and starts navigation to an event page when a tile's
 * background image is clicked. New tile lists arrive through swapItems, which diffs them against
 * the current list by id and by equality. A single disposable tracks the navigation in flight for
 * the whole adapter. Starting a new navigation disposes the previous one, and detaching any view
 * disposes it too. The presenter supplies the navigation observable, and this adapter subscribes
 * to it.
 */
package com.evtetec.datg.android.abc.home.rows.eventlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.uicomponents.extentions.inflate
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.EventTile
import io.reactivex.disposables.Disposable

class EventListAdapter(private val presenter: EventList.Presenter) :
    RecyclerView.Adapter<EventListViewHolder>() {

    /**
     * Each tile is cast to EventTile when bound or clicked, so the list must hold only EventTile
     * instances or a ClassCastException is thrown.
     */
    private var tiles: List<Tile> = emptyList()

    // Disposable of the pending navigation; disposed when a view is detached.
    private var disposable: Disposable? = null

    override fun getItemCount() = tiles.size

    fun swapItems(newItems: List<Tile>) {
        // The diff is computed before tiles is reassigned, so the callback compares the previous
        // list with the new one.
        val diffResult = DiffUtil.calculateDiff(DiffCalculator(tiles, newItems))
        tiles = newItems
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EventListViewHolder, position: Int) {
        holder.bind(tiles[position] as EventTile)
        holder.backgroundImage.setOnClickListener {
            // Each click shows this holder's progress indicator and replaces any navigation still
            // pending from an earlier click.
            showProgressIndicatorAndNavigate(holder, tiles[position] as EventTile)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventListViewHolder {
        val view = parent.context.inflate(R.layout.item_home_row_event, parent, false)
        return EventListViewHolder(view)
    }

    override fun onViewDetachedFromWindow(holder: EventListViewHolder) {
        // The one shared subscription is disposed whichever holder started it, so neither of its
        // callbacks runs afterwards.
        disposable?.dispose()
        super.onViewDetachedFromWindow(holder)
    }

    private fun showProgressIndicatorAndNavigate(holder: EventListViewHolder, tile: EventTile) {
        holder.progressIndicator.setVisible(true)
        disposable?.dispose()
        val observable = presenter.navigateToEventPage(tile)
        // Success and error both hide the indicator; the error path also logs the tile id.
        disposable = observable.subscribe({
            holder.progressIndicator.setVisible(false)
        }, { e ->
            holder.progressIndicator.setVisible(false)
            Groot.error(
                TAG, "Error while navigating to event page for event with id " + tile.id,
                e
            )
        })
    }

    class DiffCalculator(
        private val old: List<Tile>,
        private val new: List<Tile>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Tiles count as the same item when their ids match; areContentsTheSame then uses
            // equals, so a tile with the same id but changed fields is reported as changed rather
            // than removed and inserted.
            return old[oldItemPosition].id == new[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition] == new[newItemPosition]
        }

    }
}

private const val TAG = "EventListAdapter"
