/*
 * Binds one channel row of a RecyclerView list. It loads the channel logo and an access-state icon
 * through Glide, shows fallback text until the logo arrives, and dims the whole row when the
 * channel has no access. Visibility is reset at the start of every bind, so a reused row never
 * keeps showing the previous channel's logo.
 */
package com.evtetec.datg.android.androidtv.tvprovider.success

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.bumptech.glide.request.transition.Transition

internal class SignInSuccessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val channelLogo: ImageView = itemView.findViewById(R.id.channelLogo)
    private val channelLogoFallback: TextView = itemView.findViewById(R.id.channelLogoFallback)
    private val channelAccessState: ImageView = itemView.findViewById(R.id.channelAccessState)

    fun bind(channelData: ChannelData) {
        // The fallback text is shown first and the logo hidden, so if the logo load is pending or
        // fails, the text stays on screen.
        setVisible(channelLogoFallback, true)
        setVisible(channelLogo, false)

        Glide.with(itemView)
            .load(channelData.logoAssetUrl)
            .into(object : DrawableImageViewTarget(channelLogo) {

                // This runs only when the logo loads successfully. The visibility swap happens
                // after super has set the drawable, so the logo view is never shown empty.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    setVisible(channelLogoFallback, false)
                    setVisible(channelLogo, true)
                }
            })

        // If the access-state URL fails to load, Glide shows the local fallback resource instead.
        Glide.with(itemView)
            .load(channelData.accessStateAssetUrl)
            .error(channelData.accessStateFallbackRes)
            .into(channelAccessState)

        channelLogoFallback.setText(channelData.logoFallbackText)

        // Rows without access are drawn at alpha 0.6, and accessible rows at 1.0.
        itemView.alpha = if (channelData.hasAccess) 1.0f else ALPHA
    }

    companion object {
        private const val ALPHA = 0.6f
    }
}
