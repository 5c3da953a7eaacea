/*
 * Reports the start of each user drag and, on a forward scroll or when every item is already laid
 * out, passes the LinearLayoutManager and the load-more callback to a LazyLoader built with the
 * threshold.
 */
package com.evtetec.datg.android.abc.common.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(
    threshold: Int = 1,
    val onLoadingMore: () -> Unit,
    val onDragging: () -> Unit = {}
) : RecyclerView.OnScrollListener() {

    private val lazyLoader = LazyLoader(threshold)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            onDragging()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Load more when scrolling forward, or when all items are already shown
        // and there is nothing left to scroll.
        val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)

        // Because && binds tighter than ||, any positive dx or dy triggers the call, even with a
        // null manager; the count comparison applies only to a LinearLayoutManager.
        if (dy > 0 || dx > 0 || layoutManager != null && layoutManager.itemCount == layoutManager.childCount) {
            lazyLoader.loadMoreIfNeeded(layoutManager, onLoadingMore)
        }
    }
}
