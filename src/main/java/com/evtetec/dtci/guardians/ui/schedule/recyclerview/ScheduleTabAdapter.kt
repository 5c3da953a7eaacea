/*
 * Binds a list of CategoryItem values to buttons inflated from a layout the caller supplies, and
 * tracks a single selected index. On a click, the holder's current position is resolved,
 * selectItem moves the selection and rebinds the old and new rows through notifyItemChanged, and
 * then the item is passed to onItemSelected. List updates go through ListAdapter diffing, which
 * matches items by id and compares their contents by equality.
 */
package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.CategoryItem

/**
 * Recycler View Adapter for the Schedule Component's category buttons.
 */
class ScheduleTabAdapter(
    // Allows for override of the button xml representation.
    private val layoutResId: Int,
    private val onItemSelected: (CategoryItem) -> Unit
) : ListAdapter<CategoryItem, ButtonViewHolder>(ItemDiffCallback()) {

    private class ItemDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Starts at 0, so the first button shows as selected before any click. selectItem does not
     * check the index against itemCount.
     */
    var selectedIndex: Int = 0
        private set

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val item = getItem(position)

        holder.button.apply {
            text = item.name
            isSelected = selectedIndex == position
            // The listener reads the holder's current position when clicked. selectItem rebinds the affected
            // rows.
            setOnClickListener {
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) onItemClick(current, getItem(current), it)
            }
        }

        holder.itemView.lockHorizontalFocusInternally(position)
    }

    private fun onItemClick(position: Int, item: CategoryItem, view: View) {
        selectItem(position)
        onItemSelected.invoke(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        return ButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutResId, parent, false)
        )
    }

    fun selectItem(newIndex: Int) {
        val oldIndex = selectedIndex
        selectedIndex = newIndex
        // Both positions are notified so that the old button loses its selected state and the new
        // one gains it. If the index is unchanged, the same row is simply notified twice.
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }

    /**
     * At position 0 the left focus target is the view's own id, and at the last position the right
     * focus target is; every other edge gets -1, which leaves the default focus search.
     */
    private fun View.lockHorizontalFocusInternally(position: Int) {

        // Make sure focus can never leave the horizontal row
        nextFocusLeftId = if (position == 0) id else -1
        nextFocusRightId = if (position == itemCount - 1) id else -1
    }
}
