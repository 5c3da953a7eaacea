package com.evtetec.datg.android.abc.common.ui

import com.evtetec.datg.nebula.pluto.model.Tile
import io.reactivex.Observable

/**
 * This interface is used by the adapter to
 * 1. populate the data
 * 2. also handle the clicks of the data items
 */
interface SimpleTileItemPresenter : TilePagePresenter {
    
    // Data to display
    
    val tiles: List<Tile>
    
    // Handle the responses from clicks
    
    fun handleNavigation()
    
    /**
     * The adapter ignores the emitted value; success leads to handleNavigation, error to
     * handlePageLoadingError.
     */
    fun navigate(tile: Tile, position: Int): Observable<Any>
    
}
