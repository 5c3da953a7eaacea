/*
 * Shows two marketing tiles side by side in one row. attach stores the holder and sets the title.
 * It then scans the container's children for views with the marketingLayout id. Each match is
 * wrapped in a MarketingModuleViewHolder, its logo fallback and description are narrowed, and a
 * FullMarketingModuleAdapterItem built for that tile draws it. The whole row is hidden unless two
 * tiles were placed. detach clears the stored holder only when it matches, and destroy releases
 * the shared presenter.
 */
package com.evtetec.datg.android.abc.common.rows.marketing

import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

class HalfMarketingModuleAdapterItem(private val presenter: MarketingModulePresenter, private val module: TileGroup, private val layout: Layout, private val position: Int) : MarketingRow {

    private var viewHolder: HalfMarketingModuleViewHolder? = null

    private fun applyWidth(view: View, @DimenRes dimenRes: Int) {
        val layoutParams = view.layoutParams
        // getDimensionPixelSize turns the dimension into whole pixels. Reassigning layoutParams
        // makes the view lay out again at that width.
        layoutParams.width = view.context.resources.getDimensionPixelSize(dimenRes)
        view.layoutParams = layoutParams
    }

    private fun attachHalfMarketingTile(tile: Tile, view: View) {
        val marketingViewHolder = MarketingModuleViewHolder(view)
        marketingViewHolder.logoFallback?.apply {
            applyWidth(this, R.dimen.half_marketing_logo_fallback_width)
        }

        marketingViewHolder.description?.apply {
            applyWidth(this, R.dimen.half_marketing_description_width)
        }
        // Each tile gets its own item that shares this row's presenter, module, layout and
        // position, and only the tile differs.
        FullMarketingModuleAdapterItem(presenter, module, layout, position, tile).attach(marketingViewHolder)
    }

    override fun attach(holder: RecyclerView.ViewHolder) {
        // Unchecked cast: any other holder type throws ClassCastException.
        this.viewHolder = holder as HalfMarketingModuleViewHolder

        module.title?.let { title ->
            displayTitle(title)
        }

        // tileIndex is both the count of tiles placed so far and the index of the next tile to
        // place.
        var tileIndex = 0
        var moduleTile = module.tiles?.getOrNull(tileIndex)

        // Walk through module container children for half marketing layout and place marketing items by (up to) two
        val containerCount = holder.halfMarketingModuleContainer.childCount
        for (index in 0 until containerCount) {
            val view = holder.halfMarketingModuleContainer.getChildAt(index)
            // Children with other ids are skipped. Once no tile is left, the remaining
            // marketingLayout slots are left untouched.
            if (view.id == R.id.marketingLayout && moduleTile != null) {
                attachHalfMarketingTile(moduleTile, view)

                // Example: with three tiles and three slots, the second placement raises tileIndex
                // to 2 and the loop stops, so the third tile is never shown.
                if (++tileIndex >= 2) {
                    break
                }
                moduleTile = module.tiles?.getOrNull(tileIndex)
            }
        }

        // We have 1 or less but we want to display 2
        if (tileIndex < 2) {
            // With a single tile, tileIndex ends at 1 and the whole row is hidden, including the
            // tile that was just drawn.
            displayEmptyState()
        } else {
            // The row is made visible explicitly because an earlier attach to this holder may have
            // hidden it.
            holder.itemView.setVisible(true)
        }
    }

    override fun destroy() {
        presenter.destroy()
    }

    override fun detach(holder: RecyclerView.ViewHolder) {
        // Only the holder this row is bound to is cleared, so detaching some other holder keeps
        // the current binding.
        if (this.viewHolder == holder) {
            this.viewHolder = null
        }
    }

    override fun displayEmptyState() {
        viewHolder?.itemView?.setVisible(false)
    }

    override fun displayTitle(title: String) {
        viewHolder?.marketingTitle?.text = title
    }

    override fun refresh() {
        super.refresh()
    }

    override fun showExternalLinkWarning(positiveAction: () -> Unit) {}
}
