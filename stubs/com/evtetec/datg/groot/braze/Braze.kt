// Stand-in for the in-house Braze wrapper (groot.braze): configures the Appboy stand-in and hands each user attribute or event to it.
package com.evtetec.datg.groot.braze

import android.app.Application
import com.appboy.Appboy
import com.appboy.configuration.AppboyConfig
import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer

val LogLevel.Companion.BRAZE: LogLevel
    get() = LogLevel(1 shl 9)

class BrazeConfiguration(val application: Application, val config: AppboyConfig, val appName: String) :
    GrootConfiguration(LogLevel.BRAZE) {

    override fun configure() {
        Appboy.configure(application, config)
    }

    /**
     * "external_id" changes the user, a property named "attribute" sets that user attribute, other events are custom events.
     */
    override fun createWriters(): List<Writer> = listOf(object : Writer {
        override fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
            throw UnsupportedOperationException()
        }

        override fun writeEvent(event: Event, formatters: List<Formatter>?) {
            val appboy = Appboy.getInstance(application)
            val value = event.properties["value"]
            when {
                event.name == "external_id" -> appboy.changeUser(value.toString())
                event.properties.containsKey("attribute") -> appboy.currentUser?.setCustomUserAttribute(event.name, value)
                else -> appboy.logCustomEvent(event.name)
            }
        }
    })

    override fun createFormatters(): List<Formatter> = emptyList()
}

class BrazeMeasurement {

    private fun attribute(name: String, value: Any?) =
        Groot.log(Event(name, LogLevel.BRAZE, mutableMapOf("attribute" to true, "value" to value)))

    private fun event(name: String) = Groot.log(Event(name, LogLevel.BRAZE, mutableMapOf()))

    fun appVersion(version: String) = attribute("app_version", version)

    fun oneIdAccount(isLoggedIn: Boolean) = attribute("oneid_account", isLoggedIn)

    fun abcAffiliate(affiliates: List<String>) = attribute("affiliates", affiliates)

    fun swId(swId: String) = attribute("swid", swId)

    fun mvpdAuthenticated(authenticated: Boolean) = attribute("mvpd_authenticated", authenticated)

    fun mvpdProvider(provider: String) = attribute("mvpd_provider", provider)

    fun googleAdId(adId: String) = attribute("google_ad_id", adId)

    fun hasEnabledLiveStream() = attribute("has_enabled_live_stream", true)

    fun externalId(id: String) = Groot.log(Event("external_id", LogLevel.BRAZE, mutableMapOf("value" to id)))

    fun pageVisited(pageName: String) = attribute("page_visited", pageName)

    fun pushOptIn() = event("push_opt_in")

    fun pushOptOut() = event("push_opt_out")
}
