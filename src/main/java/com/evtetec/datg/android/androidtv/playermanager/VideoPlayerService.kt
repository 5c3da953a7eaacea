/*
 * Fetches video-player data and turns it into VideoPlayerContent for playback, analytics, player
 * controls and tiles. Each request runs the same chain in order. It first checks the internet
 * connection, then builds ad and device parameters from the advertising info and build data. Next
 * it calls ClientApi with those parameters and a SHA-256 hash of the device IP taken from the geo
 * status. Finally toContent maps the returned model. An error at any step ends the Single with
 * that error and skips the later steps. The class is an injected singleton and keeps no mutable
 * state of its own.
 */
package com.evtetec.datg.android.androidtv.playermanager

import android.os.Build
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.android.androidtv.analytics.event.VideoAnalytics
import com.evtetec.datg.android.androidtv.common.extensions.getDefaultVideoNetwork
import com.evtetec.datg.android.androidtv.common.extensions.secondsToMetaFormat
import com.evtetec.datg.android.androidtv.common.extensions.stripBuildNumber
import com.evtetec.datg.android.androidtv.common.extensions.toMedia
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.content.action.ShowVideoAction
import com.evtetec.datg.android.androidtv.model.PlayerControlsData
import com.evtetec.datg.android.androidtv.model.PlayerControlsMetadata
import com.evtetec.datg.android.androidtv.model.PlaylistContent
import com.evtetec.datg.android.androidtv.model.TileContent
import com.evtetec.datg.android.androidtv.model.VideoCategory
import com.evtetec.datg.android.androidtv.util.StringUtil
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.nielsen.NielsenConfiguration
import com.evtetec.datg.groot.nielsen.NielsenMeasurement
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.novacorps.player.ext.nielsen.NielsenMedia
import com.evtetec.dtci.product.ClientApi
import com.evtetec.dtci.product.models.Analytics
import com.evtetec.dtci.product.models.videoplayer.AdsDeliveryType
import com.evtetec.dtci.product.models.videoplayer.AdsType
import com.evtetec.dtci.product.models.videoplayer.AssetDeliveryType
import com.evtetec.dtci.product.models.videoplayer.PlaybackType
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import com.evtetec.datg.nebula.pluto.param.VideoPlayerParams
import io.reactivex.Single

