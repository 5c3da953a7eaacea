/*
 * Loads paginated tiles for one layout module through the interactor and pushes them to its
 * adapter item. init stores the module, takes any cached page zero, and requests page zero.
 * loadMoreTiles requests the next page only after the previous request has succeeded. Results
 * arrive on observeOn: page zero replaces the list, later pages are appended, and any tile whose
 * id equals hideItemWithId is dropped. A failure rolls currentPage back, then logs and tracks the
 * error and shows the error state. init must run before the other methods, since adapterItem is
 * lateinit.
 */
package com.evtetec.datg.android.abc.home.rows.eventlist

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.home.rows.ListInteractor
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.EventTile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@Suppress("WeakerAccess")
class EventListPresenter(
    private val navigator: Navigator,
    private val interactor: ListInteractor,
    private val analyticsTracker: AnalyticsTracker,
    private val hideItemWithId: String? = null,
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : EventList.Presenter {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private lateinit var adapterItem: EventList.AdapterItem
    private var analyticsLayoutData: AnalyticsLayoutData? = null
    /**
     * currentPage is the page last requested and lastLoadedPage the last one that succeeded, with
     * -1 meaning none yet; currentPage is ahead while a request is outstanding.
     */
    private var currentPage: Int = 0
    private var lastLoadedPage: Int = -1
    private var moduleTitle: String? = null
    private var moduleResource: String? = null
    private var tileList: List<Tile> = emptyList()

    private fun loadTiles(id: String, page: Int) {
        compositeDisposable += interactor.loadTiles(id, page)
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe( { result ->
                lastLoadedPage = page
                val filteredResult = filterOutSelectedTile(result)
                // Example: page 0 returning 20 tiles gives 20, and page 1 returning 20 more gives
                // 40; a page 0 reload drops everything appended before.
                tileList = if (page == 0) {
                    filteredResult
                } else {
                    getTileList() + filteredResult
                }

                showTiles()
            }, { error ->
                currentPage = lastLoadedPage
                handlePageLoadingError(error)
            })
    }

    override fun init(
        adapterItem: EventList.AdapterItem,
        module: LayoutModule,
        homeLayout: Layout,
        position: Int
    ) {
        this.adapterItem = adapterItem
        this.moduleTitle = module.title
        this.moduleResource = module.resource
        this.analyticsLayoutData = AnalyticsLayoutData(homeLayout, module, position)
        moduleResource?.let {
            // Cached tiles are stored without being displayed here; they appear at the next
            // showTiles, such as from attach, while the network load continues.
            val tiles: List<Tile>? = interactor.loadTilesFromCache(it, 0)
            if (tiles != null) {
                tileList = tiles
            }
            loadTiles(it, 0)
        }
    }

    override fun showTiles() {
        // An empty list displays nothing, so the row keeps whatever state it last showed.
        if (getTileList().isEmpty()) return
        adapterItem.displayTiles(getTileList())
        moduleTitle?.let {
            adapterItem.displayTitle(it)
        }
    }

    override fun loadMoreTiles() {
        moduleResource?.let {
            // This prevents the pagination from loading a new page,
            // if we're trying to load anything but the latest page that's been loaded.
            if (lastLoadedPage < currentPage) return
            currentPage += 1
            loadTiles(it, currentPage)
        }
    }

    override fun destroy() {
        // RxJava disposes anything added to a disposed CompositeDisposable, so loads started after
        // destroy never deliver.
        compositeDisposable.dispose()
    }

    override fun handlePageLoadingError(throwable: Throwable) {
        Groot.error(TAG, throwable.message ?: "", throwable)
        analyticsTracker.trackError(throwable)
        adapterItem.displayErrorState()
    }

    override fun trackPageExit() {
        analyticsTracker.trackHomePageExit(false)
    }

    override fun navigateToEventPage(eventTile: EventTile): Observable<Any> {
        val link = eventTile.link
        // The observable is returned unsubscribed; the adapter subscribes to it and handles
        // completion and errors.
        return navigator.goToLink(link, null)
    }

    private fun getTileList(): List<Tile> {
        return filterOutSelectedTile(tileList)
    }

    private fun filterOutSelectedTile(list: List<Tile>): List<Tile> {
        // A new list is always built, so callers never get the input list back; when
        // hideItemWithId is null, every tile with a non-null id is kept.
        val filteredList = mutableListOf<Tile>()
        list.forEach {
            if (it.id != hideItemWithId) filteredList.add(it)
        }

        return filteredList
    }
}

private const val TAG = "EventListPresenter"
