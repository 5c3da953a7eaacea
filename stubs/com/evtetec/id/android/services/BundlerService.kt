// Stand-in for OneID's bundle download service (the guest-controller interceptors are named only by the Dagger component).
package com.evtetec.id.android.services

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class BundlerService(private val client: OkHttpClient) {
    fun fetch(url: String): ByteArray = client.newCall(Request.Builder().url(url).build()).execute().use {
        if (!it.isSuccessful) throw IOException("Bundle download failed: ${it.code}")
        it.body!!.bytes()
    }
}

class AuthorizationInterceptor

class GuestControllerResponseInterceptor

class ReportingInterceptor
