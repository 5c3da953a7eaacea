/*
 * Builds analytics events for pages, clicks, favorites, video playback, ads, errors and app or
 * session lifecycle, and hands them to the Groot telemetry event objects. Device and session
 * details are rebuilt from the injected repositories, managers and Guardians on every read, so
 * each event carries current state. Page names and site sections are prefixed with the brand's
 * analytics id. Callers set deepLinkUri, which feeds the session's entry screen and referrer and
 * each click's uri. trackPageView stores the last page visited, and trackClick reads it back as a
 * fallback, so click data depends on which page view was tracked last.
 */
package com.evtetec.datg.android.abc.analytics.telemetry

import android.content.Context
import android.os.Build
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.extensions.buildStringList
import com.evtetec.datg.android.abc.common.extensions.getOrientationAsText
import com.evtetec.datg.android.abc.common.extensions.getScreenResolution
import com.evtetec.datg.android.abc.common.extensions.isPhone
import com.evtetec.datg.android.abc.common.extensions.toTelemetryEnvironment
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.SessionRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.telemetry.AppEvent
import com.evtetec.datg.groot.telemetry.DeviceEvent
import com.evtetec.datg.groot.telemetry.ErrorEvent
import com.evtetec.datg.groot.telemetry.PageEvent
import com.evtetec.datg.groot.telemetry.SessionEvent
import com.evtetec.datg.groot.telemetry.VideoEvent
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.player.MediaPlayer
import java.util.concurrent.TimeUnit

/**
 * Has no mutable state beyond deepLinkUri and the lazily cached campaignId. All other values are
 * pulled from collaborators at the moment each event is tracked.
 */
