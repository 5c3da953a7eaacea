package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration that keeps the current header item stuck at the top of the list during scrolling,
 * pushed up by the next header.
 */
class StickyHeaderDecoration(
    recyclerView: RecyclerView,
    private val isHeaderItem: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    // Cached header position and its view holder.
    private var stickyHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    /**
     * The observer is registered only if the adapter is set before this is created. Otherwise only
     * layout changes clear the cache.
     */
    init {
        // Make sure to update the current header on any update.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Clear cached header on any update.
                stickyHeader = null
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                stickyHeader = null
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                stickyHeader = null
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                stickyHeader = null
            }
        })

        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // Clear cached header on any layout change
            stickyHeader = null
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Return if nothing is onscreen
        val topView = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(topView)
        if (position == RecyclerView.NO_POSITION) return

        // Draw another instance of the header at the top.
        val headerView = getOrCreateHeaderView(position, parent) ?: return
        // Example: header bottom 80 and padding 16 give 96. The child crossing that line decides
        // whether the header is pushed.
        val topOfNextHeader = headerView.bottom + parent.paddingTop

        // Find the child crossing the y
        val crossingHeader = findChildCrossingY(parent, topOfNextHeader) ?: return
        // When the next header reaches that line, the sticky one is drawn pushed up so the two
        // don't overlap.
        if (isHeaderItem(parent.getChildAdapterPosition(crossingHeader))) {
            drawPushedHeader(c, headerView, crossingHeader, parent.paddingTop)
            return
        }

        drawHeaderAtTop(c, headerView, parent.paddingTop)
    }

    private fun drawHeaderAtTop(
        c: Canvas,
        headerView: View,
        paddingTop: Int,
    ) {
        c.save()
        c.translate(0f, paddingTop.toFloat())
        headerView.draw(c)
        c.restore()
    }

    private fun drawPushedHeader(
        c: Canvas,
        headerView: View,
        crossingHeader: View,
        paddingTop: Int,
    ) {
        c.save()
        // Clipped to the header's slot below the top padding, so a shifted header never draws over
        // the padding.
        c.clipRect(
            0,
            paddingTop,
            c.width,
            headerView.height + paddingTop
        )
        // Example: header height 80 and next header top 50 draw at -30, so only its lower 50 px
        // show inside the clip.
        c.translate(0f, (crossingHeader.top - headerView.height).toFloat())
        headerView.draw(c)
        c.restore()
    }

    private fun findChildCrossingY(view: RecyclerView, y: Int): View? {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val bounds = Rect()
            view.getDecoratedBoundsWithMargins(child, bounds)
            // Return if the view crosses the y
            if (bounds.bottom > y && bounds.top <= y) {
                // Top is inclusive and bottom exclusive, so a child ending exactly at y is not
                // matched.
                return child
            }
        }
        return null
    }

    /**
     * Returns a cached or created instance of the header view for the first visible view
     */
    private fun getOrCreateHeaderView(firstVisiblePosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter
                as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        // Walks back from the first visible item. The result is null when no header is at or above
        // it.
        val headerPosition = findHeaderPosition(firstVisiblePosition)

        if (headerPosition == RecyclerView.NO_POSITION) return null
        val headerType = adapter.getItemViewType(headerPosition)

        stickyHeader?.let {
            // The view type must also match, so a header whose type changed is rebuilt.
            if (it.first == headerPosition &&
                it.second.itemViewType == headerType) {
                return it.second.itemView
            }
        }

        // This holder is only drawn onto the canvas and is not added to the list.
        val newHolder = adapter.createViewHolder(parent, headerType)
        adapter.onBindViewHolder(newHolder, headerPosition)
        // A view outside the hierarchy must be measured and laid out by hand before draw.
        newHolder.itemView.measureAndLayoutHeader(parent)
        stickyHeader = Pair(headerPosition, newHolder)

        return newHolder.itemView
    }

    private fun View.measureAndLayoutHeader(parent: ViewGroup) {
        // Exact width with unspecified height lets the header take its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        //Measure
        measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, layoutParams.width),
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, layoutParams.height)
        )

        //Layout
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Returns -1 if it doesn't find a header
     */
    private fun findHeaderPosition(position: Int): Int {
        var currentPosition = -1

        // Linear scan back toward 0. The cost grows with the distance to the previous header.
        for (i in position downTo 0) {
            if (isHeaderItem(i)) {
                currentPosition = i
                break
            }
        }
        return currentPosition
    }

    fun getStickyHeaderHeight(): Int {
        // Returns 0 before the first draw, and after any data or layout change clears the cache.
        return stickyHeader?.second?.itemView?.height ?: 0
    }
}
