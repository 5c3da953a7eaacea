/*
 * Turns a home-screen Layout into RecyclerView rows. displayModules filters the layout's modules,
 * stores the layout and dispatches a DiffUtil result against the previous list. getItemViewType
 * then maps each module to a view type, onCreateViewHolder inflates a matching holder, and
 * createAdapterItem builds the item that drives that row. Any view type not matched here is handed
 * to BaseRowsAdapter. Marketing tile groups are told apart by descriptor name and tile count and
 * get their own negative view types, while other modules use their LayoutModuleType ordinal.
 */
package com.evtetec.datg.android.abc.home.rows

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getNumberOfTiles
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
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListAdapterItem
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulatedAdapterItem
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListRowViewHolder
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulatedAdapterItem
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulatedViewHolder
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

import javax.inject.Provider

/**
 * Descriptor names that mark a TileGroup as a marketing module; they are compared exactly and
 * case-sensitively, unlike the HOME_HERO name check.
 */
private const val MARKETING_DESCRIPTOR_ID = "MARKETING"
private const val SLIM_MARKETING_DESCRIPTOR_ID = "SLIM_MARKETING"
/**
 * Marketing view types are negative so they never collide with LayoutModuleType ordinals, which
 * start at zero, or with the -1 given to modules without a type.
 */
private const val LAYOUT_MODULE_TYPE_MARKETING_FULL = -2
private const val LAYOUT_MODULE_TYPE_MARKETING_SLIM = -3
private const val LAYOUT_MODULE_TYPE_MARKETING_HALF= -4

