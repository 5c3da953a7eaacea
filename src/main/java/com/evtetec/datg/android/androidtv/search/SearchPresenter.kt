/*
 * Runs the search screen's logic: typed queries are debounced, and each surviving query fetches a
 * layout. The layout's modules that carry a resource are queued and loaded into the view one page
 * of tiles at a time. The head of the queue is the module being shown. Modules whose first page is
 * empty, or that lack a resource, are dropped in turn until one yields tiles or the queue runs
 * out, which shows the no-results prompt. Scrolling near the end appends further pages of the
 * shown module, and every subscription is collected in one composite that onDestroy clears.
 */
package com.evtetec.datg.android.androidtv.search

import com.evtetec.datg.android.androidtv.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.EventUtil
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.paginationSizeShow
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.drax.ListUtils
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

/**
 * Schedulers default to io for the requests, the main thread for handling results and computation
 * for the debounce timer.
 */
class SearchPresenter(
    private val searchService: Search.Service,
    private val view: Search.View,
    private val messageHandler: MessageHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread(),
    private val delayScheduler: Scheduler = Schedulers.computation()
) : Search.Presenter {

    /**
     * Holds every subscription, including the debounce one, so after onDestroy a call to doSearch
     * no longer reaches filter.
     */
    private val disposables = CompositeDisposable()
    private val searchDebounceSubject = PublishSubject.create<String>()

    /**
     * Counts the tiles shown for the current module and is the offset sent with the next page
     * request.
     */
    private var itemCount: Int = 0
    /**
     * Becomes false once a page comes back empty after earlier pages, which stops onScrollForward
     * from loading more.
     */
    private var hasMoreItems: Boolean = false
    /**
     * Stays false until some module returns tiles, and decides whether an exhausted queue shows
     * the no-results prompt.
     */
    private var hasResultsAfterSearch: Boolean = false
    /**
     * True while a tile request is in flight, so scrolling cannot start an overlapping page load.
     */
    private var searching: Boolean = false
    /**
     * Lists the modules still to try. Its head is the one being loaded or shown, and the head is
     * removed only when it yields nothing.
     */
    private var searchQueue: Queue<LayoutModule> = LinkedList<LayoutModule>()
    private var currentLayout: Layout? = null
    private var currentModule: LayoutModule? = null
    private var currentQuery: String = ""

    private var searchDisposable: Disposable? = null
    private var nextTilesDisposable: Disposable? = null

    init {
        initDebounce()
    }

    private fun addTiles(list: List<Tile>?) {
        // A null list adds nothing to the offset but is still passed to the view.
        itemCount += list?.size ?: 0
        view.addItems(list)
        view.hideProgressIndicator()
    }

    private fun filter(query: String) {
        currentQuery = query

        // Cancels the previous search and its pending tile loads so a slower older response
        // cannot arrive after this query.
        searchDisposable?.dispose()
        nextTilesDisposable?.dispose()

        // A blank query shows the prompt instead of searching.
        if (query.isBlank()) {
            messageHandler.searchPrompt?.let {
                view.showPromptView(it)
            }
            view.clearAdapter()
            view.hideProgressIndicator()
            return
        }

        view.showProgressIndicator()

        itemCount = 0

        searchDisposable = searchService.loadSearchContent(query)
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .filter { list -> !ListUtils.isNullOrEmpty(list.modules) }
            .map { layout ->
                currentLayout = layout
                layout.modules
            }
            .map { list ->
                val requestsToQueue = list.filter { m -> !ContentUtils.isNullOrEmpty(m) && !m.resource.isNullOrBlank() }
                if (requestsToQueue.isNotEmpty()) {
                    searchQueue = LinkedList<LayoutModule>(requestsToQueue)
                }
            }
            .subscribe({
                requestTiles()
            }, {
                view.hideProgressIndicator()
                view.showErrorView()
                Groot.debug("SearchPresenter", it)
            }, {
                requestTiles()
            })
            .also { disposables.add(it) }
    }

    private fun initDebounce() {
        // Only the last query typed within the debounce window reaches filter. Clearing the queue
        // and the result flag first makes each search start fresh.
        searchDebounceSubject
            .debounce(ContentUtils.getSearchDebounceDuration(Guardians), TimeUnit.MILLISECONDS, delayScheduler)
            .observeOn(observeOn)
            .subscribe { query ->
                searchQueue.clear()
                hasResultsAfterSearch = false
                filter(query)
            }.also { disposables.add(it) }
    }

    private fun initializeViewMessages() {
        val messageHeader = messageHandler.searchUnavailableHeader
        val messageBody = messageHandler.searchUnavailableMessage
        val searchPrompt = messageHandler.searchPrompt

        view.initializeViews(messageHeader, messageBody, searchPrompt)
    }

    private fun requestNextSection() {
        if (!searchQueue.isEmpty()) {
            itemCount = 0
            // Drops the exhausted head so that requestTiles moves on to the next module from
            // offset zero.
            searchQueue.remove()
            requestTiles()
        }
    }

    private fun requestTiles(append: Boolean = false) {
        // Only one page load runs at a time, and a newer request cancels the older one.
        nextTilesDisposable?.dispose()

        if (!searchQueue.isEmpty()) {
            searchQueue.peek().let {
                // A module without a resource is skipped the same way as one whose first page is
                // empty.
                it.resource?.let { resource ->
                    nextTilesDisposable = searchService.requestTileGroup(
                        resource,
                        itemCount,
                        Guardians.paginationSizeShow
                    ).subscribeOn(subscribeOn)
                        .observeOn(observeOn)
                        .doOnSubscribe { searching = true }
                        .doFinally { searching = false }
                        .subscribe({ module ->
                            if (!append) {
                                // A first page replaces whatever an earlier module or query left
                                // in the adapter. An append keeps the adapter and continues from
                                // itemCount.
                                view.clearAdapter()
                                itemCount = 0
                            }

                            currentModule = module

                            if (!ListUtils.isNullOrEmpty(module.tiles)) {
                                hasResultsAfterSearch = true
                                hasMoreItems = true
                                addTiles(module.tiles)
                                trackSearchKeywords(currentLayout, currentModule, currentQuery)
                            } else if (itemCount > 0) {
                                // An empty page after tiles were already shown means this module
                                // has no more pages.
                                hasMoreItems = false
                            } else {
                                // The first page was empty, so the next module is tried instead.
                                hasResultsAfterSearch = false
                                hasMoreItems = false
                                requestNextSection()
                            }
                        }, { throwable ->
                            view.hideProgressIndicator()
                            view.showErrorView()
                        }).also { disposable -> disposables.add(disposable) }
                } ?: requestNextSection()
            }
        } else {
            // The queue is exhausted, either because every module was empty or because none was
            // queued.
            view.hideProgressIndicator()
            if (!hasResultsAfterSearch) {
                view.showPromptView(messageHandler.searchNoResults)
                trackSearchKeywords(currentLayout, currentModule, currentQuery)
            }
        }
    }

    private fun trackSearchKeywords(layout: Layout?, module: LayoutModule?, query: String) {
        val layoutTitle = EventUtil.valueOrNone(layout?.title)
        val moduleTitle = EventUtil.valueOrNone(module?.title)
        // indexOf gives -1 when the current module is not in the current layout, and a missing
        // layout gives 0, so the result is clamped to 0.
        val moduleIndex = Math.max(0, currentLayout?.modules?.indexOf(currentModule) ?: 0)
        analyticsTracker.trackSearchKeywords(layoutTitle, moduleTitle, moduleIndex, query)
    }

    override fun onItemClicked(item: Any?, position: Int) {
        // Items that are not tiles are ignored. Shows and collections each get their own analytics
        // event, and every tile then opens the details screen.
        if (item is Tile) {
            when (item) {
                is ShowTile -> {
                    item.show?.let {
                        val analyticLayoutData = AnalyticsLayoutData(currentLayout, currentModule)
                        analyticsTracker.trackSearchInteractionShow(
                            it, analyticLayoutData, currentQuery, position, currentQuery
                        )
                    }
                }
                is CollectionTile -> {
                    item.collection?.let { collection ->
                        analyticsTracker.trackSearchCollectionSelected(collection, position)
                    }
                }
            }
            view.startShowDetailsActivity(item)
        }
    }

    override fun onScrollForward(position: Int) {
        if (searching)
            return

        if (!hasMoreItems)
            return

        // Loads more only when the position is within one page of the end. With a page size of 20
        // and 40 tiles, position 15 gives 35 and returns, while position 25 gives 45 and fetches
        // from offset 40.
        if (position + Guardians.paginationSizeShow < itemCount) {
            return
        }

        requestTiles(true)
    }

    override fun doSearch(query: String) {
        // Queries always pass through the debounce subject and never go straight to filter.
        searchDebounceSubject.onNext(query)
    }

    override fun onDestroy() {
        disposables.clear()
    }

    override fun onResume() {
        initializeViewMessages()
    }

    override fun trackPageAppeared() {
        analyticsTracker.trackSearchPageEvent()
    }
}
