package com.evtetec.datg.android.androidtv.content.product.di

/** Holds the component that injects the rows of a product page. */
interface ContentComponentProvider {
    val contentComponent: ContentComponent
}
