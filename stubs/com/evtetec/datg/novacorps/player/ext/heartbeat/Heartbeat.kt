// Stand-in for the in-house player SDK (novacorps heartbeat extension): media heartbeat tracking, handed to the Adobe Mobile media tracker.
package com.evtetec.datg.novacorps.player.ext.heartbeat

import com.adobe.mobile.Media
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.DecoratorMediaPlayer
import com.evtetec.datg.novacorps.player.MediaPlayer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class HeartbeatConfiguration private constructor(
    val server: String,
    val version: String,
    val backgroundModeEnable: Boolean,
    val playerTrackingEnable: Boolean,
    val playerName: String
) : GrootConfiguration(LogLevel(1 shl 13)) {

    override fun configure() {
        current = this
    }

    override fun createWriters(): List<Writer> = emptyList()
    override fun createFormatters(): List<Formatter> = emptyList()

    companion object {
        /** The configuration loaded last; heartbeat players name themselves after it. */
        @Volatile internal var current: HeartbeatConfiguration? = null

        fun createConfig(server: String, version: String, backgroundModeEnable: Boolean, playerTrackingEnable: Boolean,
                         playerName: String): Single<HeartbeatConfiguration> =
            Single.fromCallable { HeartbeatConfiguration(server, version, backgroundModeEnable, playerTrackingEnable, playerName) }
    }
}

object HeartbeatConstants {
    enum class HeartbeatVideoPlayType(val value: String) {
        GENERAL_CLICK("general click"), CONTINUOUS("continuous"), END_CARD_CLICK("end card click"), DEEPLINK("deeplink"), AUTO("auto")
    }
}

/** What a heartbeat reports of the playback, the viewer and the app, as the tracker's context data. */
abstract class HeartbeatData(
    val contentBrand: String?, val appBrand: String?, val appBuildNumber: String, val mediaDisplayOutlet: String, val orientation: String,
    val swId: String?, val mvpdName: String?, val userId: String?, val connectionType: String?, val affiliateId: String?,
    val isAuthenticated: Boolean, val sessionId: String?, val deviceType: String, val platform: String, val advertisingId: String?,
    val siteDifferentiator: String, val moduleType: String?, val moduleTitle: String?, val layoutType: String?, val videoStartSource: String?,
    val modulePosition: String?, val oneIdClientId: String?, val isPersonalized: Boolean?, val isRegisteredUser: Boolean, val subscription: String?,
    val profileId: String?, val unId: String?, val userTier: String?, val mvpdCountry: String?, val collectionName: String?,
    val campaignId: String?, val playType: HeartbeatConstants.HeartbeatVideoPlayType?, val limitAdsTracking: Boolean?
) {
    abstract val mediaId: String
    abstract val mediaName: String
    /** In seconds; 0 for a live stream. */
    abstract val length: Double

    open fun toJson(): JSONObject = JSONObject().put("contentBrand", contentBrand).put("appBrand", appBrand).put("appBuildNumber", appBuildNumber)
        .put("mediaDisplayOutlet", mediaDisplayOutlet).put("orientation", orientation).put("swId", swId).put("mvpdName", mvpdName)
        .put("userId", userId).put("connectionType", connectionType).put("affiliateId", affiliateId).put("isAuthenticated", isAuthenticated)
        .put("sessionId", sessionId).put("deviceType", deviceType).put("platform", platform).put("advertisingId", advertisingId)
        .put("siteDifferentiator", siteDifferentiator).put("moduleType", moduleType).put("moduleTitle", moduleTitle).put("layoutType", layoutType)
        .put("videoStartSource", videoStartSource).put("modulePosition", modulePosition).put("oneIdClientId", oneIdClientId)
        .put("isPersonalized", isPersonalized).put("isRegisteredUser", isRegisteredUser).put("subscription", subscription)
        .put("profileId", profileId).put("unId", unId).put("userTier", userTier).put("mvpdCountry", mvpdCountry)
        .put("collectionName", collectionName).put("campaignId", campaignId).put("playType", playType?.value)
        .put("limitAdsTracking", limitAdsTracking).put("mediaId", mediaId)

    fun toMap(): Map<String, Any> = toJson().let { json -> json.keys().asSequence().associateWith { json.get(it) } }
}

class HeartbeatVodData(
    val video: Video, contentBrand: String?, appBrand: String?, appBuildNumber: String, mediaDisplayOutlet: String, orientation: String,
    swId: String?, mvpdName: String?, userId: String?, connectionType: String?, affiliateId: String?, isAuthenticated: Boolean,
    sessionId: String?, deviceType: String, platform: String, advertisingId: String?, siteDifferentiator: String, moduleType: String?,
    moduleTitle: String?, layoutType: String?, videoStartSource: String?, val progress: Int, modulePosition: String? = null,
    val positionWithinModule: String? = null, oneIdClientId: String? = null, isPersonalized: Boolean? = null, isRegisteredUser: Boolean = false,
    subscription: String? = null, profileId: String? = null, unId: String? = null, userTier: String? = null, mvpdCountry: String? = null,
    collectionName: String? = null, val playlistTitle: String? = null, val isFavoriteShow: Boolean = false, campaignId: String? = null,
    playType: HeartbeatConstants.HeartbeatVideoPlayType? = null, val bingesCount: Int = 1, val isFirstViewDevice: Boolean = false,
    limitAdsTracking: Boolean? = null
) : HeartbeatData(contentBrand, appBrand, appBuildNumber, mediaDisplayOutlet, orientation, swId, mvpdName, userId, connectionType, affiliateId,
    isAuthenticated, sessionId, deviceType, platform, advertisingId, siteDifferentiator, moduleType, moduleTitle, layoutType, videoStartSource,
    modulePosition, oneIdClientId, isPersonalized, isRegisteredUser, subscription, profileId, unId, userTier, mvpdCountry, collectionName,
    campaignId, playType, limitAdsTracking) {
    override val mediaId get() = video.id
    override val mediaName get() = video.title
    override val length get() = video.durationValue.toDouble()

    override fun toJson(): JSONObject = super.toJson().put("progress", progress).put("positionWithinModule", positionWithinModule)
        .put("playlistTitle", playlistTitle).put("isFavoriteShow", isFavoriteShow).put("bingesCount", bingesCount)
        .put("isFirstViewDevice", isFirstViewDevice)
}

