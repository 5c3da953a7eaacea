// Stand-in for OneID's SCALP (site config and localization) controller: loads the client's site config and reports the
// bundle version and URL it names, and whether biometric login is enabled for the client.
package com.evtetec.id.android

import android.content.Context
import com.android.volley.VolleyError
import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import org.json.JSONObject

interface SCALPController {
    interface LoadListener {
        fun configLoadComplete(useVersion: String, bundlerURL: String)

        fun configLoadError(transactionEventKey: TrackerEventKey, error: String)
    }

    fun load(conversationId: String?, context: Context, ageBand: String?, listener: LoadListener)

    fun isBiometricEnabled(): Boolean
}

class OneIDSCALPController(private val configHandler: ConfigHandler, private val tracker: Tracker) : SCALPController {
    private var biometricEnabled = false

    override fun load(conversationId: String?, context: Context, ageBand: String?, listener: SCALPController.LoadListener) {
        val config = configHandler.get()
        val key = tracker.startConversationEvent(EventAction.LOG_EXECUTE_WORKERS)
        SiteConfigAndL10nProvider.getInstance(SiteConfigAndL10nProvider.BundlerVersion.V4, config.clientId, null, config.language, ageBand, context)
            .getConfig(object : SiteConfigAndL10nProvider.Listener {
                override fun onConfigLoadSuccess(json: JSONObject) {
                    val siteConfig = json.optJSONObject("siteConfig")
                    biometricEnabled = siteConfig?.optBoolean("biometricEnabled") == true
                    val bundler = siteConfig?.optJSONObject("bundler")
                    if (bundler == null) listener.configLoadError(key, "noBundler") else listener.configLoadComplete(bundler.getString("version"), bundler.getString("url"))
                }

                override fun onConfigLoadFailure(error: VolleyError) = listener.configLoadError(key, error.message ?: "error")
            })
    }

    override fun isBiometricEnabled() = biometricEnabled
}
