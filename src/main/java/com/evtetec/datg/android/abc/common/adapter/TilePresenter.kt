/*
 * Source of tiles and target of tile taps; ShowTileAdapterItem calls navigate with the tile and
 * its position.
 */
package com.evtetec.datg.android.abc.common.adapter

import com.evtetec.datg.android.abc.common.ui.TilePagePresenter
import com.evtetec.datg.nebula.pluto.model.Tile

interface TilePresenter : TilePagePresenter {

    val tiles: MutableList<Tile>

    fun navigate(tile: Tile, position: Int)

}
