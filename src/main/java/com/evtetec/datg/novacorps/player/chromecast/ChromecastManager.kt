/*
 * Receives Cast framework callbacks for sessions, remote media status and cast state, and
 * republishes each one on its own RxJava BehaviorSubject, exposed to callers as a shared
 * observable. Session callbacks first store the session in a weak reference and then emit, so
 * getCastSession and receiverName reflect the newest session without keeping it alive. The two
 * ad-parsing callbacks read watched ad indexes from the media status custom data and publish them.
 * Session start and session end are also reported to an optional VideoEvent that callers set
 * beforehand.
 */
package com.evtetec.datg.novacorps.player.chromecast

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.telemetry.VideoEvent
import com.google.android.gms.cast.AdBreakInfo
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

/**
 * A single object implements all four Cast listener interfaces, so the same instance serves as the
 * session listener, the media client listener, the cast state listener and the ad info parser.
 */
@Suppress("TooManyFunctions")
object ChromecastManager :
    SessionManagerListener<CastSession>,
    RemoteMediaClient.Listener,
    CastStateListener,
    RemoteMediaClient.ParseAdsInfoCallback {

    const val RECEIVER_NAMESPACE = "urn:x-cast:sender.user-info"
    const val DEVICE_ID = "013"

    /**
     * Each session subject holds the arguments of the last call to the matching session callback,
     * paired with the session where the callback has a second argument.
     */
    private val sessionSuspendedSubject = BehaviorSubject.create<Pair<CastSession, Int>>()
    private val sessionEndingSubject = BehaviorSubject.create<CastSession>()
    private val sessionResumeFailedSubject = BehaviorSubject.create<Pair<CastSession, Int>>()
    private val sessionStartedSubject = BehaviorSubject.create<Pair<CastSession, String>>()
    private val sessionEndedSubject = BehaviorSubject.create<Pair<CastSession, Int>>()
    private val sessionStartingSubject = BehaviorSubject.create<CastSession>()
    private val sessionResumedSubject = BehaviorSubject.create<Pair<CastSession, Boolean>>()
    private val sessionResumingSubject = BehaviorSubject.create<Pair<CastSession, String>>()
    private val sessionStartFailedSubject = BehaviorSubject.create<Pair<CastSession, Int>>()

    /**
     * These subjects carry Unit, so subscribers learn only that the callback fired and must query
     * the media client for details.
     */
    private val onAdBreakStatusUpdatedSubject = BehaviorSubject.create<Unit>()
    private val onStatusUpdatedSubject = BehaviorSubject.create<Unit>()
    private val onQueueStatusUpdatedSubject = BehaviorSubject.create<Unit>()
    private val onPreloadStatusUpdatedSubject = BehaviorSubject.create<Unit>()
    private val onSendingRemoteMediaRequestSubject = BehaviorSubject.create<Unit>()
    private val onMetadataUpdatedSubject = BehaviorSubject.create<Unit>()
    private val onCastStateChangedSubject = BehaviorSubject.create<Int>()
    private val onMessageReceivedSubject = BehaviorSubject.create<ChromecastMessage>()
    private val onLastAdIndexWatchedSubject = BehaviorSubject.create<Int>()
    private val onAdIndexesWatchedSubject = BehaviorSubject.create<List<Int>>()
    /**
     * Held weakly, so this object never keeps a session reachable by itself, and get() returns
     * null once the session is collected.
     */
    private var weakRefCastSession: WeakReference<CastSession>? = null

    /**
     * Every public stream is its subject passed through share(), so all subscribers to one stream
     * use a single subscription to that subject.
     */
    val sessionSuspendedObserver = sessionSuspendedSubject.share()
    val sessionEndingObserver = sessionEndingSubject.share()
    val sessionResumeFailedObserver = sessionResumeFailedSubject.share()
    val sessionStartedObserver = sessionStartedSubject.share()
    val sessionEndedObserver = sessionEndedSubject.share()
    val sessionStartingObserver = sessionStartingSubject.share()
    val sessionResumedObserver = sessionResumedSubject.share()
    val sessionResumingObserver = sessionResumingSubject.share()
    val sessionStartFailedObserver = sessionStartFailedSubject.share()

    val onAdBreakStatusUpdatedObserver = onAdBreakStatusUpdatedSubject.share()
    val onStatusUpdatedObserver = onStatusUpdatedSubject.share()
    val onQueueStatusUpdatedObserver = onQueueStatusUpdatedSubject.share()
    val onPreloadStatusUpdatedObserver = onPreloadStatusUpdatedSubject.share()
    val onSendimgRemoteMediaRequestObserver = onSendingRemoteMediaRequestSubject.share()
    val onMetadataUpdatedObserver = onMetadataUpdatedSubject.share()
    val onCastStateChangedObserver = onCastStateChangedSubject.share()
    /**
     * Has the shape of a message-received callback: it bundles device, namespace and message text
     * into a ChromecastMessage and emits it on onMessageReceivedObserver.
     */
    internal val onMessageReceivedLambda = { castDevice: CastDevice, namespace: String, message: String ->
        onMessageReceivedSubject.onNext(ChromecastMessage(castDevice, namespace, message))
    }
    val onMessageReceivedObserver = onMessageReceivedSubject.share()
    val onAdIndexWatchedObserver = onLastAdIndexWatchedSubject.share()
    val onAdIndexesWatchedObserver = onAdIndexesWatchedSubject.share()

    private var videoEvent: VideoEvent? = null

    /**
     * Gets watched ad indexes from the media status whenever it is parsed for ad information
     */
    private fun onAdStateUpdated(status: MediaStatus) {
        // When the status has no custom data, nothing is emitted and the subjects keep their
        // previous values.
        status.customData?.run {
            // Null when the custom data carries no "watchedAdIndexes" array, as for content
            // without ads.
            val jsonAdArray = optJSONArray("watchedAdIndexes")
            // Traverses the Json array as an iterable of Int (watched ad indexes) and collects it into a list.
            if (jsonAdArray != null && jsonAdArray.length() - 1 >= 0) {
                // The check is true only for a non-empty array. For watchedAdIndexes [0, 2, 3],
                // the list [0, 2, 3] is emitted first and then 3 on the last-index stream.
                onAdIndexesWatchedSubject.onNext(
                    JsonUtils.iterateInts(jsonAdArray)
                        .toList()
                )

                // The last array element is treated as the most recently watched ad. It is emitted
                // after the full list.
                val newWatchedAdIndex = jsonAdArray.getInt(jsonAdArray.length() - 1)
                onLastAdIndexWatchedSubject.onNext(newWatchedAdIndex)
            }
        }
    }

    fun getVideoEvent(): VideoEvent? {
        return videoEvent
    }

    /**
     * Passing null turns off the castingStart and castingEnd reports made in the session
     * callbacks.
     */
    fun setVideoEvent(videoEvent: VideoEvent?) {
        this.videoEvent = videoEvent
    }

    /**
     * Returns null if no session was stored, if null was stored, or if the session has been
     * garbage collected.
     */
    fun getCastSession(): CastSession? {
        return weakRefCastSession?.get()
    }

    /**
     * Null when there is no live session or when the session has no cast device.
     */
    fun receiverName(): String? = getCastSession()?.castDevice?.friendlyName

    /**
     * This callback and the ones after it only forward the event, with no filtering and no
     * deduplication.
     */
    override fun onAdBreakStatusUpdated() {
        onAdBreakStatusUpdatedSubject.onNext(Unit)
    }

    override fun onCastStateChanged(newState: Int) {
        onCastStateChangedSubject.onNext(newState)
    }

    override fun onMetadataUpdated() {
        onMetadataUpdatedSubject.onNext(Unit)
    }

    override fun onPreloadStatusUpdated() {
        onPreloadStatusUpdatedSubject.onNext(Unit)
    }

    override fun onQueueStatusUpdated() {
        onQueueStatusUpdatedSubject.onNext(Unit)
    }

    override fun onSendingRemoteMediaRequest() {
        onSendingRemoteMediaRequestSubject.onNext(Unit)
    }

    override fun onStatusUpdated() {
        onStatusUpdatedSubject.onNext(Unit)
    }

    /**
     * Called for each parsed status only so that onAdStateUpdated runs. The list returned is
     * always empty, so no ad break info comes from here.
     */
    override fun parseAdBreaksFromMediaStatus(mediaStatus: MediaStatus): MutableList<AdBreakInfo> {
        onAdStateUpdated(mediaStatus)

        return mutableListOf()
    }

    /**
     * Ad indexes are extracted as a side effect. The result is simply the status's own isPlayingAd
     * flag.
     */
    override fun parseIsPlayingAdFromMediaStatus(mediaStatus: MediaStatus): Boolean {
        onAdStateUpdated(mediaStatus)

        return mediaStatus.isPlayingAd
    }

    fun setCastSession(session: CastSession?) {
        // A null session clears the stored reference; any other session replaces the stored one.
        this.weakRefCastSession = session?.run { WeakReference(session) }
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        // Telemetry runs before the session is stored and the event is emitted. Nothing is
        // reported if no VideoEvent has been set.
        videoEvent?.castingEnd(VideoEvent.CastingType.CHROMECAST, 0)
        setCastSession(session)
        // The session is stored before emitting, so subscribers that call getCastSession see this
        // same session, even though it has ended.
        sessionEndedSubject.onNext(session to error)
    }

    override fun onSessionEnding(session: CastSession) {
        setCastSession(session)
        sessionEndingSubject.onNext(session)
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        setCastSession(session)
        sessionResumeFailedSubject.onNext(session to error)
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        setCastSession(session)
        sessionResumedSubject.onNext(session to wasSuspended)
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        setCastSession(session)
        sessionResumingSubject.onNext(session to sessionId)
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        setCastSession(session)
        sessionStartFailedSubject.onNext(session to error)
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        // Mirrors onSessionEnded: the casting start is reported first, then the session is stored,
        // then the pair is emitted.
        videoEvent?.castingStart(VideoEvent.CastingType.CHROMECAST, 0)
        setCastSession(session)
        sessionStartedSubject.onNext(session to sessionId)
    }

    override fun onSessionStarting(session: CastSession) {
        setCastSession(session)
        sessionStartingSubject.onNext(session)
    }

    /**
     * Follows the same store-then-emit order as the other session callbacks, with the suspend
     * reason code paired with the session.
     */
    override fun onSessionSuspended(session: CastSession, reason: Int) {
        setCastSession(session)
        sessionSuspendedSubject.onNext(session to reason)
    }
}
