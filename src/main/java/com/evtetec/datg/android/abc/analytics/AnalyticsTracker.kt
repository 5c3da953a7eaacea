/*
 * Fans app, page, click, playback, ad and error events out to the seven trackers passed to the
 * constructor, choosing for each event which trackers hear it and mapping the caller's arguments
 * onto each tracker's parameters. Page and click events go through private helpers that join
 * layout and module titles and types into colon-separated names, so most public methods only
 * supply fixed titles or AnalyticsLayoutData fields. Two pieces of state are shared: deepLinkUri,
 * which is mirrored into telemetryTracker and read by initializeLiveEvent, and pageExitSubject,
 * which page-exit methods feed and pageExitObservable exposes. Playback methods send start and
 * stop calls to nielsenTracker and comScoreTracker around content, ad breaks and pauses, so they
 * rely on the player calling them in playback order.
 */
package com.evtetec.datg.android.abc.analytics

import com.evtetec.datg.android.abc.analytics.AnalyticsTrackerKt.getInstrumentationCode
import com.evtetec.datg.android.abc.analytics.braze.BrazeTracker
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreTracker
import com.evtetec.datg.android.abc.analytics.kochava.Kochava
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenTracker
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureTracker
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker
import com.evtetec.datg.android.abc.common.extensions.analyticsFormat
import com.evtetec.datg.android.abc.common.extensions.defaultIfEmptyOrNull
import com.evtetec.datg.android.abc.common.extensions.isNotPostroll
import com.evtetec.datg.android.abc.common.extensions.isNotPreroll
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.startup.DeepLink
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.omniture.OmnitureUtil
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.geo.model.Affiliate
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Collection
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.interactive.TrueXEvent
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker
import com.google.android.gms.cast.CastDevice
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Facade for tracking analytics
 *
 * Delegates to the individual analytics trackers.
 *
 */
