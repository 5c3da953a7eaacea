package com.evtetec.dtci.guardians.ui.schedule.util

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Helper function to help traverse view group hierarchies to find the immediate child view of a RecyclerView.
 * Returns the view that is the direct child of RecyclerView in the hierarchy, or the topmost view if there is none.
 */
fun View.findChildOfRecyclerView(): View {
    // Find a specific immediate child view of a recycler view.
    var view = this
    // The loop stops at the view whose parent is the RecyclerView. With no RecyclerView ancestor,
    // it climbs until the parent is no longer a View.
    while (view.parent is View && view.parent !is RecyclerView) {
        view = view.parent as View
    }

    return view
}

/**
 * Returns the first visible view holder for this recycler view.
 *
 * @param <T> The type to use for the return value
 * @return null if not found, else a View holder instance.
 */
@Suppress("UNCHECKED_CAST")
fun <T : RecyclerView.ViewHolder> RecyclerView.getFirstVisibleViewHolder(): T? {
    // Layout managers that are not LinearLayoutManager, or its subclasses, yield null.
    val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return null

    // This is RecyclerView.NO_POSITION when nothing is visible.
    val position = linearLayoutManager.findFirstVisibleItemPosition()

    // T is erased, so this cast does not check the holder's class. A mismatch fails where the
    // caller uses the result.
    return findViewHolderForLayoutPosition(position) as? T
}

/**
 * Convenience function to set the text of the given [TextView] if the [text]
 * is not null or blank. If it is null or blank, then the view visibility
 * will be set to GONE.
 * @param text Nullable text to set.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    // Whitespace-only text also hides the view.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        // Visibility is restored because an earlier call may have hidden the view.
        visibility = View.VISIBLE
        this.text = text
    }
}

/**
 * Utility function to set text and content description.
 *
 * @param text Nullable Pair<CharSequence?, CharSequence?> in <text to show, contentDescription> format.
 */
fun TextView.setTextAndDescription(text: Pair<CharSequence?, CharSequence?>?) {
    this.setTextOrHide(text?.first)
    // The description is set even when the text is hidden. A null pair hides the text and clears
    // the description.
    contentDescription = text?.second
}
