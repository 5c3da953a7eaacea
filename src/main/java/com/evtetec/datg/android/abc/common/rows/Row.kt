package com.evtetec.datg.android.abc.common.rows

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Contract between a row of a rows adapter and its presenter.
 */
interface Row {
    interface Presenter {
        fun destroy()
        fun trackPageExit()
        fun handlePageLoadingError(throwable: Throwable)
    }

    interface AdapterItem {
        fun attach(viewHolder: RecyclerView.ViewHolder)
        fun detach(viewHolder: RecyclerView.ViewHolder)
        fun destroy()
        fun displayTitle(title: String)
        fun displayEmptyState()
        fun refresh() {}
    }
}

/**
 * Change payload asking a bound row to refresh in place.
 */
object RefreshRow

class EmptyRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
