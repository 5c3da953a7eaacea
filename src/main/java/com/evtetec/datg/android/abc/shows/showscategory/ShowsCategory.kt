/*
 * Defines the contract for one shows category page. The presenter is initialized with a resource
 * and then asked for further tiles. The view reports its position, shows overall or per-item
 * progress, and redraws, with onDataSetChanged saying whether more tiles must load.
 */
package com.evtetec.datg.android.abc.shows.showscategory

import com.evtetec.datg.android.abc.common.adapter.TilePresenter
import com.evtetec.datg.android.abc.common.ui.PageView

interface ShowsCategory {
    interface View : PageView {
        val currentPosition: Int
        var navigatedAway: Boolean
        fun showProgress()
        fun showItemProgress(position: Int)
        fun onLoadError()
        fun onDataSetChanged(isLoadMoreRequired: Boolean)
    }

    interface Presenter : TilePresenter {
        /**
         * videoStartSource defaults to null, so callers may pass only the resource.
         */
        fun initialize(resource: String?, videoStartSource: String? = null)
        fun requestNextTiles(resource: String?)
        fun cancelPendingNavigation()
        fun destroy()
    }
}
