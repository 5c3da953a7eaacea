package com.evtetec.datg.android.androidtv.content.rowscontent

/** A row of a product page: its [id] among the page's rows and what it shows. */
interface Row<T> {
    val id: String
    val content: T
}
