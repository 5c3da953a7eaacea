// Stand-in for the OneID service (whose host the client hides): API keys, license plates that another device pairs on the page this device serves at http://localhost:8767 (adb forward tcp:8767 tcp:8767) by signing in with an email, the FastCast web socket that then sends the plate's OneID token, token refresh, guest data and logout.
package com.evtetec.datg.milano.auth.oneid

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.oneid.fastcast.FastCastWorkflow
import com.evtetec.datg.milano.auth.oneid.model.ApiKey
import com.evtetec.datg.milano.auth.oneid.model.FastCast
import com.evtetec.datg.milano.auth.oneid.model.Guest
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate
import com.evtetec.datg.milano.auth.oneid.model.OneId
import com.evtetec.datg.milano.auth.oneid.model.RefreshAuth
import com.evtetec.datg.milano.auth.oneid.model.Token
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.model
import com.google.gson.Gson
import io.reactivex.Single
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class LocalOneIdService : OneIdService {
    private val random = SecureRandom()

    /** A pending plate: its FastCast topic, the sockets listening on it and, once paired, its token. */
    private class Plate(val topic: String, val expires: Long, val apiKey: String?) {
        val listeners = mutableListOf<OutputStream>()
        var token: Token? = null
    }

    override fun getApiKey(): Single<ApiKey> = Single.fromCallable { ApiKey(UUID.randomUUID().toString(), System.currentTimeMillis() + API_KEY_TTL_MS) }

    override fun getLicensePlate(params: OneIdParams): Single<LicensePlate> = Single.fromCallable {
        if (!params.headers.containsKey("Authorization")) throw Oops("License Plate call must include Api Key in the headers", null,
            Component.NOVA_CORPS_ONE_ID, Element.ONE_ID_LICENSE_PLATE_REQUEST, ErrorCode.ONE_ID_MISSING_API_KEY)
        if (!params.hasValidParams()) throw Oops("Invalid Params", null, Component.NOVA_CORPS_ONE_ID, Element.ONE_ID_LICENSE_PLATE_REQUEST, ErrorCode.INVALID_PARAMS)
        startServer()
        val code = (1..CODE_LENGTH).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")
        val plate = Plate(UUID.randomUUID().toString(), System.currentTimeMillis() + PLATE_TTL_S * 1000, params.apiKey)
        // A new plate replaces the one this API key was given before.
        plates.values.removeAll { it.expires <= System.currentTimeMillis() || it.apiKey == params.apiKey }
        plates[code] = plate
        LicensePlate(code, HOST, plate.topic, PLATE_TTL_S).apply { type = params.buttonType }
    }

    override fun getFastCastSocket(url: String): Single<FastCast> = Rocket.get("$url/public/websockethost").create().model(FastCast::class.java)

    override fun getOneIdAccessToken(fastCast: FastCast, licensePlate: LicensePlate): Single<OneId> =
        Single.fromCallable { FastCastWorkflow().apply { start(fastCast, licensePlate) } }.flatMap { it.authStatus }

    override fun getGuestData(params: OneIdParams): Single<Guest> = Single.just(Guest())

    override fun logout(params: OneIdParams): Single<Response> = Single.fromCallable {
        // The client names itself as the in-tree client does, from the config.
        params.clientId = "${Guardians.oneIdConfiguration?.clientId}-${Guardians.oneIdConfiguration?.clientEnvironment}"
        if (!params.hasValidParams()) throw Oops("Invalid Params", null, Component.NOVA_CORPS_ONE_ID, Element.ONE_ID_LOG_OUT_REQUEST, ErrorCode.INVALID_PARAMS)
        refreshTokens.values.remove(params.swId)
        Response(200, "$HOST/guest/${params.swId}/logout", emptyMap(), "{}", 0, 2)
    }

    override fun refreshOneIdAccessToken(refreshToken: String): Single<RefreshAuth> = Single.fromCallable {
        val swId = refreshTokens.remove(refreshToken) ?: throw IllegalStateException("Unknown refresh token")
        RefreshAuth(newToken(swId))
    }

    private fun newToken(swId: String): Token = Token(UUID.randomUUID().toString(), ACCESS_TTL_S, UUID.randomUUID().toString(), REFRESH_TTL_S, swId)
        .also { refreshTokens[it.refreshToken] = swId }

    private fun startServer(): Unit = synchronized(LocalOneIdService::class.java) {
        if (server != null) return
        val socket = ServerSocket(PORT, 0, InetAddress.getLoopbackAddress())
        server = socket
        thread(isDaemon = true) {
            while (true) {
                val client = try {
                    socket.accept()
                } catch (e: IOException) {
                    break
                }
                thread(isDaemon = true) { client.use { answer(it) } }
            }
        }
        Unit
    }

    private fun answer(socket: Socket) {
        val input = socket.getInputStream()
        val requestLine = readLine(input) ?: return
        val headers = generateSequence { readLine(input)?.takeIf { it.isNotEmpty() } }
            .mapNotNull { it.split(":", limit = 2).takeIf { h -> h.size == 2 } }.associate { (k, v) -> k.trim().lowercase() to v.trim() }
        val uri = Uri.parse("http://localhost" + (requestLine.split(' ').getOrNull(1) ?: "/"))
        when {
            // Only the Upgrade header is checked before the 101 answer is sent. RFC 6455 has a
            // server refuse a handshake that lacks Sec-WebSocket-Key, Connection: Upgrade or
            // Sec-WebSocket-Version 13, but such a request passes here.
            uri.path == "/fastcast" && headers["upgrade"].equals("websocket", true) -> listen(socket, headers["sec-websocket-key"].orEmpty())
            uri.path == "/public/websockethost" -> reply(socket, "application/json", JSONObject().put("url", "ws://localhost:$PORT/fastcast").toString())
            else -> reply(socket, "text/html; charset=utf-8", "<html><body>${page(uri)}</body></html>")
        }
    }

    /** The pairing page: a plate's code and the email to sign in with pair the plate. */
    private fun page(uri: Uri): String {
        val code = uri.getQueryParameter("code")?.trim()?.uppercase() ?: return form()
        val email = uri.getQueryParameter("email")?.trim().orEmpty()
        val plate = plates[code]?.takeIf { it.expires > System.currentTimeMillis() && it.token == null }
        if (plate == null || !email.contains('@')) return "<p>That code or email is not valid. Check the code on your TV.</p>" + form()
        val token = newToken("{" + UUID.nameUUIDFromBytes(email.lowercase().toByteArray()) + "}")
        // The plate stays known, paired, for a socket that subscribes to it later.
        synchronized(plate) {
            plate.token = token
            plate.listeners.forEach { send(it, token) }
        }
        return "<p>Signed in as ${TextUtils.htmlEncode(email)}. Return to your TV.</p>"
    }

    private fun form() = "<form><p>Code <input name=\"code\"></p><p>Email <input name=\"email\" type=\"email\"></p><p><button>Continue</button></p></form>"

    private fun reply(socket: Socket, type: String, body: String) {
        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: $type\r\nConnection: close\r\n\r\n$body".toByteArray())
    }

    /** A FastCast web socket: once it subscribes to a plate's topic, it is sent the plate's token when the plate is paired. */
    private fun listen(socket: Socket, key: String) {
        val accept = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest((key + WEB_SOCKET_GUID).toByteArray()), Base64.NO_WRAP)
        val output = socket.getOutputStream()
        output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        val input = socket.getInputStream()
        while (true) {
            val (opcode, payload) = readFrame(input) ?: return
            if (opcode == OPCODE_CLOSE) return synchronized(output) {
                // The closing handshake: the client's close is answered with one.
                output.write(byteArrayOf((0x80 or OPCODE_CLOSE).toByte(), 0))
                output.flush()
            }
            // Only text and close frames are acted on; every other frame is dropped. A ping gets
            // no pong here, although RFC 6455 requires a server to answer each ping. The
            // continuation frames of a fragmented message are never joined to the frame that began
            // it.
            if (opcode != OPCODE_TEXT) continue
            val message = JSONObject(String(payload))
            if (message.optString("op") != "subscribe") continue
            val plate = plates.values.firstOrNull { it.topic == message.optString("topic") } ?: continue
            synchronized(plate) {
                plate.token?.let { send(output, it) } ?: plate.listeners.add(output)
            }
        }
    }

    private fun send(output: OutputStream, token: Token) = synchronized(output) {
        sendToken(output, token)
    }

    private fun sendToken(output: OutputStream, token: Token) = try {
        val payload = JSONObject().put("token", JSONObject(Gson().toJson(token))).toString().toByteArray()
        // Only RFC 6455's 7-bit and 16-bit length forms are written here. For example, a 300-byte
        // payload gives the bytes 126, 1, 44, since 300 is 1 × 256 + 44. The standard's 64-bit
        // form, which it uses for payloads of 65536 bytes or more, is not written.
        val length = if (payload.size < 126) byteArrayOf(payload.size.toByte())
        else byteArrayOf(126, (payload.size shr 8).toByte(), payload.size.toByte())
        output.write(byteArrayOf((0x80 or OPCODE_TEXT).toByte()) + length + payload)
        output.flush()
    } catch (e: IOException) {
        // The socket closed before the plate was paired.
    }

    /** One frame from the client (masked, as a client sends them): its opcode and payload; null once the socket ends. */
    private fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
        val first = input.read().takeIf { it >= 0 } ?: return null
        val second = input.read().takeIf { it >= 0 } ?: return null
        var length = (second and 0x7F).toLong()
        if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
        else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
        val mask = if (second and 0x80 != 0) ByteArray(4) { input.read().toByte() } else null
        val payload = ByteArray(length.toInt()) { input.read().toByte() }
        mask?.let { payload.indices.forEach { i -> payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte() } }
        return (first and 0x0F) to payload
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    companion object {
        private const val PORT = 8767
        private const val HOST = "http://localhost:$PORT"
        private const val CODE_LENGTH = 6
        private const val ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private const val PLATE_TTL_S = 300L
        private const val ACCESS_TTL_S = 3600L
        private const val REFRESH_TTL_S = 30 * 24 * 3600L
        private const val API_KEY_TTL_MS = 3600 * 1000L
        private const val OPCODE_TEXT = 0x1
        private const val OPCODE_CLOSE = 0x8
        private const val WEB_SOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"

        /** The one page and web socket of this device, with the plates (by pairing code) and refresh tokens (to their swId) it knows. */
        @Volatile
        private var server: ServerSocket? = null
        private val plates = ConcurrentHashMap<String, Plate>()
        private val refreshTokens = ConcurrentHashMap<String, String>()
    }
}
