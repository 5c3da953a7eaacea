/*
 * setAnimatorViews keeps the logo and registers this listener on the bar, and each offset change
 * then sets the logo's alpha.
 */
package com.evtetec.datg.android.abc.details

import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout

/**
 * Fades the collection logo out as the collection header collapses.
 */
class ContentDetailsCollectionAnimation : AppBarLayout.OnOffsetChangedListener {

    private var logo: ImageView? = null

    fun setAnimatorViews(collectionBar: AppBarLayout, logo: ImageView?) {
        this.logo = logo
        collectionBar.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val range = layout.totalScrollRange
        // The offset runs from 0 to -range: with range 200, an offset of -50 gives alpha 0.75. A
        // bar that cannot scroll leaves the alpha as it is.
        if (range > 0) logo?.alpha = 1f + verticalOffset.toFloat() / range
    }
}
