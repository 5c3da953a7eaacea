package com.evtetec.datg.android.androidtv.account

import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.dtci.product.ClientApi
import com.evtetec.dtci.product.models.settings.Settings
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/** The product's settings page, requested once the device is known to be online. */
@Singleton
class AccountProductService @Inject constructor(
    private val clientApi: ClientApi,
    private val connectivityUtil: ConnectivityUtil
) {
    fun requestSettings(resource: String?): Single<Settings> =
        connectivityUtil.verifyInternetConnection().flatMap { clientApi.getSettings(resource) }
}
