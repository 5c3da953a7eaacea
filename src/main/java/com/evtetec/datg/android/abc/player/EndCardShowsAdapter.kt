/*
 * Shows a list of tiles on the video end card, drawing each show tile's key art and opening that
 * show when its image is tapped. onCreateViewHolder inflates the configurable tile layout.
 * onBindViewHolder first hides the holder's loading indicator, then sets up the holder according
 * to the tile's type. A click calls presenter.openShow and keeps the indicator visible until that
 * stream errors or completes. The holder's views are shared between Glide callbacks and the
 * subscription callbacks, so a recycled holder can still receive updates that a previous bind
 * started.
 */
package com.evtetec.datg.android.abc.player

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.android.abc.common.extensions.visible
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile

/**
 * Only ShowTile items get key art and a click handler. Other tile types get the image, click
 * handler and fallback title cleared.
 */
class EndCardShowsAdapter(private val requestManager: RequestManager, private val presenter: VodPlayer.EndCardPlaylistPresenter,
                          private val tiles: List<Tile>, @LayoutRes private val tileLayout: Int = R.layout.end_card_show_tile) : RecyclerView.Adapter<EndCardShowsAdapter.ShowHolder>() {
    /**
     * The tile layout must contain a progressIndicator view, or construction fails. The image and
     * fallback text may be missing from a layout; every use reaches them through safe calls, which
     * skip them when absent.
     */
    class ShowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val showImageView: ImageView? = itemView.findViewById(R.id.showImageView)
        val showFallbackTextView: TextView? = itemView.findViewById(R.id.showFallbackTextView)
        val progressIndicator: View = itemView.findViewById<FrameLayout>(R.id.progressIndicator)
    }

    override fun getItemCount(): Int {
        return tiles.size
    }

    private fun loadShowKeyArt(holder: ShowHolder, tile: Tile) {
        // The title is shown before the request starts, so text is visible while the image loads
        // and stays visible if the load fails.
        holder.showFallbackTextView?.text = tile.title
        holder.showFallbackTextView?.visible = true
        // The placeholder and error drawables are the same, so a slow load and a failed load look
        // alike: the fallback drawable with the title over it.
        requestManager.load(tile.getImage()?.assetUrl)
            .placeholder(R.drawable.show_tile_fallback)
            .error(R.drawable.show_tile_fallback)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : DrawableImageViewTarget(holder.showImageView) {
                // The fallback title is hidden only after a real image arrives.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    holder.showFallbackTextView?.visible = false
                }
            })
    }

    /**
     * The Disposable that subscribe returns is not kept, so the subscription is not tied to the
     * holder's lifetime.
     */
    @SuppressLint("CheckResult")
    private fun showLoadingAndNavigate(holder: ShowHolder, tile: ShowTile, position: Int) {
        holder.progressIndicator.visible = true
        // The first lambda ignores emitted values. The indicator is hidden only on error or on
        // completion, which the trailing third lambda handles.
        presenter.openShow(tile.show, position).subscribe({}, { error ->
            Groot.error("EndCardShowsAdapter", "Error while navigating")
            holder.progressIndicator.visible = false

            presenter.handlePageLoadingError(error)
        })
        {
            holder.progressIndicator.visible = false
        }
    }

    override fun onBindViewHolder(holder: ShowHolder, position: Int) {
        val tile = tiles[position]
        // Holders are reused, so an indicator left visible by an earlier tile's navigation has to
        // be reset here.
        holder.progressIndicator.visible = false
        when (tile) {
            is ShowTile -> {
                loadShowKeyArt(holder, tile)
                holder.showImageView?.setOnClickListener({
                    // The position is captured at bind time and passed to openShow along with the
                    // show.
                    showLoadingAndNavigate(holder, tile, position)
                })
            }
            else -> {
                // Cancels any pending key-art load, so a recycled view does not later receive a
                // previous show's image.
                holder.showImageView?.let { requestManager.clear(it) }
                holder.showImageView?.setOnClickListener(null)
                holder.showFallbackTextView?.visible = false
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(tileLayout, parent, false)
        return ShowHolder(view)
    }
}