class TelemetryTracker(
    private val context: Context,
    private val authenticationManager: AuthenticationManager,
    private val distributorRepository: DistributorRepository,
    private val geoStatusRepository: GeoStatusRepository,
    private val userConfigRepository: UserConfigRepository,
    private val connectionManager: ConnectionManager,
    private val sessionRepository: SessionRepository,
    private val castManager: CastManager,
    private val appName: String,
    private val appVersion: String,
    private val brand: Brand,
    private val appBuildNumber: String,
    private val appEnvironment: String,
    private val applicationId: String,
    private val deviceId: String
) {

    /**
     * Each value maps to one method of the player's own videoEvent tracker in trackVideoEvent.
     * Adding a value needs a matching branch there, because the when is exhaustive.
     */
    enum class VideoEventType {
        PAUSE,
        RESUME,
        STOP,
        INTERRUPT_START,
        INTERRUPT_END,
        CC_ENABLED,
        CC_DISABLED
    }

    /**
     * Dispatched by trackAdEvent to one of the private trackAd* functions, which all share the
     * same parameter list.
     */
    enum class AdEventType {
        PAUSE,
        RESUME,
        STOP,
        CLICK
    }

    /**
     * Prefix for page names, site sections and initiate reasons. With an analyticsId of "net",
     * page "home" becomes "net:home".
     */
    private val videoNetwork = brand.analyticsId
    /**
     * Read from userConfigRepository on first use and then cached for this tracker's lifetime, so
     * later changes in the repository are not reflected in events.
     */
    private val campaignId by lazy { userConfigRepository.campaignId }

    /**
     * While non-null, sessions report it as the entry screen with referrer "deeplink", and clicks
     * carry it as their uri. While null, the entry screen is "splash screen" and the referrer is
     * null.
     */
    var deepLinkUri: String? = null

    /**
     * The getter builds a new DeviceEvent on each access, so phone or tablet family and screen
     * resolution reflect the context at that moment.
     */
    private val deviceEvent: DeviceEvent
        get() {
            return DeviceEvent(
                deviceId = deviceId,
                brandId = brand.legacyId,
                deviceFamily = if (context.isPhone()) "android_phone" else "android_tablet",
                deviceModel = Build.MODEL,
                operatingSystem = "Android",
                osVersion = Build.VERSION.RELEASE,
                screenResolution = context.getScreenResolution(),
                appName = appName,
                appVersion = appVersion,
                appBuildNumber = appBuildNumber,
                environment = appEnvironment.toTelemetryEnvironment(),
                advertiserId = "",
                vendorId = null,
                appId = applicationId
            )
        }

    /**
     * The getter builds a new SessionEvent on each access. Any geo field missing from the geo
     * status, or an absent geo status, is sent as an empty string.
     */
    private val sessionEvent: SessionEvent
        get() {
            // MVPD auth status comes from authenticationManager. The OneId auth status below comes
            // only from whether Guardians holds a OneId, so the two can differ.
            val authStatus = if (authenticationManager.isAuthenticated()) SessionEvent.AuthStatus.AUTHENTICATED else SessionEvent.AuthStatus.UNAUTHENTICATED
            val ipAddress = geoStatusRepository.geoStatus?.geo?.ipAddress ?: ""
            val longitude = geoStatusRepository.geoStatus?.geo?.longitude?.toString() ?: ""
            val latitude = geoStatusRepository.geoStatus?.geo?.latitude?.toString() ?:""
            val zipCode = geoStatusRepository.geoStatus?.geo?.zipCode ?: ""
            val lastPageLoad = deepLinkUri ?: "splash screen"
            // Only an Authenticated status yields an authentication. Any other status leaves mui
            // null, which is sent as an empty string.
            val authentication = (authenticationManager.lastKnownAuthenticationStatus as? Authenticated)?.authentication
            val mui = authentication?.userId

            // Logs the authentication and mui at info level each time a session event is built,
            // including on every session update.
            Groot.info(
                "TelemetryTracker",
                "---- Authentication: $authentication"
            )
            Groot.info("TelemetryTracker", "---- mui: $mui")

            val userType: SessionEvent.SessionUserType
            val userId: String
            // With a OneId the user is ONE_ID and the id has its first "{" and first "}" removed,
            // so "{a1}" becomes "a1". getOneId is called again there, and a null result at that
            // point falls back to an empty string.
            if (Guardians.getOneId() != null) {
                userType = SessionEvent.SessionUserType.ONE_ID
                userId = Guardians.getOneId()?.replaceFirst("{", "")?.replaceFirst("}", "") ?: ""
            } else {
                // Without a OneId the user is anonymous and the SwId is used, or an empty string
                // when there is none.
                userType = SessionEvent.SessionUserType.ANONYMOUS
                userId = Guardians.getSwId() ?: ""
            }
            val profileId = Guardians.getProfileId()
            val castDeviceId = castManager.castDeviceId
            val lastKnownAuthStatus = if (Guardians.getOneId() != null) SessionEvent.AuthStatus.AUTHENTICATED else SessionEvent.AuthStatus.UNAUTHENTICATED
            val selectedAffiliate = userConfigRepository.selectedAffiliateId ?: ""
            // getSignedInDistributor is called once for the name and once for the id. With no
            // signed-in distributor, both are sent as empty strings.
            val providerId = distributorRepository.getSignedInDistributor()?.name ?: ""
            val signedInDistributorId = distributorRepository.getSignedInDistributor()?.id ?: ""
            val connectionType = connectionManager.connectionTypeAsString() ?: ""
            val deeplinkSrc = if ( deepLinkUri != null ) "deeplink" else null
            val isp = geoStatusRepository.getIsp() ?: ""
            val affiliates = geoStatusRepository.getAffiliates().buildStringList()

            return SessionEvent(
                userType = userType,
                userId = userId,
                oneIdAuthStatus = lastKnownAuthStatus,
                mvpdAuthStatus = authStatus,
                ip = ipAddress,
                lbsZipCode = zipCode,
                lbsLat = latitude,
                lbsLong = longitude,
                affiliate = selectedAffiliate,
                mvpd = providerId,
                mvpdId = signedInDistributorId,
                mvpdMui = mui ?: "",
                connectionType = connectionType,
                entryScreen = lastPageLoad,
                referrer = deeplinkSrc,
                searchKeywords = null,
                isp = isp,
                profileId = profileId
            )
        }

    /**
     * Does nothing when either the ad break or the ad is null. Otherwise it picks the handler by
     * function reference and calls it with the same arguments. Each handler also returns early
     * unless getAdData succeeds.
     */
    fun trackAdEvent(type: AdEventType, player: MediaPlayer?, position: Int, ab: AdBreak?, ad: Ad?, index: Int) {
        if (ab == null || ad == null) return
        val eventFunction = when (type) {
            AdEventType.PAUSE -> ::trackAdPause
            AdEventType.RESUME -> ::trackAdResume
            AdEventType.STOP -> ::trackAdStop
            AdEventType.CLICK -> ::trackAdClick
        }
        eventFunction(player, position, ab, ad, index)
    }

    fun trackAppInitialized() {
        AppEvent().initialize()
    }

    /**
     * Sends a fresh session and device snapshot together with the launch count stored in
     * userConfigRepository.
     */
    fun trackAppLaunch() {
        AppEvent().launch(context, sessionEvent, deviceEvent, "", userConfigRepository.launchNumber)
    }

    /**
     * Blank layoutType, pageTitle or pageType fall back to the last page visited saved by
     * trackPageView. For example, with an empty pageTitle after a view of "home", site section 3
     * is "net:home". The click destination is moduleResource when given, otherwise that same last
     * page.
     */
    fun trackClick(
        pageName: String,
        type: String? = null,
        id: String? = null,
        collectionId: String? = null,
        layoutType: String,
        pageTitle: String,
        pageType: String,
        title: String? = null,
        moduleResource: String? = null,
        multitasking: Boolean = false
    ) {
        val lastPageLoad = sessionRepository.getLastPageVisited()
        val tempPageName = "${videoNetwork}:$pageName"
        val tempSs2 = if (layoutType.isEmpty()) "$videoNetwork:$lastPageLoad" else "$videoNetwork:$layoutType"
        val tempSs3 = if (pageTitle.isEmpty()) "$videoNetwork:$lastPageLoad" else "$videoNetwork:$pageTitle"
        val tempSs4 = if (pageType.isEmpty()) "$videoNetwork:$lastPageLoad" else "$videoNetwork:$pageType"
        val pageClick =
            PageEvent.Click(
                uri = deepLinkUri,
                contentType = type,
                contentId = id,
                title = title,
                destination = moduleResource ?: lastPageLoad
            )
        getNewPageEvent().click(
            pageName = tempPageName,
            showId = null,
            collectionId = collectionId,
            campaignId = campaignId,
            siteSectionL2 = tempSs2,
            siteSectionL3 = tempSs3,
            siteSectionL4 = tempSs4,
            searchKeywords = null,
            multitasking = multitasking,
            click = pageClick
        )
    }

    /**
     * Builds a non-live VideoEvent whose access level is parsed from the video's access level
     * text. The end card, seek and initiate methods below follow the same pattern.
     */
    fun trackContentCompleted(video: Video, position: Int) {
        VideoEvent(
            videoId = video.id,
            accessLevel = VideoEvent.AccessLevel.fromString(video.accessLevel.level),
            live = false
        ).contentComplete(position)
    }

    fun trackDeepLink(uri: String) {
        AppEvent().deeplink(uri)
    }

    fun trackEndCardAppeared(video: Video, position: Int) {
        VideoEvent(
            videoId = video.id,
            accessLevel = VideoEvent.AccessLevel.fromString(video.accessLevel.level),
            live = false
        ).endCardDisplay(position)
    }

    /**
     * A viewer declining continuous playback on the end card is reported as a rejected continuous
     * playback timeout.
     */
    fun trackEndCardContinuousPlaybackRejected(video: Video, position: Int) {
        VideoEvent(
            videoId = video.id,
            accessLevel = VideoEvent.AccessLevel.fromString(video.accessLevel.level),
            live = false
        ).continuousPlaybackTimeoutRejected(position)
    }

    /**
     * Auto-play from the end card is reported as a continuous playback timeout.
     */
    fun trackEndCardVideoAutoPlayed(video: Video, position: Int) {
        VideoEvent(
            videoId = video.id,
            accessLevel = VideoEvent.AccessLevel.fromString(video.accessLevel.level),
            live = false
        ).continuousPlaybackTimeout(position)
    }

    fun trackError(
        code: String,
        errorDescription: String?,
        throwable: Throwable?
    ) {
        // A null description is sent as "none". trackPageError and trackVideoError do the same.
        ErrorEvent().error(code, errorDescription ?: "none", throwable)
    }

    /**
     * pageName is sent without the network prefix, while all three site sections carry it. Page
     * "show" gives pageName "show" and sections "net:show". trackFavoriteRemove uses the same
     * values.
     */
    fun trackFavoriteAdd(show: Show, pageName: String) {
        PageEvent().favoriteAdd(
            pageName = pageName,
            showId = show.id,
            collectionId = null,
            campaignId = campaignId,
            siteSectionL2 = "$videoNetwork:$pageName",
            siteSectionL3 = "$videoNetwork:$pageName",
            siteSectionL4 = "$videoNetwork:$pageName",
            multitasking = false
        )
    }

    fun trackFavoriteRemove(show: Show, pageName: String) {
        PageEvent().favoriteRemove(
            pageName = pageName,
            showId = show.id,
            collectionId = null,
            campaignId = campaignId,
            siteSectionL2 = "$videoNetwork:$pageName",
            siteSectionL3 = "$videoNetwork:$pageName",
            siteSectionL4 = "$videoNetwork:$pageName",
            multitasking = false
        )
    }

    fun trackFeedbackSubmit(message: String) {
        AppEvent().feedbackSubmit(message)
    }

    /**
     * Records the app event, then a page view immediately followed by a page exit for a "forced
     * update" page. The view also overwrites the last page visited that trackClick falls back to.
     */
    fun trackForcedUpdate() {
        AppEvent().forcedUpdate()
        trackPageView("forced update", sectionType = "forced update", pageTitle = "forced update", pageType = "forced update")
        trackPageExit("forced update", sectionType = "forced update", pageTitle = "forced update", pageType = "forced update")
    }

    fun trackHomePageExit() {
        trackPageExit(pageName = "home", sectionType = "home", pageTitle = "home", pageType = "home")
    }

    fun trackHomePageView() {
        trackPageView(pageName = "home", sectionType = "home", pageTitle = "home", pageType = "home")
    }

    /**
     * Live streams are always reported as gated and live. They start at position 0 with reason
     * "none" and a manual initiation reason such as "net:video:manual".
     */
    fun trackLiveInitiate(videoId: String, initiationType: PlayType = PlayType.GENERAL) {
        val reason = "$videoNetwork:video:manual"
        VideoEvent(
            videoId = videoId,
            accessLevel = VideoEvent.AccessLevel.GATED,
            live = true
        ).initiate(0, "none", initiationType.toTelemetry(), null, reason, null, null, null)
    }

    /**
     * Same pattern as trackForcedUpdate: the app event, then a paired view and exit for an
     * "optional update" page.
     */
    fun trackOptionalUpdate() {
        AppEvent().optionalUpdate()
        trackPageView("optional update", sectionType = "optional update", pageTitle = "optional update", pageType = "optional update")
        trackPageExit("optional update", sectionType = "optional update", pageTitle = "optional update", pageType = "optional update")
    }

    fun trackPageError(
        code: String,
        errorDescription: String?,
        throwable: Throwable?
    ) {
        ErrorEvent().pageError(code, errorDescription ?: "none", throwable)
    }

    /**
     * Unlike trackPageView, this does not update the last page visited.
     */
    fun trackPageExit(
        pageName: String,
        pageId: String? = null,
        layoutId: String? = null,
        layoutType: String? = null,
        sectionType: String,
        pageTitle: String,
        pageType: String,
        multitasking: Boolean = false
    ) {
        // Any orientation text other than exactly "landscape" is reported as portrait.
        val tempScreenOrientation = context.getOrientationAsText().toScreenOrientation()
        val tempPageName = "$videoNetwork:$pageName"
        val tempSs2 = "$videoNetwork:$sectionType"
        val tempSs3 = "$videoNetwork:$pageTitle"
        val tempSs4 = "$videoNetwork:$pageType"
        getNewPageEvent().pageExit(
            pageName = tempPageName,
            showId = pageId,
            collectionId = layoutId,
            layoutType = layoutType,
            campaignId = campaignId,
            siteSectionL2 = tempSs2,
            siteSectionL3 = tempSs3,
            siteSectionL4 = tempSs4,
            screenOrientation = tempScreenOrientation,
            multitasking = multitasking
        )
    }

    /**
     * referralData is sent as the page view's search keywords, and impressions is passed through
     * unchanged.
     */
    fun trackPageView(
        pageName: String,
        pageId: String? = null,
        layoutId: String? = null,
        layoutType: String? = null,
        referralData: String? = null,
        sectionType: String,
        pageTitle: String,
        pageType: String,
        multitasking: Boolean = false,
        impressions: List<String>? = null
    ) {
        val tempScreenOrientation = context.getOrientationAsText().toScreenOrientation()
        val tempPageName = "$videoNetwork:$pageName"
        val tempSs2 = "$videoNetwork:$sectionType"
        val tempSs3 = "$videoNetwork:$pageTitle"
        val tempSs4 = "$videoNetwork:$pageType"

        // Saves the unprefixed page name before sending, so later clicks fall back to it. For
        // example, "home" is stored, while "net:home" is sent.
        sessionRepository.saveLastPageVisited(pageName)
        getNewPageEvent().pageView(
            pageName = tempPageName,
            showId = pageId,
            collectionId = layoutId,
            contentId = null,
            layoutType = layoutType,
            campaignId = campaignId,
            siteSectionLevel2 = tempSs2,
            siteSectionLevel3 = tempSs3,
            siteSectionLevel4 = tempSs4,
            screenOrientation = tempScreenOrientation,
            searchKeywords = referralData,
            multitasking = multitasking,
            impressionList = impressions
        )
    }

    /**
     * Each update builds a new session event, so changes to auth, geo, distributor or deepLinkUri
     * since launch are included.
     */
    fun trackSessionUpdate() {
        Groot.debug("TelemetryTracker", "tracking session update")
        sessionEvent.sessionUpdate()
    }

    fun trackSplashScreenExit() {
        trackPageExit(pageName = "splash screen", sectionType = "splash screen", pageTitle = "splash screen", pageType = "splash screen")
    }

    fun trackSplashScreenView() {
        trackPageView(pageName = "splash screen", sectionType = "splash screen", pageTitle = "splash screen", pageType = "splash screen")
    }

    fun trackVideoError(
        code: String,
        errorDescription: String?,
        throwable: Throwable?
    ) {
        ErrorEvent().videoError(code, errorDescription ?: "none", throwable)
    }

    /**
     * A null player makes this a no-op. Otherwise the event goes to the player's own videoEvent
     * tracker with the current position in whole seconds.
     */
    fun trackVideoEvent(type: VideoEventType, player: MediaPlayer?) {
        player ?: return
        val videoTracker = player.videoEvent
        val position = player.getCurrentPosition(TimeUnit.SECONDS)
        val eventFunction = when (type) {
            VideoEventType.PAUSE -> videoTracker::pause
            VideoEventType.RESUME -> videoTracker::resume
            VideoEventType.STOP -> videoTracker::stop
            VideoEventType.INTERRUPT_START -> videoTracker::playbackInterruptStart
            VideoEventType.INTERRUPT_END -> videoTracker::playbackInterruptEnd
            VideoEventType.CC_ENABLED -> videoTracker::ccEnable
            VideoEventType.CC_DISABLED -> videoTracker::ccDisable
        }
        eventFunction(position)
    }

    /**
     * Only whether recommendation is null matters; its value is not sent. A non-null
     * recommendation gives "net:video:recommended", otherwise "net:video:manual". A null reason is
     * sent as "none".
     */
    fun trackVideoInitiate(
        video: Video,
        reason: String?,
        recommendation: String?,
        playType: PlayType
    ) {
        val append = if (recommendation != null) "recommended" else "manual"
        val fullReason = "$videoNetwork:video:$append"
        VideoEvent(
            videoId = video.id,
            accessLevel = VideoEvent.AccessLevel.fromString(video.accessLevel.level),
            live = false
        ).initiate(0, reason ?: "none", playType.toTelemetry(), null, fullReason, null, null, null)
    }

    fun trackVideoSeek(video: Video, position: Int) {
        VideoEvent(
            videoId = video.id,
            accessLevel = VideoEvent.AccessLevel.fromString(video.accessLevel.level),
            live = false
        ).seek(position)
    }

    /**
     * Returns null when the player is null or reports no current position; the position value
     * itself is discarded. The result pairs the ad break's index, used as the pod, with the
     * caller's index, used as the ad position.
     */
    private fun getAdData(player: MediaPlayer?, ab: AdBreak?, ad: Ad?, index: Int): AdData? {
        player?.getCurrentPosition() ?: return null
        return if (ab != null && ad != null) AdData(ab.index, index, ad) else null
    }

    /**
     * Every page event goes through a new PageEvent instance.
     */
    private fun getNewPageEvent(): PageEvent {
        return PageEvent()
    }

    /**
     * videoPosition is the caller-supplied position. adProgressPosition is null for interactive
     * ads and otherwise the player's position in seconds.
     */
    private fun trackAdClick(player: MediaPlayer?, position: Int, ab: AdBreak?, ad: Ad?, index: Int) {
        val adData = getAdData(player, ab, ad, index) ?: return
        // The arguments are evaluated only when player and its adEvent are non-null, which lets
        // player be used without a null check inside them.
        player?.adEvent?.adClick(
            adPod = adData.podIndex,
            adPosition = adData.adIndex,
            creativeId = adData.ad.id,
            adType = adData.ad.adType?.toString(),
            adFormat = adData.ad.format?.value,
            renditionId = adData.ad.renditionId,
            asset = adData.ad.assetUrl,
            videoPosition = position,
            adProgressPosition = if (adData.ad.isInteractive) null else player.getCurrentPosition(TimeUnit.SECONDS)
        )
    }

    private fun trackAdPause(player: MediaPlayer?, position: Int, ab: AdBreak?, ad: Ad?, index: Int) {
        val adData = getAdData(player, ab, ad, index) ?: return
        player?.adEvent?.adPause(
            adPod = adData.podIndex,
            adPosition = adData.adIndex,
            creativeId = adData.ad.id,
            adType = adData.ad.adType.toString(),
            adFormat = adData.ad.format?.value,
            renditionId = adData.ad.renditionId,
            asset = adData.ad.assetUrl,
            assetSize = null,
            videoPosition = position,
            adProgressPosition = if (adData.ad.isInteractive) null else player.getCurrentPosition(TimeUnit.SECONDS)
        )
    }

    /**
     * Resume and stop send only the two positions. adData is used here only to gate the call and
     * to check whether the ad is interactive.
     */
    private fun trackAdResume(player: MediaPlayer?, position: Int, ab: AdBreak?, ad: Ad?, index: Int) {
        val adData = getAdData(player, ab, ad, index) ?: return
        player?.adEvent?.adResume(
            videoPosition = position,
            adProgressPosition = if (adData.ad.isInteractive) null else player.getCurrentPosition(TimeUnit.SECONDS)
        )
    }

    private fun trackAdStop(player: MediaPlayer?, position: Int, ab: AdBreak?, ad: Ad?, index: Int) {
        val adData = getAdData(player, ab, ad, index) ?: return
        player?.adEvent?.adStop(
            videoPosition = position,
            adProgressPosition = if (adData.ad.isInteractive) null else player.getCurrentPosition(TimeUnit.SECONDS)
        )
    }

    /**
     * Exact, case-sensitive match: only "landscape" maps to LANDSCAPE.
     */
    private fun String.toScreenOrientation() =
        if (this == "landscape") PageEvent.ScreenOrientation.LANDSCAPE else PageEvent.ScreenOrientation.PORTRAIT

    /**
     * Holds the pod index from the ad break, the ad's position within it as passed by the caller,
     * and the ad itself.
     */
    private data class AdData(
        val podIndex: Int,
        val adIndex: Int,
        val ad: Ad
    )
}
