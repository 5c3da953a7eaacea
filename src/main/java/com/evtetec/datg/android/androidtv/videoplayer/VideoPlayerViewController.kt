/*
 * Runs the TV video-on-demand screen. It builds a server-side-ad media player for the view's
 * video, prepares it on the screen's surface and turns any failure into the right error screen or
 * dialog. A load runs checkNonce, then createVodPlayer zipped with fetchVideoProgress, then the
 * heartbeat, Nielsen, concurrency-monitoring and progress-saving wrappers. On the main thread it
 * then builds the AdsController and calls prepareVideoPlayer, which attaches the player event
 * subscribers. Nearly all subscriptions go into compositeDisposable, which clearPlayer and onStop
 * empty; onResume subscribes again to connectivity and ad-tracking status. The flags resetOnResume
 * and wasDisconnected and the cached nonce carry state from one load to the next.
 */
package com.evtetec.datg.android.androidtv.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.view.SurfaceView
import android.view.View
import app.drm.MediaDrmUtility
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.ads.AdBreakState
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.android.androidtv.ads.view.AdsController
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository
import com.evtetec.datg.android.androidtv.common.ConnectionManager
import com.evtetec.datg.android.androidtv.common.extensions.concurrencyMonitoringEnabled
import com.evtetec.datg.android.androidtv.common.extensions.isHeartbeatEnabled
import com.evtetec.datg.android.androidtv.common.extensions.isNielsenEnabled
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.common.extensions.contentBrandOrNull
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.error.ErrorHelper
import com.evtetec.datg.android.androidtv.util.isMuted
import com.evtetec.datg.android.androidtv.util.pairZip
import com.evtetec.datg.android.androidtv.util.StringUtil
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.android.marketingprivacy.extensions.asUserConsentString
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.AbcServerSideAds
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.ad.ServerSideAds
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.creation.VodPlayerCreation
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.ConcurrencyMonitorException
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatVodMediaPlayer
import com.evtetec.datg.novacorps.player.ext.nielsen.toNielsenMedia
import com.evtetec.datg.novacorps.player.ext.nielsen.NielsenVodMediaPlayer
import com.evtetec.datg.novacorps.player.extension.toMedia
import com.evtetec.datg.novacorps.player.model.StreamQuality
import com.evtetec.datg.novacorps.player.multilanguage.LanguageManager
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressMediaPlayer
import com.evtetec.datg.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.datg.walkman.exoplayer.players.AdaptiveStreamingExoPlayer
import com.google.android.exoplayer2.C
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Presenter behind VideoPlayerContract.View. The view supplies the context, the video, the event
 * info, the surface-related UI calls and the nonce loader. The surface and subtitle views passed
 * in here are the render targets used in prepareVideoPlayer.
 */
