/*
 * Drives one home-screen history row. It loads the row's items from cache and then from the paged
 * API, keeps at most MAX_NUMBER_OF_ITEMS, and pushes a title and videos, or an empty state, to the
 * adapter item. init must run first: it sets the lateinit fields and starts the page 0 request.
 * loadMoreItems then asks for one further page at a time, and each success advances lastLoadedPage
 * so the next request is allowed. API work runs on subscribeOn, and results are handled on
 * observeOn.
 */
package com.evtetec.datg.android.abc.home.rows.historylist

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.createPlayerData
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HistoryListPresenter(
    private val analyticsTracker: AnalyticsTracker,
    private val interactor: HistoryListInteractor,
    private val navigator: Navigator,
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) {
    companion object {
        private const val TAG = "HistoryListPresenter"
        /**
         * Cap on historyList: page 0 is cut to this size, and later pages only fill the slots that
         * remain.
         */
        private const val MAX_NUMBER_OF_ITEMS = 10
    }

    private lateinit var adapterItem: HistoryListAdapterItem
    private var moduleResource: String? = null
    private lateinit var moduleTitle: String
    private lateinit var analyticsLayoutData: AnalyticsLayoutData

    // The last requested page.
    private var currentPage: Int = 0

    private val compositeDisposable = CompositeDisposable()

    // History list is paged by the server, but the displayed list is limited to a max number of items.
    private var lastLoadedPage: Int = -1
    /**
     * Items shown in the row. The cache and page 0 replace it, and later pages append to it.
     */
    private var historyList: List<HistoryItem> = emptyList()

    fun destroy() {
        compositeDisposable.dispose()
    }

    /**
     * Must be called before the other methods except destroy. With a null module resource nothing
     * loads, historyList stays empty, and loadMoreItems does nothing.
     */
    fun init(adapterItem: HistoryListAdapterItem, module: LayoutModule, homeLayout: Layout, sectionIndex: Int) {
        this.adapterItem = adapterItem
        this.moduleTitle = module.title ?: ""
        this.moduleResource = module.resource
        this.analyticsLayoutData = AnalyticsLayoutData(homeLayout, module, sectionIndex)

        // The cached page 0 is only stored, not displayed, and the API result for page 0 replaces
        // it.
        moduleResource?.let { resource ->
            // Load items from cache
            interactor.loadItemsFromCache(resource, 0)?.let { historyList = it }

            // Load items from API
            loadTileGroup(resource, 0)
        }
    }

    /**
     * Load the next page if needed
     */
    fun loadMoreItems() {
        val resource = moduleResource
        // Requests a page only when the last requested page has succeeded and the list is not
        // full. After init, currentPage 0 and lastLoadedPage -1 block the call. Once page 0
        // succeeds, lastLoadedPage is 0, so page 1 is requested. A failed page leaves
        // lastLoadedPage behind currentPage, so later calls do nothing.
        if (resource != null && lastLoadedPage >= currentPage && historyList.count() < MAX_NUMBER_OF_ITEMS) {
            ++currentPage
            loadTileGroup(resource, currentPage)
        }
    }

    fun navigate(video: Video, adapterIndex: Int): Observable<Any> {
        analyticsTracker.trackPlaylistVideoClick(video, adapterIndex, analyticsLayoutData)
        // Tags the recommendation engine as "home-" followed by the module title. doOnError only
        // reports the error, and the error still reaches the caller.
        return navigator.goToPlayer(
                videoId = video.id,
                playerData = analyticsLayoutData.createPlayerData(video).copy(recommendationEngineList = String.format("home-%s", moduleTitle))
        )
            .doOnError {
                analyticsTracker.trackVideoNavigationError(it)
            }
    }

    fun showTiles() {
        if (historyList.isEmpty()) {
            adapterItem.displayEmptyState()
        } else {
            adapterItem.displayTitle(moduleTitle)
            adapterItem.displayVideos(historyList)
        }
    }

    private fun loadTileGroup(resource: String, page: Int) {
        // lastLoadedPage is set only on success, before the success callback runs.
        compositeDisposable += interactor.loadItems(resource, page)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .doOnSuccess { lastLoadedPage = page }
                .subscribe(
                        { histories ->
                            if (page == 0) {
                                historyList = histories.take(MAX_NUMBER_OF_ITEMS)
                            } else {
                                // Example: with 7 items held and a page of 5, remainingItems is 3,
                                // so only the page's first 3 items are added, giving 10.
                                val remainingItems = MAX_NUMBER_OF_ITEMS - historyList.count()
                                if (histories.count() <= remainingItems) {
                                    historyList += histories
                                } else {
                                    historyList += histories.subList(0, remainingItems)
                                }
                            }
                            showTiles()
                        },
                        {
                            Groot.error(TAG, "There was an error reading History List tile groups", it)
                            adapterItem.displayEmptyState()
                        }
                )
    }
}
