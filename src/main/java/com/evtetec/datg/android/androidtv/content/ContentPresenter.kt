/*
 * Abstract presenter that turns a Layout into an ordered list of ModuleItem rows for a content
 * view, with subclasses supplying the layout through requestLayout. updateLayout stores the layout
 * and its type, rebuilds the rows with processModules and asks the view to redraw them.
 * processModules caches My List and history tile groups in homeProfileRepository, swaps in cached
 * copies for errored ones, filters modules by hidden list, feature flags and content, then maps
 * the rest to item types. The row getters read the list built by updateLayout, so before that call
 * they report no rows.
 */
package com.evtetec.datg.android.androidtv.content

import android.content.Context
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.ContentPageType
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.isOnNowEnabled
import com.evtetec.datg.android.androidtv.common.extensions.myListEnabled
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository
import com.evtetec.datg.android.androidtv.home.HomeProfileRepository
import com.evtetec.datg.android.androidtv.live.featuredchannels.isFeaturedChannelsEnabled
import com.evtetec.datg.android.androidtv.main.view.MainView
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.module.About
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import javax.inject.Inject
import io.reactivex.Single

/**
 * videoSource and contentPageCategoryFilter are passed unchanged into every TileGroupItem built in
 * processModules.
 */
abstract class ContentPresenter(
    context: Context,
    private val view: Content.View,
    override val navigation: MainView.Navigation?,
    protected val analyticsTracker: AnalyticsTracker,
    protected val apiProxy: ApiProxy,
    protected var videoSource: String? = null,
    private var contentPageCategoryFilter: String? = null,
    private val appName: String
) : Content.Presenter {

    @Inject
    lateinit var homeProfileRepository: HomeProfileRepository

    private val heroIndexRepository = HeroIndexRepository(context)

    init {
        // Property initializers and init blocks run in declaration order, so heroIndexRepository
        // exists first; homeProfileRepository is lateinit and is set only here, so it must not be
        // read before this line runs.
        AndroidTvApplication[context].applicationComponent.inject(this)
    }

    protected var layout: Layout? = null

    protected var layoutType: LayoutType? = null

    /**
     * Stays null until updateLayout runs.
     */
    private var items: MutableList<ModuleItem>? = null

    override fun destroy() {}

    /**
     * loadLayout returns this Single unchanged and stores nothing itself.
     */
    protected abstract fun requestLayout(): Single<Layout>

    override fun loadLayout(): Single<Layout> = requestLayout()

    /**
     * The background colour and the background image are each applied only when their getter
     * returns non-null.
     */
    protected open fun setUpTheme() {
        getBackgroundColor()?.let { view.loadBackgroundColor(it) }
        getBackgroundResource()?.let { view.loadBackgroundImage(it) }
    }

    /**
     * Null descriptors count as not hero, and only the first matching group is used.
     */
    private fun getHeroTileGroup(): TileGroup? {
        return layout?.modules?.filterIsInstance<TileGroup>()?.firstOrNull {
            it.descriptors?.contains(TileGroup.Descriptor.HERO) == true
        }
    }

    override fun getModuleItemAtPosition(position: Int): ModuleItem? {
        // Calls get directly, so position must be below getModuleItemCount.
        return items?.get(position)
    }

    override fun getModuleItemCount(): Int {
      return items?.size ?: 0
    }

    override fun getModuleItems(): MutableList<ModuleItem> {
      // When no rows exist, the empty list returned is new and is not stored.
      return items ?: arrayListOf()
    }

    /**
     * Errored modules pass this check so they can later become ModuleErrorItem rows.
     */
    private fun filterFavoritesList(module: LayoutModule): Boolean =
        filterTileGroup(module) || module.error != null

    private fun filterHistoryList(module: LayoutModule): Boolean =
        filterTileGroup(module) || module.error != null

    /**
     * A hero group passes even with no tiles.
     */
    private fun filterTileGroup(module: LayoutModule): Boolean =
        (module is TileGroup)
                && (ContentUtils.isNotNullOrEmpty(module.tiles) || ContentUtils.isHero(module))

    private fun addContinueWatchingFallback(list: List<LayoutModule>): List<LayoutModule> {
        return list.map { module ->
            if (module.type == LayoutModuleType.HISTORY_LIST && module.error != null) {
                // A null id is looked up as an empty string, and a null cache result keeps the
                // errored module.
                homeProfileRepository.getContinueWatching(module.id ?: "") ?: module
            } else {
                module
            }
        }
    }

    private fun addMyListFallback(list: List<LayoutModule>): List<LayoutModule> {
        return list.map { module ->
            if (module.type == LayoutModuleType.FAVORITE_LIST && module.error != null) {
                // Uses the same lookup rules as the history fallback, applied to My List.
                homeProfileRepository.getMyList(module.id ?: "") ?: module
            } else {
                module
            }
        }
    }

    override fun refreshItems(applyTheme: Boolean) {
        if (applyTheme) {
            setUpTheme()
        }

        // Only hand the repository a hero tile group whose contents are not the ones last displayed
        getHeroTileGroup()?.let { newHeroTileGroup ->
            if (heroIndexRepository.lastTileGroupDisplayed !== newHeroTileGroup.tileContents) {
                // The check uses reference inequality, so new contents that are equal in value
                // still count as a new hero group.
                Groot.debug(TAG, "Displaying new Hero tile group: ${newHeroTileGroup.id}")
                heroIndexRepository.setNewTileGroup(newHeroTileGroup)
            }
        }
    }

    override fun trackEmptyMyListShown() {
        // Does nothing when no layout has been stored.
        layout?.let { analyticsTracker.trackEmptyMyListAppear(it) }
    }

    override fun processModules(layout: Layout?): MutableList<ModuleItem> {
        val items = mutableListOf<ModuleItem>()

        layout?.also { unwrappedLayout ->
            unwrappedLayout.modules?.firstOrNull { it.type == LayoutModuleType.FAVORITE_LIST }?.also {
                if (it is TileGroup) { homeProfileRepository.saveMyList(it) }
            }
            unwrappedLayout.modules?.firstOrNull { it.type == LayoutModuleType.HISTORY_LIST }?.also {
                if (it is TileGroup) { homeProfileRepository.saveContinueWatching(it) }
            }
        }

        layout?.modules?.let {
            // My List is replaced first, then history, and each pass leaves other module types
            // untouched.
            addContinueWatchingFallback(addMyListFallback(it))
        }
            .orEmpty()
            .filter { ContentUtils.doesNotContain(ContentUtils.modulesToHide(layout), it) }
            .filter { it.type != LayoutModuleType.FAVORITE_LIST || Guardians.myListEnabled }
            .filter { !(it.type == LayoutModuleType.GUIDE && !Guardians.isOnNowEnabled) }
            .filter { !(it.type == LayoutModuleType.CHANNEL_GUIDE && !isFeaturedChannelsEnabled()) }
            .filter {
                // Tile-bearing types must have tiles or be a hero; My List and history also pass
                // when errored; every other type passes.
                when (it.type) {
                    LayoutModuleType.TILE_GROUP,
                    LayoutModuleType.EVENT_LIST,
                    LayoutModuleType.PROFILE_LIST -> filterTileGroup(it)
                    LayoutModuleType.FAVORITE_LIST -> filterFavoritesList(it)
                    LayoutModuleType.HISTORY_LIST -> filterHistoryList(it)
                    else -> true
                }
            }.filter {
                // Video player modules and About modules are never shown as rows.
                it.type != LayoutModuleType.VIDEO_PLAYER // Filter out video player
                        && (it !is About)
            }.forEachIndexed { index, module ->
                items.add(when {
                    // TileGroup is checked first, so an errored My List or history module that is
                    // itself a TileGroup becomes a TileGroupItem rather than a ModuleErrorItem.
                    module is TileGroup -> TileGroupItem(
                        layout,
                        module,
                        getInitialLoadSize(),
                        module.type,
                        false,
                        getContentPageType(),
                        videoSource,
                        contentPageCategoryFilter
                    )
                    // The linked module is the first whose id equals condition.module, or null if
                    // there is none.
                    module is FreeText -> FreeTextItem(
                        layout,
                        module,
                        layout?.modules?.firstOrNull {
                            it.id == module.condition?.module
                        }
                    )
                    // index counts filtered modules, including any later skipped as unknown, so a
                    // guide at index 2 follows two surviving modules.
                    module is Guide -> GuideItem(layout, module, layout?.modules?.firstOrNull {
                        it.id == module.condition?.module
                    }, index)
                    (module.type == LayoutModuleType.FAVORITE_LIST ||
                            module.type == LayoutModuleType.HISTORY_LIST)
                            && module.error != null ->
                        ModuleErrorItem(layout, module)
                    else -> {
                        // The labelled return skips the add, so unknown modules produce no row.
                        Groot.error(TAG, "Unknown Module returned: $module, filtering out")
                        return@forEachIndexed
                    }
                })

            }

        return items
    }

    override fun updateLayout(layout: Layout?) {
        this.layout = layout
        this.layoutType = LayoutType.getLayoutType(layout?.type)
        this.items = processModules(layout)

        // Refreshes positions 0 to the new row count; with no layout the count is 0.
        view.refreshData(0, items?.size ?: 0)
    }

    companion object {
        private const val TAG = "ContentPresenter"
        private const val ABC = "ABC"
    }
}
