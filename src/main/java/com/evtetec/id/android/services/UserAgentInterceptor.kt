/*
 * Adds a User-Agent header to each request that passes through this OkHttp interceptor. The header
 * value is built once, when the companion object initializes, from the app version, build number,
 * Android release, manufacturer and model. The request is copied into a builder, given the header,
 * built through the New Relic helper and passed down the chain.
 */
package com.evtetec.id.android.services

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class UserAgentInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        // addHeader appends, so any User-Agent already on the request stays alongside this one.
        requestBuilder.addHeader("User-Agent", USER_AGENT)
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }

    companion object {
        val USER_AGENT: String

        // Keeps only tabs and printable ASCII characters, so the value is safe for a header
        private fun safeValue(value: String): String {
            val buffer = StringBuilder()
            for (c in value.toCharArray()) {
                // 32..126 runs from space to tilde, so a model of "Pixel é" (é is 233) becomes
                // "Pixel ".
                if (c == '\t' || c.toInt() in 32..126) {
                    buffer.append(c)
                }
            }
            return buffer.toString()
        }

        init {
            val appVersion = safeValue("4.4.0")
            val androidVersion = safeValue(android.os.Build.VERSION.RELEASE)
            val manufacturer = safeValue(android.os.Build.MANUFACTURER)
            val model = safeValue(android.os.Build.MODEL)
            USER_AGENT = "OneID/$appVersion (Build 210432237; Android $androidVersion; $manufacturer $model)"
        }
    }
}
