/*
 * Registers Cast listeners when the service is created and removes them when it is destroyed, so
 * cast state and session events reach the app's CastListeningSubject and ChromecastManager for the
 * whole life of the service. Creation stops the service if Play Services are unavailable or any
 * setup step throws. onDestroy then removes whatever was added, and the null-checked calls skip
 * the parts that were never assigned. Binding returns null, so the service only runs when started.
 */
package com.evtetec.datg.android.abc.chromecast

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.evtetec.datg.android.abc.BaseApplication
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.auth.AccessEnablerAuthenticationWorkflow
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import com.evtetec.datg.novacorps.player.chromecast.ChromecastManager
import com.evtetec.datg.novacorps.player.chromecast.isGooglePlayServicesAvailable
import com.evtetec.datg.novacorps.player.chromecast.ReceiverAnalyticsConfig
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import io.reactivex.disposables.Disposable

/**
 * Keeps the cast state and session listeners registered while the service runs.
 */
class CastListeningService : Service() {

    private var castContext: CastContext? = null
    private var castListeningSubject: CastListeningSubject? = null
    private val analyticsConfig = ReceiverAnalyticsConfig()
    private var analyticsDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()

        if (application.isGooglePlayServicesAvailable() == false) {
            Groot.debug(TAG, "Google Play Services unavailable")
            stopSelf()
            return
        }

        try {
            Groot.debug(TAG, "Cast service starting up...")
            castContext = CastContext.getSharedInstance(application)
            castListeningSubject = (application as BaseApplication).applicationComponent.castListeningSubject()
            castContext?.addCastStateListener(castListeningSubject)
            castContext?.sessionManager?.addSessionManagerListener(castListeningSubject, CastSession::class.java)
            // ChromecastManager is referenced as an object, so the same instance is added here and
            // removed in onDestroy.
            castContext?.sessionManager?.addSessionManagerListener(ChromecastManager, CastSession::class.java)
            // The disposable from the session-started subscription is kept so that onDestroy can
            // dispose it; otherwise the subscription would outlive the service.
            analyticsDisposable = analyticsConfig.subscribeToCastSessionStarted(applicationContext, NonLbsGeoWorkflow, AccessEnablerAuthenticationWorkflow)
            Groot.debug(TAG, "Cast service successfully started")
        } catch (e: Exception) {
            Groot.error(TAG, e.message ?: "", e)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        castContext?.removeCastStateListener(castListeningSubject)
        castContext?.sessionManager?.removeSessionManagerListener(castListeningSubject, CastSession::class.java)
        castContext?.sessionManager?.removeSessionManagerListener(ChromecastManager, CastSession::class.java)
        analyticsDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "CastListeningService"
    }
}
