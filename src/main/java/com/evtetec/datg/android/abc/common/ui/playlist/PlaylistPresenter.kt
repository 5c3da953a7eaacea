/*
 * Loads a tile group's videos page by page and hands each page to the view, while reporting
 * clicks, exits and errors to analytics. getNextPage advances a page counter, fetches that page on
 * the IO scheduler and delivers the tiles on the main thread. Each request is held in a shared
 * disposable container that destroy clears. The counter is written to and read from a Bundle so
 * paging continues after recreation. Every tracking method except trackVideoNavigationError checks
 * the layout type first.
 */
package com.evtetec.datg.android.abc.common.ui.playlist

import android.os.Bundle

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.hasTilesFromMultipleShows
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PlaylistPresenter(private val playlist: TileGroup,
                               private val contentManager: Content.Manager,
                               override val view: Playlist.View,
                               authManager: AuthenticationManager,
                               videoProgressManager: VideoProgressManager,
                               navigator: Navigator,
                               private val analyticsLayoutData: AnalyticsLayoutData,
                               override val analyticsTracker: AnalyticsTracker,
                               override val earlyAuthCheck: EarlyAuthCheck)
    : BasicPlaylistPresenter(analyticsLayoutData.collectionTitle, playlist,
        authManager, videoProgressManager, navigator, earlyAuthCheck),
        Playlist.Presenter {

    /**
     * Last page requested; 0 means none yet, so the first getNextPage asks for page 1.
     */
    private var currentPage: Int = 0
    /**
     * Collects the subscriptions of in-flight page requests so they can be cancelled together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Initial value is the negation of playlist.hasTilesFromMultipleShows; being a var, callers
     * can change it later.
     */
    override var isSingleShowPlaylist: Boolean = !playlist.hasTilesFromMultipleShows

    override var shouldTrackPageView: Boolean = false

    /**
     * clear cancels current requests but keeps the container usable, so later getNextPage calls
     * still subscribe normally.
     */
    override fun destroy() {
        disposables.clear()
    }

    override fun getNextPage() {
        // With no resource nothing is requested, and currentPage stays unchanged.
        val resource = playlist.resource
        if (resource == null) {
            Groot.error("PlaylistPresenter", "No resource available")
            return
        }

        // The counter is advanced before the request: from 0 it asks for page 1, then page 2. It
        // stays advanced even if that request fails. Null tiles become an empty list, so the view
        // always receives a list.
        val disposable = contentManager.loadVideosPlaylist(resource, ++currentPage)
                .map { it.tiles ?: emptyList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<Tile>> { batch ->
                    view.loadVideosBatch(batch)
                }, Consumer<Throwable> { error ->
                    analyticsTracker.trackPageError(error)
                    // currentPage is read when the error arrives, so it shows the latest requested
                    // page, not necessarily the one that failed.
                    Groot.error("PlaylistPresenter", "Error when fetching playlist page $currentPage", error)
                })
        disposables += disposable
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        // The qualifier picks Playlist.Presenter's implementation rather than the superclass's.
        super<Playlist.Presenter>.restoreInstanceState(bundle)
        if (bundle != null) {
            // getInt gives 0 for a missing key, so paging would restart at page 1.
            currentPage = bundle.getInt("currentPage")
        }
    }

    override fun saveInstanceState(bundle: Bundle?) {
        super<Playlist.Presenter>.saveInstanceState(bundle)
        bundle?.apply {
            // Key must match the one read in restoreInstanceState.
            putInt("currentPage", currentPage)
        }
    }

    /**
     * Layout types are compared ignoring case. "show" passes a copy of the layout data with this
     * tile group as the module, and "collection" passes it unchanged. Any other type tracks
     * nothing.
     */
    override fun trackClick(ctaText: String) {
        when {
            analyticsLayoutData.layoutType.equals("show", true) -> {
                analyticsTracker.trackClick(ctaText, analyticsLayoutData.copy(module = playlist))
            }
            analyticsLayoutData.layoutType.equals("collection", true) -> {
                analyticsTracker.trackClick(ctaText, analyticsLayoutData)
            }
        }
    }

    /**
     * Same layout-type split as trackClick, but each type has its own exit event.
     */
    override fun trackPageExit() {
        when {
            analyticsLayoutData.layoutType.equals("show", true) -> {
                analyticsTracker.trackShowPageExit(analyticsLayoutData.copy(module = playlist))
            }
            analyticsLayoutData.layoutType.equals("collection", true) -> {
                analyticsTracker.trackCollectionPageExit(analyticsLayoutData)
            }
        }
    }

    /**
     * Same split as trackClick; index is passed through unchanged.
     */
    override fun trackVideoClick(video: Video, index: Int) {
        when {
            analyticsLayoutData.layoutType.equals("show", true) -> {
                analyticsTracker.trackPlaylistVideoClick(video, index, analyticsLayoutData.copy(module = playlist))
            }
            analyticsLayoutData.layoutType.equals("collection", true) -> {
                analyticsTracker.trackPlaylistVideoClick(video, index, analyticsLayoutData)
            }
        }
    }

    /**
     * Reported whatever the layout type.
     */
    override fun trackVideoNavigationError(throwable: Throwable) {
        analyticsTracker.trackVideoNavigationError(throwable)
    }
}
