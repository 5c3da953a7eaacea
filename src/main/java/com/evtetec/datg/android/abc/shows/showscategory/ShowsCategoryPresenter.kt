/*
 * Loads a category's tiles page by page into the shared tiles list, and sends a tapped tile to
 * show details, collection details or the player while reporting analytics. initialize must run
 * first: it starts page-exit tracking, resets the list and page counter, and loads page 0. Each
 * requestNextTiles call then appends the next page. Every subscription goes into one
 * CompositeDisposable, which destroy disposes after tracking the exit. The layout data stored by a
 * page view is reused later by exit tracking and collection clicks.
 */
package com.evtetec.datg.android.abc.shows.showscategory

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.content.NotConnectedToInternetException
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.VideoTile
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ShowsCategoryPresenter(
        private val navigator: Navigator,
        override val analyticsTracker: AnalyticsTracker,
        override val view: ShowsCategory.View,
        private val contentManager: Content.Manager,
        private val layout: Layout?,
        override val tiles: MutableList<Tile> = ArrayList(),
        private val subscribeOn: Scheduler = Schedulers.io(),
        private val observeOn: Scheduler = AndroidSchedulers.mainThread()) : ShowsCategory.Presenter {
    /**
     * Stays null until onTrackPageView runs, so before then the exit event is skipped and
     * collection clicks pass null.
     */
    private var analyticsLayoutData: AnalyticsLayoutData? = null
    /**
     * Index of the last page requested; it goes back to 0 on each initialize.
     */
    private var currentPage = 0

    /**
     * Passed to every navigator call that navigate makes.
     */
    private var videoStartSource: String? = null

    override var shouldTrackPageView: Boolean = true

    private val disposables = CompositeDisposable()

    private fun addItems(items: List<Tile>) {
        // distinct only drops repeats inside this batch, so a tile already held from an earlier
        // page is still appended.
        tiles.addAll(items.distinct())
        // The flag tells the view whether any tiles exist at all, not whether this batch was
        // empty.
        view.onDataSetChanged(tiles.isEmpty())
    }

    /**
     * A negative page returns an empty list without a request, and a response with null tiles maps
     * to an empty list.
     */
    private fun loadPageContent(resource: String, page: Int = 0): Single<List<Tile>> = if (page >= 0)
        contentManager
                .loadTileGroupPage(resource, page)
                .observeOn(observeOn)
                .subscribeOn(subscribeOn)
                .map { it.tiles.orEmpty() }
        else
        Single.just(emptyList())

    private fun setupPageExitTracking() {
        disposables.add(subscribeToPageExitEvents())
    }

    override fun cancelPendingNavigation() {
        navigator.cancelPendingOperations()
    }

    /**
     * The exit is tracked before the subscriptions are disposed, and then any pending navigation
     * is cancelled.
     */
    override fun destroy() {
        trackPageExit()
        disposables.dispose()
        navigator.cancelPendingOperations()
    }

    override fun handlePageLoadingError(throwable: Throwable) {
        analyticsTracker.trackPageError(throwable)

        if (throwable is NotConnectedToInternetException) {
            view.showNoInternetConnectionError()
        } else {
            view.onLoadError()
        }
    }

    override fun initialize(resource: String?, videoStartSource: String?) {
        setupPageExitTracking()

        this.videoStartSource = videoStartSource

        // Clearing the list and counter lets a repeat initialize start again from page 0; with a
        // null resource, nothing is loaded.
        tiles.clear()
        currentPage = 0
        view.showProgress()

        resource?.let {
            disposables.add(loadPageContent(it)
                    .observeOn(observeOn)
                    .subscribeOn(subscribeOn)
                    .subscribe(
                            { tiles ->
                                addItems(tiles)
                                // The page view is tracked only after the first page loads.
                                trackPageView()
                            },
                            { throwable ->
                                // Records the error and shows the matching error state.
                                handlePageLoadingError(throwable)
                            }))
        }
    }

    override fun navigate(tile: Tile, itemPosition: Int) {
        Groot.debug(TAG, "navigating to $tile")

        // Item progress shows for every tap, even when the payload is null or the tile matches no
        // branch, in which case nothing else happens.
        view.showItemProgress(itemPosition)
        when (tile) {
            is ShowTile -> tile.show?.let {
                analyticsTracker.trackShowsAzShowSelected(it, itemPosition)
                // The view is flagged before the navigator call, as in the other two branches.
                view.navigatedAway = true
                navigator.goToShowDetails(it.id, videoStartSource = videoStartSource)
            }
            is CollectionTile -> {
                tile.collection?.let {
                    analyticsTracker.trackCollectionClick(it, itemPosition, analyticsLayoutData)
                    view.navigatedAway = true
                    navigator.goToCollectionDetails(it.id, videoStartSource = videoStartSource)
                }
            }
            is VideoTile -> tile.video?.let {
                trackVideoClick(it, itemPosition)
                view.navigatedAway = true
                navigator.goToPlayer(videoId = it.id, videoStartSource = videoStartSource)
            }
        }
    }

    override fun onTrackPageExit() {
        analyticsLayoutData?.let {
            analyticsTracker.trackCollectionPageExit(it)
        }
    }

    override fun onTrackPageView() {
        // A null layout or module list gives a null module, but a position past the end of the
        // list throws.
        val layoutModule = layout?.modules?.get(view.currentPosition)
        analyticsLayoutData = AnalyticsLayoutData(layout, layoutModule, view.currentPosition)
        analyticsTracker.trackCollectionPageView(analyticsLayoutData!!, layout = layout)
    }

    override fun requestNextTiles(resource: String?) {
        resource?.let {
            // The counter is incremented before the load, so the first call after initialize asks
            // for page 1, following page 0; a failed page is stepped back so the next call asks
            // for it again.
            disposables.add(loadPageContent(it, ++currentPage)
                    .observeOn(observeOn)
                    .subscribeOn(subscribeOn)
                    .subscribe(
                            { items ->
                                addItems(items)
                            },
                            {
                                // The guard keeps the counter from going below zero, so after a
                                // failed page 1 it is back at 0 and the next call asks for page 1.
                                if (currentPage > 0) currentPage--
                                view.onLoadError()
                            }))
        }
    }

    override fun trackClick(ctaText: String) {
        analyticsTracker.trackShowsAzClick(ctaText)
    }

    companion object {
        private const val TAG = "ShowsCategoryPresenter"
    }
}
