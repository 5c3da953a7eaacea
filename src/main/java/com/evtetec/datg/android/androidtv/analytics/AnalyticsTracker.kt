/*
 * Routes app events to the analytics back ends. Most calls build an Omniture page, search, OneID
 * or concurrency event on the spot. Video events go through the private VideoMeasurement object,
 * which adds id, title, network and the live flag. Errors go to both the Omniture error handler
 * and New Relic. The tracker keeps two pieces of state: the deep link URI, which must be set
 * before trackAppInitialized to reach Kochava, and a flag that lets the launch be reported once
 * per instance.
 */
package com.evtetec.datg.android.androidtv.analytics

import com.evtetec.datg.android.androidtv.analytics.braze.BrazeTracker
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreTracker
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaTracker
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicTracker
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureAppEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureCardEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConcurrencyMonitoringEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureErrorHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMvpdEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMyListEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureNavigationEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmniturePageEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureSearchEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVideoEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVoiceEventHandler
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.model.AnalyticsData
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.omniture.OmnitureConstants.EventKeys
import com.evtetec.datg.groot.omniture.OmnitureConstants.EventNames
import com.evtetec.datg.groot.omniture.OmnitureConstants.EventTypes
import com.evtetec.datg.groot.omniture.OmnitureConcurrencyMonitoringEvent
import com.evtetec.datg.groot.omniture.OmnitureLayout
import com.evtetec.datg.groot.omniture.OmnitureMeasurement
import com.evtetec.datg.groot.omniture.OmnitureModule
import com.evtetec.datg.groot.omniture.OmniturePageEvent
import com.evtetec.datg.groot.omniture.OmnitureSearchEvent
import com.evtetec.datg.groot.omniture.OmnitureVideoStartSource
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Collection
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.novacorps.player.MediaPlayer
import java.util.Date
import com.evtetec.datg.groot.omniture.OmnitureOneIdEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one entry of the app's analytics: each event goes to the handlers and trackers that report it.
 */
