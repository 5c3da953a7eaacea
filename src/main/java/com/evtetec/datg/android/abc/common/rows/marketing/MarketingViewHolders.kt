/*
 * View holders for full and half marketing modules.
 */
package com.evtetec.datg.android.abc.common.rows.marketing

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.datg.android.abc.R

class FullMarketingModuleViewHolder(itemView: View) : MarketingModuleViewHolder(itemView) {
    /**
     * The full module's views are nullable lookups, so a layout without them leaves null; the half
     * module's container is asserted and throws at construction when missing.
     */
    val marketingContainer: View? = itemView.findViewById(R.id.marketingContainer)
    val fullBackgroundImage: ImageView? = itemView.findViewById(R.id.fullBackgroundImage)
    val bottomTextView: TextView? = itemView.findViewById(R.id.bottomTextView)
}

class HalfMarketingModuleViewHolder(itemView: View) : MarketingModuleViewHolder(itemView) {
    val halfMarketingModuleContainer = itemView.findViewById<ViewGroup>(R.id.halfMarketingModuleContainer)!!
}
