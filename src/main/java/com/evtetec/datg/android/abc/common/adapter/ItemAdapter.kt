/*
 * Backs a RecyclerView with a list of AdapterItem objects. Each item's layoutResource serves as
 * its view type, which selects the view holder builder from viewHolderFactory, and each item binds
 * its own holder. The adapter also tracks at most one ProgressAdapterItem whose progress indicator
 * is shown, and new items are only appended at the end.
 */
package com.evtetec.datg.android.abc.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(private val adapterItems: MutableList<AdapterItem> = mutableListOf(),
                  private val viewHolderFactory: Map<Int, (parent: ViewGroup, viewType: Int) -> RecyclerView.ViewHolder> =
                  mutableMapOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the item currently showing progress, or -1 when none; only a successful show in
     * editProgressAtPosition sets it.
     */
    private var showingProgressIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws NullPointerException when no builder is registered for the view type, so every
        // item's layoutResource needs a key in viewHolderFactory.
        return viewHolderFactory[viewType]!!.invoke(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = adapterItems[position].onBindViewHolder(holder)

    override fun getItemCount(): Int = adapterItems.size

    override fun getItemViewType(position: Int): Int = adapterItems[position].layoutResource

    fun showProgress(position: Int) {
        // Hiding the previous one first keeps at most one item in the progress state.
        hideShowingProgress()
        editProgressAtPosition(position, true)
    }

    fun hideShowingProgress() {
        if (showingProgressIndex > -1) {
            editProgressAtPosition(showingProgressIndex, false)
            showingProgressIndex = -1
        }
    }

    private fun editProgressAtPosition(showingProgressIndex: Int, showProgress: Boolean) {
        // Positions past the end are ignored, e.g. index 5 with 3 items changes nothing; getOrNull
        // also turns a negative index into a no-op.
        if (showingProgressIndex < itemCount) {
            // Only items that support a progress indicator are updated
            val adapterItem = adapterItems.getOrNull(showingProgressIndex)
            if (adapterItem is ProgressAdapterItem) {
                adapterItem.showingProgress = showProgress
                notifyItemChanged(showingProgressIndex)
                // Only a show is recorded here; hideShowingProgress resets the index itself, and
                // an item that is not a ProgressAdapterItem leaves the index unchanged.
                if (showProgress) this.showingProgressIndex = showingProgressIndex
            }
        }
    }

    fun addItems(items: List<AdapterItem>) {
        // Appends at the current end, e.g. 4 existing items plus 2 new ones notifies positions 4
        // and 5.
        val currentPosition = itemCount
        adapterItems.addAll(currentPosition, items)
        notifyItemRangeInserted(currentPosition, items.size)
    }

    fun clear() {
        adapterItems.clear()
        notifyDataSetChanged()
    }
}
