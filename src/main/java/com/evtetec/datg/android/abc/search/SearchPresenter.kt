/*
 * Turns each filter call into a debounced backend search. Queries go into a PublishSubject, and
 * the debounced value is searched only if it still equals currentQuery. The first TileGroup of the
 * resulting layout fills tiles and sets the resource used for paging. requestNextTiles loads
 * further pages of that resource and drops answers whose query is no longer current. navigate
 * opens show or collection details with a per-item progress indicator. All subscriptions share one
 * CompositeDisposable, which destroy disposes after tracking page exit.
 */
package com.evtetec.datg.android.abc.search

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.content.NotConnectedToInternetException
import com.evtetec.datg.android.abc.common.extensions.searchDebounceDuration
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Searches the backend for the typed text once typing pauses, and hands the show and collection
 * tiles of the result to the view, a page at a time. Only the latest query's answers reach the view.
 */
class SearchPresenter(
    private val navigator: Navigator,
    override val analyticsTracker: AnalyticsTracker,
    override val view: Search.View,
    private val contentManager: Content.Manager,
    private val messagesManager: Messages.Manager,
    override val tiles: MutableList<Tile> = ArrayList(),
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread(),
    private val delayScheduler: Scheduler = Schedulers.computation()
) : Search.Presenter {

    override var shouldTrackPageView: Boolean = true

    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest search request so filter can cancel it. It is also added to
     * disposables, so destroy cancels it too.
     */
    private var searchDisposable: Disposable? = null

    /**
     * The latest text given to filter. Debounced queries, page requests and page results are all
     * compared with it to drop stale work.
     */
    private var currentQuery = ""
    /**
     * Resource of the current result's tile group. It is null until a search succeeds, and also
     * when the result has no tile group; paging needs it.
     */
    private var resource: String? = null
    /**
     * Page 0 is the search result itself. Each page request pre-increments this, so the first
     * requestNextTiles after a search asks for page 1.
     */
    private var currentPage = 0

    /**
     * Only filter feeds this subject, and only with non-blank queries.
     */
    private val queries = PublishSubject.create<String>()

    init {
        // A query still typed when the pause ends is searched; one replaced meanwhile is dropped.
        disposables.add(queries
            .debounce(Guardians.searchDebounceDuration, TimeUnit.MILLISECONDS, delayScheduler)
            .observeOn(observeOn)
            .subscribe { if (it == currentQuery) search(it) })
    }

    /**
     * The search screen lists shows and collections only.
     */
    private fun List<Tile>?.shown() = orEmpty().filter { it is ShowTile || it is CollectionTile }

    /**
     * The page-exit subscription joins disposables, so destroy ends it along with everything else.
     */
    override fun initialize(query: String?) {
        view.bindMessages(
            messagesManager.searchPlaceholder,
            messagesManager.searchBackground,
            messagesManager.searchNoResults
        )
        disposables.add(subscribeToPageExitEvents())
        trackPageView()
    }

    override fun filter(query: String) {
        currentQuery = query
        // Cancels any in-flight search at once, blank query or not, so an older answer can't
        // overwrite the new state. Page requests are not cancelled here; their results are dropped
        // by the query check.
        searchDisposable?.dispose()
        // Blank text bypasses the debounce, so clearing the field empties the list with no delay.
        if (query.isBlank()) {
            tiles.clear()
            view.clearAdapter()
            return
        }
        // Example: "a", "ab" and "abc" typed within one debounce window emit only "abc" after the
        // pause.
        queries.onNext(query)
    }

    private fun search(query: String) {
        // Clears first, so the progress bar shows over an empty list while the request runs.
        tiles.clear()
        view.clearAdapter()
        view.showProgressBar()
        searchDisposable = contentManager.loadSearchContent(query)
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({ layout ->
                val group = layout.modules?.firstOrNull { it is TileGroup } as? TileGroup
                // A layout without a TileGroup leaves resource null, and requestNextTiles then
                // returns without loading.
                resource = group?.resource
                // Resets paging so the next page request asks for page 1 of the new resource.
                currentPage = 0
                // shown() treats a null tile list as empty, so such a group produces the
                // no-results state.
                val found = group?.tiles.shown()
                tiles.addAll(found)
                view.onDataSetChanged(found)
                view.updateComponentsVisibility(tiles.isEmpty())
                // The listener is tied to this query, so its later page requests carry it and can
                // be matched against currentQuery.
                view.setRequestMoreTilesListener(query)
                analyticsTracker.trackSearchResultsPageView(tiles.map { it.id.orEmpty() }, query)
            }, { throwable ->
                Groot.error(TAG, "Search for $query failed", throwable)
                view.hideProgressBar()
                handlePageLoadingError(throwable)
            })
            .also { disposables.add(it) }
    }

    /**
     * Every failure is tracked. Only NotConnectedToInternetException gets the no-connection
     * message; any other error gets the generic load error.
     */
    override fun handlePageLoadingError(throwable: Throwable) {
        analyticsTracker.trackPageError(throwable)
        if (throwable is NotConnectedToInternetException) {
            view.showNoInternetConnectionError()
        } else {
            view.onLoadError()
        }
    }

    override fun requestNextTiles(query: String) {
        // Pages of an earlier query are not asked for.
        val resource = resource?.takeIf { query == currentQuery } ?: return
        // Pre-increment: right after a search currentPage is 0, so this asks for page 1 and leaves
        // currentPage at 1.
        disposables.add(contentManager.loadTileGroupPage(resource, ++currentPage)
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({ group ->
                if (query != currentQuery) return@subscribe
                val found = group.tiles.shown()
                tiles.addAll(found)
                view.onDataSetChanged(found)
            }, { throwable ->
                Groot.error(TAG, "Page $currentPage of $query failed", throwable)
                // Rolls the counter back so the same page is asked for again, e.g. a failed page 2
                // leaves currentPage at 1. This is skipped for a stale query, because a new search
                // has already reset the counter.
                if (query == currentQuery && currentPage > 0) currentPage--
            }))
    }

    override fun navigate(tile: Tile, position: Int) {
        // A show tile without a show, a collection tile without a collection, or any other tile
        // type yields null and returns before any progress is shown.
        val navigation = when (tile) {
            is ShowTile -> tile.show?.let {
                analyticsTracker.trackSearchShowSelected(it, position)
                navigator.goToShowDetails(it.id, videoStartSource = VIDEO_START_SOURCE)
            }
            is CollectionTile -> tile.collection?.let {
                analyticsTracker.trackSearchCollectionSelected(it, position)
                navigator.goToCollectionDetails(it.id, videoStartSource = VIDEO_START_SOURCE)
            }
            else -> null
        } ?: return
        // Progress appears only once a navigation exists, and both success and error hide it
        // again.
        view.showProgressAtIndex(position)
        disposables.add(navigation.subscribe({ view.hideListItemProgress() }, {
            view.hideListItemProgress()
            showError(it)
        }))
    }

    override fun onTrackPageView() {
        analyticsTracker.trackSearchPageView()
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackSearchPageExit()
    }

    override fun trackClick(ctaText: String) {
        analyticsTracker.trackSearchClick(ctaText)
    }

    /**
     * Page exit is tracked before disposing. After that the debounce pipeline is gone, so later
     * filter calls start no search.
     */
    override fun destroy() {
        trackPageExit()
        disposables.dispose()
        navigator.cancelPendingOperations()
    }

    companion object {
        private const val TAG = "SearchPresenter"
        /**
         * Passed to the navigator as the start source for videos opened from search.
         */
        private const val VIDEO_START_SOURCE = "search"
    }
}
