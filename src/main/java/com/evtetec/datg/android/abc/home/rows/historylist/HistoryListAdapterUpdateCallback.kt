/*
 * Forwards list-diff results to the adapter as item notifications. When items are inserted at, or
 * moved to, position 0, it also scrolls the list back to its start so the new leading items are in
 * view.
 */
package com.evtetec.datg.android.abc.home.rows.historylist

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class HistoryListAdapterUpdateCallback(
    private val adapter: HistoryListAdapter,
    private val recyclerView: RecyclerView
) : ListUpdateCallback {

    /**
     * Any other position leaves the scroll alone; for example, inserting 3 items at index 5 only
     * notifies the adapter.
     */
    private fun repositionScrollRecyclerView(startPosition: Int) {
        if (startPosition == 0) {
            recyclerView.scrollToPosition(startPosition)
        }
    }

    override fun onChanged(startPosition: Int, itemCount: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(startPosition, itemCount, payload)
    }

    override fun onInserted(startPosition: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(startPosition, itemCount)
        repositionScrollRecyclerView(startPosition)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
        repositionScrollRecyclerView(toPosition)
    }

    override fun onRemoved(startPosition: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(startPosition, itemCount)
    }
}
