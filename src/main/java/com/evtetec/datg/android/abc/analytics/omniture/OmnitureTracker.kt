/*
 * Turns app launches, page views, clicks, playback, ad, error, sign-in and search activity into
 * groot Omniture events, filling each one with show and video metadata, a layout and module pair
 * and a network id. Most public track methods build a fresh event object and call one method on it
 * directly on the caller's thread. The interactive-ad methods instead wait for an advertiser id
 * from an Rx Observable and run on the injected schedulers. Four initialize methods store events
 * that later calls reuse, so trackProfileStart and most end-card methods need their initialize
 * call to have run first. Layout and module pairs come from buildLayoutAndModule, which drops the
 * module unless both its title and type are non-empty.
 */
package com.evtetec.datg.android.abc.analytics.omniture

import android.annotation.SuppressLint
import android.content.Context

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.extensions.analyticsFormat
import com.evtetec.datg.android.abc.common.extensions.getTrackCode
import com.evtetec.datg.android.abc.common.extensions.network
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.startup.DeepLink
import com.evtetec.datg.android.abc.startup.DeepLinkSource
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.omniture.OmnitureAdEvent
import com.evtetec.datg.groot.omniture.OmnitureCardEvent
import com.evtetec.datg.groot.omniture.OmnitureConcurrencyMonitoringEvent
import com.evtetec.datg.groot.omniture.OmnitureErrorEvent
import com.evtetec.datg.groot.omniture.OmnitureFromMetadata
import com.evtetec.datg.groot.omniture.OmnitureLaunchEvent
import com.evtetec.datg.groot.omniture.OmnitureLayout
import com.evtetec.datg.groot.omniture.OmnitureModule
import com.evtetec.datg.groot.omniture.OmnitureMvpdEvent
import com.evtetec.datg.groot.omniture.OmnitureMyListEvent
import com.evtetec.datg.groot.omniture.OmnitureOneIdEvent
import com.evtetec.datg.groot.omniture.OmniturePageEvent
import com.evtetec.datg.groot.omniture.OmniturePlayType
import com.evtetec.datg.groot.omniture.OmnitureProfileEvent
import com.evtetec.datg.groot.omniture.OmnitureSearchEvent
import com.evtetec.datg.groot.omniture.OmnitureToMetadata
import com.evtetec.datg.groot.omniture.OmnitureUserInteractionEvent
import com.evtetec.datg.groot.omniture.OmnitureUtil
import com.evtetec.datg.groot.omniture.OmnitureVideoEvent
import com.evtetec.datg.groot.omniture.OmnitureVideoStartSource
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Collection
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * VideoProgressManager supplies playback progress for error, deep-link and card events,
 * EarlyAuthCheck decides every authRequired flag, and UserConfigRepository stores the first-launch
 * flag. brand is read only once, to set videoNetwork. Both schedulers default to Schedulers.io()
 * and affect only createAdEvent. They are constructor parameters, so another scheduler can be
 * passed in.
 */
