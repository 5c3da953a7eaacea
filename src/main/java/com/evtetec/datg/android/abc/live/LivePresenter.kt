/*
 * Runs the live screen: it loads the live layout, builds a channel guide from it and picks a
 * channel, then plays that channel on the device, hands it to a cast device, or first asks the
 * user to sign in or share location. onResume requests the layout, and its success calls
 * handleGuidePopulation. That step loads one day of guide data, merges guide and player channels
 * into `channels`, builds schedule rows and selects a channel; the selection runs the access check
 * that ends in updateLivePlayer or a prompt. The guide, cast and playback paths all share
 * `channels`, `currentChannel` and `playType`. Most subscriptions go into one CompositeDisposable
 * that onDestroy clears, but the authentication-status watcher lives only from onResume to
 * onPause.
 */
package com.evtetec.datg.android.abc.live

import android.os.Bundle

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.DistributorNotAvailableError
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.getChannelAccess
import com.evtetec.datg.android.abc.common.extensions.hasAffiliates
import com.evtetec.datg.android.abc.common.extensions.scheduleDaysBackward
import com.evtetec.datg.android.abc.common.extensions.scheduleDaysForward
import com.evtetec.datg.android.abc.common.extensions.getOffset
import com.evtetec.datg.android.abc.common.extensions.getMidnight
import com.evtetec.datg.android.abc.common.extensions.getEndOfDay
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.live.guide.GuideRepository
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.dtci.guardians.ui.schedule.ScheduleRow
import com.evtetec.dtci.guardians.ui.schedule.roundDownToSlot
import com.evtetec.dtci.guardians.ui.schedule.toScheduleItems

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.Pair

import org.json.JSONObject

/**
 * The subscribeOn and observeOn parameters default to the io pool and the Android main thread.
 * They are used for the location, cast metadata and show-details streams, while the layout and
 * guide loads name Schedulers.io and AndroidSchedulers.mainThread directly.
 */
