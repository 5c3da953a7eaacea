/*
 * Drives the live TV screen: it loads the live layout, builds the schedule guide and the
 * featured-channels row, picks and plays a channel, and keeps the on-screen metadata, background,
 * rating and timers in step. requestLiveLayout fetches the layout. Its result feeds
 * configureForSchedule and configureForFeaturedChannels, then handleChannelChange, which decides
 * between activation, background playback and normal playback through watchChannel. State shared
 * across these paths (currentChannel, currentAiring, layout, guide, the featured-channels
 * BehaviorSubject, pagination limits) is mutated on the main thread after each Rx call is observed
 * there. cleanUp must run when the screen goes away so that timers, content observers and
 * subscriptions stop.
 */
package com.evtetec.datg.android.androidtv.live.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.AnalyticsUtil
import com.evtetec.datg.android.androidtv.analytics.event.InitiationType
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.analytics.event.VideoStartSource
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository
import com.evtetec.datg.android.androidtv.common.extensions.ancineRatingVisibility
import com.evtetec.datg.android.androidtv.common.extensions.formatInfo
import com.evtetec.datg.android.androidtv.common.extensions.formatLiveTitleFallback
import com.evtetec.datg.android.androidtv.common.extensions.getAncineIconResourceFallback
import com.evtetec.datg.android.androidtv.common.extensions.getAncineRatingIconResourceId
import com.evtetec.datg.android.androidtv.common.extensions.getCurrentAiring
import com.evtetec.datg.android.androidtv.common.extensions.getImageUrl
import com.evtetec.datg.android.androidtv.common.extensions.getScheduleDaysBackward
import com.evtetec.datg.android.androidtv.common.extensions.getScheduleDaysForward
import com.evtetec.datg.android.androidtv.common.extensions.getUserAccessMessagingProgramTimer
import com.evtetec.datg.android.androidtv.common.extensions.getUserAccessMessagingTrigger
import com.evtetec.datg.android.androidtv.common.extensions.isChannelAccessible
import com.evtetec.datg.android.androidtv.common.extensions.isLocked
import com.evtetec.datg.android.androidtv.common.extensions.isNotNullOrEmpty
import com.evtetec.datg.android.androidtv.common.extensions.isUserAccessMessagingEnabled
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.common.extensions.toLiveMetadata
import com.evtetec.datg.android.androidtv.common.extensions.unavailableMessage
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity
import com.evtetec.datg.android.androidtv.live.ChannelRepository
import com.evtetec.datg.android.androidtv.live.LiveContentChangeObserver
import com.evtetec.datg.android.androidtv.live.LiveMetadata
import com.evtetec.datg.android.androidtv.live.featuredchannels.toFeaturedChannelTile
import com.evtetec.datg.android.androidtv.live.schedule.GuideData
import com.evtetec.datg.android.androidtv.profile.Profile
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.androidtv.util.stillwatching.view.StillWatching
import com.evtetec.datg.android.androidtv.videoplayer.view.VideoPlayerActivity
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.omniture.OmnitureVideoStartSource
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Airing
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.datg.nebula.pluto.model.module.CategoryGuide
import com.evtetec.datg.nebula.pluto.model.module.ChannelCategory
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItemListRow
import com.evtetec.dtci.guardians.ui.schedule.ScheduleHelper
import com.evtetec.dtci.guardians.ui.schedule.ScheduleCategoryRow
import com.evtetec.dtci.guardians.ui.schedule.getAiringKey
import com.evtetec.dtci.guardians.ui.schedule.toEastern
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.UnsupportedEncodingException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

/**
 * Presenter for the live screen and for the are-you-still-watching flow. The views are passed in
 * and the services are field-injected during init, so no injected field may be read before
 * initConfiguration has run. A non-null selectedChannelId is copied into the channel repository at
 * start-up and then wins over the guide's default channel when the layout loads.
 */
