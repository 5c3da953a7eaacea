/*
 * Loads the My List tiles page by page through ListInteractor and passes the result to the adapter
 * item. init stores the module data, takes any cached first page, and starts a network load of
 * page 0. Scrolling calls loadMoreTiles, which requests the next page only after the previous one
 * has succeeded. Every result or error ends in a display call on the adapter item. All
 * subscriptions share one CompositeDisposable that destroy disposes.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.populated

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.home.rows.ListInteractor
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MyListPopulatedPresenter(
    private val navigator: Navigator,
    private val analyticsTracker: AnalyticsTracker,
    private val listInteractor: ListInteractor,
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : MyListPopulated.Presenter {
    /**
     * Set in init, which must run before showTiles or any load result reaches the adapter item.
     */
    private lateinit var adapterItem: MyListPopulated.AdapterItem
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private lateinit var analyticsLayoutData: AnalyticsLayoutData
    private var moduleTitle: String? = null
    private var moduleResource: String? = null
    private var tileList: List<Tile> = emptyList()
    /**
     * Last page that loaded successfully. It starts at -1, so nothing counts as loaded until page
     * 0 succeeds.
     */
    private var lastLoadedPage = -1
    /**
     * Page most recently requested.
     */
    private var currentPage = 0

    override fun init(adapterItem: MyListPopulated.AdapterItem, module: LayoutModule, homeLayout: Layout, layoutIndex: Int) {
        this.adapterItem = adapterItem
        moduleTitle = module.title
        moduleResource = module.resource
        analyticsLayoutData = AnalyticsLayoutData(homeLayout, module, layoutIndex)
        moduleResource?.let {
            // Cached tiles fill tileList before the network result, so an early showTiles from
            // attach has content to display.
            listInteractor.loadTilesFromCache(it, 0)?.let {
                tileList = it
            }
            loadTiles(it, 0)
        }
    }

    override fun handlePageLoadingError(throwable: Throwable) {
        analyticsTracker.trackError(throwable)
    }

    override fun navigateToShowDetails(showTile: ShowTile, tilePosition: Int): Observable<Any> {
        analyticsTracker.trackShowClick(showTile.show, tilePosition, analyticsLayoutData)
        return navigator.goToShowDetails(showTile.show.id, videoStartSource = "home:mylist")
    }

    override fun trackPageExit() = analyticsTracker.trackHomePageExit(false)

    override fun loadMoreTiles() {
        // Example: after page 0 succeeds, lastLoadedPage is 0 and currentPage is 0, so page 1 is
        // requested and currentPage becomes 1. Later scrolls are ignored until page 1 succeeds.
        // This stops overlapping requests.
        moduleResource?.let { resource ->
            if (lastLoadedPage >= currentPage) {
                loadTiles(resource, ++currentPage)
            }
        }
    }

    private fun loadTiles(resource: String, page: Int) {
        // Page 0 replaces tileList, which drops the cached copy. Later pages are appended.
        // lastLoadedPage is set in doOnSuccess, before the subscriber runs.
        compositeDisposable.plusAssign(
            listInteractor.loadTiles(resource, page)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .doOnSuccess { lastLoadedPage = page }
                .subscribe(
                    { tiles ->
                        if (page == 0) tileList = tiles else tileList = tileList + tiles

                        showTiles()
                    },
                    ::handleLoadingError
                )
        )
    }

    override fun showTiles() {
        // An empty list, whether from cache or network, is shown as the empty state rather than an
        // empty row.
        if (tileList.isNotEmpty()) {
            adapterItem.displayTiles(tileList)
            moduleTitle?.let { adapterItem.displayTitle(it) }
        } else {
            adapterItem.displayEmptyState()
        }
    }

    /**
     * The message falls back to an empty string because Throwable.message can be null.
     */
    private fun handleLoadingError(e: Throwable) {
        Groot.error(TAG, e.message ?: "", e)
        analyticsTracker.trackError(e)

        adapterItem.displayErrorState()
    }

    override fun destroy() {
        // Once a CompositeDisposable is disposed, anything added to it is disposed at once, so
        // loads started after destroy never deliver.
        compositeDisposable.dispose()
    }

    companion object {
        private const val TAG = "MyListPopulatedPresenter"
    }
}
