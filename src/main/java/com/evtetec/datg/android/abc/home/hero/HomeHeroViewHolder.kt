/*
 * Binds one hero card: it sets the title, description, hero image and network logo, then a button
 * layout chosen by type, then a click handler. The adapter's Glide RequestManager loads both
 * images. EVENT items use the wide button container and pass the competition and event time to
 * concatenateWithSeparator on the subtitle. Every other type uses the round button, whose icon
 * depends on the type. Views that are looked up as nullable may be absent from the inflated
 * layout, and bind reaches them only through safe calls, so missing views are skipped.
 */
package com.evtetec.datg.android.abc.home.hero

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.concatenateWithSeparator
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.updateTextOrHide
import com.evtetec.datg.android.abc.common.ui.WidthFittingImageView

class HomeHeroViewHolder(
    view: View,
    private val clickAction: (heroData: HeroData) -> Unit,
    private val requestManager: RequestManager
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
    view
) {
    /**
     * These lookups return null when the id is not in the inflated view, so every later use goes
     * through a safe call.
     */
    private val heroInformativeFlag: TextView? = view.findViewById(R.id.heroInformativeFlag)
    private val heroLockInformation: LinearLayout? = view.findViewById(R.id.heroLockInformation)
    private val heroRoundWatchNowButton: Button? = view.findViewById(R.id.heroRoundWatchNowButton)
    private val heroParent: ConstraintLayout? = view.findViewById(R.id.heroParent)
    private val heroImageView = view.findViewById<WidthFittingImageView>(R.id.heroImageView)
    private val networkLogoImageView = view.findViewById<ImageView>(R.id.networkLogoImageView)
    private val heroTitleTextView = view.findViewById<TextView>(R.id.heroTitleTextView)
    private val heroSubtitleTextView = view.findViewById<TextView>(R.id.heroSubtitleTextView)
    private val heroWatchNowButtonContainer: LinearLayout? = view.findViewById(R.id.heroWatchNowButtonContainer)
    private val heroWatchNowButtonTitle: TextView? = view.findViewById(R.id.heroWatchNowButtonTitle)

    private fun loadBrandLogo(imageUrl: String?) {
        requestManager.load(imageUrl).into(networkLogoImageView)
    }

    private fun loadImage(imageUrl: String?) {
        // The hero art is fitted inside the view with no crossfade. The RESOURCE disk cache stores
        // the transformed image, not the original download.
        requestManager.load(imageUrl).fitCenter().dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(heroImageView)
    }

    /**
     * Holders are recycled across items of different types. For that reason, each branch sets the
     * visibility of the round button, lock, flag and container instead of relying on what a
     * previous item left behind.
     */
    fun bind(heroData: HeroData) {
        heroTitleTextView.updateTextOrHide(heroData.title)
        heroSubtitleTextView?.updateTextOrHide(heroData.description)
        loadImage(heroData.firstImageUrl)
        loadBrandLogo(heroData.brandLogoUrl)

        when (heroData.type) {

            HeroDataType.EVENT -> {
                // This runs after the description has been written to the subtitle, so it works on
                // a view that already holds that text.
                heroSubtitleTextView.concatenateWithSeparator(
                    heroData.event?.competition,
                    heroData.eventDateTime
                )
                heroWatchNowButtonTitle?.updateTextOrHide(heroData.buttonTitle)

                heroRoundWatchNowButton?.setVisible(false)
                heroLockInformation?.setVisible(false)
                heroInformativeFlag?.setVisible(false)
                heroWatchNowButtonContainer?.setVisible(true)
            }
            else -> {
                heroRoundWatchNowButton?.setVisible(true)
                heroWatchNowButtonContainer?.setVisible(false)
                heroWatchNowButtonTitle?.updateTextOrHide(heroData.buttonTitle)

                // URL and FALLBACK items get the go icon. Every other non-EVENT type reaching this
                // branch gets the play icon.
                val buttonIcon = when (heroData.type) {
                    HeroDataType.URL, HeroDataType.FALLBACK -> R.drawable.icon_hero_go
                    else -> R.drawable.icon_hero_play
                }

                heroRoundWatchNowButton?.setBackgroundResource(buttonIcon)
                heroInformativeFlag?.updateTextOrHide(heroData.onlyWithFlag)
                heroLockInformation?.setVisible(heroData.isLocked)
            }
        }

        // The listener is set again on each bind so a recycled card reports the item it shows now.
        // setOnClickListener replaces the listener from the earlier bind.
        heroParent?.setOnClickListener { clickAction(heroData) }
    }
}