internal class LiveViewController(
    private val context: Context,
    private val liveView: Live.View,
    private val liveControlsView: LiveControlsView,
    private val stillWatchingView: StillWatching.View,
    private val selectedChannelId: String?
) : Live.ViewController, StillWatching.Presenter {

    @Inject lateinit var apiProxy: ApiProxy
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject override lateinit var geoStatusRepository: GeoStatusRepository
    @Inject override lateinit var messageHandler: MessageHandler
    @Inject override lateinit var earlyAuthCheck: EarlyAuthCheck
    @Inject lateinit var connectivityUtil: ConnectivityUtil
    @Inject lateinit var authenticationManager: Authentication.Manager
    @Inject lateinit var activationRouter: ActivationRouter
    @Inject lateinit var captionsRepository: ClosedCaptionsSharedPreferencesRepository
    @Inject lateinit var distributorProvider: DistributorProvider
    @Inject lateinit var channelRepository: ChannelRepository
    @Inject lateinit var profileService: Profile.Service

    /**
     * Holds every Rx subscription started here. cleanUp clears it rather than disposing it, so the
     * composite still accepts subscriptions if the controller is used again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Kept separately from the composite so that each new still-watching prompt can cancel the
     * previous timeout, and an answered prompt can cancel its own.
     */
    private var areYouStillWatchingDisposable: Disposable? = null
    private val areYouStillWatchingManager = AYSWManager()

    /**
     * Created in initConfiguration but not started there; it only runs after resetAutoFadeTimer is
     * called.
     */
    private var autoHideControlsTimer: CountDownTimer? = null

    /**
     * These start wide open (any start time passes), and initPaginationLimits narrows them each
     * time requestLiveLayout runs, so guide paging before the first layout request is unbounded.
     */
    private var guidePaginationForwardLimit = Long.MAX_VALUE
    private var guidePaginationBackwardLimit: Long = 0

    private var currentChannel: Channel? = null
    private var currentAiring: Airing? = null
    /**
     * True until the first guide page is requested through calculateGuideEndTimeMs. The initial
     * schedule built in configureForSchedule does not go through it and leaves this flag set.
     */
    private var firstScheduleCall = true
    private var showComingDaysSchedule = false

    private var onNowVisible = false
    private val onNowModuleTitle: String = context.getString(R.string.on_now_row_title)
    private val defaultFeaturedChannelsModuleTitle: String =
        context.getString(R.string.featured_channels_row_title)

    private var guide: CategoryGuide? = null
    private var layout: Layout? = null
    private var scheduleChannels: List<Channel> = listOf()
    /**
     * Makes the user-access message appear at most once per controller instance;
     * isUserAccessMessagingTrigger clears it when the message is shown.
     */
    private var shouldShowUserAccessMessaging = true
    /**
     * Keyed by channel id, with at most one observer per id; a newer registration disposes the
     * older one.
     */
    private val contentObservers = hashMapOf<String, LiveContentChangeObserver>()
    /**
     * Starts from a default state, so value reads elsewhere normally find a state to copy.
     * Subscribers get the latest state immediately on subscribe.
     */
    private val _featuredChannelsState = BehaviorSubject.createDefault(LiveFeaturedChannelsState())

    override val featuredChannelsState: Observable<LiveFeaturedChannelsState>
        get() = _featuredChannelsState

    init {
        // Injection has to come first, because the next two calls read injected services.
        initConfiguration()
        getDistributorLogo()
        checkIfInternetConnected()
    }

    /**
     * Stops content observers, the auto-hide timer, a pending still-watching timeout, and every
     * subscription in the composite, including the clock ticker and any in-flight API call.
     */
    override fun cleanUp() {
        disposeContentObservers()
        autoHideControlsTimer?.cancel()
        areYouStillWatchingDisposable?.dispose()
        disposables.clear()
    }

    override fun onDestroy() = cleanUp()

    /**
     * Channels without an id or without airings get no observer, since there is nothing for it to
     * watch. When the observer reports a change, refreshFeaturedChannel rebuilds that channel's
     * tile.
     */
    private fun registerLiveContentObserver(channel: Channel) {
        val channelId = channel.id ?: return
        if (!isNotNullOrEmpty(channel.airings)) {
            return
        }

        val liveContentChangeObserver = LiveContentChangeObserver()
        liveContentChangeObserver.observeContent(channel, ::refreshFeaturedChannel)

        // Replacing an existing entry disposes it first, so a duplicate channel id leaves only the
        // last observer alive.
        val existingObserver = contentObservers[channelId]
        existingObserver?.dispose()
        contentObservers[channelId] = liveContentChangeObserver
    }

    /**
     * Does nothing while offline; the connectivity check has already shown the retry prompt in
     * that case.
     */
    override fun requestLiveLayout() {
        if (!checkIfInternetConnected()) return

        initPaginationLimits()

        val today = Calendar.getInstance()
        val startDate = today.toEastern()
        // When backward days are configured (zero or more), the layout is requested from midnight
        // Eastern. Otherwise the current Eastern time is used, matching the start that
        // configureForSchedule computes.
        if (Guardians.getScheduleDaysBackward() >= 0) {
            startDate.set(Calendar.HOUR_OF_DAY, 0)
            startDate.set(Calendar.MINUTE, 0)
        }

        val accessProtectedLiveRequest = startDate.timeInMillis
        requestFeaturedChannelsLiveLayout(accessProtectedLiveRequest)
    }

    /**
     * Tiles are built with channelToFeaturedTile, whose playing flag comes from currentChannel at
     * the moment of the call. A missing module title falls back to the default row title from
     * resources.
     */
    private fun configureForFeaturedChannels(channels: List<Channel>, title: String?) {
        val currentState = _featuredChannelsState.value ?: return
        // Channels without an id would yield tiles that can never match a playing id or a content
        // refresh, so they are dropped from the tiles.
        val validChannels = channels.filter { !it.id.isNullOrEmpty() }

        _featuredChannelsState.onNext(
            currentState.copy(
                tiles = validChannels.map(::channelToFeaturedTile),
                title = title ?: defaultFeaturedChannelsModuleTitle
            )
        )

        // The unfiltered list is passed, but the per-channel overload skips id-less channels
        // anyway.
        registerLiveContentObserver(channels)
    }

    /**
     * Disposes every observer first, so channels that left the featured row stop being watched.
     */
    private fun registerLiveContentObserver(channels: List<Channel>) {
        disposeContentObservers()
        channels.forEach { registerLiveContentObserver(it) }
    }

    private fun disposeContentObservers() {
        contentObservers.values.forEach { it.dispose() }
        contentObservers.clear()
    }

    /**
     * Only the channel currently playing has its metadata redrawn; refreshes for any other channel
     * are ignored here.
     */
    override fun refreshChannel(channel: Channel) {
        val airing = channel.getCurrentAiring()
        val currentChannel = currentChannel

        if (channel == currentChannel) {
            updateLiveMetadata(channel, airing)
        }
    }

    /**
     * Index positions follow the schedule rows built by toScheduleRows, which include category
     * header rows when there are several categories. A header position, or a missing guide, gives
     * null.
     */
    override fun findChannelAtIndex(index: Int): Channel? {
        return guide?.categories?.let { categories ->
            findScheduleChannel(categories, index)
        }
    }

    override fun showNavigationBar(show: Boolean) {
        liveView.showNavigationBar(show)
    }

    /**
     * The program background always comes from the current airing of currentChannel, while the
     * channel fallback uses the argument when it is given. In handleChannelChange, currentChannel
     * has already been set to the argument before this is called, so both refer to the same
     * channel there.
     */
    override fun handleBackgroundSetUp(channel: Channel?) {
        val channel = channel ?: currentChannel
        val programImages = currentChannel?.getCurrentAiring()
            ?.program
            ?.tile
            ?.images

        // A program background image takes priority; the channel's own background is the fallback,
        // and null is passed on when neither exists.
        val backgroundImageUrl = programImages.getImageUrl("background")
            ?: channel?.images.getImageUrl("background")

        liveControlsView.showBackground(backgroundImageUrl)
    }

    /**
     * Central channel-selection path, used for initial load, guide clicks, featured-row clicks and
     * the Watch button. It updates currentChannel, the repository's selected id, playback or
     * activation, equalizers, metadata and the playing tile. A null channel is ignored.
     */
    override fun handleChannelChange(
        layout: Layout?,
        clickedChannel: Channel?,
        autoPlay: Boolean,
        liveModuleType: Live.LiveModuleType,
        rowPosition: Int
    ) {
        if (clickedChannel == null) return

        val layout = layout ?: this.layout
        val isAccessible = clickedChannel.isChannelAccessible(earlyAuthCheck)
        val isCurrentChannel = currentChannel == clickedChannel

        // Re-selecting the playing, accessible channel normally just hides the controls instead of
        // restarting playback.
        if (isCurrentChannel && isAccessible) {
            when {
                clickedChannel.id == null -> {
                    liveControlsView.applyControlsChange()
                    return
                }
                // When an error or parental-control overlay is showing, falls through so the
                // channel is set up again and playback can retry.
                liveControlsView.isErrorOrParentalControlVisible() -> Unit
                else -> {
                    liveControlsView.showBackground(null, false)
                    liveControlsView.setShowing(false)
                    return
                }
            }
        }

        // Must be computed before currentChannel is overwritten; it gates the equalizer, metadata
        // and playing-tile updates at the end.
        val changeChannel = currentChannel != clickedChannel
        currentChannel = clickedChannel

        channelRepository.selectedChannelId = clickedChannel.id

        when {
            // A locked channel never starts playback here. The player is torn down and the Watch
            // button is wired to launch activation and record the click.
            clickedChannel.isLocked(earlyAuthCheck) -> {
                handleBackgroundSetUp(clickedChannel)
                liveView.cleanUpPlayer()

                val watchLabel = messageHandler.liveMetadataWatchButton
                liveControlsView.setMetadataButton(watchLabel, true) {
                    startActivationForResult(
                        context,
                        DestinationScreen.LiveTV,
                        VideoEventInfo(brand = clickedChannel.brand)
                    )

                    trackWatchClick(clickedChannel.title, rowPosition, clickedChannel)
                }

                // A user-initiated pick of a locked channel goes straight to activation and
                // returns early, skipping the airing, equalizer and metadata updates below. On
                // autoplay (initial load) the controller instead falls through, so the locked
                // channel's metadata is still shown.
                if (!autoPlay) {
                    startActivationForResult(
                        context,
                        DestinationScreen.LiveTV,
                        VideoEventInfo(brand = clickedChannel.brand)
                    )
                    return
                }
            }

            // An inaccessible but unlocked channel is passed to watchChannel with isBackground set
            // to true. That flag only changes how the Watch button is configured.
            !isAccessible -> {
                handleBackgroundSetUp(clickedChannel)
                liveControlsView.hideError()

                // autoPlay becomes the isAutoStart argument, which later selects the AUTO
                // initiation type in the video event info.
                watchChannel(layout, clickedChannel, true, autoPlay, liveModuleType, rowPosition)
            }

            else -> {
                liveControlsView.hideError()
                watchChannel(layout, clickedChannel, false, autoPlay, liveModuleType, rowPosition)
            }
        }

        // Stored so isUserAccessMessagingTrigger can check the program that is on now.
        currentAiring = clickedChannel.getCurrentAiring()

        if (changeChannel) {
            val channelIndex = guide?.categories?.let {
                findScheduleChannelIndex(
                    it,
                    clickedChannel.id
                )
            } ?: -1

            // A channel not found in the guide yields -1, which is raised to 0, so the first
            // position gets the equalizer.
            liveControlsView.updateEqualizers(max(0, channelIndex))
            updateLiveMetadata(clickedChannel, currentAiring)
            clickedChannel.id?.let(::updateCurrentPlayingFeaturedChannel)
        }
    }

    /**
     * Looks up the channel in the flattened schedule channels. Analytics are recorded only when it
     * is found, but handleChannelChange is still called and returns at once for a null channel.
     */
    override fun handleChannelIdChange(
        channelId: String?,
        rowPosition: Int,
        positionInChannelModule: Int?
    ) {
        val channel = scheduleChannels.firstOrNull { it.id == channelId }
        if (channel != null) {
            analyticsTracker.trackLiveStreamClick(
                streamName = channel.title,
                layout = layout,
                moduleIndex = rowPosition,
                moduleName = getLiveRowModuleTitle(),
                moduleLabel = getLiveRowModuleTitle(),
                sections = layout?.title ?: "Live TV",
                streamFromModule = true,
                isLockedContent = channel.isLocked(earlyAuthCheck),
                isVideoAccessible = channel.isChannelAccessible(earlyAuthCheck),
                airTime = channel.getCurrentAiring()?.displayAirTime,
                moduleClusterRowIndex = positionInChannelModule,
                channel = channel
            )
        }

        // The ON_NOW module type is passed, while autoPlay and layout are left to the call's
        // defaults.
        handleChannelChange(
            clickedChannel = channel,
            liveModuleType = Live.LiveModuleType.ON_NOW,
            rowPosition = rowPosition
        )
    }

    override fun isChannelSelected(channelId: String?): Boolean =
        currentChannel?.id == channelId

    override fun isOnNowVisible(): Boolean = onNowVisible

    override fun isFeaturedChannelsVisible(): Boolean =
        _featuredChannelsState.value?.isVisible ?: false

    /**
     * Returns -1 when there is no state or no tile is marked playing, because indexOfFirst gives
     * -1 on no match.
     */
    override fun getSelectedChannelPosition(): Int {
        return _featuredChannelsState.value
            ?.tiles
            ?.indexOfFirst { it.isPlaying }
            ?: -1
    }

    override fun requestContentDetails(showId: String) {
        val intent = Intent(context, ContentDetailsActivity::class.java).apply {
            putExtra("ID_KEY", showId)
            putExtra("TYPE_KEY", LayoutType.SHOW)
        }

        context.startActivity(intent)
    }

    /**
     * Loads one extra page of the guide for scrolling. The start is bounded by the pagination
     * limits, and the rows are appended to the schedule on the main thread.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun requestGuidePage(startDate: Date, today: Long) {
        // Pages that begin after the forward limit are not requested at all.
        if (startDate.time > guidePaginationForwardLimit) {
            Groot.info(
                TAG,
                "Guide pagination forward limit reached for $startDate."
            )
            return
        } else if (startDate.time < guidePaginationBackwardLimit) {
            // This changes the caller's Date object, because Date is mutable.
            startDate.time = guidePaginationBackwardLimit
        }

        // A page whose start (after clamping) equals the given today value is treated as already
        // loaded and skipped.
        if (startDate.time == today) {
            Groot.info(TAG, "Guide pagination backward limit reached for $startDate.")
            return
        }

        // Without a guide resource there is nothing to page, so paging stops silently.
        val guideRefresh = guide?.resource
        if (guideRefresh.isNullOrBlank()) return

        val startTime = startDate.time
        // Goes through the private helper, which also updates the coming-days flag.
        val endTime = calculateGuideEndTimeMs(startTime)
        val requestCall =
            apiProxy.requestCategoryGuide(guideRefresh, startTime, endTime)
        // Failures are only logged, so a failed page leaves the guide as it was and shows no UI
        // error.
        disposables += requestCall.map { it.toScheduleRows(startTime, endTime) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    liveControlsView.addSchedulePage(it)
                },
                { e ->
                    Groot.error(TAG, "Guide pagination API error", e)
                }
            )
    }

    /**
     * Fetches the player data for a video from the guide, then either opens the player or sends
     * the user to activation when authentication is missing. Blank ids are ignored.
     */
    override fun requestVideo(vodId: String?, positionInChannelModule: Int) {
        if (vodId.isNullOrBlank()) return

        // Created before the request, so both the success and error branches fill and report the
        // same object.
        val videoEventInfo = VideoEventInfo()
        disposables += apiProxy
            .requestVideoPlayer(vodId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    videoEventInfo.apply {
                        video = it.video
                        layoutType = layout?.type
                        layoutModuleTitle = guide?.title
                        layoutModuleType = guide?.type?.type
                        initiationType = InitiationType.GENERAL_CLICK
                        videoStartSource = VideoStartSource(
                            source = OmnitureVideoStartSource.MANUAL,
                            videoHierarchy = AnalyticsUtil.composeAndJoin(layoutType, it.type?.type)
                        )
                        moduleIndex = Live.LiveModuleType.GUIDE.modulePosition
                        this.positionInModule = positionInChannelModule
                        endCardEnabled = false
                    }

                    // Only the authentication check gates opening the player here.
                    if (earlyAuthCheck.hasAccessAuthN(it.video)) {
                        val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                            putExtra("videoEventInfo", videoEventInfo)
                        }
                        context.startActivity(intent)
                    } else {
                        // Requires context to be an Activity; any other Context would throw
                        // ClassCastException at this cast.
                        activationRouter.startActivationForResult(
                            context as Activity,
                            videoEventInfo, DestinationScreen.VideoPlayer, layout
                        )
                    }
                },
                { error ->
                    val fetchError = error as? Oops
                        ?: Oops(
                            "Error requesting VOD player from live",
                            error,
                            Component.NOVA_CORPS_PLAYER,
                            Element.VIDEOPLAYER_REQUEST,
                            ErrorCode.LIVE_GENERIC_ERROR
                        )

                    // Errors that are not already Oops are wrapped with live-specific
                    // instrumentation codes before tracking, so analytics always receive an Oops.
                    analyticsTracker.trackVideoError(fetchError, videoEventInfo = videoEventInfo)

                    Groot.error(TAG, "Error request Video Player for $vodId")
                    liveView.displayErrorToast(messageHandler.liveVideoUnavailableMessage)
                }
            )
    }

    override fun toggleClosedCaptionsEnabled() {
        captionsRepository.captionsEnabled =
            !captionsRepository.captionsEnabled
    }

    override fun isClosedCaptionEnabled(): Boolean =
        captionsRepository.captionsEnabled

    /**
     * The ANCINE rating is shown only when ancineRatingVisibility allows it for the current geo
     * country and metadata source. A null rating uses the fallback icon rather than hiding the
     * badge.
     */
    override fun setupRatingInfo(rating: String?, usingNielsenContentMetadata: Boolean) {
        val showAncineRating = ancineRatingVisibility(
            geoStatusRepository.country,
            usingNielsenContentMetadata
        )
        if (showAncineRating) {
            // A non-null rating string is mapped to its icon resource; null drops to the fallback
            // on the next line.
            val ancineRatingIconResourceId = rating?.let {
                getAncineRatingIconResourceId(it)
            } ?: getAncineIconResourceFallback()
            liveControlsView.showContentRating(ancineRatingIconResourceId)
        } else {
            liveControlsView.hideContentRating()
        }
    }

    override fun startTimer() {
        areYouStillWatchingManager.startInactivityTimer()
    }

    override fun stopTimer() {
        areYouStillWatchingManager.stopInactivityTimer()
    }

    override fun resetTimer() {
        areYouStillWatchingManager.resetInactivityTimer()
    }

    /**
     * Runs only when the manager says a prompt is due. Playback stops, the dialog opens, and a
     * timeout closes the flow if the user never answers.
     */
    override fun showStillWatchingDialog() {
        if (!areYouStillWatchingManager.shouldPromptStillWatching) return

        // Track Are You Still Watching Page View Event
        ayswInFocusEvent()

        // Stop Video Playback
        liveView.stopPlayback()
        liveView.setUpDialogState()
        // Cancels any earlier timeout so at most one is pending.
        areYouStillWatchingDisposable?.dispose()

        // The timeout runs on io and its result is handled on the main thread, since the handler
        // touches views.
        areYouStillWatchingDisposable = areYouStillWatchingManager.alertTimeout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Timed out without an answer
            .subscribe {
                liveView.setUpControlsState()

                // Track the timeout
                ayswOptionSelectedEvent(AYSW_TIMEOUT)

                // Are You Still Watching Flow is Over put all states in their default state
                stillWatchingView.stopWatching()
            }

        // Show Confirmation Prompt Dialog
        liveView.showPromptDialog(
            layoutResId = R.layout.dialog_prompt_vertical,
            primaryText = messageHandler.areYouStillWatchingHeader,
            primaryButtonText = messageHandler.areYouStillWatchingPrimaryButton,
            secondaryButtonText = messageHandler.areYouStillWatchingSecondaryButton,
            containerResId = R.id.prompt_dialog,
            primaryListener = {
                liveView.cleanUpPlayer()
                liveView.setUpControlsState()

                // Track on Continue Option Selected from Dialog
                ayswOptionSelectedEvent(AYSW_CONTINUE)
                areYouStillWatchingDisposable?.dispose()
                resetTimer()
                stillWatchingView.continueWatching()
            },
            secondaryListener = {
                liveView.setUpControlsState()

                // Track on Back Option Selected from Dialog
                ayswOptionSelectedEvent(AYSW_BACK)

                // Are You Still Watching Flow is Over put all states in their default state
                areYouStillWatchingDisposable?.dispose()
                stillWatchingView.stopWatching()
            }
        )
    }

    /**
     * Starts activation for the live TV screen and passes the brand of the current channel, or
     * null when none is selected.
     */
    override fun startActivationForResult() {
        startActivationForResult(
            context,
            DestinationScreen.LiveTV,
            VideoEventInfo(brand = currentChannel?.brand)
        )
    }

    /**
     * Requires an Activity context for the same cast as in requestVideo. The current layout is
     * passed so activation can return with it.
     */
    override fun startActivationForResult(
        context: Context,
        destinationScreen: DestinationScreen,
        videoEventInfo: VideoEventInfo?
    ) {
        activationRouter.startActivationForResult(
            context as Activity,
            videoEventInfo,
            destinationScreen,
            layout
        )
    }

    override fun trackScheduleClick(ctaText: String) {
        // Schedule clicks are not tracked.
    }

    override fun ayswInFocusEvent() {
        analyticsTracker.trackAyswPageView()
    }

    /**
     * Each still-watching answer is recorded as a click under the fixed still-watching layout
     * title, with the AYSW constants as the CTA text.
     */
    override fun ayswOptionSelectedEvent(ctaText: String) {
        analyticsTracker.trackClick(
            ctaText = ctaText,
            layoutTitle = AYSW_LAYOUT_TITLE
        )
    }

    override fun trackFeaturedChannelListScrolled(channelPosition: Int) {
        analyticsTracker.trackFeaturedChannelsScrolled(indexInRow = channelPosition, layout = layout)
    }

    override fun trackWatchClick(linkName: String?, rowPosition: Int, channel: Channel?) {
        analyticsTracker.trackLiveStreamClick(
            streamName = linkName ?: "",
            layout = layout,
            moduleIndex = rowPosition,
            moduleName = "Schedule",
            moduleLabel = onNowModuleTitle,
            sections = "Live TV",
            channel = channel
        )
    }

    /**
     * Walks the categories in the same order as toScheduleRows. Example with two categories of 2
     * and 3 channels: index 0 is the first header (null), 1 and 2 are the first category's
     * channels, 3 is the second header (null), and 4 to 6 are the rest.
     */
    private fun findScheduleChannel(
        categories: List<ChannelCategory>,
        index: Int
    ): Channel? {
        var currentIndex = 0
        categories.forEach { category ->
            if (!isNotNullOrEmpty(category.channels)) return@forEach
            // Counts a header slot per category only when the guide has more than one category,
            // mirroring the header rows that toScheduleRows adds.
            if (categories.size > 1) currentIndex++
            category.channels?.forEach { channel ->
                if (currentIndex++ == index) return channel
            }
        }

        return null
    }

    /**
     * Inverse of findScheduleChannel, using the same header counting. In the two-category example
     * the first channel is at 1 and the second category's first channel is at 4. An unknown id
     * gives -1.
     */
    private fun findScheduleChannelIndex(
        categories: List<ChannelCategory>,
        channelId: String
    ): Int {
        var index = 0
        categories.forEach { category ->
            if (!isNotNullOrEmpty(category.channels)) return@forEach
            if (categories.size > 1) index++
            category.channels?.forEach { channel ->
                if (channel.id == channelId) return index
                index++
            }
        }

        return -1
    }

    /**
     * Besides initializing the view, starts a ticker that refreshes the metadata info line for the
     * current airing. The first refresh comes one interval after subscribing.
     */
    override fun initializeLiveControlsView(shouldShowParentalControls: Boolean) {
        liveControlsView.initialize(this, shouldShowParentalControls)
        disposables += Observable.interval(CLOCK_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentChannel?.getCurrentAiring()?.let { airing ->
                    val liveMetadataInfo = airing.formatInfo(context)
                    liveControlsView.updateLiveMetadataInfo(liveMetadataInfo)
                }
            }
    }

    /**
     * Builds the initial guide page from midnight Eastern (or now when no backward days are
     * configured) up to the end time from the API proxy. It then lets the controls view observe
     * all guide channels.
     */
    private fun configureForSchedule(guide: CategoryGuide?) {
        if (guide == null) return

        val calendar = Calendar.getInstance().toEastern()
        if (Guardians.getScheduleDaysBackward() >= 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
        }

        val startTimeMs = calendar.timeInMillis
        // This calls the API proxy directly, so the initial page neither reads nor changes
        // firstScheduleCall and showComingDaysSchedule.
        val endTimeMs = apiProxy.calculateGuideEndTimeMs(startTimeMs)

        val scheduleRows = guide.toScheduleRows(
            startTimeMs,
            endTimeMs
        )

        liveControlsView.updateSchedules(
            GuideData(
                startTimeMs = startTimeMs,
                endTimeMs = endTimeMs,
                rows = scheduleRows
            )
        )

        // Reads the guide field rather than the parameter; requestFeaturedChannelsLiveLayout sets
        // that field to the same guide before calling here.
        liveControlsView.initializeChannelObservers(this.guide?.getChannels() ?: listOf())
    }

    /**
     * Runs from init. It injects dependencies, prepares the auto-hide timer without starting it,
     * and seeds the repository with the requested channel id.
     */
    private fun initConfiguration() {
        AndroidTvApplication.get(context)
            .applicationComponent
            .inject(this)

        // Interval and duration are equal, so only onFinish matters: it fires once, five seconds
        // after each start.
        autoHideControlsTimer =
            object : CountDownTimer(AUTO_HIDE_CONTROLS_TIMEOUT, AUTO_HIDE_CONTROLS_TIMEOUT) {
                override fun onTick(l: Long) {}
                // Controls hide only when both views agree; otherwise the timer restarts and
                // checks again five seconds later.
                override fun onFinish() {
                    if (shouldHideControls()) {
                        liveControlsView.setShowing(false)
                    } else {
                        resetAutoFadeTimer()
                    }
                }
            }

        // Written before the layout loads, so requestFeaturedChannelsLiveLayout prefers this id
        // over the guide's default channel.
        selectedChannelId?.also { channelRepository.selectedChannelId = it }
    }

    override fun cancelAutoFadeTimer() {
        autoHideControlsTimer?.cancel()
    }

    /**
     * Cancel before start so each call restarts the full five seconds instead of running two
     * countdowns.
     */
    override fun resetAutoFadeTimer() {
        autoHideControlsTimer?.cancel()
        autoHideControlsTimer?.start()
    }

    /**
     * Both the controls view and the live view must allow hiding.
     */
    private fun shouldHideControls() =
        liveControlsView.shouldHide() && liveView.shouldHideControls()

    override fun resetParentalPin() {
        disposables += profileService.resetParentalPin(geoStatusRepository.defaultLanguage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    liveControlsView.showResetPinSentConfirmation()
                    Groot.info(TAG, "Reset parental pin request sent")
                },
                { error ->
                    liveControlsView.errorResetPinRequest()
                    Groot.error(TAG, "Error when send request to reset parental pin", error)
                }
            )
    }

    /**
     * Shows the user-access message for a set time when the current program's lowercased title
     * equals the configured trigger, the feature is enabled, and the message has not yet been
     * shown by this controller.
     */
    override fun isUserAccessMessagingTrigger() {
        val currentProgram = currentAiring?.program?.title?.lowercase(Locale.getDefault())
        if (currentProgram != Guardians.getUserAccessMessagingTrigger() ||
            !Guardians.isUserAccessMessagingEnabled() ||
            !shouldShowUserAccessMessaging
        ) {
            return
        }

        val userAccessMessage = messageHandler.liveNrfUserAccessMessage
        // The configured timer is read as milliseconds by the timer below.
        val userAccessMessageTimer = Guardians.getUserAccessMessagingProgramTimer()

        // Shows the message on subscription and hides it once the timer fires
        disposables += Observable.timer(
            userAccessMessageTimer,
            TimeUnit.MILLISECONDS
        ).doOnSubscribe {
            // Runs when the subscription starts, on the caller's thread, so the message appears at
            // once and the flag is cleared before the timer fires.
            liveControlsView.displayUserAccessMessaging(userAccessMessage)
            shouldShowUserAccessMessaging = false
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { liveControlsView.hideUserAccessMessaging() }
    }

    /**
     * Returns the channel with the given id, or else the first channel; null only for an empty
     * list.
     */
    private fun findChannelOrNull(channels: List<Channel>, defaultId: String?): Channel? =
        channels.firstOrNull { it.id == defaultId } ?: channels.firstOrNull()

    /**
     * Prefers the first channel that has an affiliate id, else the first channel; null only for an
     * empty list.
     */
    private fun findAffiliateChannelOrNull(channels: List<Channel>): Channel? =
        channels.firstOrNull { it.affiliateId != null } ?: channels.firstOrNull()

    /**
     * Loads the live layout from the given start time. On the main thread it stores the layout and
     * category guide, builds the schedule and featured row, and plays the default channel. Any
     * failure goes to handleLiveError.
     */
    private fun requestFeaturedChannelsLiveLayout(today: Long) {
        disposables += apiProxy.requestLiveLayout(today)
            .doOnSuccess { trackPageView(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                this@LiveViewController.layout = layout

                // Only the first category-guide module is used; the other modules are ignored
                // here.
                guide = layout?.modules
                    ?.filter { it.type == LayoutModuleType.CATEGORY_GUIDE }
                    ?.filterIsInstance<CategoryGuide>()
                    ?.firstOrNull()

                // Flattened list of every guide channel, used for default-channel lookup and
                // handleChannelIdChange.
                scheduleChannels = guide?.run { getChannels() } ?: listOf()

                // FEATURED_CHANNELS module
                val featuredGuide = layout?.modules
                    ?.filter { it.type == LayoutModuleType.CHANNEL_GUIDE }
                    ?.filterIsInstance<Guide>()
                    ?.firstOrNull()

                // A channel already selected in the repository wins over the guide's configured
                // default.
                val defaultId = channelRepository.selectedChannelId
                    ?: guide?.defaultChannel

                // One special default id value picks the first channel with an affiliate id
                // instead of matching by id. Every other value matches by id and falls back to the
                // first channel.
                val defaultChannel = when (defaultId) {
                    "abc-aff" -> findAffiliateChannelOrNull(scheduleChannels)
                    else -> findChannelOrNull(scheduleChannels, defaultId)
                }

                // The schedule and featured row are built before handleChannelChange, so the
                // equalizer lookup and the playing-tile update below find populated data.
                configureForSchedule(guide)

                configureForFeaturedChannels(featuredGuide?.channels ?: listOf(), featuredGuide?.title)

                // Stores the resolved id, so an unmatched requested id is replaced by the fallback
                // channel's id, or by null when there are no channels.
                channelRepository.selectedChannelId = defaultChannel?.id

                // autoPlay true means a locked default channel shows its Watch button instead of
                // opening activation right away.
                handleChannelChange(
                    layout = layout,
                    clickedChannel = defaultChannel,
                    autoPlay = true,
                    liveModuleType = Live.LiveModuleType.WATCH
                )

                // Focus and visible controls come last, after the content is configured.
                liveControlsView.requestFocus(true)
                liveControlsView.setShowing(true)
            }, { this@LiveViewController.handleLiveError(it) })
    }

    /**
     * Sets up playback for an accessible or background-playable channel: clears the background,
     * wires the Watch button, and hands the channel with its analytics info to the live view.
     */
    private fun watchChannel(
        layout: Layout?,
        channel: Channel,
        isBackground: Boolean,
        isAutoStart: Boolean,
        moduleType: Live.LiveModuleType = Live.LiveModuleType.WATCH,
        rowPosition: Int = 0
    ) {
        liveControlsView.showBackground(null, false)

        val watchLabel = messageHandler.liveMetadataWatchButton
        // Pressing Watch calls handleChannelChange again for the same channel with autoPlay off.
        // That normally just hides the controls, or restarts playback when an error overlay is
        // showing.
        liveControlsView.setMetadataButton(watchLabel, isBackground) {
            autoHideControlsTimer?.cancel()
            handleChannelChange(
                layout = layout,
                clickedChannel = channel,
                autoPlay = false,
                liveModuleType = Live.LiveModuleType.WATCH
            )
            trackWatchClick(channel.title, rowPosition, channel)
        }

        // isAutoStart fills the isBackground parameter of configureLiveVideoEventInfo, so autoplay
        // is reported as an AUTO initiation and a click as GENERAL_CLICK.
        liveView.updateChannel(
            channel,
            configureLiveVideoEventInfo(channel, moduleType, rowPosition, isAutoStart)
        )
    }

    /**
     * The module title and position come from the module type, and the video hierarchy joins the
     * layout type with that module title.
     */
    private fun configureLiveVideoEventInfo(
        channel: Channel,
        moduleType: Live.LiveModuleType,
        rowPosition: Int = 0,
        isBackground: Boolean = false
    ): VideoEventInfo {
        val layoutType = layout?.type
        return VideoEventInfo(
            layoutType = layoutType,
            layoutModuleTitle = moduleType.moduleTitle,
            videoStartSource = VideoStartSource(
                source = OmnitureVideoStartSource.MANUAL,
                videoHierarchy = AnalyticsUtil.composeAndJoin(
                    layoutType, moduleType.moduleTitle
                )
            ),
            moduleIndex = moduleType.modulePosition,
            positionInModule = rowPosition,
            initiationType = if (isBackground) InitiationType.AUTO else InitiationType.GENERAL_CLICK,
            brand = channel.brand
        )
    }

    /**
     * Uses the featured module title when the state has one, else the resource default.
     */
    private fun getLiveRowModuleTitle(): String =
        _featuredChannelsState.value?.title ?: defaultFeaturedChannelsModuleTitle

    /**
     * Callback from the content observers. It replaces every tile with a matching channel id with
     * a freshly built tile and leaves the others untouched.
     */
    private fun refreshFeaturedChannel(channel: Channel) {
        val currentState = _featuredChannelsState.value ?: return
        _featuredChannelsState.onNext(
            currentState.copy(
                tiles = currentState.tiles.map { tile ->
                    if (channel.id == tile.channelId) {
                        channelToFeaturedTile(channel)
                    } else {
                        tile
                    }
                }
            )
        )
    }

    /**
     * Marks exactly the tiles whose channel id matches as playing and clears the flag on all
     * others.
     */
    private fun updateCurrentPlayingFeaturedChannel(channelId: String) {
        val currentState = _featuredChannelsState.value ?: return
        _featuredChannelsState.onNext(
            currentState.copy(
                tiles = currentState.tiles.map { tile ->
                    tile.copy(isPlaying = tile.channelId == channelId)
                }
            )
        )
    }

    /**
     * Redraws the metadata panel. Airing metadata is used when there is an airing; otherwise the
     * channel title, or the fallback title, and the long description are used. Nothing happens
     * when both arguments are null.
     */
    private fun updateLiveMetadata(channel: Channel?, airing: Airing?) {
        if (channel == null && airing == null) return

        val channelLogo = channel?.images.getImageUrl("overlay-left").orEmpty()

        var liveMetadata = airing?.toLiveMetadata(context)
            ?: LiveMetadata(
                title = channel?.title ?: channel?.formatLiveTitleFallback(context.resources),
                description = channel?.longDescription
            )

        // An unavailable message appears only for a signed-in user on a channel they cannot
        // access; signed-out users get none.
        val unavailableMessage = channel
            ?.takeIf { !it.isChannelAccessible(earlyAuthCheck) && authenticationManager.isAuthenticated() }
            ?.unavailableMessage(context)

        // Airing metadata without a description borrows the channel's long description.
        liveMetadata.description ?: run {
            liveMetadata.description = channel?.longDescription
        }

        val programTitle = channel?.formatLiveTitleFallback(context.resources)
        val ratingTitle = airing?.program?.tvrating
        val callLetter = channel?.title

        liveControlsView.displayLiveMetadata(
            liveMetadata,
            programTitle,
            ratingTitle,
            channelLogo,
            callLetter.orEmpty(),
            unavailableMessage
        )
    }

    /**
     * Has a side effect: after the first call it sets showComingDaysSchedule from
     * remainingDayTime, so the first paged request never asks for the coming-days range.
     */
    private fun calculateGuideEndTimeMs(startTime: Long): Long {
        showComingDaysSchedule =
            apiProxy.remainingDayTime(startTime) && !firstScheduleCall
        firstScheduleCall = false
        return apiProxy.calculateGuideEndTimeMs(startTime, showComingDaysSchedule)
    }

    private fun showInternetError() {
        liveView.createRetryPrompt(
            messageHandler.noInternetErrorHeader,
            messageHandler.noInternetErrorMessage,
            null,
            messageHandler.noInternetErrorPrimaryButton,
            messageHandler.noInternetErrorSecondaryButton,
            true
        )
    }

    /**
     * Returns the connectivity state and shows the no-internet retry prompt as a side effect when
     * offline.
     */
    private fun checkIfInternetConnected() =
        connectivityUtil.isConnected().also { if (!it) showInternetError() }

    /**
     * Offline failures show only the no-internet prompt through the check; online failures show
     * the generic live error with the Oops instrumentation code, or null for other throwables.
     */
    private fun handleLiveError(error: Throwable) {
        if (checkIfInternetConnected()) {
            showGenericLiveFailError((error as? Oops)?.instrumentationCode())
        }
    }

    /**
     * The header template's player-type placeholder is replaced with the live label; the buttons
     * reuse the no-internet labels.
     */
    private fun showGenericLiveFailError(instrumentationCode: String?) {
        liveView.createRetryPrompt(
            messageHandler.playerUnavailableHeader.replace(PLAYER_TYPE, LIVE),
            messageHandler.playerUnavailableMessage,
            instrumentationCode,
            messageHandler.noInternetErrorPrimaryButton,
            messageHandler.noInternetErrorSecondaryButton,
            true
        )
    }

    /**
     * Forward limit is 23:59 of today plus the configured forward days. Example: with 7 forward
     * days, pages may start up to 23:59 seven days ahead. Backward limit is midnight minus the
     * configured backward days, or the current time when that setting is negative.
     */
    private fun initPaginationLimits() {
        val today = Calendar.getInstance().toEastern()

        val daysBack = Calendar.getInstance()
        daysBack.timeInMillis = today.timeInMillis
        daysBack[Calendar.HOUR_OF_DAY] = 23
        daysBack[Calendar.MINUTE] = 59
        daysBack.add(Calendar.DAY_OF_MONTH, Guardians.getScheduleDaysForward())
        // Read by requestGuidePage to reject pages that start later than this.
        guidePaginationForwardLimit = daysBack.timeInMillis

        // Days behind limit
        val daysForward = Calendar.getInstance()
        daysForward.timeInMillis = today.timeInMillis
        // A negative backward-days setting leaves the limit at now, so earlier pages are clamped
        // forward to the current time.
        if (Guardians.getScheduleDaysBackward() >= 0) {
            daysForward[Calendar.HOUR_OF_DAY] = 0
            daysForward[Calendar.MINUTE] = 0
            daysForward.add(Calendar.DAY_OF_MONTH, -Guardians.getScheduleDaysBackward())
        }
        guidePaginationBackwardLimit = daysForward.timeInMillis
    }

    /**
     * Null when the guide has no categories; categories without channels add nothing.
     */
    private fun CategoryGuide.getChannels(): List<Channel>? =
        categories?.flatMap { it.channels ?: listOf() }

    /**
     * Turns the guide into flat schedule rows: one header row per non-empty category when there
     * are several categories, followed by one row per channel. This layout is what the index
     * helpers count against.
     */
    private fun CategoryGuide.toScheduleRows(
        startTimeMs: Long,
        endTimeMs: Long
    ): List<ScheduleHelper> {
        return categories?.filter { isNotNullOrEmpty(it.channels) }?.flatMap { category ->
            val categoryRow = if (categories?.size ?: 0 > 1) {
                listOf(
                    ScheduleCategoryRow(
                        category.id ?: "",
                        category.title ?: ""
                    )
                )
            } else listOf()

            val itemRows = category.channels.orEmpty().map { channel ->
                ScheduleItemListRow(
                    channel.getAiringKey(),
                    startTimeMs,
                    endTimeMs,
                    channel.images.getImageUrl("overlay-schedule"),
                    channel.title,
                    generateTitle(channel),
                    channel.longDescription,
                    channel.images
                ).apply {
                    // Rows are marked unavailable for channels with no id, as well as for channels
                    // that fail the access check.
                    isUnavailableForSignedInUser =
                        channel.id == null || !channel.isChannelAccessible(earlyAuthCheck)
                }
            }

            categoryRow + itemRows
        } ?: listOf()
    }

    /**
     * Without a description the channel title (or brand name) is wrapped in the generic programming title;
     * for News type programs the description is wrapped in it.
     */
    private fun generateTitle(channel: Channel): String {
        if (channel.description.isNullOrEmpty()) {
            val defaultTitle = if (channel.title.isNullOrEmpty()) {
                channel.brand.displayName
            } else channel.title

            return context.getString(R.string.schedule_generic_programming_title, defaultTitle)
        }

        // Only the program type of the channel's first airing decides whether the News wrapping
        // applies.
        val programType = channel.airings?.firstOrNull()?.program?.type
        val rowTitle = if (programType == Program.Type.NEWS) {
            context.getString(R.string.schedule_generic_programming_title, channel.description)
        } else channel.description

        return rowTitle
    }

    /**
     * Called in doOnSuccess before observeOn, so the page view is tracked off the main thread as
     * soon as the layout arrives.
     */
    private fun trackPageView(layout: Layout) {
        val data = AnalyticsLayoutData(layout, null, 0)
        analyticsTracker.trackLivePageEvent(data)
    }

    /**
     * The distributor logo is shown only for an authenticated user with a non-empty logo;
     * otherwise the live view is left unchanged.
     */
    private fun getDistributorLogo() {
        val logo = distributorProvider.getSignedInDistributorLogo()
        if (authenticationManager.isAuthenticated() && !logo.isNullOrEmpty()) {
            liveView.loadMvpdLogo(logo)
        }
    }

    /**
     * The tile is locked when authentication access fails, and authorization access is passed
     * separately. Its playing flag is true when the channel matches currentChannel at build time.
     */
    private fun channelToFeaturedTile(channel: Channel) = channel.toFeaturedChannelTile(
        context.resources,
        !earlyAuthCheck.hasAccessAuthN(channel),
        earlyAuthCheck.hasAccessAuthZ(channel),
        currentChannel?.id == channel.id,
    )

    companion object {
        // Period of the metadata info refresh ticker started in initializeLiveControlsView.
        const val CLOCK_INTERVAL_SECONDS = 30L
        const val DMA = "%DMA%"
        private const val TAG = "LiveViewController"
        // Five seconds, used both as the countdown length and as its tick interval.
        private const val AUTO_HIDE_CONTROLS_TIMEOUT = 5000L
        private const val PLAYER_TYPE = "%PLAYER_TYPE%"
        private const val NUM_OF_CHANNELS = "%NUM_OF_CHANNELS%"
        private const val LIVE = "Live"
        private const val LAYOUT_TITLE_LIVE_TV = "Live TV"
        private const val MODULE_TITLE_SCHEDULE = "Schedule"

        // Are You Still Watching Tagging
        private const val AYSW_TIMEOUT = "are you still watching timedout"
        // Layout title attached to every still-watching click event.
        private const val AYSW_LAYOUT_TITLE = "are you still watching"
        private const val AYSW_CONTINUE = "continue"
        private const val AYSW_BACK = "back"
    }
}
