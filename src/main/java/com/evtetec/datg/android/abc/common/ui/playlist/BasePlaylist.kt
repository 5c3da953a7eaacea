/*
 * Contract for a playlist screen presenter. It extends the tile page presenter with the tile group
 * being shown, its optional collection name, opening a video with player data and a start source,
 * reading saved video progress and checking whether the user is logged in.
 */
package com.evtetec.datg.android.abc.common.ui.playlist

import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.ui.TilePagePresenter
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress

import io.reactivex.Observable

interface BasePlaylist {

    interface Presenter : TilePagePresenter {
        fun getPlaylist(): TileGroup
        fun getCollectionName(): String?
        fun openVideo(video: Video, data: PlayerData, source: String?): Observable<Any>
        fun readVideoProgress(video: Video): VideoProgress
        fun isUserAuthenticated(): Boolean
        val initialPlaylist: List<Tile>
        val earlyAuthCheck: EarlyAuthCheck
    }
}