class HomeRowsAdapter(
    private val tileRowPresenterProvider: Provider<TileRow.Presenter>,
    private val myListPopulatedAdapterItemProvider: Provider<MyListPopulatedAdapterItem>,
    private val myListUnPopulatedAdapterItemProvider: Provider<MyListUnpopulatedAdapterItem>,
    private val historyListAdapterItemProvider: Provider<HistoryListAdapterItem>,
    private val eventListAdapterItemProvider: Provider<EventListAdapterItem>,
    private val marketingModulePresenterProvider: Provider<MarketingModulePresenter>,
    private val videoStartSource: String?
) : BaseRowsAdapter() {

    /**
     * Assigned only in displayModules; because it is lateinit, creating an item before the first
     * displayModules call throws UninitializedPropertyAccessException.
     */
    private lateinit var layout: Layout

    /**
     * Starting from an empty list means the first displayModules diff reports every module as an
     * insertion.
     */
    init {
        modules = emptyList()
    }

    /**
     * Counterpart of onCreateViewHolder: viewType is the value getItemViewType gave the module at
     * this position. The three marketing casts to TileGroup hold because those types are only
     * assigned to TileGroup modules.
     */
    override fun createAdapterItem(
        viewType: Int,
        module: LayoutModule,
        position: Int
    ): Row.AdapterItem? =
        when (viewType) {
            // The last argument joins the start source and the module title with a colon, e.g.
            // "home" and "Trending" give "home:Trending".
            LayoutModuleType.TILE_GROUP.ordinal -> TileRowAdapterItem(
                tileRowPresenterProvider.get(),
                module,
                layout,
                position,
                LayoutType.HOME,
                "$videoStartSource:${module.title}"
            )
            // List-style items are not built with constructor arguments; each one is fetched from
            // its provider and then given the module, layout and position through init.
            LayoutModuleType.FAVORITE_LIST.ordinal -> myListPopulatedAdapterItemProvider.get().apply {
                init(module, layout, position)
            }
            LayoutModuleType.FREETEXT.ordinal -> myListUnPopulatedAdapterItemProvider.get().apply {
                init(module, layout, position)
            }
            LayoutModuleType.HISTORY_LIST.ordinal -> historyListAdapterItemProvider.get().apply {
                init(module, layout, position)
            }
            LayoutModuleType.EVENT_LIST.ordinal -> eventListAdapterItemProvider.get().apply {
                init(module, layout, position)
            }
            LAYOUT_MODULE_TYPE_MARKETING_FULL -> {
                FullMarketingModuleAdapterItem(marketingModulePresenterProvider.get(), module as TileGroup, layout, position)
            }
            LAYOUT_MODULE_TYPE_MARKETING_SLIM -> {
                SlimMarketingModuleAdapterItem(marketingModulePresenterProvider.get(), module as TileGroup, layout, position)
            }
            LAYOUT_MODULE_TYPE_MARKETING_HALF -> {
                HalfMarketingModuleAdapterItem(marketingModulePresenterProvider.get(), module as TileGroup, layout, position)
            }
            else -> super.createAdapterItem(viewType, module, position)
        }

    /**
     * Order matters: the old list is captured before modules is replaced so the diff can compare
     * the two, and layout is assigned first so any item created for the new modules uses the new
     * layout.
     */
    fun displayModules(layout: Layout) {
        val oldModules = modules
        this.layout = layout

        // Filter out the HOME_HERO module
        // and filter out any marketing modules that have no tiles
        modules = layout.modules?.filter {
            // A null module list yields no rows. For example, a TileGroup carrying the MARKETING
            // descriptor with 0 tiles is dropped, while the same group with 2 tiles is kept.
            !(it.name.equals(TileGroup.Descriptor.HOME_HERO.name, ignoreCase = true)) &&
            (it !is TileGroup || it.descriptors?.find { descriptor -> descriptor.name == MARKETING_DESCRIPTOR_ID } == null || it.getNumberOfTiles() != 0)
        } ?: emptyList()
        // The diff result goes to RowsAdapterUpdateCallback together with the adapter item array
        // and the size of the list before the change.
        val diffResult = DiffUtil.calculateDiff(ModulesDiffCalculator(oldModules, modules))
        diffResult.dispatchUpdatesTo(RowsAdapterUpdateCallback(this, adapterItemArray, oldModules.size))
    }

    /**
     * Checks run in order, so a SLIM_MARKETING descriptor wins over MARKETING. For a MARKETING
     * TileGroup, 3 tiles give HALF (-4) and 1 tile gives FULL (-2). A non-marketing module with a
     * null type gives -1, which falls through to the base adapter in both factory methods.
     */
    override fun getItemViewType(position: Int): Int {
        val module = modules[position]

        // marketing modules get their own view types (slim, half for more than one tile, full)
        // for all other modules, return the module's type
        val moduleType = when {
            (module is TileGroup) && (module.descriptors?.find { descriptor -> descriptor.name == SLIM_MARKETING_DESCRIPTOR_ID } != null) -> {
                LAYOUT_MODULE_TYPE_MARKETING_SLIM
            }
            (module is TileGroup) && (module.descriptors?.find { descriptor -> descriptor.name == MARKETING_DESCRIPTOR_ID } != null) && (module.getNumberOfTiles() > 1) -> {
                LAYOUT_MODULE_TYPE_MARKETING_HALF
            }
            (module is TileGroup) && (module.descriptors?.find { descriptor -> descriptor.name == MARKETING_DESCRIPTOR_ID } != null) -> {
                LAYOUT_MODULE_TYPE_MARKETING_FULL
            }
            else -> {
                module.type?.ordinal ?: -1
            }
        }

        return moduleType
    }


    /**
     * Tile groups, history lists and event lists share TileRowViewHolder on the same row layout,
     * so only their adapter items differ. Slim marketing rows use the general
     * MarketingModuleViewHolder instead of a dedicated holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            LayoutModuleType.TILE_GROUP.ordinal -> {
                TileRowViewHolder(parent.inflateRow(R.layout.item_home_tile_row))
            }

            LayoutModuleType.FAVORITE_LIST.ordinal ->
                MyListRowViewHolder(parent.inflateRow(R.layout.my_list_home_tile_row))

            LayoutModuleType.FREETEXT.ordinal -> MyListUnpopulatedViewHolder(
                parent.inflateRow(R.layout.my_list_empty_row)
            )
            LayoutModuleType.HISTORY_LIST.ordinal -> {
                TileRowViewHolder(parent.inflateRow(R.layout.item_home_tile_row))
            }
            LayoutModuleType.EVENT_LIST.ordinal -> {
                TileRowViewHolder(parent.inflateRow(R.layout.item_home_tile_row))
            }
            LAYOUT_MODULE_TYPE_MARKETING_FULL -> {
                FullMarketingModuleViewHolder(parent.inflateRow(R.layout.full_marketing_module_row))
            }
            LAYOUT_MODULE_TYPE_MARKETING_SLIM -> {
                MarketingModuleViewHolder(parent.inflateRow(R.layout.slim_marketing_module_row))
            }
            LAYOUT_MODULE_TYPE_MARKETING_HALF -> {
                HalfMarketingModuleViewHolder(parent.inflateRow(R.layout.half_marketing_module_row))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }

}