class HeartbeatLiveData(
    val channel: Channel?, contentBrand: String?, appBrand: String?, appBuildNumber: String, mediaDisplayOutlet: String, orientation: String,
    swId: String?, mvpdName: String?, userId: String?, connectionType: String?, affiliateId: String?, isAuthenticated: Boolean,
    sessionId: String?, deviceType: String, platform: String, advertisingId: String?, siteDifferentiator: String, moduleType: String?,
    moduleTitle: String?, layoutType: String?, videoStartSource: String?, modulePosition: String? = null, oneIdClientId: String? = null,
    isPersonalized: Boolean? = null, isRegisteredUser: Boolean = false, subscription: String? = null, profileId: String? = null,
    unId: String? = null, userTier: String? = null, mvpdCountry: String? = null, collectionName: String? = null, campaignId: String? = null,
    playType: HeartbeatConstants.HeartbeatVideoPlayType? = null, limitAdsTracking: Boolean? = null
) : HeartbeatData(contentBrand, appBrand, appBuildNumber, mediaDisplayOutlet, orientation, swId, mvpdName, userId, connectionType, affiliateId,
    isAuthenticated, sessionId, deviceType, platform, advertisingId, siteDifferentiator, moduleType, moduleTitle, layoutType, videoStartSource,
    modulePosition, oneIdClientId, isPersonalized, isRegisteredUser, subscription, profileId, unId, userTier, mvpdCountry, collectionName,
    campaignId, playType, limitAdsTracking) {
    override val mediaId get() = channel?.id.orEmpty()
    override val mediaName get() = channel?.title.orEmpty()
    override val length get() = 0.0
}

/** Opens the media in the tracker when prepared; reports play, pause, completion and closes it on release. */
open class HeartbeatMediaPlayer internal constructor(mediaPlayer: MediaPlayer, private val data: HeartbeatData, private val isLive: Boolean,
                                                     private val currentTitle: () -> String? = { null }) :
    DecoratorMediaPlayer(mediaPlayer) {
    private val disposables = CompositeDisposable()
    private val name get() = currentTitle() ?: data.mediaName.ifEmpty { data.mediaId }
    private val offset get() = if (isLive) 0.0 else getCurrentPosition(TimeUnit.SECONDS).toDouble()

    override fun prepare(): Single<MediaPlayer> = super.prepare().doOnSuccess {
        val configuration = HeartbeatConfiguration.current
        Media.open(Media.settingsWith(name, data.length, configuration?.playerName ?: data.mediaDisplayOutlet, configuration?.version ?: data.appBuildNumber), null)
        Media.track(name, data.toMap())
        disposables.add(completionObservable().subscribe({ Media.complete(name, offset) }, {}))
    }.map { this }

    override fun start() {
        super.start()
        Media.play(name, offset)
    }

    override fun startAt(position: Int, prerollFirst: Boolean) {
        super.startAt(position, prerollFirst)
        Media.play(name, offset)
    }

    override fun pause() {
        super.pause()
        Media.stop(name, offset)
    }

    override fun release() {
        disposables.clear()
        Media.close(name)
        super.release()
    }
}

class HeartbeatVodMediaPlayer private constructor(mediaPlayer: MediaPlayer, data: HeartbeatData) : HeartbeatMediaPlayer(mediaPlayer, data, false) {
    companion object {
        @JvmStatic
        fun create(mediaPlayer: MediaPlayer, data: HeartbeatData): MediaPlayer = HeartbeatVodMediaPlayer(mediaPlayer, data)
    }
}

class HeartbeatLiveMediaPlayer private constructor(mediaPlayer: MediaPlayer, data: HeartbeatData, isLinear: Boolean, currentTitle: () -> String? = { null }) :
    HeartbeatMediaPlayer(mediaPlayer, data, isLinear, currentTitle) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(mediaPlayer: MediaPlayer, data: HeartbeatData, isLinear: Boolean = true): MediaPlayer = HeartbeatLiveMediaPlayer(mediaPlayer, data, isLinear)

        /** A linear channel tracked under the program that [currentProgram] says airs, as it changes. */
        @JvmStatic
        fun create(mediaPlayer: MediaPlayer, data: HeartbeatData, currentProgram: () -> Program?): MediaPlayer =
            HeartbeatLiveMediaPlayer(mediaPlayer, data, true) { currentProgram()?.title }
    }
}
