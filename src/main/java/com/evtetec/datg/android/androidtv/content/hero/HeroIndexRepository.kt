package com.evtetec.datg.android.androidtv.content.hero

import android.content.Context
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

/**
 * Which hero tile group is shown and at which of its tiles, so the hero carries on where it was.
 */
class HeroIndexRepository(private val context: Context) {

    var lastTileGroupDisplayed: List<Tile>? = null
        private set

    var index = 0
        private set

    fun setNewTileGroup(tileGroup: TileGroup) {
        lastTileGroupDisplayed = tileGroup.tileContents
        index = 0
    }

    fun setNewIndex(index: Int) {
        this.index = index
    }
}
