/*
 * Keeps a RecyclerView and its AppBarLayout in step: an offset listener records whether the bar
 * sits collapsed down to the toolbar and whether it is still partly shown, and the scroll
 * callbacks use those flags to halt content scrolling and to re-expand the bar when a fling stops
 * at the top of the list.
 */
package com.evtetec.datg.android.abc.common.ui.appbar

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.common.extensions.isScrolledToTop
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class AppBarAwareScrollListener(private val appBarLayout: AppBarLayout, private val toolbar: Toolbar) : RecyclerView.OnScrollListener() {
    private var isAppBarCollapsed: Boolean = false
    private var isAppBarNotCollapsedAndHidden: Boolean = false

    init {
       appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
           isAppBarCollapsed = abs(verticalOffset) == layout.totalScrollRange - toolbar.height
           // True at any offset short of the full range, including fully expanded at offset 0.
           isAppBarNotCollapsedAndHidden = abs(verticalOffset) != layout.totalScrollRange
       })
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        expandAppBarWhenFlingReachesTopOfRecyclerView(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (isAppBarNotCollapsedAndHidden && dy > 0){
            // Positive dy stops the list from scrolling its content while the bar has not fully
            // scrolled away.
            recyclerView.stopScroll()
        }

    }

    private fun expandAppBarWhenFlingReachesTopOfRecyclerView(view: RecyclerView, newState: Int) {
        // Waiting for the idle state makes the bar expand only after the fling has settled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && view.isScrolledToTop()
                && isAppBarCollapsed) appBarLayout.setExpanded(true, true)
    }
}
