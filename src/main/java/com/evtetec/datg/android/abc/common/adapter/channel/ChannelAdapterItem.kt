/*
 * Binds one Channel into a ChannelViewHolder row. onBindViewHolder checks the holder type, then
 * configureChannel sets the accessibility description and starts two Glide loads. The logo load
 * switches between the logo image and the fallback text depending on whether it succeeds. The
 * access-state load falls back to a resource. Parts of channels without access are dimmed to half
 * opacity.
 */
package com.evtetec.datg.android.abc.common.adapter.channel

import android.graphics.drawable.Drawable
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.adapter.AdapterItem
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.groot.Groot

class ChannelAdapterItem(
        @LayoutRes override val layoutResource: Int,
        private val channel: Channel) : AdapterItem {

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is logged and rejected with IllegalArgumentException before
        // anything is bound.
        if (viewHolder !is ChannelViewHolder) {
            Groot.debug(TAG, "ViewHolder type must be ChannelViewHolder")
            throw IllegalArgumentException("ViewHolder type must be ChannelViewHolder")
        }
        configureChannel(viewHolder)
    }

    private fun configureChannel(holder: ChannelViewHolder) {
        holder.apply {
            val requestManager = Glide.with(itemView.context)

            // The description names the channel and differs only by access. For example, hasAccess
            // false picks the without-access string.
            itemView.contentDescription = if (channel.hasAccess) {
                itemView.context.getString(R.string.subscription_with_access_content_description, channel.name)
            } else {
                itemView.context.getString(R.string.subscription_without_access_content_description, channel.name)
            }

            // A custom target lets the row toggle visibility. On failure the logo hides and the
            // fallback text shows, and on success the reverse.
            requestManager.load(channel.logoAssetUrl).into(object : DrawableImageViewTarget(logo) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    logo.setVisible(false)
                    channelFallback.setVisible(true)
                    channelFallback.text = channel.logoFallbackText
                    // Full opacity only for channels with access; a reused row may come from either.
                    channelFallback.alpha = if (channel.hasAccess) 1f else NO_ACCESS_ALPHA
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    logo.setVisible(true)
                    channelFallback.setVisible(false)
                    // Only the logo's alpha is set here, because the fallback text is hidden until
                    // a later failure resets its alpha.
                    logo.alpha = if (channel.hasAccess) 1f else NO_ACCESS_ALPHA
                }
            })
            // If the access-state image fails to load, Glide shows accessStateFallbackRes in its
            // place.
            requestManager.load(channel.accessStateAssetUrl).error(channel.accessStateFallbackRes).into(channelState)
            // Set at once rather than in a Glide callback, so it applies whether or not the image
            // loads.
            channelState.alpha = if (channel.hasAccess) 1f else NO_ACCESS_ALPHA
        }
    }

    companion object {
        private const val TAG = "ChannelAdapterItem"
        // The alpha item_channel gives the logo, fallback text and access state.
        private const val NO_ACCESS_ALPHA = 0.5f
    }
}
