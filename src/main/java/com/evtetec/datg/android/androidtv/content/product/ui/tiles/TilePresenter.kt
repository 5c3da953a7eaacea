package com.evtetec.datg.android.androidtv.content.product.ui.tiles

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler
import com.evtetec.datg.android.androidtv.model.TileContent
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository
import io.reactivex.Observable

/** What the video tiles of a product page do: picking one plays it; the one playing is marked. */
class TilePresenter(
    private val actionHandler: ActionHandler,
    private val mediaPlayerRepository: MediaPlayerRepository,
    private val viewRowHandler: ViewRowHandler,
    private val analyticsTracker: AnalyticsTracker
) {
    fun onTileClicked(tile: TileContent.Video, rowTitle: String?, position: Int) {
        analyticsTracker.trackClick(tile.title.first.orEmpty(), rowTitle, shelfTitle = rowTitle, blockTitle = "${position + 1}")
        actionHandler.post(tile.action)
    }

    fun isPlaying(tile: TileContent.Video) = tile.id != null && tile.id == mediaPlayerRepository.videoId

    /** The selected row of the page, so a row can tell when it has the focus. */
    fun selectedRowChanges(): Observable<Int> = viewRowHandler.registerForSelectedRowChanges()
}
