// Stand-in for OneID's session: the guest accounts made on this device (salted password hashes) and the signed-in
// guest with its token (access token for an hour, refresh token for 30 days), kept in local storage.
package com.evtetec.id.android

import com.evtetec.id.android.localdata.LocalStorage
import org.json.JSONObject
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class OneIDSession(private val storage: LocalStorage) : GuestHandler {

    override fun get(): Guest? = storage.get(GUEST)?.let { profile(JSONObject(it)) }?.let { Guest(it) }

    var token: Token?
        get() = storage.get(TOKEN)?.let { JSONObject(it) }?.let {
            Token(it.getString("accessToken"), it.getString("refreshToken"), it.getString("swid"), it.getLong("expires"), it.getLong("refreshExpires"))
        }
        private set(token) = storage.put(TOKEN, token?.let {
            JSONObject().put("accessToken", it.accessToken).put("refreshToken", it.refreshToken).put("swid", it.swid)
                .put("expires", it.expires).put("refreshExpires", it.refreshExpires).toString()
        })

    val isLoggedIn get() = (token?.refreshExpires ?: 0) > System.currentTimeMillis()

    fun refresh(): Token? = token?.takeIf { isLoggedIn }?.let { newToken(it.swid, it.refreshToken, it.refreshExpires) }?.also { token = it }

    fun clear() {
        token = null
        storage.put(GUEST, null)
        storage.put(SWID, null)
    }

    /** Returns the guest, or an error when the e-mail or password does not match an account of this device. */
    fun signIn(email: String, password: String): Pair<Guest?, OneIDError?> {
        val account = storage.get(ACCOUNT + email.lowercase())?.let { JSONObject(it) }
        if (account == null || account.getString("hash") != hash(password, account.getString("salt"))) {
            return null to OneIDError("AUTHORIZATION_CREDENTIALS", "The e-mail or password is not right")
        }
        return start(account) to null
    }

    fun register(email: String, password: String, firstName: String, lastName: String): Pair<Guest?, OneIDError?> {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return null to OneIDError("INVALID_VALUE_EMAIL", "Enter a valid e-mail address")
        if (storage.get(ACCOUNT + email.lowercase()) != null) return null to OneIDError("GUEST_EXISTS", "An account with this e-mail exists")
        val salt = UUID.randomUUID().toString()
        val account = JSONObject().put("swid", "{${UUID.randomUUID().toString().uppercase()}}").put("email", email)
            .put("firstName", firstName).put("lastName", lastName).put("ageBand", "ADULT").put("salt", salt).put("hash", hash(password, salt))
        storage.put(ACCOUNT + email.lowercase(), account.toString())
        return start(account) to null
    }

    fun updateProfile(firstName: String, lastName: String): Guest? {
        val profile = get()?.profile ?: return null
        val account = JSONObject(storage.get(ACCOUNT + profile.email.lowercase())!!).put("firstName", firstName).put("lastName", lastName)
        storage.put(ACCOUNT + profile.email.lowercase(), account.toString())
        storage.put(GUEST, account.toString())
        return get()
    }

    private fun start(account: JSONObject): Guest {
        storage.put(GUEST, account.toString())
        storage.put(SWID, account.getString("swid"))
        token = newToken(account.getString("swid"), UUID.randomUUID().toString(), System.currentTimeMillis() + REFRESH_TTL_MS)
        return get()!!
    }

    private fun newToken(swid: String, refreshToken: String, refreshExpires: Long) =
        Token(UUID.randomUUID().toString(), refreshToken, swid, minOf(System.currentTimeMillis() + ACCESS_TTL_MS, refreshExpires), refreshExpires)

    private fun profile(it: JSONObject) =
        Guest.Profile(it.getString("swid"), it.getString("email"), it.optString("firstName"), it.optString("lastName"), it.optString("ageBand"))

    private fun hash(password: String, salt: String): String {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(PBEKeySpec(password.toCharArray(), salt.toByteArray(), 10000, 256))
        return key.encoded.joinToString("") { "%02x".format(it) }
    }

    companion object {
        internal const val SWID = "swid"
        private const val GUEST = "guest"
        private const val TOKEN = "token"
        private const val ACCOUNT = "account:"
        private const val ACCESS_TTL_MS = 3600 * 1000L
        private const val REFRESH_TTL_MS = 30 * 24 * 3600 * 1000L
    }
}