@Singleton
class VideoPlayerService @Inject constructor(
    private val clientApi: ClientApi,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val geoStatusRepository: GeoStatusRepository,
    private val buildConfig: AppBuildConfig,
    private val connectivityUtil: ConnectivityUtil,
    @Named("versionName") private val appVersion: String
) : VideoPlayer.Service {
    /**
     * HEARTBEAT and NIELSEN are matched against Analytics.name, while LENGTH and VIDEO_PLACEMENT
     * are keys inside the heartbeat params map. The two placement values are public, unlike the
     * rest.
     */
    companion object {
        private const val HEARTBEAT = "heartbeat"
        private const val NIELSEN = "nielsen"
        private const val LENGTH = "length"
        const val VIDEO_FULLSCREEN = "fullscreen"
        const val VIDEO_MINIPLAYER = "miniplayer"
        private const val VIDEO_PLACEMENT = "video_placement"
    }

    /**
     * Returns null when the list is null, when no entry is named heartbeat, or when that entry has
     * no params. In that case the placement is not added either. For example, a length of "30"
     * becomes 30000L, while a length that is not a number is left unchanged.
     */
    private fun getHeartbeatAnalytics(
        analytics: List<Analytics>?,
        videoPlacement: String?
    ): MutableMap<String, Any>? {
        // Only the first entry with a matching name is used. toMutableMap makes a new map, so the
        // puts below never change the API model's params.
        val map = analytics?.find { it.name == HEARTBEAT }?.params?.toMutableMap()
        map?.let {
            // The heartbeat length arrives in seconds and is reported in milliseconds
            it[LENGTH]?.toString()?.toLongOrNull()?.let { length ->
                it[LENGTH] = TimeUnit.MILLISECONDS.convert(length, TimeUnit.SECONDS)
            }
        }
        // A video_placement key already in the params is overwritten by the caller's placement.
        videoPlacement?.let { map?.put(VIDEO_PLACEMENT, it) }
        return map
    }

    /**
     * Returns null when the list is null, when it has no entry named nielsen, or when that entry
     * has no params. Missing values fall back to defaults: an empty assetid, an isfullepisode of
     * "n", and a length of 0.
     */
    private fun getNielsenAnalytics(analytics: List<Analytics>?): NielsenMedia? {
        if (analytics == null) {
            return null
        }
        val nielsenMap = analytics.find { it.name == NIELSEN }?.params ?: return null
        with(nielsenMap) {
            return NielsenMedia(
                getString("assetid").orEmpty(),
                getString("section"),
                getString("isfullepisode") ?: "n",
                getString("program"),
                getString("title"),
                getInt("length"),
                getString("segB"),
                getString("segC"),
                getString("crossId1"),
                getString("crossId2"),
                getString("airdate"),
                NielsenMeasurement.NielsenAdModel.getAdModel(getString("adloadtype")),
                getString("subbrand"),
                NielsenMeasurement.NielsenProgen.getNielsenProgen(getString("progen")),
                toNielsenCollectionType(getString("sfcode"))
            )
        }
    }

    /**
     * The parameters are built only when the advertising info emits. lmt is the inverse of
     * trackingEnabled. Spaces in the device model become underscores, so "TV Box 4" is sent as
     * "TV_Box_4".
     */
    private fun getVideoPlayerParams(
        videoId: String?,
        isLive: Boolean,
        category: String?,
        section: String?,
        genre: String?,
        rating: String?,
        nonce: String?
    ): Single<VideoPlayerParams> {
        return advertisingInfoProvider.getAdvertisingInfo().map {
            val cas = Guardians.getSwId()
            val advertisingId = it.id
            val lmt = !it.trackingEnabled
            val deviceMake = Build.MODEL?.replace(" ", "_")
            val deviceOs = Build.VERSION.RELEASE
            val appBundle = buildConfig.applicationId
            // The local appVersion shadows the injected property, so the right-hand side still
            // reads the constructor's version name.
            val appVersion = appVersion.stripBuildNumber()
            return@map VideoPlayerParams(
                videoId = videoId,
                cas = cas,
                advertisingId = advertisingId,
                lmt = lmt,
                deviceOs = deviceOs,
                isLive = isLive,
                deviceMake = deviceMake,
                appBundle = appBundle,
                category = category,
                appVersion = appVersion,
                section = section,
                genre = genre,
                rating = rating,
                nonce = nonce
            )
        }
    }

    /**
     * The resource is sent as its own argument to ClientApi, while videoId, genre and rating stay
     * null in the parameters. The URL returned by the API becomes the tile action's resource.
     */
    override fun requestVideoPlayer(
        resource: String,
        isLive: Boolean,
        category: String?,
        videoPlacement: String?,
        section: String?,
        nonce: String?
    ): Single<VideoPlayerContent> {
        return connectivityUtil.verifyInternetConnection()
            .flatMap {
                getVideoPlayerParams(
                    videoId = null,
                    isLive = isLive,
                    category = category,
                    section = section,
                    genre = null,
                    rating = null,
                    nonce = nonce
                )
            }
            .flatMap { params: VideoPlayerParams ->
                clientApi.getVideoPlayer(resource, params, StringUtil.sha256(getDeviceAddress()))
            }
            .map {
                // The API result is unpacked into the player model and its URL.
                val (videoPlayer, url) = it
                toContent(videoPlayer, videoPlacement, url)
            }
    }

    /**
     * Unlike requestVideoPlayer, this sends the videoId inside the parameters and passes no
     * resource argument to ClientApi.
     */
    override fun requestVideoPlayerById(
        videoId: String,
        isLive: Boolean,
        category: String?,
        videoPlacement: String?,
        section: String?,
        nonce: String?
    ): Single<VideoPlayerContent?> {
        return connectivityUtil.verifyInternetConnection()
            .flatMap {
                getVideoPlayerParams(
                    videoId = videoId,
                    isLive = isLive,
                    category = category,
                    section = section,
                    genre = null,
                    rating = null,
                    nonce = nonce
                )
            }
            .flatMap { params: VideoPlayerParams ->
                clientApi.getVideoPlayerById(params, StringUtil.sha256(getDeviceAddress()))
            }
            .map {
                // The URL is checked before toContent runs, so content is built only from a
                // present URL.
                val (videoPlayer, url) = it
                url?.let { videoUrl ->
                    toContent(videoPlayer, videoPlacement, videoUrl)
                }
            }
    }

    /**
     * Only values that really are Int count. A String "30" or a Long value gives 0, just like a
     * missing key.
     */
    private fun Map<String, Any?>.getInt(key: String): Int {
        return get(key) as? Int ?: 0
    }

    /**
     * Any non-null value is converted with toString, so an Int 1 becomes "1". A missing key or a
     * null value gives null.
     */
    private fun Map<String, Any?>.getString(key: String): String? {
        return get(key)?.toString()
    }

    /**
     * Builds all four parts of VideoPlayerContent from one model. Any absent part of the model
     * leaves the fields that depend on it null or set to their defaults, and no exception is
     * thrown.
     */
    @Suppress("LongMethod")
    private fun toContent(
        videoPlayer: com.evtetec.dtci.product.models.videoplayer.VideoPlayer,
        videoPlacement: String? = null,
        videoUrl: String? = ""
    ): VideoPlayerContent {

        val playlist = videoPlayer.playlist?.previous
        val nextPlaylistItem = videoPlayer.playlist?.next

        val tempCfa = videoPlayer.video
        val asset = tempCfa?.asset

        val metadata = tempCfa?.metadata
        val cfa = tempCfa?.toMedia()
        val showId = cfa?.id
        val assetName = cfa?.title

        val episodeType = asset?.playbackType?.value
        val episodeName = metadata?.title?.text
        // This is true only for AUTHENTICATED, so a null cfa or any other access level gives
        // false.
        val registrationRequired = cfa?.accessLevel == AccessLevel.AUTHENTICATED

        // When the brand has no analyticsId, the default network from Guardians is used instead.
        val mediaNetwork = cfa?.brand?.analyticsId ?: Guardians.getDefaultVideoNetwork()

        val heartbeatAnalytics = getHeartbeatAnalytics(videoPlayer.analytics, videoPlacement)
        val videoAnalyticsInfo = VideoAnalytics(
            showId = showId,
            assetName = assetName,
            showLength = metadata?.duration,
            episodeName = episodeName,
            isRegistrationRequiredVideo = registrationRequired,
            episodeType = episodeType,
            mediaNetwork = mediaNetwork,
            heartbeatData = heartbeatAnalytics
        )

        // A missing guid becomes an empty string. The Nielsen data is read from the same analytics
        // list as the heartbeat data.
        val assetCreative = VideoPlayerCfa(
            asset?.guid.orEmpty(),
            asset?.url,
            asset?.adTag,
            asset?.closedCaptionsUrl,
            cfa,
            getNielsenAnalytics(videoPlayer.analytics)
        )

        // When the asset is missing, each enum falls back to its UNKNOWN or NONE value.
        val playerInfo = MediaPlayerInfo(
            assetCreative,
            asset?.playbackType ?: PlaybackType.UNKNOWN,
            asset?.assetDeliveryType ?: AssetDeliveryType.NONE,
            asset?.adsType ?: AdsType.UNKNOWN,
            asset?.adsDeliveryType ?: AdsDeliveryType.NONE
        )

        // The category is always NEWS, whatever the model holds. The metadata title fills
        // showTitle and the subtitle fills episodeTitle.
        val playerMetadata = PlayerControlsMetadata(
            showTitle = episodeName,
            episodeTitle = metadata?.subtitle?.text,
            category = VideoCategory.NEWS,
            genre = metadata?.genre?.text,
            rating = tempCfa?.rating
        )

        // A previous or next entry is created only when that playlist item has a URL. Its title
        // falls back to an empty string, and its action uses SKIP playback.
        val playerControlsData = PlayerControlsData(
            metadata = playerMetadata,
            playListName = videoPlayer.playlist?.name,
            previousPlaylistContent = playlist?.url?.let {
                @Suppress("SpreadOperator")
                PlaylistContent(
                    playlist.title?.text.orEmpty(),
                    ShowVideoAction(
                        resource = it,
                        playbackType = com.evtetec.datg.android.androidtv.content.action.PlaybackType.SKIP
                    )
                )
            },
            nextPlaylistContent = nextPlaylistItem?.url?.let {
                @Suppress("SpreadOperator")
                PlaylistContent(
                    nextPlaylistItem.title?.text.orEmpty(),
                    ShowVideoAction(
                        resource = it,
                        playbackType = com.evtetec.datg.android.androidtv.content.action.PlaybackType.SKIP
                    )
                )
            }
        )
        // The title pair holds the subtitle text and its accessibility text. The subtitle pair
        // holds the formatted duration and an empty string.
        val video = TileContent.Video(
            title = Pair(
                first = metadata?.subtitle?.text,
                second = metadata?.subtitle?.accessibility?.text
            ),
            posterUrl = metadata?.image?.url,
            subtitle = Pair(
                metadata?.duration?.secondsToMetaFormat,
                ""
            ),
            description = null,
            id = tempCfa?.id,
            action = ShowVideoAction(
                id = tempCfa?.id,
                resource = videoUrl ?: ""
            )
        )

        return VideoPlayerContent(
            mediaPlayerInfo = playerInfo,
            playersControlData = playerControlsData,
            videoAnalytics = videoAnalyticsInfo,
            tileData = video
        )
    }

    /**
     * Matching ignores case because of Locale.ROOT lowercasing, so "DCR" gives PRODUCTION_DCR. A
     * null or unlisted code gives null.
     */
    private fun toNielsenCollectionType(collectionType: String?): NielsenConfiguration.NielsenCollectionType? {
        return when (collectionType?.lowercase(Locale.ROOT)) {
            "us" -> NielsenConfiguration.NielsenCollectionType.PRODUCTION_DTVR
            "drm" -> NielsenConfiguration.NielsenCollectionType.PRODUCTION_DIGITAL_AUDIO
            "uat-cert" -> NielsenConfiguration.NielsenCollectionType.DEVELOPMENT_DTVRDIGITAL_AUDIO
            "dcr" -> NielsenConfiguration.NielsenCollectionType.PRODUCTION_DCR
            "dcr-cert" -> NielsenConfiguration.NielsenCollectionType.DEVELOPMENT_DCR
            else -> null
        }
    }

    /**
     * Returns null when the geo status, its geo, or the IP address is missing. Both requests hash
     * this value before sending it.
     */
    fun getDeviceAddress(): String? =
        geoStatusRepository.getGeoStatus()?.geo?.ipAddress
}
