/*
 * Presents the home page's content rows and keeps its profile-dependent rows current without
 * rebuilding the page. After a non-full refresh, it captures the shown favorites, history, event,
 * hero and guide rows, then waits for the video-progress check and refetches the home layout. It
 * copies new tiles or guide data into the existing row objects in place. It then moves, inserts or
 * removes the favorites, empty-favorites and history rows so the module list and the view stay
 * index-aligned. Both pending requests are held in disposables that destroy cancels.
 */
package com.evtetec.datg.android.androidtv.home

import android.app.Activity
import androidx.core.content.ContextCompat
import com.evtetec.datg.android.androidtv.ContentPageType
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.getInitialLoadSizeHome
import com.evtetec.datg.android.androidtv.common.extensions.getPaginationSizeHome
import com.evtetec.datg.android.androidtv.common.extensions.isEmptyMyList
import com.evtetec.datg.android.androidtv.common.extensions.isNotNullOrEmpty
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.content.ContentPresenter
import com.evtetec.datg.android.androidtv.content.FreeTextItem
import com.evtetec.datg.android.androidtv.content.GuideItem
import com.evtetec.datg.android.androidtv.content.ModuleItem
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.android.androidtv.main.view.MainView
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Only activity, view and videoProgressManager are kept as fields here; the apiProxy and
 * analyticsTracker used in the methods below are the ContentPresenter members that receive these
 * arguments.
 */
