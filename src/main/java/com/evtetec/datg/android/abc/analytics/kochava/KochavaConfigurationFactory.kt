/*
 * Builds the Kochava attribution configuration and feeds its result back into deep-link state.
 * loadConfiguration checks the enable switch, app id and Google Play services, then either emits a
 * KochavaConfiguration that carries an AttributionDataHandler or completes empty. When a message
 * later reaches that handler, its attribution_data string is parsed to JSON. The JSON is passed to
 * a callback, which stores the derived DeepLink on the shared DeepLinkManager.
 */
package com.evtetec.datg.android.abc.analytics.kochava

import android.content.Context
import android.os.Handler
import android.os.Message
import com.evtetec.datg.android.abc.chromecast.isGooglePlayServicesAvailable
import com.evtetec.datg.android.abc.common.extensions.getDeferredDeepLinkUri
import com.evtetec.datg.android.abc.common.extensions.getKochavaAppId
import com.evtetec.datg.android.abc.common.extensions.isKochavaEnabled
import com.evtetec.datg.android.abc.startup.DeepLink
import com.evtetec.datg.android.abc.startup.DeepLinkManager
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.kochava.KochavaConfiguration
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class KochavaConfigurationFactory @Inject constructor(private val context: Context,
                                                      private val deepLinkManager: DeepLinkManager,
                                                      @Named("isDebug") private val isDebug: Boolean) {

    private companion object {
        const val TAG = "KochavaConfigurationFactory"
    }

    fun loadConfiguration(): Maybe<GrootConfiguration> {

        // run makes Guardians the receiver, so getKochavaAppId, isKochavaEnabled and
        // getDeferredDeepLinkUri resolve as its extensions.
        return Guardians.run {
            val appId = getKochavaAppId()
            if (isKochavaEnabled && appId.isNotEmpty() && context.isGooglePlayServicesAvailable()) {
                // The handler is created here, on the calling thread, and a no-argument Handler
                // binds to that thread's Looper, so this must run on a thread that has one.
                Maybe.just(KochavaConfiguration(context, appId, isDebug,
                        AttributionDataHandler { it ->
                            val deepLinkUrl = getDeferredDeepLinkUri(it)
                            // A null URI clears any earlier deep link rather than keeping it.
                            deepLinkManager.deepLink = if (deepLinkUrl != null) DeepLink(deepLinkUrl) else null
                        }))
            } else {
                Groot.debug(TAG, "kochava: skipping attribution data request since kochava won't be initialized")
                Maybe.empty()
            }
        }
    }

    class AttributionDataHandler(private val callback: (JSONObject?) -> Unit) : Handler() {

        override fun handleMessage(msg: Message) {
            val attributionData: String? = msg.data.getString("attribution_data")
            Groot.debug(TAG, "kochava: attribution data returned: $attributionData")

            // Missing or blank data, or "false" in any case, reaches the callback as null.
            if (attributionData == null || attributionData.isBlank() ||
                    attributionData.equals("false", true)) {

                callback(null)
                return
            }

            // If the JSON fails to parse, the error is only logged: the callback is not called and
            // the deep link keeps its previous value.
            try {
                callback(JSONObject(attributionData))
            } catch (exception: Exception) {
                Groot.error(TAG, exception.message ?: "", exception)
            }
        }
    }
}
