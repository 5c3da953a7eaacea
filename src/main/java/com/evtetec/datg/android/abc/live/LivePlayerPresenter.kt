/*
 * Runs the live channel player screen. init checks the network setting and then calls
 * createPlayer. createPlayer loads the channel layout, waits for authentication setup, rejects
 * unsupported affiliates and builds the player with LivePlayerCreation. It can add heartbeat
 * tracking, then adds concurrency monitoring, prepares the player under a timeout and reports the
 * result through callbacks. Failures go to handleError, which picks a dialog, a PIN prompt,
 * sign-in, or on tablets a fallback image with metadata. playType, playerPrepared and
 * hasShownUserAccessMessaging are shared state that later calls read.
 */
package com.evtetec.datg.android.abc.live

import android.content.Context

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager
import com.evtetec.datg.android.abc.authentication.AdobeInitializationException
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.GeoWorkflowTrackerDecorator
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.*
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlUtils
import com.evtetec.datg.android.abc.live.guide.GuideRepository
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.geo.LbsGeoWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.creation.LivePlayerCreation
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.ConcurrencyMonitorException
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatLiveMediaPlayer
import com.evtetec.datg.novacorps.player.extension.*
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.WalkmanException
import com.evtetec.datg.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.datg.walkman.exoplayer.players.AdaptiveStreamingExoPlayer
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType
import com.evtetec.dtci.guardians.ui.schedule.util.metadataBuilder
import com.evtetec.dtci.guardians.ui.schedule.util.scheduleItemType
import com.evtetec.dtci.guardians.ui.schedule.util.runtime
import com.evtetec.dtci.guardians.ui.schedule.util.rating
import com.evtetec.dtci.guardians.ui.schedule.util.indicativeRating
import com.google.android.exoplayer2.C

import app.drm.WidevineUtils

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Most dependencies are passed straight to BaseLivePlayerPresenter. By default, work runs on the
 * io scheduler and results arrive on the Android main thread. When walkman is null, each player
 * creation builds its own AdaptiveStreamingExoPlayer with an Uplynk ID3 frame source.
 */