class HomeContentPresenter internal constructor(
    private val activity: Activity,
    private val view: Content.View,
    navigation: MainView.Navigation?,
    analyticsTracker: AnalyticsTracker,
    apiProxy: ApiProxy,
    private val videoProgressManager: VideoProgressManager,
    appName: String
) : ContentPresenter(activity, view, navigation, analyticsTracker, apiProxy, appName = appName) {

    /**
     * The color is resolved once at construction, so getBackgroundColor never returns null despite
     * its Int? type.
     */
    private val backgroundColor: Int = ContextCompat.getColor(activity, R.color.shows_background_color)
    private var refreshDisposable: Disposable? = null
    private var titleDisposable: Disposable? = null
    /**
     * Both sizes are read from Guardians once and cached for the getters. requestLayout and
     * trackPageAppeared call getInitialLoadSizeHome again on every request.
     */
    private val initialLoadSize = getInitialLoadSizeHome(Guardians)
    private val paginationSize = getPaginationSizeHome(Guardians)

    companion object {
        private const val TAG = "HomeContentPresenter"
        // Compared with guide.type?.type in isGuideItem; a guide with a null type never matches.
        private const val GUIDE = "guide"
    }

    // Moves a dynamic row to the position it has in the refreshed layout, removing it first if it was already shown.
    private fun handleDynamicRow(
        moduleItems: MutableList<ModuleItem>,
        item: ModuleItem?,
        oldItemIndex: Int,
        newItemIndex: Int
    ) {
        // Equal indices mean the row is already where the refreshed layout puts it, or it is
        // absent from both lists (-1 and -1). In either case nothing changes. Callers pass the
        // refreshed-layout position first and the shown position second.
        if (newItemIndex == oldItemIndex) return

        var newIndex = oldItemIndex

        if (newItemIndex != -1) {
            // The shown copy is removed from both the backing list and the view so they stay
            // aligned. The insert point stays the refreshed index. A row missing from the
            // refreshed layout keeps index -1 here, so it is only removed.
            moduleItems.removeAt(newItemIndex)
            view.removeItem(newItemIndex)
        }

        // Example: shown at 4 and refreshed at 1 gives removeAt(4), then insert at 1. Shown at -1
        // and refreshed at 2 skips removal and inserts at 2.
        if (newIndex == -1) return

        item?.let {
            // Only an index past the end appends. With 4 rows left, index 6 appends and notifies
            // insertItem(4), while index 4 goes to the else branch, where add(4, it) also lands at
            // the end.
            if (newIndex > moduleItems.size) {
                moduleItems.add(it)
                view.insertItem(moduleItems.size - 1)
            } else {
                moduleItems.add(newIndex, it)
                view.insertItem(newIndex)
                (activity as? MainActivity)?.run {
                    setSelectedRowPosition(view.rowSelectedPosition)
                }
            }
        }
    }

    /**
     * Also the request that refreshProfileRows chains after the progress check.
     */
    override fun requestLayout(): Single<Layout> = apiProxy.requestHomeMenuData(getInitialLoadSizeHome(Guardians))

    override fun destroy() {
        // The disposables are not cleared, so a later call simply disposes them again.
        refreshDisposable?.dispose()
        titleDisposable?.dispose()
    }

    override fun getBackgroundColor(): Int? = backgroundColor

    override fun getBackgroundResource(): String? = null

    override fun getContentPageType(): ContentPageType = ContentPageType.HOME

    /**
     * An event list with no tiles is not matched, so it is neither patched nor repositioned.
     */
    private fun isEventItem(item: ModuleItem?): Boolean {
        return item is TileGroupItem &&
            item.type == LayoutModuleType.EVENT_LIST &&
            item.tileGroup.tiles.isNotNullOrEmpty()
    }

    private fun isHeroItem(item: ModuleItem?): Boolean {
        return item is TileGroupItem && item.tileGroup.name == TileGroup.Descriptor.HOME_HERO.value
    }

    private fun isGuideItem(item: ModuleItem?): Boolean {
        return item is GuideItem && item.guide.type?.type == GUIDE
    }

    /**
     * Unlike the history and event checks, favorites matches with no tile check, so an empty
     * favorites tile group is still found.
     */
    private fun isFavoritesItem(item: ModuleItem?): Boolean {
        return item is TileGroupItem && item.type == LayoutModuleType.FAVORITE_LIST
    }

    /**
     * Matches the free-text placeholder for which isEmptyMyList holds, which getCurrentRowPosition
     * and the refresh handle like a favorites row.
     */
    private fun isEmptyFavoritesItem(item: ModuleItem?): Boolean {
        return item is FreeTextItem && item.freeText.isEmptyMyList()
    }

    private fun isHistoryItem(item: ModuleItem?): Boolean {
        return item is TileGroupItem && item.type == LayoutModuleType.HISTORY_LIST && item.tileGroup.tiles.isNotNullOrEmpty()
    }

    override fun getInitialLoadSize(): Int = initialLoadSize

    override fun getPaginationSize(): Int = paginationSize

    override fun getCurrentRowPosition(currentRow: Int?, lastRow: Int?): Int? {
        val moduleItems = getModuleItems()

        val favoritesPosition = moduleItems.indexOfFirst { isFavoritesItem(it) }
        val emptyFavoritesPosition = moduleItems.indexOfFirst { isEmptyFavoritesItem(it) }

        return when {
            // Focus moves to favorites only when there is a current row but no last row. Example:
            // rows [hero, guide, favorites] with currentRow 0 and lastRow null return 2. Once
            // lastRow is set, currentRow passes through unchanged.
            lastRow == null && currentRow != null && favoritesPosition != -1 -> favoritesPosition
            lastRow == null && currentRow != null && emptyFavoritesPosition != -1 -> emptyFavoritesPosition
            else -> currentRow
        }
    }

    override fun refreshItems(refresh: Boolean) {
        super.refreshItems(refresh)
        // A full refresh stops after the superclass reload; only a non-full refresh patches the
        // profile rows.
        if (refresh) return

        refreshProfileRows()
    }

    private fun refreshProfileRows() {
        val currentItems = getModuleItems()

        // Indices and items are captured before the asynchronous request and used when it
        // completes. An absent row gives -1, getOrNull turns that into null, and the matching
        // is-check below then fails, so that row is not patched.
        val oldFavoritesItemIndex = currentItems.indexOfFirst { isFavoritesItem(it) }
        val oldFavoritesItem = currentItems.getOrNull(oldFavoritesItemIndex)
        val oldHistoryItemIndex = currentItems.indexOfFirst { isHistoryItem(it) }
        val oldHistoryItem = currentItems.getOrNull(oldHistoryItemIndex)
        val oldEventItemIndex = currentItems.indexOfFirst { isEventItem(it) }
        val oldEventItem = currentItems.getOrNull(oldEventItemIndex)
        val oldHeroItemIndex = currentItems.indexOfFirst { isHeroItem(it) }
        val oldHeroItem = currentItems.getOrNull(oldHeroItemIndex)
        val oldGuideItemIndex = currentItems.indexOfFirst { isGuideItem(it) }
        val oldGuideItem = currentItems.getOrNull(oldGuideItemIndex)

        // Cancelling the previous chain keeps an older response from patching rows after a newer
        // refresh has started.
        refreshDisposable?.dispose()
        // The progress check's result is ignored; it only orders the layout request after it.
        // Observing on the main thread after flatMap keeps the row and view updates on the main
        // thread.
        refreshDisposable = videoProgressManager.containsIncompleteProgress()
            .subscribeOn(Schedulers.computation())
            .flatMap { requestLayout() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                val refreshedItems = processModules(layout)
                // Only the first row of each kind in the refreshed layout is compared.
                val newFavoritesItem = refreshedItems.firstOrNull { isFavoritesItem(it) }
                val newHistoryItem = refreshedItems.firstOrNull { isHistoryItem(it) }
                val newEventItem = refreshedItems.firstOrNull { isEventItem(it) }
                val newHeroItem = refreshedItems.firstOrNull { isHeroItem(it) }
                val newGuideItem = refreshedItems.firstOrNull { isGuideItem(it) }

                // When diff reports a change, the shown object keeps its place in the list and
                // only its tiles are swapped, so just that one row is redrawn.
                if (oldFavoritesItem is TileGroupItem && oldFavoritesItem.diff(newFavoritesItem)) {
                    oldFavoritesItem.tileGroup.tiles = (newFavoritesItem as TileGroupItem).tileGroup.tiles
                    view.refreshRow(oldFavoritesItemIndex)
                }
                if (oldHistoryItem is TileGroupItem && oldHistoryItem.diff(newHistoryItem)) {
                    oldHistoryItem.tileGroup.tiles = (newHistoryItem as TileGroupItem).tileGroup.tiles
                    view.refreshRow(oldHistoryItemIndex)
                }
                if (oldEventItem is TileGroupItem && oldEventItem.diff(newEventItem)) {
                    oldEventItem.tileGroup.tiles = (newEventItem as TileGroupItem).tileGroup.tiles
                    view.refreshRow(oldEventItemIndex)
                }
                if (oldHeroItem is TileGroupItem && oldHeroItem.diff(newHeroItem)) {
                    oldHeroItem.tileGroup.tiles = (newHeroItem as TileGroupItem).tileGroup.tiles
                    // The hero row is redrawn through refreshHero rather than refreshRow.
                    view.refreshHero(oldHeroItemIndex)
                }
                if (oldGuideItem is GuideItem && oldGuideItem.diff(newGuideItem)) {
                    oldGuideItem.guide.channels = (newGuideItem as GuideItem).guide.channels
                    // Both channels and programs are copied from the refreshed guide before its
                    // row is redrawn.
                    oldGuideItem.guide.programs = newGuideItem.guide.programs
                    view.refreshRow(oldGuideItemIndex)
                }

                //Check isFavoriteItem
                val refreshedFavoriteItem = refreshedItems.firstOrNull { isFavoritesItem(it) }
                val refreshedFavoriteIndex = refreshedItems.indexOfFirst { isFavoritesItem(it) }
                // Shown positions are recomputed from currentItems instead of reusing the captured
                // indices, because each handleDynamicRow call can shift rows. Example: favorites
                // moving from 4 to 1 pushes a history row at 2 to 3.
                val refreshedFavoriteIndexOldRows = currentItems.indexOfFirst { isFavoritesItem(it) }
                handleDynamicRow(currentItems, refreshedFavoriteItem, refreshedFavoriteIndex, refreshedFavoriteIndexOldRows)

                //Check isEmptyFavoritesItem
                val refreshedEmptyFavoritesItem = refreshedItems.firstOrNull { isEmptyFavoritesItem(it) }
                // Favorites and its placeholder are handled separately. A shown placeholder
                // missing from the refreshed layout gets arguments (-1, k), so it is removed at k
                // and nothing is inserted.
                val refreshedEmptyFavoritesItemIndex = refreshedItems.indexOfFirst { isEmptyFavoritesItem(it) }
                val refreshedEmptyFavoritesItemIndexOldRows =
                    currentItems.indexOfFirst { isEmptyFavoritesItem(it) }
                handleDynamicRow(
                    currentItems,
                    refreshedEmptyFavoritesItem,
                    refreshedEmptyFavoritesItemIndex,
                    refreshedEmptyFavoritesItemIndexOldRows
                )

                //Check isHistoryItem
                val refreshedHistoryItem = refreshedItems.firstOrNull { isHistoryItem(it) }
                val refreshedHistoryIndex = refreshedItems.indexOfFirst { isHistoryItem(it) }
                val refreshedHistoryIndexOldRows = currentItems.indexOfFirst { isHistoryItem(it) }
                // History is handled last; on a failed request the error is only logged and every
                // row stays as it was.
                handleDynamicRow(currentItems, refreshedHistoryItem, refreshedHistoryIndex,
                    refreshedHistoryIndexOldRows)
            }, { error ->
                Groot.error(TAG, "Error refreshing Content Layout", error)
            })

    }

    /**
     * The title comes from a separate fresh response, not from the rows on screen. If the request
     * fails, no home page event is tracked.
     */
    override fun trackPageAppeared(pageName: String?) {
        // The layout is fetched again only to read its title for analytics. Storing it in
        // titleDisposable lets destroy cancel it.
        titleDisposable = apiProxy.requestHomeMenuData(getInitialLoadSizeHome(Guardians))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                analyticsTracker.trackHomePageEvent(layout.title)
            }, { error ->
                Groot.error(TAG, "Error refreshing Content Layout to get title", error)
            })
    }

}
