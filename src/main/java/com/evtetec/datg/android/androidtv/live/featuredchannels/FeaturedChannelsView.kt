/*
 * A vertical row that shows a section title above a horizontal leanback grid of featured channel
 * tiles, in one of two setups chosen by isLiveLayout. Tiles and the title come in through
 * setTiles, clicks flow from the adapter's lambda to onTileClick, and the scroll direction is
 * reported through onListScrolled once scrolling settles. In the live setup a custom layout
 * manager keeps focus inside the row and slides the focused tile to a fixed offset. scrollToTile
 * either focuses a bound tile or starts the smooth scroller, and isSmoothScrolling stays true
 * until that scroller stops.
 */
package com.evtetec.datg.android.androidtv.live.featuredchannels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.androidtv.R
import java.util.Locale
import kotlin.math.sign

/**
 * The default pool is new for each instance; passing one pool to several rows lets them reuse each
 * other's tile views.
 */
class FeaturedChannelsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        private val recyclerViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
        private val isLiveLayout: Boolean = true
) : LinearLayout(context, attrs) {

    private var onListScrolled: ((Int) -> Unit)? = null
    private var onTileClick: ((FeaturedChannelTile, Int) -> Unit)? = null
    /**
     * The lambda reads onTileClick when a tile is clicked, so a callback set after construction
     * still applies, and a click is dropped while it is null.
     */
    private val featuredChannelsAdapter: FeaturedChannelsAdapter =
            FeaturedChannelsAdapter(isLiveLayout) { featuredTile: FeaturedChannelTile, position: Int ->
                onTileClick?.invoke(featuredTile, position)
            }
    private val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun onStop() {
            super.onStop()
            // The pending scroll animation ends when the scroller stops
            isSmoothScrolling = false
        }
    }

    private val sectionTitleTextView: TextView
    private val recyclerView: HorizontalGridView

    /**
     * Set true by scrollToTile just before the scroller starts and cleared in the scroller's
     * onStop.
     */
    internal var isSmoothScrolling = false

    /**
     * Only true when accessibility is enabled and touch exploration is on; a missing manager gives
     * false.
     */
    private val isAccessibilityServiceEnabled: Boolean
        get() {
            val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
            val isEnabled = accessibilityManager?.isEnabled == true
            val isTouchExploration = accessibilityManager?.isTouchExplorationEnabled == true

            return isEnabled && isTouchExploration
        }

    init {
        // Attaches the layout to this view, which the findViewById calls further down depend on.
        inflate(context, R.layout.featured_channels_tile_list, this)
        // With clipping off, child tiles may draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        orientation = LinearLayout.VERTICAL
        isFocusable = false
        isFocusableInTouchMode = false
        // The container itself is skipped by accessibility services; setTiles gives the inner grid
        // its own content description.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.main_show_tile_padding)
        val topPadding = resources.getDimensionPixelSize(R.dimen.show_row_top_margin)
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.home_row_bottom_padding)
        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)

        sectionTitleTextView = findViewById(R.id.sectionTitle)
        recyclerView = findViewById(R.id.innerRowRecyclerView)

        // Outside the live layout the title gets the same top and bottom padding from one
        // dimension and keeps its side padding.
        if (!isLiveLayout) {
            val sectionTitleTopPadding = resources.getDimensionPixelSize(R.dimen.show_tile_title_vertical_padding)
            val sectionTitleBottomPadding = resources.getDimensionPixelSize(R.dimen.show_tile_title_vertical_padding)

            sectionTitleTextView.setPadding(
                    sectionTitleTextView.paddingLeft,
                    sectionTitleTopPadding,
                    sectionTitleTextView.paddingRight,
                    sectionTitleBottomPadding
            )
        }

        setupRecyclerView()
    }

    private fun setDividerDecoration(recyclerView: RecyclerView) {
        val drawableDivider = ContextCompat.getDrawable(recyclerView.context, R.drawable.show_tile_divider_decorator) ?: return
        val itemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL).apply {
            setDrawable(drawableDivider)
        }

        recyclerView.addItemDecoration(itemDecoration)
    }

    private fun setupRecyclerView() = with(recyclerView) {
        adapter = featuredChannelsAdapter
        // With no animator, list changes show at once with no change animations.
        itemAnimator = null
        clipChildren = false
        setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setRecycledViewPool(recyclerViewPool)

        // The live layout replaces the grid's layout manager; otherwise the grid's own one is
        // kept, with focus aligned at 62% of the width (about 1190 px on a 1920 px row), six items
        // prefetched and dividers between tiles.
        if(isLiveLayout) {
            val itemSpace = resources.getDimensionPixelSize(R.dimen.live_controls_featured_channels_row_focus_peek_start)
            layoutManager = FeaturedChannelOffsetLayoutManager(context, itemSpace)
        } else {
            windowAlignmentOffsetPercent = FOCUS_OFFSET_PERCENTAGE
            initialPrefetchItemCount = ITEM_PREFETCH_COUNT
            layoutManager?.isItemPrefetchEnabled = true

            setDividerDecoration(this)
        }

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the dx of the latest scroll step.
            private var lastDx: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastDx = dx
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the sign is reported: a last step of -37 gives -1 and one of 120 gives 1,
                // while a zero step reports nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastDx != 0) {
                    onListScrolled?.invoke(sign(lastDx.toDouble()).toInt())
                }
            }
        })
    }

    /**
     * An inner class, so it can read the view's adapter for the last position.
     */
    private inner class FeaturedChannelOffsetLayoutManager(
            context: Context,
            private val offset: Int
    ) : LinearLayoutManager(context, HORIZONTAL, false) {

        private val extraItemSpace: Int = context.resources.getDimensionPixelSize(R.dimen.featured_channel_tile_width)

        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            // Index 1 is the end side: one extra tile width is laid out past the visible end, so
            // the next tile already exists when focus moves right.
            extraLayoutSpace[1] = extraItemSpace
        }

        override fun onFocusSearchFailed(focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
            // When an upward focus search fails and the tile sits at or above the top edge, the
            // focused view is returned instead of the default result.
            return if (focused.top <= 0 && direction == FOCUS_UP) {
                focused
            } else {
                super.onFocusSearchFailed(focused, direction, recycler, state)
            }
        }

        override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
            // Focus stays put on the first tile going left and on the last going right; with 5
            // tiles, RIGHT at position 4 returns the focused view.
            val adapterPosition = getPosition(focused)
            return when (direction) {
                FOCUS_LEFT -> when (adapterPosition) {
                    0 -> focused
                    else -> super.onInterceptFocusSearch(focused, direction)
                }
                FOCUS_RIGHT -> when (adapterPosition) {
                    featuredChannelsAdapter.itemCount - 1 -> focused
                    else -> super.onInterceptFocusSearch(focused, direction)
                }
                else -> super.onInterceptFocusSearch(focused, direction)
            }
        }

        override fun onRequestChildFocus(parent: RecyclerView, state: RecyclerView.State, child: View, focused: View?): Boolean {
            // Scroll the focused child to the offset on the next frame instead of the default focus scroll
            if (!isSmoothScrolling() && !parent.isComputingLayout) {
                parent.post {
                    if (orientation == VERTICAL) {
                        parent.smoothScrollBy(0, child.top - offset)
                    } else {
                        // A tile at left 600 with an offset of 48 scrolls by 552, putting its left
                        // edge 48 px from the start.
                        parent.smoothScrollBy(child.left - offset, 0)
                    }
                }
            }
            // Returning true tells RecyclerView the focus change is handled, so it does not scroll
            // the child into view itself.
            return true
        }
    }

    /**
     * Negative positions and touch exploration leave the row unchanged. A tile whose holder is
     * bound is focused, and in the live layout that focus request leads to the offset scroll; any
     * other target is reached with the smooth scroller.
     */
    fun scrollToTile(position: Int) {
        if (position >= 0 && !isAccessibilityServiceEnabled) {
            val viewAtDesiredPosition = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            if (viewAtDesiredPosition == null) {
                smoothScroller.targetPosition = position
                isSmoothScrolling = true
                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            } else {
                viewAtDesiredPosition.requestFocus()
            }
        }
    }

    fun setTiles(
            tiles: List<FeaturedChannelTile>,
            moduleTitle: String
    ) {
        // The adapter gets a new list copy rather than the caller's list.
        featuredChannelsAdapter.submitList(tiles.toMutableList())
        val rowTitleString = context.getString(R.string.featured_channels_row_section_title, moduleTitle, tiles.size)
        val contentDescriptionString = context.getString(R.string.featured_channels_row_section_title_content_description, moduleTitle, tiles.size)

        // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
        sectionTitleTextView.text = rowTitleString.uppercase(Locale.ROOT)
        recyclerView.contentDescription = contentDescriptionString
    }

    /**
     * True from the start of a scrollToTile smooth scroll until the scroller stops.
     */
    fun hasPendingScrollAnimation() = isSmoothScrolling

    fun setOnFeaturedChannelTileClickCallback(callback: (tile: FeaturedChannelTile, position: Int) -> Unit) {
        this.onTileClick = callback
    }

    fun setOnFeaturedChannelTileScrolledCallback(callback: (Int) -> Unit) {
        onListScrolled = callback
    }

    /**
     * Counts the adapter's current items, which follow the last list it has applied.
     */
    fun totalTileCount(): Int {
        return featuredChannelsAdapter.itemCount
    }

    fun updateNextFocusUpView(focusIdRes: Int) {
        featuredChannelsAdapter.updateNextFocusUpView(focusIdRes)
    }

    companion object {
        private const val FOCUS_OFFSET_PERCENTAGE = 62f
        private const val ITEM_PREFETCH_COUNT = 6
    }
}
