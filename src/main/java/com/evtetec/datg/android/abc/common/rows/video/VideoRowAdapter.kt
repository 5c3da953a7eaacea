/*
 * Binds the video tiles of a row: metadata with watch progress, key art and brand logo, and a tap
 * that plays through the presenter's tile action while a progress indicator shows. On success it
 * tracks the page exit and then runs the optional click callback; on failure it logs and hands the
 * error to the presenter.
 */
package com.evtetec.datg.android.abc.common.rows.video

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getOverlayUrl
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.rows.TileRow
import com.evtetec.datg.android.abc.common.rows.TileRowAdapter
import com.evtetec.datg.android.abc.common.rows.TileType
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.VideoTile
import java.util.concurrent.TimeUnit

/**
 * The video tiles of a row; a tap plays the video through the row's presenter.
 */
class VideoRowAdapter(
    private val presenter: TileRow.Presenter,
    private val layoutType: LayoutType,
    private val videoStartSource: String?,
    private val videoClickAction: (() -> Unit)? = null
) : TileRowAdapter<VideoViewHolder>() {

    override fun getItemCount() = tiles.size

    override fun getItemViewType(position: Int) = TileType.VIDEO_TILE.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_tile, parent, false), layoutType)

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // A tile that is not a VideoTile is skipped, leaving the holder as it was.
        val tile = tiles[position] as? VideoTile ?: return
        val video = tile.video
        // Rows of a show or collection page are the content details' own rows.
        val isContentDetails = layoutType == LayoutType.SHOW || layoutType == LayoutType.COLLECTION
        // The progress is kept in seconds; the tile shows it against the duration, in milliseconds.
        val progress = presenter.readVideoProgress(video).let { it.copy(progress = TimeUnit.SECONDS.toMillis(it.progress.toLong()).toInt()) }
        // The tile also carries the presenter's show-title choice and server time, with the
        // content-details flag derived from the layout type.
        holder.setupMetadata(
            VideoRowTile(video, presenter.shouldDisplayShowTitle(), isContentDetails, presenter.serverTime, progress),
            presenter.earlyAuthCheck
        )
        holder.loadKeyArt(tile)
        holder.setupBrandLogo(tile.getOverlayUrl(), layoutType)
        // Hidden on each bind, since a recycled holder may still show it from an earlier tap.
        holder.progressIndicator.setVisible(false)
        holder.videoLayout.setOnClickListener {
            holder.progressIndicator.setVisible(true)
            presenter.performTileAction(tile, holder.adapterPosition, videoStartSource).subscribe({
                holder.progressIndicator.setVisible(false)
                presenter.trackPageExit()
                // Runs only after a successful action, never on error.
                videoClickAction?.invoke()
            }, {
                Groot.error(TAG, "Error while playing video ${video.id}", it)
                holder.progressIndicator.setVisible(false)
                presenter.handlePageLoadingError(it)
            })
        }
    }

    companion object {
        private const val TAG = "VideoRowAdapter"
    }
}
