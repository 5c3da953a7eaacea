/*
 * Turns a playback's VideoEventInfo, together with app, user and environment state, into
 * HeartbeatData: HeartbeatVodData for on-demand video and HeartbeatLiveData for a channel. The
 * player-answer builder makes a Video from JSON and hands it to the on-demand builder. Connection
 * type, user id and session id are getters read on each call, so every object reflects the state
 * at the moment it is built. The media brand falls back from the video's or channel's own brand to
 * the event info's brand to the tracker's brand. The site brand and differentiator always use the
 * tracker's brand.
 */
package com.evtetec.datg.android.androidtv.analytics.heartbeat

import android.content.Context
import android.net.ConnectivityManager
import com.evtetec.datg.android.androidtv.analytics.event.InitiationType
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayerCfa
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.omniture.OmnitureSessionManager
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Airing
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatConstants.HeartbeatVideoPlayType
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatData
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatLiveData
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatVodData
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import org.json.JSONObject

/**
 * Builds what the heartbeat players report of a playback: the media, how it started and the viewer, as they are
 * when the player is created.
 */
class HeartbeatTracker(
    private val brand: Brand,
    private val versionName: String,
    private val buildConfig: AppBuildConfig,
    private val context: Context,
    private val authenticationManager: Authentication.Manager,
    private val geoStatusRepository: GeoStatusRepository,
    private val environmentData: OmnitureEnvironmentData,
    private val userSettings: OmnitureUserSettings,
    private val favoriteRepository: FavoriteRepository,
    private val clientProperties: OmnitureClientProperties
) {

    /**
     * This is null when there is no active network; otherwise it is that network's type name, read
     * fresh on each access.
     */
    private val connectionType get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.typeName

    /**
     * This is null unless the last known status is Authenticated.
     */
    private val userId get() = (authenticationManager.lastKnownAuthenticationStatus as? Authenticated)?.authentication?.userId

    /**
     * For example, an analyticsId of "xyz" gives "app:xyz".
     */
    private val siteDifferentiator get() = "app:${brand.analyticsId}"

    /**
     * AUTO takes priority over the binge count. GENERAL_CLICK with bingeCount 3 gives CONTINUOUS,
     * AUTO with bingeCount 3 gives AUTO, and GENERAL_CLICK with bingeCount 1 gives GENERAL_CLICK.
     */
    private fun VideoEventInfo.playType() = when {
        initiationType == InitiationType.AUTO -> HeartbeatVideoPlayType.AUTO
        bingeCount > 1 -> HeartbeatVideoPlayType.CONTINUOUS
        else -> HeartbeatVideoPlayType.GENERAL_CLICK
    }

    /** A video on demand; [sessionId] is the playback's own session when the player request gave one. */
    fun createHeartbeatData(
        video: Video,
        videoEventInfo: VideoEventInfo,
        advertisingIdentifier: String?,
        videoProgress: VideoProgress,
        sessionId: String? = null
    ): HeartbeatData = HeartbeatVodData(
        video,
        (video.show?.brand ?: videoEventInfo.brand ?: brand).analyticsId,
        brand.analyticsId,
        versionName,
        environmentData.mediaDisplayOutlet,
        environmentData.orientation,
        environmentData.swId,
        environmentData.mvpdName,
        userId,
        connectionType,
        geoStatusRepository.affiliateId,
        authenticationManager.isAuthenticated,
        sessionId ?: OmnitureSessionManager.getSessionId(),
        buildConfig.platform,
        "android",
        advertisingIdentifier,
        siteDifferentiator,
        videoEventInfo.layoutModuleType,
        videoEventInfo.layoutModuleTitle,
        videoEventInfo.layoutType,
        videoEventInfo.videoStartSource?.videoHierarchy,
        videoProgress.progress,
        modulePosition = videoEventInfo.moduleIndex?.toString(),
        positionWithinModule = videoEventInfo.positionInModule?.toString(),
        oneIdClientId = environmentData.oneIdClientId,
        isPersonalized = environmentData.personalization,
        isRegisteredUser = environmentData.isRegisteredUser,
        subscription = environmentData.subscription,
        profileId = environmentData.profileId,
        mvpdCountry = environmentData.mvpdCountry,
        playType = videoEventInfo.playType(),
        bingesCount = videoEventInfo.bingeCount,
        isFirstViewDevice = videoProgress.isFirstTime,
        limitAdsTracking = environmentData.limitAdTracking
    )

    /** A live channel, reported under the airing that runs now. */
    fun createHeartbeatLiveData(
        airings: List<Airing>?,
        channel: Channel?,
        videoEventInfo: VideoEventInfo,
        advertisingIdentifier: String?
    ): HeartbeatData = HeartbeatLiveData(
        channel,
        (channel?.brand ?: videoEventInfo.brand ?: brand).analyticsId,
        brand.analyticsId,
        versionName,
        environmentData.mediaDisplayOutlet,
        environmentData.orientation,
        environmentData.swId,
        environmentData.mvpdName,
        userId,
        connectionType,
        channel?.affiliateId ?: geoStatusRepository.affiliateId,
        authenticationManager.isAuthenticated,
        OmnitureSessionManager.getSessionId(),
        buildConfig.platform,
        "android",
        advertisingIdentifier,
        siteDifferentiator,
        videoEventInfo.layoutModuleType,
        videoEventInfo.layoutModuleTitle ?: currentAiring(airings)?.program?.title,
        videoEventInfo.layoutType,
        videoEventInfo.videoStartSource?.videoHierarchy,
        modulePosition = videoEventInfo.moduleIndex?.toString(),
        oneIdClientId = environmentData.oneIdClientId,
        isPersonalized = environmentData.personalization,
        isRegisteredUser = environmentData.isRegisteredUser,
        subscription = environmentData.subscription,
        profileId = environmentData.profileId,
        mvpdCountry = environmentData.mvpdCountry,
        playType = videoEventInfo.playType(),
        limitAdsTracking = environmentData.limitAdTracking
    )

    /**
     * A stream the video player answer hands over, described by that answer's heartbeat analytics ([duration] in
     * milliseconds); live streams report no length.
     */
    fun createHeartbeatData(
        playerCreationData: VideoPlayerCfa,
        videoEventInfo: VideoEventInfo,
        advertisingIdentifier: String?,
        isLive: Boolean,
        duration: Int?,
        title: String?,
        episodeTitle: String?
    ): HeartbeatData {
        val analytics = videoEventInfo.videoAnalytics
        // The JSON starts as a copy of the answer's heartbeat map, or as empty, and then id, title
        // and duration replace any keys of the same name. The title falls back from episodeTitle
        // to title, then to assetName, then to assetId. The else branch takes the whole elvis
        // chain: live gives 0; otherwise duration if given; otherwise showLength times 1000 (1800
        // becomes 1800000); otherwise 0.
        val json = JSONObject(analytics?.heartbeatData.orEmpty())
            .put("id", playerCreationData.assetId)
            .put("title", episodeTitle ?: title ?: analytics?.assetName ?: playerCreationData.assetId)
            .put("duration", if (isLive) 0 else duration ?: analytics?.showLength?.times(1000) ?: 0)
        // A show object is added only when a showId exists, and its title is the title argument or
        // an empty string.
        if (analytics?.showId != null) {
            json.put("show", JSONObject().put("id", analytics.showId).put("title", title.orEmpty()))
        }
        // No sessionId is passed, so the on-demand builder falls back to OmnitureSessionManager's
        // session id. The progress comes from VideoProgress.unwatched for the asset id.
        return createHeartbeatData(Video(json), videoEventInfo, advertisingIdentifier, VideoProgress.unwatched(playerCreationData.assetId))
    }

    private fun currentAiring(airings: List<Airing>?): Airing? {
        val now = System.currentTimeMillis()
        // This returns the first airing, in list order, whose window [start, start + duration)
        // contains now, with duration added to the start's millisecond time as it is. Airings
        // without a display time are skipped, and a null list gives null. For example, a start of
        // 1000 with a duration of 500 matches at now 1499 but not at 1500. The live builder uses
        // this airing's program title when the event info has no module title.
        return airings?.firstOrNull { airing -> airing.displayAirTime?.time?.let { it <= now && now < it + airing.duration } == true }
    }
}
