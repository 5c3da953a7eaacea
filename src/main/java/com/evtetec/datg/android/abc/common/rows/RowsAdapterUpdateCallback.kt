package com.evtetec.datg.android.abc.common.rows

import android.util.SparseArray

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom Callback that dispatches updates to a [RecyclerView.Adapter]
 *
 * Methods correspond to adapter operations
 *  @param adapter the [RecyclerView.Adapter] that will receive the updates
 *  @param adapterItemArray the [SparseArray] of [Row.AdapterItem] children of [BaseRowsAdapter]
 *  @param oldItemCount the item count of the adapter before the updates
 */
class RowsAdapterUpdateCallback(
        private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val adapterItemArray: SparseArray<Row.AdapterItem>,
        private val oldItemCount: Int
) : ListUpdateCallback {

    /**
     * Called when items change.  Delegates onChanged to its RecyclerAdapter.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // Changes keep their cache keys. The payload is passed through so RefreshRow reaches the
        // payload bind.
        adapter.notifyItemRangeChanged(position, count, payload)
    }

    /**
     * Called when Inserts occur.  If any 'element' is inserted in the middle of the list,
     * then all indices from that point on need to be updated, hence the reverse iteration
     */
    override fun onInserted(position: Int, count: Int) {
        /*
         * adapterCache decisions:
         * 1: index to be inserted is after the last index
         * 2: index is contained in the array (could contain null)
         */
        if (position < oldItemCount) {
            /* shifting the items from the insertion point on by count, starting from the end */
            for (index in oldItemCount - 1 downTo position) {
                // Example: with old count 5 and 2 inserted at 1, entries 4..1 move to 6..3. Going
                // downward keeps entries from being overwritten before they are copied.
                adapterItemArray.put(count + index, adapterItemArray[index])
            }
            /* removing the stale entries left inside the inserted range */
            for (index in position until position + count) {
                adapterItemArray.remove(index)
            }
        }
        // The cache is shifted before notifying, so binds triggered by the insert see the new
        // keys.
        adapter.notifyItemRangeInserted(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // The moved entry is held aside while the ones in between shift by one toward
        // fromPosition.
        val movedAdapterItem = adapterItemArray.get(fromPosition)
        adapterItemArray.remove(fromPosition)

        when {
            fromPosition > toPosition -> for (index in fromPosition - 1 downTo toPosition) {
                // Example: moving 3 to 1 copies 2 to 3 and 1 to 2, then the moved item goes to 1.
                adapterItemArray.put(index + 1, adapterItemArray[index])
            }
            fromPosition < toPosition -> for (index in fromPosition + 1..toPosition) {
                // Example: moving 1 to 3 copies 2 to 1 and 3 to 2, then the moved item goes to 3.
                adapterItemArray.put(index - 1, adapterItemArray[index])
            }
        }

        adapterItemArray.put(toPosition, movedAdapterItem)
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Called when Removals occur.
     * We shift positions starting from the first 'removed' position up to the last 'old' item count
     * and we inform [RecyclerView.Adapter] that the corresponding data range has been removed.
     */
    override fun onRemoved(position: Int, count: Int) {
        /** first we destroy all the 'removed' adapter items (to avoid memory leaks)
         * and remove them by shifting all the 'indices' of the ones that come after.
         * For example: initially, we have a sparseArray with {0,1,2,3,4} elements and
         * we remove 2 modules starting from position 2. We will destroy
         * adapterItems at positions {2,3} and we will shift the 4th element (at index 4)
         * to 2, so it now has {0,1,4} elements. To avoid `null` elements, we
         * have to remove the last 2 indices manually
         */

        for (index in position until position + count) {
            // These must be destroyed before the shift below overwrites their keys.
            adapterItemArray[index]?.destroy()
        }

        for (index in position + count until oldItemCount) {
            // Ascending order is safe here because each target key is lower than its source.
            adapterItemArray.put(index - count, adapterItemArray[index])
        }

        for (index in oldItemCount - 1 downTo oldItemCount - count) {
            adapterItemArray.remove(index)
        }

        adapter.notifyItemRangeRemoved(position, count)
    }
}
