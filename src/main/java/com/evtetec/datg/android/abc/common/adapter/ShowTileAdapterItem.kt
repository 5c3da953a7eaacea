/*
 * Binds one show or collection tile into a ShowTileViewHolder. It sets the title, routes image
 * taps to the TilePresenter, loads an optional network logo and the main artwork with Glide, and
 * shows the progress indicator from showingProgress. ItemAdapter writes that flag and then calls
 * notifyItemChanged, which rebinds the holder so the new value takes effect.
 */
package com.evtetec.datg.android.abc.common.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.android.abc.common.extensions.getOverlayUrl
import com.evtetec.datg.android.abc.common.extensions.getTileNetworkLogoEnabled
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile

class ShowTileAdapterItem(context: Context,
                          @LayoutRes override val layoutResource: Int,
                          private val tilePresenter: TilePresenter,
                          private val tile: Tile) : ProgressAdapterItem {

    /**
     * One RequestManager per item, bound to the given context and reused for both the logo and
     * artwork loads.
     */
    private val requestManager: RequestManager = Glide.with(context)

    override var showingProgress: Boolean = false

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is logged and rejected with IllegalArgumentException, so the view
        // holder builder for this layout must produce a ShowTileViewHolder.
        if (viewHolder !is ShowTileViewHolder) {
            Groot.debug("ShowTileAdapterItem", "ViewHolder type must be ShowTileViewHolder")
            throw IllegalArgumentException("ViewHolder type must be ShowTileViewHolder")
        }
        setupWithShowTileAdapter(viewHolder)
    }

    private fun setupWithShowTileAdapter(viewHolder: ShowTileViewHolder) {
        with(viewHolder) {
            // Uses the show title for a ShowTile and the collection title for a CollectionTile;
            // any other Tile type gets null.
            title.text = (tile as? ShowTile)?.show?.title ?: (tile as? CollectionTile)?.collection?.title
            image.setOnClickListener {
                // Flips only the view's visibility from the current flag at tap time;
                // showingProgress itself is left unchanged, and adapterPosition is read when the
                // click happens.
                progressIndicator.setVisible(!showingProgress)
                tilePresenter.navigate(tile, adapterPosition)
            }
            // Holders are recycled, so the previous tile's logo and any pending load are hidden
            // and cleared before this tile's logo is requested.
            brandImageView.setVisible(false)
            requestManager.clear(brandImageView)

            val logoUrl = tile.getOverlayUrl()
            // The logo is requested only when the tile has an overlay URL and the Guardians flag
            // allows it, and it becomes visible only once the drawable is ready.
            if (logoUrl != null && Guardians.getTileNetworkLogoEnabled()) {
                requestManager.load(logoUrl).into(object : DrawableImageViewTarget(brandImageView) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        brandImageView.setVisible(true)
                    }
                })
            }

            // The gradient is shown up front; the target callbacks below hide it on a failed load
            // and show it again on success.
            gradientImage.setVisible(true)

            // The fallback drawable appears while loading and on error, and DiskCacheStrategy.DATA
            // keeps the fetched source data in the disk cache.
            requestManager.load(tile.getImage()?.assetUrl ?: "").placeholder(R.drawable.show_tile_fallback).error(R.drawable.show_tile_fallback)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(object : DrawableImageViewTarget(image) {
                        override fun onLoadFailed(drawable: Drawable?) {
                            super.onLoadFailed(drawable)
                            gradientImage.setVisible(false)
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            super.onResourceReady(resource, transition)
                            gradientImage.setVisible(true)
                        }
                    })

            progressIndicator.setOnClickListener(null)
            // Reapplied on every bind so a recycled holder shows the indicator only when this item
            // is in the progress state.
            progressIndicator.setVisible(showingProgress)
        }
    }

}
