// Stand-in for the milano clientless service over Adobe Pass: a registration code (30 min) that another device enters, with its TV provider, on the page this device serves at http://localhost:8766 (adb forward tcp:8766 tcp:8766); the sign-in is this device's Adobe Pass authN; the resources preauthorized are those the provider carries; the user metadata is the authN's.
package com.evtetec.datg.milano.auth.clientless

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.auth.models.Authentication
import com.evtetec.datg.novacorps.auth.models.Metadata
import com.evtetec.datg.novacorps.auth.models.RegistrationCode
import com.evtetec.datg.novacorps.auth.util.AuthUtil
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONArray
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.SecureRandom
import kotlin.concurrent.thread

class ClientlessAuthenticationService(context: Context) : ClientlessAuthentication.Service {
    private val context = context.applicationContext.also { AccessEnablerContext.appContext = it }
    private val random = SecureRandom()
    private val mvpdJson by lazy {
        val json = JSONArray(AccessEnabler::class.java.getResourceAsStream("mvpds.json")!!.bufferedReader().use { it.readText() })
        (0 until json.length()).map(json::getJSONObject)
    }
    private val mvpds by lazy { mvpdJson.associate { it.getString("id") to it.getString("name") } }
    private val lineups by lazy {
        mvpdJson.associate { mvpd -> mvpd.getString("id") to mvpd.getJSONArray("resources").let { r -> (0 until r.length()).map(r::getString).toSet() } }
    }
    @Volatile
    private var code: String? = null
    private var server: ServerSocket? = null

    /**
     * This stub makes the registration code on the device and serves its own sign-in page. Adobe
     * Pass clientless works differently: the code comes from Adobe's registration code service and
     * is entered on a second-screen web page.
     */
    override fun registrationCode(): Single<RegistrationCode> = Single.fromCallable {
        val code = (1..CODE_LENGTH).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")
        synchronized(this) {
            server?.close()
            val server = ServerSocket(PORT, 0, InetAddress.getLoopbackAddress())
            this.server = server
            this.code = code
            thread(isDaemon = true) { serve(server, code, System.currentTimeMillis() + CODE_TTL_MS) }
        }
        RegistrationCode(code)
    }

    // Answers the page until the code is used, replaced or expired.
    private fun serve(server: ServerSocket, code: String, expires: Long) {
        try {
            while (this.code == code && System.currentTimeMillis() < expires) {
                server.soTimeout = (expires - System.currentTimeMillis()).toInt().coerceAtLeast(1)
                server.accept().use { answer(it, code) }
            }
        } catch (e: IOException) {
            // Closed for a newer code, or no request came before the code expired.
        }
        server.close()
    }

    private fun answer(socket: Socket, code: String) {
        val reader = socket.getInputStream().bufferedReader()
        val uri = Uri.parse("http://localhost" + (reader.readLine()?.split(' ')?.getOrNull(1) ?: "/"))
        while (!reader.readLine().isNullOrEmpty()) Unit
        val entered = uri.getQueryParameter("code")?.trim()?.uppercase()
        val mvpd = uri.getQueryParameter("mvpd")
        val body = when {
            entered == null -> form()
            entered != code || mvpd == null || mvpd !in mvpds -> "<p>That code is not valid. Check the code on your TV.</p>" + form()
            else -> {
                AccessEnabler.storeAuthn(context, mvpd)
                this.code = null
                "<p>Signed in with ${TextUtils.htmlEncode(mvpds[mvpd])}. Return to your TV.</p>"
            }
        }
        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nConnection: close\r\n\r\n<html><body>$body</body></html>".toByteArray())
    }

    private fun form() = "<form><p>Activation code <input name=\"code\"></p><p>TV provider <select name=\"mvpd\">" +
        mvpds.entries.joinToString("") { "<option value=\"${TextUtils.htmlEncode(it.key)}\">${TextUtils.htmlEncode(it.value)}</option>" } +
        "</select></p><p><button>Sign in</button></p></form>"

    override fun authenticationStatus(): Single<AuthenticationStatus> = Single.fromCallable {
        AccessEnabler.storedAuthn(context)?.let { (mvpd, userId, expires) -> Authenticated(Authentication(mvpd, userId, AuthUtil.requestorId, expires)) }
            ?: NotAuthenticated()
    }

    override fun logout(): Completable = Completable.fromAction { AccessEnabler.storeAuthn(context, null) }

    override fun preauthorize(resourceIds: List<String>): Single<List<String>> = Single.fromCallable {
        // This stub only looks the resource IDs up in the provider's lineup from the bundled
        // mvpds.json. Adobe Pass preauthorization asks the provider, through Adobe's servers,
        // which resources the user may watch.
        val carried = AccessEnabler.storedAuthn(context)?.let { lineups[it.first] }.orEmpty()
        resourceIds.filter { it in carried }
    }

    override fun metadata(): Single<Metadata> = Single.fromCallable {
        val (mvpd, userId, _) = AccessEnabler.storedAuthn(context) ?: throw IllegalStateException("User Not Authenticated Error")
        Metadata().apply {
            this.mvpd = mvpd
            this.userId = userId
            householdId = userId
            upstreamUserId = userId
        }
    }

    companion object {
        private const val PORT = 8766
        private const val CODE_LENGTH = 7
        private const val ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        internal const val CODE_TTL_MS = 30 * 60 * 1000L
    }
}
