/*
 * Shows one tile in a RecyclerView row: its title, its square image, and a background tinted from
 * the layout colour. A click first records the row and tile position in the presenter, then hands
 * the tile to the presenter method that matches its runtime type. Call bind again on every reuse,
 * because it replaces the click listener and reloads the image.
 */
package com.evtetec.datg.android.androidtv.content.link

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.util.ViewUtil
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LinkTile
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

class LinkTileViewHolder(view: View, private val linkTilePresenter: LinkTilePresenter, private val contentView: Content.View?)
    : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Fraction of white mixed into the layout colour. Each channel moves 10% of the way toward
         * 255, so a channel at 0 becomes 25, since blendARGB truncates 25.5.
         */
        private const val WHITE_BACKGROUND_OFFSET = 0.1F
    }

    private val itemBackground: View = itemView.findViewById(R.id.linkTileBackground)
    private val itemTitle: TextView = itemView.findViewById(R.id.title)
    private val itemImageView: ImageView = itemView.findViewById(R.id.thumb)
    /**
     * Created once per holder and reused by every bind, so recycling the view does not start a new
     * Glide request manager.
     */
    private val glideRequestManager = Glide.with(itemView.context)

    fun bind(tile: Tile, tilePosition: Int, layout: Layout, tileGroup: TileGroup) {
        itemTitle.text = tile.title
        glideRequestManager.load(ContentUtils.getImageUrl(tile.images, "1x1"))
                .centerCrop()
                .into(itemImageView)
        // The tint is set only when the layout yields a colour. With no colour, this bind leaves
        // the background tint as it was.
        ContentUtils.getBackgroundColor(layout)?.let {
            @ColorInt val offsetColor: Int = ColorUtils.blendARGB(it, Color.WHITE, WHITE_BACKGROUND_OFFSET)
            itemBackground.backgroundTintList = ViewUtil.getFocusColorStateList(offsetColor, 0)
        }
        itemView.setOnClickListener {
            // The row position falls back to 0 when no content view was given, so the presenter
            // always receives a row index.
            linkTilePresenter.setSelectionPosition(contentView?.rowSelectedPosition ?: 0, tilePosition)
            // These are three separate type checks, not a when. A tile that matches none of them
            // only records its position. A collection tile is the only case that gets no tile
            // position.
            if(tile is ShowTile) {
                linkTilePresenter.selectShow(tile, tilePosition, layout, tileGroup)
            }
            if(tile is CollectionTile) {
                linkTilePresenter.selectCollection(tile, layout, tileGroup)
            }
            if(tile is LinkTile) {
                linkTilePresenter.selectLink(tile, tilePosition, layout, tileGroup)
            }
        }
    }
}
