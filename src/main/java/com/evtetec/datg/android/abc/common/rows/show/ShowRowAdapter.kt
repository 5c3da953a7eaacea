/*
 * Binds the show tiles of a row. Each holder shows the tile title as fallback text, loads the key
 * art and, when enabled, a network logo with Glide, and on tap runs the presenter's tile action
 * while a progress indicator shows. Visibility is reset on every bind because holders are
 * recycled, and only a successful image load hides the title or shows the logo. Success tracks the
 * page exit; failure logs and goes to the presenter's error handling.
 */
package com.evtetec.datg.android.abc.common.rows.show

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.android.abc.common.extensions.getOverlayUrl
import com.evtetec.datg.android.abc.common.extensions.getTileNetworkLogoEnabled
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.rows.TileRow
import com.evtetec.datg.android.abc.common.rows.TileRowAdapter
import com.evtetec.datg.android.abc.common.rows.TileType
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians

/**
 * The show and collection tiles of a row; a tap opens the details page through the row's presenter.
 */
class ShowRowAdapter(
    private val presenter: TileRow.Presenter,
    private val videoStartSource: String?
) : TileRowAdapter<ShowRowAdapter.ShowHolder>() {

    override fun getItemCount() = tiles.size

    /**
     * Every position returns the show tile view type, so all holders here share one layout.
     */
    override fun getItemViewType(position: Int) = TileType.SHOW_TILE.viewType

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_row_show, parent, false))

    override fun onBindViewHolder(holder: ShowHolder, position: Int) {
        val tile = tiles[position]
        // The title stays visible over the placeholder until the key art actually loads.
        holder.showFallbackTextView.text = tile.title
        holder.showFallbackTextView.setVisible(true)
        // Holders are recycled, so the logo and gradient show only once this tile's logo loads.
        holder.brandImageView.setVisible(false)
        holder.gradientImage.setVisible(false)
        // The logo loads only when the tile has an overlay URL and the network-logo flag is on.
        // into() returns a non-null target, so the clear after ?: runs only when the URL is null
        // or the flag is off, cancelling any load a recycled holder had pending.
        tile.getOverlayUrl()?.takeIf { Guardians.getTileNetworkLogoEnabled() }?.let { logoUrl ->
            Glide.with(holder.itemView.context)
                .load(logoUrl)
                .into(object : DrawableImageViewTarget(holder.brandImageView) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        holder.brandImageView.setVisible(true)
                        holder.gradientImage.setVisible(true)
                    }
                })
        } ?: Glide.with(holder.itemView.context).clear(holder.brandImageView)
        // DATA caches the downloaded source on disk. A null asset URL or a failed load shows the
        // fallback drawable, and the title then stays visible.
        Glide.with(holder.itemView.context)
            .load(tile.getImage()?.assetUrl)
            .placeholder(R.drawable.show_tile_fallback)
            .error(R.drawable.show_tile_fallback)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : DrawableImageViewTarget(holder.showImageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    holder.showFallbackTextView.setVisible(false)
                }
            })

        // Reset so a recycled holder does not keep an indicator from a previous tap.
        holder.progressIndicator.setVisible(false)
        holder.showImageView.setOnClickListener {
            holder.progressIndicator.setVisible(true)
            // adapterPosition is read at tap time, so it follows moves made since binding.
            presenter.performTileAction(tile, holder.adapterPosition, videoStartSource).subscribe({
                holder.progressIndicator.setVisible(false)
                presenter.trackPageExit()
            }, {
                Groot.error(TAG, "Error while opening the details of tile ${tile.id}", it)
                holder.progressIndicator.setVisible(false)
                presenter.handlePageLoadingError(it)
            })
        }
    }

    class ShowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val showImageView: ImageView = itemView.findViewById(R.id.showImageView)
        val showFallbackTextView: TextView = itemView.findViewById(R.id.showFallbackTextView)
        val progressIndicator: View = itemView.findViewById(R.id.showProgressIndicator)
        val brandImageView: ImageView = itemView.findViewById(R.id.brandImageView)
        val gradientImage: View = itemView.findViewById(R.id.gradientImageOverlay)
    }

    companion object {
        private const val TAG = "ShowRowAdapter"
    }
}
