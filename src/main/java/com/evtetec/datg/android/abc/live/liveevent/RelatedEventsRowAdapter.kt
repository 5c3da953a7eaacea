/*
 * Turns a layout's event list modules into tile rows. At construction it keeps only EVENT_LIST
 * modules with at least one tile and stores them as the base adapter's modules. Every row is
 * backed by the single injected EventListAdapterItem, which is re-initialised for each module, and
 * refreshRow pushes a new tile group's tiles into that same item.
 */
package com.evtetec.datg.android.abc.live.liveevent

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getNumberOfTiles
import com.evtetec.datg.android.abc.common.rows.BaseRowsAdapter
import com.evtetec.datg.android.abc.common.rows.Row
import com.evtetec.datg.android.abc.common.rows.TileRowViewHolder
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

/**
 * Shows the event list modules of a layout that have tiles as tile rows.
 */
class RelatedEventsRowAdapter(private val eventListAdapterItem: EventListAdapterItem,
                              private val layout: Layout,
                              private val videoStartSource: String?) : BaseRowsAdapter() {

    init {
        modules = filterEventListModules(layout)
    }

    /**
     * A null module list yields no rows, and modules of another type or event lists with zero
     * tiles are dropped.
     */
    private fun filterEventListModules(layout: Layout): List<LayoutModule> =
            layout.modules?.filter { it.type == LayoutModuleType.EVENT_LIST && it.getNumberOfTiles() > 0 } ?: emptyList()

    override fun createAdapterItem(position: Int, module: LayoutModule, moduleIndex: Int) : Row.AdapterItem {
        // Each call re-initialises and returns the same shared item, so it stays bound to
        // whichever module was passed most recently.
        eventListAdapterItem.init(module, layout, moduleIndex)
        return eventListAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TileRowViewHolder(inflateRow(parent, R.layout.item_home_tile_row))
    }

    fun refreshRow(tileGroup: TileGroup) {
        // A tile group with null tiles leaves the displayed row unchanged.
        tileGroup.tiles?.let { eventListAdapterItem.displayTiles(it.toList()) }
    }
}
