package com.evtetec.datg.android.abc.common.ui

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Asks for more items once the last visible item is within threshold of the end, at most once per
 * item count, so a page is not requested again while it is still loading or came back empty.
 */
class LazyLoader(private val threshold: Int) {
    private var requestedAtCount = -1

    fun loadMoreIfNeeded(layoutManager: LinearLayoutManager?, loadMore: () -> Unit) {
        val count = layoutManager?.itemCount ?: return
        if (count != requestedAtCount && layoutManager.findLastVisibleItemPosition() >= count - 1 - threshold) {
            requestedAtCount = count
            loadMore()
        }
    }
}
