/*
 * Binds the end card's playlist tiles into a recycler list and drives the autoplay countdown shown
 * on the first tile. The countdown lives in countdownTime: tickCountdown lowers it and rebinds row
 * 0, where onBindViewHolder shows the number while it is above zero and hides it otherwise.
 * Clicking a video tile stops that row's countdown and hands navigation to the view holder, which
 * calls the presenter.
 */
package com.evtetec.datg.android.abc.player

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.VideoTile

import java.util.Date

class EndCardPlaylistAdapter(
        private val requestManager: RequestManager,
        private val playlistPresenter: VodPlayer.EndCardPlaylistPresenter,
        private val videoTiles: List<Tile> = playlistPresenter.initialPlaylist,
        private val isTablet: Boolean,
        private val serverTime: Date,
        var countdownTime: Int,
        private val isSingleShowPlaylist: Boolean,
        private val analyticsLayoutData: AnalyticsLayoutData?) : RecyclerView.Adapter<EndCardPlaylistViewHolder>() {

    private fun bindVideo(holder: EndCardPlaylistViewHolder, videoTile: VideoTile, position: Int) {
        holder.apply {
            setupMetadata(videoTile)
            setupThumbnail(videoTile)
            // The progress bar is hidden on every video tile bound here, whatever progress the
            // holder would otherwise show.
            hideVideoProgress()

            itemView.setOnClickListener { openVideo(this, videoTile, position) }
        }
    }

    private fun openVideo(holder: EndCardPlaylistViewHolder, tile: VideoTile, position: Int) {
        holder.stopCountdown()
        holder.showLoadingAndNavigate(tile.video, position)
    }

    override fun getItemCount(): Int {
        return videoTiles.size
    }

    fun tickCountdown() {
        // Example: at 5, a tick sets 4 and rebinds row 0 to show 4; from 1 it reaches 0 and the
        // rebind hides the label. There is no lower bound, so later ticks go negative and the
        // label stays hidden.
        countdownTime -= 1
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: EndCardPlaylistViewHolder, position: Int) {
        val tile = videoTiles[position]

        // Tiles that are not a VideoTile are left unbound.
        if (tile is VideoTile) {
            bindVideo(holder, tile, position)

            if (position == 0) {
                if (countdownTime > 0) {
                    holder.showCountdown(countdownTime)
                } else {
                    holder.stopCountdown()
                }
            } else {
                // A recycled holder may have shown the countdown at row 0, so every other row
                // hides it explicitly.
                holder.stopCountdown()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndCardPlaylistViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.end_card_tile_video_playlist, parent, false)
        // Each holder gets the same presenter and its early auth check, so clicks and countdown
        // stops on any row go through this presenter.
        return EndCardPlaylistViewHolder(view, isTablet, analyticsLayoutData, playlistPresenter, serverTime, isSingleShowPlaylist, requestManager, playlistPresenter.earlyAuthCheck)
    }
}
