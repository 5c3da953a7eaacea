package com.evtetec.datg.android.abc.common.rows

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress

import io.reactivex.Observable

import java.util.Date

/**
 * Contract between a row of tiles and its presenter.
 */
interface TileRow {

    interface Presenter : Row.Presenter {

        val serverTime: Date

        fun isUserAuthenticated(): Boolean

        val earlyAuthCheck: EarlyAuthCheck

        fun shouldDisplayShowTitle(): Boolean

        /**
         * Checks if the given [Video] is available
         */
        fun isVideoAvailable(video: Video): Boolean

        fun readVideoProgress(video: Video): VideoProgress

        /**
         * Binds the presenter to its adapter item, module and layout, along with the row's adapter
         * position.
         */
        fun init(adapterItem: TileRow.AdapterItem, module: LayoutModule, layout: Layout, adapterPosition: Int)

        fun loadMoreTiles()

        /**
         * Performs the action of a tile.
         *
         * @param tile the [Tile] for which the action will be performed
         * @param adapterPosition the position of that [Tile] in the adapter
         * @param tileRowType the row type of the [Tile]
         *
         * @return a stream for callers to subscribe and act upon after completion
         */
        fun performTileAction(tile: Tile, adapterPosition: Int, tileRowType: String? = null): Observable<Any>
    }

    interface AdapterItem : Row.AdapterItem {

        fun displayTiles(tiles: List<Tile>, tileRowType: TileRowType)

        fun displayMoreTiles(tiles: List<Tile>, tileRowType: TileRowType, getPositionStart: Int, itemCount: Int)

        fun handleError()

        /**
         * BaseRowsAdapter calls this on every bind of the row's view holder, including reused
         * ones.
         */
        override fun attach(viewHolder: RecyclerView.ViewHolder)
    }
}
