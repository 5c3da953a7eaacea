/*
 * Binds a marketing module row from a TileGroup. It takes the group's first tile and passes it to
 * base-class helpers, which load the background, the logo (with a text fallback), the description,
 * the metadata and the call-to-action button. The group's descriptors decide whether the contents
 * container sits left, centred or right, through its constraint horizontal bias. When the row
 * gains focus while activated, focus moves on to the primary button.
 */
package com.evtetec.datg.android.androidtv.content.marketing

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.content.TileGroupItem
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

class MarketingModuleFullViewHolder(
    view: View,
    presenter: MarketingModuleBasePresenter,
    contentView: Content.View
) : MarketingModuleBaseViewHolder(view, presenter, contentView) {

    private val marketingModuleBackground: ImageView = view.findViewById(R.id.marketing_module_background)
    private val contentsContainer: ConstraintLayout = view.findViewById(R.id.contentsContainer)
    private val brandLogo: ImageView = view.findViewById(R.id.brand_logo)
    private val marketingModuleBrandLogoFallBack: TextView = view.findViewById(R.id.brand_logo_fallback)
    private val description: TextView = view.findViewById(R.id.marketing_module_description)
    private val marketingModulePrimaryButton: Button = view.findViewById(R.id.marketing_module_cta_button)
    private val metadata: TextView = view.findViewById(R.id.metadata)

    private fun locateContents(group: TileGroup) {
        val layoutParams = contentsContainer.layoutParams as ConstraintLayout.LayoutParams
        // A bias of 0 pins the container to the start edge, 0.5 centres it and 1 pins it to the
        // end edge. Any other string, including "LEFT", gives 0.
        val horizontalPosition = when (marketingModuleHorizontalPosition(group)) {
            "CENTER" -> 0.5f
            "RIGHT" -> 1f
            else -> 0f
        }
        layoutParams.run {
            horizontalBias = horizontalPosition
        }
        // Assigning the params back makes the view lay itself out again with the new bias.
        // Changing the object alone does not request a layout.
        contentsContainer.layoutParams = layoutParams
    }

    private fun marketingModuleHorizontalPosition(group: TileGroup): String {
        // Descriptors are checked in the order LEFT, CENTER, RIGHT, and the first match wins. A
        // group carrying both CENTER and RIGHT is centred. A null list or no matching descriptor
        // falls back to LEFT.
        return when {
            group.descriptors?.any { it.name == "LEFT" } == true ->
                "LEFT"

            group.descriptors?.any { it.name == "CENTER" } == true ->
                "CENTER"

            group.descriptors?.any { it.name == "RIGHT" } == true ->
                "RIGHT"

            else ->
                "LEFT"
        }
    }

    override fun bind(marketingItem: TileGroupItem) {
        // When the row itself takes focus while activated, focus is pushed on to the
        // call-to-action button, so the D-pad lands on the button rather than the row.
        view.setOnFocusChangeListener { focusedView, _ ->
            if (focusedView.isActivated) {
                selectButton()
            }
        }
        marketingItem.tileGroup.let { tileGroup ->
            if (ContentUtils.isNotNullOrEmpty(tileGroup.tiles)) {
                val tile: Tile? = tileGroup.tiles?.firstOrNull()
                // Only the first tile is used. It is bound to the button at index 0, and D-pad
                // left and right key codes are passed to disableButtonsPressed for that button.
                setOnClickListener(marketingModulePrimaryButton, tile, 0)
                disableButtonsPressed(marketingModulePrimaryButton, listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT))

                locateContents(tileGroup)

                // If the first tile entry is null, the click listener and the position are still
                // set, but no images or text are loaded.
                tile?.let {
                    loadImages(tile, marketingModuleBackground, brandLogo, marketingModuleBrandLogoFallBack, 32)
                    loadTextResources(tile, marketingModulePrimaryButton, description, metadata, 60, 60)
                }
            }
        }
    }

    override fun selectButton() {
        marketingModulePrimaryButton.requestFocus()
    }
}
