/*
 * Builds the analytics payload a cast receiver gets from geo status, authentication or
 * authorization status, and the cast device id. embedAnalyticsMessage reads the cached geoStatus
 * and authStatus fields, while subscribeToCastSessionStarted fetches fresh statuses when a session
 * starts and sends them itself. Both paths turn the statuses into an AnalyticsMessage, write its
 * fields and the device id into a JSON object, and hand the result to
 * prepareAnalyticsDataForReceiver. That object is the shared extras instance when one is set, so
 * writes from every call land in it.
 */
package com.evtetec.datg.novacorps.player.chromecast

import android.content.Context
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationStatus
import com.evtetec.datg.novacorps.auth.Authorized
import com.evtetec.datg.novacorps.geo.GeoStatus
import com.evtetec.datg.novacorps.geo.GeoWorkflow
import com.google.android.gms.cast.framework.CastSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Holds geo and authorization data and embeds it, together with the cast device id,
 * as analytics information into messages for the cast receiver.
 */
class ReceiverAnalyticsConfig {

    var geoStatus: GeoStatus? = null
    var authStatus: AuthorizationStatus? = null
    var video: Video? = null
    /**
     * When non-null, this object is written into in place by every payload build, so keys from one
     * call persist into the next unless overwritten or removed.
     */
    var extras: JSONObject? = null

    constructor()

    constructor(geoStatus: GeoStatus?, authStatus: AuthorizationStatus) : this() {
        this.geoStatus = geoStatus
        this.authStatus = authStatus
    }

    constructor(geoStatus: GeoStatus?, authStatus: AuthorizationStatus, video: Video?) : this(geoStatus, authStatus) {
        this.video = video
    }

    /**
     * Because video defaults to null, a call with only geo, auth and extras resolves here rather
     * than to the video overload.
     */
    constructor(geoStatus: GeoStatus?, authStatus: AuthorizationStatus, extras: JSONObject?, video: Video? = null) : this(geoStatus, authStatus, video) {
        this.extras = extras
    }

    /**
     * embedAnalyticsMessage(data: JSONObject?, castSession: CastSession): Embeds the cached analytics data and the
     * CastSession device id under "analytics" in data, or returns them as a new object when data is null.
     */
    fun embedAnalyticsMessage(data: JSONObject?, castSession: CastSession): JSONObject {
        // Reads the fields at call time, so a config with no statuses set yields swid_sender
        // "none" and authenticated_user_flag false.
        val analyticsMessage = getAnalyticMessage(geoStatus, authStatus)
        return prepareAnalyticsDataForReceiver(analyticsMessage, castSession, data)
    }

    /**
     * subscribeToCastSessionStarted(context: Context, geoWorkflow: GeoWorkflow, authenticationWorkflow: AuthenticationWorkflow):
     * When a cast session starts, fetches the geo and authentication status and sends the user info message to the receiver.
     */
    fun subscribeToCastSessionStarted(context: Context, geoWorkflow: GeoWorkflow, authenticationWorkflow: AuthenticationWorkflow): Disposable {
        // Each emission is a pair whose first element is the CastSession. The second element is
        // ignored. Geo status is fetched first, then authentication status, and each is paired
        // onto the previous result. firstOrError handles only the first session start and then
        // ends the chain. A stream that completes without emitting reaches the error handler
        // instead.
        return ChromecastManager.sessionStartedObserver
                .observeOn(Schedulers.io())
                .flatMapSingle { (first, _) -> geoWorkflow.start(context).map { first to it } }
                .flatMapSingle { tuple -> authenticationWorkflow.checkStatus(context).map { tuple to it } }
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The nested pairs give ((session, geo), auth), so first.first is the
                            // session and first.second is the geo status.
                            val castSession = it.first.first
                            val analyticsMessage = getAnalyticMessage(it.first.second, it.second)
                            val data = prepareAnalyticsDataForReceiver(analyticsMessage, castSession)
                            castSession.sendMessage("urn:x-cast:sender.user-info", data.toString())
                        },
                        {
                            Groot.error(it.message ?: it.toString())
                        })
    }

    /**
     * Counts as authorized only for an Authenticated status. Any other status gives false with
     * null provider and user id.
     */
    private fun getAnalyticMessage(geoStatus: GeoStatus?, authStatus: AuthenticationStatus?): AnalyticsMessage {
        return AnalyticsMessage(
                geoStatus?.geo?.swId,
                geoStatus?.geo?.currentAffiliate?.id,
                authStatus is Authenticated,
                (authStatus as? Authenticated)?.authentication?.mvpd,
                (authStatus as? Authenticated)?.authentication?.userId
        )
    }

    /**
     * Same mapping as the authentication overload, keyed on Authorized instead.
     */
    private fun getAnalyticMessage(geoStatus: GeoStatus?, authStatus: AuthorizationStatus?): AnalyticsMessage {
        return AnalyticsMessage(
                geoStatus?.geo?.swId,
                geoStatus?.geo?.currentAffiliate?.id,
                authStatus is Authorized,
                (authStatus as? Authorized)?.authorization?.mvpd,
                (authStatus as? Authorized)?.authorization?.userId
        )
    }

    private fun inlineAnalyticMessage(data: JSONObject, analyticsMessage: AnalyticsMessage) {
        // A missing swId is written as the literal "none" rather than being dropped.
        data.put(SW_ID_SENDER, analyticsMessage.swIdSender ?: NONE)
        data.put(CONNECTION_TYPE, CONNECTION_TYPE_VALUE)
        // A null provider, user or affiliate removes its key.
        data.put(AUTH_USER_FLAG, analyticsMessage.isAuthorized)
        data.put(MVPD, analyticsMessage.mvpd)
        data.put(MVPD_USER_ID, analyticsMessage.userId)
        data.put(AFFILIATE_ID, analyticsMessage.affiliateId)
    }

    private fun inlineCastSessionData(data: JSONObject, castSession: CastSession?) {
        castSession?.let {
            // The device id key is written only when the session has a cast device. Otherwise it
            // is left absent, or it keeps a value from an earlier call on reused extras.
            it.castDevice?.let { castDevice ->
                data.put(CHROMECAST_DEVICE_ID_KEY, castDevice.deviceId)
            }
        }
    }

    private fun prepareAnalyticsDataForReceiver(analyticsMessage: AnalyticsMessage, castSession: CastSession, data: JSONObject? = null): JSONObject {

        val extras = extras ?: JSONObject()
        inlineAnalyticMessage(extras, analyticsMessage)
        inlineCastSessionData(extras, castSession)
        // Example: data {"a":1} becomes {"a":1,"analytics":{...}}. With null data nothing is
        // nested, and the analytics object itself is returned.
        data?.put(ANALYTICS_ROOT, extras)

        return data ?: extras
    }

    companion object {
        const val NONE = "none"
        const val ANALYTICS_ROOT = "analytics"
        const val CHROMECAST_DEVICE_ID_KEY = "global.swid"
        const val SW_ID_SENDER = "global.swid_sender"
        const val CONNECTION_TYPE = "global.connection_type"
        const val CONNECTION_TYPE_VALUE = "wifi"
        const val AUTH_USER_FLAG = "global.authenticated_user_flag"
        const val MVPD = "global.mvpd"
        const val MVPD_USER_ID = "global.mvpd_user_id"
        const val AFFILIATE_ID = "affiliate_id"
    }

}
