/*
 * Contract for a paged playlist: the presenter requests pages one at a time and the view receives
 * each page's tiles as a batch.
 */
package com.evtetec.datg.android.abc.common.ui.playlist

import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.nebula.pluto.model.Tile

interface Playlist {
    interface View : PageView {
        fun loadVideosBatch(batch: List<Tile>)
    }

    interface Presenter : BasePlaylist.Presenter {
        fun getNextPage()
        var isSingleShowPlaylist: Boolean
        fun destroy()
    }
}
