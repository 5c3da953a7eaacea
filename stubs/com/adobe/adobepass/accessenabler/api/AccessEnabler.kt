// Stand-in for Adobe Pass AccessEnabler: the MVPD list from mvpds.json beside this file, a login page for the chosen
// MVPD that the user completes (it ends on the app's adobepass:// redirect), authN and authZ tokens that follow that
// login and expire with their TTLs, authZ only for the resources the MVPD carries, the MVPD's user metadata, and sign-out.
// An authZ token is "<signatureInfo>" + SHA-256 hex of its body + "<signatureInfo>" + the body, an <authorization> element
// with mvpdId, requestorID, resourceID, ttl (ms) and expires (epoch ms): the backend stand-in checks that form.
package com.adobe.adobepass.accessenabler.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.adobe.adobepass.accessenabler.api.callback.AccessEnablerCallback
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus
import com.adobe.adobepass.accessenabler.api.profile.UserProfileService
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.adobe.adobepass.accessenabler.models.decision.PreauthorizeRequest
import com.adobe.adobepass.accessenabler.models.decision.PreauthorizeResponse
import com.adobe.adobepass.accessenabler.utils.Utils
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class AccessEnabler private constructor(private val initialContext: Context, private val redirectUrl: String) {
    /** The application whose device storage holds the sign-in: the one that last set Adobe Pass up or asked for a code. */
    private val context get() = AccessEnablerContext.appContext ?: initialContext

    private val main = Handler(Looper.getMainLooper())
    private var requestorId: String? = null
    private var mvpds = emptyList<Mvpd>()
    private val lineups = HashMap<String, Set<String>>()
    private val userMetadata = HashMap<String, Map<String, String>>()
    private var pending: Mvpd? = null

    private class Authn(val mvpd: Mvpd, val userId: String, val expires: Long)

    private fun authn(): Authn? {
        val (mvpdId, userId, expires) = storedAuthn(context) ?: return null
        return Authn(mvpds.firstOrNull { it.id == mvpdId } ?: return null, userId, expires)
    }

    private fun carries(authn: Authn?, resourceId: String) = authn != null && lineups[authn.mvpd.id]?.contains(resourceId) == true

    // Results reach the app a moment later, as the service's answers would.
    private fun later(block: () -> Unit) = main.postDelayed(block, LATENCY_MS)

    private fun send(block: IAccessEnablerDelegate.() -> Unit) = later { AccessEnablerContext.delegate?.block() }

    private fun authenticationResult(authn: Authn?, error: String) = later {
        UserProfileService.getInstance().handleAuthenticationResult(if (authn != null) 1 else 0, if (authn != null) null else error, authn?.mvpd?.id, false)
    }

    fun setRequestor(requestorId: String) = setRequestor(requestorId, null)

    fun setRequestor(requestorId: String, serviceProviderUrls: ArrayList<String>?) {
        this.requestorId = requestorId
        val configuration = AccessEnablerContext.getAccessEnablerContext().configuration
        configuration.requestor = AccessEnablerContext.Requestor(requestorId)
        serviceProviderUrls?.firstOrNull()?.let { configuration.serviceProviderUrl = it }
        val loaded = try {
            val json = JSONArray(javaClass.getResourceAsStream("mvpds.json")!!.bufferedReader().use { it.readText() })
            mvpds = (0 until json.length()).map { i ->
                val mvpd = json.getJSONObject(i)
                val resources = mvpd.getJSONArray("resources")
                lineups[mvpd.getString("id")] = (0 until resources.length()).map(resources::getString).toSet()
                val metadata = mvpd.optJSONObject("metadata")
                userMetadata[mvpd.getString("id")] = metadata?.keys()?.asSequence()?.associateWith { metadata.getString(it) }.orEmpty()
                Mvpd(mvpd.getString("id"), mvpd.getString("name"), mvpd.optString("logo"), null, false, false, false)
            }
            true
        } catch (e: Exception) {
            false
        }
        send { setRequestorComplete(if (loaded) 1 else 0) }
    }

    fun checkAuthentication() = authenticationResult(authn(), USER_NOT_AUTHENTICATED)

    fun getAuthentication() {
        val authn = authn()
        if (authn != null) authenticationResult(authn, "") else send { displayProviderDialog(ArrayList(mvpds)) }
    }

    fun setSelectedProvider(mvpdId: String?) {
        val mvpd = mvpds.firstOrNull { it.id.equals(mvpdId, ignoreCase = true) }
        pending = mvpd
        when {
            mvpdId == null -> authenticationResult(null, PROVIDER_NOT_SELECTED)
            mvpd == null -> authenticationResult(null, PROVIDER_NOT_AVAILABLE)
            else -> send { navigateToUrl(loginPage(mvpd)) }
        }
    }

    /**
     * The page is a local data: URL with one button that goes straight to the redirect, not the
     * MVPD's own login site that the real SDK sends the app to.
     */
    private fun loginPage(mvpd: Mvpd): String {
        val html = "<html><body style=\"font-family:sans-serif;margin:32px\"><h2>${TextUtils.htmlEncode(mvpd.displayName)}</h2>" +
            "<p>Sign in with your TV provider account.</p>" +
            "<button onclick=\"location.href='adobepass://$redirectUrl'\">Sign in</button></body></html>"
        return "data:text/html;base64," + Base64.encodeToString(html.toByteArray(), Base64.NO_WRAP)
    }

    // Called when the login page has reached the redirect, that is, when the user has completed the login.
    fun getAuthenticationToken() {
        pending?.let {
            pending = null
            storeAuthn(context, it.id)
        }
        authenticationResult(authn(), USER_NOT_AUTHENTICATED)
    }

    fun getSelectedProvider() {
        val mvpd = authn()?.mvpd ?: pending
        send { selectedProvider(mvpd) }
    }

    fun getMetadata(key: MetadataKey) {
        val authn = authn()
        // Keys other than the authN TTL and user metadata give a null status here, though the SDK
        // also answers keys such as the authZ TTL and the device id.
        val status = when {
            authn == null -> null
            key.key == MetadataKey.METADATA_KEY_TTL_AUTHN -> MetadataStatus(TTL_FORMAT.format(Date(authn.expires)), null)
            // userID and householdID both give the random id made at sign-in, while the real SDK
            // returns the values the MVPD sends.
            key.key == MetadataKey.METADATA_KEY_USER_META -> MetadataStatus(null, when (key.getArgument("user_metadata_name")) {
                "userID", "householdID" -> authn.userId
                "mvpd" -> authn.mvpd.id
                else -> userMetadata[authn.mvpd.id]?.get(key.getArgument("user_metadata_name"))
            })
            else -> null
        }
        send { setMetadataStatus(key, status) }
    }

    fun checkAuthorization(resource: String) {
        val authn = authn()
        // A resource is either an id or an MRSS document whose channel title is the id.
        val resourceId = TITLE.find(resource)?.groupValues?.get(1)?.trim() ?: resource
        val authorized = carries(authn, resourceId)
        send {
            if (authorized) {
                val ttl = minOf(AUTHZ_TTL_MS, authn!!.expires - System.currentTimeMillis())
                val body = "<authorization><mvpdId>${TextUtils.htmlEncode(authn.mvpd.id)}</mvpdId><requestorID>${TextUtils.htmlEncode(requestorId)}</requestorID>" +
                    "<resourceID>${TextUtils.htmlEncode(resourceId)}</resourceID><ttl>$ttl</ttl><expires>${System.currentTimeMillis() + ttl}</expires></authorization>"
                setToken("<signatureInfo>${Utils.hash(body, "SHA-256")}<signatureInfo>$body", resource)
            } else {
                tokenRequestFailed(requestorId, resource, if (authn == null) USER_NOT_AUTHENTICATED else USER_NOT_AUTHORIZED)
            }
            sendTrackingData(Event(Event.EVENT_AUTHZ_DETECTION), arrayListOf(authorized.toString(), authn?.mvpd?.id ?: "", authn?.userId ?: ""))
        }
    }

    /**
     * Each decision comes from the MVPD's lineup in mvpds.json, with no request to the service.
     */
    fun preauthorize(request: PreauthorizeRequest, callback: AccessEnablerCallback<PreauthorizeResponse>) {
        val authn = authn()
        later {
            if (authn == null) {
                callback.onFailure(PreauthorizeResponse(AdvancedStatus("N130", "error", USER_NOT_AUTHENTICATED), emptyList()))
            } else {
                callback.onResponse(PreauthorizeResponse(null, request.resources.map { PreauthorizeResponse.Resource(it, carries(authn, it), null) }))
            }
        }
    }

    fun logout() {
        pending = null
        storeAuthn(context, null)
        send { navigateToUrl("adobepass://$redirectUrl/logout") }
        authenticationResult(null, "logout")
    }

    object Factory {
        @JvmStatic
        fun getInstance(context: Context, environmentUrl: String?, softwareStatement: String, redirectUrl: String): AccessEnabler {
            AccessEnablerContext.appContext = context.applicationContext
            AccessEnablerContext.softwareStatement = softwareStatement
            AccessEnablerContext.redirectUrl = redirectUrl
            AccessEnablerContext.getAccessEnablerContext().configuration.serviceProviderUrl = environmentUrl
            return AccessEnabler(context.applicationContext, redirectUrl)
        }
    }

    companion object {
        private const val MVPD = "mvpd"
        private const val USER = "userId"
        private const val EXPIRES = "expires"
        private const val LATENCY_MS = 100L
        /**
         * Both TTLs are fixed here for every MVPD and resource, whereas in Adobe Pass they come
         * from configuration.
         */
        private const val AUTHN_TTL_MS = 7 * 24 * 3600 * 1000L
        private const val AUTHZ_TTL_MS = 24 * 3600 * 1000L
        private const val USER_NOT_AUTHENTICATED = "User Not Authenticated Error"
        private const val USER_NOT_AUTHORIZED = "User Not Authorized Error"
        private const val PROVIDER_NOT_SELECTED = "Provider not Selected Error"
        private const val PROVIDER_NOT_AVAILABLE = "Provider not Available Error"
        private val TTL_FORMAT = SimpleDateFormat("yyyy/MM/dd HH:mm:ss z Z", Locale.US)
        private val TITLE = Regex("<title>(?:<!\\[CDATA\\[)?(.*?)(?:]]>)?</title>", RegexOption.DOT_MATCHES_ALL)

        private fun prefs(context: Context) = context.getSharedPreferences("adobepass_authn", Context.MODE_PRIVATE)

        /** This device's authN (MVPD id, user id, expiry), which a second-screen sign-in shares; an expired one is cleared. */
        internal fun storedAuthn(context: Context): Triple<String, String, Long>? {
            val prefs = prefs(context)
            val expires = prefs.getLong(EXPIRES, 0)
            if (expires <= System.currentTimeMillis()) {
                prefs.edit().clear().apply()
                return null
            }
            return Triple(prefs.getString(MVPD, null)!!, prefs.getString(USER, null)!!, expires)
        }

        /** Signs this device in with the MVPD for the authN TTL, or out when it is null. */
        internal fun storeAuthn(context: Context, mvpdId: String?) {
            val edit = prefs(context).edit().clear()
            // The user id is a fresh random UUID on each sign-in, where the real SDK receives it
            // from the MVPD's login.
            if (mvpdId != null) edit.putString(MVPD, mvpdId).putString(USER, UUID.randomUUID().toString()).putLong(EXPIRES, System.currentTimeMillis() + AUTHN_TTL_MS)
            edit.apply()
        }

        @JvmStatic
        fun setDelegate(delegate: IAccessEnablerDelegate) {
            AccessEnablerContext.delegate = delegate
        }
    }
}