class OmnitureTracker(
        private val context: Context,
        private val videoProgressManager: VideoProgressManager,
        private val userConfigRepository: UserConfigRepository,
        private val earlyAuthCheck: EarlyAuthCheck,
        brand: Brand,
        private val advertiserIdProvider: Observable<String>,
        private val observeOn: Scheduler = Schedulers.io(),
        private val subscribeOn: Scheduler = Schedulers.io()) {

    /**
     * Set only by initializeProfileEvent. Calling trackProfileStart before initializeProfileEvent
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var profileEvent: OmnitureProfileEvent
    /**
     * Set by initializeCardEvent and replaced on each call. trackEndCardAppeared,
     * trackEndCardShowClicked, trackEndCardVideoAutoPlayed and trackEndCardVideoClicked read it
     * without a check and throw UninitializedPropertyAccessException if it was never set. Only
     * trackEndCardSimpleClick tests isInitialized first.
     */
    private lateinit var cardEvent: OmnitureCardEvent
    /**
     * Null until initializeLiveEvent runs; each later call replaces the stored event.
     */
    private var liveEvent: OmnitureVideoEvent? = null
    /**
     * Null until initializeVideoEvent runs; each later call replaces the stored event.
     */
    private var videoEvent: OmnitureVideoEvent? = null
    /**
     * Brand-level network id, read once at construction. Events with no video, show or channel
     * pass it as is, and item-based events hand it to the network() extension together with the
     * item.
     */
    private val videoNetwork = brand.analyticsId

    /**
     * Any non-null list counts as a recommendation, even an empty one: "" gives RECOMMENDED, while
     * null gives MANUAL. Every event that takes its start source from a PlayerData's
     * recommendationEngineList goes through here.
     */
    private fun resolveStartSource(recommendationEngineList: String?): OmnitureVideoStartSource {
        return if (recommendationEngineList != null) {
            OmnitureVideoStartSource.RECOMMENDED
        } else {
            OmnitureVideoStartSource.MANUAL
        }
    }

    /**
     * Reports an ad failure together with the playing video's metadata. A null adBreakNumber is
     * sent as 0 and a null adBreak as the id "none", so an error before any break loads, such as
     * (null, null), yields 0 and "none". position is passed through unchanged.
     */
    fun trackAdErrorEvent(adBreak: AdBreak?, adBreakNumber: Int?, playerData: PlayerData, errorCode: String, position: Int) {
        val errorEvent = createErrorEvent(errorCode)
        val video = playerData.video
        // Progress is read synchronously from VideoProgressManager at the moment of the error and
        // is sent right after position.
        val progress = videoProgressManager.getVideoProgress(video).progress
        // Arguments are positional, so their order must match adError's parameter list. The second
        // argument is always 0 and the fourth is always "none".
        errorEvent.adError(
                adBreakNumber ?: 0,
                0,
                adBreak?.id ?: "none",
                "none",
                video.show?.language,
                video.show?.genre,
                video.show?.title,
                earlyAuthCheck.requiresAuthN(video),
                video.id,
                video.getTrackCode(),
                video.isDigitalOnly,
                video.type.toString(),
                video.dayPart,
                video.airTime,
                video.availableDate,
                video.duration,
                video.title,
                playerData.playType.toOmniture(),
                resolveStartSource(playerData.recommendationEngineList),
                position,
                progress,
                playerData.bingePlayCount,
                video.network(videoNetwork)
        )
    }

    fun trackAppLaunch() {
        // firstLaunch is sent only while the stored flag is unset. Otherwise the plain app launch
        // event is sent.
        if (!userConfigRepository.hasFirstLaunchBeenTracked()) {
            // The flag is saved only after firstLaunch is called. If the process dies between the
            // two calls, the next launch reports firstLaunch again.
            getNewLaunchEvent().firstLaunch(context, videoNetwork)
            userConfigRepository.saveFirstLaunchHasBeenTracked(true)
        } else {
            getNewLaunchEvent().app(context, videoNetwork)
        }
    }

    /**
     * With a video, the MVPD event carries that video's show and video metadata; with null, it
     * falls back to the no-argument OmnitureMvpdEvent. No layout is passed, and the module is
     * dropped when moduleTitle or moduleType is empty.
     */
    fun trackAuthenticationSuccess(video: Video?, moduleType: String, moduleTitle: String) {
        val mvpdEvent = video?.let { createMvpdEvent(it) } ?: OmnitureMvpdEvent()
        mvpdEvent.success(null, buildModule(moduleTitle, moduleType))
    }

    /**
     * The module uses modulePosition only when moduleTitle and moduleType are both non-empty;
     * otherwise the event carries no module at all.
     */
    fun trackCollectionAppear(collectionName: String,
                              collectionTitle: String? = null,
                              layoutTitle: String,
                              layoutType: String,
                              moduleTitle: String? = null,
                              moduleType: String? = null,
                              modulePosition: Int,
                              videoStartSource: String? = null) {
        // The layout title prefers collectionTitle over layoutTitle. collectionTitle "Trending"
        // with layoutTitle "home" gives layout ("Trending", layoutType), while a null
        // collectionTitle gives ("home", layoutType). collectionTitle is also passed on its own
        // below.
        val (layout, module) = buildLayoutAndModule(collectionTitle ?: layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        getNewPageEvent().collectionAppear(layout, module, collectionName, collectionTitle, videoStartSource = videoStartSource)
    }

    fun trackCollectionClick(ctaText: String,
                             layoutTitle: String,
                             layoutType: String,
                             moduleTitle: String?,
                             moduleType: String?,
                             collectionTitle: String,
                             modulePosition: Int = 0) {
        // No position reaches buildLayoutAndModule here, so any module built has position 0. The
        // caller's modulePosition reaches collectionClick separately, as its own argument.
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType)
        // The last two arguments are always null, and the network is always the brand-level id
        // rather than one derived from the collection.
        getNewPageEvent().collectionClick(videoNetwork, layout, module, ctaText, modulePosition, collectionTitle, null, null)
    }

    /**
     * A live channel has no show or video here, so every metadata field is null or fixed:
     * LONG_FORM type, binge count 1, MANUAL start, and the "live tv" layout with a schedule module
     * at position 0.
     */
    fun trackConcurrencyMonitoringStartLive(channel: Channel) {
        // The network comes from the channel's own brand when it has one, else from videoNetwork.
        // authRequired is still asked of EarlyAuthCheck for the channel.
        OmnitureConcurrencyMonitoringEvent(
                isLive = true,
                showLanguage = null,
                showGenre = null,
                showTitle = null,
                showPrefix = null,
                authRequired = earlyAuthCheck.requiresAuthN(channel),
                id = null,
                trackCode = null,
                digitalOnly = false,
                videoType = Video.Type.LONG_FORM.toString(),
                dayPart = null,
                airTime = null,
                availableDate = null,
                duration = null,
                videoTitle = null,
                videoNetwork = channel.brand?.analyticsId ?: videoNetwork,
                bingePlayCount = 1,
                videoStartSource = OmnitureVideoStartSource.MANUAL
        ).sessionStart(
                layout = OmnitureLayout("live tv", "live"),
                module = OmnitureModule("live tv", "schedule", 0)
        )
    }

    fun trackConcurrencyMonitoringStartVod(data: PlayerData) {
        // Unlike the live variant, layout and module come from PlayerData, so the module is
        // dropped when its title or type is empty.
        val (layout, module) = buildLayoutAndModule(data.layoutTitle, data.layoutType, data.moduleTitle, data.moduleType, data.modulePosition)
        // Here the title goes through analyticsFormat(), and the network is derived from the show
        // rather than from the video itself.
        OmnitureConcurrencyMonitoringEvent(
                isLive = false,
                showLanguage = data.video.show?.language,
                showGenre = data.video.show?.genre,
                showTitle = data.video.show?.title,
                showPrefix = data.video.show?.showPrefix,
                authRequired = earlyAuthCheck.requiresAuthN(data.video),
                id = data.video.id,
                trackCode = data.video.getTrackCode(),
                digitalOnly = data.video.isDigitalOnly,
                videoType = data.video.type.toString(),
                dayPart = data.video.dayPart,
                airTime = data.video.airTime,
                availableDate = data.video.availableDate,
                duration = data.video.duration,
                videoTitle = data.video.title.analyticsFormat(),
                videoNetwork = data.video.show.network(videoNetwork),
                bingePlayCount = data.bingePlayCount,
                videoStartSource = resolveStartSource(data.recommendationEngineList)
        ).sessionStart(
                layout = layout,
                module = module
        )
    }

    /**
     * data describes the video that just ended, and video is the one the end card offers next.
     * Every from-side field comes from data.video; video only fills the to-metadata, and a null
     * video gives to-metadata with all three fields null. Requires initializeCardEvent to have
     * run.
     */
    fun trackEndCardAppeared(data: PlayerData, video: Video?) {
        val toMetadata = createToMetadata(video)
        val layout = OmnitureLayout(data.layoutTitle, data.layoutType)
        // Built directly rather than through buildModule, so null titles or types become empty
        // strings and a module is always present. For example, moduleTitle null with moduleType
        // "rail" gives ("", "rail", modulePosition).
        val module = OmnitureModule(data.moduleTitle ?: "", data.moduleType ?: "", data.modulePosition)
        cardEvent.appear(
                layout = layout,
                module = module,
                showLanguage = data.video.show?.language,
                showGenre = data.video.show?.genre,
                showPrefix = data.video.show?.showPrefix,
                toMetadata = toMetadata,
                authRequired = earlyAuthCheck.requiresAuthN(data.video),
                digitalOnly = data.video.isDigitalOnly,
                videoType = data.video.type.toString(),
                dayPart = data.video.dayPart,
                airTime = data.video.airTime,
                availableDate = data.video.availableDate,
                duration = data.video.duration,
                videoTitle = data.video.title,
                videoNetwork = data.video.network(videoNetwork))
    }

    /**
     * moduleType defaults to moduleTitle, so passing only moduleTitle "up next" gives a module
     * typed "up next". A null moduleTitle leaves both null, and the event then gets no module.
     */
    fun trackEndCardShowClicked(
            show: Show,
            moduleTitle: String? = null,
            moduleType: String? = moduleTitle,
            modulePosition: Int
    ) {
        // The to-metadata carries the show title (or "" when it is null), a fixed track code of
        // "none" and the show id.
        val toMetadata = OmnitureToMetadata(show.title ?: "", "none", show.id)
        val layout = OmnitureLayout("endcard", "endcard")
        val module = buildModule(moduleTitle, moduleType, modulePosition)

        // The moduleTitle sent here is the show's title. The caller's moduleTitle only shapes the
        // module object.
        cardEvent.showClick(
                layout = layout,
                module = module,
                moduleTitle = show.title,
                modulePosition = modulePosition,
                showLanguage = show.language,
                showGenre = show.genre,
                showPrefix = show.showPrefix,
                toMetadata = toMetadata,
                videoNetwork = show.network(videoNetwork))
    }

    /**
     * The only card method that tolerates a missing cardEvent: before initializeCardEvent runs, it
     * logs through Groot.error and reports nothing instead of throwing.
     */
    fun trackEndCardSimpleClick(ctaText: String, video: Video) {
        val toMetadata = createToMetadata(video)
        val layout = OmnitureLayout("endcard", "endcard")
        if (::cardEvent.isInitialized) {
            // The module and two other arguments are null. Only the fixed endcard layout, ctaText
            // and the destination metadata are supplied.
            cardEvent.simpleClick(layout, null, ctaText, null, toMetadata)
        } else {
            Groot.error("OmnitureTracker", "CardEvent has not been initialized yet.")
        }
    }

    /**
     * Called when the countdown starts the next video on its own. All metadata comes from that
     * next video. The module comes from buildModule, so it is absent when analyticsLayoutData
     * lacks a module title or type. Requires initializeCardEvent.
     */
    fun trackEndCardVideoAutoPlayed(video: Video, analyticsLayoutData: AnalyticsLayoutData) {
        val toMetadata = createToMetadata(video)
        val layout = OmnitureLayout(analyticsLayoutData.layoutTitle, analyticsLayoutData.layoutType)
        val module = buildModule(analyticsLayoutData.moduleTitle, analyticsLayoutData.moduleType, analyticsLayoutData.modulePosition)
        cardEvent.countdown(
                layout = layout,
                module = module,
                showLanguage = video.show?.language,
                showGenre = video.show?.genre,
                showPrefix = video.show?.showPrefix,
                toMetadata = toMetadata,
                authRequired = earlyAuthCheck.requiresAuthN(video),
                digitalOnly = video.isDigitalOnly,
                videoType = video.type.toString(),
                dayPart = video.dayPart,
                airTime = video.airTime,
                availableDate = video.availableDate,
                duration = video.duration,
                videoTitle = video.title,
                videoNetwork = video.network(videoNetwork))
    }

    /**
     * Same shape as trackEndCardVideoAutoPlayed, but it calls videoClick and also passes the video
     * title as moduleTitle and the layout data's position as modulePosition.
     */
    fun trackEndCardVideoClicked(video: Video, analyticsLayoutData: AnalyticsLayoutData) {
        val toMetadata = createToMetadata(video)
        val module = buildModule(analyticsLayoutData.moduleTitle, analyticsLayoutData.moduleType, analyticsLayoutData.modulePosition)
        val layout = OmnitureLayout(analyticsLayoutData.layoutTitle, analyticsLayoutData.layoutType)
        cardEvent.videoClick(
                layout = layout,
                module = module,
                moduleTitle = video.title,
                modulePosition = analyticsLayoutData.modulePosition,
                showLanguage = video.show?.language,
                showGenre = video.show?.genre,
                showPrefix = video.show?.showPrefix,
                toMetadata = toMetadata,
                authRequired = earlyAuthCheck.requiresAuthN(video),
                digitalOnly = video.isDigitalOnly,
                videoType = video.type.toString(),
                dayPart = video.dayPart,
                airTime = video.airTime,
                availableDate = video.availableDate,
                duration = video.duration,
                videoTitle = video.title,
                videoNetwork = video.network(videoNetwork))
    }

    /**
     * Each call builds its own OmnitureErrorEvent from the code. No video, position or layout is
     * attached.
     */
    fun trackError(errorCode: String) {
        createErrorEvent(errorCode).otherError()
    }

    /**
     * moduleTitle doubles as moduleType, so a non-empty moduleTitle always yields a module at
     * position 0. layoutTitle likewise doubles as layoutType.
     */
    fun trackHomeBasedAuthentication(video: Video?, layoutTitle: String, moduleTitle: String) {
        val mvpdEvent = video?.let { createMvpdEvent(it) } ?: OmnitureMvpdEvent()
        val (layout, module) = buildLayoutAndModule(layoutTitle, moduleTitle = moduleTitle)
        mvpdEvent.homeAuth(layout, module)
    }

    /**
     * Takes no arguments, so neither content metadata nor the deep-link source is reported for
     * home links.
     */
    fun trackHomeDeepLink() {
        getNewLaunchEvent().deeplinkHome()
    }

    fun trackHomePageView() {
        getNewPageEvent().homeAppear()
    }

    /**
     * Nothing is reported until advertiserIdProvider emits. The callback runs on observeOn once
     * per emitted id: a provider that emits twice reports twice, and one that never emits reports
     * nothing. The Disposable is not kept (the CheckResult suppression allows this), so the
     * subscription cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun trackInteractiveAdFreePodEarned(data: PlayerData, adBreakNumber: Int, ad: Ad, adPosition: Int) {
        // ad, adPosition and adBreakNumber are captured by the lambda and may be read after this
        // method returns. The network is derived from PlayerData, not from the video.
        createAdEvent(data).subscribe { adEvent ->
            adEvent.interactiveAdFreePodEarned(ad.renditionId, adPosition, ad.id, adBreakNumber, data.network(videoNetwork))
        }
    }

    /**
     * Same asynchronous flow as trackInteractiveAdFreePodEarned; only the event method differs.
     */
    @SuppressLint("CheckResult")
    fun trackInteractiveAdFreePodRedeemed(data: PlayerData, adBreakNumber: Int, ad: Ad, adPosition: Int) {
        createAdEvent(data).subscribe { adEvent ->
            adEvent.interactiveAdFreePodRedeemed(ad.renditionId, adPosition, ad.id, adBreakNumber, data.network(videoNetwork))
        }
    }

    @SuppressLint("CheckResult")
    fun trackInteractiveAdFreeStreamEarned(data: PlayerData, adBreakNumber: Int, ad: Ad, adPosition: Int) {
        createAdEvent(data).subscribe { adEvent ->
            adEvent.interactiveAdFreeStreamEarned(ad.renditionId, adPosition, ad.id, adBreakNumber, data.network(videoNetwork))
        }
    }

    @SuppressLint("CheckResult")
    fun trackInteractiveAdImpression(data: PlayerData, adBreakNumber: Int, ad: Ad, adPosition: Int) {
        createAdEvent(data).subscribe { adEvent ->
            adEvent.interactiveAdImpression(ad.renditionId, adPosition, ad.id, adBreakNumber, data.network(videoNetwork))
        }
    }

    @SuppressLint("CheckResult")
    fun trackInteractiveAdInteraction(data: PlayerData, adBreakNumber: Int, ad: Ad, adPosition: Int) {
        createAdEvent(data).subscribe { adEvent ->
            adEvent.interactiveAdInteraction(ad.renditionId, adPosition, ad.id, adBreakNumber, data.network(videoNetwork))
        }
    }

    @SuppressLint("CheckResult")
    fun trackInteractiveAdOptOut(data: PlayerData, adBreakNumber: Int, ad: Ad, adPosition: Int) {
        createAdEvent(data).subscribe { adEvent ->
            adEvent.interactiveAdOptOut(ad.renditionId, adPosition, ad.id, adBreakNumber, data.network(videoNetwork))
        }
    }

    @SuppressLint("CheckResult")
    fun trackInteractiveAdTimedOut(data: PlayerData, adBreakNumber: Int, ad: Ad, adPosition: Int) {
        createAdEvent(data).subscribe { adEvent ->
            adEvent.interactiveAdTimedOut(ad.renditionId, adPosition, ad.id, adBreakNumber, data.network(videoNetwork))
        }
    }

    /**
     * brazeDeeplink is true only when the link's source is DeepLinkSource.BRAZE; any other source
     * gives false. The show and VOD deep links use the same rule.
     */
    fun trackLiveDeepLink(deeplink: DeepLink) {
        Groot.debug("OmnitureTracker", "Tracking live deep link.")
        getNewLaunchEvent().deeplinkLive(brazeDeeplink = deeplink.source == DeepLinkSource.BRAZE)
    }

    /**
     * Live playback has no video metadata here, so the event carries placeholders: id and title
     * "none", authRequired true, digitalOnly false, elapsed time 0, and null for the rest. Play
     * type, start source, binge count and network still come from PlayerData.
     */
    fun trackLiveErrorEvent(playerData: PlayerData, errorCode: String, errorPosition: Int) {
        val errorEvent = createErrorEvent(errorCode)
        errorEvent.videoError(
                showLanguage = null,
                showGenre = null,
                showTitle = null,
                authRequired = true,
                id = "none",
                trackCode = null,
                digitalOnly = false,
                videoType = null,
                dayPart = null,
                airTime = null,
                availableDate = null,
                duration = null,
                videoTitle = "none",
                playType = playerData.playType.toOmniture(),
                videoStartSource = resolveStartSource(playerData.recommendationEngineList),
                errorPosition = errorPosition,
                elapsedTime = 0,
                totalBingeCount = playerData.bingePlayCount,
                videoNetwork = playerData.network(videoNetwork)
        )
    }

    /**
     * Builds the event from the show's language, genre, title and prefix, with the fixed favorites
     * picker layout, the MANUAL type and no module. Removal below follows the same pattern.
     */
    fun trackManualAddToList(show: Show) {
        val myListEvent = OmnitureMyListEvent(show.language, show.genre, show.title, show.showPrefix)
        val layout = OmnitureLayout("favorites picker", "favorites picker")
        myListEvent.addedToMyList(
                OmnitureMyListEvent.Type.MANUAL,
                layout,
                null)
    }

    fun trackManualRemoveFromList(show: Show) {
        val myListEvent = OmnitureMyListEvent(show.language, show.genre, show.title, show.showPrefix)
        val layout = OmnitureLayout("favorites picker", "favorites picker")
        myListEvent.removedFromMyList(
                OmnitureMyListEvent.Type.MANUAL,
                layout,
                null)
    }

    /**
     * The page event is skipped entirely when the module is null, that is, when moduleTitle or
     * moduleType is null or empty. For example, moduleType "" means nothing is reported.
     */
    fun trackOnNowVideoClick(ctaText: String,
                             collectionTitle: String? = null,
                             layoutTitle: String,
                             layoutType: String,
                             moduleTitle: String?,
                             moduleType: String?,
                             modulePosition: Int,
                             videoStartSource: String? = null) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        if(module != null) {
            // modulePosition travels twice: inside the module and as a separate argument.
            getNewPageEvent().videoClick(layout, module, ctaText, modulePosition, collectionTitle, videoStartSource = videoStartSource)
        }
    }

    /**
     * A bare layoutTitle yields a layout whose type equals the title, and no module. The dismissal
     * is reported as a page click with an empty ctaText and no position.
     */
    fun trackOneIdDismissed(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getNewPageEvent().simpleClick(layout = layout, module = module, ctaText = "", modulePosition = null, videoNetwork = videoNetwork)
    }

    /**
     * Each OneId method builds its layout from layoutTitle alone, so it has no module, and it uses
     * the brand-level network.
     */
    fun trackOneIdLogin(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getOneIdEvent().loginSuccess(layout, module, videoNetwork)
    }

    fun trackOneIdLoginConfirmation(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getOneIdEvent().loginConfirmation(layout, module, videoNetwork)
    }

    fun trackOneIdLogout(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getOneIdEvent().signOut(layout, module, videoNetwork)
    }

    fun trackOneIdPartialProfileUpdatePage(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getOneIdEvent().partialProfileUpdatePageView(layout, module, videoNetwork)
    }

    fun trackOneIdProfileUpdate(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getOneIdEvent().profileUpdate(layout, module, videoNetwork)
    }

    /**
     * Reports two events with the same layout: a page appear first, then the registration
     * initiation.
     */
    fun trackOneIdRegistrationDisplayed(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getNewPageEvent().simpleAppear(layout = layout, module = module, videoNetwork = videoNetwork)
        getOneIdEvent().registrationInitiation(layout, module, videoNetwork)
    }

    fun trackOneIdRegistrationSuccess(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getOneIdEvent().registrationSuccess(layout, module, videoNetwork)
    }

    /**
     * Same two-step sequence as trackOneIdRegistrationDisplayed, ending in signInInitiation.
     */
    fun trackOneIdSignInDisplayed(layoutTitle: String) {
        val (layout, module) = buildLayoutAndModule(layoutTitle)
        getNewPageEvent().simpleAppear(layout = layout, module = module, videoNetwork = videoNetwork)
        getOneIdEvent().signInInitiation(layout, module, videoNetwork)
    }

    /**
     * Unlike trackOnNowVideoClick, the event carries the clicked video's full metadata, with its
     * title as moduleTitle. It is still skipped when the module is null. autoPlayed defaults to
     * false.
     */
    fun trackPlaylistVideoClick(video: Video,
                                collectionTitle: String? = null,
                                layoutTitle: String,
                                layoutType: String,
                                moduleTitle: String?,
                                moduleType: String?,
                                modulePosition: Int,
                                autoPlayed: Boolean = false,
                                videoStartSource: String? = null) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        if(module != null) {
            getNewPageEvent().videoClick(
                    layout = layout,
                    module = module,
                    moduleTitle = video.title,
                    modulePosition = modulePosition,
                    collectionTitle = collectionTitle,
                    showLanguage = video.show?.language,
                    showGenre = video.show?.genre,
                    showTitle = video.show?.title,
                    showPrefix = video.show?.showPrefix,
                    authRequired = earlyAuthCheck.requiresAuthN(video),
                    id = video.id,
                    trackCode = video.getTrackCode(),
                    digitalOnly = video.isDigitalOnly,
                    videoType = video.type.toString(),
                    dayPart = video.dayPart,
                    airTime = video.airTime,
                    availableDate = video.availableDate,
                    duration = video.duration,
                    videoTitle = video.title,
                    videoNetwork = video.network(videoNetwork),
                    autoPlayed = autoPlayed,
                    videoStartSource = videoStartSource)
        }
    }

    /**
     * Requires initializeProfileEvent first. Layout title and type are both "start create
     * profile", and there is no module.
     */
    fun trackProfileStart() {
        val (layout, module) = buildLayoutAndModule("start create profile")
        profileEvent.createProfileStart(layout, module)
    }

    /**
     * providerName, position and providerId go to the click. The layout uses layoutTitle as its
     * type, and the module uses moduleTitle as its type at position 0.
     */
    fun trackProviderSelected(video: Video?, layoutTitle: String, moduleTitle: String, providerName: String, providerId: String, position: Int) {
        val mvpdEvent = video?.let { createMvpdEvent(it) } ?: OmnitureMvpdEvent()
        val (layout, module) = buildLayoutAndModule(layoutTitle, moduleTitle = moduleTitle)
        mvpdEvent.click(layout, module, providerName, position, providerId)
    }

    /**
     * Reports with a null layout. The module appears only when both moduleTitle and moduleType are
     * non-empty.
     */
    fun trackProviderSelectionPageView(video: Video?, moduleType: String, moduleTitle: String) {
        val mvpdEvent = video?.let { createMvpdEvent(it) } ?: OmnitureMvpdEvent()
        mvpdEvent.appear(null, buildModule(moduleTitle, moduleType))
    }

    /**
     * Opt-in and opt-out share the same fixed settings module at position 0 and differ only in the
     * method called and its ctaText.
     */
    fun trackPushNotificationsOptIn() {
        val module = OmnitureModule(module_title = "settings", module_type = "settings", module_position = 0)
        getNewUserInteractionEvent().notificationsToggledOn(
                ctaText = "push notification toggle on",
                module = module)
    }

    fun trackPushNotificationsOptOut() {
        val module = OmnitureModule(module_title = "settings", module_type = "settings", module_position = 0)
        getNewUserInteractionEvent().notificationsToggledOff(
                ctaText = "push notification toggle off",
                module = module)
    }

    /**
     * The collection's title, or "" when it is null, fills two arguments, and the other three
     * slots are null. The search word is attached when the event is constructed and may be null.
     */
    fun trackSearchInteractiveCollection(
            collection: Collection,
            searchKeyword: String?,
            modulePosition: Int = 0,
            layoutTitle: String,
            layoutType: String,
            moduleTitle: String?,
            moduleType: String?) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        val searchEvent = OmnitureSearchEvent(searchWord = searchKeyword)
        searchEvent.searchInteractionCollection(
                layout,
                module,
                null,
                null,
                collection.title ?: "",
                null,
                collection.title ?: "",
                modulePosition,
                videoNetwork)
    }

    /**
     * Same search flow for a show: its title (or "") appears as both showTitle and moduleTitle,
     * and the network comes from the show.
     */
    fun trackSearchInteractiveShow(
            show: Show,
            searchKeyword: String?,
            modulePosition: Int = 0,
            layoutTitle: String,
            layoutType: String,
            moduleTitle: String?,
            moduleType: String?) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        val searchEvent = OmnitureSearchEvent(searchWord = searchKeyword)
        searchEvent.searchInteractionShow(
                layout = layout,
                module = module,
                showLanguage = show.language,
                showGenre = show.genre,
                showTitle = show.title ?: "",
                showPrefix = show.showPrefix,
                moduleTitle = show.title ?: "",
                modulePosition = modulePosition,
                videoNetwork = show.network(videoNetwork))
    }

    /**
     * airTime and availableDate are converted to strings here, with null staying null. A null
     * video title becomes "" for videoTitle but stays null for moduleTitle.
     */
    fun trackSearchInteractiveVideo(video: Video,
                                    searchKeyword: String? = null,
                                    searchCategory: String?,
                                    layoutTitle: String,
                                    layoutType: String,
                                    moduleTitle: String?,
                                    moduleType: String?,
                                    modulePosition: Int) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        val searchEvent = OmnitureSearchEvent(searchWord = searchKeyword)
        searchEvent.searchInteractionVideo(
                layout = layout,
                module = module,
                showLanguage = video.show?.language,
                showGenre = video.show?.genre,
                showTitle = video.show?.title ?: "",
                showPrefix = video.show?.showPrefix,
                authRequired = earlyAuthCheck.requiresAuthN(video),
                id = video.id,
                trackCode = video.getTrackCode(),
                videoType = video.type.toString(),
                digitalOnly = video.isDigitalOnly,
                dayPart = video.dayPart,
                airTime = video.airTime?.toString(),
                availableDate = video.availableDate?.toString(),
                duration = video.duration,
                moduleTitle = video.title,
                videoTitle = video.title ?:"",
                searchCategory = searchCategory,
                videoNetwork = video.network(videoNetwork))
    }

    /**
     * Defaults cascade: only layoutTitle is required, layoutType copies it, and moduleType copies
     * moduleTitle. A call with only "search" reports layout ("search", "search"), no module, an
     * empty keyword and 0 results.
     */
    fun trackSearchResultAppear(
            layoutTitle: String,
            layoutType: String = layoutTitle,
            moduleTitle: String? = null,
            moduleType: String? = moduleTitle,
            modulePosition: Int = 0,
            searchKeyword: String = "",
            searchResultCount: Int = 0
    ) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        getNewPageEvent().searchResultsPageAppears(layout = layout, module = module, searchWord = searchKeyword, resultCount = searchResultCount, videoNetwork = videoNetwork)
    }

    fun trackShowAppear(show: Show,
                        collectionTitle: String? = null,
                        layoutTitle: String,
                        layoutType: String,
                        moduleTitle: String?,
                        moduleType: String?,
                        modulePosition: Int) {
        // The module is null unless both moduleTitle and moduleType are non-empty, but showAppear
        // is called either way.
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        // collectionTitle and the show fields are passed positionally; only videoNetwork is named,
        // and it comes from the show.
        getNewPageEvent().showAppear(layout, module, collectionTitle, show.language, show.genre, show.title, show.showPrefix, videoNetwork = show.network(videoNetwork))
    }

    fun trackShowClick(show: Show,
                       collectionTitle: String? = null,
                       modulePosition: Int = 0,
                       layoutTitle: String,
                       layoutType: String,
                       moduleTitle: String?,
                       moduleType: String?,
                       videoStartSource: String? = null) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        // The show title is passed twice through OmnitureUtil.valueOrNone, as the third and eighth
        // positional arguments. The network comes from the show.
        getNewPageEvent().showClick(layout, module, OmnitureUtil.valueOrNone(show.title), modulePosition, collectionTitle, show.language, show.genre, OmnitureUtil.valueOrNone(show.title), show.showPrefix, show.network(videoNetwork), videoStartSource = videoStartSource)
    }

    fun trackShowDeepLink(show: Show, deeplink: DeepLink) {
        // The deep link contributes only its source; every other value comes from the show.
        getNewLaunchEvent().deeplinkShow(showLanguage = show.language, showGenre = show.genre, showTitle = show.title, showPrefix = show.showPrefix, videoNetwork = show.network(videoNetwork), brazeDeeplink = deeplink.source == DeepLinkSource.BRAZE)
    }

    /**
     * Uses the same defaulting as trackSearchResultAppear. No network is passed.
     */
    fun trackSimpleAppear(
            layoutTitle: String,
            layoutType: String = layoutTitle,
            moduleTitle: String? = null,
            moduleType: String? = moduleTitle,
            modulePosition: Int = 0
    ) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)
        getNewPageEvent().simpleAppear(layout = layout, module = module)
    }

    /**
     * There are two positions. position goes into the module object, while modulePosition is a
     * separate argument to simpleClick: position 2 with modulePosition 5 gives a module at 2 and
     * modulePosition 5. The module still needs a non-empty moduleTitle, whose default also
     * supplies moduleType.
     */
    fun trackSimpleClick(ctaText: String,
        layoutTitle: String,
        layoutType: String = layoutTitle,
        moduleTitle: String? = null,
        moduleType: String? = moduleTitle,
        position: Int = 0,
        modulePosition: Int = 0,
        showTitle: Boolean = false) {
        val (layout, module) = buildLayoutAndModule(layoutTitle, layoutType, moduleTitle, moduleType, position)
        getNewPageEvent().simpleClick(layout = layout, module = module, ctaText = ctaText, modulePosition = modulePosition, showTitle = showTitle)
    }

    /**
     * Layout and module are built from fixed non-empty strings, so the module is never null and
     * the let block always runs. input is passed through unchanged.
     */
    fun trackUserDictation(input: String) {
        val userInteractionEvent = createUserInteractionEvent()
        val (layout, module) = buildLayoutAndModule("username page", moduleTitle = "username page")
        module?.let {
            userInteractionEvent.dictationInput(input = input, layout = layout, module = it)
        }
    }

    /**
     * Full-metadata counterpart of trackLiveErrorEvent. The elapsed time is the video's stored
     * progress, read at the time of the error, and a null title becomes "".
     */
    fun trackVideoErrorEvent(playerData: PlayerData, errorCode: String, errorPosition: Int) {
        val errorEvent = createErrorEvent(errorCode)
        val video = playerData.video
        val progress = videoProgressManager.getVideoProgress(video).progress
        errorEvent.videoError(
                showLanguage = video.show?.language,
                showGenre = video.show?.genre,
                showTitle = video.show?.title,
                authRequired = earlyAuthCheck.requiresAuthN(video),
                id = video.id,
                trackCode = video.getTrackCode(),
                digitalOnly = video.isDigitalOnly,
                videoType = video.type.toString(),
                dayPart = video.dayPart,
                airTime = video.airTime,
                availableDate = video.availableDate,
                duration = video.duration,
                videoTitle = video.title ?: "",
                playType = playerData.playType.toOmniture(),
                videoStartSource = resolveStartSource(playerData.recommendationEngineList),
                errorPosition = errorPosition,
                elapsedTime = progress,
                totalBingeCount = playerData.bingePlayCount,
                videoNetwork = video.network(videoNetwork))
    }

    fun trackVodDeepLink(video: Video, deeplink: DeepLink) {
        // Progress is read from VideoProgressManager before the event is built and is sent as
        // elapsedTime. brazeDeeplink follows the same source rule as trackLiveDeepLink.
        val progress = videoProgressManager.getVideoProgress(video).progress
        getNewLaunchEvent().deeplinkVod(
                showLanguage = video.show?.language,
                showTitle = video.show?.title,
                showGenre = video.show?.genre,
                showPrefix = video.show?.showPrefix,
                authRequired = earlyAuthCheck.requiresAuthN(video),
                id = video.id,
                trackCode = video.getTrackCode(),
                digitalOnly = video.isDigitalOnly,
                videoType = video.type?.toString(),
                dayPart = video.dayPart,
                airTime = video.airTime,
                availableDate = video.availableDate,
                duration = video.duration,
                videoTitle = video.title,
                elapsedTime = progress,
                videoNetwork = video.network(videoNetwork),
                brazeDeeplink = deeplink.source == DeepLinkSource.BRAZE)
    }

    /**
     * Defaults make each title serve as its own type. buildLayoutAndModule("x") gives layout ("x",
     * "x") and no module; buildLayoutAndModule("x", moduleTitle = "m") adds a module ("m", "m",
     * 0). A layout is always created, even for a null title.
     */
    private fun buildLayoutAndModule(layoutTitle: String?,
                                     layoutType: String? = layoutTitle,
                                     moduleTitle: String? = null,
                                     moduleType: String? = moduleTitle,
                                     modulePosition: Int = 0): Pair<OmnitureLayout, OmnitureModule?> =
            OmnitureLayout(layoutTitle, layoutType) to buildModule(moduleTitle, moduleType, modulePosition)

    // A module is only reported when both its title and type are present
    private fun buildModule(moduleTitle: String?, moduleType: String?, modulePosition: Int = 0): OmnitureModule? {
        // The !! operators cannot throw, because isNullOrEmpty has already ruled out null. For
        // example, ("hero", "", 3) gives null, while ("hero", "rail", 3) gives a module at
        // position 3.
        return if (moduleTitle.isNullOrEmpty() || moduleType.isNullOrEmpty()) null else OmnitureModule(moduleTitle!!, moduleType!!, modulePosition)
    }

    /**
     * Layout and module are built eagerly. The event itself is built inside map, once per emitted
     * advertiser id, so requiresAuthN and the other video reads happen at emission time rather
     * than at call time.
     */
    private fun createAdEvent(data: PlayerData): Observable<OmnitureAdEvent> {
        val (layout, module) = buildLayoutAndModule(data.layoutTitle, data.layoutType, data.moduleTitle, data.moduleType, data.modulePosition)
        // subscribeOn sets where advertiserIdProvider is subscribed, and observeOn sets where the
        // caller's subscribe callback runs.
        return advertiserIdProvider.map { advertiser ->
            OmnitureAdEvent(
                    showLanguage = data.video.show?.language,
                    showGenre = data.video.show?.genre,
                    showTitle = data.video.show?.title,
                    showPrefix = data.video.show?.showPrefix,
                    authRequired = earlyAuthCheck.requiresAuthN(data.video),
                    id = data.video.id,
                    trackCode = data.video.getTrackCode(),
                    digitalOnly = data.video.isDigitalOnly,
                    videoType = data.video.type.toString(),
                    dayPart = data.video.dayPart,
                    airTime = data.video.airTime,
                    availableDate = data.video.availableDate,
                    duration = data.video.duration,
                    videoTitle = data.video.title,
                    playType = data.playType.toOmniture(),
                    videoStartSource = resolveStartSource(data.recommendationEngineList),
                    advertiserId = advertiser,
                    layout = layout,
                    module = module)
        }.subscribeOn(subscribeOn).observeOn(observeOn)
    }

    /**
     * Positional constructor: layout fills both the first and ninth slots, the second slot is
     * null, the play type is fixed to END_CARD_CLICK and the start source to RECOMMENDED.
     * initializeCardEvent passes its index in as elapsedTime.
     */
    private fun createEndCardEvent(bingePlayCount: Int, elapsedTime: Int, toMetadata: OmnitureFromMetadata, videoProgress: Int, layout: OmnitureLayout, module: OmnitureModule): OmnitureCardEvent {
        return OmnitureCardEvent(layout,
                null,
                toMetadata,
                OmniturePlayType.END_CARD_CLICK,
                OmnitureVideoStartSource.RECOMMENDED,
                elapsedTime,
                videoProgress,
                bingePlayCount,
                layout,
                module)
    }

    private fun createErrorEvent(errorCode: String): OmnitureErrorEvent {
        return OmnitureErrorEvent(errorCode)
    }

    /**
     * Describes the video the end card is leaving: its show title, track code and id.
     */
    private fun createFromMetadata(video: Video): OmnitureFromMetadata {
        return OmnitureFromMetadata(
                fromTitle = video.show?.title,
                fromTrackCode = video.getTrackCode(),
                fromId = video.id)
    }

    /**
     * Fixed live values: LONG_FORM type, no collection, binge index 1, MANUAL start, and the "live
     * tv" layout with the schedule module. Only the play type varies.
     */
    private fun createLiveEvent(playType: PlayType): OmnitureVideoEvent {
        return OmnitureVideoEvent(
                videoType = Video.Type.LONG_FORM.toString(),
                playType = playType.toOmniture(),
                collectionName = null,
                collectionTitle = null,
                bingePlayIndex = 1,
                videoStartSource = OmnitureVideoStartSource.MANUAL,
                layout = OmnitureLayout("live tv", "live"),
                module = OmnitureModule("live tv", "schedule", 0))
    }

    /**
     * Formats the title through analyticsFormat(), as trackConcurrencyMonitoringStartVod does. No
     * network or layout is set.
     */
    private fun createMvpdEvent(video: Video): OmnitureMvpdEvent {
        return OmnitureMvpdEvent(
                showLanguage = video.show?.language,
                showGenre = video.show?.genre,
                showTitle = video.show?.title,
                showPrefix = video.show?.showPrefix,
                authRequired = earlyAuthCheck.requiresAuthN(video),
                id = video.id,
                trackCode = video.getTrackCode(),
                digitalOnly = video.isDigitalOnly,
                videoType = video.type.toString(),
                dayPart = video.dayPart,
                airTime = video.airTime,
                availableDate = video.availableDate,
                duration = video.duration,
                videoTitle = video.title.analyticsFormat())
    }

    private fun createProfileEvent(): OmnitureProfileEvent {
        return OmnitureProfileEvent()
    }

    /**
     * Accepts a null video, which gives to-metadata whose title, track code and id are all null. A
     * video without a show still yields its track code and id, with a null title.
     */
    private fun createToMetadata(video: Video?): OmnitureToMetadata {
        return OmnitureToMetadata(
                toTitle = video?.show?.title,
                toTrackCode = video?.getTrackCode(),
                toId = video?.id)
    }

    private fun createUserInteractionEvent(): OmnitureUserInteractionEvent {
        return OmnitureUserInteractionEvent()
    }

    /**
     * The play type arrives already converted, and the module may be null. The start source is
     * derived from recommendationEngineList, while videoStartSourceId is passed through as given.
     */
    private fun createVideoEvent(collectionName: String?,
                                 playType: OmniturePlayType,
                                 recommendationEngineList: String?,
                                 collectionTitle: String?,
                                 video: Video,
                                 bingePlayCount: Int,
                                 layout: OmnitureLayout,
                                 module: OmnitureModule?,
                                 videoStartSourceId: String? = null): OmnitureVideoEvent {
        return OmnitureVideoEvent(videoType = video.type.toString(), playType = playType,
                collectionName = collectionName, collectionTitle = collectionTitle,
                bingePlayIndex = bingePlayCount,
                videoStartSource = resolveStartSource(recommendationEngineList),
                layout = layout, module = module, videoStartSourceId = videoStartSourceId)
    }

    /**
     * This factory and the three below return a new instance on every call, so launch, page,
     * interaction and OneId events share no state between track calls.
     */
    private fun getNewLaunchEvent(): OmnitureLaunchEvent {
        return OmnitureLaunchEvent()
    }

    private fun getNewPageEvent(): OmniturePageEvent {
        return OmniturePageEvent()
    }

    private fun getNewUserInteractionEvent(): OmnitureUserInteractionEvent {
        return OmnitureUserInteractionEvent()
    }

    private fun getOneIdEvent(): OmnitureOneIdEvent {
        return OmnitureOneIdEvent()
    }

    /**
     * Must run before the end-card track methods, which reuse the event built here. The event
     * captures progress and from-metadata as of this call; calling again, for example for the next
     * binge, replaces both. The module is always present, with empty strings for a missing title
     * or type.
     */
    fun initializeCardEvent(data: PlayerData, index: Int) {
        val videoProgress = videoProgressManager.getVideoProgress(data.video).progress
        val toMetadata = createFromMetadata(data.video)
        val layout = OmnitureLayout(data.layoutTitle, data.layoutType)
        val module = OmnitureModule(data.moduleTitle ?: "", data.moduleType ?: "", data.modulePosition)
        cardEvent = createEndCardEvent(data.bingePlayCount, index, toMetadata, videoProgress, layout, module)
    }

    /**
     * Replaces any earlier live event with one built for the given play type.
     */
    fun initializeLiveEvent(playType: PlayType) {
        liveEvent = createLiveEvent(playType)
    }

    /**
     * Needed before trackProfileStart; each call starts a fresh profile event.
     */
    fun initializeProfileEvent() {
        profileEvent = createProfileEvent()
    }

    /**
     * playlistTitle becomes the event's collection title, and videoStartSource becomes its start
     * source id. The module is null if PlayerData lacks a module title or type.
     */
    fun initializeVideoEvent(data: PlayerData) {
        val (layout, module) = buildLayoutAndModule(data.layoutTitle, data.layoutType, data.moduleTitle, data.moduleType, data.modulePosition)
        videoEvent = createVideoEvent(data.collectionName, data.playType.toOmniture(),
                data.recommendationEngineList, data.playlistTitle, data.video, data.bingePlayCount, layout, module, data.videoStartSource)
    }
}
