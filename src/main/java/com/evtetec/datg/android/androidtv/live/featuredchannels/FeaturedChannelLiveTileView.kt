/*
 * Fills the live-row layout of a featured-channel tile, using its own view ids but following the
 * same setter contract as the default tile view. Each view is looked up once with a non-null
 * assertion, so a layout missing any id fails at construction. Badging here works only through
 * visibility: each badge setter shows at most one of the lock image, the status message and the
 * on-now badge, and hides the other two. The brand logo uses the same fallback-first load as the
 * default view.
 */
package com.evtetec.datg.android.androidtv.live.featuredchannels

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.nebula.pluto.model.Program

class FeaturedChannelLiveTileView(
        private val rootView: View
) : FeaturedChannelTileView {

    private val thumbnail = rootView.findViewById<ImageView>(R.id.featuredChannelThumb)!!
    private val brandLogoImageView = rootView.findViewById<ImageView>(R.id.featuredChannelBrandLogo)!!
    private val brandLogoFallbackImageView = rootView.findViewById<TextView>(R.id.featuredChannelBrandLogoFallback)!!
    private val titleTextView = rootView.findViewById<TextView>(R.id.featuredChannelTitle)!!
    private val metadataTextView = rootView.findViewById<TextView>(R.id.featuredChannelMetadata)!!
    private val videoLockImage = rootView.findViewById<ImageView>(R.id.featuredChannelLockIcon)!!
    private val videoStatusMessage = rootView.findViewById<TextView>(R.id.featuredChannelVideoStatusMessage)!!
    private val onNowBadge = rootView.findViewById<TextView>(R.id.featuredChannelOnNowBadge)!!


    /**
     * Inaccessible shows only the status message with the unavailable text. Unlike the default
     * view, the lock image is hidden here.
     */
    override fun setBadgeInaccessible(unavailableMessage: String) {
        videoLockImage.setVisible(false)
        videoStatusMessage.setVisible(true)
        videoStatusMessage.text = unavailableMessage
        onNowBadge.setVisible(false)
    }

    /**
     * Locked shows only the lock image. The message text from an earlier inaccessible state is
     * kept but hidden.
     */
    override fun setBadgeLocked() {
        videoLockImage.setVisible(true)
        videoStatusMessage.setVisible(false)
        onNowBadge.setVisible(false)
    }

    /**
     * The on-now badge follows the flag, so onNow = false leaves all three badge elements hidden.
     */
    override fun setBadgeOnNow(onNow: Boolean) {
        videoLockImage.setVisible(false)
        videoStatusMessage.setVisible(false)
        onNowBadge.setVisible(onNow)
    }

    /**
     * The fallback text stays visible unless Glide delivers a drawable, for example when logoUrl
     * is null or the load fails.
     */
    override fun setBrandLogo(logoUrl: String?, logoFallback: String?) {
        brandLogoFallbackImageView.text = logoFallback
        brandLogoFallbackImageView.setVisible(true)
        brandLogoImageView.setVisible(false)
        Glide.with(rootView).load(logoUrl).into(object : DrawableImageViewTarget(brandLogoImageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                // Swapped only after the super call has set the drawable, so the image never
                // appears empty.
                brandLogoFallbackImageView.setVisible(false)
                brandLogoImageView.setVisible(true)
            }
        })
    }

    override fun setMetadata(metadata: String) {
        metadataTextView.text = metadata
    }

    override fun setThumbnail(program: Program?, thumbnailFallback: String?, thumbnailBackground: String?) {
        ContentUtils.loadTileImage(thumbnail, rootView, program, thumbnailFallback, thumbnailBackground)
    }

    override fun setTitle(title: String) {
        titleTextView.text = title
    }
}