@Singleton
class AnalyticsTracker @Inject constructor(
    private val newRelicTracker: NewRelicTracker,
    private val omnitureVoiceEventHandler: OmnitureVoiceEventHandler,
    private val omnitureMvpdEventHandler: OmnitureMvpdEventHandler,
    private val omnitureNavigationEventHandler: OmnitureNavigationEventHandler,
    private val omnitureMyListEventHandler: OmnitureMyListEventHandler,
    private val omnitureAppEventHandler: OmnitureAppEventHandler,
    private val omnitureCardEventHandler: OmnitureCardEventHandler,
    private val omniturePageEventHandler: OmniturePageEventHandler,
    private val omnitureVideoEventHandler: OmnitureVideoEventHandler,
    private val omnitureSearchEventHandler: OmnitureSearchEventHandler,
    private val omnitureConcurrencyMonitoringEventHandler: OmnitureConcurrencyMonitoringEventHandler,
    private val omnitureErrorHandler: OmnitureErrorHandler,
    private val omnitureClientProperties: OmnitureClientProperties,
    private val kochavaTracker: KochavaTracker,
    private val comScoreTracker: ComScoreTracker,
    private val launchNumberRepository: LaunchNumberRepository,
    private val brazeTracker: BrazeTracker
) {
    /**
     * Held until trackAppInitialized forwards it to Kochava; a URI set after initialisation is not
     * sent from this class.
     */
    private var deepLinkUri: String? = null

    fun setDeepLinkUri(uri: String?) {
        deepLinkUri = uri
    }

    fun trackAppLaunched() {
        // Only New Relic hears of the raw launch; the suites that need loaded configurations wait
        // for trackAppInitialized.
        newRelicTracker.trackAppLaunch()
    }

    /**
     * Not persisted, so a new tracker instance would report the launch again.
     */
    private var appInitialized = false

    /**
     * Sent once startup has loaded the analytics configurations, so the launch reaches every suite; a launch is
     * reported once however often startup ends.
     */
    fun trackAppInitialized() {
        if (appInitialized) return
        appInitialized = true
        // A stored launch number of 1 or less counts as a first launch, so 0 and 1 both report
        // true and 2 reports false.
        omnitureAppEventHandler.trackAppLaunch(launchNumberRepository.retrieveLaunchNumber() <= 1)
        brazeTracker.trackAppLaunch()
        deepLinkUri?.let { kochavaTracker.trackDeeplink(it) }
    }

    fun trackGenericError(oops: Oops) {
        // The same Oops goes to both, Omniture first; an exception from the first call would stop
        // the second.
        omnitureErrorHandler.trackError(oops)
        newRelicTracker.trackError(oops)
    }

    fun trackAccountState() {
        brazeTracker.trackAccountState()
    }

    // Playback: video starts, pauses, resumes and errors, live streams and their pages.

    fun trackVodInitiate(video: Video) {
        // A missing brand sends a null network.
        VideoMeasurement.send(EventTypes.VOD_PLAYER_START, video.id, video.title, video.show.brand?.analyticsId, false)
    }

    fun trackVideoResume(mediaPlayer: MediaPlayer, video: Video?) {
        // Every video field may be null when the video is unknown; the player's current position
        // is added as the resume point.
        VideoMeasurement.send(EventTypes.VOD_PLAYER_RESUME, video?.id, video?.title, video?.show?.brand?.analyticsId, false,
            EventKeys.CPOSITION to mediaPlayer.getCurrentPosition())
    }

    /** A pause of [mediaPlayer]; [videoFinished] when the playback ends with it, [notifyHeartbeat] when the heartbeat is told too. */
    fun trackVideoPause(mediaPlayer: MediaPlayer?, videoFinished: Boolean = false, notifyHeartbeat: Boolean = false) {
        Groot.debug(TAG, "Video paused at ${mediaPlayer?.getCurrentPosition()} ms, finished: $videoFinished, heartbeat: $notifyHeartbeat")
    }

    fun trackLiveVideoInitiate(id: String, videoEventInfo: VideoEventInfo, brand: String? = null, feedTypeLocale: String? = null,
                               feedTypeTimeDelay: String? = null) {
        // An autoplay start is reported as an autoplay live start; any other start is reported as
        // a stream switch.
        val type = if (videoEventInfo.isAutoplay) EventTypes.AUTOPLAY_LIVE_START else EventTypes.LIVE_STREAM_SWITCH
        // An explicit brand wins over the event info's brand, and with no start source the start
        // counts as manual. The two feed-type values go under literal keys and are null when not
        // given.
        VideoMeasurement.send(type, id, null, brand ?: videoEventInfo.brand?.analyticsId, true,
            EventKeys.VIDEO_START_SOURCE to (videoEventInfo.videoStartSource?.source ?: OmnitureVideoStartSource.MANUAL),
            "feed_type_locale" to feedTypeLocale, "feed_type_time_delay" to feedTypeTimeDelay)
    }

    fun trackLiveStart() {
        Groot.debug(TAG, "Live stream started")
    }

    fun trackVodDeeplink(videoEventInfo: VideoEventInfo) {
        // Nothing is sent for a deep link without a video.
        val video = videoEventInfo.video ?: return
        VideoMeasurement.send(EventTypes.DEEPLINK_LAUNCH_VOD, video.id, video.title, video.show.brand?.analyticsId, false)
    }

    fun trackLiveDeeplink() {
        // A live deep link carries only the event type and the live flag; id, title and network
        // are null.
        VideoMeasurement.send(EventTypes.DEEPLINK_LAUNCH_LIVE, null, null, null, true)
    }

    /** A failed playback; [message] says what failed when the error does not. */
    fun trackVideoError(videoError: Throwable, message: String? = null, videoEventInfo: VideoEventInfo? = null) {
        // An Oops passes through unchanged. Anything else is wrapped with the message argument,
        // else the throwable's own message, else a fixed text, and with null component, element
        // and error code.
        val oops = videoError as? Oops ?: Oops(message ?: videoError.message ?: "Video error", videoError, null, null, null)
        val video = videoEventInfo?.video
        // The live flag is true exactly when no video is known, so an error without a video is
        // reported as live.
        VideoMeasurement.send(EventTypes.VIDEO_ERROR, video?.id, video?.title, videoEventInfo?.brand?.analyticsId, video == null,
            EventKeys.ERROR_CODE to oops.instrumentationCode())
        newRelicTracker.trackError(oops)
    }

    fun trackConcurrencyMonitoringStartVod(videoEventInfo: VideoEventInfo, video: Video) {
        // VOD sessions send the show title; live sessions send none.
        trackConcurrencyMonitoringStart(false, videoEventInfo, video.id, video.title, video.show.title, video.show.brand?.analyticsId)
    }

    fun trackConcurrencyMonitoringStartLive(videoEventInfo: VideoEventInfo, channel: Channel) {
        trackConcurrencyMonitoringStart(true, videoEventInfo, channel.id, channel.title, null, channel.brand?.analyticsId)
    }

    /**
     * Builds the session event with mostly null fields and starts it at once. The layout type is
     * used as both layout title and type, and a missing start source counts as manual.
     */
    private fun trackConcurrencyMonitoringStart(isLive: Boolean, info: VideoEventInfo, id: String?, title: String?, showTitle: String?,
                                                network: String?) {
        OmnitureConcurrencyMonitoringEvent(isLive, null, null, showTitle, null, true, id, null, false, null, null, null, null, null,
            title, network, info.bingeCount, info.videoStartSource?.source ?: OmnitureVideoStartSource.MANUAL)
            .sessionStart(OmnitureLayout(info.layoutType, info.layoutType), null)
    }

    fun trackLivePageEvent(data: AnalyticsLayoutData) {
        // The layout data's strings are sent as they are, empty strings included.
        OmniturePageEvent().simpleAppear(OmnitureLayout(data.layoutTitle, data.layoutType),
            OmnitureModule(data.moduleTitle, data.moduleType, data.modulePosition))
    }

    /** A click on a live stream, in a module of the live page or elsewhere. */
    fun trackLiveStreamClick(
        streamName: String,
        layout: Layout?,
        moduleIndex: Int,
        moduleName: String,
        moduleLabel: String,
        sections: String,
        streamFromModule: Boolean = false,
        isLockedContent: Boolean = false,
        isVideoAccessible: Boolean = true,
        airTime: Date? = null,
        moduleClusterRowIndex: Int? = null,
        channel: Channel? = null
    ) {
        // The click goes out as a stream switch. Without a channel, id and network are null, but
        // the stream name is still sent as the title; keys without a constant are sent as literal
        // names.
        VideoMeasurement.send(EventTypes.LIVE_STREAM_SWITCH, channel?.id, streamName, channel?.brand?.analyticsId, true,
            EventKeys.SITE_SECTION to sections, EventKeys.SECTION_PAGE to layout?.type, "module_title" to moduleName,
            "module_label" to moduleLabel, EventKeys.MODULE_POSITION_NUMBER to moduleIndex,
            EventKeys.POSITION_NUMBER to moduleClusterRowIndex, "stream_from_module" to streamFromModule,
            EventKeys.CONTENT_LOCK_FLAG to isLockedContent, "video_accessible" to isVideoAccessible, EventKeys.VIDEO_AIRDATE to airTime)
    }

    fun trackClick(
        ctaText: String,
        layoutTitle: String?,
        shelfTitle: String? = null,
        isMarketingModule: Boolean = false,
        showPrefix: String? = null,
        blockTitle: String? = null
    ) {
        // A module is reported only when a shelf title is given; it is typed marketing or shelf
        // and always sits at position 0.
        val module = shelfTitle?.let { OmnitureModule(it, if (isMarketingModule) "marketing" else "shelf", 0) }
        // The layout type slot carries the show prefix, or the block title when there is no
        // prefix.
        OmniturePageEvent().simpleClick(OmnitureLayout(layoutTitle, showPrefix ?: blockTitle), module, ctaText, null)
    }

    fun trackAyswPageView() {
        // The fixed title is used as both layout title and layout type.
        OmniturePageEvent().simpleAppear(OmnitureLayout(AYSW_LAYOUT, AYSW_LAYOUT), null)
    }

    fun trackScheduleClick(ctaText: String, layout: Layout?, guide: Guide?) {
        // Without a guide no module is sent; a guide with no title or type sends empty strings.
        OmniturePageEvent().simpleClick(OmnitureLayout(layout?.title, layout?.type),
            guide?.let { OmnitureModule(it.title.orEmpty(), it.type?.type.orEmpty(), 0) }, ctaText, null)
    }

    fun trackFeaturedChannelsScrolled(indexInRow: Int, layout: Layout?) {
        // The index within the row goes in the last slot of the click, where the other clicks pass
        // null.
        OmniturePageEvent().simpleClick(OmnitureLayout(layout?.title, layout?.type), null, FEATURED_CHANNELS_SCROLLED, indexInRow)
    }

    /** The events a content item carries for this moment, each sent as the page click or appear it names. */
    fun track(events: List<AnalyticsData>) {
        events.forEach { event ->
            val layout = OmnitureLayout(event.params["layout_title"]?.toString(), event.params["layout_type"]?.toString())
            // Page views and impressions are both reported as an appear; a click without a name
            // sends an empty CTA text.
            when (event.type) {
                AnalyticsData.Type.CLICK -> OmniturePageEvent().simpleClick(layout, null, event.name.orEmpty(), null)
                AnalyticsData.Type.PAGE_VIEW, AnalyticsData.Type.IMPRESSION -> OmniturePageEvent().simpleAppear(layout, null)
            }
        }
    }

    /** An account page shown: the account layout's title and the menu entry's. */
    fun trackAccountPageView(moduleHeaderTitle: String, accountMenuTitle: String) {
        // The menu title is sent as the layout title and the module header as the layout type.
        OmniturePageEvent().simpleAppear(OmnitureLayout(accountMenuTitle, moduleHeaderTitle), null)
    }

    /** An account menu entry picked, coming from the previous one. */
    fun trackAccountMenuClick(accountMenuTitle: String, moduleHeaderTitle: String, previousModuleTitle: String) {
        // The entry left is reported as the layout, and the entry picked as the CTA text.
        OmniturePageEvent().simpleClick(OmnitureLayout(previousModuleTitle, moduleHeaderTitle), null, accountMenuTitle, null)
    }

    fun trackOneIdRegistrationSuccess(pageName: String) {
        // Only the page name is set; the layout type and the other fields are null.
        OmnitureOneIdEvent().registrationSuccess(OmnitureLayout(pageName, null), null, null)
    }

    fun trackOneIdSignInSuccess(pageName: String) {
        OmnitureOneIdEvent().loginSuccess(OmnitureLayout(pageName, null), null, null)
    }

    /** The OneID sign-in page of the reboarding shown. */
    fun trackReboardSignInPageView(layout: Layout) {
        // The page view is reported as a OneID sign-in initiation, not as a page appear.
        OmnitureOneIdEvent().signInInitiation(OmnitureLayout(layout.title, layout.type), null, null)
    }

    /** A new OneID code asked for on the reboarding. */
    fun trackReboardRefreshClick(layout: Layout) {
        OmniturePageEvent().simpleClick(OmnitureLayout(layout.title, layout.type), null, "refresh", null)
    }

    // Pages: home, details, shows, the empty My List and search.

    fun trackHomePageEvent(title: String?) {
        // The layout type is always the home type; only the title varies.
        OmniturePageEvent().simpleAppear(OmnitureLayout(title, LayoutType.HOME.type), null)
    }

    fun trackPageAppeared(layout: Layout) {
        OmniturePageEvent().simpleAppear(OmnitureLayout(layout.title, layout.type), null)
    }

    fun trackEmptyMyListAppear(layout: Layout) {
        // The empty list is reported as a free-text module named by EMPTY_MY_LIST, at position 0.
        OmniturePageEvent().simpleAppear(OmnitureLayout(layout.title, layout.type), OmnitureModule(EMPTY_MY_LIST, LayoutModuleType.FREETEXT.type, 0))
    }

    fun trackSearchPageEvent() {
        OmniturePageEvent().simpleAppear(OmnitureLayout(LayoutType.SEARCH.type, LayoutType.SEARCH.type), null)
    }

    /** The results of [query]: the module at [moduleIndex] of the search layout that holds them. */
    fun trackSearchKeywords(layoutTitle: String, moduleTitle: String, moduleIndex: Int, query: String) {
        // The layout type is fixed to search and the module type to tile group; the query travels
        // as the search keyword.
        SearchMeasurement.send(EventTypes.SEARCH_RESULTS_APPEAR, OmnitureLayout(layoutTitle, LayoutType.SEARCH.type),
            OmnitureModule(moduleTitle, LayoutModuleType.TILE_GROUP.type, moduleIndex), query)
    }

    fun trackSearchInteractionShow(show: Show, layoutData: AnalyticsLayoutData, moduleTitle: String, position: Int, query: String) {
        // The show's details, its module title and its position are sent together with the layout
        // data of the place where the results sit.
        OmnitureSearchEvent(query).searchInteractionShow(OmnitureLayout(layoutData.layoutTitle, layoutData.layoutType),
            OmnitureModule(layoutData.moduleTitle, layoutData.moduleType, layoutData.modulePosition), show.language, show.genre,
            show.title, show.showPrefix, moduleTitle, position, show.brand?.analyticsId)
    }

    fun trackSearchCollectionSelected(collection: Collection, position: Int) {
        // No query is known here; the collection title fills two slots and is empty when missing.
        OmnitureSearchEvent(null).searchInteractionCollection(OmnitureLayout(LayoutType.SEARCH.type, LayoutType.SEARCH.type), null,
            null, null, collection.title.orEmpty(), null, collection.title.orEmpty(), position, collection.brand?.analyticsId)
    }

    /** The search events, with the words searched for. */
    private object SearchMeasurement : OmnitureMeasurement(EventNames.SEARCH) {
        /**
         * Adds the query as the search keyword to the inherited send.
         */
        fun send(type: String, layout: OmnitureLayout, module: OmnitureModule, query: String) =
            send(type, layout, module, EventKeys.SEARCH_KEYWORD to query)
    }

    /** The video events: what played, where from, and under which network. */
    private object VideoMeasurement : OmnitureMeasurement(EventNames.VIDEO) {
        /**
         * The four shared fields come first and the caller's pairs follow, spread from the vararg.
         * The two nulls fill the layout and module slots, which SearchMeasurement fills with its
         * layout and module.
         */
        fun send(type: String, id: String?, title: String?, network: String?, isLive: Boolean, vararg data: Pair<String, Any?>) =
            send(type, null, null, EventKeys.VIDEO_ID to id, EventKeys.VIDEO_TITLE to title, EventKeys.VIDEO_NETWORK to network,
                EventKeys.LIVE_FLAG to isLive, *data)
    }

    private companion object {
        const val TAG = "AnalyticsTracker"
        const val AYSW_LAYOUT = "are you still watching"
        const val FEATURED_CHANNELS_SCROLLED = "featured channels scrolled"
        const val EMPTY_MY_LIST = "empty my list"
    }
}
