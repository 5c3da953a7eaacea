/*
 * Looks up the marketing row's child views once, when the holder is built. The half-width row also
 * builds this holder around a single child view, not around a whole item view. Most lookups are
 * nullable, so layouts that lack some views still work. The class is open so subclasses can add
 * views.
 */
package com.evtetec.datg.android.abc.common.rows.marketing

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.ui.MultilineEllipsizingTextView

open class MarketingModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val marketingLayout: ConstraintLayout? = itemView.findViewById(R.id.marketingLayout)
    val marketingTitle: TextView? = itemView.findViewById(R.id.marketingModuleTitle)

    //SlimMarketingModule
    val logoImg: ImageView? = itemView.findViewById(R.id.marketingLogo)
    val logoFallback: TextView? = itemView.findViewById(R.id.marketingLogoFallback)
    val description: MultilineEllipsizingTextView? = itemView.findViewById(R.id.marketingDescription)
    val ctaButton: Button? = itemView.findViewById(R.id.marketingButton)
    /**
     * This field is declared non-null, so building the holder throws a NullPointerException if the
     * layout has no marketingProgressIndicator.
     */
    val progressLoader: FrameLayout = itemView.findViewById(R.id.marketingProgressIndicator)
    val slimMarketingModuleArrow: View? = itemView.findViewById(R.id.slimMarketingModuleArrow)
}
