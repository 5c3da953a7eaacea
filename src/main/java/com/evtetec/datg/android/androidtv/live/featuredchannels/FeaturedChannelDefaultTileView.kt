/*
 * Fills a featured-channel tile's title, metadata, thumbnail, brand logo and badging into child
 * views that are looked up once from the given root view. Every lookup uses a non-null assertion,
 * so construction throws if the layout lacks any of these ids. The constructor hides the
 * total-time label, limits metadata to one line and sizes the brand logo from dimension resources
 * before any setter runs. Badging is shown through three things together: the lock icon's
 * visibility, the badge layout's background colour and the status message text.
 */
package com.evtetec.datg.android.androidtv.live.featuredchannels

import android.graphics.Color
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

class FeaturedChannelDefaultTileView(
        private val rootView: View
) : FeaturedChannelTileView {

    private val thumbnail = rootView.findViewById<ImageView>(R.id.thumb)!!
    private val videoBadgingLayout = rootView.findViewById<View>(R.id.videoBadging)!!
    private val lockIcon = rootView.findViewById<ImageView>(R.id.lock_icon)!!
    private val videoStatusMessage = rootView.findViewById<TextView>(R.id.videoStatusMessage)!!
    private val videoBrandLogo = rootView.findViewById<ImageView>(R.id.videoBrandLogo)!!
    private val brandLogoFallback = rootView.findViewById<TextView>(R.id.brandLogoFallback)!!
    private val titleTextView = rootView.findViewById<TextView>(R.id.videoTitle)!!
    private val metadataTextView = rootView.findViewById<TextView>(R.id.description)!!
    private val totalTimeTextView = rootView.findViewById<TextView>(R.id.total_time)!!

    init {
        totalTimeTextView.setVisible(false)

        metadataTextView.maxLines = 1

        // The params object is changed in place and then assigned back, because assigning
        // layoutParams is what makes the view request a new layout with the new size.
        videoBrandLogo.layoutParams.let {
            it.height = rootView.resources.getDimensionPixelSize(R.dimen.featured_channel_brand_logo_height)
            it.width = rootView.resources.getDimensionPixelSize(R.dimen.featured_channel_brand_logo_width)
            videoBrandLogo.layoutParams = it
        }
    }

    /**
     * The inaccessible state is the only one with a fully opaque black badge background (alpha
     * 255), behind the lock icon and the unavailable message.
     */
    override fun setBadgeInaccessible(unavailableMessage: String) {
        lockIcon.setVisible(true)
        videoBadgingLayout.setBackgroundColor(Color.argb(255, 0, 0, 0))
        videoStatusMessage.text = unavailableMessage
    }

    /**
     * Shows only the lock: the background goes fully transparent (alpha 0) and any earlier
     * unavailable message is cleared.
     */
    override fun setBadgeLocked() {
        lockIcon.setVisible(true)
        videoBadgingLayout.setBackgroundColor(Color.argb(0, 0, 0, 0))
        videoStatusMessage.text = ""
    }

    /**
     * Resets to the plain state: the lock is hidden, the background is transparent and the status
     * text is emptied, whatever the flag's value.
     */
    override fun setBadgeOnNow(onNow: Boolean) {
        lockIcon.setVisible(false)
        videoBadgingLayout.setBackgroundColor(Color.argb(0, 0, 0, 0))
        videoStatusMessage.text = ""
    }

    /**
     * The text fallback is shown and the logo image hidden first, so a null URL or a load that
     * never delivers a drawable leaves the fallback text in place.
     */
    override fun setBrandLogo(logoUrl: String?, logoFallback: String?) {
        brandLogoFallback.text = logoFallback
        brandLogoFallback.setVisible(true)
        videoBrandLogo.setVisible(false)
        Glide.with(rootView).load(logoUrl).into(object : DrawableImageViewTarget(videoBrandLogo) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The super call puts the drawable into the ImageView before the image is made
                // visible and the fallback text is hidden.
                super.onResourceReady(resource, transition)
                videoBrandLogo.setVisible(true)
                brandLogoFallback.setVisible(false)
            }
        })
    }

    override fun setMetadata(metadata: String) {
        metadataTextView.text = metadata
    }

    /**
     * The choice between program artwork and the fallback values is made inside
     * ContentUtils.loadTileImage.
     */
    override fun setThumbnail(program: Program?, thumbnailFallback: String?, thumbnailBackground: String?) {
        ContentUtils.loadTileImage(thumbnail, rootView, program, thumbnailFallback, thumbnailBackground)
    }

    override fun setTitle(title: String) {
        titleTextView.text = title
    }
}
