/*
 * Loads pages of a tile group and turns them into history items. Only video tiles in the
 * TYPICAL_SHOW, DAILY_SHOW or SPECIAL_MOVIE category are kept, and each becomes an item unless its
 * progress is complete. For the first page, the profile's video history is synced before the page
 * is fetched and cached, and sync errors are logged and ignored; later pages skip the sync. A
 * cache-only path builds the same items synchronously, or returns null when nothing is cached.
 */
package com.evtetec.datg.android.abc.home.rows.historylist

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.VideoCategory
import com.evtetec.datg.android.abc.common.extensions.category
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HistoryListInteractor @Inject constructor(authManager: AuthenticationManager,
                                                private val contentManager: Content.Manager,
                                                private val videoProgressManager: VideoProgressManager,
                                                private val profileManager: Profile.Manager,
                                                private val earlyAuthCheck: EarlyAuthCheck) {

    private val isUserAuthenticated: Boolean by lazy { authManager.isAuthenticated }

    /**
     * A null tile list gives an empty list rather than null. For example, tiles [SHOW video in
     * progress, CLIP video, non-video tile, SHOW video completed] give one item.
     */
    private fun convertTiles(tiles: List<Tile>?, displayShowTitle: Boolean): List<HistoryItem> {
        return tiles?.filterIsInstance<VideoTile>()
            ?.filter { isEpisode(it.video) }
            ?.mapNotNull { createHistoryItem(it, displayShowTitle) } ?: emptyList()
    }

    private fun createHistoryItem(tile: VideoTile, displayShowTitle: Boolean): HistoryItem? {
        val progress = videoProgressManager.getVideoProgress(tile.video)
        val authenticated = earlyAuthCheck.hasAccessAuthN(tile.video)
        // The progress is kept in seconds and shown against the duration, in milliseconds. The
        // last flag is true when the early check denies access to the video.
        return if (!progress.isComplete) HistoryItem(tile, TimeUnit.SECONDS.toMillis(progress.progress.toLong()).toInt(), displayShowTitle,
                !authenticated) else null
    }

    private fun isEpisode(video: Video): Boolean {
        // Clips are dropped. Because this when has no else branch, a new category must be handled
        // here before the code compiles.
        return when(video.category) {
            VideoCategory.TYPICAL_SHOW,
            VideoCategory.DAILY_SHOW,
            VideoCategory.SPECIAL_MOVIE -> true
            VideoCategory.CLIP -> false
        }
    }

    fun loadItems(resource: String, page: Int): Single<List<HistoryItem>> {
        val sync = if (page == 0) { // Only sync video data for the first page
            profileManager.syncVideoHistory()
                    .doOnError { Groot.error(TAG, "Error synchronizing video progress", it) }
                    .onErrorComplete()
        } else {
            Completable.complete()
        }

        // The page is requested only after the sync finishes or fails. Errors from the page load
        // itself are not swallowed and reach the subscriber.
        return sync.andThen(contentManager.loadAndCacheTileGroupPage(resource, page))
                .map {
                    // A missing descriptor list counts as not displaying show titles.
                    val displayShowTitle = it.descriptors?.contains(TileGroup.Descriptor.DISPLAY_SHOW_TITLE) ?: false
                    convertTiles(it.tiles, displayShowTitle)
                }
    }

    fun loadItemsFromCache(resource: String, page: Int): List<HistoryItem>? {
        val tileGroup = contentManager.loadTileGroupPageFromCache(resource, page)
        return tileGroup?.run {
            val displayShowTitle = descriptors?.contains(TileGroup.Descriptor.DISPLAY_SHOW_TITLE) ?: false
            convertTiles(tiles, displayShowTitle)
        }
    }

    companion object {
        private const val TAG = "HistoryListInteractor"
    }
}
