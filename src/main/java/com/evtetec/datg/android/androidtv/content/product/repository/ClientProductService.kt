package com.evtetec.datg.android.androidtv.content.product.repository

import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.dtci.product.ClientApi
import com.evtetec.dtci.product.models.page.Page
import io.reactivex.Single
import javax.inject.Inject

/** The product's pages from its API, asked for once the device is online. */
class ClientProductService @Inject constructor(
    private val clientApi: ClientApi,
    private val connectivityUtil: ConnectivityUtil
) : ProductService {

    override fun requestPage(resource: String?): Single<Page> =
        connectivityUtil.verifyInternetConnection().flatMap { clientApi.getPage(resource) }
}
