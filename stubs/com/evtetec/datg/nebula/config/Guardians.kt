// Stand-in for the content/config SDK (nebula): the app configuration, loaded from the config URL.
package com.evtetec.datg.nebula.config

import android.content.Context
import com.evtetec.datg.nebula.Http
import com.evtetec.datg.nebula.JsonModel
import com.evtetec.datg.nebula.config.model.AnalyticSuite
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.config.model.sunsetting.Sunsetting
import com.evtetec.datg.nebula.str
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.drax.Optional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

object Guardians {
    private var config = Config(JSONObject())
    private var appContext: Context? = null

    @JvmStatic
    val isConfigured: Boolean
        get() = config.json.length() > 0

    @get:JvmName("brand")
    var brand: Brand? = null
    var device: String? = null
    private var version: String? = null
    @get:JvmName("profileId")
    var profileId: String? = null
    var parentProfileId: String? = null
    private val swIdSubject = PublishSubject.create<Optional<String>>()
    @get:JvmName("oneId")
    @set:JvmName("oneId")
    var oneId: String? = null
        set(value) {
            field = value
            swIdSubject.onNext(Optional.fromNullable(swId))
        }

    val common get() = config.common
    val auth get() = config.auth
    val analytics get() = config.analytics
    val videoPlayer get() = config.videoPlayer
    val profile get() = config.profile
    val layouts get() = config.layouts
    val init get() = config.init
    val schedule get() = config.schedule
    val oneIdConfiguration get() = config.oneId
    val ads get() = config.ads
    @get:JvmName("supportedTiles")
    val supportedTiles get() = config.supportedTiles
    @get:JvmName("sunsetting")
    val sunsetting get() = config.sunsetting
    val appVersionOverride get() = config.json.str("appVersionOverride")
    @get:JvmName("swId")
    val swId: String? get() = oneId ?: device
    /** The SWID each time the OneID changes. */
    val swIdObserver: Observable<Optional<String>> get() = swIdSubject.hide()

    /** Loads the configuration of [brand] from [configUrl]; the other services' URLs come from it. */
    fun initialize(context: Context, configUrl: String, brand: Brand, deviceId: String, version: String): Single<Response> {
        setApplicationContext(context)
        this.brand = brand
        device = deviceId
        this.version = version
        return Http.get(Http.url(configUrl, query = mapOf("brand" to brand.id, "device" to deviceId, "version" to version)))
            .map { config = Config(JSONObject(it.stringBody.orEmpty())); it }
    }

    fun setApplicationContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun getBrand() = brand
    fun getProfileId() = profileId
    fun getOneId() = oneId
    fun setOneId(id: String?) { oneId = id }
    fun getSwId() = swId
    fun getSupportedTiles() = supportedTiles
    fun getSunsetting() = sunsetting
    fun getVersion() = version
    fun getAppVersion() = config.appVersion
    fun getHistoryInterval() = config.json.optInt("historyInterval", 30000)
    fun getWebService(name: String) = config.webServices?.get(name)
    /** Null when the messages service can be called; otherwise the empty messages startup goes on with. */
    fun retrieveMessagesGuard(service: WebService): Single<JSONObject>? =
        if (service.enabled && service.url != null) null else Single.just(JSONObject())

    /** The base URL of a backend service, e.g. "pluto" or "profile". */
    internal fun endpoint(name: String): String = config.json.optJSONObject("endpoints")?.str(name)
        ?: throw IllegalStateException("No $name endpoint: Guardians is not configured")

    internal fun appContext() = appContext

    internal fun brandInfo(brand: Brand): JSONObject? = config.json.optJSONObject("brands")?.optJSONObject(brand.name)

    class Config(json: JSONObject) : JsonModel(json) {
        val common = obj("common", ::Common)
        val auth = obj("auth", ::Auth)
        val analytics = json.optJSONObject("analytics")?.let { o -> o.keys().asSequence().associateWith { AnalyticSuite(o.getJSONObject(it)) } }
        val videoPlayer = obj("videoPlayer", ::VideoPlayerConfig)
        val profile = obj("profile", ::ProfileConfig)
        val layouts = json.optJSONObject("layouts")?.let { o -> o.keys().asSequence().associateWith { LayoutConfig(o.getJSONObject(it)) } }
        val init = obj("init", ::Init)
        val schedule = obj("schedule", ::ScheduleConfig)
        val oneId = obj("oneId", ::OneIdConfiguration)
        val ads = obj("ads", ::AdsConfig)
        val supportedTiles = strings("supportedTiles")
        val sunsetting = obj("sunsetting", ::Sunsetting)
        val appVersion = obj("appVersion", ::AppVersion)
        val webServices = json.optJSONObject("webServices")?.let { o -> o.keys().asSequence().associateWith { WebService(o.getJSONObject(it)) } }
    }

