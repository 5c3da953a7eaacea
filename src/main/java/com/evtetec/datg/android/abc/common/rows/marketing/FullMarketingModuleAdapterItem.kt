/*
 * Draws a full-width marketing tile on top of the slim row's rendering. showMarketingTile calls
 * the inherited rendering first, then adds its own steps: it aligns the content container using
 * the module's descriptors, picks logo and background images from the tile's image bundle,
 * shortens the description and may show a bottom notice. The extra views are reached by casting
 * the shared viewHolder to FullMarketingModuleViewHolder, and when that cast fails each of those
 * steps does nothing. The tile defaults to the module's first tile, but a caller can pass a
 * different one.
 */
package com.evtetec.datg.android.abc.common.rows.marketing

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.addEllipseEndAt
import com.evtetec.datg.android.uicomponents.extentions.setVisible
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

class FullMarketingModuleAdapterItem(
    val presenter: MarketingModulePresenter,
    private val module: TileGroup,
    val layout: Layout,
    val position: Int,
    private val tile: Tile? = module.tiles?.firstOrNull()
) : SlimMarketingModuleAdapterItem(presenter, module, layout, position, tile) {

    private fun setMarketingContainerBias() {
        (viewHolder as? FullMarketingModuleViewHolder)?.marketingContainer?.let { view ->
            val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
            // LEFT is checked before RIGHT, so a module with both descriptors gets bias 0
            // (left-aligned). A module with neither, or with no descriptors, is centered at 0.5.
            val horizontalBias = when {
                module.descriptors?.contains(TileGroup.Descriptor.LEFT) == true -> 0f
                module.descriptors?.contains(TileGroup.Descriptor.RIGHT) == true -> 1f
                else -> 0.5f
            }
            // The params are changed and then assigned back, because assigning them is what makes
            // the view request a new layout with the new bias.
            layoutParams?.horizontalBias = horizontalBias
            view.layoutParams = layoutParams
        }
    }

    /**
     * Used to show a background image behind the marketing tile. If we don't have a background image
     * we hide the view that is showing for the background image.
     */
    private fun showBackgroundImage(backgroundImageUrl: String?) {
        with(viewHolder as? FullMarketingModuleViewHolder) {
            // A null or empty URL hides the image view, so no earlier image stays visible behind
            // this tile.
            if (backgroundImageUrl.isNullOrEmpty()) {
                this?.fullBackgroundImage?.setVisible(false)
            } else {
                // DiskCacheStrategy.DATA tells Glide to keep the original downloaded data on disk
                // rather than the decoded, transformed result.
                this?.fullBackgroundImage?.let { imageView ->
                    imageView.visibility = View.VISIBLE
                    // Get glide to fetch the background image from the url
                    Glide.with(imageView.context)
                        .load(backgroundImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView)
                }
            }
        }
    }

    private fun showBottomText() {
        with(viewHolder as? FullMarketingModuleViewHolder) {
            val context = this?.itemView?.context
            val dplusText = context?.getString(R.string.full_marketing_text_dplus)
            val onlyOnDPlusText = context?.getString(R.string.full_marketing_only_available_dplus)

            // The notice shows only when the first button's type exactly matches the dplus string
            // resource, with case counted. A tile with no buttons has a null type, which fails the
            // match.
            if (tile != null &&
                    tile.buttons?.firstOrNull()?.type.equals(dplusText, ignoreCase = false)) {
                this?.bottomTextView?.apply {
                    setText(onlyOnDPlusText)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun handleImages(imageBundle: ImageBundle?, title: String?) {
        val logoImageUrl = imageBundle?.getFirstImage("marketingLogo")?.assetUrl
        // The landscape background is preferred, and the 16x9 image is used only when the bundle
        // has no landscape one.
        val backgroundImageUrl = (imageBundle?.getFirstImage("marketingBackgroundLandscape")
                ?: imageBundle?.getFirstImage("marketingBackground16x9"))?.assetUrl
        showLogo(logoImageUrl, title)
        showBackgroundImage(backgroundImageUrl)
    }

    override fun showMarketingTile(tile: Tile) {
        // super runs first, so the alignment, images, description and notice below are applied
        // after the base rendering.
        super.showMarketingTile(tile)
        setMarketingContainerBias()
        handleImages(tile.images, tile.title)
        // The description is passed through addEllipseEndAt with a limit of 60 before display. A
        // null description sets null text.
        viewHolder?.description?.text = tile.description?.addEllipseEndAt(60)
        showBottomText()
    }
}
