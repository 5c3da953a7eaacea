// Stand-in for the in-house HTTP client (rocket): builds requests and sends them with OkHttp, as RxJava 2 Singles.
package com.evtetec.datg.rocket

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object Rocket {

    private var client: DefaultRocketClient? = null
    internal val globalHeaders = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun defaultClient(client: DefaultRocketClient) {
        this.client = client
    }

    internal fun client(): DefaultRocketClient = client ?: DefaultRocketClient().also { client = it }

    @JvmStatic
    fun get(url: String) = Request("GET", url)

    @JvmStatic
    fun post(url: String) = Request("POST", url)

    /**
     * Sent with every request from now on; a header of the request itself wins over a global one.
     */
    @JvmStatic
    fun addGlobalHeader(name: String, value: String) {
        globalHeaders[name] = value
    }

    @JvmStatic
    fun removeGlobalHeader(name: String) {
        globalHeaders.remove(name)
    }

    @JvmStatic
    fun getDefaultUserAgent(): String = System.getProperty("http.agent") ?: "Rocket (Android)"
}

class DefaultRocketClient {

    private val builder = OkHttpClient.Builder()
    internal var okHttpClient: OkHttpClient = builder.build()
        private set

    fun createCache(directory: File, maxSize: Long) {
        okHttpClient = builder.cache(Cache(directory, maxSize)).build()
    }

    fun setTimeouts(connectMillis: Long, readMillis: Long, writeMillis: Long) {
        okHttpClient = builder.connectTimeout(connectMillis, TimeUnit.MILLISECONDS)
            .readTimeout(readMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(writeMillis, TimeUnit.MILLISECONDS)
            .build()
    }
}

class RequestBody(val content: String, val type: Type) {
    enum class Type(val mediaType: String) {
        JSON("application/json; charset=utf-8")
    }
}

class Request(val method: String, val url: String) {

    val headers: MutableMap<String, String> = ConcurrentHashMap()
    private var body: RequestBody? = null

    fun header(name: String, value: String) = apply { headers[name] = value }

    fun headers(values: Map<String, String>) = apply { headers.putAll(values) }

    fun body(content: String, type: RequestBody.Type) = apply { body = RequestBody(content, type) }

    /**
     * Sends the request on each subscription (so a retry sends it again with the headers of that moment).
     * A status outside 200-299 ends in a RocketException that holds the response.
     */
    fun create(): Single<Response> = Single.fromCallable {
        val start = System.currentTimeMillis()
        val builder = okhttp3.Request.Builder().url(url).header("User-Agent", Rocket.getDefaultUserAgent())
        (Rocket.globalHeaders + headers).forEach { (name, value) -> builder.header(name, value) }
        val content = body
        builder.method(method, content?.content?.toRequestBody(content.type.mediaType.toMediaType())
            ?: if (method == "POST") ByteArray(0).toRequestBody() else null)
        Rocket.client().okHttpClient.newCall(builder.build()).execute().use { reply ->
            val text = reply.body?.string()
            val response = Response(reply.code, url, reply.headers.associate { it }, text,
                System.currentTimeMillis() - start, text?.toByteArray()?.size?.toLong() ?: 0L)
            if (!reply.isSuccessful) throw RocketException(this, response)
            response
        }
    }
}

class Response(
    val code: Int,
    val requestUrl: String,
    val headers: Map<String, String>?,
    val stringBody: String?,
    val duration: Long,
    val contentLength: Long
)

class RocketException(val request: Request, val response: Response) :
    Exception("HTTP ${response.code} for ${request.method} ${request.url}")

fun Single<Response>.json(): Single<JSONObject> = map { JSONObject(it.stringBody.orEmpty()) }

fun <T> Single<Response>.model(type: Class<T>): Single<T> = map { Gson().fromJson(it.stringBody, type) }
