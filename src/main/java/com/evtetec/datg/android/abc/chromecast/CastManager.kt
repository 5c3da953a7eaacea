/*
 * Drives Google Cast playback: it tracks the cast state and session, builds VOD or live media
 * players for the receiver, and manages audio and text tracks, captions, volume and mute on the
 * remote session. While the state is CONNECTED, handleCastState polls every 250 ms until the
 * current session has a remote media client. setListeningOnCastContext then registers
 * castListeningSubject on that client, and startCastListeners turns its events into saved progress
 * and refreshed receiver metadata. startCasting and startLiveCasting run through setupPlayer,
 * waitForConnected and initMediaPlayer, and report loading on castLoadingSubject. Errors also go
 * to castErrorSubject, and a session end goes to castEndedObservable.
 */
package com.evtetec.datg.android.abc.chromecast

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.controller.CastVideoProgressManager
import com.evtetec.datg.android.abc.chromecast.model.CastSessionState
import com.evtetec.datg.android.abc.chromecast.model.RemoteMediaEvent
import com.evtetec.datg.android.abc.common.AppLifecycleCallback
import com.evtetec.datg.android.abc.common.extensions.*
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlUtils
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.drax.Optional
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.nielsen.Nielsen
import com.evtetec.datg.groot.omniture.OmnitureLayout
import com.evtetec.datg.groot.omniture.OmniturePageEvent
import com.evtetec.datg.groot.telemetry.VideoEvent
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.chromecast.ChromecastManager
import com.evtetec.datg.novacorps.player.chromecast.*
import com.evtetec.datg.novacorps.player.chromecast.ReceiverMetadata
import com.evtetec.datg.novacorps.player.creation.LivePlayerCreation
import com.evtetec.datg.novacorps.player.creation.VodPlayerCreation
import com.evtetec.datg.novacorps.player.extension.*
import com.evtetec.datg.novacorps.player.multilanguage.LanguageManager
import com.evtetec.datg.novacorps.player.multilanguage.LanguageRepository
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.common.images.WebImage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * The injected schedulers default to io for subscribing and the Android main thread for observing,
 * and every Rx chain here uses them. The Context is kept only through weakContext, so each use
 * first checks that it is still alive. The lifecycle parent calls doOnForeground and
 * doOnBackground.
 */
