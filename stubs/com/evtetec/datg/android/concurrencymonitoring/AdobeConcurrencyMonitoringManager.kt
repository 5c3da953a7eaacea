// Stand-in for the in-house concurrency monitoring library: limits simultaneous streams per account through the concurrency monitoring service.
package com.evtetec.datg.android.concurrencymonitoring

import android.content.Context
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.player.ConcurrencyMonitoringData
import com.evtetec.datg.novacorps.player.DecoratorMediaPlayer
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.ConcurrencyMonitorException
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform
import com.evtetec.datg.rocket.RequestBody
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.RocketException
import com.evtetec.datg.rocket.json
import com.evtetec.datg.walkman.WalkmanException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Opens a monitoring session for each stream and keeps it alive while the player lives. The service
 * (the "concurrencyMonitoring" web service of the app config) refuses a session, or ends one, when the
 * account has too many streams: playback then fails with its message. A stream without concurrency data
 * is the only one let through unmonitored, with [ConcurrencyMonitorException.SkipConcurrencyMonitoring].
 */
class AdobeConcurrencyMonitoringManager @Inject constructor(
    private val context: Context,
    @Named("adobeConcurrencyId") private val applicationId: String,
    private val applicationPlatform: ApplicationPlatform,
    private val authenticationWorkflow: AuthenticationWorkflow
) : ConcurrencyMonitoringManager {

    private var serviceMessage: String? = null

    /** The app may word the refusal itself unless the service gave its own message. */
    override fun getCanOverrideConcurrencyMonitoringMessage() = serviceMessage == null

    override fun decorate(mediaPlayer: MediaPlayer): Single<MediaPlayer> = Single.defer {
        val data = mediaPlayer.concurrencyMonitoringData?.takeIf { it.token.isNotEmpty() }
            ?: return@defer Single.error<MediaPlayer>(ConcurrencyMonitorException.SkipConcurrencyMonitoring("The stream has no concurrency data"))
        val service = Guardians.getWebService(SERVICE)?.url
            ?: return@defer Single.error<MediaPlayer>(ConcurrencyMonitorException("No concurrency monitoring service", code = ErrorCode.DEFAULT))
        authenticationWorkflow.checkStatus(context).flatMap { status ->
            val authentication = (status as? Authenticated)?.authentication
                ?: throw ConcurrencyMonitorException("Concurrency monitoring needs a signed-in viewer", code = ErrorCode.NOT_AUTHENTICATED)
            post("$service/sessions", JSONObject().put("applicationId", applicationId).put("platform", applicationPlatform.value)
                .put("mvpd", authentication.mvpd).put("userId", authentication.userId)
                .put("token", data.token).put("id", data.id).put("contentId", data.contentId))
        }.map { session ->
            MonitoredMediaPlayer(mediaPlayer, "$service/sessions/${session.getString("sessionId")}", session.optLong("heartbeatSeconds", 60))
        }
    }

    /** A refusal of the service (HTTP 409 or 403) is the concurrency limit, with the service's message. */
    private fun post(url: String, body: JSONObject): Single<JSONObject> = Rocket.post(url).body(body.toString(), RequestBody.Type.JSON)
        .create().json().subscribeOn(Schedulers.io()).onErrorResumeNext { error: Throwable ->
            val response = (error as? RocketException)?.response
            Single.error(if (response?.code == 409 || response?.code == 403) {
                serviceMessage = response.stringBody?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }?.takeIf { it.isNotEmpty() }
                ConcurrencyMonitorException(serviceMessage ?: "Too many streams", error)
            } else ConcurrencyMonitorException(error.message, error, ErrorCode.DEFAULT))
        }

    /** Keeps the session alive while playing; a session the service ends stops playback with an error. */
    private inner class MonitoredMediaPlayer(mediaPlayer: MediaPlayer, private val session: String, heartbeatSeconds: Long) :
        DecoratorMediaPlayer(mediaPlayer) {
        private val refusals = PublishSubject.create<WalkmanException>()
        private val heartbeat: Disposable = Observable.interval(heartbeatSeconds, TimeUnit.SECONDS)
            .concatMapSingle { post("$session/heartbeat", JSONObject()) }
            .subscribe({}, { error ->
                stop()
                refusals.onNext(error as? ConcurrencyMonitorException ?: ConcurrencyMonitorException(error.message, error))
            })

        override fun errorObservable(): Observable<WalkmanException> = super.errorObservable().mergeWith(refusals)

        override fun release() {
            heartbeat.dispose()
            post("$session/stop", JSONObject()).subscribe({}, { Groot.error(TAG, "Could not end the session", it) })
            super.release()
        }
    }

    private companion object {
        const val TAG = "ConcurrencyMonitoring"
        const val SERVICE = "concurrencyMonitoring"
    }
}
