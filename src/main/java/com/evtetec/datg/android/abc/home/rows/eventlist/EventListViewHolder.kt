/*
 * Binds one EventTile into a reused list row: bind fills the background image, title, brand logo,
 * description and date line from the tile. Images load through Glide. The background uses a
 * fallback drawable both as placeholder and on error, and only the source data is cached on disk.
 * The logo and its gradient overlay are hidden and its old request cleared on every bind, and they
 * become visible only when the new logo drawable arrives.
 */
package com.evtetec.datg.android.abc.home.rows.eventlist

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.updateTextOrHide
import com.evtetec.datg.android.abc.common.extensions.image
import com.evtetec.datg.android.abc.common.extensions.overlayUrl
import com.evtetec.datg.android.abc.live.liveevent.LiveEventUtils
import com.evtetec.datg.nebula.pluto.model.module.EventTile

class EventListViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val progressIndicator: FrameLayout = itemView.findViewById(R.id.loadingIndicator)
    val backgroundImage: ImageView = itemView.findViewById(R.id.eventImageView)

    fun bind(tile: EventTile) {
        loadBackgroundImage(tile.image?.assetUrl)
        loadTitle(tile.event?.title)
        loadBrandLogo(tile.overlayUrl)
        itemView.findViewById<TextView>(R.id.eventDescriptionTextView).updateTextOrHide(tile.event?.description)
        // Unlike the title and description, the date line is always assigned, and a null
        // tile.event is passed through to getEventDateMessage.
        itemView.findViewById<TextView>(R.id.eventDateTimeTextView).text =
            LiveEventUtils.getEventDateMessage(itemView.context, tile.event)
    }

    private fun loadBackgroundImage(url: String?) {

        // Placeholder and error share one drawable, so a slow, failed or null url leaves the same
        // fallback background in place.
        Glide.with(itemView)
            .load(url)
            .placeholder(R.drawable.tile_fallback_background)
            .error(R.drawable.tile_fallback_background)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(itemView.findViewById<ImageView>(R.id.eventImageView))
    }

    private fun loadBrandLogo(url: String?) {

        // The holder is recycled, so both views are hidden first; otherwise the previous tile's
        // logo would show for a tile with no overlay url.
        itemView.findViewById<ImageView>(R.id.brandImageView).setVisible(false)
        itemView.findViewById<View>(R.id.gradientImageOverlay).setVisible(false)
        // Clearing cancels any pending logo request from an earlier bind, so a late result cannot
        // fill or reveal this row's logo.
        Glide.with(itemView).clear(itemView.findViewById<ImageView>(R.id.brandImageView))

        // With a null or empty url, the logo and gradient stay hidden.
        if (url.isNullOrEmpty()) return

        Glide
            .with(itemView)
            .load(url)
            .into(object : DrawableImageViewTarget(itemView.findViewById<ImageView>(R.id.brandImageView)) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The super call puts the drawable into the ImageView before the logo and its
                    // overlay are shown together.
                    super.onResourceReady(resource, transition)
                    itemView.findViewById<ImageView>(R.id.brandImageView).setVisible(true)
                    itemView.findViewById<View>(R.id.gradientImageOverlay).setVisible(true)
                }
            })
    }


    private fun loadTitle(title: String?) {
        itemView.findViewById<TextView>(R.id.eventTitleTextView).updateTextOrHide(title)
    }
}
