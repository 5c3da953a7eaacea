/*
 * Plays a video-on-demand title: it builds a media player through a reactive chain, wraps it in
 * optional tracking and progress-saving layers, prepares it on the view's surface, then starts it
 * and creates the controls, end card and rating presenters around it. init is the entry point; it
 * asks the view for a nonce, falling back to an empty one, and calls creatingVodPlayerSingle,
 * whose success goes to start and whose failure goes to handleError. Pause, resume, seek and
 * lifecycle methods share state through pausedAt, isSeeking and videoComplete. They also share the
 * inherited mediaPlayer, shouldAutomaticallyResumePlayback and shouldRestart. Subscriptions go
 * into the inherited disposables, and onDestroy tears down the presenters and may save completed
 * progress after a short delay.
 */
package com.evtetec.datg.android.abc.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager
import com.evtetec.datg.android.abc.authentication.AdobeInitializationException
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.GeoWorkflowTrackerDecorator
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.VideoCategory
import com.evtetec.datg.android.abc.common.extensions.contentBrandOrNull
import com.evtetec.datg.android.abc.common.extensions.createPlayerData
import com.evtetec.datg.android.abc.common.extensions.formattedSeasonEpisode
import com.evtetec.datg.android.abc.common.extensions.getCategory
import com.evtetec.datg.android.abc.common.extensions.getContinuousPlaybackEnabled
import com.evtetec.datg.android.abc.common.extensions.getPrerollOnResume
import com.evtetec.datg.android.abc.common.extensions.getShortDate
import com.evtetec.datg.android.abc.common.extensions.getShouldStartFromBeginning
import com.evtetec.datg.android.abc.common.extensions.getWeekDay
import com.evtetec.datg.android.abc.common.extensions.getYearOnly
import com.evtetec.datg.android.abc.common.extensions.isHeartbeatEnabled
import com.evtetec.datg.android.abc.common.extensions.isOpenMeasurementEnabled
import com.evtetec.datg.android.abc.common.extensions.playerSize
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.extensions.sha256
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.common.ui.player.PlayerPresenter
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlUtils
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.AbcServerSideAds
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.creation.VodPlayerCreation
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatVodMediaPlayer
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementMediaPlayer
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker
import com.evtetec.datg.novacorps.player.extension.toMedia
import com.evtetec.datg.novacorps.player.multilanguage.LanguageManager
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressMediaPlayer
import com.evtetec.datg.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.datg.walkman.exoplayer.players.AdaptiveStreamingExoPlayer
import com.evtetec.datg.walkman.model.OffTextTrack
import com.google.android.exoplayer2.C
import app.drm.DrmIdentifier
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Plain constructor parameters are not properties, so many are copied into private fields below.
 * subscribeOn defaults to the IO scheduler for background work, and observeOn defaults to the main
 * thread for view updates; both are also handed to the child presenters.
 */
