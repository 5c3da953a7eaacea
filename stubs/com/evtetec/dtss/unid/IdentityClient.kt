// Stand-in for the unauthenticated-id library's client: keeps the device's unauthenticated id on the device (a new
// one after its TTL, keeping the previous one), records the guest's swid with it, and tells whether it may be exposed
// (not while the user limits ad tracking).
package com.evtetec.dtss.unid

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class IdentityClient private constructor(private val context: Context, private val clientId: String, private var swid: String?, private val listener: SendListener) {
    private val executor = Executors.newSingleThreadExecutor()
    private val prefs = context.getSharedPreferences(UnidUtils.PREFERENCES, Context.MODE_PRIVATE)

    init {
        executor.submit { record() }
    }

    private fun record(): UnauthenticatedId {
        val now = System.currentTimeMillis()
        var id = UnauthenticatedId.deserialize(prefs.getString(UNID, null))?.takeIf { it.clientId == clientId }
        val created = prefs.getLong(CREATED, now)
        val expired = id != null && now - created > TTL_MS
        if (id == null || expired) {
            val previous = id
            id = UnauthenticatedId(context, clientId, UUID.randomUUID().toString(), swid,
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID), UnauthenticatedId.VConsentState.UNKNOWN)
            previous?.let { id.setPrevUnknownId(PrevUnid(it.unid, now)) }
            id.setExpiredTtl(expired)
            prefs.edit().putLong(CREATED, now).apply()
        } else if (id.swid != swid) {
            id.setSwid(swid)
        } else {
            return id
        }
        prefs.edit().putString(UNID, id.toJson()).apply()
        listener.onSendSuccess2(id)
        return id
    }

    fun fetchSwid(): Future<String> = executor.submit(Callable { record().unid })

    fun fetchReason(): Future<Reason> = executor.submit(Callable {
        try {
            if (AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled) Reason.LIMIT_AD_TRACKING else Reason.OK
        } catch (e: Exception) {
            Reason.ERROR
        }
    })

    fun updateSwid(swid: String?) {
        this.swid = swid
        executor.submit { record() }
    }

    companion object {
        private const val UNID = "unid"
        private const val CREATED = "created"
        private const val TTL_MS = 365L * 24 * 3600 * 1000

        @JvmStatic
        @Throws(PermissionMissingException::class)
        fun create(context: Context, clientId: String, swid: String?, listener: SendListener, brandId: String?): IdentityClient {
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                throw PermissionMissingException(Manifest.permission.ACCESS_NETWORK_STATE)
            }
            return IdentityClient(context.applicationContext, clientId, swid, listener)
        }
    }
}
