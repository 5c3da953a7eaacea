package com.evtetec.datg.android.androidtv.content.product.ui.takeover

import com.evtetec.datg.android.androidtv.content.action.ContentAction
import com.evtetec.datg.android.androidtv.content.rowscontent.Row

/** A full-width banner at [position] among the page's rows, with its picture and what picking it does. */
data class TakeOverContent(val position: Int, val title: String?, val subtitle: String?, val imageUrl: String?, val action: ContentAction?)

data class TakeOverRow(override val id: String, override val content: TakeOverContent) : Row<TakeOverContent>

interface TakeOverContract {
    interface View {
        fun showTakeOver(title: String?, subtitle: String?, imageUrl: String?)
        fun setHighlighted(highlighted: Boolean)
    }

    interface Presenter {
        fun bind(view: View, row: TakeOverRow)
        fun onClick()
        fun unbind()
    }
}