class LivePresenter(
        private val brand: Brand,
        override val view: Live.View,
        private val contentManager: Content.Manager,
        private val authenticationManager: AuthenticationManager,
        private val hardwareLocationManager: HardwareLocationManager,
        private val navigator: Navigator,
        private val userConfigRepository: UserConfigRepository,
        private val affiliatesManager: AffiliatesManager,
        private val messagesManager: Messages.Manager,
        private val guideRepository: GuideRepository,
        override val analyticsTracker: AnalyticsTracker,
        private val castManager: CastManager,
        private val geoStatusRepository: GeoStatusRepository,
        private val earlyAuthCheck: EarlyAuthCheck,
        private val subscribeOn: Scheduler = Schedulers.io(),
        private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : Live.Presenter {

    /**
     * AUTO marks playback the screen starts by itself, and GENERAL marks a channel the user
     * picked. In cast mode updateLivePlayer only shows the casting screen for AUTO, and it starts
     * casting only for other types.
     */
    private var playType: PlayType = PlayType.AUTO
    /**
     * Stays null until the first guide load, and every guide or page load replaces it with the
     * merged guide and player channels. Adapter positions from the view index into this list.
     */
    private var channels: List<Channel>? = null
    override fun getCountry(): String = geoStatusRepository.getCountry().orEmpty()
    override fun getLocale(): String? = geoStatusRepository.getDefaultLanguageLocale()
    override var shouldTrackPageView: Boolean = true
    override var analyticsLayoutData: AnalyticsLayoutData? = null
    private var chromecastMetadataDisposable: Disposable? = null
    private var guideModule: LayoutModule? = null
    private var currentChannel: Channel? = null
    private var layoutDisposable: Disposable? = null
    private var pageExitDisposable: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Both pagination limits start fully open and only narrow once initPaginationLimits runs at
     * the start of handleGuidePopulation.
     */
    private var guidePaginationForwardLimit: Long = Long.MAX_VALUE
    private var guidePaginationBackwardLimit: Long = 0
    private var videoPlayer: VideoPlayer? = null
    /**
     * The authentication status that the current layout was loaded under; onResume compares
     * against it to decide whether the layout must be fetched again.
     */
    private var lastLoadedAuthenticationStatus: AuthenticationStatus? = null
    private var locationAndAuthenticationDisposable: Disposable? = null

    private fun channelsContainsId(id: String): Boolean {
        // When no channels are loaded yet this answers true, so a missing list never blocks an id.
        return channels?.any { it.id == id } ?: true
    }

    private fun channelsToScheduleRow(channels: List<Channel>?,
                                      startTimeMs: Long, endTimeMs: Long): Single<List<ScheduleRow>> {
        // The rows are built only after the pre-authorized resources check completes; if that
        // check fails, the Single fails and no rows are produced. A null channel list gives an
        // empty list.
        return authenticationManager.checkPreAuthorizedResources()
                .toSingle {
                    channels?.map { channel ->
                        val hasAccessAuthN = earlyAuthCheck.hasAccessAuthN(channel)
                        ScheduleRow(
                                channel.toScheduleItems(),
                                startTimeMs,
                                endTimeMs,
                                channel.images?.getFirstImage(IMAGE_OVERLAY_SCHEDULE)?.assetUrl,
                                channel.title,
                                generateTitle(channel),
                                channel.longDescription,
                                channel.images
                        ).also {
                            // check early auth and auth for channels
                            val isError: Boolean = earlyAuthCheck.hasAccessAuthZ(channel).not()
                            // A row is marked live when the channel has no id, fails the AuthZ
                            // check or fails the AuthN check; only a failed AuthZ dims it to 0.6
                            // opacity.
                            it.setLive(channel.id == null || isError || !hasAccessAuthN)
                            it.setOpacity(if (isError) 0.6f else 1.0f)
                        }
                    } ?: emptyList()
                }
    }

    private fun checkAuthentication() {
        // Automatic playback on a tablet goes ahead without sign-in, while user-picked channels,
        // and any channel on a phone, need authentication first.
        if (authenticationManager.isAuthenticated() || (playType == PlayType.AUTO && view.isTablet())) {
            updateLivePlayer()
        } else {
            createAuthenticationPrompt()
        }
    }

    private fun checkCurrentChannelAccessAndPlay() {
        // Does nothing while no channel is selected; otherwise the channel's access class picks
        // which checks must pass before updateLivePlayer runs.
        currentChannel?.let { channel ->
            when (channel.getChannelAccess(earlyAuthCheck)) {
                ChannelAccess.UNKNOWN -> updateLivePlayer()
                ChannelAccess.GATED_AND_GEO_REQUIRED -> checkLocationAndAuthentication()
                ChannelAccess.GATED_AND_NO_GEO_REQUIRED -> checkAuthentication()
                ChannelAccess.UNGATED_AND_GEO_REQUIRED -> checkLocation()
                ChannelAccess.UNGATED_AND_NO_GEO_REQUIRED -> updateLivePlayer()
            }
        }
    }

    private fun checkLocation() {
        // Devices without a location provider skip the geo check and play directly.
        if (hardwareLocationManager.hasLocationProviderFeature) {
            checkLocationEnabled()
        } else {
            updateLivePlayer()
        }
    }

    private fun checkLocationAndAuthentication() {
        // The previous subscription is dropped first, so repeated checks keep only one.
        locationAndAuthenticationDisposable?.let { disposables.remove(it) }
        // combineLatest emits again whenever either the location or the authentication state
        // changes, so the outcome below can flip between playing and prompting while this
        // subscription lives. Removing it from the CompositeDisposable also disposes it.
        locationAndAuthenticationDisposable = locationAndAuthenticationObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(
                        {
                            val locationPermitted = it.first
                            val isAuthenticated = it.second
                            // With location allowed but no sign-in, the auth prompt is shown; any
                            // case without location allowed shows the location prompt, even when
                            // signed in.
                            if (locationPermitted && isAuthenticated) {
                                updateLivePlayer()
                            } else if (locationPermitted && !isAuthenticated) {
                                createAuthenticationPrompt()
                            } else {
                                createLocationPrompt()
                            }
                        },
                        {
                            trackLiveGenericError("Error getting authentication and location", it)
                            // A failing location or authentication stream does not block the user
                            // and falls back to playing.
                            updateLivePlayer()
                        }
                )
        locationAndAuthenticationDisposable?.let {
            disposables.add(it)
        }
    }

    private fun checkLocationEnabled() {
        disposables += hardwareLocationManager.checkPermission()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(
                        {
                            if (it.granted) {
                                updateLivePlayer()
                            } else {
                                createLocationPrompt()
                            }
                        },
                        {
                            // On error only tracking happens: no player and no prompt is shown.
                            trackLiveGenericError("locationObservable Error", it)
                        }
                )
    }

    private fun cleanupLayoutDisposable() {
        // layoutDisposable is kept out of the CompositeDisposable, so it has to be disposed here
        // on its own.
        layoutDisposable?.dispose()
        layoutDisposable = null
    }

    private fun createAuthenticationPrompt() {
        // The player is removed before the dialog so nothing keeps playing behind the prompt.
        view.removePlayer()
        view.showPromptDialog(
                message = messagesManager.getAuthenticationPromptMessage(),
                positiveLabel = messagesManager.getAuthenticationPromptButton(),
                onPositive = {
                    val brand = currentChannel?.brand
                    if (brand != null) {
                        // Sign-in uses the selected channel's brand, not the presenter's brand,
                        // and the button does nothing when no channel is selected.
                        signIn(brand)
                    }
                }
        )
    }

    private fun createLocationPrompt() {
        view.removePlayer()
        view.showPromptDialog(
                message = messagesManager.getLocationPromptMessage(),
                positiveLabel = messagesManager.getLocationPromptButton(),
                onPositive = { enableLocation() }
        )
    }

    private fun findCurrentChannel() : Channel? {
        // Prefers the channel whose id matches the saved selection, then the first channel;
        // returns null when the list is null or empty, which selectChannel turns into a page
        // error.
        return channels?.find { channel -> channel.id == userConfigRepository.getSelectedChannelId() }
                ?: channels?.firstOrNull()
    }

    private fun generateTitle(channel: Channel): String {
        // Uses the description when it has text; otherwise builds a generic title from the channel
        // title, or from the brand display name when the title is also empty.
        return if (channel.description.isNullOrEmpty()) {
            val showTitle = if (channel.title.isNullOrEmpty()) channel.brand.displayName else channel.title
            messagesManager.genericProgrammingTitle(showTitle)
        } else {
            channel.description!!
        }
    }

    private fun getAffiliateIds(): List<String>? {
        // Returns null for brands without affiliates, every known affiliate id when location
        // permission is granted, and otherwise the single NO_AFFILIATE marker.
        return if (brand.hasAffiliates) {
            if (hardwareLocationManager.currentPermission.granted) {
                affiliatesManager.affiliates.map { it.id }
            } else {
                listOf(NO_AFFILIATE)
            }
        } else {
            null
        }
    }

    private fun getGuideFormat(date: Date): String {
        // Produces an eight-digit year, month and day with no separators; Locale.US keeps the
        // digits the same whatever the device locale is.
        return SimpleDateFormat(GROOT_DATE_FORMAT, Locale.US).format(date)
    }

    private fun handleGuidePopulation() {
        initPaginationLimits()

        // The window starts at the current time rounded down by roundDownToSlot. When
        // scheduleDaysBackward is zero or more, it moves to midnight of today; otherwise it stays
        // at the current slot.
        val startTime = Calendar.getInstance()
        startTime.roundDownToSlot()
        if (Guardians.scheduleDaysBackward >= 0) {
            startTime.apply {
                set(Calendar.HOUR_OF_DAY, ZERO)
                set(Calendar.MINUTE, ZERO)
            }
        }

        // The end is always the next midnight. For example, at 14:37 with scheduleDaysBackward at
        // 0, the window runs from 00:00 today to 00:00 tomorrow.
        val endTime = Calendar.getInstance()
                .apply {
                    timeInMillis = startTime.timeInMillis
                    add(Calendar.DATE, ONE)
                    set(Calendar.HOUR_OF_DAY, ZERO)
                    set(Calendar.MINUTE, ZERO)
                }.timeInMillis

        // loadGuide turns load errors into an empty guide, so the error branch below mainly covers
        // failures from building the schedule rows.
        disposables += loadGuide(guideModule?.resource, startTime.time)
                .flatMap { guide ->
                    guideRepository.guide = guide
                    // The saved channel config is refreshed with the guide's copy of the current
                    // channel, so its data matches the newly loaded guide.
                    currentChannel?.let {
                        guide.channels?.find { channel -> channel.id == it.id }?.let {
                            userConfigRepository.changeChannelConfig(it)
                        }
                    }
                    channels = mergeChannels(guide, videoPlayer)

                    channelsToScheduleRow(channels, startTime.timeInMillis, endTime)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { schedule ->
                            // Guarantee at least one channel is selected
                            selectChannel(findCurrentChannel())

                            // Channel selection runs before the guide is populated, so
                            // currentChannel is already set when the now-playing highlight is
                            // computed.
                            view.populateGuide(schedule, startTime.timeInMillis, endTime,
                                    watchButtonText = messagesManager.getLiveWatchButton(),
                                    liveButtonText = messagesManager.getLiveRestartButton(),
                                    moreButtonText = messagesManager.getLiveMoreButton())

                            // While a cast session is active the now-playing marker is left to
                            // observeChromecastMetadata, which also starts here once the guide
                            // exists.
                            if (!castManager.isCastAvailable() || !castManager.isInCastMode()) {
                                updateNowPlaying()
                            }

                            observeChromecastMetadata()
                        },
                        { error ->
                            trackLiveGenericError("Error requesting Guide layout", error)
                        }
                )
    }

    /**
     * Both limits are based on the current time rounded by roundDownToSlot.
     */
    private fun initPaginationLimits() {
        val calendar = Calendar.getInstance()
        calendar.roundDownToSlot()

        // Max pagination data forward calculation
        guidePaginationForwardLimit = Calendar.getInstance().apply {
            // Forward limit: 23:59 of today, moved scheduleDaysForward days ahead. For example, a
            // value of 7 allows pages up to 23:59 seven days from now.
            timeInMillis = calendar.timeInMillis
            set(Calendar.HOUR_OF_DAY, LAST_HOUR_OF_DAY)
            set(Calendar.MINUTE, LAST_MINUTE_OF_HOUR)
            add(Calendar.DATE, Guardians.scheduleDaysForward)
        }.timeInMillis

        // Max pagination data backward calculation
        guidePaginationBackwardLimit = Calendar.getInstance().apply {
            // Backward limit: midnight of today minus scheduleDaysBackward days. For example, a
            // value of 2 gives midnight two days ago; a negative value leaves the limit at the
            // current slot, which blocks going back past now.
            timeInMillis = calendar.timeInMillis
            if (Guardians.scheduleDaysBackward >= 0) {
                set(Calendar.HOUR_OF_DAY, ZERO)
                set(Calendar.MINUTE, ZERO)
                add(Calendar.DATE, -Guardians.scheduleDaysBackward)
            }
        }.timeInMillis
    }

    private fun loadGuide(url: String?, date: Date): Single<Guide> {
        return if (url != null) {
            // The same formatted date is passed for both date arguments, so each request covers
            // one calendar day, with the timezone offset from getOffset.
            val guide = contentManager.loadGuide(url,
                    getGuideFormat(date),
                    getGuideFormat(date),
                    date.getOffset(),
                    getAffiliateIds()
            ).onErrorReturn {
                // A failed load is logged and replaced by an empty guide, so callers continue with
                // only the player's channels.
                Groot.error(TAG, "Error requesting Guide layout", it)
                Guide(JSONObject())
            }
            guide
        } else {
            // With no guide module there is nothing to fetch, and an empty guide is returned right
            // away.
            Single.just(Guide(JSONObject()))
        }
    }

    private fun locationAndAuthenticationObservable(): Observable<Pair<Boolean, Boolean>> {
        // Emits nothing until both sources have emitted at least once; after that each change from
        // either side emits a fresh pair.
        return Observable.combineLatest(
                hardwareLocationManager.permissionAndLocationEnabledObservable(),
                authenticationManager.isAuthenticatedObservable,
                BiFunction { a: Boolean, b: Boolean -> Pair(a, b) }
        )
    }

    /**
     * Keeps guide channels first, in guide order, then appends player channels whose id is not
     * already present. For example, guide [A, B] and player [B, C] give [A, B, C].
     */
    private fun mergeChannels(guide: Guide, player: VideoPlayer?): List<Channel> {
        val finalChannels = ArrayList<Channel>()

        guide.channels?.let {
            finalChannels.addAll(it)
        }

        player?.channels?.let {
            it.forEach { vpChannel ->
                if (finalChannels.isEmpty() || finalChannels.none { guideChannel -> guideChannel.id == vpChannel.id }) {
                    finalChannels.add(vpChannel)
                }
            }
        }

        return finalChannels
    }

    private fun observeChromecastMetadata() {
        // Only one metadata subscription is kept; the earlier one is disposed before a new one is
        // made, since this runs after every full guide population.
        chromecastMetadataDisposable?.dispose()
        chromecastMetadataDisposable = castManager.metadataObservable
                .observeOn(observeOn)
                .subscribeOn(subscribeOn)
                .subscribe(
                        { metadata ->
                            val selectedChannel = metadata?.videoId
                                    ?.let { videoId ->
                                        channels?.find { channel ->
                                            channel.id == videoId
                                        }
                                    }
                            // A cast video id that matches a loaded channel makes that channel
                            // current and saves it; anything else clears the now-playing marker.
                            if (selectedChannel != null) {
                                userConfigRepository.changeChannelConfig(selectedChannel)
                                currentChannel = selectedChannel
                                updateNowPlaying()
                            } else {
                                view.clearNowPlaying()
                            }
                        },
                        { error ->
                            trackLiveGenericError("Error requesting chromecast metadata", error)
                        }
                )
        chromecastMetadataDisposable?.let {
            disposables.add(it)
        }
    }

    private fun requestLiveLayout() {
        // Brands with affiliates first refresh geo and distributor data and only then load the
        // module with affiliate ids; getAffiliateIds is evaluated after that refresh finishes.
        val layoutObservable = if (brand.hasAffiliates) {
            affiliatesManager.refreshGeoAndDistributors(analyticsTracker)
                    .flatMap { contentManager.loadLiveModule(getAffiliateIds()) }
        } else {
            contentManager.loadLiveModule()
        }

        disposables += layoutObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { layout ->
                            analyticsLayoutData = AnalyticsLayoutData(layout)

                            // Only the first video player module and the first guide module are
                            // kept. videoPlayer being non-null is what onResume treats as a loaded
                            // layout.
                            videoPlayer = layout.modules
                                    ?.filterIsInstance<VideoPlayer>()
                                    ?.firstOrNull()

                            guideModule = layout.modules?.firstOrNull { it.type == LayoutModuleType.GUIDE }

                            handleGuidePopulation()
                        },
                        {
                            trackLiveGenericError("Error requesting live layout", it)
                            // Besides tracking, this routes through handlePageLoadingError, which
                            // shows the distributor error screen when the failure is a
                            // DistributorNotAvailableError.
                            handlePageLoadingError(it)
                        }
                )
    }

    /**
     * Rebuilds the guide for the day containing afterSelectedDate, clamped to the backward limit,
     * and scrolls the view to the current time of day on that date.
     */
    private fun resetGuide(afterSelectedDate: Date) {
        // We need to do this to get the start time of the day
        val selectedStartTime = Calendar
                .getInstance()
                .apply {
                    time = afterSelectedDate
                    set(Calendar.HOUR_OF_DAY, ZERO)
                    set(Calendar.MINUTE, ZERO)
                    set(Calendar.SECOND, ZERO)
                    set(Calendar.MILLISECOND, ZERO)
                }

        val selectedEndTime: Long
        // A day before the backward limit is clamped to the limit, and its end is the next
        // midnight after it. For example, picking five days back with a two-day limit loads from
        // the limit to the midnight that follows.
        if (selectedStartTime.timeInMillis < guidePaginationBackwardLimit) {
            selectedStartTime.timeInMillis = guidePaginationBackwardLimit
            selectedEndTime = Calendar.getInstance().apply {
                time = selectedStartTime.time
                set(Calendar.HOUR_OF_DAY, ZERO)
                set(Calendar.MINUTE, ZERO)
                add(Calendar.DATE, ONE)
            }.timeInMillis
        } else {
            // Inside the limits the window is exactly one day from the selected midnight.
            selectedEndTime = Calendar
                    .getInstance()
                    .apply {
                        timeInMillis = selectedStartTime.timeInMillis
                        add(Calendar.DATE, ONE)
                    }.timeInMillis
        }

        // Keeps the current slot's time of day but moves it to the selected year and day, so the
        // view opens at the same hour on the chosen date.
        val scrollToMs = Calendar.getInstance().apply {
            roundDownToSlot()
            set(Calendar.YEAR, selectedStartTime.get(Calendar.YEAR))
            set(Calendar.DAY_OF_YEAR, selectedStartTime.get(Calendar.DAY_OF_YEAR))
        }.timeInMillis

        // Unlike handleGuidePopulation, this does not reselect a channel or restart cast metadata
        // observation; it only replaces the channels and rows.
        disposables += loadGuide(guideModule?.resource, selectedStartTime.time)
                .flatMap { guide ->
                    guideRepository.guide = guide
                    guide.channels?.find { channel -> channel.id == currentChannel?.id }?.let {
                        userConfigRepository.changeChannelConfig(it)
                    }
                    channels = mergeChannels(guide, videoPlayer)

                    channelsToScheduleRow(channels, selectedStartTime.timeInMillis, selectedEndTime)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.resetGuide(it, scrollToMs)
                    if (!castManager.isCastAvailable() || !castManager.isInCastMode()) {
                        updateNowPlaying()
                    }
                }, {
                    trackLiveGenericError("Error requesting Guide layout", it)
                })
    }

    private fun selectChannel(channel: Channel?) {
        // Saving the channel comes before the access check, so the choice persists even if a
        // prompt appears instead of playback.
        if (channel != null) {
            currentChannel = channel
            userConfigRepository.changeChannelConfig(channel)
            checkCurrentChannelAccessAndPlay()
        } else {
            handlePageLoadingError(Throwable("Channel is null. Cannot select channel"))
        }
    }

    private fun signIn(brand: Brand) {
        // Page exit is tracked after navigating, since sign-in leaves this screen.
        trackClick("sign into TV provider")
        navigator.goToSignInForLive(brand)
        trackPageExit()
    }

    private fun updateLivePlayer() {
        // Only an available cast device that is also in cast mode sends playback to casting; every
        // other case plays locally.
        if (castManager.isCastAvailable() && castManager.isInCastMode()) {
            when (playType) {
                PlayType.AUTO -> {
                    view.showCasting(castManager.castDeviceName)
                    // Automatic playback during casting only shows the casting screen and clears
                    // the current channel; when casting ends, init's handler then picks a channel
                    // again with findCurrentChannel.
                    currentChannel = null
                }
                else -> {
                    if (currentChannel?.id != null) {
                        view.showLoading()
                        // playType goes back to AUTO before casting starts, so a later automatic
                        // check does not start a second cast.
                        playType = PlayType.AUTO
                        // Waits for the first true result from the cast start and hides the loader
                        // when that or an error ends the stream.
                        disposables += castManager.startLiveCasting(false)
                                .filter { it }
                                .firstOrError().doFinally { view.hideLoading() }
                                .subscribe(
                                        {},
                                        {
                                            trackLiveGenericError("Error casting", it)
                                        }
                                )
                    } else {
                        // A channel without an id cannot be cast; the dialog names the market when
                        // the affiliates manager knows it, and otherwise uses a fallback message.
                        view.showErrorDialog(
                                message = affiliatesManager.dma?.let { messagesManager.liveNotAvailableForDmaMessage(it) }
                                        ?: messagesManager.getLiveNotAvailableForDmaMessageFallback(),
                                title = messagesManager.getLiveNotAvailableForDmaHeader()
                        )
                    }
                }
            }
        } else {
            view.showLivePlayer(playType)
            updateNowPlaying()
        }
    }

    private fun updateNowPlaying() {
        channels?.let {
            // indexOfFirst gives -1 when no channel matches the current one, and that value is
            // passed to the view as is.
            val channelPosition = channels!!.indexOfFirst { it.id == currentChannel?.id }
            view.updateNowPlaying(channelPosition)
        }
    }

    override fun changeChannel(position: Int) {
        trackClick("change channel")
        view.dismissSchedule()

        // A position outside the loaded list, or any tap before channels are loaded, is ignored
        // after tracking and dismissing the schedule.
        val selectedChannel = channels?.getOrNull(position)
        if (selectedChannel != null) {
            val earlyAuthEnabled = earlyAuthCheck.hasAccessAuthN(selectedChannel)

            analyticsTracker.trackOnNowVideoClick(messagesManager.getLiveWatchButton().toLowerCase(Locale.getDefault()), analyticsLayoutData)

            if (channelsContainsId(selectedChannel.id)) {

                // Re-tapping the channel already playing while signed in changes nothing.
                if (authenticationManager.isAuthenticated() && selectedChannel.id == currentChannel?.id) {
                    // do nothing
                } else {
                    // GENERAL marks this as a user choice, so in cast mode updateLivePlayer starts
                    // casting instead of only showing the casting screen.
                    playType = PlayType.GENERAL
                    if (!earlyAuthEnabled) {
                        // Without AuthN the channel is still stored as current before sign-in, so
                        // the user comes back to it afterwards.
                        userConfigRepository.changeChannelConfig(selectedChannel)
                        currentChannel = selectedChannel

                        val brand = selectedChannel.brand
                        signIn(brand)
                    } else {
                        selectChannel(selectedChannel)
                    }
                    // Need to reset playtype to default
                    if (!castManager.isInCastMode()) playType = PlayType.AUTO
                }
            }
        }

    }

    override fun enableLocation() {
        trackClick("enable location")

        val isLocationEnabled = hardwareLocationManager.locationEnabled
        val permission = hardwareLocationManager.currentPermission

        // If permission has never been asked, the rationale is always shown first, whatever the
        // system rationale flag says.
        if (!permission.granted && !userConfigRepository.isLocationPermissionAlreadyRequested()) {
            view.showPermissionRationale()
            return
        }

        // Granted but with location switched off opens the settings dialog; when permission is
        // granted and location is on, nothing happens.
        if (permission.granted && !isLocationEnabled) {
            view.showLocationSettingsDialog()
        } else if (!permission.granted && permission.shouldShowRationale) {
            view.showPermissionRationale()
        } else if (!permission.granted) {
            view.requestPermission()
        }
    }

    override fun goToLocationSettings() {
        navigator.goToLocationSettings()
    }

    override fun goToPermissionSettings() {
        navigator.goToPermissionSettings()
    }

    override fun goToShowDetails(show: Show) {
        // The show is tracked at position 0; the loader stays up until the first navigation result
        // or an error.
        analyticsTracker.trackShowClick(show, 0, analyticsLayoutData)
        view.showLoading()
        disposables.add(navigator.goToShowDetails(show.id, videoStartSource = "live:schedule")
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .firstOrError().doFinally { view.hideLoading() }
                .subscribe(
                        { trackPageExit() },
                        {
                            trackLiveGenericError("goToShowDetails Error", it)
                            // A failed navigation shows a toast and does not track a page exit.
                            view.showToastMessage(messagesManager.getContentDetailErrorMessage())
                        }
                )
        )
    }

    override fun handlePageLoadingError(throwable: Throwable) {
        super.handlePageLoadingError(throwable)
        // The base handling always runs, and only the distributor-unavailable case adds its own
        // error screen.
        if (throwable is DistributorNotAvailableError) {
            view.showDistributorNotAvailableError(throwable.distributorName)
        }
    }

    override fun handlePermissionChange(shouldShowRationale: Boolean) {
        // Recording the request makes enableLocation skip the first-time rationale from now on.
        userConfigRepository.saveLocationPermissionRequested(true)

        val permission = hardwareLocationManager.currentPermission
        if (permission.granted) {
            // A granted permission reloads the whole layout, since the affiliate ids sent with it
            // change once location is allowed.
            requestLiveLayout()
        }

        // Denied with neither the system nor the caller asking for a rationale means the
        // permission can no longer be requested in-app, so only the settings dialog is left.
        if (!permission.granted && !permission.shouldShowRationale && !shouldShowRationale) {
            view.showPermissionSettingsDialog()
        }
    }

    override fun init() {
        Groot.debug(TAG, "create")
        pageExitDisposable = subscribeToPageExitEvents()
        // When a cast session ends, playback resumes on the device, reselecting a channel if
        // casting had cleared it.
        disposables.add(
                castManager.castEndedObservable
                        .subscribe({ ended ->
                            if (ended) {
                                if (currentChannel == null) {
                                    selectChannel(findCurrentChannel())
                                } else {
                                    checkCurrentChannelAccessAndPlay()
                                }
                            }
                        }, {
                            trackLiveGenericError("castEndedObservable Error", it)
                        })
        )
    }

    /**
     * Unlike the cast checks inside this class, this also requires a stream to actually be
     * casting.
     */
    override fun isCastModeOn(): Boolean = castManager.isCastAvailable() && castManager.isInCastMode() && castManager.isCastingStream()

    override fun onDestroy() {
        Groot.debug(TAG, "destroy")
        // clear disposes every tracked subscription but keeps the container usable. The page-exit
        // subscription is held outside it and is disposed separately.
        disposables.clear()
        pageExitDisposable?.dispose()
    }

    override fun onPause() {
        // Stops the authentication-status watcher while the screen is not visible; onResume
        // creates it again.
        cleanupLayoutDisposable()
    }

    override fun onResume() {
        // The layout is fetched again on first resume, or when the sign-in state changed while
        // away; otherwise the loaded channels are reused and only the access check and playback
        // run again.
        if (videoPlayer == null || lastLoadedAuthenticationStatus != authenticationManager.lastKnownAuthenticationStatus) {
            requestLiveLayout()
        } else {
            if (currentChannel == null) {
                selectChannel(findCurrentChannel())
            } else {
                checkCurrentChannelAccessAndPlay()
            }
        }

        // The status is recorded before subscribing, so the filter below ignores the status the
        // layout was just loaded for.
        lastLoadedAuthenticationStatus = authenticationManager.lastKnownAuthenticationStatus

        cleanupLayoutDisposable()
        // distinctUntilChanged drops repeated values, and the filter drops a status equal to the
        // one already loaded, so only a real change reloads the layout.
        layoutDisposable = authenticationManager.authenticationStatusChangedObservable
                .distinctUntilChanged()
                .filter {
                    it != lastLoadedAuthenticationStatus
                }
                .subscribe({
                    lastLoadedAuthenticationStatus = it
                    requestLiveLayout()
                }, {
                    trackLiveGenericError("authenticationStatusChangedObservable Error", it)
                })
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackLiveSetupPageExit()
    }

    override fun onTrackPageView() {
        analyticsTracker.trackLiveSetupPageView()
    }

    override fun reloadGuideToAnotherStartDate(startTime: Date) {
        view.prepareReloadSchedule()
        resetGuide(startTime)
    }

    override fun requestGuidePage(startTime: Date, lastStartTime: Long) {
        // Pages that start after the forward limit are only logged.
        if (startTime.time > guidePaginationForwardLimit) {
            Groot.info(TAG, "Guide pagination forward limit reached for $startTime.")
        } else {
            // getMidnight gives a Date here, and its time is compared in milliseconds against the
            // backward limit.
            val calendar = startTime.getMidnight()
            if (calendar.time < guidePaginationBackwardLimit) {
                calendar.time = guidePaginationBackwardLimit
            }

            // After clamping, a start equal to the page already loaded means the backward limit
            // was reached, so nothing is requested.
            if (calendar.time == lastStartTime) {
                Groot.info(TAG, "Guide pagination backward limit reached for $calendar.")
            } else {
                // The page runs from the clamped midnight to the end of startTime's day and
                // replaces `channels`, but it does not update guideRepository.guide.
                disposables += loadGuide(guideModule?.resource, calendar)
                        .flatMap { guide ->
                            channels = mergeChannels(guide, videoPlayer)
                            channelsToScheduleRow(channels, calendar.time, startTime.getEndOfDay().time)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { schedule ->
                                    view.addGuidePage(schedule)
                                },
                                { error ->
                                    trackLiveGenericError("Error requesting Guide layout (during reset)", error)
                                }
                        )
            }
        }
    }

    override fun restartChannel() {
        // hasAccessAuthN is called even with no current channel; without access, sign-in starts
        // only when a channel with a brand is selected.
        if (!earlyAuthCheck.hasAccessAuthN(currentChannel)) {
            // Without access, keep the current channel and redirect the user to the sign in page.
            currentChannel?.brand?.let { signIn(it) }
        } else if (currentChannel == null) {
            selectChannel(findCurrentChannel())
        } else {
            checkCurrentChannelAccessAndPlay()
        }
    }

    override fun restoreInstanceState(bundle: Bundle?) = super.restoreInstanceState(bundle)
    override fun saveInstanceState(bundle: Bundle?) = super.saveInstanceState(bundle)
    override fun scheduleCollapsed() = trackClick("schedule-collapsed")
    override fun scheduleExpanded() = trackClick("schedule-expanded")
    override fun showError(throwable: Throwable) = super.showError(throwable)
    override fun subscribeToPageExitEvents(onPageExit: (Boolean) -> Unit) = super.subscribeToPageExitEvents(onPageExit)
    override fun trackClick(ctaText: String) = analyticsTracker.trackLiveSetupPageClick(ctaText)
    /**
     * Each live error goes to analytics under LIVE_GENERIC_ERROR and is also logged under TAG.
     */
    override fun trackLiveGenericError(errorMessage: String, error: Throwable) {
        analyticsTracker.trackGenericError(error, errorMessage, ErrorCode.LIVE_GENERIC_ERROR)
        Groot.error(TAG, errorMessage, error)
    }
    override fun trackPageError(e: Throwable) = analyticsTracker.trackPageError(e)
    override fun trackPageExit() = super.trackPageExit()
    override fun trackPageView() = super.trackPageView()
    override fun watchNow(videoId: String) {
        analyticsTracker.trackOnNowVideoClick(messagesManager.getLiveRestartButton().toLowerCase(Locale.getDefault()), analyticsLayoutData)
        view.showLoading()
        // The schedule is dismissed right away, without waiting for the navigation; the loader
        // hides when the first result or an error arrives.
        disposables += navigator.goToPlayer(videoId, videoStartSource = "live:schedule")
                .firstOrError().doFinally { view.hideLoading() }
                .subscribe({}, { trackLiveGenericError("watchNow Error", it) })
        view.dismissSchedule()
    }

    companion object {
        const val TAG = "LivePresenter"
        /**
         * Matches the day-level guide requests built in getGuideFormat.
         */
        private const val GROOT_DATE_FORMAT = "yyyyMMdd"
        private const val IMAGE_OVERLAY_SCHEDULE = "overlay-schedule"
        /**
         * These two give the 23:59 end of day used for the forward pagination limit.
         */
        private const val LAST_HOUR_OF_DAY = 23
        private const val LAST_MINUTE_OF_HOUR = 59
        /**
         * Sent as the only affiliate id for affiliate brands when location permission is not
         * granted.
         */
        private const val NO_AFFILIATE = "no_aff"
        private const val ZERO = 0
        private const val ONE = 1
    }
}
