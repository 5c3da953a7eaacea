/*
 * Fills a marketing banner row from a Tile. Subclasses pass in their own views, and these helpers
 * set the images, the texts, the button colours, the click handling and the keys to block. A
 * button click records the selection in the presenter and subscribes to its link navigation. The
 * progress overlay stays visible until the navigation completes or fails. One Disposable holds the
 * pending navigation, and a new click or a rebind disposes it. The logo area shows the tile title
 * as fallback text until the logo image actually loads.
 */
package com.evtetec.datg.android.androidtv.content.marketing

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.extensions.getPrimaryColorStateList
import com.evtetec.datg.android.androidtv.extensions.initWithSolidColor
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Button
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.datg.nebula.pluto.model.Tile
import io.reactivex.disposables.Disposable

open class MarketingModuleBaseViewHolder(
    view: View,
    val presenter: MarketingModuleBasePresenter,
    private val contentView: Content.View
) : RowPresenter.ViewHolder(view),
    Marketing.View {

    val progressBar: FrameLayout = view.findViewById(R.id.marketingProgressIndicator)
    /**
     * Holds at most one in-flight navigation. It is replaced on each click and cleared on each
     * rebind.
     */
    private var disposable: Disposable? = null

    private fun goToLink(tile: Tile) {
        progressBar.visibility = View.VISIBLE

        // Disposing first means a repeated click drops the earlier subscription, so only the
        // latest navigation hides the overlay.
        disposable?.dispose()
        // orEmpty turns a missing button title into "", so the presenter's trackClick still logs
        // the click.
        disposable = presenter.performButtonAction(tile, tile.buttons?.firstOrNull()?.title.orEmpty())
            .subscribe({
                progressBar.visibility = View.GONE
            }, {
                // On failure the overlay is hidden as well, so it never stays stuck on screen. The
                // error is then logged.
                progressBar.visibility = View.GONE
                Groot.error("MarketingModuleViewHolder", "Error while navigating to link", it)
            })
    }

    private fun loadBackground(backgroundImage: Image?, imageView: ImageView) {
        // Clearing the image first keeps a recycled view from showing the previous tile's image
        // while the new one loads.
        imageView.setImageDrawable(null)
        Glide.with(view.context)
            .load(backgroundImage?.assetUrl)
            .error(R.color.marketing_background)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    private fun loadLogo(tile: Tile, logo: ImageView, logoFallbackText: TextView, maxCharacters: Int) {
        // Resets to the fallback state on every call: logo hidden, title text shown. If the logo
        // is missing or fails to load, the text stays.
        logo.setImageDrawable(null)
        logo.visibility = View.GONE
        logoFallbackText.visibility = View.VISIBLE
        setTextToTextView(tile.title.orEmpty(), logoFallbackText, maxCharacters)

        val backgroundImageForLogo = tile.images?.getFirstImage("marketingLogo")
        Glide.with(view.context)
            .load(backgroundImageForLogo?.assetUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : DrawableImageViewTarget(logo) {
                // Only a successful load swaps the text for the logo. A failure leaves the
                // fallback text in place.
                override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    logoFallbackText.visibility = View.GONE
                    logo.visibility = View.VISIBLE
                }
            })
    }

    private fun setButtonBackgroundStyle(button: Button, androidButton: android.widget.Button) {
        androidButton.initWithSolidColor()
        val primaryButtonStateColorSet = ContentUtils.getPrimaryBackgroundColorsByState(button, view.context)
        androidButton.backgroundTintList = androidButton
            .getPrimaryColorStateList(primaryButtonStateColorSet.first, primaryButtonStateColorSet.second)
    }

    private fun setButtonColors(tile: Tile, androidButton: android.widget.Button) {
        // Only the first button is styled. If there are no buttons, the button keeps whatever
        // colours it had before.
        tile.buttons?.firstOrNull()?.let {
            setButtonBackgroundStyle(it, androidButton)
            setButtonTextStyle(it, androidButton)
        }
    }

    private fun setButtonTextStyle(button: Button, androidButton: android.widget.Button) {
        val primaryTextColorSet = ContentUtils.getPrimaryTextColorsByState(button, view.context)
        androidButton.setTextColor(androidButton
            .getPrimaryColorStateList(primaryTextColorSet.first, primaryTextColorSet.second))
    }

    private fun setTextToTextView(text: String, textView: TextView, maxCharacters: Int) {
        // Empty text becomes "" directly, without calling addEllipseEndAt.
        textView.text = if (text.isNotEmpty()) {
            ContentUtils.addEllipseEndAt(text, maxCharacters)
        } else {
            ""
        }
    }

    fun loadImages(tile: Tile, background: ImageView, logo: ImageView, logoFallbackTextView: TextView, maxCharacters: Int) {
        // Prefers the plain background image and falls back to the 16x9 one. If neither exists,
        // the value is null and the error colour is shown.
        val backgroundImage = tile.images?.getFirstImage("marketingBackground")
            ?: tile.images?.getFirstImage("marketingBackground16x9")
        loadLogo(tile, logo, logoFallbackTextView, maxCharacters)
        loadBackground(backgroundImage, background)
    }

    fun loadTextResources(
        tile: Tile, button: android.widget.Button, descriptionTextView: TextView, title: TextView? = null,
        descriptionMaxCharacters: Int, titleMaxCharacters: Int
    ) {
        setTextToButton(tile, button)
        setButtonColors(tile, button)
        setTextToTextView(tile.description.orEmpty(), descriptionTextView, descriptionMaxCharacters)
        // The title view is only hidden, never filled. INVISIBLE keeps its layout space, while
        // GONE would not.
        title?.visibility = View.INVISIBLE
    }

    fun setOnClickListener(button: android.widget.Button, tile: Tile?, tilePosition: Int) {
        // Rebinding cancels any navigation still pending from the previous tile and hides its
        // overlay before the new listener is set.
        disposable?.dispose()
        disposable = null
        progressBar.visibility = View.GONE
        button.isFocusable = true

        button.setOnClickListener {
            // When the tile is null, the click does nothing: it records no selection and starts no
            // navigation.
            tile?.let {
                presenter.setSelectionPosition(contentView.rowSelectedPosition, tilePosition)
                goToLink(it)
            }
        }
    }

    private fun setTextToButton(tile: Tile, androidButton: android.widget.Button) {
        androidButton.text = tile.buttons?.firstOrNull()?.title?.let {
            // Button text is capped at 15 characters through addEllipseEndAt. With no button or no
            // title, the text is empty.
            ContentUtils.addEllipseEndAt(it, 15)
        }.orEmpty()
    }

    fun disableButtonsPressed(button: android.widget.Button, keys: List<Int>) {
        // Returning true consumes the key's down and up events for any code in keys, so the button
        // does not react to those keys. All other keys pass through.
        button.setOnKeyListener { _, keyCode, _ ->
            keys.contains(keyCode)
        }
    }
}
