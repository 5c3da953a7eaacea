package com.evtetec.dtci.guardians.ui.schedule

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.groot.Groot

/**
 * {@link RecyclerView.OnScrollListener} that listens to several RecyclerViews and
 * gives them the ability to scroll horizontally in sync with one another.
 */
open class ScheduleScrollListener : RecyclerView.OnScrollListener() {

    private val attachedRecyclerViews = HashSet<RecyclerView>()
    private var delegate: RecyclerView.OnScrollListener? = null

    fun attach(recyclerView: RecyclerView) {
        // add returns false for a view already attached, so the listener is never registered
        // twice.
        if (attachedRecyclerViews.add(recyclerView)) {
            recyclerView.addOnScrollListener(this)
        }
    }

    fun detach(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(this)
        attachedRecyclerViews.remove(recyclerView)
    }

    /**
     * Only the source view reaches the delegate, because the other views are scrolled with this
     * listener removed.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Copy the recyclerViews to a new list to avoid concurrent modification.
        delegate?.onScrolled(recyclerView, dx, dy)
        // Excludes the source so it does not receive its own delta again.
        val recyclerViewsCopy = attachedRecyclerViews.filter { it != recyclerView }
        // Detach listener before scrolling to avoid recursive calls.
        for (rv in recyclerViewsCopy) {
            rv.removeOnScrollListener(this)
            // A failure is logged, not rethrown, so the loop continues and this view is still
            // re-registered.
            try {
                rv.scrollBy(dx, dy)
            } catch (e: IllegalStateException) {
                Groot.error(TAG, "Unable to scrollBy to dx:$dx, dy:$dy. $e")
            }
            rv.addOnScrollListener(this)
        }
    }

    fun setDelegate(delegate: RecyclerView.OnScrollListener?) {
        this.delegate = delegate
    }

    companion object {
        private const val TAG = "ScheduleScrollListener"
    }
}
