/*
 * Turns Cast framework callbacks into RxJava streams: the class implements the remote media,
 * progress, session and cast-state listener interfaces, and each callback emits one value on one
 * of four PublishSubjects. Remote media status callbacks become RemoteMediaEvent values, session
 * callbacks become (session, CastSessionState) pairs, progress becomes (position, duration) pairs,
 * and cast-state changes pass through as raw ints. PublishSubject does not replay, so subscribers
 * only see events emitted after they subscribe. Values appear only when the framework invokes
 * these callbacks on this instance.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.chromecast.model.CastSessionState
import com.evtetec.datg.android.abc.chromecast.model.RemoteMediaEvent
import com.evtetec.datg.groot.Groot
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

class CastListeningSubject : RemoteMediaClient.Callback(),
        RemoteMediaClient.ProgressListener,
        SessionManagerListener<CastSession>,
        CastStateListener {

    /**
     * Emits (progressMs, durationMs) exactly as the progress callback receives them, with no
     * conversion.
     */
    var castProgressSubject: PublishSubject<Pair<Long, Long>> = PublishSubject.create()

    /**
     * The session in each pair can be null, because every session callback accepts a nullable
     * session and forwards it unchanged.
     */
    var castSessionStateSubject: PublishSubject<Pair<CastSession?, CastSessionState>> = PublishSubject.create()

    /**
     * Each subject is a var, so assigning a new one leaves earlier subscribers attached to the old
     * subject, which then stops receiving values.
     */
    var remoteUpdateSubject: PublishSubject<RemoteMediaEvent> = PublishSubject.create()

    /**
     * Carries the raw CastState int, so subscribers compare it against CastState constants
     * themselves.
     */
    var castStateSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Shared by the six RemoteMediaClient status callbacks, which differ only in the
     * RemoteMediaEvent they pass.
     */
    private fun logAndUpdateRemoteEvent(remoteMediaEvent: RemoteMediaEvent) {
        Groot.debug(TAG, "RemoteMediaClient eventType = $remoteMediaEvent")
        remoteUpdateSubject.onNext(remoteMediaEvent)
    }

    /**
     * Shared by all session callbacks; extra callback arguments such as error codes, session ids,
     * wasSuspended and reason are dropped before emitting.
     */
    private fun logAndUpdateSessionStateSubject(castSession: CastSession?, castSessionState: CastSessionState) {
        Groot.debug(TAG, "Cast session state = $castSessionState")
        castSessionStateSubject.onNext(Pair(castSession, castSessionState))
    }

    override fun onAdBreakStatusUpdated() {
        logAndUpdateRemoteEvent(RemoteMediaEvent.AD_BREAK_STATUS_UPDATED)
    }

    override fun onCastStateChanged(state: Int) {
        // CastState.toString makes the log readable, while subscribers still receive the numeric
        // state.
        Groot.debug(TAG, "Receiving state = ${CastState.toString(state)}")
        castStateSubject.onNext(state)
    }

    override fun onMetadataUpdated() {
        logAndUpdateRemoteEvent(RemoteMediaEvent.METADATA_UPDATED)
    }

    override fun onPreloadStatusUpdated() {
        logAndUpdateRemoteEvent(RemoteMediaEvent.PRELOAD_STATUS_UPDATE)
    }

    /**
     * Unlike the other callbacks, progress is emitted without a debug log.
     */
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        castProgressSubject.onNext(Pair(progressMs, durationMs))
    }

    override fun onQueueStatusUpdated() {
        logAndUpdateRemoteEvent(RemoteMediaEvent.QUEUE_STATUS_UPDATED)
    }

    override fun onSendingRemoteMediaRequest() {
        logAndUpdateRemoteEvent(RemoteMediaEvent.SENDING_REMOTE_MEDIA_REQUEST)
    }

    override fun onStatusUpdated() {
        logAndUpdateRemoteEvent(RemoteMediaEvent.STATUS_UPDATED)
    }

    /**
     * The error code is discarded, so subscribers see SESSION_ENDED the same way for a normal end
     * and for a failure.
     */
    override fun onSessionEnded(session: CastSession?, error: Int) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_ENDED)
    }

    override fun onSessionEnding(session: CastSession?) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_ENDING)
    }

    override fun onSessionResumeFailed(session: CastSession?, error: Int) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_RESUME_FAILED)
    }

    override fun onSessionResumed(session: CastSession?, wasSuspended: Boolean) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_RESUMED)
    }

    override fun onSessionResuming(session: CastSession?, sessionId: String?) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_RESUMING)
    }

    override fun onSessionStartFailed(session: CastSession?, error: Int) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_START_FAILED)
    }

    override fun onSessionStarted(session: CastSession?, sessionId: String?) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_STARTED)
    }

    override fun onSessionStarting(session: CastSession?) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_STARTING)
    }

    override fun onSessionSuspended(session: CastSession?, reason: Int) {
        logAndUpdateSessionStateSubject(session, CastSessionState.SESSION_SUSPENDED)
    }

    companion object {
        /**
         * Log tag used by every Groot.debug call in this class.
         */
        private const val TAG = "CastListeningSubject"
    }
}
