package com.evtetec.datg.android.abc.utils.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One-size-fits-all spacing implementation for RecyclerViews. This item decoration can figure out
 * the spacing needed based on RecyclerView orientation or GridLayoutManager.
 *
 * @property spacing Spacing to be applied to all sides ( top , left, right , bottom )
 */

class SpacingItemDecoration(
  private val spacing: Int,
  private var displayMode: Int = -1
) : RecyclerView.ItemDecoration() {

  /**
   * 2 marks grid mode and stays clear of RecyclerView.HORIZONTAL (0) and VERTICAL (1).
   */
  private fun resolveDisplayMode(layoutManager: RecyclerView.LayoutManager?): Int = when (layoutManager) {
    is GridLayoutManager -> 2 // grid
    else -> when {
      layoutManager?.canScrollHorizontally() == true -> RecyclerView.HORIZONTAL
      else -> RecyclerView.VERTICAL
    }
  }

  private fun setSpacingForDirection(
    rect: Rect,
    layoutManager: RecyclerView.LayoutManager?,
    currentPosition: Int,
    totalItems: Int
  ) {
    // -1 means unresolved. The mode is resolved once and cached, so a later layout manager change
    // is not picked up.
    if (displayMode == -1) {
      displayMode = resolveDisplayMode(layoutManager)
    }

    /** Don't apply any spacing for the first item unless we are in a grid */
    if (currentPosition == 0 && displayMode != 2) {
      return
    }

    when (displayMode) {
      RecyclerView.HORIZONTAL -> {
        rect.left = spacing
        // The last item also gets trailing spacing, so the list ends with a gap.
        rect.right = if (currentPosition == totalItems - 1) spacing else 0
      }
      RecyclerView.VERTICAL -> {
        rect.top = spacing
        rect.bottom = if (currentPosition == totalItems - 1) spacing else 0
      }
      2 -> {
        layoutManager?.let {
          if (it is GridLayoutManager) {
            val spanCount = it.spanCount
            val column = currentPosition % spanCount

            // With spacing 30 and 3 spans: column 0 gets 0/20, column 1 gets 10/10, and column 2
            // gets 20/0. Neighbours sum to 30 and the outer edges stay 0.
            rect.left = spacing * column / spanCount
            rect.right = spacing - (column + 1) * spacing / spanCount
            rect.bottom = spacing

            // The first row has no top spacing.
            if (currentPosition >= spanCount) {
              rect.top = spacing
            }
          }
        }
      }
    }
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val viewHolder = parent.getChildViewHolder(view)
    val currentPosition = viewHolder.adapterPosition
    val totalItemsInLayout = state.itemCount

    setSpacingForDirection(
      outRect,
      parent.layoutManager, currentPosition, totalItemsInLayout
    )
  }
}
