/*
 * Runs a live TV screen. It fetches the live layout on an IO scheduler, picks the channel to play,
 * builds the legacy schedule grid, builds either an on-now row or a featured-channels row, and
 * hands the results to Live.View and LiveControlsView on the main thread. requestLiveLayout fills
 * the shared fields that later work reads: layout, guide, scheduleChannels, currentChannel and the
 * pagination limits. Guide paging, channel lookups, channel changes and analytics therefore see
 * empty data until the layout subscription has finished. Featured-channel tiles are kept in a
 * BehaviorSubject, and each change to the playing channel or to a channel's content pushes a new
 * copy of that state. The controller also runs the are-you-still-watching prompt, VOD launches
 * from the guide and parental pin resets. cleanUp releases the timers, observers and subscriptions
 * it holds.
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
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.MetadataUtil
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.common.extensions.isOnNowEnabled
import com.evtetec.datg.android.androidtv.common.extensions.getOnNowRowMinTileCount
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity
import com.evtetec.datg.android.androidtv.live.ChannelRepository
import com.evtetec.datg.android.androidtv.live.LiveContentChangeObserver
import com.evtetec.datg.android.androidtv.live.LiveMetadata
import com.evtetec.datg.android.androidtv.live.featuredchannels.FeaturedChannelTile
import com.evtetec.datg.android.androidtv.live.featuredchannels.isFeaturedChannelsEnabled
import com.evtetec.datg.android.androidtv.live.featuredchannels.toFeaturedChannelTile
import com.evtetec.datg.android.androidtv.live.schedule.legacy.GuideData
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
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.dtci.guardians.ui.schedule.toScheduleStart
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleRow
import com.evtetec.dtci.guardians.ui.schedule.legacy.toAiring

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

/**
 * Controller behind a Live.View and its LiveControlsView. The constructor's selectedChannelId is
 * written to ChannelRepository only when it is non-null, so a null keeps whatever selection the
 * repository already holds.
 */
