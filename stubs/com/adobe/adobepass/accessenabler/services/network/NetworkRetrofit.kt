// Stand-in for Adobe Pass AccessEnabler's Retrofit client factory (JSON bodies through Gson).
package com.adobe.adobepass.accessenabler.services.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkRetrofit {
    @JvmStatic
    fun getRetrofitClient(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl((if ("://" in baseUrl) baseUrl else "https://$baseUrl").trimEnd('/') + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
