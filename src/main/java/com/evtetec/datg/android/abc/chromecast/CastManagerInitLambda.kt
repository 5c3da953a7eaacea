/*
 * Initializes casting for a CastManager when invoked. It fetches the shared CastContext, stores it
 * on the manager, and then subscribes the manager to the cast-state and session-state streams. If
 * the lookup fails, the failure is reported to the analytics tracker and logged. That leaves
 * castContext null, which ends setup before any subscription is made.
 */
package com.evtetec.datg.android.abc.chromecast

import android.content.Context
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.google.android.gms.cast.framework.CastContext
import io.reactivex.functions.Consumer

internal class CastManagerInitLambda(private val context: Context, private val castManager: CastManager) : Function0<Unit> {
    override fun invoke() {
        try {
            // Any exception from this lookup is caught below, so invoking this object never throws
            // because of CastContext retrieval.
            castManager.castContext = CastContext.getSharedInstance(context)
        } catch (e: Exception) {
            // The CastContext could not be retrieved
            val oops = Oops(
                "Error retrieving CastContext. Chromecast unavailable.",
                component = Component.APPLICATION,
                element = Element.CHROMECAST_CONNECTION,
                errorCode = ErrorCode.CHROMECAST_SESSION_ERROR
            )
            castManager.analyticsTracker?.trackError(oops)
            Groot.error("CastManager", "Error retrieving CastContext. Chromecast unavailable.", e)
        }
        if (castManager.castContext == null) {
            // Chromecast is unavailable, just skip the rest
            return
        }
        // Applies the manager's current state once, before subscribing, instead of waiting for the
        // first emission.
        castManager.handleCastState(castManager.state)
        // Subscribe to Cast state and Cast session state.
        with(castManager.castListeningSubject) {
            castStateSubject.observeOn(castManager.observeOn)
                .subscribeOn(castManager.subscribeOn)
                .subscribe(Consumer<Int> { castState ->
                    castManager.handleCastState(castState)
                }, CastStateErrorConsumer)
            castSessionStateSubject.subscribeOn(castManager.subscribeOn)
                .observeOn(castManager.observeOn)
                .subscribe({ it ->
                    val state = it.component2()
                    castManager.handleSessionState(state)
                }, CastSessionStateErrorConsumer)
        }
    }
}
