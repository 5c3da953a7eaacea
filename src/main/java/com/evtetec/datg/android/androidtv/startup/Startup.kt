/*
 * Runs the startup checks against the shared Guardians configuration. isUpdateAvailable compares
 * the required and latest versions with the current one, and keeps the last latest version seen in
 * private shared preferences. retrieveMessages fetches a localized messages document. Both route
 * their errors through handleStartupError, while checkGeo defers to the given GeoWorkflow.
 */
package com.evtetec.datg.android.androidtv.startup

import android.content.Context
import com.evtetec.datg.groot.InstrumentationCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.configurationGuard
import com.evtetec.datg.novacorps.geo.GeoStatus
import com.evtetec.datg.novacorps.geo.GeoWorkflow
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.json
import io.reactivex.Single
import org.json.JSONObject

object Startup {
    const val PERSISTENCE_FILE_NAME = ".datg_preference"

    private const val MESSAGES_WEB_SERVICE = "messages"
    private const val PERSISTENCE_KEY_LATEST_UPDATE_VERSION_CHECKED = "datg_latest_version"

    // Compares dot-separated numeric versions part by part, missing parts count as zero
    private fun isNewerThan(version: String, newVersion: String): Boolean =
        version.split(".").map { it.toInt() }
            .let { version ->
                newVersion.split(".").map { it.toInt() }.let { newVersion ->
                    (0 until maxOf(version.size, newVersion.size))
                        .map { versionIndex ->
                            Pair(
                                version.getOrNull(versionIndex) ?: 0,
                                newVersion.getOrNull(versionIndex) ?: 0
                            )
                        }.firstOrNull { it.first != it.second }
                        ?.run { first > second } ?: false
                }
            }

    /**
     * Emits a pair: first is whether an optional update should be offered, second is whether the
     * update is forced.
     */
    fun isUpdateAvailable(context: Context): Single<Pair<Boolean, Boolean>> {
        // A missing required, current or latest version throws Oops straight from the call, before
        // any Single exists, so handleStartupError never sees it.
        val appVersion = Guardians.getAppVersion()?.required
            ?: throw Oops(
                "Required version is null", IllegalStateException(),
                InstrumentationCode.Component.NOVA_CORPS_STARTUP,
                InstrumentationCode.Element.STARTUP_UPDATE_AVAILABLE,
                InstrumentationCode.ErrorCode.DEFAULT
            )
        val version = Guardians.getVersion()
            ?: throw Oops(
                "Current version is null", IllegalStateException(),
                InstrumentationCode.Component.NOVA_CORPS_STARTUP,
                InstrumentationCode.Element.STARTUP_UPDATE_AVAILABLE,
                InstrumentationCode.ErrorCode.DEFAULT
            )
        val optionalVersion = Guardians.getAppVersion()?.latest
            ?: throw Oops(
                "Optional version is null", IllegalStateException(),
                InstrumentationCode.Component.NOVA_CORPS_STARTUP,
                InstrumentationCode.Element.STARTUP_UPDATE_AVAILABLE,
                InstrumentationCode.ErrorCode.DEFAULT
            )

        val sharedPreferences =
            context.getSharedPreferences(PERSISTENCE_FILE_NAME, Context.MODE_PRIVATE)
        // This is null on the first run and never equals the non-null latest version, so the first
        // check always compares.
        val latestVersionChecked =
            sharedPreferences.getString(PERSISTENCE_KEY_LATEST_UPDATE_VERSION_CHECKED, null)
        // The update is forced when the required version is above the current one. For required
        // 2.1 and current 2.0.5, the parts first differ at index 1, and 1 > 0 gives true.
        val forcedUpdate = isNewerThan(appVersion, version)
        return Single.just(
            Pair(
                if (optionalVersion != latestVersionChecked) {
                    // The marker is saved before the comparison, so each latest version is offered
                    // at most once; a later call with the same value yields false even if it is
                    // still newer.
                    sharedPreferences.edit()
                        .putString(PERSISTENCE_KEY_LATEST_UPDATE_VERSION_CHECKED, optionalVersion)
                        .apply()
                    isNewerThan(optionalVersion, version)
                } else {
                    false
                }, forcedUpdate
            )
        )
            .handleStartupError(InstrumentationCode.Element.STARTUP_UPDATE_AVAILABLE)
    }

    fun retrieveMessages(locale: String): Single<JSONObject> {
        // When no messages service is configured, the result is an empty JSONObject, not an error.
        val webServiceObject = Guardians.getWebService(MESSAGES_WEB_SERVICE)
            ?: return Single.just(JSONObject())
        // A non-null result from the guard is returned as is, and the request is skipped.
        webServiceObject.configurationGuard(
            Guardians::retrieveMessagesGuard,
            InstrumentationCode.Component.NOVA_CORPS_STARTUP,
            InstrumentationCode.Element.STARTUP_MESSAGES
        )?.also { return it }
        // %LOCALE% in the URL is replaced with the given locale, and a null url throws at once.
        return Rocket.get(webServiceObject.url!!.replace("%LOCALE%", locale)).let { rocket ->
            Guardians.getVersion()?.also {
                // The appversion header is sent only when a current version is known.
                rocket.header("appversion", it)
            }
            rocket.create().json()
        }.handleStartupError(InstrumentationCode.Element.STARTUP_MESSAGES)
    }

    /**
     * Applied at the end of isUpdateAvailable and retrieveMessages, so their emitted errors carry
     * that step's element.
     */
    private fun <T> Single<T>.handleStartupError(element: InstrumentationCode.Element): Single<T> {
        // Rewraps the error with this step's element; its message carries over and the original
        // throwable becomes the cause.
        return onErrorResumeNext {
            Single.error(
                Oops(
                    it.message, it, InstrumentationCode.Component.NOVA_CORPS_STARTUP, element,
                    InstrumentationCode.ErrorCode.DEFAULT
                )
            )
        }
    }

    /**
     * Returns the workflow's Single unchanged, without the Oops rewrapping.
     */
    fun checkGeo(context: Context, geoWorkflow: GeoWorkflow): Single<GeoStatus> {
        return geoWorkflow.start(context)
    }
}
