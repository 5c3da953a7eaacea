package com.evtetec.datg.android.androidtv.content.product.repository

import com.evtetec.dtci.product.models.page.Page
import io.reactivex.Single

/** The product's pages of rows. */
interface ProductService {
    /** The page at [resource], or the product's home page when there is none. */
    fun requestPage(resource: String?): Single<Page>
}