class AnalyticsTracker constructor(
        private val omnitureTracker: OmnitureTracker,
        private val telemetryTracker: TelemetryTracker,
        private val kochavaTracker: Kochava.Tracker,
        private val nielsenTracker: NielsenTracker,
        private val comScoreTracker: ComScoreTracker,
        private val brazeTracker: BrazeTracker,
        private val openMeasurementTracker: OpenMeasurementTracker) {

    /**
     * The setter copies every assignment into telemetryTracker.deepLinkUri, so both always hold
     * the same value. initializeLiveEvent reads it here, and null there means PlayType.GENERAL.
     */
    var deepLinkUri: String? = null
        set(value) {
            field = value
            // The backing field is set before telemetryTracker, and a null assignment clears both.
            telemetryTracker.deepLinkUri = value
        }

    /**
     * Carries page-exit notices: false from most exits, and the flag passed to trackHomePageExit.
     * As a PublishSubject it keeps no value, so a subscriber sees only exits emitted after it
     * subscribes. Each notice is delivered on the thread that called the tracking method.
     */
    private val pageExitSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * hide() returns a view that cannot be cast back to the subject, so subscribers can listen but
     * only this class can emit.
     */
    val pageExitObservable: Observable<Boolean>
        get() = pageExitSubject.hide()

    fun initializeLiveEvent() {
        // A non-null deepLinkUri makes live events start as PlayType.DEEPLINK until deepLinkUri is
        // set back to null.
        val playType = if (deepLinkUri == null) PlayType.GENERAL else PlayType.DEEPLINK
        omnitureTracker.initializeLiveEvent(playType)
    }

    fun initializeVideoEvent(data: PlayerData) {
        // omnitureTracker is initialized before brazeTracker records the fixed page name "VOD
        // Player".
        omnitureTracker.initializeVideoEvent(data)
        brazeTracker.trackPageVisited("VOD Player")
    }

    fun sendId3Tag(key: String, value: String) {
        Groot.debug(TAG, "sending id3Tag - $key : $value")
        // The key check and the domain check both ignore case, so the key "PRIV" also matches. A
        // tag that fails either check is only logged and reaches no tracker.
        if (key.equals("priv", ignoreCase = true) && value.contains("nielsen.com", ignoreCase = true)) {
            nielsenTracker.sendId3Tag(value)
        }
    }

    /**
     * nielsenTracker restarts content when isNotPostroll(ab) holds. comScoreTracker also needs
     * isNotPreroll(ab), so after a break that fails that check, a comScore start has to come from
     * another call such as trackVideoContentStart.
     */
    fun trackAdBreakCompleted(data: PlayerData, ab: AdBreak?, adBreakNumber: Int) {
        Groot.debug(TAG, "tracking ad break completed $adBreakNumber")
        // data.video is read once and given to both trackers.
        val video = data.video

        if (isNotPostroll(ab)) {
            nielsenTracker.trackVodStart(video)
        }

        if (isNotPostroll(ab) && isNotPreroll(ab)) {
            comScoreTracker.trackVodStartOrResume(video)
        }
    }

    fun trackAdBreakStarted(ab: AdBreak?, adBreakNumber: Int) {
        Groot.debug(TAG, "tracking ad break started $adBreakNumber")
        // nielsenTracker and comScoreTracker are stopped together, and only when isNotPreroll(ab)
        // holds. Otherwise no stop is sent for that break.
        if (isNotPreroll(ab)) {
            nielsenTracker.trackVodStop()
            comScoreTracker.trackStop()
        }
    }

    fun trackAdClick(player: MediaPlayer?, position: Int, ab: AdBreak?, ad: Ad?, index: Int) {
        // The click goes to telemetry with the player and ad context, and to
        // openMeasurementTracker as a user click-through. nielsenTracker and comScoreTracker are
        // not told.
        telemetryTracker.trackAdEvent(TelemetryTracker.AdEventType.CLICK, player, position, ab, ad, index)
        openMeasurementTracker.trackUserClickThru()
    }

    fun trackAdCompleted(ad: Ad, index: Int) {
        Groot.debug(TAG, "tracking ad $index completed ${ad.id}")
        // Only nielsenTracker hears that an ad completed. ad and index are used only in the log
        // line.
        nielsenTracker.trackAdStop()
    }

    fun trackAdError(ab: AdBreak?, adBreakNumber: Int?, playerData: PlayerData, throwable: Throwable, position: Int) {
        // adBreakNumber may be null and is passed on unchanged. The log line and omnitureTracker
        // receive the same code from getInstrumentationCode.
        val code = getInstrumentationCode(throwable)
        Groot.debug(TAG, "video error: code = $code, message = ${throwable.message}")
        omnitureTracker.trackAdErrorEvent(ab, adBreakNumber, playerData, code, position)
    }

    fun trackAdPlaybackPause(player: MediaPlayer?, isSkip: Boolean, position: Int, ab: AdBreak?, ad: Ad?, index: Int) {
        Groot.debug(TAG, "tracking ad playback pause")
        // When isSkip is true, only the debug log runs. No telemetry or open measurement pause is
        // sent.
        if (!isSkip) {
            Groot.debug(TAG, "tracking ad playback pause for telemetry")
            telemetryTracker.trackAdEvent(TelemetryTracker.AdEventType.PAUSE, player, position, ab, ad, index)
            openMeasurementTracker.trackUserPause()
        }
    }

    /**
     * This signature orders position after ab and ad, but trackAdEvent takes position before them.
     * Callers and the forwarding call must keep that reordering.
     */
    fun trackAdPlaybackResume(player: MediaPlayer?, ab: AdBreak?, ad: Ad?, position: Int, index: Int) {
        Groot.debug(TAG, "tracking ad playback resume")
        telemetryTracker.trackAdEvent(TelemetryTracker.AdEventType.RESUME, player, position, ab, ad, index)
        openMeasurementTracker.trackUserResume()
    }

    fun trackAdPlaybackStop(player: MediaPlayer?, position: Int, ab: AdBreak?, ad: Ad?, index: Int) {
        Groot.debug(TAG, "tracking telemetry ad playback stop")
        // Unlike pause and resume, stop reaches telemetryTracker only. openMeasurementTracker is
        // not called.
        telemetryTracker.trackAdEvent(TelemetryTracker.AdEventType.STOP, player, position, ab, ad, index)
    }

    fun trackAdStarted(data: PlayerData, ab: AdBreak?, ad: Ad, index: Int) {
        Groot.debug(TAG, "tracking ad $index started ${ad.id}")
        // nielsenTracker receives data.video along with the break and the ad. comScoreTracker
        // receives only the break and the ad.
        nielsenTracker.trackAdStart(ab, ad, data.video)
        comScoreTracker.trackAdStart(ab, ad)
    }

    fun trackAppInitialized() {
        Groot.debug(TAG, "tracking app initialized")
        telemetryTracker.trackAppInitialized()
    }

    fun trackAppLaunch() {
        Groot.debug(TAG, "tracking app launch")
        // The launch goes to telemetryTracker and brazeTracker. omnitureTracker gets its launch
        // only through trackOmnitureAppLaunch.
        telemetryTracker.trackAppLaunch()
        brazeTracker.trackAppLaunch()
    }

    fun trackAreYouStillWatchingNoButtonClicked() {
        // The three "are you still watching" methods share the same page label and differ only in
        // the action string sent to omnitureTracker's simple click.
        omnitureTracker.trackSimpleClick("back", "are you still watching")
    }

    fun trackAreYouStillWatchingPromptTimeOut() {
        omnitureTracker.trackSimpleClick("are you still watching timedout", "are you still watching")
    }

    fun trackAreYouStillWatchingYesButtonClicked() {
        omnitureTracker.trackSimpleClick("continue", "are you still watching")
    }

    fun trackAuthenticationSuccess(data: PlayerData?, isLive: Boolean) {
        Groot.debug(TAG, "authentication success")
        // layoutTitle is "live", "shows" or "menu" from resolveSignInPageLayoutTitle. A null data
        // sends a null video to omnitureTracker, and telemetryTracker's session update follows the
        // omniture event.
        val layoutTitle = resolveSignInPageLayoutTitle(isLive, data)
        omnitureTracker.trackAuthenticationSuccess(data?.video, layoutTitle, "mvpd picker")
        telemetryTracker.trackSessionUpdate()
    }

    fun trackCastDeviceConnected(device: CastDevice) {
        // Each missing device field becomes "" instead of null. The third argument is the part of
        // modelName before its first space: split with limit 2 gives at most two pieces and get(0)
        // takes the first. So "Model X" gives "Model", a model name with no space is sent whole,
        // and a null modelName gives "".
        nielsenTracker.trackCastDeviceConnected(
                device.friendlyName ?: "",
                device.deviceId ?: "",
                device.modelName?.split(" ".toRegex(), 2)?.get(0).orEmpty(),
                device.modelName ?: "",
                device.deviceVersion ?: ""
        )
    }

    fun trackCastDeviceDisconnected() {
        nielsenTracker.trackCastDeviceDisconnected()
    }

    fun trackChromeCastContentComplete(video: Video?, position: Int?) {
        // A null video or a null position ends the call before the log line, so nothing reaches
        // telemetryTracker.
        video ?: return
        position ?: return

        Groot.debug(TAG, "tracking video complete ${video.title} at progress $position")
        telemetryTracker.trackContentCompleted(video, position)
    }

    fun trackChromeCastVideoSeek(video: Video?, position: Int?) {
        // Same guard as trackChromeCastContentComplete: both values are required before telemetry
        // sees the seek.
        video ?: return
        position ?: return

        Groot.debug(TAG, "video ${video.title} is seeked to $position")
        telemetryTracker.trackVideoSeek(video, position)
    }

    fun trackClick(ctaText: String, data: AnalyticsLayoutData?, showTitle: Boolean = false) {
        // A null data ends the call with nothing tracked.
        data ?: return

        // Empty showId and collectionId become null before forwarding, so telemetry gets a missing
        // id rather than an empty one.
        val showId = if (data.showId.isNotEmpty()) data.showId else null
        val collectionId = if (data.collectionId.isNotEmpty()) data.collectionId else null

        trackClick(ctaText, data.layoutTitle, data.layoutType, data.moduleTitle, data.moduleType, data.moduleResource, showId, collectionId, data.showPrefix, showTitle)
    }

    fun trackCollectionClick(collection: Collection?, position: Int, data: AnalyticsLayoutData?) {
        collection ?: return
        data ?: return

        Groot.debug(TAG, "click: collection - ${collection.title}, position = $position")
        // collection.title, passed through OmnitureUtil.valueOrNone, fills two argument slots of
        // the omniture click.
        omnitureTracker.trackCollectionClick(OmnitureUtil.valueOrNone(collection.title), data.layoutTitle,
                data.layoutType, data.moduleTitle, data.moduleType,
                OmnitureUtil.valueOrNone(collection.title), position)
        // Telemetry gets the collection's own id as id and data.collectionId in the collectionId
        // slot. No showPrefix is passed, so the label is layoutTitle, or layoutTitle:moduleTitle
        // when moduleTitle is set.
        trackTelemetryClick(collection.id, "collection", data.collectionId, data.layoutTitle, data.layoutType, data.moduleTitle, data.moduleType, collection.title, data.moduleResource)
    }

    fun trackCollectionPageExit(analyticsLayoutData: AnalyticsLayoutData, notifyPageExit: Boolean = true) {
        Groot.debug(TAG, "page exit: collection - ${analyticsLayoutData.layoutTitle}")
        if (notifyPageExit) {
            pageExitSubject.onNext(false)
        }

        // The name and the type add only non-empty module parts. For example, layoutTitle "hub",
        // moduleTitle "", layoutType "grid" and moduleType "row" give name "hub" and type
        // "grid:row".
        val name = if (analyticsLayoutData.moduleTitle.isEmpty())
            analyticsLayoutData.layoutTitle
        else
            "${analyticsLayoutData.layoutTitle}:${analyticsLayoutData.moduleTitle}"

        val type = if (analyticsLayoutData.moduleType.isEmpty())
            analyticsLayoutData.layoutType
        else
            "${analyticsLayoutData.layoutType}:${analyticsLayoutData.moduleType}"

        // The joined type fills both pageTitle and pageType, layoutType fills both layoutType and
        // sectionType, and collectionId goes in as layoutId.
        telemetryTracker.trackPageExit(name,
                layoutId = analyticsLayoutData.collectionId,
                layoutType = analyticsLayoutData.layoutType,
                sectionType = analyticsLayoutData.layoutType,
                pageTitle = type,
                pageType = type)
    }

    fun trackCollectionPageView(analyticsLayoutData: AnalyticsLayoutData,
                                pageDetail: String? = null,
                                layout: Layout? = null) {
        Groot.debug(TAG, "page view: collection - ${analyticsLayoutData.layoutTitle} ${pageDetail.orEmpty()}")
        // A non-empty pageDetail replaces layoutTitle as the fallback for empty module fields.
        // With layoutTitle "hub", layoutType "grid", empty module fields and a null pageDetail,
        // the names are "hub:hub" and "grid:hub". With pageDetail "sale" they are "hub:sale" and
        // "grid:sale".
        val title = if (pageDetail.isNullOrEmpty()) analyticsLayoutData.layoutTitle else pageDetail
        val moduleTitle =
                if (analyticsLayoutData.moduleTitle.isEmpty())
                    title
                else
                    analyticsLayoutData.moduleTitle

        val moduleType =
                if (analyticsLayoutData.moduleType.isEmpty())
                    title
                else
                    analyticsLayoutData.moduleType

        // Both names always contain a colon here. For the same empty-module data, this view
        // reports "hub:hub" while trackCollectionPageExit reports "hub".
        val pageName = "${analyticsLayoutData.layoutTitle}:${moduleTitle}"
        val pageType = "${analyticsLayoutData.layoutType}:${moduleType}"

        telemetryTracker.trackPageView(pageName,
                layoutId = analyticsLayoutData.collectionId,
                layoutType = analyticsLayoutData.layoutType,
                sectionType = analyticsLayoutData.layoutType,
                pageTitle = pageType,
                pageType = pageType)
        // omnitureTracker gets the raw pageDetail, which may be null, but the filled-in module
        // title and type. layout?.title is null when no layout is passed.
        omnitureTracker.trackCollectionAppear(analyticsLayoutData.collectionTitle,
                pageDetail,
                analyticsLayoutData.layoutTitle,
                analyticsLayoutData.layoutType,
                moduleTitle,
                moduleType,
                analyticsLayoutData.modulePosition,
                layout?.title)
    }

    fun trackComScoreEnd() {
        // trackEnd is separate from trackStop. trackStop is also sent from pauses, ad breaks, live
        // stop and video end.
        comScoreTracker.trackEnd()
    }

    fun trackComScoreStop() {
        comScoreTracker.trackStop()
    }

    fun trackConcurrencyMonitoringStartLive(channel: Channel) {
        omnitureTracker.trackConcurrencyMonitoringStartLive(channel)
    }

    fun trackConcurrencyMonitoringStartVod(data: PlayerData) {
        omnitureTracker.trackConcurrencyMonitoringStartVod(data)
    }

    fun trackDictationInput(input: String) {
        omnitureTracker.trackUserDictation(input)
    }

    fun trackEndCardAppeared(data: PlayerData, video: Video?, elapsedSeconds: Int, position: Int) {
        Groot.debug(TAG, "tracking end card appeared")
        // The card event is initialized before the end card is tracked. elapsedSeconds goes to
        // omnitureTracker and position goes to telemetry.
        omnitureTracker.initializeCardEvent(data, elapsedSeconds)
        omnitureTracker.trackEndCardAppeared(data, video)
        telemetryTracker.trackEndCardAppeared(data.video, position)
    }

    fun trackEndCardShowOpened(show: Show, analyticsLayoutData: AnalyticsLayoutData) {
        Groot.debug(TAG, "tracking end card show opened")
        // Only omnitureTracker hears this event. From the layout data it gets just the module
        // title, type and position.
        omnitureTracker.trackEndCardShowClicked(show, analyticsLayoutData.moduleTitle, analyticsLayoutData.moduleType, analyticsLayoutData.modulePosition)
    }

    fun trackEndCardSimpleClick(data: PlayerData, action: String) {
        Groot.debug(TAG, "tracking end card simple click $action")
        // omnitureTracker gets the action. Telemetry gets type "end card", with data.layoutTitle
        // as both label and sectionAction, and an empty title because moduleTitle defaults to "".
        omnitureTracker.trackEndCardSimpleClick(action, data.video)
        trackTelemetryClick(type = "end card", layoutTitle = data.layoutTitle)
    }

    fun trackEndCardVideoOpened(video: Video, analyticsLayoutData: AnalyticsLayoutData, byUser: Boolean, position: Int) {
        Groot.debug(TAG, "tracking end card video opened, by user $byUser")
        // When byUser is true, the user chose the video and it is tracked as a click with
        // continuous playback rejected. Otherwise it is tracked as an auto-play.
        if (byUser) {
            omnitureTracker.trackEndCardVideoClicked(video, analyticsLayoutData)
            telemetryTracker.trackEndCardContinuousPlaybackRejected(video, position)
            // The telemetry label here is the video title, not a layout title.
            trackTelemetryClick(type = "video end card", layoutTitle = video.title)
        } else {
            omnitureTracker.trackEndCardVideoAutoPlayed(video, analyticsLayoutData)
            telemetryTracker.trackEndCardVideoAutoPlayed(video, position)
        }
    }

    fun trackError(throwable: Throwable) {
        // The same code goes to telemetryTracker, together with the message and the throwable, and
        // to omnitureTracker, which gets the code only.
        val code = getInstrumentationCode(throwable)
        Groot.debug(TAG, "page error: code = $code, message = ${throwable.message}")
        telemetryTracker.trackError(code, throwable.message, throwable)
        omnitureTracker.trackError(code)
    }

    fun trackFeedbackSubmit(message: String) {
        Groot.debug(TAG, "feedback submit")
        telemetryTracker.trackFeedbackSubmit(message)
    }

    fun trackForcedUpdate() {
        Groot.debug(TAG, "tracking forced update")
        telemetryTracker.trackForcedUpdate()
    }

    fun trackGenericError(throwable: Throwable,
                          errorMessage: String,
                          errorCode: ErrorCode = ErrorCode.DEFAULT,
                          element: Element = Element.DEFAULT,
                          component: Component = Component.APPLICATION) {
        // An Oops is reused as it is, so its own code wins and errorCode, element and component
        // are ignored. Any other throwable is wrapped together with them. Either way, errorMessage
        // is the message sent to telemetryTracker, even when the Oops carries a different one.
        val error = throwable as? Oops ?: Oops(errorMessage, throwable, component, element, errorCode)
        val code = error.instrumentationCode()
        Groot.debug(TAG, "generic error: " + " code = $code message = ${error.message.orEmpty()}")
        // Only telemetryTracker is told. Unlike trackError, omnitureTracker.trackError is not
        // called.
        telemetryTracker.trackError(code, errorMessage, error)
    }

    fun trackGlobalMenuItemClick(item: String? = "", destination: String) {
        Groot.debug(TAG, "click: menu - $destination")
        // omnitureTracker always gets destination as the action, whatever item is.
        omnitureTracker.trackSimpleClick(destination, "menu", moduleTitle = "global_menu")
        // let returns the Unit from the call, never null, so the run branch runs only when item is
        // null and then uses destination as the item. With destination "shows", a null item gives
        // "global_menu:shows" and an item of "" gives "global_menu:".
        item?.let {
            trackTelemetryGlobalMenuClick("global_menu", item, destination)
        } ?: run {
            trackTelemetryGlobalMenuClick("global_menu", destination, destination)
        }
    }

    fun trackHomeBasedAuthentication(data: PlayerData?, isLive: Boolean) {
        Groot.debug(TAG, "home based authentication")
        // Uses the same layout title rule as trackAuthenticationSuccess, but no session update is
        // sent.
        val layoutTitle = resolveSignInPageLayoutTitle(isLive, data)
        omnitureTracker.trackHomeBasedAuthentication(data?.video, layoutTitle, "mvpd picker")
    }

    fun trackHomeDeepLink() {
        Groot.debug(TAG, "tracking home deep link")
        omnitureTracker.trackHomeDeepLink()
        // Telemetry gets the fixed label "home deep link". trackShowDeepLink and trackVodDeepLink
        // send the content title instead.
        telemetryTracker.trackDeepLink("home deep link")
    }

    fun trackHomePageExit(notifyPageExit: Boolean = true) {
        Groot.debug(TAG, "page exit: home")
        // This is the only emitter that passes its flag through. Every other page exit emits false
        // when its flag is true, so true on pageExitObservable comes only from a home exit with
        // notifyPageExit true. trackHomePageExit(false) still emits, with false.
        pageExitSubject.onNext(notifyPageExit)
        // The emission comes before the telemetry call, so subscribers react before
        // telemetryTracker records the exit.
        telemetryTracker.trackHomePageExit()
    }

    fun trackHomePageView() {
        Groot.debug(TAG, "page view: home")
        omnitureTracker.trackHomePageView()
        telemetryTracker.trackHomePageView()
        // brazeTracker gets the fixed page name "home".
        brazeTracker.trackPageVisited("home")
    }

    fun trackInitialAffiliatePickerPageClick(ctaText: String) {
        Groot.debug(TAG, "click: affiliate picker - $ctaText")
        omnitureTracker.trackSimpleClick(ctaText, "live tv", moduleTitle = "multi-affiliate")
        // ctaText reaches omnitureTracker only. Telemetry gets a null type, label and
        // sectionAction "live tv:multi-affiliate", and title "multi-affiliate".
        trackTelemetryClick(layoutTitle = "live tv", moduleTitle = "multi-affiliate")
    }

    fun trackInitialAffiliatePickerPageExit() {
        // moduleType defaults to the module title, so the name and the type are both "live
        // tv:multi-affiliate". The exit also emits false on pageExitSubject.
        trackPageExit("live tv", moduleTitle = "multi-affiliate")
    }

    fun trackInitialAffiliatePickerPageView() {
        // Telemetry and omnitureTracker get the same name and type as the exit. brazeTracker is
        // told "multi-affiliate", then "live tv".
        trackPageView("live tv", moduleTitle = "multi-affiliate")
    }

    fun trackLiveClick(action: String, data: AnalyticsLayoutData?) {
        Groot.debug(TAG, "click: live - $action")
        // The log line runs before this check, so a null data is logged but tracked nowhere.
        data ?: return

        // action becomes the telemetry title and the type is fixed to "live". omnitureTracker is
        // not called.
        trackTelemetryClick(type = "live",
                collectionId = data.collectionId,
                layoutTitle = data.layoutTitle,
                layoutType = data.layoutType,
                moduleTitle = data.moduleTitle,
                moduleType = data.moduleType,
                title = action,
                moduleResource = data.moduleResource,
                showPrefix = data.showPrefix)
    }

    fun trackLiveDeepLink(deepLink: DeepLink) {
        Groot.debug(TAG, "tracking live deep link")
        omnitureTracker.trackLiveDeepLink(deepLink)
        telemetryTracker.trackDeepLink("live deep link")
    }

    fun trackLiveError(playerData: PlayerData, throwable: Throwable, errorPosition: Int) {
        val code = getInstrumentationCode(throwable)
        Groot.debug(TAG, "live error: code = $code, message = ${throwable.message}")
        // Live errors reach omnitureTracker only, whereas trackVideoError also tells
        // telemetryTracker.
        omnitureTracker.trackLiveErrorEvent(playerData, code, errorPosition)
    }

    fun trackLiveLandingPageClick(ctaText: String) {
        Groot.debug(TAG, "click: live landing page - $ctaText")
        omnitureTracker.trackSimpleClick(ctaText, "live tv", moduleTitle = "live landing")
        trackTelemetryClick(layoutTitle = "live tv", moduleTitle = "live landing")
    }

    fun trackLiveLandingPageExit() {
        trackPageExit("live tv", moduleTitle = "live landing")
    }

    fun trackLiveLandingPageView() {
        trackPageView("live tv", moduleTitle = "live landing")
    }

    fun trackLiveLoad(title: String,
                      videoId: String,
                      sourceName: String?,
                      affiliateId: String?,
                      initiationType: PlayType = PlayType.GENERAL,
                      contentName: String?,
                      contentType: String?) {
        Groot.debug(TAG, "tracking live load")
        // nielsenTracker gets the load before the start. The nullable source, affiliate and
        // content values pass unchanged to comScoreTracker.
        nielsenTracker.trackLiveLoad(title)
        nielsenTracker.trackLiveStart(videoId, affiliateId)
        comScoreTracker.trackLiveStartOrResume(videoId, sourceName, affiliateId, contentName, contentType)
        // initiationType defaults to GENERAL. The deepLinkUri check from initializeLiveEvent is
        // not applied here, so callers pass the play type themselves.
        telemetryTracker.trackLiveInitiate(videoId, initiationType)
    }

    fun trackLivePlayerPageExit() {
        trackPageExit("live tv", moduleTitle = "live player")
    }

    fun trackLivePlayerPageView() {
        trackPageView("live tv", moduleTitle = "live player")
    }

    // Live Setup
    fun trackLiveSetupPageClick(ctaText: String) {
        Groot.debug(TAG, "click: live setup page - $ctaText")
        omnitureTracker.trackSimpleClick(ctaText, "live tv", moduleTitle = "live setup")
        trackTelemetryClick(layoutTitle = "live tv", moduleTitle = "live setup")
    }

    fun trackLiveSetupPageExit() {
        trackPageExit("live tv", moduleTitle = "live setup")
    }

    fun trackLiveSetupPageView() {
        trackPageView("live tv", moduleTitle = "live setup")
    }

    fun trackLiveStart() {
        Groot.debug(TAG, "tracking live start")
        // Only brazeTracker hears this. Measurement starts come from trackLiveLoad.
        brazeTracker.trackEnabledLiveStream()
    }

    fun trackLiveStop(player: MediaPlayer?) {
        Groot.debug(TAG, "tracking live stop")
        nielsenTracker.trackLiveStop()
        comScoreTracker.trackStop()
        // nielsenTracker and comScoreTracker are stopped before telemetry gets a STOP video event
        // with the player, which may be null.
        telemetryTracker.trackVideoEvent(TelemetryTracker.VideoEventType.STOP, player)
    }

    fun trackManualAddToList(show: Show?, pageName: String) {

        // A null show tracks nothing. pageName reaches telemetry only.
        show ?: return

        omnitureTracker.trackManualAddToList(show)
        telemetryTracker.trackFavoriteAdd(show, pageName)
    }

    fun trackManualRemoveFromList(show: Show?, pageName: String) {
        show ?: return

        omnitureTracker.trackManualRemoveFromList(show)
        telemetryTracker.trackFavoriteRemove(show, pageName)
    }

    fun trackNavigationDrawerClick() {
        // This call resolves to the private String overload. layoutType becomes "menu" and the
        // module fields are empty, so telemetry gets label, sectionAction and title all equal to
        // "menu".
        trackClick("menu", "menu")
    }

    fun trackNavigationDrawerPageExit() {
        // notifyPageExit is false, so closing the drawer never emits on pageExitObservable.
        trackPageExit("menu", notifyPageExit = false)
    }

    fun trackNavigationDrawerPageView() {
        // The name and the type are both "menu". brazeTracker hears "menu" once, because the empty
        // module title is skipped.
        trackPageView("menu")
    }

    fun trackOmnitureAppLaunch() {
        Groot.debug(TAG, "tracking app launch for omniture only")
        // Only omnitureTracker hears this launch. trackAppLaunch covers telemetryTracker and
        // brazeTracker.
        omnitureTracker.trackAppLaunch()
    }

    fun trackOnNowVideoClick(ctaText: String, data: AnalyticsLayoutData?) {
        data ?: return

        // Empty module fields fall back to the layout fields before analyticsFormat is applied, so
        // an empty moduleTitle sends the formatted layoutTitle.
        val moduleTitle = if (data.moduleTitle.isEmpty()) data.layoutTitle else data.moduleTitle
        val moduleType = if (data.moduleType.isEmpty()) data.layoutType else data.moduleType
        val omnituteModuleTitle = moduleTitle.analyticsFormat()
        val omnituteModuleType = moduleType.analyticsFormat()

        // The position is fixed at 0, and no telemetry click is sent.
        omnitureTracker.trackOnNowVideoClick(ctaText, data.collectionTitle,
                data.layoutTitle, data.layoutType, omnituteModuleTitle, omnituteModuleType,
                0, data.videoStartSource)
    }

    fun trackOneIdDismissed(layoutTitle: String) {
        omnitureTracker.trackOneIdDismissed(layoutTitle)
    }

    fun trackOneIdError(oops: Oops) {
        // Only telemetryTracker is told. omnitureTracker gets no error event for this.
        val code = getInstrumentationCode(oops)
        Groot.debug(TAG, "page error: code = $code, message = ${oops.message}")
        telemetryTracker.trackError(code, oops.message, oops)
    }

    fun trackOneIdLogin(layoutTitle: String) {
        omnitureTracker.trackOneIdLogin(layoutTitle)
        // brazeTracker gets the signed-in state true before telemetry's session update.
        // trackOneIdLogout sends false in the same order.
        brazeTracker.trackAccountState(true)
        trackSessionUpdate()
    }

    fun trackOneIdLoginConfirmation(layoutTitle: String) {
        omnitureTracker.trackOneIdLoginConfirmation(layoutTitle)
        // Only the confirmation sends brazeTracker.trackExternalId.
        brazeTracker.trackExternalId()
    }

    fun trackOneIdLogout(layoutTitle: String) {
        omnitureTracker.trackOneIdLogout(layoutTitle)
        brazeTracker.trackAccountState(false)
        trackSessionUpdate()
    }

    fun trackOneIdPartialProfileUpdatePage(layoutTitle: String) {
        omnitureTracker.trackOneIdPartialProfileUpdatePage(layoutTitle)
    }

    fun trackOneIdProfileUpdate(layoutTitle: String) {
        omnitureTracker.trackOneIdProfileUpdate(layoutTitle)
    }

    fun trackOneIdRegistrationDisplayed(layoutTitle: String) {
        omnitureTracker.trackOneIdRegistrationDisplayed(layoutTitle)
    }

    fun trackOneIdRegistrationSuccess(layoutTitle: String) {
        omnitureTracker.trackOneIdRegistrationSuccess(layoutTitle)
    }

    fun trackOneIdSignInDisplayed(layoutTitle: String) {
        omnitureTracker.trackOneIdSignInDisplayed(layoutTitle)
    }

    fun trackOptionalUpdate() {
        Groot.debug(TAG, "tracking optional update")
        telemetryTracker.trackOptionalUpdate()
    }

    fun trackPageError(e: Throwable?) {
        // A null throwable is ignored. Unlike trackError, telemetry gets trackPageError rather
        // than trackError.
        e ?: return

        val code = getInstrumentationCode(e)
        Groot.debug(TAG, "page error: code = $code, message = ${e.message}")
        telemetryTracker.trackPageError(code, e.message, e)
        omnitureTracker.trackError(code)
    }

    fun trackPageExit(data: AnalyticsLayoutData?) {
        data ?: return
        // Only the four title and type fields are forwarded, so notifyPageExit keeps its default
        // and false is emitted on pageExitSubject.
        trackPageExit(data.layoutTitle, data.layoutType, data.moduleTitle, data.moduleType)
    }

    fun trackPageView(data: AnalyticsLayoutData?) {
        data ?: return
        // Adds modulePosition, which reaches only omnitureTracker's appear event.
        trackPageView(data.layoutTitle, data.layoutType, data.moduleTitle, data.moduleType, data.modulePosition)
    }

    fun trackPlayheadPosition(playheadPosition: Long) {
        Groot.debug(TAG, "tracking playhead position: $playheadPosition")
        // Only nielsenTracker receives playhead positions.
        nielsenTracker.trackPlayheadPosition(playheadPosition)
    }

    fun trackPlaylistVideoClick(video: Video, position: Int, analyticsLayoutData: AnalyticsLayoutData, autoPlayed: Boolean = false) {
        Groot.debug(TAG, "click: video - ${video.title}, position = $position")
        // Empty module fields fall back to the layout fields, but only for omnitureTracker.
        val moduleTitle = if (analyticsLayoutData.moduleTitle.isEmpty()) analyticsLayoutData.layoutTitle else analyticsLayoutData.moduleTitle
        val moduleType = if (analyticsLayoutData.moduleType.isEmpty()) analyticsLayoutData.layoutType else analyticsLayoutData.moduleType
        val omnitureModuleTitle = moduleTitle.analyticsFormat()
        val omnitureModuleType = moduleType.analyticsFormat()

        // omnitureTracker receives the formatted, filled-in module fields. Telemetry below gets
        // the raw moduleTitle and moduleType from analyticsLayoutData.
        omnitureTracker.trackPlaylistVideoClick(video,
                analyticsLayoutData.collectionTitle, analyticsLayoutData.layoutTitle,
                analyticsLayoutData.layoutType, omnitureModuleTitle, omnitureModuleType,
                position, autoPlayed, analyticsLayoutData.videoStartSource)
        // The id is the video's show id, null when video.show is null. The title is the video
        // title and the type is "video".
        trackTelemetryClick(video.show?.id, "video", analyticsLayoutData.collectionId, analyticsLayoutData.layoutTitle, analyticsLayoutData.layoutType,
                analyticsLayoutData.moduleTitle, analyticsLayoutData.moduleType, video.title, analyticsLayoutData.moduleResource, analyticsLayoutData.showPrefix)
    }


    fun trackProfileStart() {
        Groot.debug(TAG, "profile creation started")
        // The profile event is initialized on omnitureTracker before it is tracked.
        omnitureTracker.initializeProfileEvent()
        omnitureTracker.trackProfileStart()
    }

    fun trackProviderSelected(data: PlayerData?, isLive: Boolean, provider: Distributor, position: Int) {
        Groot.debug(TAG, "provider selected")
        val layoutTitle = resolveSignInPageLayoutTitle(isLive, data)
        // The provider's name and id go to omnitureTracker with the position. No other tracker
        // hears the choice.
        omnitureTracker.trackProviderSelected(data?.video, layoutTitle, "mvpd picker", provider.name, provider.id, position)
    }

    fun trackProviderSelectionPageExit(data: PlayerData?, isLive: Boolean) {
        val layoutTitle = resolveSignInPageLayoutTitle(isLive, data)
        // The name and the type both become the layout title plus ":mvpd picker". For example,
        // isLive false with non-null data gives "shows:mvpd picker".
        trackPageExit(layoutTitle, moduleTitle = "mvpd picker")
    }

    fun trackProviderSelectionPageView(data: PlayerData?, isLive: Boolean) {
        val layoutTitle = resolveSignInPageLayoutTitle(isLive, data)
        Groot.debug(TAG, "page view: $layoutTitle:mvpd picker")
        // Telemetry is called directly, not through trackPageView. So omnitureTracker gets its own
        // provider-selection event instead of a simple appear, brazeTracker is told only "mvpd
        // picker", and no layoutId argument is passed.
        telemetryTracker.trackPageView("$layoutTitle:mvpd picker",
                layoutType = layoutTitle,
                sectionType = layoutTitle,
                pageTitle = "$layoutTitle:mvpd picker",
                pageType = "$layoutTitle:mvpd picker")
        omnitureTracker.trackProviderSelectionPageView(data?.video, layoutTitle, "mvpd picker")
        brazeTracker.trackPageVisited("mvpd picker")
    }

    fun trackPushNotificationsOptIn() {
        omnitureTracker.trackPushNotificationsOptIn()
        brazeTracker.trackPushNotificationsOptIn()
    }

    fun trackPushNotificationsOptOut() {
        omnitureTracker.trackPushNotificationsOptOut()
        brazeTracker.trackPushNotificationsOptOut()
    }

    fun trackRetrievedAffiliates(map: Map<String, Affiliate>?) {
        // A null map tracks nothing. An empty map still sends an empty id list, and ids follow the
        // map's value order with duplicates kept.
        map?.let { affiliates ->
            val affiliateIds = affiliates.values.map { it.id }
            brazeTracker.trackAffiliates(affiliateIds)
        }
    }

    fun trackSearchClick(ctaText: String) {
        Groot.debug(TAG, "click: search - $ctaText")
        omnitureTracker.trackSimpleClick(ctaText, "search", moduleTitle = "shows", moduleType = "tilegroup")
        // Telemetry gets type "search shows", label "search" (the module title is empty),
        // sectionAction "search:tilegroup", and ctaText as the title.
        trackTelemetryClick(type = "search shows", layoutTitle = "search", moduleType = "tilegroup", title = ctaText)
    }

    fun trackSearchCollectionSelected(collection: Collection, position: Int) {
        Groot.debug(TAG, "click: searched collection - ${collection.title}, $position")
        // The search fields are fixed here: an empty collection title, then "search", "search",
        // "shows" and "tilegroup" for the layout and module slots.
        omnitureTracker.trackSearchInteractiveCollection(collection, "", position, "search", "search",
                "shows", "tilegroup")
        // The telemetry label is "show:search" and sectionAction is "show:tilegroup", because
        // layoutType defaults to "show". The title defaults to "search".
        trackTelemetryClick(collection.id, "show search", layoutTitle = "show", moduleTitle = "search", moduleType = "tilegroup")
    }

    fun trackSearchInteractiveCollection(collection: Collection, position: Int, analyticsLayoutData: AnalyticsLayoutData) {
        Groot.debug(TAG, "click: search collection - ${collection.title}, position = $position")
        // Only omnitureTracker hears this, with the raw module fields and no telemetry click.
        omnitureTracker.trackSearchInteractiveCollection(collection, analyticsLayoutData.collectionTitle,
                position, analyticsLayoutData.layoutTitle, analyticsLayoutData.layoutType,
                analyticsLayoutData.moduleTitle, analyticsLayoutData.moduleType)
    }

    fun trackSearchInteractiveShow(show: Show, position: Int, analyticsLayoutData: AnalyticsLayoutData) {
        Groot.debug(TAG, "click: search show - ${show.title}, position = $position")
        omnitureTracker.trackSearchInteractiveShow(show, analyticsLayoutData.collectionTitle, position, analyticsLayoutData.layoutTitle,
                analyticsLayoutData.layoutType, analyticsLayoutData.moduleTitle, analyticsLayoutData.moduleType)
        // This second call sends omnitureTracker another trackSearchInteractiveShow with the fixed
        // search fields, plus a telemetry click. One call here therefore produces two
        // omnitureTracker events for the show.
        trackSearchShowSelected(show, position)
    }

    fun trackSearchInteractiveVideo(video: Video, position: Int, query: String? = null, analyticsLayoutData: AnalyticsLayoutData) {
        Groot.debug(TAG, "click: search video - ${video.title}, position = $position")
        val moduleTitle = if (analyticsLayoutData.moduleTitle.isEmpty()) analyticsLayoutData.layoutTitle else analyticsLayoutData.moduleTitle
        val moduleType = if (analyticsLayoutData.moduleType.isEmpty()) analyticsLayoutData.layoutType else analyticsLayoutData.moduleType
        val omnitureModuleTitle = moduleTitle.analyticsFormat()
        val omnitureModuleType = moduleType.analyticsFormat()

        // query may be null. No telemetry click is sent for search videos.
        omnitureTracker.trackSearchInteractiveVideo(video,
                analyticsLayoutData.collectionTitle, query, analyticsLayoutData.layoutTitle,
                analyticsLayoutData.layoutType, omnitureModuleTitle, omnitureModuleType, position)
    }

    fun trackSearchPageExit() {
        // Gives name "search:results" and type "search:tilegroup", and emits false on
        // pageExitSubject.
        trackPageExit("search", "search", "results", "tilegroup")
    }

    fun trackSearchPageView() {
        // Same name and type as the exit. brazeTracker is told "results", then "search".
        trackPageView("search", "search", "results", "tilegroup")
    }

    fun trackSearchResultsPageView(impressionList: List<String>, query: String) {
        // Only the number of impressions reaches omnitureTracker, not the ids themselves, and the
        // position is fixed at 0.
        omnitureTracker.trackSearchResultAppear("search", "search", "results",
                "tilegroup", 0, query, impressionList.size)
    }

    fun trackSearchShowSelected(show: Show?, position: Int) {
        // A null show ends the call before the log line.
        show ?: return

        Groot.debug(TAG, "click: searched show - ${show.title}, $position")
        omnitureTracker.trackSearchInteractiveShow(show, "", position, "search", "search",
                "shows", "tilegroup")
        trackTelemetryClick(show.id, "show search", layoutTitle = "show", moduleTitle = "search", moduleType = "tilegroup")
    }

    fun trackSessionUpdate() {
        telemetryTracker.trackSessionUpdate()
    }

    fun trackShowClick(show: Show?, position: Int, data: AnalyticsLayoutData?) {
        // If either value is null, the call ends before the log line.
        if (show == null || data == null) return
        Groot.debug(TAG, "click: show - ${show.title}, position = $position")

        omnitureTracker.trackShowClick(show, data.collectionTitle, position, data.layoutTitle,
                data.layoutType, data.moduleTitle, data.moduleType, data.videoStartSource)
        // The showPrefix sits between layout and module in the label. layoutTitle "home",
        // showPrefix "drama" and moduleTitle "row" give "home:drama:row", and a blank prefix gives
        // "home:row".
        trackTelemetryClick(show.id, "show", data.collectionId, data.layoutTitle, data.layoutType, data.moduleTitle,
                data.moduleType, show.title, data.moduleResource, data.showPrefix)
    }

    fun trackShowDeepLink(show: Show, deepLink: DeepLink) {
        Groot.debug(TAG, "tracking show deep link")
        omnitureTracker.trackShowDeepLink(show, deepLink)
        // The telemetry deep-link label is the show title.
        telemetryTracker.trackDeepLink(show.title)
    }

    fun trackShowPageExit(analyticsLayoutData: AnalyticsLayoutData, notifyPageExit: Boolean = true) {
        Groot.debug(TAG, "page exit: show - ${analyticsLayoutData.showId} - ${analyticsLayoutData.moduleTitle}")
        if (notifyPageExit) {
            pageExitSubject.onNext(false)
        }

        // Unlike trackTelemetryClick, this name joins all three parts with colons whether or not
        // they are empty. With layoutTitle "shows" and an empty showPrefix and moduleTitle, it is
        // "shows::". pageId comes from analyticsLayoutData.showId.
        telemetryTracker.trackPageExit("${analyticsLayoutData.layoutTitle}:${analyticsLayoutData.showPrefix}:${analyticsLayoutData.moduleTitle}",
                pageId = analyticsLayoutData.showId,
                layoutType = analyticsLayoutData.layoutType,
                sectionType = analyticsLayoutData.layoutType,
                pageTitle = "${analyticsLayoutData.layoutType}:${analyticsLayoutData.moduleType}",
                pageType = "${analyticsLayoutData.layoutType}:${analyticsLayoutData.moduleType}")
    }

    fun trackShowPageView(show: Show, analyticsLayoutData: AnalyticsLayoutData, defaultTitle: String? = null) {
        Groot.debug(TAG, "page view: show - ${show.id} - ${show.title} - ${analyticsLayoutData.moduleTitle}")
        // The view uses show.id for pageId, while trackShowPageExit uses
        // analyticsLayoutData.showId. The two match only when the caller keeps them equal.
        telemetryTracker.trackPageView("${analyticsLayoutData.layoutTitle}:${analyticsLayoutData.showPrefix}:${analyticsLayoutData.moduleTitle}",
                pageId = show.id,
                layoutType = analyticsLayoutData.layoutType,
                sectionType = analyticsLayoutData.layoutType,
                pageTitle = "${analyticsLayoutData.layoutType}:${analyticsLayoutData.moduleType}",
                pageType = "${analyticsLayoutData.layoutType}:${analyticsLayoutData.moduleType}")
        // defaultTitle reaches omnitureTracker twice: as its own argument and through
        // defaultIfEmptyOrNull on the module title.
        omnitureTracker.trackShowAppear(show, defaultTitle, analyticsLayoutData.layoutTitle,
                analyticsLayoutData.layoutType,
                analyticsLayoutData.moduleTitle.defaultIfEmptyOrNull(defaultTitle),
                analyticsLayoutData.moduleType,
                analyticsLayoutData.modulePosition)
        // brazeTracker may be told twice, once with the show title and once with the layout title.
        // Each is skipped when empty.
        if (!show.title.isNullOrEmpty()) {
            brazeTracker.trackPageVisited(show.title)
        }

        if (analyticsLayoutData.layoutTitle.isNotEmpty()) {
            brazeTracker.trackPageVisited(analyticsLayoutData.layoutTitle)
        }
    }

    fun trackShowsAzClick(ctaText: String) {
        Groot.debug(TAG, "click: shows az - $ctaText")
        // omnitureTracker gets the fixed shows page fields. Telemetry gets label "shows:shows",
        // sectionAction "allshows:tilegroup" and title "shows".
        omnitureTracker.trackSimpleClick(ctaText, "shows", "allshows", "shows", "tilegroup")
        trackTelemetryClick(type = "shows", layoutTitle = "shows", layoutType = "allshows", moduleTitle = "shows", moduleType = "tilegroup")
    }

    fun trackShowsAzShowSelected(show: Show, position: Int) {
        Groot.debug(TAG, "click: shows az show - ${show.title}, $position")
        // null fills the collection-title slot in the omniture show click.
        omnitureTracker.trackShowClick(show, null, position, "shows", "allshows", "shows",
                "tilegroup")
        trackTelemetryClick(show.id, "show", layoutTitle = "shows", layoutType = "allshows", moduleTitle = "shows", moduleType = "tilegroup")
    }

    fun trackShowsPageExit() {
        trackPageExit("shows", "allshows", "shows", "tilegroup")
    }

    fun trackShowsPageView() {
        // Same name and type as trackShowsPageExit. brazeTracker is told "shows" only once,
        // because the module and layout titles are equal.
        trackPageView("shows", "allshows", "shows", "tilegroup")
    }

    fun trackSignInClick(data: PlayerData?, isLive: Boolean, ctaText: String, position: Int = 0) {
        Groot.debug(TAG, "click: sign in - $ctaText")
        val layoutTitle = resolveSignInPageLayoutTitle(isLive, data)
        // position, 0 by default, reaches omnitureTracker only. Telemetry gets the label
        // layoutTitle plus ":mvpd picker" and the title "mvpd picker".
        omnitureTracker.trackSimpleClick(ctaText, layoutTitle, moduleTitle = "mvpd picker", position = position)
        trackTelemetryClick(layoutTitle = layoutTitle, moduleTitle = "mvpd picker")
    }

    // Simple Page

    fun trackSimplePageExit(pageTitle: String) {
        Groot.debug(TAG, "simplePageExit - $pageTitle")
        // pageTitle becomes both the layout title and the layout type. With no module, the name
        // and the type both equal pageTitle.
        trackPageExit(pageTitle)
    }

    fun trackSimplePageView(pageTitle: String) {
        Groot.debug(TAG, "simplePageView - $pageTitle")
        trackPageView(pageTitle)
    }

    fun trackSimpleScreenClick(screen: String, ctaText: String) {
        Groot.debug(TAG, "click: $screen - $ctaText")
        omnitureTracker.trackSimpleClick(ctaText, screen)
        // Telemetry gets label and sectionAction equal to screen, and an empty title. ctaText goes
        // to omnitureTracker only.
        trackTelemetryClick(layoutTitle = screen)
    }

    fun trackSplashScreenExit() {
        telemetryTracker.trackSplashScreenExit()
    }

    fun trackSplashScreenView() {
        telemetryTracker.trackSplashScreenView()
    }

    fun trackTelemetryVideoEvent(type: TelemetryTracker.VideoEventType, player: MediaPlayer?) {
        Groot.debug(TAG, "tracking telemetry video event $type")
        // type and player are passed through unchanged.
        telemetryTracker.trackVideoEvent(type, player)
    }

    fun trackTrueXAdEvent(data: PlayerData, adBreakNumber: Int, ad: Ad, adPosition: Int, event: TrueXEvent) {
        Groot.debug(TAG, "tracking trueX ad event $event for ad ${ad.id}")
        // Seven listed events each map to one omnitureTracker method with the same arguments. Any
        // other TrueXEvent falls to the empty else and is dropped after the log line.
        when (event) {
            TrueXEvent.INTERACTIVE_AD_IMPRESSION -> omnitureTracker.trackInteractiveAdImpression(data, adBreakNumber, ad, adPosition)
            TrueXEvent.INTERACTIVE_AD_FREE_POD_EARNED -> omnitureTracker.trackInteractiveAdFreePodEarned(data, adBreakNumber, ad, adPosition)
            TrueXEvent.INTERACTIVE_AD_INTERACTION -> omnitureTracker.trackInteractiveAdInteraction(data, adBreakNumber, ad, adPosition)
            TrueXEvent.INTERACTIVE_AD_FREE_STREAM_EARNED -> omnitureTracker.trackInteractiveAdFreeStreamEarned(data, adBreakNumber, ad, adPosition)
            TrueXEvent.INTERACTIVE_AD_FREE_POD_REDEEMED -> omnitureTracker.trackInteractiveAdFreePodRedeemed(data, adBreakNumber, ad, adPosition)
            TrueXEvent.INTERACTIVE_AD_OPT_OUT -> omnitureTracker.trackInteractiveAdOptOut(data, adBreakNumber, ad, adPosition)
            TrueXEvent.INTERACTIVE_AD_TIMED_OUT -> omnitureTracker.trackInteractiveAdTimedOut(data, adBreakNumber, ad, adPosition)
            else -> {
            }
        }
    }

    fun trackUnpopulatedMyListView(analyticsLayoutData: AnalyticsLayoutData) {
        // Only omnitureTracker hears this, with the raw layout fields.
        omnitureTracker.trackSimpleAppear(analyticsLayoutData.layoutTitle, analyticsLayoutData.layoutType,
                analyticsLayoutData.moduleTitle, analyticsLayoutData.moduleType,
                analyticsLayoutData.modulePosition)
    }

    fun trackVideoContentResume(data: PlayerData) {
        Groot.debug(TAG, "tracking video content resume")
        // A resume restarts nielsenTracker, comScoreTracker and kochavaTracker.
        // trackVideoContentStart leaves nielsenTracker out; its start is sent by trackVideoLoaded.
        nielsenTracker.trackVodStart(data.video)
        comScoreTracker.trackVodStartOrResume(data.video)
        kochavaTracker.trackVideoStart(data.video)
    }

    fun trackVideoContentStart(data: PlayerData) {
        Groot.debug(TAG, "tracking video content start")
        kochavaTracker.trackVideoStart(data.video)
        comScoreTracker.trackVodStartOrResume(data.video)
    }

    fun trackVideoEnd() {
        Groot.debug(TAG, "tracking VOD end")
        // nielsenTracker gets an end rather than a stop, while comScoreTracker gets the same
        // trackStop used for pauses.
        nielsenTracker.trackVodEnd()
        comScoreTracker.trackStop()
    }

    fun trackVideoError(playerData: PlayerData, throwable: Throwable, errorPosition: Int) {
        val code = getInstrumentationCode(throwable)
        Groot.debug(TAG, "video error: code = $code, message = ${throwable.message}")
        // omnitureTracker gets the code and position with the player data. telemetryTracker gets
        // the code, message and throwable.
        omnitureTracker.trackVideoErrorEvent(playerData, code, errorPosition)
        telemetryTracker.trackVideoError(code, throwable.message, throwable)
    }

    fun trackVideoInitiate(data: PlayerData) {
        Groot.debug(TAG, "tracking video initiate")
        // Only telemetryTracker hears the initiation, with the playlist id, recommendation list
        // and play type taken from data.
        telemetryTracker.trackVideoInitiate(data.video, data.playlistId, data.recommendationEngineList, data.playType)
    }

    fun trackVideoLoaded(data: PlayerData) {
        Groot.debug(TAG, "tracking video loaded")
        // The load comes before the start on nielsenTracker.
        nielsenTracker.trackVodLoad(data.video)
        nielsenTracker.trackVodStart(data.video)
    }

    fun trackVideoNavigationError(throwable: Throwable) {
        val code = getInstrumentationCode(throwable)
        Groot.debug(TAG, "video navigation error: code = $code, message = ${throwable.message}")
        telemetryTracker.trackVideoError(code, throwable.message, throwable)
        // Telemetry gets a video error, but omnitureTracker gets the generic trackError rather
        // than the video error event used by trackVideoError.
        omnitureTracker.trackError(code)
    }

    fun trackVideoPlaybackPause(player: MediaPlayer?, isSkip: Boolean) {
        Groot.debug(TAG, "tracking video playback pause")
        nielsenTracker.trackVodStop()
        comScoreTracker.trackStop()
        // nielsenTracker and comScoreTracker are always stopped. Only telemetry depends on isSkip.
        if (!isSkip) {
            Groot.debug(TAG, "tracking video playback pause for telemetry")
            telemetryTracker.trackVideoEvent(TelemetryTracker.VideoEventType.PAUSE, player)
        }
    }

    fun trackVideoPlaybackResumeSession(player: MediaPlayer?, data: PlayerData) {
        // Public entry to the private resume, which restarts nielsenTracker and comScoreTracker
        // and sends a RESUME event.
        trackVideoPlaybackResume(player, data)
    }

    fun trackVodDeepLink(video: Video, deepLink: DeepLink) {
        Groot.debug(TAG, "tracking video deep link")
        omnitureTracker.trackVodDeepLink(video, deepLink)
        telemetryTracker.trackDeepLink(video.title)
    }

    fun trackWebPageView(title: String) {
        // The name and the type both become "webpage:" plus the title, so "Help" gives
        // "webpage:Help", and brazeTracker is told that string once.
        trackPageView("webpage:$title")
    }

    /**
     * layoutType defaults to layoutTitle and moduleType to moduleTitle, and these defaults are
     * worked out on each call.
     */
    private fun trackClick(ctaText: String,
                           layoutTitle: String,
                           layoutType: String = layoutTitle,
                           moduleTitle: String = "",
                           moduleType: String = moduleTitle,
                           moduleResource: String = "",
                           showId: String? = null,
                           collectionId: String? = null,
                           showPrefix: String? = null,
                           showTitle: Boolean = false) {
        Groot.debug(TAG, "click: $layoutTitle - $ctaText")
        // omnitureTracker receives layoutTitle before layoutType. Telemetry uses layoutType as the
        // click type, so trackNavigationDrawerClick sends type "menu".
        omnitureTracker.trackSimpleClick(ctaText, layoutTitle, layoutType, moduleTitle, moduleType, 0, 0, showTitle)
        // ctaText becomes the telemetry title, and showId and collectionId fill the id and
        // collection slots.
        trackTelemetryClick(showId, layoutType, collectionId, layoutTitle, layoutType, moduleTitle, moduleType, ctaText, moduleResource, showPrefix)
    }

    /**
     * layoutType defaults to layoutTitle and moduleType to moduleTitle. trackShowsPageExit
     * therefore gives name "shows:shows" and type "allshows:tilegroup". When notifyPageExit is true
     * this emits false on pageExitSubject.
     */
    private fun trackPageExit(layoutTitle: String, layoutType: String = layoutTitle, moduleTitle: String = "", moduleType: String = moduleTitle, notifyPageExit: Boolean = true) {
        val name = if (moduleTitle.isEmpty()) layoutTitle else "$layoutTitle:$moduleTitle"
        val type = if (moduleType.isEmpty()) layoutType else "$layoutType:$moduleType"

        Groot.debug(TAG, "page exit: $name")
        if (notifyPageExit) {
            pageExitSubject.onNext(false)
        }
        // No layoutId or pageId argument is passed, unlike in the collection and show exits.
        telemetryTracker.trackPageExit(name,
                layoutType = layoutType,
                sectionType = layoutType,
                pageTitle = type,
                pageType = type)
    }

    /**
     * Uses the same naming rules as trackPageExit. list and pageQuery default to null and reach
     * telemetry as impressions and referralData.
     */
    private fun trackPageView(layoutTitle: String,
                              layoutType: String = layoutTitle,
                              moduleTitle: String = "",
                              moduleType: String = moduleTitle,
                              modulePosition: Int = 0,
                              list: List<String>? = null,
                              pageQuery: String? = null) {

        var name = layoutTitle
        if (moduleTitle.isNotEmpty()) {
            name = "$layoutTitle:$moduleTitle"
        }

        val type = if (moduleType.isEmpty()) layoutType else "$layoutType:$moduleType"

        Groot.debug(TAG, "page view: $name")
        telemetryTracker.trackPageView(name,
                layoutType = layoutType,
                sectionType = layoutType,
                pageTitle = type,
                pageType = type,
                referralData = pageQuery,
                impressions = list)
        // omnitureTracker gets the raw fields, so an empty moduleTitle stays empty there.
        omnitureTracker.trackSimpleAppear(layoutTitle, layoutType, moduleTitle, moduleType, modulePosition)

        // brazeTracker hears the module title when it is non-empty, then the layout title whenever
        // it differs from the module title. So "shows" and "shows" are reported once, and an empty
        // moduleTitle reports only the layout title.
        if (moduleTitle.isNotEmpty()) {
            brazeTracker.trackPageVisited(moduleTitle)
        }

        if (moduleTitle != layoutTitle) {
            brazeTracker.trackPageVisited(layoutTitle)
        }
    }

    /**
     * Defaults chain: layoutType comes from layoutTitle, moduleType from moduleTitle, and title
     * from moduleTitle. A title passed explicitly as null becomes "" when sent.
     */
    private fun trackTelemetryClick(id: String? = null,
                                    type: String? = null,
                                    collectionId: String? = null,
                                    layoutTitle: String,
                                    layoutType: String = layoutTitle,
                                    moduleTitle: String = "",
                                    moduleType: String = moduleTitle,
                                    title: String? = moduleTitle,
                                    moduleResource: String? = null,
                                    showPrefix: String? = null) {

        // A null or blank showPrefix is left out. isNullOrBlank also drops a prefix made only of
        // spaces.
        val baseLabel = if (showPrefix.isNullOrBlank())
            layoutTitle
        else
            "$layoutTitle:$showPrefix"

        val label = if (moduleTitle.isNotEmpty())
            "$baseLabel:$moduleTitle"
        else
            baseLabel

        val sectionAction = if (moduleType.isEmpty())
            layoutType
        else
            "$layoutType:$moduleType"

        // sectionAction fills two argument slots. layoutTitle "home", layoutType "hub",
        // moduleTitle "row", moduleType "tiles" and no prefix give label "home:row" and
        // sectionAction "hub:tiles".
        telemetryTracker.trackClick(label, type, id, collectionId, layoutType, sectionAction, sectionAction, title.orEmpty(), moduleResource)
    }

    private fun trackTelemetryGlobalMenuClick(section: String, item: String = "", destination: String) {
        // section and item are joined with a colon even when item is empty, giving "global_menu:".
        // destination serves as both the label and moduleResource.
        val modifiedItem = "$section:$item"
        telemetryTracker.trackClick(destination,
                layoutType = modifiedItem,
                pageTitle = modifiedItem,
                pageType = modifiedItem,
                moduleResource = destination)
    }

    private fun trackVideoPlaybackResume(player: MediaPlayer?, data: PlayerData) {
        Groot.debug(TAG, "tracking video playback resume")
        // Sends the same start calls as trackVideoContentResume except kochavaTracker, plus a
        // telemetry RESUME event.
        nielsenTracker.trackVodStart(data.video)
        comScoreTracker.trackVodStartOrResume(data.video)
        telemetryTracker.trackVideoEvent(TelemetryTracker.VideoEventType.RESUME, player)
    }

    /**
     * Chooses the layout title shared by the sign-in and provider-picker events.
     */
    private fun resolveSignInPageLayoutTitle(isLive: Boolean, data: PlayerData?): String {
        return when {
            // isLive takes precedence over data. Passing isLive as true with non-null data still
            // yields "live". Only when isLive is false does the presence of data choose "shows".
            isLive -> "live"
            // With isLive false and no data, the title falls through to "menu".
            data != null -> "shows"
            else -> "menu"
        }
    }

    companion object {

        /**
         * Log tag used by every Groot.debug call in this class.
         */
        private const val TAG = "AnalyticsTracker"
    }
}
