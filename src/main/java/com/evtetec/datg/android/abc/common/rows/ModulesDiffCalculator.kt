/*
 * Diffs old and new LayoutModule lists for DiffUtil. Items match by id, except favorite, history
 * and event list modules, which never match and are therefore removed and reinserted. Matched
 * items are always reported as changed, with a RefreshRow payload that BaseRowsAdapter uses to
 * refresh the cached row.
 */
package com.evtetec.datg.android.abc.common.rows

import androidx.recyclerview.widget.DiffUtil

import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

/**
 * Implementation of [DiffUtil.Callback] particularly for diffing [LayoutModule] lists.
 *
 */
class ModulesDiffCalculator(private val old: List<LayoutModule>, private val new: List<LayoutModule>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        /* Excluding favorites, history and event module checks */
        val newItem = new[newItemPosition]
        return newItem?.run {
            type != LayoutModuleType.FAVORITE_LIST
                    && type != LayoutModuleType.HISTORY_LIST
                    && type != LayoutModuleType.EVENT_LIST
                    && old[oldItemPosition]?.id == newItem.id
        } ?: false
    }

    override fun getNewListSize(): Int = new.size

    override fun getOldListSize(): Int = old.size

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return RefreshRow
    }

    /**
     * Returning false sends every matched pair through getChangePayload.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
}
