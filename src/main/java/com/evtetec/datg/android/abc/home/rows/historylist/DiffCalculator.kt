/*
 * Tells DiffUtil how two snapshots of history rows differ. Rows are matched by tile id. A matched
 * row counts as unchanged only when its progress, lock state and title flag are all equal, so
 * other tile fields never trigger a rebind on their own.
 */
package com.evtetec.datg.android.abc.home.rows.historylist

import androidx.recyclerview.widget.DiffUtil

internal class DiffCalculator(private val old: List<HistoryItem>, private val new: List<HistoryItem>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size

    /**
     * Two items with the same tile id are one row even at different positions, for example index 0
     * in the old list and 3 in the new one, so DiffUtil reports a move.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].tile.id == new[newItemPosition].tile.id

    /**
     * Progress, isLocked and shouldDisplayTitle are compared, so a change to any of them
     * rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].progress == new[newItemPosition].progress &&
            old[oldItemPosition].isLocked == new[newItemPosition].isLocked &&
            old[oldItemPosition].shouldDisplayTitle == new[newItemPosition].shouldDisplayTitle
}
