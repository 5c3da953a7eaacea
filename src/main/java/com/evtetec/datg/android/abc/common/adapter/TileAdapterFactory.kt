/*
 * Converts tile models into adapter items and supplies the view holder builders that ItemAdapter
 * looks up by view type. Both ShowTile and CollectionTile become a ShowTileAdapterItem that uses
 * the given layoutId, while other values map to null.
 */
package com.evtetec.datg.android.abc.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.nebula.pluto.model.CollectionTile
import com.evtetec.datg.nebula.pluto.model.ShowTile

/**
 * The builder map has a single key, R.layout.item_show_tile, so a layoutId with any other value
 * makes ItemAdapter.onCreateViewHolder fail.
 */
class TileAdapterFactory(private val context: Context,
                         private val tilePresenter: TilePresenter,
                         private val layoutId: Int) : AdapterItem.Factory {

    override fun createAdapterItems(items: List<Any>): List<AdapterItem> = super.createAdapterItems(items)

    override fun createAdapterItem(item: Any): AdapterItem? {
        // Shows and collections share one item class; the item picks the title source by tile
        // type.
        return when (item) {
            is ShowTile -> return ShowTileAdapterItem(context, layoutId, tilePresenter, item)
            is CollectionTile -> return ShowTileAdapterItem(context, layoutId, tilePresenter, item)
            else -> null
        }
    }

    // Inflates a show tile view for the requested view type
    override val viewHolderFactory: MutableMap<Int, (parent: ViewGroup, viewType: Int) -> RecyclerView.ViewHolder>
        get() = mutableMapOf(
                R.layout.item_show_tile to { parent: ViewGroup, viewType: Int ->
                    ShowTileViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
                }
        )

}
