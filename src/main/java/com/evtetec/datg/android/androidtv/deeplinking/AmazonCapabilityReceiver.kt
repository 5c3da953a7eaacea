/*
 * Receives the capabilities request. Since the system creates the receiver, it injects itself from
 * the application component on each broadcast. It then passes the current sign-in state to
 * DeeplinkHandler, which broadcasts the answer. The helper object sets the two fields directly.
 */
package com.evtetec.datg.android.androidtv.deeplinking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.milano.auth.Authentication
import javax.inject.Inject

/** Answers the TV launcher's request for the app's capabilities with what the viewer's sign-in allows. */
class AmazonCapabilityReceiver : BroadcastReceiver() {

    @Inject
    lateinit var deeplinking: DeeplinkHandler

    @Inject
    lateinit var authenticationManager: Authentication.Manager

    /**
     * Injection must come first in onReceive; the lateinit fields throw if they are read before
     * it.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AndroidTvApplication[context].applicationComponent.inject(this)
        // The capability answer depends on isAuthenticated at the moment the broadcast arrives.
        deeplinking.sendAmazonCapabilities(context, authenticationManager.isAuthenticated)
    }
}

/**
 * Static setters for the receiver's two injected fields; each assigns one field with no check.
 */
object AmazonCapabilityReceiver_MembersInjector {
    @JvmStatic fun injectDeeplinking(instance: AmazonCapabilityReceiver, deeplinking: DeeplinkHandler) {
        instance.deeplinking = deeplinking
    }

    @JvmStatic fun injectAuthenticationManager(instance: AmazonCapabilityReceiver, authenticationManager: Authentication.Manager) {
        instance.authenticationManager = authenticationManager
    }
}
