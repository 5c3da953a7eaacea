/*
 * Loads pages of tiles for a list resource, either through a Single from the content manager or
 * synchronously from its cache. Through isEmptyObservable it publishes whether the first page came
 * back empty.
 */
package com.evtetec.datg.android.abc.home.rows

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

@FragmentScope
class ListInteractor @Inject constructor(
    private val contentManager: Content.Manager,
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Replays the latest emptiness state to new subscribers, and emits nothing until a first page
     * is reported or a load fails.
     */
    private val isEmptySubject = BehaviorSubject.create<Boolean>()

    fun isEmptyObservable(): Observable<Boolean> = isEmptySubject

    /**
     * The side effects run only once the Single is subscribed. Null tiles count as an empty list,
     * only page 0 sets the empty state, and a failure is tracked and then reported as not empty.
     */
    fun loadTiles(resource: String, page: Int): Single<List<Tile>> {
        return contentManager.loadAndCacheTileGroupPage(resource, page)
            .map { group ->
                group.tiles ?: emptyList()
            }
            .doOnSuccess { tiles ->
                if (page == 0) {
                    isEmptySubject.onNext(tiles.isEmpty())
                }
            }
            .doOnError { error ->
                analyticsTracker.trackError(error)
                isEmptySubject.onNext(false)
            }
    }

    /**
     * Returns null when the page is not cached or has no tiles, and in that case leaves the empty
     * state unchanged.
     */
    fun loadTilesFromCache(resource: String, page: Int): List<Tile>? {
        val tileGroup: TileGroup? = contentManager.loadTileGroupPageFromCache(resource, page)
        val tiles: List<Tile>? = tileGroup?.tiles

        if (page == 0 && tiles != null) {
            isEmptySubject.onNext(tiles.isEmpty())
        }

        return tiles
    }
}
