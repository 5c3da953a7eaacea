// Stand-in for the milano OneID library's FastCast workflow: listens on the FastCast web socket for the license plate's
// topic until the user completes the pairing on another device, and yields the OneId it sends (or fails when the plate expires).
package com.evtetec.datg.milano.auth.oneid.fastcast

import com.evtetec.datg.milano.auth.oneid.model.FastCast
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate
import com.evtetec.datg.milano.auth.oneid.model.OneId
import com.evtetec.datg.milano.auth.oneid.model.Token
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class FastCastWorkflow {
    private val result = SingleSubject.create<OneId>()
    lateinit var authStatus: Single<OneId>
        private set

    fun start(fastCast: FastCast, licensePlate: LicensePlate) {
        authStatus = result.timeout(licensePlate.ttl, TimeUnit.SECONDS)
        OkHttpClient().newWebSocket(Request.Builder().url(fastCast.url!!).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(JSONObject().put("op", "subscribe").put("topic", licensePlate.fastCastTopic).toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val token = JSONObject(text).optJSONObject("token")?.let { Gson().fromJson(it.toString(), Token::class.java) }
                if (token != null && token.isValid()) {
                    result.onSuccess(OneId(token.accessToken, token.ttl, token.refreshToken, token.refreshTtl, token.swId))
                    webSocket.close(1000, null)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = result.onError(t)
        })
    }
}
