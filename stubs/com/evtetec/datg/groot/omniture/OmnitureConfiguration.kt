// Stand-in for the in-house Omniture wrapper (groot.omniture): configures the served Adobe Mobile SDK and sends each event as an Adobe action.
package com.evtetec.datg.groot.omniture

import android.content.Context
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import com.evtetec.datg.groot.omniture.OmnitureConstants.EventKeys as K

val LogLevel.Companion.OMNITURE: LogLevel
    get() = LogLevel(1 shl 5)

/**
 * @param config the Adobe Mobile configuration (ADBMobileConfig JSON) fetched for the brand, or null to keep the bundled one
 */
class OmnitureConfiguration(
    val context: Context,
    val globalData: GlobalData,
    val environmentData: EnvironmentData,
    val config: JSONObject?
) : GrootConfiguration(LogLevel.OMNITURE) {

    class GlobalData(
        val appName: String,
        val device: String,
        val deviceType: String,
        val deviceVersion: String,
        val platform: String,
        val osVersion: String,
        val videoNetwork: String,
        val appVersion: String,
        val siteDifferentiator: String,
        val keyPrefix: OmnitureKeyPrefixes
    )

    interface EnvironmentData {
        val mvpdName: String?
        val connectionType: String
        val isAuthenticated: Boolean
        val mvpdCountry: String?
        val mvpdId: String?
        val oneIdClientId: String?
        val isRegisteredUser: Boolean
        val orientation: String
        val subscription: String?
        val mediaDisplayOutlet: String
        val userTier: String?
        val templateTestingName: String?
        val affiliateId: String
        val campaignId: String
        val deviceAdId: String
        val limitAdTracking: Boolean
        val personalization: Boolean
        val profileId: String
        val swId: String
        val unId: String
    }

    interface UserSettingsData

    override fun configure() {
        config?.let { Config.overrideConfigStream(it.toString().byteInputStream()) }
    }

    override fun createWriters(): List<Writer> = listOf(OmnitureWriter(globalData, environmentData))

    override fun createFormatters(): List<Formatter> = emptyList()
}

enum class OmnitureKeyPrefixes(val prefix: String) {
    GLOBAL("global.")
}

object OmnitureSessionManager {
    private val sessionId = UUID.randomUUID().toString()

    fun getSessionId(): String = sessionId
}

object OmnitureUtil {
    fun valueOrNone(value: String?): String = if (value.isNullOrEmpty()) "none" else value
}

/**
 * One Omniture event: name is an OmnitureConstants.EventNames value, type an EventTypes code (the Adobe action).
 */
class OmnitureEvent(name: String, val type: String, properties: MutableMap<String, Any?>) :
    Event(name, LogLevel.OMNITURE, properties)

/**
 * Context data = global data + environment data + the event's own data; keys in EventKeys' prefixable set get the
 * global prefix, and "event" carries the custom events of the type.
 */
private class OmnitureWriter(private val global: OmnitureConfiguration.GlobalData,
                             private val environment: OmnitureConfiguration.EnvironmentData) : Writer {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
        throw UnsupportedOperationException()
    }

    override fun writeEvent(event: Event, formatters: List<Formatter>?) {
        val omnitureEvent = event as? OmnitureEvent ?: return
        val data = mapOf(
            K.APP_NAME to global.appName, K.DEVICE to global.device, K.DEVICE_TYPE to global.deviceType,
            K.DEVICE_VERSION to global.deviceVersion, K.PLATFORM to global.platform,
            K.OPERATING_SYSTEM_VERSION to global.osVersion, K.VIDEO_NETWORK to global.videoNetwork,
            K.APP_VERSION to global.appVersion, K.SITE_DIFFERENTIATOR to global.siteDifferentiator,
            K.GLOBAL_SPEC_VERSION to OmnitureConstants.GLOBAL_SPEC_VERSION,
            K.SESSION_ID to OmnitureSessionManager.getSessionId(), K.CLIENT_TIME to System.currentTimeMillis(),
            K.MVPD_NAME to environment.mvpdName, K.CONNECTION_TYPE to environment.connectionType,
            K.AUTH_USER_FLAG to environment.isAuthenticated, K.MVPD_COUNTRY to environment.mvpdCountry,
            K.MVPD_ID to environment.mvpdId, K.ONE_ID_CLIENT_ID to environment.oneIdClientId,
            K.REGISTERED_USER_FLAG to environment.isRegisteredUser, K.SCREEN_ORIENTATION to environment.orientation,
            K.SUBSCRIPTION to environment.subscription, K.MEDIA_DISPLAY_OUTLET to environment.mediaDisplayOutlet,
            K.USER_TIER to environment.userTier, K.TEMPLATE_TESTING_NAME to environment.templateTestingName,
            K.AFFILIATE to environment.affiliateId, K.CAMPAIGN_ID to environment.campaignId,
            K.DEVICE_AD_ID to environment.deviceAdId, K.LIMIT_AD_TRACKING to environment.limitAdTracking,
            K.PERSONALIZATION to environment.personalization, K.PROFILE_ID to environment.profileId,
            K.SWID to environment.swId, K.CUSTOM_EVENT_TEXT to OmnitureConstants.EventTypes.INSTANCE.getCustomEventFrom(omnitureEvent.type)
        ) + event.properties
        val prefixable = OmnitureConstants.EventKeys.INSTANCE.getPREFIXABLE_KEYS()
        val contextData = HashMap<String, Any>()
        data.forEach { (key, value) ->
            val text = when (value) {
                null -> return@forEach
                is Date -> dateFormat.format(value)
                is Enum<*> -> value.name.lowercase(Locale.US)
                else -> value.toString()
            }
            contextData[if (key in prefixable) global.keyPrefix.prefix + key else key] = text
        }
        Analytics.trackAction(omnitureEvent.type, contextData)
    }
}
