package com.evtetec.datg.android.abc.search

import com.evtetec.datg.android.abc.common.adapter.TilePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.nebula.pluto.model.Tile

/**
 * Contract between the search screen and its presenter: typed text is searched on the backend and
 * the result tiles are shown in pages.
 */
interface Search {
    interface View : PageView {
        fun bindMessages(placeholderText: String, backgroundText: String, noResultsText: String)
        /**
         * Shows the result list, with the no-results message when it is empty.
         */
        fun updateComponentsVisibility(isEmptyListMessageVisible: Boolean)
        fun changeQuery(query: String)
        fun close()
        /**
         * Appends these tiles to the ones shown.
         */
        fun onDataSetChanged(tiles: List<Tile>)
        fun onLoadError()
        fun showProgressBar()
        fun hideProgressBar()
        fun hideListItemProgress()
        fun showProgressAtIndex(position: Int)
        fun setRequestMoreTilesListener(query: String)
        fun clearAdapter()
    }

    interface Presenter : TilePresenter {
        fun initialize(query: String?)
        /**
         * A blank query clears the results and sends no request.
         */
        fun filter(query: String)
        fun requestNextTiles(query: String)
        fun destroy()
    }
}