class VideoPlayerViewController(
    override var view: VideoPlayerContract.View,
    val playlistId: String?,
    private val surfaceView: SurfaceView?,
    private val subtitleView: View
) : VideoPlayerContract.Presenter {
    /**
     * Each read asks the AYSW manager for its alert timeout Completable; this class keeps no copy
     * of it.
     */
    override val areYouStillWatchingAlertTimer: Completable
        get() = areYouStillWatchingManager.alertTimeout()
    /**
     * Kept apart from compositeDisposable so that each opt-out check can cancel the previous one,
     * and so that onStop can dispose it on its own.
     */
    private var adTrackingEnabledStatusDisposable: Disposable? = null
    companion object {
        private val TAG = VideoPlayerViewController::class.java.simpleName
        private const val MVPD = "%MVPD%"
        /**
         * A one-second delay used by both caption subscribers in initPlayerSubscribers: the
         * ad-start stream and the text-track stream.
         */
        private const val TEXT_TRACK_CHANGED_OBSERVABLE_DELAY_IN_SECONDS = 1L
    }
    /**
     * Replaced with a new AbcServerSideAds at the start of every load. createVodPlayer casts it to
     * ServerSideAds, so any value stored here must be of that type.
     */
    override var ads: Ads = AbcServerSideAds()
            private set
    /**
     * Set when the player reports an error whose what value is 1. onResume then reloads once
     * through the view and clears it. clearPlayer also clears it.
     */
    private var resetOnResume = false
    /**
     * Created only after a player is built successfully. clearPlayer destroys it and sets it to
     * null.
     */
    private var adsController: AdsController? = null
    /**
     * Holds the creation, preparation, player-event, ad-break and connection subscriptions. It is
     * emptied with clear() rather than dispose(), so the same container still accepts new
     * subscriptions after onStop or clearPlayer.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Makes sure the network error is shown only once per outage, and that a reload happens only
     * when connectivity returns after an outage this presenter saw.
     */
    private var wasDisconnected = false
    /**
     * Playback position saved on pause for short-form videos only. It is handed to view.startVideo
     * when the next player is prepared.
     */
    private var localClipProgress: VideoProgress? = null
    /**
     * An empty value means no nonce is cached. A PAL success fills it, and a successful player
     * creation empties it again. A failed creation leaves it set, so the next attempt reuses the
     * same nonce.
     */
    private var currentNonce: String = ""
    /**
     * Inactivity timer driven by onResume (start), onPause (stop) and onUserInteraction (reset).
     */
    private val areYouStillWatchingManager = AYSWManager()
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var heartbeatTracker: HeartbeatTracker
    @Inject
    lateinit var distributorProvider: DistributorProvider
    @Inject
    lateinit var nielsenManager: NielsenManager
    @Inject
    lateinit var messageHandler: MessageHandler
    @Inject
    lateinit var authenticationManager: Authentication.Manager
    @Inject
    lateinit var oneIdManager: OneIdManager
    @Inject
    lateinit var videoProgressManager: VideoProgressManager
    @Inject
    lateinit var authenticationWorkflow: AuthenticationWorkflow
    @Inject
    lateinit var authorizationWorkflow: AuthorizationWorkflow
    @Inject
    lateinit var connectivityUtil: ConnectivityUtil
    @Inject
    lateinit var connectionManager: ConnectionManager
    @Inject
    lateinit var geoStatusRepository: GeoStatusRepository
    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler
    @Inject
    lateinit var concurrencyMonitoringManager: ConcurrencyMonitoringManager
    @Inject
    lateinit var earlyAuthCheck: EarlyAuthCheck
    @Inject
    lateinit var captionsRepository: ClosedCaptionsSharedPreferencesRepository
    @Inject
    lateinit var marketingPrivacy: MarketingPrivacy
    @Inject
    lateinit var advertisingInfoProvider: AdvertisingInfoProvider

    init {
        AndroidTvApplication.get(view.getContext()).applicationComponent.inject(this)
    }

    /**
     * Cancels any check still running, then asks Nielsen for the opt-out status and passes the
     * result straight back to changeOptOutStatus. Errors are only logged. Called on every
     * onResume.
     */
    private fun checkAdTrackingEnabledStatus() {
        adTrackingEnabledStatusDisposable?.dispose()
        adTrackingEnabledStatusDisposable = nielsenManager.checkOptOutStatus()
            .subscribe(
                { nielsenManager.changeOptOutStatus(it) },
                { Groot.error(TAG, "Error getting ad tracking enabled status", it) }
            )
    }

    /**
     * Returns the cached nonce at once if there is one. Otherwise it asks the view to set up PAL
     * for this event info and loads a nonce manager with the view's request. If the view has no
     * nonce loader, or the load fails, it emits an empty string instead of an error, so player
     * creation always goes on.
     */
    private fun checkNonce(info: VideoEventInfo): Single<String> {
        if (currentNonce.isNotEmpty()) return Single.just(currentNonce)
        view.initPalNonce(info)
        return view.nonceLoader?.let { palNonceLoader ->
            Single.create<String> { emitter ->
                palNonceLoader
                    .loadNonceManager(view.getNonceRequest())
                    .addOnSuccessListener { nonceManager ->
                        Groot.debug(TAG, "Created PAL Nonce")
                        // Cached before emitting, so a later load that starts before this player
                        // finishes still reuses the nonce.
                        currentNonce = nonceManager.nonce
                        emitter.onSuccess(nonceManager.nonce)
                    }
                    .addOnFailureListener {
                        Groot.error(TAG, "Failed to create PAL Nonce", it)
                        // A failure still succeeds, with "", so a PAL problem never becomes a
                        // player-creation error.
                        emitter.onSuccess("")
                    }
            }
        } ?: Single.just("")
    }

    /**
     * Builds the server-side VOD player Single from the view, auth state, geo status and consent.
     * The brand falls back from the video's content brand, to the first preauthorized resource, to
     * the default brand in Guardians. The MVPD is passed only when the last known status is
     * Authenticated, and null otherwise.
     */
    private fun createVodPlayer(video: Video, info: VideoEventInfo, sourceId: String?, playlistId: String?, nonce: String): Single<MediaPlayer> {
        val authStatus = authenticationManager.lastKnownAuthenticationStatus
        val brand = (contentBrandOrNull(video)
            ?: authenticationManager.preauthorizedResources?.firstOrNull()
            ?: Guardians.brand)
        // The pair is width first, then height; a 1920 by 1080 screen gives the device resolution
        // "1920x1080".
        val screenSizeInPixels = view.screenSizeInPixels
        val width = screenSizeInPixels.first
        val height = screenSizeInPixels.second

        // The player reads the same ads instance that createVodPlayerSingle later gives to
        // AdsController. The IP address is sent hashed with SHA-256. Mute state comes from the
        // system AudioManager.
        return VodPlayerCreation.serverSideVod(
            context = view.getContext(),
            media = video.toMedia(),
            mediaPlayer = AdaptiveStreamingExoPlayer(id3FrameSource = UplynkId3FrameSource(), context = view.getContext()),
            geoWorkflow = NonLbsGeoWorkflow,
            authNWorkflow = authenticationWorkflow,
            authZWorkflow = authorizationWorkflow,
            ads = (ads as ServerSideAds),
            isAuthenticated = authStatus is Authenticated,
            preAuthorizedResourceId = (authStatus as? Authenticated)?.authentication?.mvpd,
            quality = StreamQuality.HIGH,
            brand = brand,
            playlistId = playlistId,
            deviceResolution = "${width}x$height",
            deviceId = sourceId,
            enableServerSideAds = true,
            languageManager = LanguageManager(
                context = view.getContext(),
                audioLanguage = geoStatusRepository.geoStatus?.geo?.audioLanguage,
                originalLanguage = video.originalLanguage,
                defaultLanguage = geoStatusRepository.geoStatus?.geo?.defaultLanguage),
            seasonId = info.collectionId,
            hdcpLevel = MediaDrmUtility.getHdcpLevel(C.WIDEVINE_UUID),
            ip = StringUtil.sha256(geoStatusRepository.geoStatus?.geo?.ipAddress),
            isAutoplay = info.isAutoplay,
            nonce = nonce,
            isMuted = view.getContext().getSystemService(Context.AUDIO_SERVICE).let { it as AudioManager }.isMuted(),
            pinParentalControl = view.parentalControlPin,
            gdprConsent = marketingPrivacy.shouldSellPersonalData().asUserConsentString()
        )
    }

    /**
     * Runs one full load. It gets a nonce, switches to the io scheduler, and builds the player
     * alongside the saved progress. It then applies the wrappers, with success and failure both
     * delivered on the main thread. The subscription is added to compositeDisposable, so
     * clearPlayer or onStop cancels a creation still in progress.
     */
    private fun createVodPlayerSingle(sourceId: String?, video: Video, info: VideoEventInfo, playlistId: String?) {
        // A new ads object for each load, so the player built below and the AdsController built on
        // success share the same instance.
        ads = AbcServerSideAds()
        // pairZip yields a Single of player and progress, which withHeartbeat takes apart; only
        // withHeartbeat uses the progress.
        val playerSingle = checkNonce(info).observeOn(Schedulers.io()).flatMap { nonce ->
            pairZip(createVodPlayer(video, info, sourceId, playlistId, nonce), fetchVideoProgress(video, info, playlistId))
        }
        // Each wrapper wraps the one before it: heartbeat is innermost, then Nielsen, then
        // concurrency monitoring, and progress saving is outermost.
        withProgressSaving(
            withConcurrencyMonitoring(
                withNielsen(
                    withHeartbeat(playerSingle, video, info),
                    video
                ),
                video
            ),
            video
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                Groot.info(TAG, "Server-side MediaPlayer created")
                // Cleared only here, on success, so the next load asks PAL for a new nonce.
                currentNonce = ""
                adsController = AdsController(
                    view.getContext(),
                    it,
                    ads,
                    view.adsView,
                    info
                ).apply {
                    // Ad-break events drive the companion view: Started provides its companion and
                    // Completed releases it. The subscription lives in compositeDisposable with
                    // the rest of the player's streams.
                    compositeDisposable.add(getAdBreakStateObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { adBreakState ->
                                when (adBreakState) {
                                    is AdBreakState.Completed -> view.releaseAdCompanion()
                                    is AdBreakState.Started -> view.provideAdCompanion(adBreakState.adCompanion)
                                }
                            },
                            { e -> Groot.error(TAG, "getAdBreakStateObservable onError " + e.message) }
                        ))
                }

                // Preparation starts only after the AdsController and its ad-break subscription
                // are in place.
                prepareVideoPlayer(it, video, info)
            },
            {
                // Any error that is not already an Oops is wrapped as a generic VOD creation Oops,
                // so onVodPlaybackError always gets an Oops.
                val error = it as? Oops ?: Oops("Error creating server-side MediaPlayer", it, Component.NOVA_CORPS_PLAYER, Element.VOD_PLAYER_CREATION, ErrorCode.VOD_GENERIC_ERROR)
                Groot.error(TAG, "Error creating server-side MediaPlayer", it)
                view.updateLoadingState(false)
                onVodPlaybackError(error, video, info)
            }
        ).also { compositeDisposable.add(it) }
    }

    /**
     * If the progress lookup fails, it uses unwatched progress for the video's id, so a missing
     * progress record never stops playback. The map step also sends the VOD-initiate and
     * concurrency-start analytics, so those fire once the progress resolves, within the zipped
     * creation.
     */
    private fun fetchVideoProgress(video: Video, info: VideoEventInfo, playlistId: String?): Single<VideoProgress> {
        return videoProgressManager.getVideoProgressSingle(video)
            .onErrorReturn { VideoProgress.unwatched(video.id) }
            .map { progress ->
                if (!progress.isComplete()) {
                    maxOf(progress.progress, 0)
                }

                // analytics calls
                analyticsTracker.trackVodInitiate(video = video)
                analyticsTracker.trackConcurrencyMonitoringStartVod(info, video)

                progress
            }
    }

    /**
     * Used only when the exception has no localized message. NOT_AUTHORIZED and NOT_AUTHENTICATED
     * get the general authZ and authN messages. Any other type uses the exception's own message,
     * or the unsupported-provider text if that is null.
     */
    private fun getErrorMessage(exception: PlayerCreationException): String {
        return when {
            exception.type == PlayerCreationException.Type.NOT_AUTHORIZED
                    -> messageHandler.authZGeneralErrorMessage
            exception.type == PlayerCreationException.Type.NOT_AUTHENTICATED
                    -> messageHandler.authGeneralErrorMessage
            else -> exception.message ?: messageHandler.liveUnsupportedProviderMessage
        }
    }

    /**
     * Returns a header and message pair. A blank localized message gives the generic auth title
     * and the fallback message from resources. Any other message is returned as is, with an empty
     * header; for example "" gives (generic title, fallback).
     */
    private fun handleAuthError(exception: PlayerCreationException): Pair<String, String> {
        var header = ""
        var message: String = exception.localizedMessage
        if (message.isBlank()) {
            header = view.getContext().getString(R.string.generic_auth_error_title)
            message = view.getContext().getString(R.string.auth_mvpd_error_msg_fallback)
        } else {
            message = exception.localizedMessage
        }
        return header to message
    }

    /**
     * Attaches two caption subscribers, each delayed by one second and delivered on the main
     * thread. An ad start turns captions off. A text-track change either keeps them off during an
     * ad or restores the saved preference.
     */
    private fun initPlayerSubscribers(player: MediaPlayer) {

        compositeDisposable += player.ads
            .adStartedObservable()
            .delay(TEXT_TRACK_CHANGED_OBSERVABLE_DELAY_IN_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Groot.debug(TAG, "Started observable: $it")
                view.setCaptions(enabled = false, isUserInteraction = false)
            }, {
                Groot.error(TAG, "${it.message}")
            })

        compositeDisposable += player.textTrackChangedObservable()
            .delay(TEXT_TRACK_CHANGED_OBSERVABLE_DELAY_IN_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Groot.debug(TAG, "text observable: $it")
                // Checked when the delayed event arrives, so the player's ad state at that moment
                // decides. Outside ads, the stored captions setting from the repository comes
                // back.
                if (player.isInAd()) {
                    view.setCaptions(enabled = false, isUserInteraction = false)
                } else {
                    view.setCaptions(enabled = captionsRepository.captionsEnabled)
                }
            }, {
                Groot.error(TAG, "${it.message}")
            })
    }

    /**
     * Chooses which error UI to show. Starting values are an empty header and the
     * problem-playing-video message; later branches may replace them. Branches that return show
     * their own screen or dialog and skip showErrorScreen. A PlayerCreationException that matches
     * none of its branches keeps the defaults and is not tracked.
     */
    private fun onVodPlaybackError(throwable: Oops, video: Video, info: VideoEventInfo) {
        var errorHeader = ""
        var errorMessage = view.getContext().getString(R.string.problem_playing_video)
        // Checked before the error type, so while offline every failure shows only the network
        // error.
        if (!connectivityUtil.isConnected()) {
            view.showNetworkError()
            return
        }
        // Covers both forms of concurrency error: the exception type itself, and a
        // PlayerCreationException carrying CONCURRENCY_MONITORING_LIMIT. The dedicated screen is
        // used only when the manager allows its message to be overridden.
        if (throwable is ConcurrencyMonitorException || isConcurrencyMonitorError(throwable)) {
            if (concurrencyMonitoringManager.canOverrideConcurrencyMonitoringMessage) {
                view.showConcurrencyMonitoringError()
                return
            } else {
                errorMessage = throwable.message ?: messageHandler.authGeneralErrorMessage
            }
        } else if (throwable is PlayerCreationException) {
            when {
                // Signs out, then shows the time-to-live dialog on the main thread, with this
                // video attached to the event info. A sign-out failure is only logged. In both
                // cases the method returns at once, without an error screen.
                isExpired(throwable.type) -> {
                    Groot.info(TAG, "Authentication expired. Signing out and showing ttl message.")
                    authenticationManager.signOut()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Groot.info(TAG, "TTL expired, user signed out, displaying TTL dialog.")
                                info.video = video
                                view.showTimeToLiveDialog(
                                    destinationScreen = DestinationScreen.VideoPlayer,
                                    videoEventInfo = info,
                                    distributorLogo = distributorProvider.signedInDistributorLogo
                                )
                            },
                            {
                                Groot.error(TAG, "TTL expired, sign out error")
                            })
                    return
                }
                // A non-null localized message goes through handleAuthError, which may still swap
                // a blank one for the resource fallback. A null message uses the type-based text
                // from getErrorMessage.
                ErrorHelper.isAuthNOrAuthZError(throwable.type) -> {
                    Groot.info(TAG, "User not authenticated or authorized: ${throwable.type.name}.")
                    if (throwable.getLocalizedMessage() != null) {
                        val authErrorParams = handleAuthError(throwable)
                        errorHeader = authErrorParams.first
                        errorMessage = authErrorParams.second
                    } else {
                        errorMessage = getErrorMessage(throwable)
                    }
                }
                // Only GEO_PROXY and GEO_OUT_OF_COUNTRY are tracked, but every geo error shows the
                // out-of-country header and message.
                ErrorHelper.isGeoError(throwable.type) -> {
                    if (throwable.errorCode == ErrorCode.GEO_PROXY ||
                        throwable.errorCode == ErrorCode.GEO_OUT_OF_COUNTRY) {
                        // Track if user in unauthorized location or attempting to access missing content from unsupported location
                        analyticsTracker.trackVideoError(throwable, videoEventInfo = info)
                    }
                    Groot.info(TAG, "User not in supported location: ${throwable.message}.")
                    errorHeader = messageHandler.liveOutOfCountryHeader
                    errorMessage = messageHandler.liveOutOfCountryMessage
                }
                // Entitlement errors are always tracked, then sorted by error code.
                // Parental-control codes open the PIN screen and return; the flag says whether the
                // PIN was invalid. Device-limit codes join the header and text with a newline and
                // also log out of OneID. Other codes keep the default message.
                ErrorHelper.isEntitlementError(throwable.type) -> {
                    analyticsTracker.trackVideoError(throwable, videoEventInfo = info)

                    Groot.info(TAG, "User get error from entitlement: ${throwable.message}.")
                    when {
                        ErrorHelper.isUserAccessCheckError(throwable.errorCode) -> {
                            errorMessage = messageHandler.toolboxErrorMessageAuthZ
                        }
                        ErrorHelper.isParentalControlError(throwable.errorCode) -> {
                            view.startPinScreen(ErrorHelper.isInvalidParentalControlError(throwable.errorCode))
                            return
                        }
                        ErrorHelper.isDeviceCheckError(throwable.errorCode) -> {
                            errorMessage =
                                messageHandler.deviceLimitReachedPlaybackErrorHeader + "\n" +
                                    messageHandler.deviceLimitReachedPlaybackErrorText

                            oneIdLogout()
                        }
                    }
                }
                // Tested last among the creation-error branches, and only the exception and its
                // direct cause are checked. An IO failure whose type matched an earlier branch is
                // handled there instead.
                isIOException(throwable) -> {
                    Groot.info(TAG, "IoException: ${throwable.message}.")
                    errorHeader = messageHandler.noInternetErrorHeader
                    errorMessage = messageHandler.noInternetErrorMessage
                }
            }
        } else {
            // track unknown errors
            analyticsTracker.trackVideoError(throwable, videoEventInfo = info)
        }
        // Reached by every path that did not return; the header is empty unless a branch set one.
        view.showErrorScreen(errorHeader, errorMessage, throwable, throwable.instrumentationCode())
    }

    /**
     * Fire-and-forget: the subscription is not added to compositeDisposable, so clearPlayer and
     * onStop do not cancel it. Both outcomes are only logged.
     */
    @SuppressLint("CheckResult")
    private fun oneIdLogout() {
        oneIdManager.logout()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    Groot.debug(TAG, "One ID logout success")
                },
                { error ->
                    Groot.error(TAG, "One ID logout error: ${error.message}")
                }
            )
    }

    /**
     * Binds the player to the surface and subtitle views, then prepares it. With no surface holder
     * it only tracks and logs an Oops and returns, so neither the loading state nor the error
     * screen is touched here. Preparation errors are wrapped and routed like creation errors.
     */
    private fun prepareVideoPlayer(player: MediaPlayer, video: Video, info: VideoEventInfo) {
        val holder = surfaceView?.holder ?: run {
            val oops = Oops(
                "No holder for surface view",
                component = Component.APPLICATION,
                element = Element.VOD_PLAYER_CREATION,
                errorCode = ErrorCode.VOD_GENERIC_ERROR
            )
            analyticsTracker.trackVideoError(oops, videoEventInfo = info)
            Groot.error(TAG, "No holder for surface view")
            return
        }

        // The display and caption layout are set before prepare() so the player has somewhere to
        // render when it starts.
        player.setDisplay(holder)
        player.setCaptionLayout(subtitleView)

        player.prepare()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { mediaPlayer ->
                    Groot.info(TAG, "preparePlayer.onNext $mediaPlayer")
                    // The view starts playback first, with any saved clip position. Only then are
                    // the aspect-ratio, concurrency, reset and caption subscribers attached to
                    // this player.
                    view.startVideo(mediaPlayer, video, info, localClipProgress)
                    setupAspectRatioSizing(player)
                    setupConcurrencyMonitoring(mediaPlayer, video, info)
                    setupPlayerReset(player)
                    initPlayerSubscribers(player)
                },
                { error ->
                    view.updateLoadingState(false)
                    val vodPlayerCreationException = error as? Oops ?: Oops("Error preparing server-side MediaPlayer", error, Component.NOVA_CORPS_PLAYER, Element.VOD_PLAYER_CREATION, ErrorCode.VOD_GENERIC_ERROR)
                    onVodPlaybackError(vodPlayerCreationException, video, info)
                    Groot.error(
                        TAG,
                        "Error preparing server-side MediaPlayer",
                        error
                    )
                }
            ).also { compositeDisposable.add(it) }
    }

    /**
     * Records the current position for short-form videos only, as unfinished and stamped now. It
     * needs both a video and a media player on the view. The collection id falls back from the
     * event info, to the video's collection, to its show.
     */
    private fun saveLocalClipVideoProgress() {
        view.video?.let {
            if (it.type != Video.Type.SHORT_FORM) {
                return
            }
            view.mediaPlayer?.let { mediaPlayer ->
                localClipProgress = VideoProgress(id = it.id,
                    progress = mediaPlayer.getCurrentPosition(),
                    finished = false,
                    updatedAt = Date(),
                    collectionId = view.videoEventInfo?.collectionId ?: it.collection?.id ?: it.show?.id)
            }
        }
    }

    /**
     * Maps each size change to width divided by height; for example 1920 by 1080 gives about 1.78,
     * which the view uses to resize.
     */
    private fun setupAspectRatioSizing(player: MediaPlayer) {
        compositeDisposable.add(player.videoSizeChangedObservable()
            .map { (width, height) -> width.toFloat() / height.toInt() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.updateVideoAspectRatio(it) }
        )
    }

    /**
     * Listens on the same error stream as setupPlayerReset but keeps only
     * ConcurrencyMonitorException. The player is stopped before the error handler runs.
     */
    private fun setupConcurrencyMonitoring(player: MediaPlayer, video: Video, info: VideoEventInfo) {
        compositeDisposable.add(player.errorObservable()
            .filter { it is ConcurrencyMonitorException }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                player.stop()
                Groot.error(TAG, "Concurrency monitoring exception", it)
                onVodPlaybackError(it, video, info)
            }
        )
    }

    /**
     * Logs every player error. Only an error whose what value is 1 marks the player for a reload
     * on the next onResume.
     */
    private fun setupPlayerReset(player: MediaPlayer) {
        compositeDisposable.add(player.errorObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Groot.warn(TAG,"Player Error: $it")
                if (it.what == 1) {
                    resetOnResume = true
                }
            }
        )
    }

    /**
     * Called from every onResume. onStop clears these subscriptions, so a normal resume and stop
     * cycle keeps one listener. Other connection states change nothing, not even the flag.
     */
    private fun subscribeToConnectionManager() {
        compositeDisposable.add(connectionManager.connectionObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { conState ->
                when(conState) {
                    // The first disconnect shows the network error; repeated disconnect events
                    // during the same outage are ignored.
                    ConnectionManager.ConnectionState.DISCONNECTED -> {
                        if (!wasDisconnected) {
                            wasDisconnected = true
                            view.showNetworkError()
                        }
                    }
                    ConnectionManager.ConnectionState.ETHERNET,
                    ConnectionManager.ConnectionState.WIFI -> {
                        // Only a reconnect that follows a seen outage clears the current player
                        // and starts a full new load.
                        if (wasDisconnected) {
                            wasDisconnected = false
                            view.clearCurrentPlayer()
                            loadVideoPlayer()
                        }
                    }
                    else -> {
                        // Do Nothing
                    }
                }
            }
        )
    }

    /**
     * Returns the player unchanged when monitoring is switched off, the video does not need
     * authentication, or the user is not authenticated. Otherwise it decorates the player. A
     * SkipConcurrencyMonitoring error falls back to the plain player; any other error fails the
     * whole creation chain.
     */
    private fun withConcurrencyMonitoring(playerSingle: Single<MediaPlayer>, video: Video): Single<MediaPlayer> =
        if (!Guardians.concurrencyMonitoringEnabled ||
            !earlyAuthCheck.requiresAuthN(video) || !authenticationManager.isAuthenticated) {
            playerSingle
        } else {
            playerSingle.flatMap { player ->
                concurrencyMonitoringManager.decorate(player).onErrorResumeNext {
                    when (it) {
                        is ConcurrencyMonitorException.SkipConcurrencyMonitoring -> Single.just(player)
                        else -> Single.error(it)
                    }
                }
            }
        }

    /**
     * Turns the player-and-progress pair into a single player. When heartbeat is enabled, it
     * fetches advertising info and builds the heartbeat player from that id and the progress. Any
     * error inside that stream falls back to the plain player. The try only guards building the
     * chain, not running it.
     */
    private fun withHeartbeat(playerSingle: Single<Pair<MediaPlayer, VideoProgress>>, video: Video, info: VideoEventInfo):
        Single<MediaPlayer> = when {
        !Guardians.isHeartbeatEnabled() -> playerSingle.map {  (mediaPlayer, _) -> mediaPlayer }
        else -> try {
            playerSingle.flatMap {  (mediaPlayer, videoProgress) ->
                advertisingInfoProvider.getAdvertisingInfo().map<MediaPlayer> {   advertisingInfo ->
                    HeartbeatVodMediaPlayer.create(mediaPlayer = mediaPlayer, data = heartbeatTracker.createHeartbeatData(
                        video = video,
                        videoEventInfo = info,
                        advertisingIdentifier = advertisingInfo.id,
                        videoProgress = videoProgress)
                    )
                }.onErrorReturn { e ->
                    Groot.error(Single::class.java.simpleName, "Error creating Heartbeat VOD MediaPlayer: $e")
                    mediaPlayer
                }
            }
        } catch (e: Exception) {
            Groot.error(Single::class.java.simpleName, "Error creating Heartbeat VOD MediaPlayer: $e")
            playerSingle.map {  (mediaPlayer, _) -> mediaPlayer }
        }
    }

    /**
     * configureVod runs as soon as the chain is built, before any player exists, and only when
     * Nielsen is enabled. If building the Nielsen player throws, the undecorated player is kept.
     */
    private fun withNielsen(playerSingle: Single<MediaPlayer>, video: Video): Single<MediaPlayer> = when {
        !Guardians.isNielsenEnabled -> playerSingle
        else -> {
            nielsenManager.configureVod()
            playerSingle.map {
                try {
                    NielsenVodMediaPlayer.create(
                        mediaPlayer = it,
                        media = video.toNielsenMedia(),
                        isTv = true
                    )
                } catch (e: Exception) {
                    Groot.error(Single::class.java.simpleName, "Error creating Nielsen VOD MediaPlayer: $e")
                    it
                }
            }
        }
    }

    /**
     * Always applied, as the outermost wrapper. It uses the same collection-id fallback as
     * saveLocalClipVideoProgress, and keeps the inner player if building the wrapper throws.
     */
    private fun withProgressSaving(playerSingle: Single<MediaPlayer>, video: Video): Single<MediaPlayer> = playerSingle.map {
        try {
            VideoProgressMediaPlayer.create(it, video, videoProgressManager, view.videoEventInfo?.collectionId ?: video.collection?.id ?: video.show?.id)
        } catch (e: Exception) {
            Groot.error(Single::class.java.simpleName, "Error creating Video Progress MediaPlayer: $e")
            it
        }
    }

    /**
     * Cancels all pooled subscriptions, forgets any pending reset and destroys the ads controller.
     * The ad-tracking check is left alone.
     */
    override fun clearPlayer() {
        compositeDisposable.clear()
        resetOnResume = false
        adsController?.onDestroy()
        adsController = null
    }

    /**
     * Clears the disconnect flag when online. A deeplinked video without authentication access
     * goes to the activation screen before the loading indicator shows. The playlist id used here
     * comes from the view, not from the constructor property.
     */
    override fun loadVideoPlayer(sourceId: String?) {
        if (connectivityUtil.isConnected()) {
            wasDisconnected = false
        }
        val video = view.video
        if (view.isFromDeeplink && !earlyAuthCheck.hasAccessAuthN(video)) {
            view.startActivationScreen()
            return
        }

        view.updateLoadingState(true)

        val info = view.videoEventInfo
        val playlistId = view.playlistId

        // The player is created only when both the event info and the video are present.
        if (info != null && video != null) {
            createVodPlayerSingle(sourceId, video, info, playlistId)
        }
    }

    /**
     * Stops the inactivity timer and captures the clip position while the player is still there.
     */
    override fun onPause() {
        areYouStillWatchingManager.stopInactivityTimer()
        saveLocalClipVideoProgress()
    }

    /**
     * Restarts what onStop cancelled: the inactivity timer, the opt-out check and the connection
     * listener. If an earlier error asked for a reset, it reloads through the view using its
     * playlist name.
     */
    override fun onResume() {
        areYouStillWatchingManager.startInactivityTimer()
        checkAdTrackingEnabledStatus()
        subscribeToConnectionManager()
        if (resetOnResume) {
            resetOnResume = false
            view.videoEventInfo?.let { videoEventInfo ->
                view.loadVideoPlayer(videoEventInfo, view.playlistName)
            }
        }
    }

    /**
     * Cancels in-flight creation and preparation together with every player and connection
     * subscription. The ads controller is destroyed only by clearPlayer.
     */
    override fun onStop() {
        adTrackingEnabledStatusDisposable?.dispose()
        view.updateLoadingState(false)
        compositeDisposable.clear()
    }

    /**
     * A PlayerCreationException counts as a concurrency error only when its code is
     * CONCURRENCY_MONITORING_LIMIT.
     */
    private fun isConcurrencyMonitorError(throwable: Throwable) = throwable is PlayerCreationException &&
        throwable.errorCode == ErrorCode.CONCURRENCY_MONITORING_LIMIT

    private fun isExpired(type: PlayerCreationException.Type) = PlayerCreationException.Type.AUTHENTICATION_EXPIRED == type

    /**
     * Looks at the throwable and its direct cause only, not at deeper causes.
     */
    private fun isIOException(throwable: Throwable) = throwable is IOException || throwable.cause is IOException

    /**
     * Restarts the inactivity countdown on each user interaction.
     */
    override fun onUserInteraction() {
        areYouStillWatchingManager.resetInactivityTimer()
    }

    /**
     * Reads the AYSW manager's current prompt flag on each call.
     */
    override fun shouldDisplayAreYouStillWatching(): Boolean = areYouStillWatchingManager.shouldPromptStillWatching
}