    class Common(json: JSONObject) : JsonModel(json) {
        val aboutWebsite = s("aboutWebsite")
        val adChoices = s("adChoices")
        val adChoicesByLanguage = strMap("adChoicesByLanguage")
        val helpWebsite = s("helpWebsite")
        val helpWebsiteByLanguage = strMap("helpWebsiteByLanguage")
        val lgpdWebsiteByLanguage = strMap("lgpdWebsiteByLanguage")
        val needMoreInfo = s("needMoreInfo")
        val privacyPolicy = s("privacyPolicy")
        val privacyPolicyByLanguage = strMap("privacyPolicyByLanguage")
        val supplementalTermsOfUseByLanguage = strMap("supplementalTermsOfUseByLanguage")
        val termsOfUse = s("termsOfUse")
        val termsOfUseByLanguage = strMap("termsOfUseByLanguage")
    }

    class Auth(json: JSONObject) : JsonModel(json) {
        val authUrl = s("authUrl")
        val oneIdRequired = bOrNull("oneIdRequired")
        /** Read once this configuration is in place, as the brands it names come from it. */
        val preAuthChannels get() = strings("preAuthChannels")?.map { Brand.getBrandFromString(it) }
        val requestorId = s("requestorId")
    }

    class VideoPlayerConfig(json: JSONObject) : JsonModel(json) {
        val castReceiverId = s("castReceiverId")
        val concurrencyMonitoringEnabled = bOrNull("concurrencyMonitoringEnabled")
        val continuousPlayback = obj("continuousPlayback", ::ContinuousPlayback)
        val hardwiredExternalDisplaysEnabled = bOrNull("hardwiredExternalDisplaysEnabled")
        val live = obj("live", ::Live)
        val prerollOnResume = bOrNull("prerollOnResume")
        val secureExternalOutput = bOrNull("secureExternalOutput")
    }

    class ContinuousPlayback(json: JSONObject) : JsonModel(json) {
        val enabled = bOrNull("enabled")
        val lfTiming = lOrNull("lfTiming")
        val sfTiming = lOrNull("sfTiming")
        val playlistSize = iOrNull("playlistSize")
    }

    class Live(json: JSONObject) : JsonModel(json) {
        val timeout = lOrNull("timeout")
        val nrfUserAccessMessaging = obj("nrfUserAccessMessaging", ::UserAccessMessaging)
    }

    class UserAccessMessaging(json: JSONObject) : JsonModel(json) {
        val enabled = bOrNull("enabled")
        val duration = lOrNull("duration")
        val guideDigitalProgrammingTrigger = s("guideDigitalProgrammingTrigger")
    }

    class ProfileConfig(json: JSONObject) : JsonModel(json) {
        val defaultAvatarId = s("defaultAvatarId")
    }

    class LayoutConfig(json: JSONObject) : JsonModel(json) {
        val enabled = b("enabled")
        val initialRequest = iOrNull("initialRequest")
        val paginationSize = iOrNull("paginationSize")
        val paginationScrollThreshold = iOrNull("paginationScrollThreshold")
        val refreshInterval = lOrNull("refreshInterval")
        val debounceDuration = lOrNull("debounceDuration")
        val networkLogos = strings("networkLogos")
    }

    class Init(json: JSONObject) : JsonModel(json) {
        val forceUpdateLink = s("forceUpdateLink")
        val optionalUpdateLink = s("optionalUpdateLink")
        val storeLink = s("storeLink")
        val multiLanguageSupported = bOrNull("multiLanguageSupported")
        val isRateThisAppEnabled = bOrNull("rateThisAppEnabled")
    }

    class ScheduleConfig(json: JSONObject) : JsonModel(json) {
        val daysBackward = iOrNull("daysBackward")
        val daysForward = iOrNull("daysForward")
    }

    class OneIdConfiguration(json: JSONObject) : JsonModel(json) {
        val enabled = bOrNull("enabled")
        val environment = s("environment")
        val clientId = s("clientId")
        val clientEnvironment = s("clientEnvironment")
        val refreshLicensePlateInterval = lOrNull("refreshLicensePlateInterval")
    }

    class AdsConfig(json: JSONObject) : JsonModel(json) {
        val maxImaBitrateKbps = iOrNull("maxImaBitrateKbps")
    }

    class AppVersion(json: JSONObject) : JsonModel(json) {
        val required = s("required")
        val latest = s("latest")
    }

    class WebService(json: JSONObject) : JsonModel(json) {
        val url = s("url")
        val enabled = b("enabled", true)
    }
}