class LivePlayerPresenter(
    override val view: LivePlayer.View,
    private val geoStatusRepository: GeoStatusRepository,
    context: Context,
    analyticsTracker: AnalyticsTracker,
    messagesManager: Messages.Manager,
    accessibilityManager: AccessibilityManager,
    affiliatesManager: AffiliatesManager,
    audioChangeDetector: AudioChangeDetector,
    captioningRepository: CaptioningRepository,
    userConfigRepository: UserConfigRepository,
    connectionManager: ConnectionManager,
    externalDisplayChecker: ExternalDisplayChecker,
    watch: AnalyticsWatch?,
    playerCreationErrorHandler: PlayerCreationErrorHandler,
    navigator: Navigator,
    authenticationManager: AuthenticationManager,
    contentManager: Content.Manager,
    authenticationWorkflow: AuthenticationWorkflow,
    authorizationWorkflow: AuthorizationWorkflow,
    heartbeatTracker: HeartbeatTracker,
    earlyAuthCheck: EarlyAuthCheck,
    guideRepository: GuideRepository,
    ayswManager: AYSWManager,
    nielsenOptOutManager: NielsenOptOutManager,
    concurrencyMonitoringManager: ConcurrencyMonitoringManager,
    sessionId: String?,
    oneIdSessionDelegate: OneIdSessionDelegate,
    distributorRepository: DistributorRepository,
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread(),
    walkman: Walkman? = null
) : BaseLivePlayerPresenter(
    context,
    analyticsTracker,
    guideRepository,
    contentManager,
    affiliatesManager,
    walkman,
    authenticationWorkflow,
    authorizationWorkflow,
    earlyAuthCheck,
    heartbeatTracker,
    accessibilityManager,
    userConfigRepository,
    ayswManager,
    concurrencyMonitoringManager,
    sessionId,
    oneIdSessionDelegate,
    messagesManager,
    view,
    audioChangeDetector,
    captioningRepository,
    connectionManager,
    externalDisplayChecker,
    playerCreationErrorHandler,
    navigator,
    authenticationManager,
    nielsenOptOutManager,
    distributorRepository,
    subscribeOn,
    observeOn
), LivePlayer.Presenter {

    // Tag passed to every Groot debug and error call in this presenter.
    override val TAG = "LivePlayerPresenter"

    override var shouldTrackPageView = true

    // Read once from geoStatusRepository when the presenter is built, so later geo changes do not
    // reach it. setupRatingInfo uses it to decide whether ANCINE ratings are shown.
    override val country = geoStatusRepository.country

    // Stays null until createPlayer has loaded the layout. After that it feeds the heartbeat live
    // data.
    override var analyticsLayoutData: AnalyticsLayoutData? = null

    // Makes the NRF user-access message appear at most once for each presenter instance. It is set
    // when the timer subscribes, not when the message is dismissed.
    private var hasShownUserAccessMessaging = false

    // Follows playType, which init assigns. It is false before init runs and when init receives a
    // null type.
    private val autoPlay: Boolean get() = this.playType == PlayType.AUTO

    // After the base class starts playback, tablets also subscribe to content changes so the
    // metadata overlay follows the current program.
    override fun startLiveMediaPlayer(mediaPlayer: MediaPlayer, playbackType: PlayType) {
        super.startLiveMediaPlayer(mediaPlayer, playbackType)
        if (isTablet(context)) {
            setupMetadataObservable()
        }
        this.muted = muted
    }

    // Picks the geo error used when no channel is selected. Viewers outside the USA and its
    // territories get the out-of-country message. Everyone else gets the local-market (DMA)
    // message. Both are wrapped as LIVE_GENERIC_ERROR Oops errors.
    private fun handleGenericScheduleException(): Oops? = when {
        !geoStatusRepository.isUsaOrTerritory -> createOopsError(
            PlayerCreationException(
                context.getString(R.string.live_outside_us_error_message),
                null,
                Component.NOVA_CORPS_PLAYER,
                Element.GEO_REQUEST,
                ErrorCode.GEO_OUT_OF_COUNTRY,
                PlayerCreationException.Type.GEO_ERROR
            ), ErrorCode.LIVE_GENERIC_ERROR
        )
        else -> createOopsError(
            PlayerCreationException(
                context.getString(R.string.live_dma_error_message),
                null,
                Component.NOVA_CORPS_PLAYER,
                Element.GEO_REQUEST,
                ErrorCode.GEO_OUTSIDE_AFFILIATE_ERROR,
                PlayerCreationException.Type.GEO_ERROR
            ), ErrorCode.LIVE_GENERIC_ERROR
        )
    }

    // Builds the Rx chain that loads, authorises, creates and prepares a live player. Results
    // always reach onSuccess or onError on the observeOn scheduler, except for the early
    // no-channel return. The chain is lazy: nothing runs until it is subscribed at the end of this
    // method.
    override fun createPlayer(
        onSuccess: (MediaPlayer) -> Unit,
        onError: (Throwable) -> Unit,
        playType: PlayType?,
        pinParentalControl: String?
    ) {
        Groot.debug(TAG, "creating player, live module timeout: ${Guardians.liveTimeout}")

        val brand = selectedBrand
        Groot.debug(TAG, "showProgressIndicator")
        view.showProgressIndicator()
        // "-1" is used when the brand has no affiliates or when no affiliate is selected. For
        // example, a brand with affiliates but no saved selection still sends "-1".
        val tveAffiliateId = if (brand.hasAffiliates) userConfigRepository.selectedAffiliateId
            ?: "-1" else "-1"
        val tveChannelId = userConfigRepository.selectedChannelId
        // Without a selected channel there is nothing to tune, so the generic geo error is
        // reported and no player is built.
        if (tveChannelId == null) {
            val error = handleGenericScheduleException()
            if (error != null) {
                onError(error)
            }
            return
        }
        // Reset so that handleError can tell a failure before preparation from one after it. The
        // flag becomes true again only in the success callback.
        playerPrepared = false
        val player = contentManager.loadChannel(tveAffiliateId, brand)
            .flatMap {
            // Waits for authentication setup to finish, then passes the same loaded layout on
            // unchanged.
            authenticationManager.ensureInitialized().toSingle { it }
        }
        .doOnSuccess {
            val videoPlayer = it.getVideoPlayer()
            val channel = videoPlayer?.getChannel(tveChannelId)
            val affiliateId = channel?.affiliateId

            // The affiliate support check depends on whether this channel needs authentication. A
            // null affiliateId skips the check entirely.
            val requiresAuthN = earlyAuthCheck.requiresAuthN(channel)

            if (affiliateId != null && !affiliatesManager.isAffiliateSupported(affiliateId, requiresAuthN)) {

                // Throwing inside doOnSuccess turns the Single into an error. This reaches onError
                // and then handleError as a NOT_AUTHORIZED creation failure with code
                // UNSUPPORTED_MVPD.
                throw PlayerCreationException(
                    null,
                    null,
                    Component.NOVA_CORPS_PLAYER,
                    Element.GEO_REQUEST,
                    ErrorCode.UNSUPPORTED_MVPD,
                    PlayerCreationException.Type.NOT_AUTHORIZED
                )
            }
        }

        .flatMap {
            Groot.debug(TAG, "live player layout loaded")
            // The Widevine security level is queried again on every creation and then passed to
            // the player factory.
            val currentWidevineSecurityLevel =
                WidevineUtils.getWidevineSecurityLevel(C.WIDEVINE_UUID)
            // The cast yields null when the layout's player module is not a VideoPlayer, and
            // AnalyticsLayoutData is then built with that null.
            videoPlayerModel = it.playerModule as? VideoPlayer
            analyticsLayoutData = AnalyticsLayoutData(it, videoPlayerModel)
            it.collection
            trackPageView()
            // An injected Walkman is reused. Otherwise a fresh ExoPlayer-based instance is made
            // for this attempt.
            val walkmanInstance = walkman ?: AdaptiveStreamingExoPlayer(context, UplynkId3FrameSource())

            // Geo analytics follow the geo workflow required by the current channel's access
            // rules. LbsGeoWorkflow is the fallback when there is no channel or no requirement.
            val analyticsWorkflow = GeoWorkflowTrackerDecorator(
                analyticsTracker, currentChannel?.getChannelAccess(earlyAuthCheck)?.requiredGeoWorkflow
                    ?: LbsGeoWorkflow
            )

            // The client IP is passed only as a SHA-256 hash. Licences for all security levels are
            // downloaded only for AUTO or CONTINUOUS play. MANUAL-style types, or a null type,
            // pass false.
            LivePlayerCreation.live(
                context,
                it,
                walkmanInstance,
                analyticsWorkflow,
                authorizationWorkflow,
                authenticationWorkflow,
                userConfigRepository.videoQualitySettings,
                currentChannel.getEntitlementLocale(),
                context.playerSize(),
                tveChannelId,
                mvpd = mvpd,
                pinParentalControl = pinParentalControl,
                isAuthenticated = authenticationManager.isAuthenticated,
                startPlayback = true,
                widevineSecurityLevel = currentWidevineSecurityLevel,
                clientIp = sha256(geoStatusRepository.geoStatus?.geo?.ipAddress),
                downloadLicenseForAllSecurityLevels = playType == PlayType.AUTO || playType == PlayType.CONTINUOUS
            )
        }
        // Continue on the subscribeOn scheduler for the heartbeat wrapping below
        .observeOn(subscribeOn)

        .map {
            // Heartbeat tracking wraps the player only when the Guardians flag is on. Otherwise
            // the created player passes through unchanged.
            if (Guardians.isHeartbeatEnabled) {
                HeartbeatLiveMediaPlayer.create(
                    it, heartbeatTracker.createHeartbeatLiveData(
                        currentChannel,
                        videoStartSource,
                        analyticsLayoutData,
                        playType
                    )
                )
            } else {
                it
            }
        }

        // The timeout counts Guardians.liveTimeout milliseconds from subscription. It therefore
        // covers layout loading, creation, monitoring and preparation together, and expiry reaches
        // onError. The disposable is kept in playerCreationDisposable.
        playerCreationDisposable =
            withConcurrencyMonitoring(player)
                .flatMap(this::preparePlayer)
                .timeout(Guardians.liveTimeout, TimeUnit.MILLISECONDS)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(
                    {
                        // Marks the player as prepared before onSuccess, so later errors skip the
                        // tablet fallback path in handleError.
                        playerPrepared = true
                        view.hideProgressIndicator()
                        // The captions button appears only with more than one text track. Two
                        // tracks show it; one or zero hide it.
                        view.setCaptionsButtonVisible(it.textTracks.size > 1)
                        onSuccess(it)
                    }, {
                        view.hideProgressIndicator()
                        onError(it)
                    }
                )
    }

    // shouldRestart is set before navigating so the base presenter knows to restart after sign-in.
    override fun goToSignInIfAuthenticationAuthExpired() {
        Groot.debug(TAG, "going to sign in from authentication expired error")
        shouldRestart = true
        navigator.goToSignInForLive()
    }

    // Every error is tracked as a page error first. The branches below are then checked in order
    // and only the first match acts.
    override fun handleError(error: Throwable) {
        Groot.error(TAG, "Error when loading live player", error)
        trackPageError(error.message)

        // on tablets, show the fallback image and metadata when autoplay fails
        // before the player is prepared
        if (autoPlay && !playerPrepared && isTablet(context) &&
            ((error is PlayerCreationException && error.type == PlayerCreationException.Type.NOT_AUTHENTICATED) ||
                    error is ConcurrencyMonitorException ||
                    error is WalkmanException)
        ) {
            // Fallback for tablet autoplay failures before preparation: shows the channel's
            // current fallback image, or an empty string when there is none. Metadata is built
            // with restartChannel as the button action. The early return keeps the progress
            // indicator and skips every error dialog.
            val fallback = guideRepository.getCurrentFallbackImageForChannel(this.currentChannel?.id)
            view.showFallback(fallback.orEmpty())
            handleMetadata(view::restartChannel)
            return
        }

        view.hideProgressIndicator()

        when {
            // Concurrency errors are checked first. When the manager allows an override, a local
            // title and message replace the error's own Oops.
            isConcurrencyMonitorError(error) -> when {
                concurrencyMonitoringManager.canOverrideConcurrencyMonitoringMessage ->
                    errorHandler.showError(
                        context.getString(R.string.entitlement_concurrency_error_message),
                        header = context.getString(R.string.entitlement_concurrency_error_title)
                    )
                else -> handleOopsError(error as Oops)
            }
            // An expired authentication session goes to handleAuthExpiredError instead of a
            // dialog.
            error is PlayerCreationException && error.type == PlayerCreationException.Type.AUTHENTICATION_EXPIRED -> handleAuthExpiredError(
                error
            )
            error is AdobeInitializationException -> {
                errorHandler.showError(PlayerError.Type.AUTH_GENERIC, error as Oops)
            }
            ParentalControlUtils.isParentalControlError(error) -> {
                // Instead of an error dialog, the view is asked for a parental-control PIN. The
                // flag tells it whether this is the invalid-PIN form of the error.
                view.showParentalControlInput(ParentalControlUtils.isInvalidParentalControlError(error), navigator)
            }
            isDeviceCheckError(error) -> {
                errorHandler.showError(
                    context.getString(R.string.device_activation_limit_error_text),
                    header = context.getString(R.string.device_activation_limit_error_title)
                )
                // After the device activation limit message is shown, the OneID session is logged
                // out.
                logoutOneId()
            }
            // Any remaining Oops is shown with its own details. Other throwables are wrapped as
            // LIVE_GENERIC_ERROR.
            error is Oops -> handleOopsError(error)
            else -> errorHandler.showError(
                PlayerError.Type.LIVE_GENERIC,
                createOopsError(error, ErrorCode.LIVE_GENERIC_ERROR)
            )
        }
    }

    // Does nothing when there is no media player yet. Otherwise each content change rebuilds the
    // metadata with expandPlayer as the button action. Stream errors are tracked as live generic
    // errors, and the subscription lives in disposables.
    private fun setupMetadataObservable() {
        mediaPlayer?.let { player ->
            disposables.add(player.contentChangedObservable().subscribe(
                { handleMetadata(this::expandPlayer) },
                { trackLiveGenericError("Error listening for contentChangedObservable", it) }
            ))
        }
    }

    // Runs only on tablets. It gathers guide data and access state for the current channel and
    // passes it to view.showVideoMetadata. buttonAction decides what the watch button does.
    override fun handleMetadata(buttonAction: () -> Unit) {
        if (!isTablet(context)) {
            return
        }
        val guide = guideRepository.guide
        // The channel is looked up in the guide by the current channel id. When the guide or the
        // channel is missing, every lookup below receives a null id.
        val channel = guide?.channels?.firstOrNull { it.id == currentChannel?.id }
        val airing = guideRepository.getCurrentAiringForChannel(channel?.id)

        val program = guideRepository.getCurrentProgramForChannel(channel?.id)
        val show = guideRepository.getCurrentShowTileForChannel(channel?.id)
        val hasAccessAuthN = earlyAuthCheck.hasAccessAuthN(channel)
        val hasAccessAuthZ = earlyAuthCheck.hasAccessAuthZ(channel)
        // The logo comes from the channel's "overlay-left" image, or an empty string when that
        // image is absent.
        val logoUrl = channel?.images?.getFirstImage("overlay-left")?.assetUrl.orEmpty()
        val defaultTitle = channel?.description ?: messagesManager.genericProgrammingTitle(
            selectedBrand.displayName
        )
        // A brand flag appears only for users who are authenticated but not authorised for this
        // channel, that is, the channel is not in their subscription.
        val parentBrandName = channel?.brand?.takeIf {
            hasAccessAuthN && !hasAccessAuthZ
        }?.let {
            messagesManager.notInSubscriptionInformativeFlag(it.displayName)
        }
        // The watch button text is shown only when the tablet is not fullscreen and the user is
        // not authenticated for the channel.
        val watchButtonText = if (!isTabletFullscreen && !hasAccessAuthN) {
            messagesManager.liveWatchButton
        } else {
            null
        }
        // The tuning message is hidden only when the user has both authentication and
        // authorisation.
        val shouldShowTuning = !(hasAccessAuthN && hasAccessAuthZ)

        // Full program metadata needs both the current program and its airing. Otherwise the
        // channel-level fallback below is shown.
        if (program != null && airing != null) {
            // A missing display air time becomes 0L as the start time.
            val item = ScheduleItem(
                airing.displayAirTime?.time ?: 0L,
                airing.duration.toLong(),
                program.originalAirTime,
                show?.show,
                program.tile?.images,
                program.title,
                program.description,
                program.tvrating,
                program.videoId,
                season = program.season,
                episode = program.episode,
                indicativeClassification = program.indicativeClassification,
                fallbackType = program.type,
                fallbackShowTitle = program.showTitle
            )
            // Episode info depends on the item type. Standard episodes and generic programming
            // join title and episode with " - ". Daily shows use the date. Other types have no
            // episode info.
            val episodeInfo = when (item.scheduleItemType()) {
                ScheduleItemType.STANDARD_EPISODE, ScheduleItemType.GENERIC_PROGRAMMING -> item.metadataBuilder(
                    context, " - "
                ).apply {
                    itemTitle(item.scheduleItemType())
                    itemEpisode()
                }.retrieveMetadata()
                ScheduleItemType.DAILY_SHOW -> item.metadataBuilder(
                    context,
                    ""
                ).apply {
                    itemDate(item.scheduleItemType())
                }.retrieveMetadata()
                else -> null
            }
            // Builds the date line as a relative airing date measured from the current system
            // time.
            val date = item.metadataBuilder(context)
                .apply {
                    exclude()
                    itemDate(ScheduleItemType.DAILY_SHOW)
                    relativeAiringDate(System.currentTimeMillis())
                }.retrieveMetadata()
            // defaultTitle is the national override title. Only the first element of the retrieved
            // pair is kept as the title.
            val title = item.metadataBuilder(context)
                .apply {
                    nationalOverrideTitle(defaultTitle)
                }.retrieveMetadata().first
            view.showVideoMetadata(
                showTuningMessage = shouldShowTuning,
                parentBrandName = parentBrandName,
                logoUrl = logoUrl,
                channelName = channel?.title,
                title = title,
                separator = episodeInfo,
                runtime = item.runtime(),
                info = date,
                networkName = channel?.brand?.displayName.orEmpty(),
                watchButtonText = watchButtonText,
                buttonAction = buttonAction,
                rating = item.rating(),
                indicativeRating = item.indicativeRating()
            )

        } else {
            // Without program data, only channel-level fields remain: the default title, no
            // runtime or info, and empty ratings.
            view.showVideoMetadata(
                showTuningMessage = shouldShowTuning,
                parentBrandName = parentBrandName,
                logoUrl = logoUrl,
                channelName = channel?.title,
                title = defaultTitle,
                separator = null,
                runtime = null,
                info = null,
                networkName = channel?.brand?.displayName.orEmpty(),
                watchButtonText = watchButtonText,
                buttonAction = buttonAction,
                rating = "",
                indicativeRating = ""
            )
        }
    }

    // playType is stored before createPlayer runs, so autoPlay and the creation options see the
    // requested type. The network check comes before any loading, and a mismatch shows the
    // Wi-Fi-only error instead.
    override fun init(type: PlayType?, pin: String?) {
        super<BaseLivePlayerPresenter>.init(pin)
        Groot.debug(TAG, "create")

        playType = type

        view.initAccessibilityInfo(accessibilityManager)

        analyticsTracker.initializeLiveEvent()
        if (isNetworkSettingMatchesConnectionType()) {
            createPlayer({
                Groot.debug(TAG, "Creating live player")

                // A null play type starts playback as AUTO. playType itself stays null in that
                // case.
                startLiveMediaPlayer(it, type ?: PlayType.AUTO)
            }, {
                handleError(it)
            }, playType = type, pinParentalControl = pin)
        } else {
            errorHandler.showError(PlayerError.Type.WIFI_ONLY)
        }
    }

    // The live player always asks the base class for concurrency monitoring.
    override fun enableConcurrencyMonitoring(): Boolean {
        return true
    }

    override fun onFadeOutAnimationEnded() {
        updateUserAccessMessaging()
    }

    // Shows the NRF message when the current airing's program title, lowercased in the default
    // locale, equals the configured trigger. For example, "Foo" becomes "foo", so the trigger must
    // be lowercase to match.
    private fun updateUserAccessMessaging() {
        if (!hasShownUserAccessMessaging && Guardians.isNrfUserAccessMessagingEnabled) {
            val shouldShowNRFUserAccessMessaging =
                guideRepository.getCurrentAiringForChannel(currentChannel?.id)?.program?.title?.toLowerCase(Locale.getDefault()) ==
                        Guardians.nrfUserAccessMessagingTrigger

            if (shouldShowNRFUserAccessMessaging) {
                // The message is displayed and the flag set as soon as the timer subscribes. When
                // nrfUserAccessMessagingDuration milliseconds have passed, the message is
                // dismissed on the observeOn scheduler.
                disposables += Observable.timer(
                    Guardians.nrfUserAccessMessagingDuration,
                    TimeUnit.MILLISECONDS
                ).doOnSubscribe {
                    hasShownUserAccessMessaging = true
                    view.displayUserAccessMessaging(messagesManager.liveNrfUserAccessMessaging)
                }.observeOn(observeOn).subscribe {
                    view.dismissUserAccessMessaging()
                }
            }
        }
    }

    override fun setupRatingInfo(
        indicativeClassification: String?,
        indicativeRating: String?,
        isMovie: Boolean
    ) {
        // The ANCINE icon is shown only when the country and movie type call for it and a
        // classification is present. A null or empty classification hides the rating.
        if (ancineRatingVisibility(country, isMovie) && !indicativeClassification.isNullOrEmpty()) {
            view.showContentRating(
                indicativeClassification.ancineRatingIconResourceId
            )
        } else {
            view.hideContentRating()
        }
    }
}
