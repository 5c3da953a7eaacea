/*
 * Loads paged tile groups for one layout module, passes them to a row adapter item, and turns tile
 * clicks into analytics events and navigation. init must run first, because it sets the lateinit
 * adapter item, module and analytics data that loading, display and click handling all read. Each
 * loaded page is appended to the shared tiles list. The type of the first tile decides whether the
 * row is drawn as a show list, a video list or an empty state. Subscriptions run on the subscribe
 * scheduler, deliver on the observe scheduler, and are kept in one composite disposable until
 * destroy.
 */
package com.evtetec.datg.android.abc.common.rows

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.createPlayerData
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.nebula.pluto.model.module.EventTile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class TileRowPresenter(private val contentManager: Content.Manager,
                       private val navigator: Navigator,
                       private val analyticsTracker: AnalyticsTracker,
                       private val authManager: AuthenticationManager,
                       private val videoProgressManager: VideoProgressManager,
                       private val geoStatusRepository: GeoStatusRepository,
                       public override val earlyAuthCheck: EarlyAuthCheck,
                       private val subscribeOn: Scheduler = Schedulers.io(),
                       private val observeOn: Scheduler = AndroidSchedulers.mainThread()) : TileRow.Presenter {
    /**
     * Zero-based page index. loadMoreTiles increments it before requesting and decrements it on
     * error, so a failed page is requested again next time.
     */
    private var page: Int = 0
    private lateinit var analyticsLayoutData: AnalyticsLayoutData
    private lateinit var adapterItem: TileRow.AdapterItem
    private lateinit var module: LayoutModule
    private var tileGroup: TileGroup? = null
    /**
     * Holds tiles from every loaded page in load order; it is only appended to and never cleared.
     */
    private var tiles: MutableList<Tile> = ArrayList()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Judged only from the first tile: a show or collection tile gives SHOW_LIST, a video tile
     * gives VIDEO_LIST, and an empty list or any other tile type gives null, which callers treat
     * as the empty state.
     */
    private val tileRowType: TileRowType?
        get() {
            val firstTile = tiles.firstOrNull()
            return when (firstTile) {
                is ShowTile, is CollectionTile -> TileRowType.SHOW_LIST
                is VideoTile -> TileRowType.VIDEO_LIST
                else -> null
            }
        }

    override val serverTime: Date
        get() = geoStatusRepository.getServerTime()

    override fun init(adapterItem: TileRow.AdapterItem, module: LayoutModule, layout: Layout, layoutPosition: Int) {
        this.adapterItem = adapterItem
        this.module = module
        analyticsLayoutData = AnalyticsLayoutData(layout, module, layoutPosition)

        // If a tile group is already held, the cached tiles are redisplayed instead of being
        // loaded again.
        if (tileGroup != null) {
            showTilesOrEmpty()
        } else {
            loadTileGroup()
        }
    }

    /**
     * True only when the last loaded tile group lists DISPLAY_SHOW_TITLE among its descriptors; no
     * group or null descriptors gives false.
     */
    override fun shouldDisplayShowTitle(): Boolean {
        tileGroup?.let {
            it.descriptors?.let { descriptors ->
                if (descriptors.contains(TileGroup.Descriptor.DISPLAY_SHOW_TITLE)) {
                    return true
                }
            }
        }

        return false
    }

    private fun loadTileGroup() {
        // Without a resource, nothing is requested and the adapter item is left unchanged.
        module.resource?.let { resource ->
            val disposable = contentManager.loadTileGroupPage(resource, page).subscribeOn(subscribeOn).observeOn(observeOn).subscribe({ tileGroup ->
                this.tileGroup = tileGroup
                updateTiles(tileGroup)
                showTilesOrEmpty()
            }, { throwable ->
                Groot.error("TileRowPresenter", throwable.message
                        ?: "", throwable)
                adapterItem.handleError()
            })

            compositeDisposable.add(disposable)
        }
    }

    override fun loadMoreTiles() {
        page++

        module.resource?.let { resource ->
            val disposable = contentManager.loadTileGroupPage(resource, page).subscribeOn(subscribeOn).observeOn(observeOn).subscribe({ tileGroup ->
                this.tileGroup = tileGroup
                // Both sizes are taken before appending: previous is the running total and current
                // is the size of the new page only. For example, 20 tiles held and a 10-tile page
                // give 20 and 10.
                val previousListSize = tiles.size
                val currentListSize = tileGroup.tiles?.size ?: 0

                updateTiles(tileGroup)
                showMoreTilesOrEmpty(previousListSize, currentListSize)
            }, { throwable ->
                page--
                Groot.error("TileRowPresenter", throwable.message
                        ?: "", throwable)
                adapterItem.handleError()
            })

            compositeDisposable.add(disposable)
        }
    }

    override fun isVideoAvailable(video: Video): Boolean {
        return earlyAuthCheck.hasAccessAuthZ(video)
    }

    override fun isUserAuthenticated(): Boolean {
        return authManager.isAuthenticated()
    }

    override fun readVideoProgress(video: Video): VideoProgress {
        return videoProgressManager.getVideoProgress(video)
    }

    private fun showMoreTilesOrEmpty(previousTileListSize: Int, currentTileListSize: Int) {
        val tileRowType = tileRowType
        if (tileRowType != null) {
            adapterItem.displayMoreTiles(tiles, tileRowType, previousTileListSize, currentTileListSize)
        } else {
            adapterItem.displayEmptyState()
        }
    }

    /**
     * The title is set only when the row has a type, so an empty row shows the empty state without
     * a title.
     */
    private fun showTilesOrEmpty() {
        val tileRowType = tileRowType
        if (tileRowType != null) {
            module.title?.let { title -> adapterItem.displayTitle(title) }
            adapterItem.displayTiles(tiles, tileRowType)
        } else {
            adapterItem.displayEmptyState()
        }
    }

    private fun updateTiles(tileGroup: TileGroup) {
        // A null tile list in the group leaves the accumulated tiles unchanged.
        tileGroup.tiles?.let { tiles -> this.tiles.addAll(tiles) }
    }

    /**
     * The click is tracked first, even when no navigation follows. A tile missing the id or link
     * needed to navigate, or of an unhandled type, returns an empty observable.
     */
    override fun performTileAction(tile: Tile, clickedTilePosition: Int, videoStartSource: String?): Observable<Any> {
        trackClick(tile, clickedTilePosition, videoStartSource)

        return when (tile) {
            is ShowTile -> tile.show?.id?.let {
                navigator.goToShowDetails(it, videoStartSource = videoStartSource)
            } ?: Observable.empty()
            is CollectionTile -> tile.collection?.id?.let {
                navigator.goToCollectionDetails(it, videoStartSource = videoStartSource)
            } ?: Observable.empty()
            is VideoTile -> tile.video?.id?.let {
                // Video navigation also passes the current tile group and player data built from
                // the layout analytics, the clicked position and the tile images.
                navigator.goToPlayer(it, tileGroup, playerData = analyticsLayoutData.createPlayerData(tile.video, clickedTilePosition, images = tile.images), videoStartSource = videoStartSource)
            } ?: Observable.empty()
            is EventTile -> { tile.link?.let { navigator.goToLink(it, videoStartSource) } ?: Observable.empty()
            }
            else -> Observable.empty()
        }
    }

    private fun trackClick(tile: Tile, clickedTilePosition: Int, videoStartSource: String?) {
        // Stored on the shared analytics data before tracking, so the tracker receives this source
        // with the click.
        analyticsLayoutData.videoStartSource = videoStartSource

        // Event tiles and any other types are not tracked.
        when (tile) {
            is ShowTile -> {
                analyticsTracker.trackShowClick(tile.show, clickedTilePosition, analyticsLayoutData)
            }

            is CollectionTile -> {
                analyticsTracker.trackCollectionClick(tile.collection, clickedTilePosition, analyticsLayoutData)
            }

            is VideoTile -> {
                analyticsTracker.trackPlaylistVideoClick(tile.video, clickedTilePosition, analyticsLayoutData)
            }
        }
    }

    override fun destroy() {
        // Cancels page loads still in flight, so their callbacks no longer reach the adapter item;
        // subscriptions added afterwards are disposed at once.
        compositeDisposable.dispose()
    }

    override fun trackPageExit() {
        analyticsTracker.trackHomePageExit(false)
    }

    override fun handlePageLoadingError(throwable: Throwable) {
        analyticsTracker.trackVideoNavigationError(throwable)
    }
}