open class VodPlayerPresenter(
    context: Context,
    vodPlayerView: VodPlayer.View,
    playerData: PlayerData,
    audioChangeDetector: AudioChangeDetector,
    videoProgressManager: VideoProgressManager,
    captioningRepository: CaptioningRepository,
    userConfigRepository: UserConfigRepository,
    authenticationManager: AuthenticationManager,
    authenticationWorkflow: AuthenticationWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    connectionManager: ConnectionManager,
    accessibilityManager: AccessibilityManager,
    navigator: Navigator,
    contentManager: Content.Manager,
    externalDisplayChecker: ExternalDisplayChecker,
    videoAnalyticsTracker: VideoAnalyticsTracker,
    analyticsTracker: AnalyticsTracker,
    playerCreationErrorHandler: PlayerCreationErrorHandler,
    ayswManager: AYSWManager,
    heartbeatTracker: HeartbeatTracker,
    nielsenOptOutManager: NielsenOptOutManager,
    concurrencyMonitoringManager: ConcurrencyMonitoringManager,
    openMeasurementTracker: OpenMeasurementTracker,
    geoStatusRepository: GeoStatusRepository,
    earlyAuthCheck: EarlyAuthCheck,
    oneIdSessionDelegate: OneIdSessionDelegate,
    distributorRepository: DistributorRepository,
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread()
) : PlayerPresenter(
    context = context,
    view = vodPlayerView,
    audioChangeDetector = audioChangeDetector,
    captioningRepository = captioningRepository,
    userConfigRepository = userConfigRepository,
    externalDisplayChecker = externalDisplayChecker,
    connectionManager = connectionManager,
    navigator = navigator,
    analyticsTracker = analyticsTracker,
    playerCreationErrorHandler = playerCreationErrorHandler,
    authenticationManager = authenticationManager,
    ayswManager = ayswManager,
    nielsenOptOutManager = nielsenOptOutManager,
    concurrencyMonitoringManager = concurrencyMonitoringManager,
    subscribeOn = subscribeOn,
    observeOn = observeOn,
    videoProgressManager = videoProgressManager,
    oneIdSessionDelegate = oneIdSessionDelegate,
    distributorRepository = distributorRepository
), VodPlayer.Presenter {
    // Protected so subclasses overriding setMetadata or createVodPlayerSingle can reach it.
    protected val context = context

    // Read through playerData on each access, so every method sees the video this presenter was
    // built with.
    protected val video: Video
        get() = playerData.video

    private val vodPlayerView = vodPlayerView
    private val playerData = playerData
    private val videoProgressManager: VideoProgressManager = videoProgressManager
    private val userConfigRepository: UserConfigRepository = userConfigRepository
    private val authenticationWorkflow: AuthenticationWorkflow = authenticationWorkflow
    private val authorizationWorkflow: AuthorizationWorkflow = authorizationWorkflow
    private val accessibilityManager: AccessibilityManager = accessibilityManager
    private val contentManager = contentManager
    private val videoAnalyticsTracker: VideoAnalyticsTracker = videoAnalyticsTracker
    private val analyticsTracker: AnalyticsTracker = analyticsTracker
    private val ayswManager: AYSWManager = ayswManager
    private val heartbeatTracker: HeartbeatTracker = heartbeatTracker
    private val concurrencyMonitoringManager: ConcurrencyMonitoringManager = concurrencyMonitoringManager
    private val openMeasurementTracker: OpenMeasurementTracker = openMeasurementTracker
    private val geoStatusRepository: GeoStatusRepository = geoStatusRepository
    private val earlyAuthCheck: EarlyAuthCheck = earlyAuthCheck

    // Set only by setupPresenters, and only when the player data doesn't force exit and continuous
    // playback is on; exitEndCard clears it. The completion subscriber treats a null end card as a
    // reason to navigate back.
    override var endCardPresenter: VodPlayer.EndCardPresenter? = null

    // Created only for videos whose rating has a non-blank descriptor or value.
    private var tvRatingPresenter: TvRatingPresenter? = null

    // Non-null means the presenter counts the video as paused, which is what isVideoPaused
    // reports. pausePlayback and seekTo set it, and resumePlayback clears it when the player
    // wasn't already playing.
    private var pausedAt: Int? = null
    // While true, pause and resume skip the content playback analytics. startSeek sets it; seekTo
    // and seekToAndResume clear it.
    private var isSeeking: Boolean = false
    // Set by the completion subscriber; onDestroy uses it to save the video as finished.
    private var videoComplete: Boolean = false
    // Holds the pending rewind seek, so each new rewind cancels the one before it, and onDestroy
    // disposes whatever is left.
    private var seekToDisposable: Disposable? = null

    // The layers apply innermost first: heartbeat, then open measurement, then the inherited
    // concurrency monitoring, then progress saving as the outermost wrapper. prepare is
    // flat-mapped onto the result, and its success goes to start and any error in the chain to
    // handleError, both on observeOn. The disposable joins disposables, so clearing them cancels a
    // creation still in flight.
    private fun creatingVodPlayerSingle(pinParentalControl: String?, nonce: String) {
        // Moves the wrapping map steps below onto the background scheduler rather than the thread
        // the creation single emits on.
        val playerSingle = createVodPlayerSingle(pinParentalControl, nonce)
            .observeOn(subscribeOn)

        val disposable =
            withProgressSaving(withConcurrencyMonitoring(withOpenMeasurement(withHeartbeat(playerSingle))), video)
                .flatMap(::prepare)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(this::start, this::handleError)

        disposables.add(disposable)
    }

    // The flag is checked as each player passes through, not when the chain is built. The
    // heartbeat data is built from the video, the player data and the saved progress read at that
    // moment.
    private fun withHeartbeat(playerSingle: Single<MediaPlayer>): Single<MediaPlayer> {
        return playerSingle.map<MediaPlayer> {
            if (Guardians.isHeartbeatEnabled) {
                HeartbeatVodMediaPlayer.create(
                    it,
                    heartbeatTracker.createHeartbeatData(video, playerData, videoProgressManager.getVideoProgress(video))
                )
            } else {
                it
            }
        }
    }

    // Passes the view's surface and its friendly obstructions to the tracker, with null
    // obstructions dropped first; when the flag is off the player is passed through unchanged.
    private fun withOpenMeasurement(playerSingle: Single<MediaPlayer>): Single<MediaPlayer> {
        return playerSingle.map<MediaPlayer> {
            if (Guardians.isOpenMeasurementEnabled) {
                OpenMeasurementMediaPlayer.create(
                    it,
                    vodPlayerView.surfaceView,
                    vodPlayerView.getFriendlyObstructions().filterNotNull(),
                    openMeasurementTracker
                )
            } else {
                it
            }
        }
    }

    // A failure to build the progress-saving wrapper is logged, and the unwrapped player carries
    // on, so playback doesn't stop because progress can't be saved.
    private fun withProgressSaving(playerSingle: Single<MediaPlayer>, video: Video): Single<MediaPlayer> {
        return playerSingle.map<MediaPlayer> { player ->
            try {
                VideoProgressMediaPlayer.create(player, video, videoProgressManager, playerData.parentId)
            } catch (e: Exception) {
                Groot.error(TAG, "Error creating Video Progress MediaPlayer: $e")
                player
            }
        }
    }

    // Stores the player in the inherited mediaPlayer before preparing it, so other methods can
    // reach it while preparation is pending. It then attaches the surface holder and returns the
    // player's own prepare single, which creatingVodPlayerSingle flat-maps into start.
    @Throws(IOException::class)
    fun prepare(mediaPlayer: MediaPlayer): Single<MediaPlayer> {
        Groot.debug(TAG, "prepare")

        this.mediaPlayer = mediaPlayer
        mediaPlayer.setDisplay(vodPlayerView.surfaceHolder)

        return mediaPlayer.prepare()
    }

    // Every error is first reported as fatal. Expired authentication is handled before the when,
    // and the when's branches are tried in order. Concurrency, parental control and device-check
    // errors come before the general Oops branch so it doesn't catch them first.
    private fun handleError(e: Throwable) {
        trackError(e, true)

        // On the first expiry the user sees the message; on later ones the presenter sets
        // shouldRestart and opens sign in, and the player is rebuilt when playback resumes.
        if (e is PlayerCreationException && e.type == PlayerCreationException.Type.AUTHENTICATION_EXPIRED) {
            // The expired message is shown only once; after that we go straight to sign in
            if (!userConfigRepository.hasExpiredTokenMessageBeenDisplayed()) {
                handleAuthExpiredError(e)
            } else {
                goToSignInIfAuthenticationAuthExpired()
            }
            return
        }

        when {
            // The cast relies on isConcurrencyMonitorError only matching Oops errors.
            isConcurrencyMonitorError(e) -> {
                val oops = e as Oops
                val overriddenMessage = playerCreationErrorHandler.resolveErrorMessage(oops,
                    R.string.vod_generic_error_message)

                // When the manager allows it, fixed entitlement text replaces the resolved
                // message, and the instrumentation code and more-info link are dropped.
                if (concurrencyMonitoringManager.canOverrideConcurrencyMonitoringMessage) {
                    errorHandler.showError(context.getString(R.string.entitlement_concurrency_error_message),
                        header = context.getString(R.string.entitlement_concurrency_error_title))
                } else {
                    errorHandler.showError(overriddenMessage.message, oops.instrumentationCode(),
                        overriddenMessage.moreInfoUrl, overriddenMessage.header)
                }
            }

            // Parental control errors open the PIN prompt instead of an error screen; a PIN
            // entered there comes back through retryPinPlayback.
            ParentalControlUtils.isParentalControlError(e) ->
                vodPlayerView.showParentalControlInput(
                    showInvalidPinError = ParentalControlUtils.isInvalidParentalControlError(e),
                    navigator = navigator
                )

            // Shows the activation limit message and then ends the OneId session.
            isDeviceCheckError(e) -> {
                errorHandler.showError(context.getString(R.string.device_activation_limit_error_text),
                    header = context.getString(R.string.device_activation_limit_error_title))
                logoutOneId()
            }

            e is Oops -> {
                val overriddenMessage = playerCreationErrorHandler.resolveErrorMessage(e, R.string.vod_generic_error_message)
                errorHandler.showError(overriddenMessage.message, e.instrumentationCode(), overriddenMessage.moreInfoUrl, overriddenMessage.header)
            }

            // Authentication setup failures get the authentication error text instead of the
            // player error text.
            e is AdobeInitializationException -> {
                errorHandler.showError(context.getString(R.string.auth_generic_error_message),
                    header = context.getString(R.string.auth_generic_error_header))
            }

            else ->
                errorHandler.showError(context.getString(PlayerError.Type.VOD_GENERIC.messageRes), header = "")
        }
    }

    // A null controls presenter stays null; any other non-null type would make this cast throw.
    private fun getVodControlsPresenter(): VodPlayer.ControlsPresenter? =
        controlsPresenter as VodPlayer.ControlsPresenter?

    private fun initPlayerSubscribers(mediaPlayer: MediaPlayer) {
        // Runs from start once the player is playing. It syncs captions and subscribes to
        // completion, text track, audio track and ad click-through events. Every subscription goes
        // into disposables, so all of them end with the presenter.
        setupClosedCaptions()

        val completionDisposable = mediaPlayer.completionObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe {
                    // Navigates back when exit is forced, continuous playback is off or no end
                    // card exists. Otherwise the end card decides what plays next.
                    videoComplete = true

                    if (this.playerData.forceExitOnFinish || !Guardians.getContinuousPlaybackEnabled() || this.endCardPresenter == null) {
                        vodPlayerView.navigateBack()
                    }
                }

        disposables.add(completionDisposable)

        val textTrackDisposable = mediaPlayer.textTrackChangedObservable()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({
                Groot.debug(TAG, "text observable: $it")
                // Reads the player's current text track instead of the event value; only
                // OffTextTrack counts as captions off, and any other track turns captions on.
                val selected = mediaPlayer.textTracks[mediaPlayer.currentTextTrackPosition]
                val captionsEnabled = selected !is OffTextTrack
                setCaptions(captionsEnabled)
            }, {
                Groot.error(TAG, it.message.toString())
            })
        disposables += textTrackDisposable

        val audioTrackDisposable = mediaPlayer.audioTrackChangedObservable()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({
                Groot.debug(TAG, "audio observable: $it")
            }, {
                Groot.error(TAG, it.message.toString())
            })
        disposables += audioTrackDisposable

        // Ad click-through URLs open the sponsor site; errors are logged and reported as generic
        // VOD errors instead of ending playback.
        val clickThruDisposable = mediaPlayer.ads.clickThruUrlObservable()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({
                Groot.debug(TAG, "trueX url clicked $it")

                goToSponsorSite(it)
            }, {
                Groot.error(TAG, "error on trueX url click observer", it)
                analyticsTracker.trackGenericError(it, "error on trueX url click observer", ErrorCode.VOD_GENERIC_ERROR)
            })

        disposables.add(clickThruDisposable)
        addAspectRatioObservable()
        addBufferingObservable()
    }

    // Returns null when no player exists yet, so the caller gets no selection result.
    override fun onNewAudioSelection(index: Int): Single<Int>? {
        return mediaPlayer?.selectAudioTrackSingle(index)
    }

    override fun onNewSubtitleSelection(index: Int): Single<Int>? {
        // The caption preference is stored before the track switch. With no player, null !is
        // OffTextTrack is true, so captions are stored as enabled even though nothing is selected.
        val captionsEnabled = mediaPlayer?.textTracks?.get(index) !is OffTextTrack
        captioningRepository.enabled = captionsEnabled
        return mediaPlayer?.selectTextTrackSingle(index)
    }

    // The index is not used; only the subtitle button state is refreshed.
    override fun finishSubtitleSelection(index: Int) {
        changeButtonSubtitleState()
    }

    // Monitoring is on only for videos the early auth check says need authentication, the same
    // test that gates ensureInitialized in createVodPlayerSingle.
    override fun enableConcurrencyMonitoring(): Boolean = earlyAuthCheck.requiresAuthN(video)

    // Shows the rating when there is one, then picks the title lines by category. Clips show the
    // show title and the clip title; daily shows get weekday and short date; typical shows get
    // season/episode and short date. Specials and movies show the video title and the year, or an
    // empty string when there's no air time.
    protected open fun setMetadata() {
        val video = this.video

        video.rating?.let {
            vodPlayerView.updateRating(it)
        }

        when (video.getCategory()) {
            VideoCategory.CLIP -> {
                vodPlayerView.updateShowName(video.show?.title)
                vodPlayerView.updateShowSubtitle(video.title)
            }
            VideoCategory.DAILY_SHOW -> {
                vodPlayerView.updateShowName(video.show?.title)
                vodPlayerView.updateShowSubtitle(video.airTime.getWeekDay(),
                    video.airTime?.getShortDate())
            }
            VideoCategory.TYPICAL_SHOW -> {
                vodPlayerView.updateShowName(video.show?.title)
                vodPlayerView.updateShowSubtitle(video.formattedSeasonEpisode(context),
                    video.airTime?.getShortDate())
            }
            VideoCategory.SPECIAL_MOVIE -> {
                vodPlayerView.updateShowName(video.title)
                vodPlayerView.updateShowSubtitle(video.airTime?.getYearOnly() ?: "")
            }
        }
    }

    // Reads the authentication state once, when the single is built, not when it runs. The brand
    // comes from the video first, then the first preauthorized resource, then the configured
    // brand. For example, a video with no brand and preauthorized resources ["a", "b"] uses "a".
    protected open fun createVodPlayerSingle(pinParentalControl: String?, nonce: String): Single<MediaPlayer> {
        val authenticated = authenticationManager.isAuthenticated
        val authentication = (authenticationManager.lastKnownAuthenticationStatus as? Authenticated)?.authentication
        // Asks for the DRM system id that matches ExoPlayer's Widevine UUID constant, which
        // creation passes on with the request.
        val drmSystemId: String = DrmIdentifier.identify(C.WIDEVINE_UUID)

        Groot.debug(TAG, "Creating player for video ${video.id} authenticated $authenticated")

        val brand = video.contentBrandOrNull()
            ?: authenticationManager.preauthorizedResources?.firstOrNull()
            ?: Guardians.brand

        val media = video.toMedia()

        var playerSingle = VodPlayerCreation.serverSideVod(
            context,
            media,
            AdaptiveStreamingExoPlayer(context, UplynkId3FrameSource()),
            GeoWorkflowTrackerDecorator(analyticsTracker, NonLbsGeoWorkflow),
            authenticationWorkflow,
            authorizationWorkflow,
            AbcServerSideAds(),
            authenticated,
            authentication?.mvpd,
            userConfigRepository.getVideoQualitySettings(),
            brand,
            playlistId = playerData.playlistId,
            interactiveAdsWebView = vodPlayerView.interactiveAdsWebView,
            playerSize = context.playerSize(),
            pinParentalControl = pinParentalControl,
            checkAuthorization = true,
            languageManager = LanguageManager(
                context,
                geoStatusRepository.getGeoStatus()?.geo?.audioLanguage,
                video.originalLanguage,
                geoStatusRepository.getGeoStatus()?.geo?.defaultLanguage
            ),
            collectionId = playerData.collectionId,
            drmSystemId = drmSystemId,
            ipAddress = sha256(geoStatusRepository.getGeoStatus()?.geo?.ipAddress),
            isAutoplay = playerData.isAutoplay,
            nonce = nonce
        )

        // andThen makes the player creation wait until the authentication manager has initialized.
        // If initialization fails, creation never subscribes and the error goes to handleError.
        if (earlyAuthCheck.requiresAuthN(video)) {
            playerSingle = authenticationManager.ensureInitialized()
                .andThen(playerSingle)
        }

        return playerSingle
    }

    // Controls are always created. The end card uses the same condition the completion subscriber
    // checks, so when an end card exists completion doesn't navigate back. The rating presenter
    // needs a rating with a non-blank descriptor or value.
    private fun setupPresenters(player: MediaPlayer) {
        controlsPresenter = VodPlayerControlsPresenter(
            playerData,
            player,
            vodPlayerView,
            videoAnalyticsTracker.analyticsWatch,
            videoAnalyticsTracker.analyticsTracker,
            accessibilityManager,
            subscribeOn,
            observeOn
        )

        if (!playerData.forceExitOnFinish && Guardians.getContinuousPlaybackEnabled()) {
            endCardPresenter = EndCardPresenter(
                vodPlayerPresenter = this,
                mediaPlayer = player,
                view = vodPlayerView,
                contentManager = contentManager,
                data = playerData,
                analyticsTracker = videoAnalyticsTracker.analyticsTracker,
                analyticsWatch = videoAnalyticsTracker.analyticsWatch,
                userConfigRepository = userConfigRepository,
                videoProgressManager = videoProgressManager,
                subscribeOn = subscribeOn,
                observeOn = observeOn
            )
        }

        video.rating?.let {
            if (!it.descriptors.isNullOrBlank() || !it.value.isNullOrBlank()) {
                tvRatingPresenter = TvRatingPresenter(player, vodPlayerView)
            }
        }
    }

    // When the manager asks for it, the still-watching prompt and its timeout replace autoplay;
    // answering it goes through userIsStillWatching, which opens the next video.
    override fun autoPlayNextVideo() {
        if (ayswManager.shouldPromptStillWatching) {
            vodPlayerView.showAreYouStillWatchingPrompt()
            setupAreYouStillWatchingPromptTimeOut()
        } else {
            openNextVideo()
        }
    }

    // Takes the first tile of the end card's group, and only if it is a VideoTile; anything else,
    // or no end card, navigates back instead.
    private fun openNextVideo() {
        val tileGroup = endCardPresenter?.vodTiles
        val nextVideo = tileGroup?.tiles?.firstOrNull() as? VideoTile
        if (nextVideo == null) {
            vodPlayerView.navigateBack()
            return
        }

        vodPlayerView.showProgressIndicator()

        val videoId = nextVideo.video.id
        // Counts this autoplay into the session, e.g. a bingePlayCount of 2 sends 3 to the next
        // player.
        val autoPlaysThisSession = playerData.bingePlayCount + 1
        // Null when there is no end card or it has no layout data. The current video is passed in,
        // and the source is labelled as recommended.
        val data = endCardPresenter?.endCardAnalyticsLayoutData?.createPlayerData(video, source = "recommended")
        // By position: video, playlist, no collection name, continuous playback, from the end card,
        // binge count and player data.
        navigator.goToPlayer(
            videoId,
            tileGroup,
            null,
            true,
            true,
            autoPlaysThisSession,
            data
        )
    }

    // Reattaches the main surface before destroying the end card, then drops it, so a later
    // completion navigates back.
    override fun exitEndCard() {
        mediaPlayer?.setDisplay(vodPlayerView.surfaceHolder)
        endCardPresenter?.destroy(true)
        endCardPresenter = null
    }

    // The base cleanup runs first; the end card is destroyed with false here, while exitEndCard
    // passes true.
    override fun cleanUpPresenters() {
        super.cleanUpPresenters()
        endCardPresenter?.destroy(false)
        tvRatingPresenter?.destroy()
        getVodControlsPresenter()?.destroy()
    }

    override val isVideoPaused: Boolean
        get() = pausedAt != null

    override val duration: Int?
        get() = mediaPlayer?.duration

    // An empty string means either no player or no thumbnail for that time.
    override fun getThumbnailUrlForTime(time: Int): String {
        return mediaPlayer?.getThumbnailUrlForTime(time) ?: ""
    }

    // Track positions default to 0 when there is no player.
    override fun showMultiLanguagePrompt() {
        vodPlayerView.showMultiLanguagePrompt(
            mediaPlayer?.audioTracks,
            mediaPlayer?.textTracks,
            mediaPlayer?.currentAudioTrackPosition ?: 0,
            mediaPlayer?.currentTextTrackPosition ?: 0
        )
    }

    // Does nothing beyond the base init when an error is already showing, so neither analytics nor
    // player creation start. When the network setting rejects the connection type, the Wi-Fi-only
    // error is shown instead of building a player.
    override fun init(pinParentalControl: String?) {
        super.init(pinParentalControl)
        Groot.debug(TAG, "create")

        if (vodPlayerView.errorView?.showingError == true) {
            return
        }

        videoAnalyticsTracker.trackVideoInitiate(playerData)
        videoAnalyticsTracker.initializeVideoEvent(playerData)

        vodPlayerView.showProgressIndicator()

        setMetadata()

        if (isNetworkSettingMatchesConnectionType()) {
            vodPlayerView.initPalNonce()

            // Creation is reached on one of three paths: the nonce request succeeds, it fails, or
            // the view returns no request. The last two use an empty nonce. When a request exists,
            // addOnFailureListener returns non-null, so the run block doesn't also fire.
            vodPlayerView.generateNonceRequest()?.addOnSuccessListener {
                Groot.debug(TAG, "Created PAL nonce")
                val nonce = it.nonce
                creatingVodPlayerSingle(pinParentalControl, nonce)
            }?.addOnFailureListener {
                Groot.debug(TAG, "Error creating PAL nonce")
                creatingVodPlayerSingle(pinParentalControl, "")
            } ?: run {
                creatingVodPlayerSingle(pinParentalControl, "")
            }
        } else {
            errorHandler.showError(PlayerError.Type.WIFI_ONLY)
        }
    }

    // Runs on observeOn once prepare succeeds. Presenters are created before playback starts, so
    // the controls presenter exists for the fade-out schedule below.
    fun start(mediaPlayer: MediaPlayer) {
        errorHandler.init(mediaPlayer, PlayerError.Type.VOD_GENERIC)

        val videoProgress = videoProgressManager.getVideoProgress(video)
        Groot.debug(TAG, "starting at $videoProgress")

        setupPresenters(mediaPlayer)

        videoAnalyticsTracker.init(mediaPlayer, videoProgress, playerData)

        analyticsTracker.trackConcurrencyMonitoringStartVod(playerData)

        // Resumes from saved progress unless the progress says to start over or the video was
        // opened from an end card; the preroll flag decides whether a preroll plays on that
        // resume.
        if (!videoProgress.getShouldStartFromBeginning() && !playerData.fromEndCard) {
            mediaPlayer.startAt(videoProgress.progress, Guardians.getPrerollOnResume())
        } else {
            mediaPlayer.start()
        }

        getVodControlsPresenter()?.scheduleControlsFadeOut()

        vodPlayerView.hideProgressIndicator()
        vodPlayerView.hideAdControls()

        initPlayerSubscribers(mediaPlayer)
        setupAudioChangeDetector()

        // The previous focus request is disposed so only one stays active.
        audioFocusDisposable?.dispose()
        requestAudioFocus()
    }

    // isSeeking is set before pausing so the content pause isn't counted as a user pause.
    override fun startSeek() {
        isSeeking = true
        pausePlayback()
        trackClick("seek_start")
    }

    override fun stopAutoplayCountdown() {
        endCardPresenter?.stopAutoPlayCountdown()
    }

    // Clearing the fade timer keeps controls visible while the seek bar moves.
    override fun updateSeekBarPosition(newPosition: Int) {
        getVodControlsPresenter()?.apply {
            updateSeekBar(newPosition)
            clearControlsFadeOutTimer()
        }
    }

    override val currentPosition: Int?
        get() = mediaPlayer?.getCurrentPosition()

    // Decides by pausedAt rather than by asking the player.
    override fun togglePlayback() {
        if (isVideoPaused) {
            resumePlayback()
            trackClick("play")
        } else {
            pausePlayback()
            trackClick("pause")
        }
    }

    // Does nothing during ads. The target is the current position minus the interval, clamped to 1
    // when negative. At 5000 with an interval of 3000 the target is 2000; at 5000 with 10000 it is
    // 1. Whether to restart is captured before the seek, and a previous rewind still pending is
    // cancelled.
    override fun rewind(rewindInterval: Int) {
        if (mediaPlayer?.isInAd == true) {
            Groot.debug(TAG, "Skipping rewind when is in Ad")
            return
        }
        controlsPresenter?.clearControlsFadeOutTimer()

        val mMediaPlayer = mediaPlayer ?: return

        val playing = mMediaPlayer.isPlaying
        val currentPosition = mMediaPlayer.getCurrentPosition()
        var newPosition = currentPosition - rewindInterval
        if (newPosition < 0) {
            newPosition = 1
        }

        Groot.debug(TAG, "Rewinding $rewindInterval from $currentPosition to $newPosition playing $playing")

        seekToDisposable?.dispose()
        seekToDisposable =
            mMediaPlayer.seekToSingle(newPosition)
                .subscribeOn(observeOn)
                .observeOn(observeOn)
                .subscribe({
                    Groot.debug(TAG, "Finished rewinding to $newPosition")
                    trackClick("rewind")
                    updateSeekBarPosition(newPosition)

                    // A video that was paused before the rewind stays paused; only the seek bar
                    // moves.
                    if (!playing) {
                        return@subscribe
                    }

                    Groot.debug(TAG, "resuming playback")
                    mMediaPlayer.start()

                    controlsPresenter?.restartControlsFadeOutTimer()
                }, { error -> trackError(error) })
    }

    // Only logs here.
    override fun trackClick(ctaText: String) {
        Groot.debug(TAG, "$ctaText clicked")
    }

    // A pending restart takes precedence: it clears the error state and rebuilds the player
    // without a PIN instead of resuming. While the language dialog is open the automatic-resume
    // flag stays set, so a later call can still resume.
    override fun resumePlaybackIfNeeded() {
        Groot.debug(TAG, "resumePlaybackIfNeeded video paused $isVideoPaused auto $shouldAutomaticallyResumePlayback should restart $shouldRestart")
        if (shouldRestart) {
            shouldRestart = false
            vodPlayerView.errorView?.showingError = false
            vodPlayerView.hideProgressIndicator()
            resetMediaPlayer(null)
            return
        }

        if ((isVideoPaused || shouldAutomaticallyResumePlayback)) {
            if (vodPlayerView.isMultiLanguageDialogOpened()) {
                // Do not start video playback when the multiple audio or subtitles prompt is showing
                return
            }
            shouldAutomaticallyResumePlayback = false
            videoAnalyticsTracker.trackVideoInterruptEnd()

            resumePlayback()
        }
    }

    // Goes through togglePlayback so the pause is tracked like a tap; it does nothing when already
    // paused.
    override fun pausePlaybackOnCastStarted() {
        if (!isVideoPaused) {
            togglePlayback()
        }
    }

    // Only seeks; seekTo marks the video as paused at that position without starting playback.
    override fun resumePlaybackOnCastEnd(currentPosition: Int) {
        seekTo(currentPosition)
    }

    // Playback is resumed while isSeeking is still true, so the content resume isn't tracked; the
    // seek is issued after the player starts.
    override fun seekToAndResume(newPosition: Int) {
        isSeeking = true
        Groot.debug(TAG, "Seek To=$newPosition, CurrentPosition=${mediaPlayer?.getCurrentPosition()}, IsPlaying=${mediaPlayer?.isPlaying}")

        mediaPlayer?.let {
            pausedAt = newPosition
            resumePlayback()
            isSeeking = false
            it.seekTo(newPosition)
        }

        trackClick("seek_stop")
    }

    // Records the target in pausedAt without pausing the player, and clears isSeeking at once
    // because no playback change follows.
    override fun seekTo(newPosition: Int) {
        isSeeking = true
        Groot.debug(TAG, "Seek To=$newPosition, CurrentPosition=${mediaPlayer?.getCurrentPosition()}, IsPlaying=${mediaPlayer?.isPlaying}")

        mediaPlayer?.let {
            pausedAt = newPosition
            isSeeking = false
            it.seekTo(newPosition)
        }

        trackClick("seek_stop")
    }

    // Button update, pausedAt clearing and resume tracking happen only if the player wasn't
    // playing. Ads track an ad resume and show ad controls, while content tracks a resume unless a
    // seek is in progress. Audio focus, system bars, start and position updates always run.
    private fun resumePlayback() {
        Groot.debug(TAG, "Resume position=${mediaPlayer?.getCurrentPosition()}, IsPlaying=${mediaPlayer?.isPlaying}")
        pausedAt?.let {
            Groot.debug(TAG, "starting it at $it")
        }

        if (mediaPlayer?.isPlaying == false) {
            vodPlayerView.updatePlayPauseButton(true)
            pausedAt = null
            mediaPlayer?.let {
                if (it.isInAd) {
                    videoAnalyticsTracker.trackAdPlaybackResume()
                    vodPlayerView.showAdControls()
                } else if (!isSeeking) {
                    videoAnalyticsTracker.trackVideoPlaybackResume(it)
                }
            }
        }

        audioFocusDisposable?.dispose()
        requestAudioFocus()
        vodPlayerView.showSystemBarsAndControls()
        mediaPlayer?.start()

        // The watch timer counts only content time, so it starts only outside ads.
        if (mediaPlayer?.isInAd == false) {
            videoAnalyticsTracker.startWatch()
        }

        getVodControlsPresenter()?.apply {
            startAutoUpdatingVideoPosition()
            scheduleControlsFadeOut()
        }
    }

    // Saves the completed progress shortly after the player is destroyed
    private fun saveProgressDelayed() {
        // The save is posted to the main looper and runs 250 ms later, after onDestroy has
        // finished; the full duration is saved as the position, with the completed flag set.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            Groot.error("TestLogs", "Save progress: ${video.id}, ${video.title}, ${video.duration}, ${true}")
            videoProgressManager.saveProgress(video, video.duration, true, playerData.parentId)
        }, 250)

    }

    // The base pause runs first, and players that can't pause return right away. Position, button
    // and pause analytics are recorded only if the player was playing. Automatic resume is kept
    // when requested or while an interactive ad plays.
    override fun pausePlayback(resumeAutomatically: Boolean, isClosing: Boolean) {
        super.pausePlayback(resumeAutomatically, isClosing)

        Groot.debug(TAG, "Pause position=${mediaPlayer?.getCurrentPosition()}, isPlaying=${mediaPlayer?.isPlaying}, resumeAutomatically=$resumeAutomatically, isClosing=$isClosing")
        mediaPlayer?.let {
            if (!it.canPause()) {
                return
            }

            val position = it.getCurrentPosition()

            Groot.debug(TAG, "pausing it at $position")
            if (it.isPlaying) {
                vodPlayerView.updatePlayPauseButton(false)
                pausedAt = position
                if (it.isInAd) {
                    videoAnalyticsTracker.trackAdPlaybackPause(isClosing)
                } else if (!isSeeking) {
                    videoAnalyticsTracker.trackVideoPlaybackPause(isClosing)
                }
            }

            val videoEnded = endCardPresenter?.videoEnded ?: false

            // An interruption is tracked only for automatic pauses that aren't closing the player
            // and don't come after the end card has marked the video ended.
            if (resumeAutomatically && !isClosing && !videoEnded) {
                videoAnalyticsTracker.trackVideoInterruptStart()
            }

            shouldAutomaticallyResumePlayback = resumeAutomatically || (mediaPlayer?.ads?.isPlayingInteractiveAd
                ?: false)

            // After the video has ended, the player isn't paused and no mid-video position is
            // saved.
            if (!videoEnded) {
                it.pause()
                // Saves the position with the in-ad flag and completed set to false.
                videoProgressManager.saveVideoProgress(video, position, it.isInAd, false, parentId = playerData.parentId)
            }

            if (!it.isInAd) {
                videoAnalyticsTracker.stopWatch()
            }

            getVodControlsPresenter()?.apply {
                stopAutoUpdatingVideoPosition()
                clearControlsFadeOutTimer()
            }

            // The end card gets the same auto-resume decision so its own countdown can pause or
            // hold.
            endCardPresenter?.pause(shouldAutomaticallyResumePlayback)
        }
    }

    override fun trackError(throwable: Throwable, fatal: Boolean) {
        // The elapsed seconds come from the analytics watch, which only runs during content.
        videoAnalyticsTracker.trackVideoError(playerData, throwable, videoAnalyticsTracker.analyticsWatch.elapsedSeconds)
    }

    override fun trackPauseOnAudioFocusLoss() {
        // Only ad playback sends the stop on focus loss.
        if (mediaPlayer?.isInAd == true) {
            videoAnalyticsTracker.trackComScoreStop()
        }
    }

    override fun retryPinPlayback(pin: String?) {
        // The entered PIN reaches createVodPlayerSingle as pinParentalControl on the rebuild.
        resetMediaPlayer(pin)
    }

    override fun trackComScoreStop() {
        videoAnalyticsTracker.trackComScoreStop()
    }

    override fun trackPlayerExit() {
    }

    override fun trackUserSignOut() {
        videoAnalyticsTracker.analyticsTracker.trackSessionUpdate()
    }

    override fun goToSponsorSite(sponsorUrl: String) {
        videoAnalyticsTracker.trackSponsorSiteClick()
        trackClick(context.getString(R.string.video_ad_visit_sponsor_site_button_text))

        // go to sponsor site
        shouldAutomaticallyResumePlayback = !isVideoPaused
        navigator.goToWebView(sponsorUrl)
    }

    override fun restartEndCardTimer() {
        endCardPresenter?.restartTimer()
    }

    override fun changeToEndCardPlaylistTab() {
        endCardPresenter?.changeToEndCardPlaylistTab()
    }

    override fun changeToEndCardShowsTab() {
        endCardPresenter?.changeToEndCardShowsTab()
    }

    override fun close(closing: Boolean) {
        // The end card is closed before the base class closes the player.
        endCardPresenter?.close()
        super.close(closing)
    }

    override fun userIsStillWatching() {
        super.userIsStillWatching()
        // Runs after the base class has reset its still-watching state, then continues the
        // autoplay that the prompt held back.
        openNextVideo()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds or resumes the player each time the screen returns.
        recoverMediaPlayer()
    }

    // Ends ad or content tracking depending on what was playing, then tears down the presenters
    // and the pending rewind. Analytics are destroyed and completed progress is scheduled. The
    // base class is destroyed last.
    override fun onDestroy() {
        Groot.debug(TAG, "destroy")

        videoAnalyticsTracker.trackComScoreEnd()

        mediaPlayer?.apply {
            if (isInAd) {
                videoAnalyticsTracker.trackAdPlaybackStop()
            } else {
                videoAnalyticsTracker.trackVideoPlaybackStop()
            }
        }

        cleanUpPresenters()
        seekToDisposable?.dispose()

        videoAnalyticsTracker.destroy()

        if (videoComplete) {
            saveProgressDelayed()
        }

        super.onDestroy()
    }

    // Called from onResume, so returning to the screen either rebuilds a missing player or resumes
    // an existing one.
    override fun recoverMediaPlayer() {

        // if mediaPlayer doesn't exist we try to recover it
        if (mediaPlayer == null) {
            resetMediaPlayer(null)
        } else {
            resumePlaybackIfNeeded()
        }
    }

    override fun goToSignInIfAuthenticationAuthExpired() {
        Groot.debug(TAG, "going to sign in from authentication expired error")
        // Marks the player for a rebuild, which resumePlaybackIfNeeded performs after the user
        // returns from sign in.
        shouldRestart = true
        navigator.goToSignIn()
    }

    companion object {
        /**
         * Log tag for every Groot call here except the delayed progress-save log.
         */
        private const val TAG = "VodPlayerPresenter"
    }
}
