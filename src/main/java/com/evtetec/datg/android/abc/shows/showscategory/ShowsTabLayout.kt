/*
 * Extends the Material TabLayout so the labels of each added tab get the app's subhead text
 * appearance.
 */
package com.evtetec.datg.android.abc.shows.showscategory

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getListOfChildren
import com.evtetec.datg.android.abc.common.extensions.setTypeRampFont
import com.google.android.material.tabs.TabLayout

class ShowsTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)

        // Assumes the first child is the strip holding the tab views and that a tab's view sits at
        // its position. super.addTab must run first so that view exists.
        val tabStrip = getChildAt(0) as ViewGroup
        for (flattened in (tabStrip.getChildAt(tab.position) as ViewGroup).getListOfChildren()) {
            // Only TextViews are restyled; other views are left as they are.
            if (flattened is TextView) {
                flattened.setTypeRampFont(R.style.AppTextAppearance_Subhead2)
            }
        }
    }
}
