/*
 * Shows one marketing tile from a tile group in a recycler row: title, themed background,
 * description, call-to-action button and logo. attach stores the holder, initialises the presenter
 * with the module, layout and position, and then either renders the tile or hides the row. A click
 * on the row or the button goes through goToLink, which shows a loader while the presenter's
 * button action runs. goToLink keeps that subscription so destroy can dispose it. Every view
 * access is null-safe, so calls made after detach has cleared the holder change nothing.
 */
package com.evtetec.datg.android.abc.common.rows.marketing

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.common.extensions.getPrimaryColor
import com.evtetec.datg.android.abc.common.extensions.getShowTheme
import com.evtetec.datg.android.abc.common.extensions.getToColor
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.showExternalLinkWarning
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Button
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.disposables.Disposable

/**
 * The tile defaults to the module's first tile, so a null or empty tile list gives null and attach
 * shows the empty state.
 */
open class SlimMarketingModuleAdapterItem(
    private val presenter: MarketingModulePresenter,
    private val module: TileGroup,
    private val layout: Layout,
    private val position: Int,
    private val tile: Tile? = module.tiles?.firstOrNull()
) : MarketingRow {

    protected var viewHolder: MarketingModuleViewHolder? = null
    private var disposable: Disposable? = null

    override fun attach(holder: RecyclerView.ViewHolder) {
        // The cast throws if the holder is a different type. The holder is stored before
        // presenter.init and rendering because both reach the views through viewHolder.
        this.viewHolder = holder as MarketingModuleViewHolder
        presenter.init(this, module, layout, position)

        if (tile != null) {
            showMarketingTile(tile)
        } else {
            displayEmptyState()
        }
    }

    override fun destroy() {
        // Disposes the latest link subscription before the presenter is torn down.
        disposable?.dispose()
        presenter.destroy()
    }

    override fun detach(holder: RecyclerView.ViewHolder) {
        // If the holder has already been rebound to this item, it is kept; only a matching holder
        // is released.
        if (this.viewHolder == holder) {
            this.viewHolder = null
        }
    }

    override fun displayEmptyState() {
        // Hides the whole row instead of leaving an empty card.
        viewHolder?.itemView?.setVisible(false)
    }

    override fun displayTitle(title: String) {
        viewHolder?.marketingTitle?.text = title
    }

    override fun refresh() {
        super.refresh()
    }

    private fun goToLink(link: Link) {
        viewHolder?.progressLoader?.setVisible(true)
        // Success and error both hide the loader. Errors are only logged, so a failed navigation
        // leaves the row usable.
        disposable = presenter.performButtonAction(link).subscribe({
                viewHolder?.progressLoader?.setVisible(false)
            }, { throwable ->
                viewHolder?.progressLoader?.setVisible(false)
                Groot.error("MarketingModuleAdapterItem", "Error while navigating to link", throwable)
            })
    }

    open fun handleImages(images: ImageBundle?, title: String?) {
        // Only the "marketingIcon" image is used, and a missing bundle or image still shows the
        // text fallback. Subclasses can override this to pick other images.
        val defaultLogoImage = images?.getFirstImage("marketingIcon")
        showLogo(defaultLogoImage?.assetUrl, title)
    }

    private fun showCTA(button: Button?, link: Link?) {
        val buttonText = button?.title

        viewHolder?.ctaButton?.text = buttonText
        // The arrow and the button share visibility: both appear only when the first button has a
        // title.
        viewHolder?.slimMarketingModuleArrow?.setVisible(buttonText != null)
        viewHolder?.ctaButton?.setVisible(buttonText != null)

        var hasTextColor = false
        var hasBackgroundColor = false
        // Custom colours are applied only when the holder has no arrow view; otherwise the button
        // keeps its current colours.
        if (viewHolder?.slimMarketingModuleArrow == null) {

            // Set background color
            hasBackgroundColor = if (button != null) {
                // The first colour of type "buttoncolor" is used, and without one the background
                // falls back to white.
                val customButtonColor = button.colors?.firstOrNull { it.type == "buttoncolor" }
                if (customButtonColor != null) {
                    val buttonColor = customButtonColor.getToColor()
                    viewHolder?.ctaButton?.setBackgroundColor(buttonColor)
                    true
                } else {
                    false
                }
            } else {
                false
            }

            if (!hasBackgroundColor) {
                viewHolder?.ctaButton?.setBackgroundColor(Color.WHITE)
            }

            // Set Text color
            hasTextColor = if (button != null) {
                // The first colour of type "buttontext" is used, and without one the text falls
                // back to black.
                val customTextColor = button.colors?.firstOrNull { it.type == "buttontext" }
                if (customTextColor != null) {
                    val textColor = customTextColor.getToColor()
                    viewHolder?.ctaButton?.setTextColor(textColor)
                    true
                } else {
                    false
                }
            } else {
                false
            }

            if (!hasTextColor) {
                viewHolder?.ctaButton?.setTextColor(Color.BLACK)
            }
        }

        // Without a link, any earlier click listeners are cleared.
        if (link != null) {
            viewHolder?.itemView?.setOnClickListener {
                goToLink(link)
            }

            viewHolder?.ctaButton?.setOnClickListener {
                goToLink(link)
            }
        } else {
            viewHolder?.itemView?.setOnClickListener(null)
            viewHolder?.ctaButton?.setOnClickListener(null)
        }
    }

    private fun showBackgroundColor(color: Int) {
        // Mixes 70% of the theme colour with 30% black; for example, white 0xFFFFFFFF becomes
        // 0xFFB2B2B2.
        viewHolder?.marketingLayout?.setBackgroundColor(ColorUtils.blendARGB(color, Color.BLACK, 0.30f))
    }

    open fun showMarketingTile(tile: Tile) {
        viewHolder?.itemView?.setVisible(true)

        module.title?.let {
            displayTitle(it)
        }

        // Without a theme or a primary colour, the background keeps whatever colour the recycled
        // view already had.
        val theme = layout.getShowTheme()
        theme?.getPrimaryColor()?.let {
            showBackgroundColor(it.toInt())
        }
        // A null description is assigned too, which clears text left over from a previous binding.
        viewHolder?.description?.text = tile.description

        // Only the first button is styled, and the click target is the tile's link, not the
        // button's.
        val button = tile.buttons?.firstOrNull()
        showCTA(button, tile.link)

        handleImages(tile.images, tile.title)
    }

    override fun showExternalLinkWarning(positiveAction: () -> Unit) {
        // Without an attached holder, no dialog appears and positiveAction never runs.
        viewHolder?.itemView?.context?.let { context ->
            context.showExternalLinkWarning(positiveAction)
        }
    }

    protected fun showLogo(imgUrl: String?, fallBackText: String?) {

        // The fallback text shows first, so the row has a label while the image loads or if
        // loading fails.
        viewHolder?.logoFallback?.let {
            it.text = fallBackText
            it.setVisible(true)
        }

        viewHolder?.run {
            Glide.with(itemView.context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object : DrawableImageViewTarget(logoImg) {
                    // Only a successful load swaps the fallback for the image; on failure the
                    // fallback stays visible.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        logoImg?.setVisible(true)
                        super.onResourceReady(resource, transition)
                        logoFallback?.setVisible(false)
                    }
                })
        }
    }
}
