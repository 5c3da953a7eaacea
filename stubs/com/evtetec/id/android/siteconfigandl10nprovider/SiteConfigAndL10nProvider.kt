// Stand-in for the OneID site config provider: the client's site config from siteconfig.json beside this file,
// delivered on the main thread as the config service's answer would be.
package com.evtetec.id.android.siteconfigandl10nprovider

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.volley.VolleyError
import org.json.JSONObject

class SiteConfigAndL10nProvider private constructor(val clientId: String?, val locale: String?, val ageBand: String?) {

    enum class BundlerVersion { V4 }

    interface Listener {
        fun onConfigLoadSuccess(json: JSONObject)

        fun onConfigLoadFailure(error: VolleyError)
    }

    fun getConfig(listener: Listener) {
        val config = try {
            JSONObject(javaClass.getResourceAsStream("siteconfig.json")!!.bufferedReader().use { it.readText() })
                .put("clientId", clientId).put("locale", locale).put("ageBand", ageBand)
        } catch (e: Exception) {
            null
        }
        Handler(Looper.getMainLooper()).post {
            if (config != null) listener.onConfigLoadSuccess(config) else listener.onConfigLoadFailure(VolleyError("Site config not available"))
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(version: BundlerVersion, clientId: String?, brandId: String?, locale: String?, ageBand: String?, context: Context) =
            SiteConfigAndL10nProvider(clientId, locale, ageBand)
    }
}