@Instrumented
class CastManager(
    context: Context,
    private val fallbackCastReceiverId: String,
    private val authenticationManager: AuthenticationManager,
    private val authenticationWorkflow: AuthenticationWorkflow,
    private val authorizationWorkflow: AuthorizationWorkflow,
    private val userConfigRepository: UserConfigRepository,
    private val videoProgressManager: VideoProgressManager,
    private val castVideoProgressManager: CastVideoProgressManager,
    val captioningRepository: CaptioningRepository,
    internal val castListeningSubject: CastListeningSubject,
    private val liveLoadingManager: Cast.LiveLoader,
    private val nielsenOptOutManager: NielsenOptOutManager,
    private val heartbeatTracker: HeartbeatTracker,
    private val geoStatusRepository: GeoStatusRepository,
    internal val subscribeOn: Scheduler = Schedulers.io(),
    internal val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : AppLifecycleCallback(userConfigRepository) {

    /**
     * Stays null until init finds Google Play Services available; while it is null, state reports
     * NO_DEVICES_AVAILABLE and isCastAvailable returns false.
     */
    var castContext: CastContext? = null

    /**
     * Set from the active session's device when a session starts or resumes, and cleared on end,
     * failure or suspension, by updateCastDeviceId.
     */
    var castDeviceId: String? = null

    /**
     * Only used by waitForConnected, to stop watching the state stream once it reaches CONNECTED,
     * NOT_CONNECTED or NO_DEVICES_AVAILABLE.
     */
    private var castStateDisposable: Disposable? = null

    /**
     * Non-null only while listening on a session's remote media client, so isCasting, the track
     * helpers and progress saving all depend on setListeningOnCastContext having run with true.
     */
    private var currentSession: CastSession? = null

    /**
     * Read once on first use: the receiver id from the video player config if present, otherwise
     * the constructor fallback. Later config changes are not picked up.
     */
    private val castReceiverId: String by lazy {
        Guardians.videoPlayer?.castReceiverId ?: fallbackCastReceiverId
    }

    /**
     * The video last passed to startCasting; its parentId goes with every progress save and its
     * video initialises castVideoProgressManager.
     */
    var currentVideoData: PlayerData? = null

    /**
     * Flips only on a CONNECTED or NOT_CONNECTED transition, so the connect and disconnect
     * analytics fire once per transition and not on every repeated state.
     */
    private var isConnected: Boolean = false

    /**
     * Mirrors whether the castListeningSubject callbacks are registered on the current remote
     * media client; checkForListening compares it with the live session and switches only on a
     * change.
     */
    private var isListeningOnCastContext = false

    /**
     * Holds a LanguageManager only while the current media has more than one audio track or more
     * than one text track entry, so user track choices are recorded only then.
     */
    private var languageRepository: LanguageRepository? = null

    /**
     * The 250 ms polling started on CONNECTED; it is replaced on each CONNECTED state and disposed
     * on any other state.
     */
    private var listenForClientDisposable: Disposable? = null

    var mediaPlayer: MediaPlayer? = null

    /**
     * Set when listening on the current session starts and updated when the receiver metadata changes.
     */
    private var sessionMetaData: ReceiverMetadata? = null

    private var startTime: Long = 0L

    /**
     * Publishes the cast errors to the observers.
     */
    var castErrorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Weak so that holding this manager does not keep an Activity or other Context alive; when it
     * has been cleared, metadata titles, error messages and service start/stop are skipped.
     */
    var weakContext: WeakReference<Context> = WeakReference(context)

    /**
     * Internal Subject to be able to transit onError to loading if cast unauthorized exception happen
     */
    private var castLoadingSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Holds the media player subscriptions
     */
    private val castPlayerDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the subscriptions to the remote media client updates
     */
    private val castListeningDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Emits true from stopCasting when the session ends; exposed read-only as castEndedObservable.
     */
    private val castEnded: PublishSubject<Boolean> = PublishSubject.create()

    val castEndedObservable: Observable<Boolean> = castEnded

    /**
     * Filled from the receiver's media info after each player creation; positions in this list are
     * the indexes used by selectAudioTrack and getCurrentAudioTrackPosition.
     */
    var audioTracks = listOf<AudioTrack>()
        private set

    /**
     * Index 0 is always CastOffTextTrack, followed by the receiver's text tracks that have a
     * language, so a list of size 2 means exactly one real subtitle track.
     */
    var textTracks = listOf<TextTrack>()
        private set

    /**
     * Read live from the remote media client each time, so it is null when there is no session or
     * no media loaded.
     */
    private val mediaTracks: List<MediaTrack>?
        get() = currentSession?.remoteMediaClient?.mediaInfo?.mediaTracks

    /**
     * Adds the two Nielsen entries only when Nielsen is enabled. The opt-out status is refreshed
     * first, then sent as "1" or "0". A missing cast device gives an empty device id.
     */
    private fun addAnalyticsMetadata(mediaMetadata: MediaMetadata) {
        if (Guardians.isNielsenEnabled()) {
            nielsenOptOutManager.verifyAndUpdate()
            mediaMetadata.putString("kGCKMetadataNlsKeyOptout", if (Nielsen.getOptOutStatus()) "1" else "0")
            mediaMetadata.putString("kGCKMetadataNlsKeyDeviceID", currentSession?.castDevice?.deviceId ?: "")
        }
    }

    /**
     * Signals the end of the loading once the player is started and resets the loading subject.
     */
    private fun cancelLoadingAtCreate() {
        // Completes this loading cycle for whoever is observing the current subject; the subject
        // is then replaced so that the next startCasting call returns a fresh stream.
        castLoadingSubject.onNext(true)
        // Resetting the publish subject
        castLoadingSubject = PublishSubject.create()
    }

    /**
     * Returns the id of the last caption track of type VTT or CEA-608, to be set as active media track.
     */
    private fun checkCaptionType(mediaInfo: MediaInfo): LongArray {
        // Every track is scanned and each match overwrites the result, so only the last matching
        // caption id is kept. For example, tracks vtt id 1, audio id 2 and cea608 id 3 give [3];
        // no match gives an empty array, which turns all active tracks off.
        val captionsList = mediaInfo.mediaTracks
        var trackIds = longArrayOf()
        for (i in 0 until captionsList.size) {
            val contentType = captionsList[i].contentType
            if (contentType == "text/vtt" || contentType == "text/cea608" || contentType == "application/cea-608") {
                trackIds = longArrayOf(captionsList[i].id)
            }
        }
        return trackIds
    }

    /**
     * Listening is wanted exactly when the session manager's current session has a remote media
     * client; this is called by the 250 ms poll and when playback or buffering is reported.
     */
    private fun checkForListening() {
        val isListening = castContext?.sessionManager?.currentCastSession?.remoteMediaClient != null
        if (isListening != isListeningOnCastContext) {
            setListeningOnCastContext(isListening)
        }
    }

    /**
     * Returns an empty list when there is no session, no media info or no tracks, so callers never
     * see null.
     */
    private fun filterMediaTracks(type: Int): List<MediaTrack> {
        val remote = currentSession?.remoteMediaClient ?: return emptyList()
        return remote.mediaInfo?.mediaTracks?.filter { it.type == type } ?: emptyList()
    }

    /**
     * A track counts as active only if its id is in the receiver's current activeTrackIds; with
     * several active tracks of the same type, the first in media order wins.
     */
    private fun getActiveTrack(type: Int): MediaTrack? {
        val remote = currentSession?.remoteMediaClient ?: return null
        return remote.mediaInfo.mediaTracks?.firstOrNull { track ->
            track.type == type && remote.mediaStatus?.activeTrackIds?.contains(track.id) == true
        }
    }

    private fun getCurrentLiveChannel(layout: Layout) = getCurrentChannel(layout.videoPlayer, userConfigRepository)

    /**
     * The channel is resolved from the layout and the user's config before the Single is built, so
     * the metadata and channel reflect the moment of the call, not the moment of subscription.
     */
    private fun getLivePlayer(layout: Layout, parentalPin: String? = null): Single<MediaPlayer> {
        val channel = getCurrentLiveChannel(layout)
        val json = Gson().toJson(channel)
        Groot.debug(TAG, json)

        val metadata: MediaMetadata = getMetadataForLive()

        // Building the heartbeat JSON inside fromCallable runs it on the subscribe scheduler
        // instead of the calling thread.
        return Single
            .fromCallable(Callable {
                heartbeatTracker.createHeartbeatLiveData(channel).toJson()
            })
            .flatMap(Function<JSONObject, SingleSource<out MediaPlayer>> { analyticsJson ->
                LivePlayerCreation.chromecastLive(
                    context = weakContext.get()!!,
                    castContext = this.castContext!!,
                    layout = layout,
                    metaData = metadata,
                    geoWorkflow = NonLbsGeoWorkflow,
                    authenticationWorkflow = authenticationWorkflow,
                    authorizationWorkflow = authorizationWorkflow,
                    entitlementLocale = channel.getEntitlementLocale(),
                    affiliateId = null,
                    titleId = channel?.id,
                    receiverId = this.castReceiverId,
                    analytics = analyticsJson,
                    parentalControlPin = parentalPin,
                    isAuthenticated = authenticationManager.isAuthenticated(),
                    isProgramPreAuth = true
                )
            })
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Artwork, title and subtitle come from liveLoadingManager's current values; the image is
     * added only when ratioImage is present.
     */
    private fun getMetadataForLive(): MediaMetadata {
        val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC)

        liveLoadingManager.ratioImage?.let { imageUrl ->
            mediaMetadata.addImage(WebImage(Uri.parse(imageUrl)))
        }
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, liveLoadingManager.metadataTitle)
        mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, liveLoadingManager.metadataSubtitle)

        addAnalyticsMetadata(mediaMetadata)

        return mediaMetadata
    }

    /**
     * Images are added in order: the chromecast artwork first, then the mini-controller icon. The
     * brand logo goes in as a plain string entry, not as an image.
     */
    private fun getMetadataForVideo(videoData: PlayerData): MediaMetadata {
        val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC)

        // Small artwork
        videoData.getImageOrNull("chromecast")?.let { asset ->
            mediaMetadata.addImage(WebImage(Uri.parse(asset.assetUrl)))
        }
        // Brand logo
        videoData.getImageOrNull("chromecast-brand")?.let { asset ->
            mediaMetadata.putString("brandLogoURL", asset.assetUrl)
        }
        //Mini Artwork
        videoData.getImageOrNull("minicontroller-icon")?.let { asset ->
            mediaMetadata.addImage(WebImage(Uri.parse(asset.assetUrl)))
        }

        // title and subtitle
        weakContext.get()?.let { context ->
            videoData.video.getMetaData(context) { title, subtitle ->
                mediaMetadata.putString(MediaMetadata.KEY_TITLE, title)
                mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            }
        }

        addAnalyticsMetadata(mediaMetadata)

        return mediaMetadata
    }

    /**
     * Playback restarts at 0 when the stored progress says to start from the beginning; otherwise
     * it resumes at the saved progress value.
     */
    private fun getPlayer(videoData: PlayerData, parentalPin: String? = null): Single<MediaPlayer> {
        val videoProgress = videoProgressManager.getVideoProgress(videoData.video)
        val startAtPosition = if (videoProgress.getShouldStartFromBeginning()) 0 else videoProgress.progress
        Groot.debug(TAG, "Current videoProgress=${videoProgress.progress}")

        val metadata = getMetadataForVideo(videoData)
        // Unlike getLivePlayer, no schedulers are applied here; initMediaPlayer's subscribeOn and
        // observeOn decide the threads.
        return Single
            .fromCallable(Callable {
                heartbeatTracker.createHeartbeatData(videoData.video, videoData, videoProgress).toJson()
            })
            .flatMap(Function<JSONObject, SingleSource<out MediaPlayer>> { analyticsJson ->
                val brand = videoData.video.contentBrandOrNull()
                    ?: authenticationManager.preauthorizedResources?.firstOrNull()
                    ?: Guardians.brand

                VodPlayerCreation.chromecastVod(
                    context = weakContext.get()!!,
                    castContext = this.castContext!!,
                    video = videoData.video,
                    startAtPosition = startAtPosition,
                    metaData = metadata,
                    geoWorkflow = NonLbsGeoWorkflow,
                    authenticationWorkflow = authenticationWorkflow,
                    authorizationWorkflow = authorizationWorkflow,
                    isAuthenticated = authenticationManager.isAuthenticated(),
                    lastKnownMvpd = authenticationManager.getLastKnownMvpd(),
                    videoQuality = userConfigRepository.getVideoQualitySettings(),
                    configBrand = brand,
                    playlistId = videoData.playlistId,
                    receiverId = this.castReceiverId,
                    analytics = analyticsJson,
                    parentalControlPin = parentalPin,
                    shouldPrepare = true,
                    collectionId = videoData.collectionId,
                    isAutoplay = videoData.isAutoplay
                )
            })
    }

    /**
     * On CONNECTED it restarts the 250 ms poll so that listening starts as soon as a remote media
     * client appears. On any other state it ends cast telemetry (only on a real disconnect after a
     * stream started), saves progress for the current session and stops the poll.
     */
    internal fun handleCastState(castState: Int) {
        if (castState == CastState.CONNECTED) {
            checkForListening()
            if (!isConnected) {
                isConnected = true
                currentSession?.castDevice?.let { device ->
                    analyticsTracker?.trackCastDeviceConnected(device)
                }
            }
            // Disposing first keeps each repeated CONNECTED state from adding a second polling
            // stream.
            listenForClientDisposable?.dispose()
            // Backpressure is dropped so that slow main-thread handling skips ticks instead of
            // queuing them.
            listenForClientDisposable = Flowable
                .interval(250L, TimeUnit.MILLISECONDS)
                .observeOn(observeOn)
                .subscribeOn(subscribeOn)
                .onBackpressureDrop()
                .subscribe({ checkForListening() }, { error ->
                    Groot.error(TAG, "Cast error ${error.message}", error)
                })
        } else {
            if (castState == CastState.NOT_CONNECTED && isConnected) {
                isConnected = false
                analyticsTracker?.trackCastDeviceDisconnected()
                // Only end the stream if there is metadata, which means a cast stream was started.
                sessionMetaData?.let { metadata ->
                    Groot.debug(TAG, "Telemetry -> Ending cast stream")
                    metadata.getVideoEvent(ChromecastManager.getCastSession())
                        .castingEnd(VideoEvent.CastingType.CHROMECAST, 0)
                }
            }

            // Saving the videoProgress on any state other than connected.
            currentSession?.let { session ->
                castVideoProgressManager.saveVideoProgress(session, parentId = currentVideoData?.parentId)
            }

            if (listenForClientDisposable?.isDisposed == false) {
                listenForClientDisposable?.dispose()
            }
        }
    }

    /**
     * The device id is updated after the state-specific handling, for every state including the
     * no-op ones.
     */
    internal fun handleSessionState(sessionState: CastSessionState) {
        Groot.debug(TAG, "handleSessionState($sessionState)")
        when (sessionState) {
            CastSessionState.SESSION_STARTED -> {
                OmniturePageEvent().castConnection(OmnitureLayout("chooser", "dialog"), null, "cast")
            }
            // Cancels any pending player creation and tells observers that casting ended.
            CastSessionState.SESSION_ENDED -> stopCasting()
            CastSessionState.SESSION_START_FAILED,
            CastSessionState.SESSION_RESUME_FAILED -> notifyCastError(
                sessionState = sessionState,
                deviceName = currentSession?.castDevice?.friendlyName
            )
            else -> { /*no-op*/
            }
        }
        updateCastDeviceId(sessionState)
    }

    /**
     * Any stream still tracked in sessionMetaData is closed in telemetry before the new player is
     * created, so a start is never reported on top of an open stream.
     */
    private fun initMediaPlayer(playerSingle: Single<MediaPlayer>, playerType: String) {
        sessionMetaData?.let { metadata ->
            Groot.debug(TAG, "Telemetry -> Ending cast stream")
            metadata.getVideoEvent(ChromecastManager.getCastSession())
                .castingEnd(VideoEvent.CastingType.CHROMECAST, 0)
        }

        // Initializing the castVideoProgressManager.
        castVideoProgressManager.init(currentVideoData?.video)

        // Kept in castPlayerDisposables so that stopCasting can cancel a creation still in flight
        // when the session ends.
        castPlayerDisposables.add(
            playerSingle
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .doOnSubscribe(Consumer<Disposable> { Groot.debug(TAG, "Creating $playerType player") })
                .subscribe(Consumer<MediaPlayer> {
                    // The track, language and telemetry setup runs only when receiver metadata
                    // exists, but the loading subject is completed either way.
                    sessionMetaData?.let { metadata ->
                        Groot.debug(TAG, "Telemetry -> Starting cast stream")
                        initializeCaptioning()
                        audioTracks = prepareAudioTracks()
                        textTracks = prepareTextTracks()
                        val context = weakContext.get()
                        // A LanguageManager is built only when there is a real choice. For
                        // example, 1 audio track and text tracks [Off, en] gives size 2, so
                        // defaults are applied; 1 audio and [Off] alone gives none.
                        if (context != null && (audioTracks.size > 1 || textTracks.size > 1)) {
                            val languageManager = LanguageManager(
                                context,
                                geoStatusRepository.geoStatus?.geo?.audioLanguage,
                                currentVideoData?.video?.originalLanguage,
                                geoStatusRepository.geoStatus?.geo?.defaultLanguage
                            )
                            languageRepository = languageManager
                            val (audioPosition, textPosition) =
                                languageManager.getDefaultAudioAndTextPosition(audioTracks, textTracks)
                            // Audio is selected before text; each call sends its own active-track
                            // request, and the text request reads the active audio from the
                            // receiver's status at that moment.
                            audioPosition?.let { selectAudioTrack(it) }
                            textPosition?.let { selectTextTrack(it) }
                        } else {
                            languageRepository = null
                        }
                        metadata.getVideoEvent(ChromecastManager.getCastSession())
                            .castingStart(VideoEvent.CastingType.CHROMECAST, 0)
                    }
                    cancelLoadingAtCreate()
                    Groot.debug(TAG, "$playerType player starter")
                }, Consumer<Throwable> { error ->
                    notifyCastError(sessionState = CastSessionState.FAILED_MEDIA_LOAD, error = error)
                })
        )
    }

    /**
     * Parental control errors are passed through unchanged so that callers can ask for a PIN.
     * Every other error first marks loading done with true, then may publish an Oops wrapping a
     * message chosen by the session state.
     */
    private fun notifyCastError(sessionState: CastSessionState, error: Throwable? = null, deviceName: String? = null) {
        var deviceNameTemp = deviceName

        error?.run { Groot.error(TAG, "Cast error $message", cause) }

        if (error != null && (ParentalControlUtils.isParentalControlError(error) ||
                    ParentalControlUtils.isInvalidParentalControlError(error))
        ) {
            castErrorSubject.onNext(error)
            // A PublishSubject that has received onError cannot emit again, so it is replaced
            // right after.
            castLoadingSubject.onError(error)
            castLoadingSubject = PublishSubject.create()
        } else {
            Groot.error(
                TAG,
                "Cast error= $sessionState"
            )
            castLoadingSubject.onNext(true)

            weakContext.get()?.let { context ->
                val someErrorMessage: String? = if (deviceNameTemp == null) {
                    deviceNameTemp = context.getString(R.string.cast_device_default_name)
                    null
                } else {
                    null
                }

                // For a state not listed here, or for FAILED_MEDIA_LOAD with no error message, the
                // message is null and no Oops is published.
                when (sessionState) {
                    CastSessionState.SESSION_START_FAILED -> {
                        context.getString(
                            R.string.cast_connection_error_msg,
                            deviceNameTemp
                        )
                    }
                    CastSessionState.SESSION_RESUME_FAILED,
                    CastSessionState.SESSION_SUSPENDED,
                    CastSessionState.DISCONNECTED_FROM_STREAM -> {
                        context.getString(
                            R.string.cast_disconnected_from_receiver_msg,
                            deviceNameTemp
                        )
                    }
                    CastSessionState.FAILED_MEDIA_LOAD -> {
                        error?.message
                    }
                    else -> someErrorMessage
                }?.let { message ->
                    Groot.error(TAG, message)

                    // The Oops carries the message and the original throwable, and is sent both to
                    // castErrorSubject and as the terminal error of the current loading subject.
                    val oopsError = Oops(
                        message = message,
                        throwable = error,
                        component = Component.APPLICATION,
                        element = Element.CHROMECAST_CONNECTION,
                        errorCode = ErrorCode.CHROMECAST_SESSION_ERROR
                    )

                    castErrorSubject.onNext(oopsError)
                    castLoadingSubject.onError(oopsError)
                    castLoadingSubject = PublishSubject.create()
                }
            }
        }
    }

    /**
     * Audio tracks keep the receiver's order, so index N here is the Nth audio track in the media
     * info.
     */
    private fun prepareAudioTracks(): List<AudioTrack> {
        return filterMediaTracks(MediaTrack.TYPE_AUDIO).map { mediaTrack -> AudioTrack(mediaTrack.name, mediaTrack.language, mediaTrack.contentType) }
    }

    private fun prepareTextTracks(): MutableList<TextTrack> {
        // Text tracks without a language are dropped before mapping, and the off entry is then put
        // at index 0, which is why getCurrentTextTrackPosition defaults to 0.
        return filterMediaTracks(MediaTrack.TYPE_TEXT).filter { mediaTrack -> mediaTrack.language.isNullOrEmpty().not() }.map { mediaTrack ->
            TextTrack(mediaTrack.name, mediaTrack.language, mediaTrack.contentType)
        }.toMutableList().apply { add(0, CastOffTextTrack.INSTANCE) }
    }

    /**
     * Runs the block against ChromecastManager's session, not currentSession, and does nothing
     * when there is none. Only IllegalStateException is caught, and it is reported as
     * DISCONNECTED_FROM_STREAM.
     */
    private fun safeSessionCall(function: (CastSession) -> Unit) {
        ChromecastManager.getCastSession()?.let {
            try {
                function.invoke(it)
            } catch (e: IllegalStateException) {
                notifyCastError(CastSessionState.DISCONNECTED_FROM_STREAM, e)
            }
        }
    }

    /**
     * An out-of-range position does nothing. The receiver track is matched by language alone, so
     * with two audio tracks sharing a language the first one is always chosen; the active text
     * track is kept.
     */
    private fun selectAudioTrack(position: Int) {
        audioTracks.getOrNull(position)?.let {
            val audioTrackId = mediaTracks?.firstOrNull { track -> track.language == it.language && track.type == MediaTrack.TYPE_AUDIO }?.id
            val textTrackId = getActiveTrack(MediaTrack.TYPE_TEXT)?.id
            setNewTracks(listOfNotNull(audioTrackId, textTrackId).toLongArray())
        }
    }

    private fun selectTextTrack(position: Int) {
        val textTrack = textTracks.getOrNull(position)
        // Choosing the off entry sends an empty id array, which clears every active track on the
        // receiver.
        if (textTrack is CastOffTextTrack) {
            setNewTracks(longArrayOf())
        } else {
            // A text track must match language, type and mime type, so the same language in VTT
            // and in CEA-608 stays distinguishable; the active audio track is kept alongside it.
            val textTrackId = mediaTracks?.firstOrNull { track ->
                track.language == textTrack?.language && track.type == MediaTrack.TYPE_TEXT && track.contentType == textTrack?.mimeType
            }?.id
            val audioTrackId = getActiveTrack(MediaTrack.TYPE_AUDIO)?.id

            setNewTracks(listOfNotNull(audioTrackId, textTrackId).toLongArray())
        }
    }

    /**
     * The flag is stored before registering, so the doOnForeground call below, which runs
     * handleCastState and checkForListening again, sees no change and does not re-enter.
     */
    private fun setListeningOnCastContext(isListening: Boolean) {
        Groot.debug(TAG, "isListeningOnCastContext=$isListening")
        isListeningOnCastContext = isListening
        castContext?.sessionManager?.let { sessionManager ->

            if (isListeningOnCastContext) {
                currentSession = sessionManager.currentCastSession
                // isListening was true only because this session's remote media client existed,
                // and the non-null assertion relies on that.
                sessionMetaData = currentSession!!.getReceiverMetaData()
                currentSession?.remoteMediaClient?.registerCallback(castListeningSubject)
                // castListeningSubject receives progress at the history interval from config,
                // which drives the periodic progress saves in startCastListeners.
                currentSession?.remoteMediaClient?.addProgressListener(castListeningSubject, Guardians.getHistoryInterval().toLong())
                doOnForeground()
                startCastListeners()
            } else {
                currentSession?.remoteMediaClient?.removeProgressListener(castListeningSubject)
                currentSession?.remoteMediaClient?.unregisterCallback(castListeningSubject)
                currentSession = null
                sessionMetaData = null
                startTime = 0L
                // clear, not dispose, keeps the CompositeDisposable usable for the next
                // startCastListeners.
                castListeningDisposables.clear()
            }
        }
    }

    /**
     * The request replaces the whole set of active tracks with trackIds; a failed result is only
     * logged and leaves the lists unchanged.
     */
    private fun setNewTracks(trackIds: LongArray) {
        currentSession?.remoteMediaClient?.let { remoteMediaClient ->
            remoteMediaClient
                .setActiveMediaTracks(trackIds)
                .setResultCallback { result ->
                    if (!result.status.isSuccess) {
                        Groot.error(TAG, "Failed to set active media tracks, status=${result.status.statusCode}")
                    }
                }
        }
    }

    private fun setupLiveMediaPlayer(layout: Layout, parentalPin: String? = null) {
        setupPlayer({
            initMediaPlayer(getLivePlayer(layout, parentalPin), "LIVE")
        }, "LIVE")
    }

    /**
     * Loading is reported as started before the connection wait, so the false emission happens
     * even when creation is deferred until CONNECTED.
     */
    private fun setupPlayer(createAndStartMediaPlayer: () -> Unit, type: String) {
        Groot.debug(TAG, "Setting up $type player")
        // Notify that the loading started
        castLoadingSubject.onNext(false)
        waitForConnected { createAndStartMediaPlayer() }
    }

    private fun setupVodMediaPlayer(videoData: PlayerData, parentalPin: String? = null) {
        setupPlayer({
            initMediaPlayer(getPlayer(videoData, parentalPin), "VOD")
        }, "VOD")
    }

    /**
     * Two subscriptions: status updates either re-check listening (playing or buffering) or save
     * progress (paused), and metadata updates refresh sessionMetaData; the progress stream saves
     * progress on every tick.
     */
    private fun startCastListeners() {
        castListeningDisposables.add(
            castListeningSubject.remoteUpdateSubject
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .filter { event -> event == RemoteMediaEvent.STATUS_UPDATED || event == RemoteMediaEvent.METADATA_UPDATED }
                .subscribe(Consumer<RemoteMediaEvent> { event ->
                    event?.let {
                        when (event) {
                            RemoteMediaEvent.STATUS_UPDATED -> {
                                currentSession?.remoteMediaClient?.let {
                                    if (it.isPlaying || it.isBuffering) {
                                        checkForListening()
                                    } else if (it.isPaused) {
                                        currentSession?.let { session ->
                                            castVideoProgressManager.saveVideoProgress(
                                                session,
                                                parentId = currentVideoData?.parentId
                                            )
                                        }
                                    }
                                }
                            }
                            // Keeps sessionMetaData current so that startCasting's same-video
                            // check and the telemetry calls use the latest receiver metadata.
                            RemoteMediaEvent.METADATA_UPDATED -> this.sessionMetaData = currentSession?.getReceiverMetaData()
                            else -> { /* no op */
                            }
                        }
                    }
                }, Consumer<Throwable> { error ->
                    Groot.error(TAG, "Cast error ${error.message}", error)
                })
        )
        castListeningDisposables.add(
            castListeningSubject.castProgressSubject
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(Consumer<Pair<Long, Long>> {
                    // The true argument is passed only on periodic progress ticks; pause and
                    // disconnect saves use the default.
                    currentSession?.let { session ->
                        castVideoProgressManager.saveVideoProgress(session, true, currentVideoData?.parentId)
                    }
                }, Consumer<Throwable> { error ->
                    Groot.error(TAG, "Cast error ${error.message}", error)
                })
        )
    }

    /**
     * clear cancels player creations still pending but keeps the container usable for the next
     * cast.
     */
    private fun stopCasting() {
        castPlayerDisposables.clear()
        castEnded.onNext(true)
    }

    private fun updateCastDeviceId(state: CastSessionState) {
        when (state) {
            CastSessionState.SESSION_STARTED,
            CastSessionState.SESSION_RESUMED -> {
                castDeviceId = ChromecastManager.getCastSession()?.castDevice?.deviceId
            }
            CastSessionState.SESSION_ENDED,
            CastSessionState.SESSION_START_FAILED,
            CastSessionState.SESSION_RESUME_FAILED,
            CastSessionState.SESSION_SUSPENDED -> {
                castDeviceId = null
            }
            else -> { /* no op */
            }
        }
    }

    /**
     * Only CONNECTING defers the action; in any other state, including NOT_CONNECTED, it runs at
     * once. While deferred, a NOT_CONNECTED or NO_DEVICES_AVAILABLE state drops it without
     * running.
     */
    private fun waitForConnected(doOnConnect: () -> Unit) {
        if (state == CastState.CONNECTING) {
            Groot.debug(TAG, "Cast is still connecting, wait for it to connect.")
            castStateDisposable = castListeningSubject.castStateSubject
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(Consumer<Int> { castState ->
                    when (castState) {
                        CastState.CONNECTED -> {
                            castStateDisposable?.dispose()
                            doOnConnect.invoke()
                        }
                        CastState.NO_DEVICES_AVAILABLE,
                        CastState.NOT_CONNECTED -> {
                            castStateDisposable?.dispose()
                        }
                    }
                }, Consumer<Throwable> { error ->
                    Groot.error(TAG, "Cast error ${error.message}", error)
                })
        } else {
            doOnConnect.invoke()
        }
    }

    /**
     * The listening service is stopped only when no session is being listened to, so an active
     * cast keeps it running in the background.
     */
    override fun doOnBackground() {
        if (!isListeningOnCastContext) {
            weakContext.get()?.let { context ->
                context.stopService(Intent(context, CastListeningService::class.java))
            }
        }
    }

    /**
     * Re-evaluates the current cast state before starting the service, which restarts polling if a
     * device is already connected.
     */
    override fun doOnForeground() {
        Groot.debug(TAG, "Starting -> CastListeningService")
        handleCastState(state)
        weakContext.get()?.let { context ->
            context.startService(Intent(context, CastListeningService::class.java))
        }
    }

    val castDeviceName: String?
        get() = castContext?.sessionManager?.currentCastSession?.castDevice?.friendlyName

    /**
     * Returns -1 when no audio track is active or none in audioTracks matches. indexOfLast picks
     * the last entry with the same language and mime type.
     */
    fun getCurrentAudioTrackPosition(): Int {
        var currentAudioTrackPosition = -1
        getActiveTrack(MediaTrack.TYPE_AUDIO)?.let { activeMediaTrack ->
            currentAudioTrackPosition = audioTracks.indexOfLast { audioTrack ->
                activeMediaTrack.language == audioTrack.language && activeMediaTrack.contentType == audioTrack.mimeType
            }
        }

        return currentAudioTrackPosition
    }

    /**
     * Defaults to 0, the off entry, when no text track is active; an active track that matches no
     * entry gives -1.
     */
    fun getCurrentTextTrackPosition(): Int {
        var currentTextTrackPosition = 0

        getActiveTrack(MediaTrack.TYPE_TEXT)?.let { activeMediaTrack ->
            currentTextTrackPosition = textTracks.indexOfLast { textTrack ->
                activeMediaTrack.language == textTrack.language && activeMediaTrack.contentType == textTrack.mimeType
            }
        }

        return currentTextTrackPosition
    }

    /**
     * Built fresh on each read. When metadata is already known, it is replayed first, then each
     * status or metadata update emits the session's current metadata, skipping updates where there
     * is none.
     */
    val metadataObservable: Observable<ReceiverMetadata>
        get() {
            val observable = castListeningSubject.remoteUpdateSubject
                .filter { remoteMediaClientEvent ->
                    remoteMediaClientEvent == RemoteMediaEvent.METADATA_UPDATED ||
                            remoteMediaClientEvent == RemoteMediaEvent.STATUS_UPDATED
                }
                .map(Function<RemoteMediaEvent, Optional<ReceiverMetadata>> {
                    Optional.fromNullable(currentSession?.getReceiverMetaData())
                })
                .filter { metaDataOptional -> metaDataOptional.isNotNull }
                .map { metaDataOptional -> metaDataOptional.unwrap() }
            return sessionMetaData?.let { observable.startWith(it) } ?: observable
        }

    val state: Int
        get() = castContext?.castState ?: CastState.NO_DEVICES_AVAILABLE

    /**
     * Reads 0.0 when there is no session or the session throws IllegalStateException; a write
     * without a session is ignored.
     */
    var volume: Double
        get() {
            var currentVolume = 0.0
            safeSessionCall { currentVolume = it.volume }
            return currentVolume
        }
        set(value) {
            safeSessionCall { it.volume = value }
        }

    /**
     * castContext is assigned inside the Play Services availability check, but doOnForeground runs
     * either way whenever the context is alive.
     */
    fun init() {
        weakContext.get()?.let { context ->
            context.isGooglePlayServicesAvailable {
                castContext = CastContext.getSharedInstance(context)
            }
            doOnForeground()
        }
    }

    /**
     * When the receiver already has any active track, it is left alone. Otherwise captions are
     * applied only if the user enabled them, without toggling the stored preference.
     */
    fun initializeCaptioning() {
        if (isCaptioningEnabled()) {
            return
        }

        if (captioningRepository.enabled) {
            setDeviceCaptioning(false)
        }
    }

    /**
     * Any active track counts, including audio, and the result is false when there is no session
     * or the call throws IllegalStateException.
     */
    fun isCaptioningEnabled(): Boolean {
        var isCaptioningEnabled = false
        safeSessionCall {
            isCaptioningEnabled = it.remoteMediaClient?.mediaStatus?.activeTrackIds?.isNotEmpty() == true
        }

        return isCaptioningEnabled
    }

    fun isCastAvailable(): Boolean =
        castContext != null && weakContext.get()?.isGooglePlayServicesAvailable() == true

    /**
     * True only while listening on a session's remote media client, which can lag the CONNECTED
     * state by up to one 250 ms poll.
     */
    fun isCasting(): Boolean = currentSession != null

    fun isCastingStream(): Boolean = castContext?.isCastingContent() ?: false

    /**
     * Emits the current value at once, then recomputes it on every remote media event, passing on
     * only changes.
     */
    fun isCastingStreamObservable(): Observable<Boolean> =
        castListeningSubject.remoteUpdateSubject.map<Boolean> { isCastingStream() }.startWith(isCastingStream()).distinctUntilChanged()

    /**
     * Counts CONNECTING as cast mode so that the UI can switch before the connection completes.
     */
    fun isInCastMode(): Boolean = state == CastState.CONNECTED || state == CastState.CONNECTING

    /**
     * Reads false when there is no session or the call throws IllegalStateException; a write
     * without a session is ignored.
     */
    var isMute: Boolean
        get() {
            var isMuted = false
            safeSessionCall { isMuted = it.isMute }
            return isMuted
        }
        set(value) {
            safeSessionCall { it.isMute = value }
        }

    /**
     * After the request is sent, it waits for the next remote media event and then reads back the
     * receiver's actual audio position; the choice is stored only when a LanguageManager exists
     * and that position is valid.
     */
    fun selectAudioTrackSingle(index: Int): Single<Int> = Single
        .fromCallable(Callable { selectAudioTrack(index) })
        .flatMap(Function<Unit, SingleSource<out RemoteMediaEvent>> {
            castListeningSubject.remoteUpdateSubject.firstOrError()
        })
        .map(Function<RemoteMediaEvent, Int> { getCurrentAudioTrackPosition() })
        .doOnSuccess(Consumer<Int> { position ->
            languageRepository?.let { languageRepo ->
                audioTracks.getOrNull(position)?.let { audioTrack ->
                    languageRepo.setUserSelectedAudio(audioTrack.language)
                }
            }
        })

    /**
     * Same flow as selectAudioTrackSingle; both the subtitle language and its mime type are
     * stored, so the exact format can be restored later.
     */
    fun selectTextTrackSingle(index: Int): Single<Int> = Single
        .fromCallable(Callable { selectTextTrack(index) })
        .flatMap(Function<Unit, SingleSource<out RemoteMediaEvent>> {
            castListeningSubject.remoteUpdateSubject.firstOrError()
        })
        .map(Function<RemoteMediaEvent, Int> { getCurrentTextTrackPosition() })
        .doOnSuccess(Consumer<Int> { textTrackPosition ->
            textTracks.getOrNull(textTrackPosition)?.let { textTrack ->
                languageRepository?.let { languageRepo ->
                    languageRepo.setUserSelectedSubtitle(textTrack.language)
                    languageRepo.setUserSelectedMimeType(textTrack.mimeType)
                }
            }
        })

    // If isTriggeredByCurrentState, then we swap the current value
    fun setDeviceCaptioning(isTriggeredByCurrentState: Boolean = true): Boolean {
        if (isTriggeredByCurrentState) {
            captioningRepository.enabled = captioningRepository.enabled.not()
        }
        currentSession?.remoteMediaClient?.let { remoteMediaClient ->
            val tracks = if (captioningRepository.enabled) {
                // Only the last VTT or CEA-608 caption id is sent, which replaces the whole active
                // set, so any active audio id is not part of this request.
                checkCaptionType(remoteMediaClient.mediaInfo)
            } else {
                longArrayOf()
            }
            remoteMediaClient
                .setActiveMediaTracks(tracks)
                .setResultCallback { result ->
                    if (!result.status.isSuccess) {
                        Groot.error(TAG, "Failed to update captioning, status=${result.status.statusCode}")
                    }
                }
        }
        return captioningRepository.enabled
    }

    /**
     * Requires Play Services and a cast context, plus at least one device reported by the cast
     * state.
     */
    fun shouldShowCastIcon(): Boolean = isCastAvailable() && state != CastState.NO_DEVICES_AVAILABLE

    /**
     * currentVideoData is updated before the check, so progress saves use the new video even when
     * casting is skipped. When the receiver is already playing the same video id, just(false) is
     * returned and no player is created.
     */
    fun startCasting(videoData: PlayerData, parentalPin: String? = null): Observable<Boolean> {
        currentVideoData = videoData
        sessionMetaData?.let { receiverMetaData ->
            if (receiverMetaData.videoId == videoData.video.id && isCastingStream()) {
                Groot.debug(TAG, "No need to cast, already casting video with id=${receiverMetaData.videoId}")
                return Observable.just(false)
            }
        }

        setupVodMediaPlayer(videoData, parentalPin)

        // The caller gets the loading subject that exists right now; once it emits true or an
        // error, it is replaced, and later emissions go to the new one.
        return castLoadingSubject.hide()
    }

    /**
     * Method to call to start live casting
     * It performs an asynchronous retrieval of layout and instantiates a cast trigger if successful
     *
     * @param mustTrackLiveStart boolean param that manages a livestart analytics tracker
     *
     * @return Boolean Observable
     */
    @SuppressLint("CheckResult")
    fun startLiveCasting(mustTrackLiveStart: Boolean, parentalPin: String? = null): Observable<Boolean> {
        // The subscription is not kept, so leaving the screen does not cancel the layout fetch. A
        // layout error is reported as FAILED_MEDIA_LOAD on the same loading subject that is
        // returned below.
        liveLoadingManager.liveLayoutSingle
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(Consumer<Layout> { layout ->
                if (mustTrackLiveStart) {
                    // The live start analytics run before the player is set up, and only when the
                    // caller asks for them.
                    analyticsTracker?.run {
                        // Initialize video event for live asset
                        initializeLiveEvent()
                        // First Live event tracker party
                        trackLiveStart()
                    }
                }
                setupLiveMediaPlayer(layout, parentalPin)
            }, Consumer<Throwable> { error ->
                notifyCastError(sessionState = CastSessionState.FAILED_MEDIA_LOAD, error = error)
            })
        return castLoadingSubject.hide()
    }

    companion object {
        private const val TAG = "CastManager"
    }
}
