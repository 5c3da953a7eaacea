package com.evtetec.datg.android.androidtv.home

import com.evtetec.datg.nebula.pluto.model.module.TileGroup

/**
 * The last My List and Continue Watching modules received, by module id, shown in place of ones that fail.
 */
class HomeProfileRepository {

    private val myLists = HashMap<String, TileGroup>()
    private val continueWatching = HashMap<String, TileGroup>()

    fun getMyList(id: String): TileGroup? = myLists[id]

    fun saveMyList(tileGroup: TileGroup) {
        myLists[tileGroup.id.orEmpty()] = tileGroup
    }

    fun getContinueWatching(id: String): TileGroup? = continueWatching[id]

    fun saveContinueWatching(tileGroup: TileGroup) {
        continueWatching[tileGroup.id.orEmpty()] = tileGroup
    }
}
