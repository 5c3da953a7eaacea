/*
 * Presents a full-width marketing row. It inflates the full marketing layout into a view holder
 * that also receives the page's content view. On bind it stores the tile group item and its layout
 * in inherited properties before handing the item to the holder.
 */
package com.evtetec.datg.android.androidtv.content.marketing

import android.app.Activity
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.content.Content
import com.evtetec.datg.android.androidtv.content.TileGroupItem

/** The full-width marketing banner of a tile group marked for marketing. */
class MarketingModuleFullPresenter(activity: Activity, private val contentView: Content.View) : MarketingModuleBasePresenter(activity) {

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder =
        MarketingModuleFullViewHolder(parent.inflate(R.layout.tv_marketing_module_full), this, contentView)

    override fun onBindRowViewHolder(vh: ViewHolder, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        // Items that are not a TileGroupItem leave the holder unbound after the base bind.
        val marketingItem = item as? TileGroupItem ?: return
        // A null layout keeps whatever layout was set before.
        marketingItem.layout?.let { layout = it }
        tileGroupItem = marketingItem
        (vh as Marketing.View).bind(marketingItem)
    }
}
