/*
 * Wraps a Controller from the unid library behind the app's UNIDController interface and listens
 * for that Controller's callbacks. Construction injects the config, SWID, tracker and UNID
 * handler, then builds the Controller from the config. getUnid and getUnidReason read the
 * Controller's swid and code. onInit logs an event and, when enabled, stores the unid on a new
 * thread. setGuest turns a guest into JSON for the Controller's profile update.
 */
package com.evtetec.id.android

import android.content.Context

import com.evtetec.dtss.unid.Controller
import com.evtetec.dtss.unid.UnauthenticatedId
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.InjectedExclusionStrategy
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Inject

import org.json.JSONObject

@Instrumented
class OneIDUNIDController(appContext: Context) : UNIDController, Controller.Listener {

    @Inject
    internal lateinit var configHandler: ConfigHandler

    @Inject
    internal lateinit var swid: SWID

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var unidHandler: UNIDHandler

    private val controller: Controller

    init {
        // Injection must come first, because the lateinit fields throw if they are read before
        // they are set, and configHandler is read on the next line.
        OneIDDagger.getComponent().inject(this)
        val config = configHandler.get()
        controller = Controller(
            config.clientId,
            config.environment.toString(),
            config.language,
            appContext,
            this
        )
    }

    override fun getUnid(): String? {
        return controller.swid
    }

    override fun getUnidReason(): String? {
        return controller.code
    }

    override fun onInit(enabled: Boolean) {
        val method = EventAction.LOG_INIT_UNID
        val ssoCookie: String? = swid.get()
        val message = String.format("enabled(%s)", if (enabled) "true" else "false")

        // All other tracking parameters keep their defaults
        tracker.trackInstantEvent(action = method, swid = ssoCookie, info = message)

        Thread {
            if (enabled) {
                // unid calls getUnid(), so this stores the Controller's swid, which may be null,
                // away from the callback's thread.
                unidHandler.set(unid)
            }
        }.start()
    }

    override fun onSendFailure(reason: String) {}

    override fun onSendSuccess(id: UnauthenticatedId) {}

    override fun setGuest(guest: Guest?, context: Context) {
        // A null guest sends null to updateProfile, not an empty JSON object.
        val obj: JSONObject? = if (guest != null) {
            // Fields matched by InjectedExclusionStrategy are left out, and null fields are still
            // written as JSON nulls, so the profile keeps their keys.
            val g = GsonBuilder()
                .setExclusionStrategies(InjectedExclusionStrategy())
                .serializeNulls()
                .create()

            val jsonString: String = if (g !is Gson) {
                g.toJson(guest)
            } else {
                GsonInstrumentation.toJson(g, guest)
            }
            JSONObject(jsonString)
        } else {
            null
        }
        controller.updateProfile(obj, context)
    }

}
