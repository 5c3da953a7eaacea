/*
 * Feeds a RecyclerView with playlist tiles, starting from the presenter's initial playlist and
 * growing by appended batches. Each video tile is bound to its holder. A tap builds a new
 * PlayerData from the layout's analytics fields and hands it to the presenter, showing a loading
 * state until the presenter's open call succeeds or fails.
 */
package com.evtetec.datg.android.abc.playlists

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.common.ui.playlist.BasePlaylist
import com.evtetec.datg.android.abc.common.ui.playlist.PlaylistViewHolder
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile

import java.util.Date

class PlaylistAdapter(
    private val requestManager: RequestManager,
    private val presenter: BasePlaylist.Presenter,
    private val videoTiles: MutableList<Tile> = mutableListOf(),
    private val isTablet: Boolean,
    private val serverTime: Date,
    private val isSingleShowPlaylist: Boolean,
    isGridLayout: Boolean = false,
    private val analyticsLayoutData: AnalyticsLayoutData
) : RecyclerView.Adapter<PlaylistViewHolder>() {

    /**
     * One layout serves every row, which is why onCreateViewHolder ignores viewType.
     */
    private val layoutResourceId = if (isGridLayout) R.layout.tile_video_playlist_grid else R.layout.tile_video_playlist

    init {
        // Runs after any tiles passed in the constructor, so a non-empty list keeps its entries
        // ahead of the initial playlist.
        videoTiles.addAll(presenter.initialPlaylist)
    }

    private fun bindVideo(holder: PlaylistViewHolder, videoTile: VideoTile, position: Int) {
        holder.setupMetadata(videoTile)
        holder.setupThumbnail(videoTile)

        // The position captured here is the one at bind time, and it only goes to click tracking.
        holder.itemView.setOnClickListener {
            presenter.trackVideoClick(videoTile.video, position)
            val playerData = PlayerData(
                videoTile.video,
                layoutTitle = analyticsLayoutData.layoutTitle,
                layoutType = analyticsLayoutData.layoutType,
                moduleTitle = analyticsLayoutData.moduleTitle,
                moduleType = analyticsLayoutData.moduleType,
                modulePosition = analyticsLayoutData.modulePosition
            )
            showLoadingAndNavigate(holder, videoTile.video, playerData)
        }

        // Giving the indicator its own listener makes it clickable, so taps on it stop there
        // instead of reaching the row's listener.
        holder.progressIndicator?.setOnClickListener {
            // no-op (consume events)
        }
    }

    /**
     * The result of subscribe is not kept, which is what the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    private fun showLoadingAndNavigate(
        holder: PlaylistViewHolder,
        video: Video,
        data: PlayerData
    ) {
        holder.setLoadingStates(isLoading = true)

        // Falls back to "showdetail" as the start source when the layout data gives none.
        presenter.openVideo(video, data, analyticsLayoutData.videoStartSource ?: "showdetail")
            .subscribe(
                {
                    holder.setLoadingStates(isLoading = false)
                    presenter.trackPageExit()
                },
                {
                    // Both paths clear the loading state; only the error path reports and shows
                    // the failure.
                    Groot.error(TAG, "Error while going to player", it)
                    holder.setLoadingStates(isLoading = false)
                    presenter.trackVideoNavigationError(it)
                    presenter.showError(it)
                }

            )
    }

    fun append(nextBatch: List<Tile>) {
        // The old size is the index of the first new tile; with 10 tiles and a batch of 5, rows 10
        // to 14 are announced.
        val currentLastPosition = videoTiles.size
        videoTiles.addAll(nextBatch)
        notifyItemRangeInserted(currentLastPosition, nextBatch.size)
    }

    override fun getItemCount(): Int = videoTiles.size

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val tile = videoTiles[position]
        // Only VideoTile entries are bound; other tile types get nothing set here.
        if (tile is VideoTile) {
            bindVideo(holder, tile, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder =
        PlaylistViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false),
            isTablet,
            presenter,
            serverTime,
            isSingleShowPlaylist,
            requestManager,
            presenter.earlyAuthCheck
        )

    companion object {
        private const val TAG = "PlaylistAdapter"
    }
}
