/*
 * Turns a details-page layout into RecyclerView rows. Only tile-group modules that have at least
 * one tile are kept in the base class's `modules` list. getItemViewType maps each module to a
 * code: -3, -4 or -2 for marketing variants picked from descriptor names, otherwise the module
 * type's ordinal. createAdapterItem and onCreateViewHolder both switch on those same codes to
 * build the item and inflate the matching row layout, so the three methods must stay in step.
 * bindLayout swaps in a new filtered list and dispatches DiffUtil changes against the old one.
 */
package com.evtetec.datg.android.abc.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.numberOfTiles
import com.evtetec.datg.android.abc.common.rows.BaseRowsAdapter
import com.evtetec.datg.android.abc.common.rows.ModulesDiffCalculator
import com.evtetec.datg.android.abc.common.rows.Row
import com.evtetec.datg.android.abc.common.rows.RowsAdapterUpdateCallback
import com.evtetec.datg.android.abc.common.rows.TileRow
import com.evtetec.datg.android.abc.common.rows.TileRowAdapterItem
import com.evtetec.datg.android.abc.common.rows.TileRowViewHolder
import com.evtetec.datg.android.abc.common.rows.marketing.FullMarketingModuleAdapterItem
import com.evtetec.datg.android.abc.common.rows.marketing.FullMarketingModuleViewHolder
import com.evtetec.datg.android.abc.common.rows.marketing.HalfMarketingModuleAdapterItem
import com.evtetec.datg.android.abc.common.rows.marketing.HalfMarketingModuleViewHolder
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModuleViewHolder
import com.evtetec.datg.android.abc.common.rows.marketing.SlimMarketingModuleAdapterItem
import com.evtetec.datg.groot.omniture.OmnitureUtil
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import javax.inject.Provider

class DetailsRowsAdapter(
    private val tileRowPresenterProvider: Provider<TileRow.Presenter>,
    private val marketingModulePresenterProvider: Provider<MarketingModulePresenter>,
    private val layout: Layout,
    private val videoStartSource: String?,
    private val videoClickAction: (() -> Unit)? = null,
) : BaseRowsAdapter() {

    init {
        // Fills `modules` from the constructor's layout, so the adapter has rows before any
        // bindLayout call.
        modules = filterContentDetailsModules(layout)
    }

    private fun filterContentDetailsModules(layout: Layout): List<LayoutModule> {
        // A null modules list gives an empty list. Modules of any other type, or with zero tiles,
        // are dropped.
        return layout.modules?.filter { it.type == LayoutModuleType.TILE_GROUP && it.numberOfTiles > 0 } ?: emptyList()
    }

    fun bindLayout(layout: Layout) {
        // The old list is captured before replacement so the diff compares old against new. Its
        // size goes to RowsAdapterUpdateCallback along with `adapterItemArray`.
        val oldModules = modules
        modules = filterContentDetailsModules(layout)
        DiffUtil
            .calculateDiff(ModulesDiffCalculator(oldModules, modules))
            .dispatchUpdatesTo(RowsAdapterUpdateCallback(this, adapterItemArray, oldModules.size))
    }

    override fun createAdapterItem(viewType: Int, module: LayoutModule, position: Int): Row.AdapterItem? {
        // The marketing branches cast to TileGroup. getItemViewType returns -2, -3 or -4 only for
        // TileGroup modules, so those codes always arrive with a TileGroup.
        return if (viewType == LayoutModuleType.TILE_GROUP.ordinal) {
            // Collection layouts ignore `videoStartSource`. They build "collection:" plus the
            // collection title and the module title, joined by colons, with each title passed
            // through OmnitureUtil.valueOrNone.
            val startSource = if (layout.type == LayoutType.COLLECTION.toString()) {
                val collection = layout.collection
                "collection:" + OmnitureUtil.valueOrNone(collection?.title) + ":" + OmnitureUtil.valueOrNone(module.title)
            } else {
                // A null or empty source passes through unchanged. A source containing "showpage"
                // gets the module title appended, so "showpage" with module title "Season 1"
                // becomes "showpage:Season 1". Any other source is used as is.
                when {
                    videoStartSource.isNullOrEmpty() -> videoStartSource
                    videoStartSource.contains("showpage") -> "$videoStartSource:${module.title}"
                    else -> videoStartSource
                }
            }
            // Each tile row gets a presenter from `provider.get()`. It also receives its position
            // and the layout type derived from the layout's type string.
            TileRowAdapterItem(
                tileRowPresenterProvider.get(),
                module,
                layout,
                position,
                LayoutType.getLayoutType(layout.type),
                startSource
            )
        } else if (viewType == -2) {
            // full marketing module
            FullMarketingModuleAdapterItem(
                marketingModulePresenterProvider.get(),
                module as TileGroup,
                layout,
                position
            )
        } else if (viewType == -3) {
            // slim marketing module
            SlimMarketingModuleAdapterItem(
                marketingModulePresenterProvider.get(),
                module as TileGroup,
                layout,
                position
            )
        } else if (viewType == -4) {
            // half marketing module
            HalfMarketingModuleAdapterItem(
                marketingModulePresenterProvider.get(),
                module as TileGroup,
                layout,
                position
            )
        } else {
            // Codes not handled here, such as the -1 given to modules with a null type, fall back
            // to the base adapter.
            super.createAdapterItem(viewType, module, position)
        }
    }

    /**
     * The order of these checks decides ties. A TileGroup with SLIM_MARKETING gets -3 even if it
     * also has MARKETING. With MARKETING only, 3 tiles give -4 (half) and 1 tile gives -2 (full).
     * Because filtering keeps only groups with at least one tile, -2 always means exactly one
     * tile.
     */
    override fun getItemViewType(position: Int): Int {
        val module = modules[position]
        if (
            module is TileGroup &&
            module.descriptors?.any { it.name == "SLIM_MARKETING" } == true
        ) {
            return -3
        }
        if (
            module is TileGroup &&
            module.descriptors?.any { it.name == "MARKETING" } == true &&
            module.numberOfTiles > 1
        ) {
            return -4
        }
        
        if (module is TileGroup && module.descriptors?.any { it.name == "MARKETING" } == true) {
            return -2
        }
        // Non-marketing modules use their type's ordinal, or -1 when the type is null.
        return module.type?.ordinal ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LayoutModuleType.TILE_GROUP.ordinal -> {
                TileRowViewHolder(inflateRow(parent, R.layout.item_home_tile_row))
            }
            -2 -> {
                FullMarketingModuleViewHolder(inflateRow(parent, R.layout.full_marketing_module_row))
            }
            -3 -> {
                // Slim rows use the general MarketingModuleViewHolder with the slim layout, while
                // full and half rows have their own holder classes.
                MarketingModuleViewHolder(inflateRow(parent, R.layout.slim_marketing_module_row))
            }
            -4 -> {
                HalfMarketingModuleViewHolder(inflateRow(parent, R.layout.half_marketing_module_row))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
