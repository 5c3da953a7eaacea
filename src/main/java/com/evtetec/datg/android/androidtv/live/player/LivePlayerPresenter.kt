/*
 * Drives live-channel playback: it builds a media player for a channel through a reactive chain,
 * connects the player's event streams to the views, and turns creation and playback failures into
 * prompts on the view. updatePlayer is the entry point. It records the channel and either calls
 * createLivePlayer or, when a player exists or is still being built, calls restartLivePlayerFlow,
 * which tears the old player down first. createLivePlayer requests the channel layout, then a
 * nonce, then the player, optionally wraps it with the heartbeat, withNielsen and
 * concurrency-monitoring decorators, and hands it to playLive to prepare and start. Player event
 * subscriptions go into compositeDisposable and creation and preparation chains go into
 * compositePlayerCreationSubscription; cleanUp disposes both for good, while cleanUpLive only
 * clears them so the presenter can build another player.
 */
package com.evtetec.datg.android.androidtv.live.player

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

import app.drm.MediaDrmUtility

import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.ads.PalSdkManager
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.InitiationType
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.getConcurrencyMonitoringEnabled
import com.evtetec.datg.android.androidtv.common.extensions.isHeartbeatEnabled
import com.evtetec.datg.android.androidtv.common.extensions.isNielsenEnabled
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.error.ErrorHelper
import com.evtetec.datg.android.androidtv.live.view.Live
import com.evtetec.datg.android.androidtv.live.view.LiveActivity
import com.evtetec.datg.android.androidtv.live.view.LiveControlsView
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.util.GeoStatusUtil
import com.evtetec.datg.android.androidtv.util.StringUtil
import com.evtetec.datg.android.androidtv.util.isMuted
import com.evtetec.datg.android.androidtv.util.getDeviceLanguage
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.androidtv.util.ttl.view.TimeToLiveView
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
import com.evtetec.datg.nebula.pluto.brandForAnalytics
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.creation.LivePlayerCreation
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.ConcurrencyMonitorException
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatLiveMediaPlayer
import com.evtetec.datg.novacorps.player.ext.nielsen.NielsenLiveMediaPlayer
import com.evtetec.datg.novacorps.player.model.StreamQuality
import com.evtetec.datg.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.datg.walkman.exoplayer.players.AdaptiveStreamingExoPlayer
import com.evtetec.datg.walkman.model.StallingEvent
import com.google.android.exoplayer2.C
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Lives as long as its screen: videoEventInfo is replaced on every updatePlayer call, and
 * nonPersonalizableAd, when passed as null, is filled in asynchronously from the advertising ID.
 * The nullable audioManager is used only for audio focus; the separate audio field is used for the
 * muted flag.
 */
