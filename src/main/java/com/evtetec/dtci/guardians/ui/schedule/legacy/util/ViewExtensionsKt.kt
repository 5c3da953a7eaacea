package com.evtetec.dtci.guardians.ui.schedule.legacy.util

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Walks up the view tree to the ancestor that is a direct child of a [RecyclerView],
 * or to the topmost view if there is none.
 */
fun View.findChildOfRecyclerView(): View {
    // Stops at the first ancestor whose parent is a RecyclerView, or at the top of the tree when
    // the parent is not a View.
    var parent: View = this
    while (parent.parent is View && parent.parent !is RecyclerView) {
        parent = parent.parent as View
    }
    return parent
}

/**
 * Null when the layout manager is not a LinearLayoutManager or the holder found is not of type T.
 */
inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.getFirstVisibleViewHolder() =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        ?.let { findViewHolderForLayoutPosition(it) } as? T

fun TextView.setTextOrHide(text: CharSequence?) {
    // Whitespace-only text also hides the view. The previous text is left in place while it is
    // hidden.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(text)
    }
}

fun TextView.setTextAndDescription(data: Pair<CharSequence, CharSequence>?) {
    setTextOrHide(data?.first)
    // A null pair hides the text and clears the description too.
    contentDescription = data?.second
}
