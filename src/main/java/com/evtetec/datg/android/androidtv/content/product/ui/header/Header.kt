package com.evtetec.datg.android.androidtv.content.product.ui.header

import com.evtetec.datg.android.androidtv.content.action.ContentAction
import com.evtetec.datg.android.androidtv.content.rowscontent.Row

/** A title over the rows below it, centred or at the start; picking it follows [action] when there is one. */
data class HeaderContent(val title: String?, val subtitle: String?, val isCentered: Boolean, val action: ContentAction?)

data class HeaderRow(override val id: String, override val content: HeaderContent) : Row<HeaderContent>

interface HeaderContract {
    interface View {
        fun showHeader(title: String?, subtitle: String?, clickable: Boolean)
    }

    interface Presenter {
        fun bind(view: View, row: HeaderRow)
        fun onClick()
    }
}
