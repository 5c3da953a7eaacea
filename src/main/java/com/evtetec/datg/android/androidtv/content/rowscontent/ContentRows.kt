package com.evtetec.datg.android.androidtv.content.rowscontent

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorContract

/** A page of rows of a product: its home page or an interior page. */
interface ContentRows {
    interface View : ErrorContract.View {
        /** Whether the page's rows have been shown. */
        val isLoaded: Boolean
        /** Whether this is the product's home page rather than an interior page. */
        val isHome: Boolean

        /** The page now shows [rows]; [diff] tells what changed from the rows shown before. */
        fun showRows(rows: List<Row<*>>, diff: DiffUtil.DiffResult)
        fun showLoading(loading: Boolean)
        fun goToPreviousPage()
    }

    interface Presenter {
        val isLoaded: Boolean
        val rows: List<Row<*>>

        fun load()
        fun onRowSelected(position: Int)
        fun onHiddenChanged(hidden: Boolean)
        fun onDestroyView()
    }
}