@Instrumented
class LivePlayerPresenter(
        private val context: Context,
        private val buildConfig: AppBuildConfig,
        private val liveView: Live.View,
        private val playerView: Live.Player.View,
        private val liveControlsView: LiveControlsView,
        private val ttlView: TimeToLiveView,
        private val closedCaptionContainer: View,
        private var videoEventInfo: VideoEventInfo,
        private val audioManager: AudioManager?,
        private val marketingPrivacy: MarketingPrivacy,
        private var nonPersonalizableAd: Boolean? = null
) : AudioManager.OnAudioFocusChangeListener, Live.Player.Presenter {

    companion object {
        private const val TAG = "LivePlayerPresenter"

        /**
         * Volume multipliers passed to both channels of setVolume: the ducked level applies while
         * another app holds transient focus that allows ducking, and the standard level is
         * restored on any focus gain.
         */
        private const val VOLUME_DUCK = 0.1f
        private const val VOLUME_STANDARD = 1.0f

        private const val URL_ENCODER_UTF_8 = "UTF-8"
        /**
         * The "Z" pattern yields a numeric zone offset such as "-0500" or "+0100"; getOffset
         * URL-encodes it, so "+0100" becomes "%2B0100".
         */
        private const val DATE_FORMAT_TIMEZONE_PATTERN = "Z"

        /**
         * Placeholder tokens. PLAYER_TYPE in playerUnavailableHeader is replaced with LIVE, and
         * MVPD in authZMvpdErrorMessage is replaced with the signed-in distributor name.
         */
        private const val PLAYER_TYPE = "%PLAYER_TYPE%"
        private const val LIVE = "Live"
        private const val MVPD = "%MVPD%"
    }

    /**
     * The injected fields are filled by initConfiguration, the first step of init; reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiProxy: ApiProxy
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var authenticationManager: Authentication.Manager
    @Inject
    lateinit var geoStatusRepository: GeoStatusRepository

    @Inject
    lateinit var messageHandler: MessageHandler

    @Inject
    lateinit var advertisingInfoProvider: AdvertisingInfoProvider
    @Inject
    lateinit var heartbeatTracker: HeartbeatTracker
    @Inject
    lateinit var nielsenManager: NielsenManager

    @Inject
    lateinit var oneIdManager: OneIdManager

    @Inject
    lateinit var captionsRepository: ClosedCaptionsSharedPreferencesRepository

    @Inject
    lateinit var authenticationWorkflow: AuthenticationWorkflow

    @Inject
    lateinit var authorizationWorkflow: AuthorizationWorkflow

    @Inject
    lateinit var distributorProvider: DistributorProvider

    @Inject
    lateinit var concurrencyMonitoringManager: ConcurrencyMonitoringManager

    @Inject
    lateinit var connectivityUtil: ConnectivityUtil

    @Inject
    lateinit var palSdkManager: PalSdkManager

    @Inject
    lateinit var earlyAuthCheck: EarlyAuthCheck

    /**
     * Channel most recently passed to updatePlayer. restartLivePlayerFlow, shouldShowMvpdError and
     * the TTL dialog read it, so it must be set before createLivePlayer runs.
     */
    private var currentChannel: Channel? = null

    /**
     * Player event subscriptions plus the auth-status check. The second composite holds only the
     * creation and prepare chains, so stop can cancel a pending creation without touching event
     * subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()
    private val compositePlayerCreationSubscription = CompositeDisposable()

    /**
     * System AudioManager looked up in initEntitlementParams; used only for the isMuted value
     * passed to player creation.
     */
    private lateinit var audio: AudioManager

    /**
     * True from the start of createLivePlayer until its success or error callback runs. While it
     * is true, updatePlayer goes through restartLivePlayerFlow instead of starting a second
     * parallel creation.
     */
    private var isLivePlayerInitializing: Boolean = false
    private var adTrackingEnabledStatusDisposable: Disposable? = null
    /**
     * Set by onLivePlaybackError and player error events, and cleared by updatePlayer.
     */
    private var isInError: Boolean = false
    private var closedCaptionsDisposable: Disposable? = null

    /**
     * Prevents repeated focus requests. It is set by a granted request or any gain callback, and
     * cleared by duck, permanent loss or abandonAudioFocus; a transient loss leaves it unchanged.
     */
    private var hasAudioFocus: Boolean = false

    private var mediaPlayer: MediaPlayer? = null

    private var mediaSession: MediaSessionCompat? = null

    /**
     * Resolves the limit-ad-tracking flag off the main thread. The async job reads it and a second
     * coroutine awaits and stores the result. If the lookup throws, the error is logged and the
     * field stays null. A player created before the value arrives receives false through the `?:
     * false` in createLivePlayer. Without Play services the flag is set to false at once.
     */
    private fun getNonPersonalizedAd() {
        if (isGoogleplayInstalled()) {
            // getAdvertisingIdInfo blocks, so it runs on the IO dispatcher rather than the
            // caller's thread.
            val idJob = CoroutineScope(Dispatchers.IO).async {
                AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
            }

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    nonPersonalizableAd = idJob.await()
                } catch (e: Exception) {
                    Groot.error(TAG, "Error getting advertising ID info", e)
                }
            }
        } else {
            nonPersonalizableAd = false
        }
    }

    /**
     * False when no player exists yet or it was released.
     */
    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying == true

    /**
     * Order matters: injection must come first because initClosedCaptionsDisposable reads the
     * injected captionsRepository. initEntitlementParams sets audio, which createLivePlayer later
     * reads.
     */
    init {
        initConfiguration()
        initializeMediaSession()
        initClosedCaptionsDisposable()
        initEntitlementParams()
    }

    override fun onDestroy() {
        cleanUp()
    }

    private fun isGoogleplayInstalled(): Boolean {
        // Any result other than SUCCESS, for example services missing or needing an update, counts
        // as not installed.
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getOffset(): String {
        // Formats the current instant with only the zone pattern and URL-encodes it. A device at
        // UTC+01:00 gives "+0100", which becomes "%2B0100".
        val time = Calendar.getInstance().time
        val formatter = SimpleDateFormat(DATE_FORMAT_TIMEZONE_PATTERN, Locale.US)
        return URLEncoder.encode(formatter.format(time.time), URL_ENCODER_UTF_8)
    }

    private fun checkAdTrackingEnabledStatus() {
        // Disposes any earlier check so repeated onResume calls keep at most one live
        // subscription; the emitted value is passed straight to changeOptOutStatus.
        adTrackingEnabledStatusDisposable?.dispose()
        adTrackingEnabledStatusDisposable = nielsenManager.checkOptOutStatus()
                .subscribe(
                    { enabled -> nielsenManager.changeOptOutStatus(enabled) },
                    { e -> Groot.error(TAG, "Error getting ad tracking enabled status", e) }
                )
    }

    /**
     * Builds a player for the channel. It fails fast on a missing id, fetches the channel layout,
     * rejects unsupported-provider cases, fetches a nonce, then creates the player with device,
     * auth and privacy parameters. Decorators are applied and the result is handed to playLive on
     * the main thread. ottDeeplink is passed through as the parental-control PIN value.
     */
    private fun createLivePlayer(channel: Channel, ottDeeplink: String? = null) {
        // A channel without an id cannot be requested. handleGenericScheduleException always
        // returns a non-null geo error, so this path always reports an error and refreshes the
        // controls.
        if (channel.id == null) {
            handleGenericScheduleException()?.let {
                onLivePlaybackError(it)
                liveControlsView.applyControlsChange()
            }
            return
        }

        val size = liveView.screenSizeInPixels
        // screenSizeInPixels is a width/height pair; for example, (1920, 1080) gives "1920x1080".
        val resolution = size.first.toString() + "x" + size.second.toString()

        val authStatus = authenticationManager.getLastKnownAuthenticationStatus()
        // mvpd is null unless the last known status is Authenticated; that same status check sets
        // isAuthenticated further down.
        val authenticationInfo = (authStatus as? Authenticated)
            ?.authentication

        val mvpd = authenticationInfo?.mvpd

        val hdcpLevel = MediaDrmUtility.getHdcpLevel(C.WIDEVINE_UUID)

        // Controls stay visible only for automatic starts; user-initiated starts hide them while
        // the player loads.
        if (videoEventInfo.initiationType != InitiationType.AUTO) {
            liveControlsView.isShowing = false
        }

        // The loading indicator and flag are set before the chain is subscribed; both callbacks of
        // the subscription reset the flag.
        playerView.toggleLoading(true)
        isLivePlayerInitializing = true
        // The layout request, the nonce check and LivePlayerCreation.live run in sequence, and any
        // error from any step ends in the single error callback below. The IP address is passed as
        // its SHA-256 hash. `channel.id ?: ""` never yields the empty value here because a null id
        // returned above.
        val layoutSingle = apiProxy.requestChannelLayout(channel.brand,
                channel.affiliateId, GeoStatusUtil.getCurrentOffset(), channel.locale)
                .doOnSuccess { layout ->
                    if (shouldShowMvpdError()) {
                        // Throwing inside doOnSuccess turns the Single into an error, so player
                        // creation is skipped. onLivePlaybackError then matches the NOT_AUTHORIZED
                        // type in isMvpdError and, since the message is null, shows
                        // liveUnsupportedProviderMessage.
                        throw PlayerCreationException(
                                null,
                                null,
                                Component.NOVA_CORPS_PLAYER,
                                Element.GEO_REQUEST,
                                ErrorCode.LIVE_GENERIC_ERROR,
                                PlayerCreationException.Type.NOT_AUTHORIZED
                        )
                    }
                }.flatMap { layout ->
                    palSdkManager.checkNonce(videoEventInfo.isAutoplay)
                            .observeOn(Schedulers.io())
                            .flatMap { nonce ->
                                LivePlayerCreation.live(context, layout,
                                        AdaptiveStreamingExoPlayer(context, UplynkId3FrameSource()),
                                        NonLbsGeoWorkflow, authorizationWorkflow, authenticationWorkflow,
                                        StreamQuality.MEDIUM, ContentUtils.getEntitlementLocale(channel), resolution, channel.id ?: "",
                                        mvpd = mvpd, pinParentalControl = ottDeeplink,
                                        isAuthenticated = (authStatus is Authenticated), isLive = true,
                                        hdcpVersion = hdcpLevel, ipAddress = StringUtil.sha256(geoStatusRepository.geoStatus?.geo?.ipAddress),
                                        autoPlay = videoEventInfo.isAutoplay,
                                        nonce = nonce,
                                        isMuted = audio.isMuted(),
                                        lang = getDeviceLanguage(),
                                        isLibApsUsed = nonPersonalizableAd ?: false,
                                        uspPrivacy = marketingPrivacy.shouldSellPersonalData().asUserConsentString()
                                )
                            }
                }
                .observeOn(Schedulers.io())

        // Decoration order: withHeartbeat wraps the created player, withNielsen wraps that result,
        // and concurrency monitoring is outermost. Work runs on IO and results are delivered on
        // the main thread because the callbacks touch views.
        val livePlayerSubscription = layoutSingle
                .withHeartbeat(channel)
                .withNielsen()
                .withConcurrencyMonitoring(channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ player ->
                    Groot.info(TAG, "PlayerCreation.live.onNext: $player")
                    isLivePlayerInitializing = false
                    mediaPlayer = player
                    // A display error is only reported to analytics; playback setup continues
                    // regardless.
                    val error = liveView.setDisplay(player)
                    error?.let {
                        analyticsTracker.trackVideoError(
                                it,
                                videoEventInfo = videoEventInfo
                        )
                    }

                    // Event subscriptions are registered before playLive so that errors, stalls
                    // and size changes raised during prepare are already observed.
                    initContentChangedDisposable(player)
                    initAuthorizationUpdatedDisposable(player)
                    initPlayerErrorDisposable(player)
                    initAspectRatioDisposable(player)
                    initStallingDisposable(player)
                    playLive(player)
                }) { error ->
                    isLivePlayerInitializing = false
                    Groot.error(TAG, "createLivePlayer.onError: " + error.message)
                    // Errors that are not Oops are wrapped with a generic live code so
                    // onLivePlaybackError always gets an instrumentation code.
                    onLivePlaybackError(
                            (error as? Oops) ?: Oops(
                            "Live player creation error",
                            error,
                            Component.NOVA_CORPS_PLAYER,
                            Element.LIVE_PLAYER_CREATION,
                            ErrorCode.LIVE_GENERIC_ERROR
                    ))
                }
        // Kept in the creation composite so stop, cleanUpLive and cleanUp can cancel a creation
        // still in flight.
        compositePlayerCreationSubscription.add(livePlayerSubscription)
    }

    // Builds the geo error shown when the channel has no id.
    private fun handleGenericScheduleException(): Oops? {
        // The case is chosen by isUsaOrTerritory. Outside the country, GEO_OUT_OF_COUNTRY leads to
        // the out-of-country prompt; inside, GEO_OUTSIDE_AFFILIATE_ERROR leads to the
        // unsupported-affiliate prompt with the DMA. Both carry the GEO_ERROR type.
        return if (!geoStatusRepository.isUsaOrTerritory) {
            PlayerCreationException(
                    "You appear to be outside the United States or its territories. Due to international rights agreements, we only offer this video to viewers located within the United States and its territories.",
                    null,
                    Component.NOVA_CORPS_PLAYER,
                    Element.GEO_REQUEST,
                    ErrorCode.GEO_OUT_OF_COUNTRY,
                    PlayerCreationException.Type.GEO_ERROR
            )
        } else PlayerCreationException(
                "Not in a supported area for the given affiliate",
                null,
                Component.NOVA_CORPS_PLAYER,
                Element.GEO_REQUEST,
                ErrorCode.GEO_OUTSIDE_AFFILIATE_ERROR,
                PlayerCreationException.Type.GEO_ERROR
        )
    }

    /**
     * Handles errors emitted as items by the player's error stream. Unlike onLivePlaybackError, it
     * does not track analytics. When offline, it shows only the internet prompt. A
     * ConcurrencyMonitorException shows its own message under the unavailable header, and every
     * other error gets the generic retry prompt.
     */
    private fun handleLiveError(error: Throwable) {
        if (!checkIfInternetConnected()) {
            return
        }
        // Null for plain throwables, in which case the prompts are shown without a code.
        val instrumentationCode = (error as? Oops)?.instrumentationCode()

        if (error is ConcurrencyMonitorException) {
            liveView.showError(messageHandler.playerUnavailableHeader.replace(PLAYER_TYPE, LIVE),
                    error.message, error, instrumentationCode)
        } else {
            showGenericLiveFailError(instrumentationCode)
        }
    }

    /**
     * Implement the strategy for the [StallingEvent] events
     */
    private fun initStallingDisposable(mediaPlayer: MediaPlayer) {
        // Shows loading while a stall is in progress and hides it for any other stalling event. If
        // the stream fails, loading is hidden so the spinner is not left on screen.
        compositeDisposable += mediaPlayer.stallingObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stallingEvent ->
                    if (stallingEvent == StallingEvent.STARTED) {
                        playerView.toggleLoading(true)
                    } else {
                        playerView.toggleLoading(false)
                    }
                }, {
                    Groot.debug(TAG, "stallingObserver.onError")
                    playerView.toggleLoading(false)
                })
    }

    private fun initAspectRatioDisposable(mediaPlayer: MediaPlayer) {
        // Converts width/height to a ratio: 1280x720 gives about 1.778. A height of 0 would make
        // the float division return Infinity or NaN, so 16/9 is used instead.
        compositeDisposable += mediaPlayer.videoSizeChangedObservable()
                .map { sizePair ->
                    if (sizePair.second > 0) {
                        sizePair.first.toFloat() / sizePair.second
                    } else {
                        16f / 9f
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pixelAspectRatio ->
                    playerView.updateVideoAspectRatio(pixelAspectRatio)
                }
    }

    private fun initContentChangedDisposable(mediaPlayer: MediaPlayer) {
        // Only notifies the view; a stream error is logged and ends these notifications for this
        // player.
        compositeDisposable += mediaPlayer.contentChangedObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ metadata ->
                    Groot.info(TAG, "contentChanged.onNext: $metadata")
                    playerView.contentChanged()
                }, { error -> Groot.error(TAG, "contentChangedObservable.onError", error) })
    }

    private fun initEntitlementParams() {
        // audio must be set before any createLivePlayer call because player creation reads
        // audio.isMuted().
        audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A non-null constructor value skips the advertising-ID lookup entirely.
        if (nonPersonalizableAd == null) {
            getNonPersonalizedAd()
        }
    }

    private fun initAuthorizationUpdatedDisposable(mediaPlayer: MediaPlayer) {
        // Successful reauthorizations are only logged; a failing authorization stream is routed
        // through the full error handling so expiry or entitlement problems reach the user.
        compositeDisposable += mediaPlayer.authorizationUpdatedObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ playManifest ->
                    Groot.info(TAG, "authorizationUpdatedObserver.onNext $playManifest")
                }, { error ->
                    Groot.error(TAG, "authorizationUpdatedObserver.onError")
                    onLivePlaybackError(
                            (error as? Oops) ?: Oops(
                            "Live authorization update error",
                            error,
                            Component.NOVA_CORPS_PLAYER,
                            Element.AUTHORIZE,
                            ErrorCode.LIVE_GENERIC_ERROR
                    ))
                }, { Groot.debug(TAG, "authorizationUpdatedObserver.onComplete") })
    }

    private fun initPlayerErrorDisposable(mediaPlayer: MediaPlayer) {
        // An emitted error marks the presenter as in error, so the next updatePlayer with the same
        // channel rebuilds the player instead of returning early. A terminal stream error goes
        // through onLivePlaybackError.
        compositeDisposable += mediaPlayer.errorObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ error ->
                    Groot.debug(TAG, "errorObserver.onNext")
                    isInError = true
                    handleLiveError(error)
                }, { error ->
                    Groot.error(TAG, "errorObserver.onError")
                    onLivePlaybackError(
                            (error as? Oops) ?: Oops(
                            "Live media player error",
                            error,
                            Component.NOVA_CORPS_PLAYER,
                            Element.PLAYBACK, ErrorCode.LIVE_GENERIC_ERROR
                    ))
                }, { Groot.debug(TAG, "errorObserver.onComplete") })
    }

    /**
     * Applies system focus changes to the current player and is ignored when none exists. Gains
     * restore full volume, loss that can duck lowers the volume to 0.1, transient loss pauses only
     * if playing, and permanent loss gives up focus and pauses.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (mediaPlayer == null) {
            return
        }
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                hasAudioFocus = true
                mediaPlayer!!.setVolume(VOLUME_STANDARD, VOLUME_STANDARD)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                hasAudioFocus = false
                mediaPlayer!!.setVolume(VOLUME_DUCK, VOLUME_DUCK)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                abandonAudioFocus()
                mediaPlayer!!.pause()
            }
            else -> {
            }
        }
    }

    /**
     * Cleans up properties of this class.
     *
     * @param destroy Flag of whether this should be considered a destruction event.
     */
    private fun cleanLivePlayerAndDisposables(destroy: Boolean) {
        // The player is released after its subscriptions are cleared, so no event callback runs
        // against a released player.
        cleanDisposable(compositeDisposable, destroy)
        cleanDisposable(compositePlayerCreationSubscription, destroy)
        //If we are completely destroying this presenter we want to dispose on these too instead of clear
        if (destroy) {
            adTrackingEnabledStatusDisposable?.dispose()
            closedCaptionsDisposable?.dispose()
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Clears disposable. Disposal or clear depends on provided flag.
     *
     * @param compositeDisposable Composite Disposable to clear or dispose.
     * @param destroy Flag of whether we should to dispose object.
     **/
    private fun cleanDisposable(compositeDisposable: CompositeDisposable, destroy: Boolean) {
        // A disposed CompositeDisposable immediately disposes anything added later. Restarts
        // therefore use clear, which keeps the container usable for the next player, and
        // destruction uses dispose. An already disposed composite is left alone.
        if (!compositeDisposable.isDisposed) {
            if (destroy) {
                compositeDisposable.dispose()
            } else {
                compositeDisposable.clear()
            }
        }
    }

    private fun requestAudioFocus() {
        // Requests only when not already holding focus, when an AudioManager was supplied and when
        // a player exists. A denied request leaves the flag false, but playLive still starts
        // playback.
        if (!hasAudioFocus && audioManager != null && mediaPlayer != null) {
            if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true
            }
        }
    }

    private fun abandonAudioFocus() {
        // The flag is cleared even when audioManager is null so a later request is attempted
        // again.
        hasAudioFocus = false
        audioManager?.abandonAudioFocus(this)
    }

    /**
     * Prepares the player and, on success, configures captions, starts playback and publishes the
     * media session state. Any failure goes through onLivePlaybackError.
     */
    private fun playLive(mediaPlayer: MediaPlayer) {
        requestAudioFocus()

        val playerSubscription = mediaPlayer.prepare()
                .subscribe({ player ->
                    playerView.toggleLoading(true)
                    // The caption layout is attached before captions are enabled so the stored
                    // preference has a container to render into.
                    player.setCaptionLayout(closedCaptionContainer)
                    initTextTrackObservable(player)
                    setCaptionsEnabled(captionsRepository.captionsEnabled)
                    // Availability is computed right after prepare and updated by the text-track
                    // and metadata streams subscribed just above.
                    liveView.setCaptionsAvailable(hasEnoughTextTracks(mediaPlayer))
                    Groot.info(TAG, "playLive.onNext: $player")
                    player.start()
                    analyticsTracker.trackLiveStart()
                    player.setScreenOnWhilePlaying(true)
                    liveView.hideProgressBar()
                    liveView.playbackStarted()
                    updatePlaybackState()
                }, { error ->
                    Groot.error(TAG, "playLive.onError")
                    onLivePlaybackError(
                            (error as? Oops) ?: Oops(
                            "Live player preparation error",
                            error,
                            Component.NOVA_CORPS_PLAYER,
                            Element.LIVE_PLAYER_CREATION,
                            ErrorCode.LIVE_GENERIC_ERROR
                    ))
                })
        // Stored with the creation chains so stop can cancel a prepare that has not finished.
        compositePlayerCreationSubscription.add(playerSubscription)
    }

    /**
     * One text track reports captions as unavailable; two or more report them as available.
     */
    private fun hasEnoughTextTracks(mediaPlayer: MediaPlayer) = mediaPlayer.textTracks.size > 1

    private fun initTextTrackObservable(player: MediaPlayer) {
        // Each text-track change re-evaluates caption availability for the view.
        compositeDisposable += player.textTrackChangedObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    liveView.setCaptionsAvailable(hasEnoughTextTracks(mediaPlayer = player))
                }

        compositeDisposable += player.metadataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each metadata item re-applies the stored caption preference to the player.
                    player.setCaptionsEnabled(captionsRepository.captionsEnabled)
                    liveView.setCaptionsAvailable(hasEnoughTextTracks(mediaPlayer = player))
                }
    }

    private fun showGenericLiveFailError(instrumentationCode: String?) {
        // The header's PLAYER_TYPE token becomes LIVE; the retry button reuses the no-internet
        // button text.
        liveView.createRetryPrompt(messageHandler.playerUnavailableHeader.replace(
                PLAYER_TYPE, LIVE),
                messageHandler.playerUnavailableMessage,
                instrumentationCode,
                messageHandler.noInternetErrorPrimaryButton
        )
    }

    private fun initConfiguration() {
        // Fills every @Inject field from the application's component; this must run before any
        // injected member is read.
        AndroidTvApplication[context].applicationComponent.inject(this)
    }

    private fun initializeMediaSession() {
        // The empty callback means transport commands are accepted but not acted on. The session
        // is activated at once and released only in cleanUp.
        mediaSession = MediaSessionCompat(context, buildConfig.applicationId).also {
            it.setCallback(object : MediaSessionCompat.Callback() {})
            it.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            it.isActive = true

            val mediaButtonIntent = Intent(
                    context,
                    LiveActivity::class.java
            )
            // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates the same PendingIntent
            // for LiveActivity; Android 12 and later require an explicit mutability flag such as
            // FLAG_MUTABLE.
            val mediaButtonPendingIntent = PendingIntent.getActivity(
                    context, 0, mediaButtonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            it.setSessionActivity(mediaButtonPendingIntent)
        }
    }

    private fun initClosedCaptionsDisposable() {
        // Any earlier subscription is disposed so only one listener applies preference changes.
        closedCaptionsDisposable?.dispose()
        closedCaptionsDisposable = captionsRepository.captionsChangedObservable
                .subscribe {
                    setCaptionsEnabled(it)
                }
    }

    private fun setCaptionsEnabled(enabled: Boolean) {
        // With no player yet, only the container visibility changes; playLive re-applies the
        // stored preference once a player is prepared.
        mediaPlayer?.setCaptionsEnabled(enabled)
        closedCaptionContainer.setVisible(enabled)
    }

    /**
     * Check if authZ information is available for a provided mvpd
     */
    private fun shouldShowMvpdError(): Boolean {
        // True only when all hold: the channel needs authentication, the brand has affiliates, the
        // channel's affiliateId is non-empty and not "no_aff", and the signed-in distributor does
        // not carry that affiliate. A null currentChannel makes the affiliate check fail, so the
        // result is false.
        return earlyAuthCheck.requiresAuthN(currentChannel)
                && ContentUtils.getHasAffiliates(Guardians.brand)
                && !currentChannel?.affiliateId.isNullOrEmpty()
                && currentChannel?.affiliateId != "no_aff"
                && !ContentUtils.isAffiliateAvailable(authenticationManager.getSignedInDistributor(),
                currentChannel?.affiliateId)
    }

    private fun isConcurrencyMonitorError(throwable: Throwable): Boolean {
        // A PlayerCreationException with the CONCURRENCY_MONITORING_LIMIT code counts as a
        // concurrency error too, so both forms get the same message.
        if (throwable is ConcurrencyMonitorException) {
            return true
        }

        val playerError = (throwable as? PlayerCreationException)
        if (playerError?.errorCode == ErrorCode.CONCURRENCY_MONITORING_LIMIT) {
            return true
        }

        return false
    }

    @SuppressLint("CheckResult")
    private fun checkAuthStatusError(error: PlayerCreationException) {
        // Rechecks authentication after a NOT_AUTHENTICATED failure. An EXPIRED reason leads to
        // the TTL sign-out flow; any other status, or a failed check, shows the authorization
        // error. The subscription is held in compositeDisposable so a restart cancels it.
        compositeDisposable.add(authenticationManager.checkAuthenticationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Groot.debug(TAG, "AuthStatus check has completed with $it")
                    if (it is NotAuthenticated && it.reason == NotAuthenticated.Reason.EXPIRED) {
                        showTtlError()
                    } else {
                        showAuthorizationError(error)
                    }
                }, {
                    Groot.error(TAG, "AuthStatus check has errored out", it)
                    showAuthorizationError(error)
                }))
    }

    private fun isMvpdError(error: PlayerCreationException): Boolean {
        // Matches either the NOT_AUTHORIZED type thrown by the layout step or an UNSUPPORTED_MVPD
        // code from player creation.
        return error.type == PlayerCreationException.Type.NOT_AUTHORIZED || error.errorCode == ErrorCode.UNSUPPORTED_MVPD
    }

    private fun isExpired(type: PlayerCreationException.Type): Boolean {
        return PlayerCreationException.Type.AUTHENTICATION_EXPIRED == type
    }

    private fun isEntitlementError(type: PlayerCreationException.Type): Boolean {
        return ErrorHelper.isEntitlementError(type)
    }

    private fun isGeoError(type: PlayerCreationException.Type): Boolean {
        return PlayerCreationException.Type.GEO_ERROR == type
    }

    override fun updatePlayer(channel: Channel, videoEventInfo: VideoEventInfo) {
        // The same channel with no error is a no-op. The same channel after an error, or any
        // different channel, continues and rebuilds the player.
        if (currentChannel == channel && !isInError) {
            Groot.debug(TAG, "Channel is already playing. No need to update")
            return
        }

        // Stored before player creation because createLivePlayer and the error tracking read this
        // field.
        this.videoEventInfo = videoEventInfo

        currentChannel = channel
        isInError = false

        // Analytics initiation is tracked only for channels with an id; a null id still proceeds
        // and ends in the geo error from createLivePlayer.
        channel.id?.let {
            analyticsTracker.trackLiveVideoInitiate(
                    it,
                    videoEventInfo,
                    brand = channel.brandForAnalytics()
            )

            analyticsTracker.trackConcurrencyMonitoringStartLive(videoEventInfo, channel)
        }

        // A fresh build is needed only when there is no player and none is being created;
        // otherwise the existing one is torn down first.
        if (mediaPlayer == null && !isLivePlayerInitializing) {
            createLivePlayer(channel)
        } else {
            restartLivePlayerFlow()
        }
    }

    override fun onResume() {
        checkAdTrackingEnabledStatus()
    }

    /**
     * Stops playback, or cancels a pending player creation when nothing is playing.
     **/
    override fun stop() {
        // Copied to a local so the null check holds for the calls below. Playing players get a
        // pause event and stop. Otherwise any pending creation or prepare is cancelled. Focus is
        // given up in both cases.
        val player = mediaPlayer
        if (player?.isPlaying == true) {
            analyticsTracker.trackVideoPause(player, true)
            player.stop()
        } else if (!compositePlayerCreationSubscription.isDisposed) {
            compositePlayerCreationSubscription.clear()
        }
        abandonAudioFocus()
    }

    override fun resumePlayback() {
        // Starts only an existing player that is not already playing.
        mediaPlayer?.takeIf { !it.isPlaying }?.start()
    }

    /**
     * Recreates the live player for the current channel, or requests the live layout when there is none.
     */
    override fun restartLivePlayerFlow(ottDeeplink: String?) {
        // Offline, the internet prompt is shown and the current player is left untouched.
        if (!checkIfInternetConnected()) {
            return
        }
        if (currentChannel == null) {
            liveView.requestLiveLayout()
        } else {
            // cleanUpLive cancels the old chains, so their callbacks never run. The initializing
            // flag is therefore reset here before a new creation begins.
            cleanUpLive()
            liveView.setUpControlsState()
            isLivePlayerInitializing = false
            currentChannel?.let { createLivePlayer(it, ottDeeplink) }
        }
    }

    override fun cleanUp() {
        // Terminal cleanup. After it, both composites are disposed, so subscriptions added by any
        // later createLivePlayer would be disposed at once.
        stop()
        cleanLivePlayerAndDisposables(true)
        mediaSession?.run {
            isActive = false
            release()
        }
    }

    /**
     * Cleans up player and subscriptions for ongoing live feed.
     */
    private fun cleanUpLive() {
        // Non-destructive teardown: the composites are cleared, not disposed, and the nonce held
        // by palSdkManager is reset before the next creation.
        stop()
        cleanLivePlayerAndDisposables(false)
        liveView.playbackStopped()
        palSdkManager.resetPalNonce()
    }

    private fun updatePlaybackState() {
        // Does nothing once the session is gone; otherwise publishes the action set and then the
        // fixed metadata.
        val mediaSession = this.mediaSession ?: return
        mediaSession.setPlaybackState(buildPlaybackState())
        updateMetadata()
    }

    private fun updateMetadata() {
        val mediaSession = this.mediaSession ?: return
        val builder = MediaMetadataCompat.Builder()
        // Both bitmaps are decoded from resources on every call; the title and images do not
        // depend on the channel.
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                BitmapFactoryInstrumentation.decodeResource(context.resources,
                        R.drawable.recommendation_logo))
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE,
                context.resources.getString(R.string.live_tv_recommendation))
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART,
                BitmapFactoryInstrumentation.decodeResource(context.resources,
                        R.drawable.launch_icon))
        mediaSession.setMetadata(builder.build())
    }

    /**
     * Bitmask OR of three play actions; pause and stop are not advertised.
     */
    private val availableActions: Long
        get() =
            PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

    private fun buildPlaybackState(): PlaybackStateCompat {
        return PlaybackStateCompat.Builder()
                .setActions(availableActions)
                .build()
    }

    private fun checkIfInternetConnected(): Boolean {
        // Has a side effect: when offline it shows the no-internet retry prompt, so callers only
        // need to return.
        val isConnected = connectivityUtil.isConnected()
        if (!isConnected) {
            showInternetError()
        }
        return isConnected
    }

    private fun showInternetError() {
        liveView.createRetryPrompt(messageHandler.noInternetErrorHeader,
                messageHandler.noInternetErrorMessage,
                primaryButtonText = messageHandler.noInternetErrorPrimaryButton)
    }

    private fun showAuthorizationError(error: PlayerCreationException) {
        // A non-null localizedMessage is used as is; only a null one falls back to
        // getErrorMessage.
        val errorMessage = error.localizedMessage
                ?: getErrorMessage(error)
        liveView.showError(messageHandler.playerUnavailableHeader.replace(
                PLAYER_TYPE, LIVE),
                errorMessage,
                error,
                error.instrumentationCode())
    }

    private fun showConcurrencyMonitoringMessage(error: Oops, instrumentationCode: String?) {
        // When the manager allows overriding, the configured concurrency prompt is shown;
        // otherwise the exception's own message is shown under the unavailable header.
        if (concurrencyMonitoringManager.canOverrideConcurrencyMonitoringMessage) {
            liveView.createRetryPrompt(messageHandler.concurrencyMonitoringErrorTitle,
                    messageHandler.concurrencyMonitoringErrorMessage,
                    primaryButtonText = messageHandler.concurrencyMonitoringErrorButton)
        } else {
            liveView.showError(messageHandler.playerUnavailableHeader.replace(
                    PLAYER_TYPE, LIVE),
                    error.message,
                    error,
                    instrumentationCode)
        }
    }

    private fun showTtlError() {
        Groot.info(TAG, "authentication expired. sign out to update authentication status and show ttl message")
        // Captured before signOut runs, so the dialog gets the logo from the sign-in state present
        // when the error occurred.
        val signedInDistributorLogo = distributorProvider.getSignedInDistributorLogo()
        authenticationManager.signOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Groot.info(TAG, "TTL expired, signOut.onNext $it")
                    ttlView.showTimeToLiveDialog(DestinationScreen.LiveTV, VideoEventInfo(brand = currentChannel?.brand), signedInDistributorLogo)
                }, {
                    // A failed sign-out shows the internet prompt if offline; otherwise it is only
                    // logged and no dialog appears.
                    checkIfInternetConnected()
                    Groot.error(TAG, "TTL expired, sign out error", it)
                })
    }

    private fun getErrorMessage(e: PlayerCreationException): String {
        // Only a null or empty message falls back to the MVPD template; for example, a distributor
        // named "X" fills the %MVPD% token with "X".
        if (e.message.isNullOrEmpty()) {
            val mvpd = distributorProvider.getSignedInDistributorName()

            return messageHandler.authZMvpdErrorMessage
                    .replace(MVPD, mvpd)
        }

        return e.message ?: ""
    }

    /**
     * Central error router. It marks the error state, stops at the internet prompt when offline,
     * tracks the error, then checks cases in order: concurrency, expiry, unsupported provider, not
     * authenticated, entitlement, out of country and outside affiliate. Anything unmatched,
     * including every non-PlayerCreationException, gets the generic retry prompt.
     */
    private fun onLivePlaybackError(error: Oops) {
        // Set before the connectivity check so even offline failures let updatePlayer rebuild the
        // same channel later.
        isInError = true
        if (!checkIfInternetConnected()) {
            return
        }
        Groot.error(TAG, "Live Playback error", error)
        analyticsTracker.trackVideoError(
                error,
                videoEventInfo = videoEventInfo
        )
        val instrumentationCode = error.instrumentationCode()

        // Checked first because a concurrency failure can also be a PlayerCreationException, which
        // the later branches would otherwise handle.
        if (isConcurrencyMonitorError(error)) {
            showConcurrencyMonitoringMessage(error, instrumentationCode)
            return
        }

        val playerError = (error as? PlayerCreationException)
        if (playerError != null) {
            if (isExpired(playerError.type)) {
                showTtlError()
                return
            }

            if (isMvpdError(playerError)) {
                liveView.createRetryPrompt(messageHandler.authZGeneralErrorHeader,
                        error.message ?: messageHandler.liveUnsupportedProviderMessage,
                        primaryButtonText = messageHandler.liveUnsupportedProviderPrimaryButton)
                return
            }

            // Not authenticated may mean expired, so the status is rechecked asynchronously before
            // a message is chosen.
            if (playerError.type === PlayerCreationException.Type.NOT_AUTHENTICATED) {
                checkAuthStatusError(playerError)
                return
            }

            if (isEntitlementError(playerError.type)) {
                // Parental-control errors open the PIN screen, flagged by whether the entered PIN
                // was invalid. Device-limit errors log out and show the limit message. User-access
                // errors show the AuthZ message without a header. All other entitlement errors use
                // the generic prompt.
                if (ErrorHelper.isParentalControlError(error.errorCode)) {
                    liveView.startPinScreen(ErrorHelper.isInvalidParentalControlError(error.errorCode))
                } else if (ErrorHelper.isDeviceCheckError(error.errorCode)) {
                    oneIdLogout()
                    liveView.showError(messageHandler.deviceLimitReachedPlaybackErrorHeader,
                            messageHandler.deviceLimitReachedPlaybackErrorText, error, error.errorCode.toString())
                } else if (ErrorHelper.isUserAccessCheckError(error.errorCode)) {
                    liveView.showError("", messageHandler.toolboxErrorMessageAuthZ, error, error.errorCode.toString())
                } else if (ErrorHelper.isEntitlementFailedError(error.errorCode)) {
                    showGenericLiveFailError(error.instrumentationCode())
                } else {
                    showGenericLiveFailError(error.instrumentationCode())
                }
                return
            }

            // && binds tighter than ||, so this matches GEO_OUT_OF_COUNTRY, or a GEO_ERROR type
            // with an IO code.
            if (error.errorCode === ErrorCode.GEO_OUT_OF_COUNTRY || isGeoError(playerError.type) && error.errorCode === ErrorCode.IO) {
                liveView.createRetryPrompt(messageHandler.liveOutOfCountryHeader,
                        messageHandler.liveOutOfCountryMessage,
                        error.instrumentationCode(),
                        messageHandler.liveOutOfCountryPrimaryButton)
                return
            }

            if (error.errorCode === ErrorCode.GEO_OUTSIDE_AFFILIATE_ERROR) {
                // A known DMA fills the %DMA% token; an empty DMA uses the bundled fallback
                // string.
                val body = if (geoStatusRepository.getDma().isNotEmpty()) {
                    messageHandler.liveUnsupportedAffiliateMessage.replace("%DMA%", geoStatusRepository.getDma())
                } else context.getString(R.string.unsupported_live_affiliate_error_message_fallback)
                liveView.createRetryPrompt(messageHandler.liveUnsupportedAffiliateHeader,
                        body,
                        error.instrumentationCode(),
                        messageHandler.liveOutOfCountryPrimaryButton)
                return
            }
        }

        showGenericLiveFailError(instrumentationCode)
    }

    @SuppressLint("CheckResult")
    private fun oneIdLogout() {
        // Not stored in either composite, so presenter cleanup does not cancel it; the result is
        // only logged.
        oneIdManager.logout()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            Groot.debug(TAG, "One ID logout success")
                        },
                        { error ->
                            Groot.error(TAG, "One ID logout error: ${error.message}")
                        }
                )
    }

    /**
     * Returns the chain unchanged when the heartbeat feature is off. Otherwise it fetches
     * advertising info and wraps the player. The current-airing lambda is evaluated later, when a
     * program is needed. Any failure falls back to the undecorated player, so this decorator never
     * blocks playback.
     */
    private fun Single<MediaPlayer>.withHeartbeat(channel: Channel): Single<MediaPlayer> {
        return if (!Guardians.isHeartbeatEnabled()) {
            this
        } else flatMap { player ->
            advertisingInfoProvider.getAdvertisingInfo()
                    .map { advertisingInfo ->
                        HeartbeatLiveMediaPlayer.create(
                                player,
                                heartbeatTracker.createHeartbeatLiveData(
                                        channel.airings,
                                        channel,
                                        videoEventInfo,
                                        advertisingInfo.id
                                ),
                                { ContentUtils.getCurrentAiring(channel)?.program }
                        )
                    }
                    .onErrorReturn { error ->
                        Groot.error(TAG, "Error creating Heartbeat VOD MediaPlayer", error)
                        player
                    }
        }
    }

    private fun Single<MediaPlayer>.withNielsen(): Single<MediaPlayer> {
        return if (!Guardians.isNielsenEnabled()) {
            this
        } else flatMap { player ->
            Single.just(player)
                    .map {
                        // Both calls run inside map, so an exception from either one reaches
                        // onErrorReturn and the plain player is used.
                        nielsenManager.configureLive()
                        NielsenLiveMediaPlayer.create(
                                player
                        )
                    }
                    .onErrorReturn { error ->
                        Groot.error(TAG, "Error creating Nielsen Live MediaPlayer", error)
                        player
                    }
        }
    }

    private fun Single<MediaPlayer>.withConcurrencyMonitoring(channel: Channel): Single<MediaPlayer> {
        // Monitoring applies only when the feature is on, the user is authenticated and the
        // channel requires authentication; otherwise the chain is unchanged.
        return if (!Guardians.getConcurrencyMonitoringEnabled()
            || !authenticationManager.isAuthenticated || !earlyAuthCheck.requiresAuthN(channel)
        ) {
            this
        } else flatMap { player ->
            concurrencyMonitoringManager.decorate(player)
                    .onErrorResumeNext {
                        // SkipConcurrencyMonitoring continues with the undecorated player. Any
                        // other error fails creation and reaches onLivePlaybackError, where
                        // isConcurrencyMonitorError chooses the concurrency message.
                        if (it is ConcurrencyMonitorException.SkipConcurrencyMonitoring) {
                            Single.just(player)
                        } else {
                            Single.error(it)
                        }
                    }
        }
    }
}
