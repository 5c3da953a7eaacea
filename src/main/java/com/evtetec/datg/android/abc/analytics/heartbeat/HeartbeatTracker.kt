/*
 * Builds heartbeat analytics payloads for video-on-demand and live playback by joining injected
 * app state with per-playback details. Each factory call reads device, session, sign-in,
 * distributor and environment state at the moment it runs, so a payload is a snapshot of that
 * moment. Content details come from the caller: a video with its player data and progress, or a
 * channel with optional layout data and play type. The helpers for connection, orientation and
 * site differentiator are shared by both factories, and no state is kept between calls.
 */
package com.evtetec.datg.android.abc.analytics.heartbeat

import android.content.Context
import android.net.ConnectivityManager

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.extensions.advertiserId
import com.evtetec.datg.android.abc.common.extensions.isLandscape
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import com.evtetec.datg.groot.omniture.OmnitureSessionManager
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatConstants
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatData
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatLiveData
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatVodData
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress

import javax.inject.Inject
import javax.inject.Named

/**
 * Holds only injected collaborators, so one instance can serve any number of playbacks; the
 * injected brand's analytics id is sent separately from the content's brand id.
 */
class HeartbeatTracker @Inject constructor(
    private val brand: Brand,
    @Named("versionName")
    private val appBuildNumber: String,
    private val context: Context,
    private val distributorRepository: DistributorRepository,
    private val authenticationManager: AuthenticationManager,
    private val profileManager: Profile.Manager,
    private val userConfigRepository: UserConfigRepository,
    private val environmentData: OmnitureConfiguration.EnvironmentData
) {

    /**
     * Returns null when there is no active network, since activeNetworkInfo is then null;
     * otherwise it is the platform's type name, such as "WIFI" or "MOBILE".
     */
    private fun connectionType() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.typeName

    /**
     * Evaluated on each call, so the orientation is that of the moment the payload is built.
     */
    private fun deviceOrientation() = if (context.isLandscape) "landscape" else "portrait"

    /**
     * Formats the site differentiator string resource with the global brand's analytics id as its
     * argument, which may be null.
     */
    private fun siteDifferentiator() = context.getString(R.string.site_differentiator, Guardians.brand?.analyticsId)

    /**
     * Prefers the show's brand analytics id and falls back to the global brand's. The affiliate
     * comes from the user's selection. blockingFirst holds the calling thread until the advertiser
     * id emits. When the play type is CONTINUOUS, both module position fields become "none";
     * otherwise they are the stringified positions, or null when there is no player data. The
     * binge count defaults to 1 when the data or its count is missing.
     */
    fun createHeartbeatData(
        video: Video,
        data: PlayerData?,
        videoProgress: VideoProgress
    ): HeartbeatData = HeartbeatVodData(
        video,
        video.show?.brand?.analyticsId ?: Guardians.brand?.analyticsId,
        brand.analyticsId,
        appBuildNumber,
        "native",
        deviceOrientation(),
        environmentData.swId,
        distributorRepository.signedInDistributor?.name,
        (authenticationManager.lastKnownAuthenticationStatus as? Authenticated)?.authentication?.userId,
        connectionType(),
        userConfigRepository.getSelectedAffiliateId(),
        authenticationManager.isAuthenticated,
        OmnitureSessionManager.getSessionId(),
        context.getString(R.string.omniture_device_type),
        "android",
        context.advertiserId().blockingFirst(),
        siteDifferentiator(),
        data?.moduleType,
        data?.moduleTitle,
        data?.layoutType,
        data?.videoStartSource,
        videoProgress.progress,
        modulePosition = if (data?.playType == PlayType.CONTINUOUS) "none" else data?.modulePosition?.toString(),
        positionWithinModule = if (data?.playType == PlayType.CONTINUOUS) "none" else data?.positionWithinModule?.toString(),
        oneIdClientId = environmentData.oneIdClientId,
        isPersonalized = environmentData.personalization,
        isRegisteredUser = environmentData.isRegisteredUser,
        subscription = environmentData.subscription,
        profileId = environmentData.profileId,
        unId = environmentData.unId,
        userTier = environmentData.userTier,
        mvpdCountry = environmentData.mvpdCountry,
        collectionName = data?.collectionName,
        playlistTitle = data?.playlistTitle,
        isFavoriteShow = profileManager.isLocalFavoriteShow(video.show?.id ?: ""),
        campaignId = environmentData.campaignId,
        playType = data?.playType?.toHeartBeat(),
        bingesCount = data?.bingePlayCount ?: 1,
        isFirstViewDevice = videoProgress.isFirstTime,
        limitAdsTracking = environmentData.limitAdTracking
    )

    /**
     * Unlike the video factory, this one takes the affiliate from the channel, and it prefers the
     * layout data's start source over the parameter. Module position is never replaced by "none".
     * A null type yields GENERAL_CLICK as the play type, and a null channel leaves only the global
     * brand id to use.
     */
    fun createHeartbeatLiveData(
        channel: Channel?,
        videoStartSource: String? = null,
        data: AnalyticsLayoutData? = null,
        type: PlayType? = null
    ): HeartbeatData = HeartbeatLiveData(
        channel,
        channel?.brand?.analyticsId ?: Guardians.brand?.analyticsId,
        brand.analyticsId,
        appBuildNumber,
        "native",
        deviceOrientation(),
        environmentData.swId,
        distributorRepository.signedInDistributor?.name,
        (authenticationManager.lastKnownAuthenticationStatus as? Authenticated)?.authentication?.userId,
        connectionType(),
        channel?.affiliateId,
        authenticationManager.isAuthenticated,
        OmnitureSessionManager.getSessionId(),
        context.getString(R.string.omniture_device_type),
        "android",
        context.advertiserId().blockingFirst(),
        siteDifferentiator(),
        data?.moduleType,
        data?.moduleTitle,
        data?.layoutType,
        data?.videoStartSource ?: videoStartSource,
        modulePosition = data?.modulePosition?.toString(),
        oneIdClientId = environmentData.oneIdClientId,
        isPersonalized = environmentData.personalization,
        isRegisteredUser = environmentData.isRegisteredUser,
        subscription = environmentData.subscription,
        profileId = environmentData.profileId,
        unId = environmentData.unId,
        userTier = environmentData.userTier,
        mvpdCountry = environmentData.mvpdCountry,
        collectionName = data?.collectionTitle,
        campaignId = environmentData.campaignId,
        playType = type?.toHeartBeat() ?: HeartbeatConstants.HeartbeatVideoPlayType.GENERAL_CLICK,
        limitAdsTracking = environmentData.limitAdTracking
    )
}