class LiveViewControllerLegacy(
    private val context: Context,
    private val liveView: Live.View,
    private val liveControlsView: LiveControlsView,
    private val stillWatchingView: StillWatching.View,
    private val selectedChannelId: String?
) : Live.ViewController {

    /**
     * This field and the injected fields below it are set by the inject call in initConfiguration,
     * which runs first in the init block. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    override lateinit var messageHandler: MessageHandler

    @Inject
    lateinit var channelRepository: ChannelRepository

    @Inject
    lateinit var apiProxy: ApiProxy

    @Inject
    lateinit var profileService: Profile.Service

    @Inject
    override lateinit var earlyAuthCheck: EarlyAuthCheck

    @Inject
    lateinit var authenticationManager: Authentication.Manager

    @Inject
    lateinit var activationRouter: ActivationRouter

    @Inject
    override lateinit var geoStatusRepository: GeoStatusRepository

    @Inject
    lateinit var connectivityUtil: ConnectivityUtil

    @Inject
    lateinit var distributorProvider: DistributorProvider

    @Inject
    lateinit var captionsRepository: ClosedCaptionsSharedPreferencesRepository

    /**
     * Channels shown in the schedule, in grid order. Positions in this list drive
     * findChannelAtIndex, the equalizer index and the rows built for each guide page.
     */
    private var scheduleChannels: List<Channel> = listOf()
    /**
     * Until initPaginationLimits runs, the forward limit allows every start time, and the backward
     * limit clamps starts only up to the epoch.
     */
    private var guidePaginationForwardLimit : Long = Long.MAX_VALUE
    private var guidePaginationBackwardLimit : Long = 0L
    /**
     * Channel last accepted by handleChannelChange. It is compared with == (equals) to detect that
     * the same channel was picked again.
     */
    private var currentChannel: Channel? = null
    private var layout: Layout? = null
    /**
     * Airing of currentChannel found at the last channel change. It is read by
     * isUserAccessMessagingTrigger.
     */
    private var currentAiring: Airing? = null
    private var guide: Guide? = null
    /**
     * Created in initConfiguration. resetAutoFadeTimer and cancelAutoFadeTimer do nothing while it
     * is null.
     */
    private var autoHideControlsTimer : CountDownTimer? = null
    private var disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that a new prompt, or a choice in the prompt, can dispose
     * just the pending timeout.
     */
    private var areYouStillWatchingDisposable: Disposable? = null
    private val areYouStillWatchingManager = AYSWManager()
    /**
     * Together with firstScheduleCall this is updated only by calculateGuideEndTimeMs. The first
     * guide page request never asks for coming days.
     */
    private var showComingDaysSchedule = false
    private var firstScheduleCall = true

    /**
     * Property initializers run before the init block, so context is read here during
     * construction.
     */
    private val onNowModuleTitle = context.getString(R.string.on_now_row_title)
    private val defaultFeaturedChannelsModuleTitle = context.getString(R.string.featured_channels_row_title)

    /**
     * One-shot flag. After the user access message has been shown once, this controller instance
     * never shows it again.
     */
    private var shouldShowUserAccessMessaging = true

    /**
     * Content observers keyed by channel id. There is at most one per id, because registering an
     * id again disposes the previous observer.
     */
    private val contentObservers = hashMapOf<String, LiveContentChangeObserver>()

    /**
     * A BehaviorSubject replays its latest state to each new subscriber of featuredChannelsState.
     * It starts from a default LiveFeaturedChannelsState.
     */
    private val _featuredChannelsState =
        BehaviorSubject.createDefault(LiveFeaturedChannelsState())

    /**
     * Order matters here: injection must come before getDistributorLogo and
     * checkIfInternetConnected, which use injected fields. When offline, the retry prompt appears
     * right at construction.
     */
    init {
        initConfiguration()
        getDistributorLogo()
        checkIfInternetConnected()
    }

    /**
     * Does nothing when offline, because checkIfInternetConnected has already shown the retry
     * prompt. Otherwise it recomputes the pagination limits and then requests the layout for the
     * schedule start.
     */
    @Suppress("ThrowableNotThrown")
    override fun requestLiveLayout() {
        // early return if no internet
        if (!checkIfInternetConnected()) return

        initPaginationLimits()

        val todayDate = Calendar.getInstance()
        val cal = todayDate.toScheduleStart()

        // When the configured days backward is zero or more, the start is moved to midnight by
        // zeroing the hour and minute. Seconds and milliseconds keep whatever toScheduleStart set.
        if (ContentUtils.getScheduleDaysBackward(Guardians) >= 0) {
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
        }

        // The featured-channels layout keeps CHANNEL_GUIDE modules as the source for its row. The
        // on-now layout removes them.
        if (isFeaturedChannelsEnabled()) {
            requestFeaturedChannelsLiveLayout(cal.timeInMillis)
        } else {
            requestOnNowLiveLayout(cal.timeInMillis)
        }
    }

    private fun requestOnNowLiveLayout(calTime: Long) {
        // The map and doOnSuccess run on the IO thread because subscribeOn applies upstream.
        // Page-view analytics therefore sees the layout with CHANNEL_GUIDE modules already
        // removed.
        disposables += apiProxy.requestLiveLayout(calTime)
            .map { layout ->
                layout.modules?.removeAll { it.type == LayoutModuleType.CHANNEL_GUIDE }
                layout
            }
            .doOnSuccess { trackPageView(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                this@LiveViewControllerLegacy.layout = layout
                // Takes the first module of type GUIDE that is actually a Guide. It stays null
                // when the layout has none, and requestGuidePage then does nothing.
                guide = layout?.modules?.filter { it.type == LayoutModuleType.GUIDE }?.mapNotNull { it as? Guide }?.firstOrNull()
                // Two lists come from ContentUtils: the channels to show, which feed selection and
                // the on-now row, and all channels, which feed the schedule grid and the on-now
                // row data.
                scheduleChannels = ContentUtils.getChannelsToShow(layout)
                val allChannelsWithAirings = ContentUtils.getAllChannels(layout)
                val selectedChannelId = channelRepository.selectedChannelId
                // If the stored id equals the literal "abc-aff", the first channel with a non-null
                // affiliateId is chosen. Any other id is matched exactly. Both lookups fall back
                // to the first channel, and give null only when the list is empty.
                var selectedChannel =
                    if (selectedChannelId == "abc-aff") {
                        findAffiliateChannelOrNull(scheduleChannels)
                    } else {
                        findChannelOrNull(scheduleChannels, selectedChannelId)
                    }

                configureForSchedule(allChannelsWithAirings)

                configureForOnNowRow(allChannelsWithAirings, scheduleChannels)
                // Writes the resolved id back, so a stale stored id is replaced by the first
                // channel's id, or by null when nothing is available.
                channelRepository.selectedChannelId = selectedChannel?.id
                // isCurrentChannel = true makes playback start with an AUTO initiation type. It
                // also keeps a locked channel from opening activation straight away.
                handleChannelChange(layout, selectedChannel, true, Live.LiveModuleType.WATCH)
                liveControlsView.requestFocus(true)

                liveControlsView.setShowing(true)
            }, { handleLiveError(it) })
    }

    private fun requestFeaturedChannelsLiveLayout(calTime: Long) {
        disposables += apiProxy.requestLiveLayout(calTime)
            .doOnSuccess { trackPageView(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                this@LiveViewControllerLegacy.layout = layout
                guide = layout?.modules?.filter { it.type == LayoutModuleType.GUIDE }?.mapNotNull { it as? Guide }?.firstOrNull()
                // In this mode the schedule channels come straight from the GUIDE module. With no
                // guide, they are an empty list, which leaves the grid unconfigured.
                scheduleChannels = guide?.channels ?: emptyList()

                val channelGuide = layout?.modules
                    ?.filter { it.type == LayoutModuleType.CHANNEL_GUIDE }
                    ?.mapNotNull { it as? Guide }
                    ?.firstOrNull()

                val selectedChannelId = channelRepository.selectedChannelId
                var selectedChannel =
                    if (selectedChannelId == "abc-aff") {
                        findAffiliateChannelOrNull(scheduleChannels)
                    } else {
                        findChannelOrNull(scheduleChannels, selectedChannelId)
                    }

                configureForSchedule(scheduleChannels)
                // Tiles are built before handleChannelChange runs, so each tile's isPlaying
                // reflects the previous currentChannel. The call to
                // updateCurrentPlayingFeaturedChannel inside handleChannelChange then corrects it
                // when the channel changes.
                configureForFeaturedChannels(
                    channelGuide?.channels.orEmpty(),
                    channelGuide?.title
                )

                channelRepository.selectedChannelId = selectedChannel?.id
                handleChannelChange(layout, selectedChannel, true, Live.LiveModuleType.WATCH)
                liveControlsView.requestFocus(true)

                liveControlsView.setShowing(true)
            }, { handleLiveError(it) })
    }

    @Throws(UnsupportedEncodingException::class)
    override fun requestGuidePage(startDate: Date, backwardLimit: Long) {
        // A start time strictly after the forward limit is ignored. A start exactly on the limit
        // is still requested.
        if (startDate.time > guidePaginationForwardLimit) {
            Groot.info(TAG, "Guide pagination forward limit reached for $startDate.")
            return
        }

        // Local extension that clamps the caller's Date in place, so the caller's object is
        // changed too. For example, a start one hour before guidePaginationBackwardLimit is moved
        // up to that limit.
        fun Date.normalize() {
            if (this.time < guidePaginationBackwardLimit) {
                this.time = guidePaginationBackwardLimit
            }
        }

        startDate.normalize()
        // After clamping, a start equal to the caller's backwardLimit is treated as the end of
        // backward paging, and nothing is requested.
        if(startDate.time == backwardLimit){
            Groot.info(TAG, "Guide pagination backward limit reached for $startDate.")
            return
        }

        // The return exits requestGuidePage itself, because let is inline. A blank or missing
        // resource means no request is made.
        guide?.resource?.let { resource ->
            if (resource.isBlank()) return

            val startMs = startDate.time
            // This call also updates showComingDaysSchedule and firstScheduleCall, so each guide
            // page request changes how the next one is sized.
            val endMs = calculateGuideEndTimeMs(startMs)

            disposables += apiProxy.requestGuide(resource, startMs, endMs)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val rows = mutableListOf<ScheduleRow>()
                    // One row per schedule channel, in schedule order, so pages line up with the
                    // grid. A channel missing from the response still gets a row, with empty
                    // airings and a generic title built from its own title.
                    scheduleChannels.forEach { channel ->
                        val newChannel = response.channels?.firstOrNull { it.id == channel.id }

                        val airings = newChannel?.toAiring().orEmpty()

                        val title =
                            newChannel?.description
                                ?: context.getString(
                                    R.string.schedule_generic_programming_title,
                                    channel.title.orEmpty()
                                )

                        val description = newChannel?.longDescription

                        rows.add(
                            ScheduleRow(
                                airings,
                                startMs,
                                endMs,
                                descriptionTitle = title,
                                description = description
                            )
                        )
                    }
                    liveControlsView.addSchedulePageLegacy(rows)
                }, { error ->
                    Groot.error(TAG, "Guide pagination API error", error)
                })
        }
    }

    /**
     * The logo is shown only when the user is authenticated and a non-empty logo URL exists.
     * Otherwise the view is left unchanged.
     */
    private fun getDistributorLogo() {
        val logoUrl = distributorProvider.getSignedInDistributorLogo()

        if (authenticationManager.isAuthenticated() && !logoUrl.isNullOrEmpty()) {
            liveView.loadMvpdLogo(logoUrl)
        }
    }

    /**
     * Forward limit: schedule start day at 23:59 plus the configured days forward. For example, 2
     * days forward from day D gives D+2 at 23:59, with seconds left as toScheduleStart set them.
     */
    private fun initPaginationLimits() {
        val todayDate = Calendar.getInstance()
        val startCalendar = todayDate.toScheduleStart()

        Calendar.getInstance().apply {
            timeInMillis = startCalendar.timeInMillis
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            add(Calendar.DAY_OF_MONTH, ContentUtils.getScheduleDaysForward(Guardians))
        }.also {
            guidePaginationForwardLimit = it.timeInMillis
        }

        Calendar.getInstance().apply {
            timeInMillis = startCalendar.timeInMillis
            // Backward limit: with 1 day backward it is the previous day at 00:00. With a negative
            // setting it stays at the schedule start itself, so earlier pages clamp to that time.
            if (ContentUtils.getScheduleDaysBackward(Guardians) >= 0) {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                add(Calendar.DAY_OF_MONTH, -ContentUtils.getScheduleDaysBackward(Guardians))
            }

        }.also {
            guidePaginationBackwardLimit = it.timeInMillis
        }


    }

    /**
     * Sends the live page event with the fetched layout, null for the second argument and 0 for
     * the third.
     */
    private fun trackPageView(layout: Layout) {
        analyticsTracker.trackLivePageEvent(AnalyticsLayoutData(layout, null, 0))
    }

    /**
     * Controls hide only when both the controls view and the live view agree.
     */
    private fun shouldHideControls(): Boolean {
        return liveControlsView.shouldHide() && liveView.shouldHideControls()
    }

    /**
     * Cancelling before starting restarts the full countdown from zero, instead of continuing from
     * where it was.
     */
    override fun resetAutoFadeTimer() {
        autoHideControlsTimer?.cancel()
        autoHideControlsTimer?.start()
    }

    override fun cancelAutoFadeTimer() {
        autoHideControlsTimer?.cancel()
    }

    /**
     * Flips the stored preference. The new value is what isClosedCaptionEnabled reports from then
     * on.
     */
    override fun toggleClosedCaptionsEnabled() {
        captionsRepository.captionsEnabled = !captionsRepository.captionsEnabled
    }

    override fun isClosedCaptionEnabled() = captionsRepository.captionsEnabled

    /**
     * Returns null for any index outside scheduleChannels, negative ones included.
     */
    override fun findChannelAtIndex(index: Int): Channel? {
        return scheduleChannels.getOrNull(index)
    }

    /**
     * The first call always passes false, because firstScheduleCall is still true. Later calls ask
     * for coming days only when remainingDayTime is true for that start.
     */
    private fun calculateGuideEndTimeMs(startTimeMs: Long): Long {
        showComingDaysSchedule = apiProxy.remainingDayTime(startTimeMs) && !firstScheduleCall
        firstScheduleCall = false
        return apiProxy.calculateGuideEndTimeMs(startTimeMs, showComingDaysSchedule)
    }

    private fun initConfiguration() {
        // Fills the @Inject fields. Everything in this class that uses them depends on this
        // running first.
        AndroidTvApplication.get(context).applicationComponent.inject(this)

        // Countdown length and tick interval are both AUTO_HIDE_CONTROLS_TIMEOUT (5000 ms), and
        // onTick does nothing.
        autoHideControlsTimer = object : CountDownTimer(AUTO_HIDE_CONTROLS_TIMEOUT, AUTO_HIDE_CONTROLS_TIMEOUT) {
            override fun onTick(millisUntilFinished: Long) = Unit

            // When the views refuse to hide, the timer restarts. It keeps checking every 5 s until
            // both views allow hiding.
            override fun onFinish() {
                if (shouldHideControls()) {
                    liveControlsView.setShowing(false)
                } else {
                    resetAutoFadeTimer()
                }
            }
        }

        if (selectedChannelId != null) {
            channelRepository.selectedChannelId = selectedChannelId
        }
    }

    /**
     * Needs the feature flag and enough channels. For example, with a minimum of 3 tiles and 2
     * schedule channels the row stays hidden.
     */
    override fun isOnNowVisible(): Boolean =
        Guardians.isOnNowEnabled() &&
            scheduleChannels.size >= Guardians.getOnNowRowMinTileCount()

    /**
     * False until a featured-channels state with isVisible set has been pushed.
     */
    override fun isFeaturedChannelsVisible(): Boolean =
        _featuredChannelsState.value?.isVisible ?: false

    /**
     * Disposes every existing observer first, so only channels from the latest list are observed.
     */
    private fun registerLiveContentObserver(channels: List<Channel>) {
        disposeContentObservers()
        channels.forEach { registerLiveContentObserver(it) }
    }

    /**
     * Channels without an id, or without airings, get no observer. A duplicate id in the list
     * leaves only the last channel's observer in place.
     */
    private fun registerLiveContentObserver(channel: Channel) {
        val id = channel.id ?: return
        // Only observe channels that have airings.
        if (ContentUtils.isNotNullOrEmpty(channel.airings)) {
            val observer = LiveContentChangeObserver()
            observer.observeContent(channel, ::refreshFeaturedChannel)
            contentObservers[id]?.dispose()
            contentObservers[id] = observer
        }
    }

    private fun disposeContentObservers() {
        // Disposes every observer before clearing the map, so no callback reaches
        // refreshFeaturedChannel afterwards.
        contentObservers.forEach { it.value.dispose() }
        contentObservers.clear()
    }

    /**
     * Ignores a null channel. channelLocked holds the result of isChannelAccessible, so true here
     * means the channel is accessible.
     */
    override fun handleChannelChange(newLayout: Layout?, channel: Channel?, isCurrentChannel: Boolean, liveModuleType: Live.LiveModuleType, indexOfChannel: Int) {
        if (channel == null) return

        val currentLayout = newLayout ?: layout

        val channelLocked = ContentUtils.isChannelAccessible(channel, earlyAuthCheck)
        // This path applies only when the same channel is picked again and it is accessible. If an
        // error or parental control is visible, the method goes on to the full flow below instead.
        if (currentChannel == channel && channelLocked) {
            // The currently selected accessible channel was selected again:
            // a channel without id only updates the controls, otherwise the
            // controls are hidden unless an error or parental control is shown.
            if (channel.id == null) {
                liveControlsView.applyControlsChange()
                return
            }
            if (!liveControlsView.isErrorOrParentalControlVisible()) {
                liveControlsView.showBackground(hasError = false)
                liveControlsView.setShowing(false)
                return
            }
        }

        // Computed before currentChannel is overwritten. It decides whether the equalizers,
        // metadata and featured tile are refreshed at the end.
        val channelChanged = currentChannel != channel

        currentChannel = channel
        channelRepository.selectedChannelId = channel.id

        // The checks run in order: locked first, then not accessible (played with
        // unavailableStream = true), then accessible (unavailableStream = false).
        when {
            // A locked channel stops the player and turns the watch button into an activation
            // launcher.
            ContentUtils.isLocked(channel, earlyAuthCheck) -> {
                handleBackgroundSetUp(channel)
                liveView.cleanUpPlayer()
                val watchButtonText = messageHandler.liveMetadataWatchButton
                liveControlsView.setMetadataButton(watchButtonText, true) {
                    startActivationForResult(
                        context,
                        DestinationScreen.LiveTV,
                        VideoEventInfo(
                            brand = channel.brand,
                        )
                    )
                    trackWatchClick(channel.title, indexOfChannel, channel)
                }

                // When the change came from the user rather than from the initial layout,
                // activation opens right away. The early return skips the currentAiring and
                // metadata updates, although currentChannel has already been set.
                if (!isCurrentChannel) {
                    startActivationForResult(
                        context,
                        DestinationScreen.LiveTV,
                        VideoEventInfo(
                            brand = channel.brand,
                        )
                    )
                    return
                }
            }
            !channelLocked -> {
                handleBackgroundSetUp(channel)
                liveControlsView.hideError()
                watchChannel(currentLayout, channel, true, isCurrentChannel, liveModuleType, indexOfChannel)
            }
            else -> {
                liveControlsView.hideError()
                watchChannel(currentLayout, channel, false, isCurrentChannel, liveModuleType, indexOfChannel)
            }
        }

        // Kept for isUserAccessMessagingTrigger. It is also passed to updateLiveMetadata below.
        currentAiring = ContentUtils.getCurrentAiring(channel)

        if (channelChanged) {
            val pos = scheduleChannels.indexOfFirst {
                it.id == channel.id
            }

            // A channel missing from scheduleChannels gives -1 from indexOfFirst, which is raised
            // to 0, so the first equalizer is updated instead.
            liveControlsView.updateEqualizers(pos.coerceAtLeast(0))
            updateLiveMetadata(channel, currentAiring)
            channel.id?.let { channelId ->
                updateCurrentPlayingFeaturedChannel(channelId)
            }
        }
    }

    /**
     * Shows the no-internet retry prompt as a side effect whenever it returns false.
     */
    private fun checkIfInternetConnected(): Boolean {
        val isConnected = connectivityUtil.isConnected()
        if (!isConnected) {
            showInternetError()
        }
        return isConnected
    }

    private fun showInternetError() {
        liveView.createRetryPrompt(
            messageHandler.noInternetErrorHeader,
            messageHandler.noInternetErrorMessage,
            primaryButtonText = messageHandler.noInternetErrorPrimaryButton,
            secondaryButtonText = messageHandler.noInternetErrorSecondaryButton,
            allowRetry = true
        )
    }

    private fun handleLiveError(throwable: Throwable) {
        // When offline, the no-internet prompt has already been shown by the check. When online, a
        // generic error is shown, with an instrumentation code only if the error is an Oops.
        if (checkIfInternetConnected()) {

            showGenericLiveFailError((throwable as? Oops)?.instrumentationCode())
        }
    }

    /**
     * The player-type placeholder in the header is replaced with "Live". The retry buttons reuse
     * the no-internet texts.
     */
    private fun showGenericLiveFailError(errorCode: String?) = liveView.createRetryPrompt(
        messageHandler.playerUnavailableHeader.replace(PLAYER_TYPE, LIVE),
        messageHandler.playerUnavailableMessage,
        errorCode,
        messageHandler.noInternetErrorPrimaryButton,
        messageHandler.noInternetErrorSecondaryButton,
        true)

    override fun initializeLiveControlsView(autoShowEqualizer: Boolean) {
        liveControlsView.initialize(this, autoShowEqualizer)
        // interval emits its first tick only after the first 30 s, so the metadata info line first
        // refreshes half a minute after initialization. It does nothing while no channel is
        // current or the channel has no current airing.
        disposables += Observable.interval(CLOCK_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentChannel?.let { channel ->
                    val currentAiring = ContentUtils.getCurrentAiring(channel)
                    currentAiring?.let {
                        liveControlsView.updateLiveMetadataInfo(
                            MetadataUtil.formatInfo(
                                it,
                                context
                            )
                        )
                    }
                }
            }
    }

    /**
     * Returns -1 when no tile is marked as playing.
     */
    override fun getSelectedChannelPosition(): Int =
        _featuredChannelsState.value?.tiles
            ?.indexOfFirst { it.isPlaying } ?: -1

    override fun startActivationForResult(
        context: Context,
        destinationScreen: DestinationScreen,
        videoEventInfo: VideoEventInfo?
    ) {
        // Requires context to be an Activity. The stored layout is passed along with the
        // destination.
        activationRouter.startActivationForResult(
            context as Activity, videoEventInfo, destinationScreen, layout
        )
    }

    /**
     * Uses the brand of the current channel, which is null when no channel has been selected yet.
     */
    override fun startActivationForResult() {
        startActivationForResult(
            context,
            DestinationScreen.LiveTV,
            VideoEventInfo(
                brand = currentChannel?.brand
            )
        )
    }

    /**
     * Looks the id up in scheduleChannels. Analytics is sent only when a channel is found, while a
     * null clickedChannel makes handleChannelChange return at once.
     */
    override fun handleChannelIdChange(id: String?, indexOfChannel: Int, clusterPlacement: Int?) {
        val clickedChannel = scheduleChannels.find { it.id == id }
        if (clickedChannel != null) {
            analyticsTracker.trackLiveStreamClick(
                streamName = clickedChannel.title,
                layout = layout,
                moduleIndex = indexOfChannel,
                moduleName = getLiveRowModuleTitle(),
                moduleLabel = getLiveRowModuleTitle(),
                moduleClusterRowIndex = clusterPlacement,
                sections = layout?.title ?: LAYOUT_TITLE_LIVE_TV,
                streamFromModule = true,
                isLockedContent = ContentUtils.isLocked(clickedChannel, earlyAuthCheck),
                isVideoAccessible = ContentUtils.isChannelAccessible(clickedChannel, earlyAuthCheck),
                airTime = ContentUtils.getCurrentAiring(clickedChannel)?.displayAirTime,
                channel = clickedChannel
            )
        }
        handleChannelChange(channel = clickedChannel, liveModuleType = Live.LiveModuleType.ON_NOW, indexOfChannel = indexOfChannel)
    }

    /**
     * Prefers the background image of the current channel's current airing program, and falls back
     * to the given channel's own background. From handleChannelChange both refer to the same
     * channel, since currentChannel is set first.
     */
    override fun handleBackgroundSetUp(channel: Channel?) {
        val channelToUse = channel ?: currentChannel
        val currentChannelAiring = currentChannel?.let { ContentUtils.getCurrentAiring(it) }
        val imageBundle: ImageBundle? = currentChannelAiring?.program?.tile?.images
        val background = ContentUtils.getImageUrl(imageBundle, "background")
            ?: ContentUtils.getImageUrl(channelToUse?.images, "background")

        liveControlsView.showBackground(background)
    }

    /**
     * Metadata comes from the current airing when there is one. Otherwise it is built from the
     * channel's title, or a formatted fallback title, plus its long description.
     */
    private fun updateLiveMetadata(channelData: Channel?, airingData: Airing?) {
        // Early return if no data
        if (channelData == null && airingData == null) return

        val channelOverlay = ContentUtils.getImageUrl(channelData?.images, "overlay-left").orEmpty()

        val liveMetadata = airingData?.let { MetadataUtil.toLiveMetadata(it, context) } ?: LiveMetadata(
            title = channelData?.title ?: channelData?.let { ContentUtils.formatLiveTitleFallback(it, context.resources) },
            description = channelData?.longDescription
        )

        // The unavailable message is shown only when the channel is not accessible and the user is
        // authenticated. A signed-out user gets no overlay text.
        val overlayInfo = if (channelData != null &&
            !ContentUtils.isChannelAccessible(channelData, earlyAuthCheck) &&
            authenticationManager.isAuthenticated()
        ) {
            ContentUtils.unavailableMessage(channelData, context)
        } else {
            null
        }

        // Covers airing metadata that has no description, by taking the channel's long
        // description.
        if (liveMetadata.description == null) {
            liveMetadata.description = channelData?.longDescription
        }

        val formattedTitle = channelData?.let { channelData ->
            ContentUtils.formatLiveTitleFallback(channelData, context.resources)
        }

        liveControlsView.displayLiveMetadata(
            metadata = liveMetadata,
            title = formattedTitle,
            rating = airingData?.program?.tvrating,
            channelOverlay = channelOverlay,
            channelText = channelData?.title.orEmpty(),
            overlayInfo = overlayInfo)
    }


    /**
     * An exact id match wins, otherwise the first channel. A null id matches a channel whose id is
     * also null.
     */
    private fun findChannelOrNull(channels: List<Channel>, channelId: String?): Channel? {
        return channels.find { it.id == channelId } ?: channels.firstOrNull()
    }

    /**
     * A channel with an affiliateId wins, otherwise the first channel. Null only for an empty
     * list.
     */
    private fun findAffiliateChannelOrNull(channels: List<Channel>): Channel? {
        return channels.firstOrNull { it.affiliateId != null } ?: channels.firstOrNull()
    }


    // Sets up the watch button and hands the channel to the player
    private fun watchChannel(
        newLayout: Layout?,
        channel: Channel,
        unavailableStream: Boolean,
        isCurrentChannel: Boolean,
        liveModuleType: Live.LiveModuleType = Live.LiveModuleType.WATCH,
        indexOfChannel: Int = 0
    ) {
        // Clears any error background before the new channel is handed to the player.
        liveControlsView.showBackground(hasError = false)

        val watchButtonText = messageHandler.liveMetadataWatchButton
        // The button re-enters handleChannelChange with isCurrentChannel = false. Because
        // currentChannel already equals this channel, an accessible channel takes the reselect
        // path and hides the controls, unless an error or parental control is visible.
        liveControlsView.setMetadataButton(watchButtonText, unavailableStream) {
            autoHideControlsTimer?.cancel()
            handleChannelChange(newLayout, channel, false, Live.LiveModuleType.WATCH)
            trackWatchClick(channel.title, indexOfChannel, channel)
        }

        // autoPlay follows isCurrentChannel, so the initial layout selection is reported as AUTO
        // and user picks as GENERAL_CLICK.
        liveView.updateChannel(
            channel = channel,
            videoEventInfo = configureLiveVideoEventInfo(
                channel = channel,
                liveModuleType = liveModuleType,
                indexOfChannel = indexOfChannel,
                autoPlay = isCurrentChannel
            )
        )
    }

    /**
     * Always reports the "Schedule" module name with the on-now title as label, even when featured
     * channels are enabled.
     */
    override fun trackWatchClick(channelTitle: String?, indexOfChannel: Int, channel: Channel?) {
        analyticsTracker.trackLiveStreamClick(
            streamName = channelTitle ?: "",
            layout = layout,
            moduleIndex = indexOfChannel,
            moduleName = MODULE_TITLE_SCHEDULE,
            moduleLabel = onNowModuleTitle,
            sections = LAYOUT_TITLE_LIVE_TV,
            channel = channel
        )
    }

    /**
     * An empty channel list leaves the schedule untouched. The start time uses the same midnight
     * rule as requestLiveLayout.
     */
    private fun configureForSchedule(scheduleChannels: List<Channel>) {
        if (scheduleChannels.isEmpty()) return

        val todayDate = Calendar.getInstance()
        val startCalendar = todayDate.toScheduleStart()

        if (ContentUtils.getScheduleDaysBackward(Guardians) >= 0) {
            startCalendar.set(Calendar.HOUR_OF_DAY, 0)
            startCalendar.set(Calendar.MINUTE, 0)
        }
        val startTimeMs = startCalendar.timeInMillis
        // Uses the one-argument end time call, so it leaves showComingDaysSchedule and
        // firstScheduleCall unchanged.
        val endTimeMs = apiProxy.calculateGuideEndTimeMs(startTimeMs)

        val rows = mutableListOf<ScheduleRow>()
        scheduleChannels.forEach { channel ->
            val scheduleRow = ScheduleRow(
                    channel.toAiring(),
                    startTimeMs,
                    endTimeMs,
                    imageUrl = ContentUtils.getImageUrl(channel.images, "overlay-schedule"),
                    channelName = channel.title,
                    descriptionTitle = generateTitle(channel),
                    description = channel.longDescription,
                    images = channel.images
            ).apply {
                // A channel without an id is always locked. Alpha depends only on accessibility:
                // 0.6 for inaccessible channels and 1 for accessible ones.
                isLocked = channel.id?.let { !ContentUtils.isChannelAccessible(channel, earlyAuthCheck)} ?: true
                alpha = if (ContentUtils.isChannelAccessible(channel, earlyAuthCheck)) SCHEDULE_UNLOCKED_ALPHA else SCHEDULE_LOCKED_ALPHA
            }
            rows.add(scheduleRow)
        }

        liveControlsView.updateSchedulesLegacy(
            GuideData(
                channels = scheduleChannels,
                timeStart = startTimeMs,
                timeEnd = endTimeMs,
                rows = rows
            )
        )
        // Observers for the channels are started only after the grid data has been set.
        liveControlsView.initializeChannelObservers(scheduleChannels)
    }

    private fun generateTitle(channel: Channel): String =
        when {
            // With no description, the generic programming title is built from the channel title,
            // or from the brand's display name when the title is empty.
            channel.description.isNullOrEmpty() -> {
                val title = if (channel.title.isNullOrEmpty()) {
                    channel.brand.displayName
                } else {
                    channel.title
                }
                context.getString(
                    R.string.schedule_generic_programming_title,
                    title
                )
            }
            // A channel whose first airing is NEWS wraps its description in the generic title.
            // Other channels show the description as is.
            channel.airings?.firstOrNull()?.program?.type == Program.Type.NEWS -> {
                context.getString(
                    R.string.schedule_generic_programming_title,
                    channel.description
                )
            }
            else -> channel.description
        }

    private fun configureForOnNowRow(
        channelsAndAirings: List<Channel>,
        channelsOnNow: List<Channel>
    ) {
        // Does nothing unless the on-now row is enabled and has enough channels.
        if (!isOnNowVisible()) return

        // The channel-count placeholder is filled from scheduleChannels.size. On the on-now path
        // this is the same list passed in as channelsOnNow.
        val onNowTitle = messageHandler.liveOnNowRowTitle.replace(NUM_OF_CHANNELS, scheduleChannels.size.toString())

        // Channels with a null or empty id get no tile, so the tile count can be lower than the
        // number in the title.
        val channelTiles = channelsOnNow
            .filter { !it.id.isNullOrEmpty() }
            .map { channel -> ContentUtils.toOnNowRowTile(channel, context.resources) }

        liveControlsView.initializeOnNowRow(channelsAndAirings, channelTiles.toMutableList(), onNowTitle)
    }

    private fun configureForFeaturedChannels(
        channels: List<Channel>,
        title: String?
    ) {
        val state = _featuredChannelsState.value ?: return
        val tiles = channels
            .filter { !it.id.isNullOrEmpty() }
            .map { channelToFeaturedTile(it) }

        // The copy's positional arguments replace tiles and title. When the module has no title,
        // the featured-channels default from resources is used.
        _featuredChannelsState.onNext(
            state.copy(
                tiles,
                title ?: defaultFeaturedChannelsModuleTitle
            )
        )

        // Observers are registered for all module channels, including those filtered out of the
        // tiles. The observer method itself skips channels with no id or no airings.
        registerLiveContentObserver(channels)
    }

    // Generates VideoEventInfo needed for some Analytics and VideoPlayer view requirements
    private fun configureLiveVideoEventInfo(
        channel: Channel,
        liveModuleType: Live.LiveModuleType,
        indexOfChannel: Int = 0,
        autoPlay: Boolean = false
    ): VideoEventInfo {
        // Layout type comes from the stored layout, so it is null before the first layout
        // response.
        val layoutType = layout?.type
        val layoutModuleTitle = liveModuleType.moduleTitle

        // The video hierarchy joins the layout type with the module title. The start source is
        // always MANUAL, even when autoPlay is true.
        val videoStartSource = VideoStartSource(
            source = OmnitureVideoStartSource.MANUAL,
            videoHierarchy = AnalyticsUtil.composeAndJoin(
                layoutType,
                liveModuleType.moduleTitle
            )
        )

        return VideoEventInfo(
            layoutType = layoutType,
            layoutModuleTitle = layoutModuleTitle,
            moduleIndex = liveModuleType.modulePosition,
            positionInModule = indexOfChannel,
            initiationType = if (autoPlay) InitiationType.AUTO else InitiationType.GENERAL_CLICK,
            videoStartSource = videoStartSource,
            brand = channel.brand
        )
    }

    /**
     * clear, unlike dispose, leaves the CompositeDisposable usable, so later requests can still
     * add subscriptions after cleanUp.
     */
    override fun cleanUp() {
        disposeContentObservers()
        autoHideControlsTimer?.cancel()
        areYouStillWatchingDisposable?.dispose()
        disposables.clear()
    }

    override fun onDestroy() = cleanUp()

    override fun showNavigationBar(navigationBar: Boolean) {
        liveView.showNavigationBar(navigationBar)
    }

    /**
     * The rating icon is shown only when the country and preview state allow it. A null rating
     * falls back to the default icon.
     */
    override fun setupRatingInfo(ancineRating: String?, isFreeLivePreview: Boolean) {
        if (ContentUtils.ancineRatingVisibility(geoStatusRepository.country, isFreeLivePreview)) {
            liveControlsView.showContentRating(ancineRating?.let {
                ContentUtils.getAncineRatingIconResourceId(it)
            } ?: ContentUtils.getAncineIconResourceFallback())
        } else {
            liveControlsView.hideContentRating()
        }
    }

    override fun ayswInFocusEvent() {
        analyticsTracker.trackAyswPageView()
    }

    override fun ayswOptionSelectedEvent(ctaText: String) {
        analyticsTracker.trackClick(ctaText, AYSW_LAYOUT_TITLE)
    }

    /**
     * The inactivity timers are delegated to AYSWManager, which decides when
     * shouldPromptStillWatching becomes true.
     */
    override fun startTimer() {
        areYouStillWatchingManager.startInactivityTimer()
    }

    override fun resetTimer() {
        areYouStillWatchingManager.resetInactivityTimer()
    }

    override fun stopTimer() {
        areYouStillWatchingManager.stopInactivityTimer()
    }

    override fun showStillWatchingDialog() {
        // Nothing happens unless the manager reports that a prompt is due.
        if (!areYouStillWatchingManager.shouldPromptStillWatching) {
            return
        }

        ayswInFocusEvent()

        // Playback stops and the dialog state is set up before the timeout subscription and the
        // prompt are created.
        liveView.stopPlayback()
        liveView.setUpDialogState()
        // A pending timeout from an earlier prompt is disposed, so only one can end the session.
        areYouStillWatchingDisposable?.dispose()
        // If alertTimeout emits before the user answers, the session ends as if the user had
        // chosen to stop watching, and a timeout click is reported.
        areYouStillWatchingDisposable = areYouStillWatchingManager.alertTimeout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    liveView.setUpControlsState()
                    ayswOptionSelectedEvent(AYSW_TIMEOUT)
                    stillWatchingView.stopWatching()
                }

        // Continue cleans up the player, cancels the timeout, resets the inactivity timer and
        // resumes. Back cancels the timeout and stops watching.
        liveView.showPromptDialog(
            layoutResId = R.layout.dialog_prompt_vertical,
            primaryText = messageHandler.areYouStillWatchingHeader,
            primaryButtonText = messageHandler.areYouStillWatchingPrimaryButton,
            secondaryButtonText = messageHandler.areYouStillWatchingSecondaryButton,
            containerResId = R.id.prompt_dialog,
            primaryListener = {
                liveView.cleanUpPlayer()
                liveView.setUpControlsState()
                ayswOptionSelectedEvent(AYSW_CONTINUE)
                areYouStillWatchingDisposable?.dispose()
                resetTimer()
                stillWatchingView.continueWatching()
            },
            secondaryListener = {
                liveView.setUpControlsState()
                ayswOptionSelectedEvent(AYSW_BACK)
                areYouStillWatchingDisposable?.dispose()
                stillWatchingView.stopWatching()
            }
        )
    }

    /**
     * A null or blank id makes no request.
     */
    override fun requestVideo(id: String?, indexOfChannel: Int) {
        if (id.isNullOrBlank()) return

        // Created before the request so the error handler can report it, still empty if the
        // request failed.
        val videoEventInfo = VideoEventInfo()

        disposables += apiProxy.requestVideoPlayer(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val video = it.video
                videoEventInfo.video = video
                videoEventInfo.layoutType = layout?.type
                videoEventInfo.layoutModuleTitle = guide?.title
                videoEventInfo.layoutModuleType = guide?.type?.type
                videoEventInfo.initiationType = InitiationType.GENERAL_CLICK
                videoEventInfo.videoStartSource = VideoStartSource(
                    source = OmnitureVideoStartSource.MANUAL,
                    videoHierarchy = AnalyticsUtil.composeAndJoin(videoEventInfo.layoutType, it.type?.type))

                videoEventInfo.moduleIndex = Live.LiveModuleType.GUIDE.modulePosition
                videoEventInfo.positionInModule = indexOfChannel
                videoEventInfo.endCardEnabled = false

                // With authentication access, the player opens directly with videoEventInfo as an
                // extra. Otherwise activation opens with VideoPlayer as the destination.
                if (earlyAuthCheck.hasAccessAuthN(video)) {
                    val launchPlayerIntent = Intent(context, VideoPlayerActivity::class.java)
                    launchPlayerIntent.putExtra(
                        "videoEventInfo",
                        videoEventInfo
                    )
                    context.startActivity(launchPlayerIntent)
                } else {
                    activationRouter.startActivationForResult(
                        context as Activity,
                        videoEventInfo,
                        DestinationScreen.VideoPlayer,
                        layout
                    )
                }
            }, {
                // A non-Oops error is wrapped with the live generic error code before being
                // tracked. The user then sees a toast.
                val throwable = (it as? Oops) ?: Oops(
                    "Error requesting VOD player from live",
                    it,
                    Component.NOVA_CORPS_PLAYER,
                    Element.VIDEOPLAYER_REQUEST,
                    ErrorCode.LIVE_GENERIC_ERROR
                )
                analyticsTracker.trackVideoError(videoError = throwable, videoEventInfo = videoEventInfo)
                Groot.error(TAG, "Error request Video Player for $id")
                liveView.displayErrorToast(messageHandler.liveVideoUnavailableMessage)
            })
    }

    /**
     * Opens content details for a show through the ID_KEY and TYPE_KEY extras.
     */
    override fun requestContentDetails(showId: String) {
        val intent = Intent(context, ContentDetailsActivity::class.java)
        intent.putExtra("ID_KEY", showId)
        intent.putExtra("TYPE_KEY", LayoutType.SHOW)
        context.startActivity(intent)
    }

    override fun trackScheduleClick(ctaText: String) {
        analyticsTracker.trackScheduleClick(ctaText = ctaText, layout = layout, guide = guide)
    }

    /**
     * The pin reset uses the default language from the geo repository. Success and failure each
     * update the controls view and are logged.
     */
    override fun resetParentalPin() {
        disposables += profileService.resetParentalPin(geoStatusRepository.getDefaultLanguage())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                liveControlsView.showResetPinSentConfirmation()
                Groot.info(TAG, "Reset parental pin request sent")
            }, {
                liveControlsView.errorResetPinRequest()
                Groot.error(TAG, "Error when send request to reset parental pin", it)
            })
    }

    override fun trackFeaturedChannelListScrolled(indexInRow: Int) {
        analyticsTracker.trackFeaturedChannelsScrolled(
            indexInRow = indexInRow,
            layout = layout,
        )
    }

    override val featuredChannelsState: Observable<LiveFeaturedChannelsState>
        get() = _featuredChannelsState

    override fun isChannelSelected(channelId: String?): Boolean {
        return currentChannel?.id.equals(channelId)
    }

    override fun isUserAccessMessagingTrigger() {
        // Compares the lowercased current program title with the configured trigger. A trigger
        // containing uppercase letters can never match.
        val isUserAccessMessagingTrigger = currentAiring?.program?.title?.lowercase(Locale.getDefault()) == ContentUtils.getUserAccessMessagingTrigger(Guardians)

        // Early return if the messaging feature is not turned on or was already shown.
        if (!ContentUtils.isUserAccessMessagingEnabled(Guardians) || !shouldShowUserAccessMessaging) return

        if (isUserAccessMessagingTrigger) {
            val message = messageHandler.liveNrfUserAccessMessage

            val delayValue = ContentUtils.getUserAccessMessagingProgramTimer(Guardians)
            // doOnSubscribe runs at subscribe time, on the calling thread. The message appears at
            // once, and the flag is cleared before the delay even starts. The message is hidden on
            // the main thread after the configured number of milliseconds.
            disposables += Observable.timer(delayValue, TimeUnit.MILLISECONDS)
                .doOnSubscribe {
                    liveControlsView.displayUserAccessMessaging(message)
                    shouldShowUserAccessMessaging = false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    liveControlsView.hideUserAccessMessaging()
                }
        }

    }

    /**
     * Metadata is refreshed only for the channel currently playing. The on-now tile is refreshed
     * whenever the row is visible and the channel has an id.
     */
    override fun refreshChannel(channel: Channel) {
        val currentAiring = ContentUtils.getCurrentAiring(channel)

        if (channel == currentChannel) {
            updateLiveMetadata(channel, currentAiring)
        }

        // Update On Now Row
        if (isOnNowVisible() && !channel.id.isNullOrEmpty()) {
            val onNowRowTile = ContentUtils.toOnNowRowTile(channel, context.resources)
            liveControlsView.updateOnNowRow(channel, onNowRowTile)
        }
    }

    /**
     * Called by content observers. Only tiles whose channelId matches are rebuilt, and isPlaying
     * is recomputed from currentChannel.
     */
    private fun refreshFeaturedChannel(channel: Channel) {
        val currentState = _featuredChannelsState.value ?: return

        val updatedTiles = currentState.tiles.map { tile ->
            if (channel.id == tile.channelId) {
                channelToFeaturedTile(channel)
            } else {
                tile
            }
        }

        _featuredChannelsState.onNext(currentState.copy(tiles = updatedTiles))
    }

    /**
     * Passes, in order, whether authentication access is missing, whether authorization access is
     * granted, and whether the channel is the current one.
     */
    private fun channelToFeaturedTile(channel: Channel): FeaturedChannelTile =
        channel.toFeaturedChannelTile(
            context.resources,
            !earlyAuthCheck.hasAccessAuthN(channel),
            earlyAuthCheck.hasAccessAuthZ(channel),
            currentChannel?.id == channel.id
        )

    /**
     * Featured mode uses the title from the featured state, or the resource default. Otherwise the
     * on-now row title is used.
     */
    private fun getLiveRowModuleTitle() = if (isFeaturedChannelsEnabled()) {
        _featuredChannelsState.value?.title ?: defaultFeaturedChannelsModuleTitle
    } else {
        onNowModuleTitle
    }

    /**
     * Exactly the tiles whose channelId equals channelId become playing, and every other tile is
     * marked not playing.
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

    companion object {
        private const val TAG = "LiveViewController"
        /**
         * 5 * 1000 ms gives the 5 s auto-hide countdown.
         */
        private const val AUTO_HIDE_CONTROLS_TIMEOUT = 5 * 1000L
        const val CLOCK_INTERVAL_SECONDS = 30L
        const val DMA = "%DMA%"
        private const val PLAYER_TYPE = "%PLAYER_TYPE%"
        private const val LIVE = "Live"
        private const val NUM_OF_CHANNELS = "%NUM_OF_CHANNELS%"
        private const val LAYOUT_TITLE_LIVE_TV = "Live TV"
        private const val MODULE_TITLE_SCHEDULE = "Schedule"
        private const val AYSW_LAYOUT_TITLE = "are you still watching"
        private const val AYSW_BACK = "back"
        private const val AYSW_CONTINUE = "continue"
        private const val AYSW_TIMEOUT = "are you still watching timedout"
        /**
         * Alpha values applied to schedule rows by configureForSchedule, for inaccessible and
         * accessible channels.
         */
        private const val SCHEDULE_LOCKED_ALPHA = 0.6f
        private const val SCHEDULE_UNLOCKED_ALPHA = 1f
    }

}
