/*
 * Receives logging events, keeps only OpenMeasurementEvent instances, and turns each into one call
 * on the AdSession, AdEvents or MediaEvents objects the event carries. Each event arrives holding
 * the session objects the tracker had when it was logged, so the writer keeps no state of its own.
 * Dispatch checks that the SDK is active and then runs on the UI thread, switching on eventType to
 * a single private write method. Every write method uses safe calls, so an event whose session, ad
 * events or media events are null does nothing.
 */
package com.evtetec.datg.novacorps.player.ext.openmeasurement

import android.view.View
import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementConstants.EventType.*
import com.evtetec.datg.novacorps.player.util.Util
import com.iab.omid.library.disney.adsession.ErrorType
import com.iab.omid.library.disney.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.disney.adsession.media.InteractionType
import com.iab.omid.library.disney.adsession.media.VastProperties
import com.iab.omid.library.disney.Omid as SdkStatus

internal class OpenMeasurementWriter : Writer {
    companion object {
        private const val TAG = "OpenMeasurementWriter"
    }

    /**
     * Registers the ad view and adds the friendly obstruction views.
     */

    private fun registerAdView(event: OpenMeasurementEvent) {
        // A missing or non-View "view" property passes null to registerAdView. Each entry of a
        // "friendlyObstructionViews" list is then added with purpose VIDEO_CONTROLS and no detail
        // text, and a missing list skips the loop.
        event.adSession?.registerAdView(event.properties["view"] as? View)
        (event.properties["friendlyObstructionViews"] as? List<View>)?.forEach {
            event.adSession?.addFriendlyObstruction(it, FriendlyObstructionPurpose.VIDEO_CONTROLS, null)
        }
    }

    /**
     * An Ad has fully completed and the session is over.
     */

    private fun writeAdAndSessionComplete(event: OpenMeasurementEvent) {
        // Completion is reported on the media events before the session is finished, while the
        // session is still open.
        event.mediaEvents?.complete()
        event.adSession?.finish()
    }

    /**
     * An Ad's metadata is loaded.
     */

    private fun writeAdLoaded(event: OpenMeasurementEvent) {
        // The tracker only logs this event after building VastProperties, so the null branch is
        // reached only when the property is missing or has another type.
        val vProperties = event.properties["vProperties"] as? VastProperties
        when (vProperties) {
            null -> Groot.error(TAG, "Error tracking ${event.eventType}")
            else -> event.adEvents?.loaded(vProperties)
        }
    }

    /**
     * The AdSession has ended.
     */

    private fun writeAdSessionFinish(event: OpenMeasurementEvent) {
        event.adSession?.finish()
    }

    /**
     * The AdSession has started.
     */

    private fun writeAdSessionStart(event: OpenMeasurementEvent) {
        event.adSession?.start()
    }

    /**
     * An Ad has started.
     */

    private fun writeAdStart(event: OpenMeasurementEvent) {
        // Either value falls back to 0F when its property is absent or is not a Float.
        val duration = event.properties["duration"] as? Float ?: 0F
        val volume = event.properties["volume"] as? Float ?: 0F
        event.mediaEvents?.start(duration, volume)
    }

    /**
     * Playback has resumed after a buffer.
     */

    private fun writeBufferEnd(event: OpenMeasurementEvent) {
        event.mediaEvents?.bufferFinish()
    }

    /**
     * Playback has buffered.
     */

    private fun writeBufferStart(event: OpenMeasurementEvent) {
        event.mediaEvents?.bufferStart()
    }

    /**
     * User interaction click.
     */

    private fun writeClickThruInteraction(event: OpenMeasurementEvent) {
        event.mediaEvents?.adUserInteraction(InteractionType.CLICK)
    }

    /**
     * An error has occurred.
     */

    private fun writeError(event: OpenMeasurementEvent) {
        // The default text is used when the tracker logged a null message, because a null value
        // fails the String cast. The error is always reported with ErrorType.VIDEO.
        val errorMessage = event.properties["error_message"] as? String ?: "Error playing ad."
        event.adSession?.error(ErrorType.VIDEO, errorMessage)
    }

    /**
     * Ad has finished first quartile.
     */

    private fun writeFirstQuartile(event: OpenMeasurementEvent) {
        event.mediaEvents?.firstQuartile()
    }

    /**
     * Ad impression has occurred.
     */

    private fun writeImpressionOccurred(event: OpenMeasurementEvent) {
        event.adEvents?.impressionOccurred()
    }

    /**
     * Ad has finished second quartile, or midpoint.
     */

    private fun writeMidpoint(event: OpenMeasurementEvent) {
        event.mediaEvents?.midpoint()
    }

    /**
     * Playback has paused interaction.
     */

    private fun writePause(event: OpenMeasurementEvent) {
        event.mediaEvents?.pause()
    }

    /**
     * Playback has resumed.
     */

    private fun writeResume(event: OpenMeasurementEvent) {
        event.mediaEvents?.resume()
    }

    /**
     * Ad has finished third quartile.
     */

    private fun writeThirdQuartile(event: OpenMeasurementEvent) {
        event.mediaEvents?.thirdQuartile()
    }

    /**
     * Events of any other type are logged as a warning and then dropped.
     */
    override fun writeEvent(event: Event, formatters: List<Formatter>?) {
        if (event !is OpenMeasurementEvent) {
            Groot.warn(TAG, "Non-OpenMeasurement Event sent to OpenMeasurement Writer.")
            return
        }
        // While the SDK is inactive the event is dropped, and it is not queued for later.
        if (!SdkStatus.isActive()) {
            Groot.error("OpenMeasurement SDK is not active.")
            return
        }

        // The block runs on the UI thread, so the exception handlers below catch errors there and
        // not in the caller of writeEvent.
        Util.runOnUi {
            try {
                // Each of the sixteen event types maps to exactly one write method. A null type is
                // only logged.
                when (event.eventType) {
                    null -> Groot.error("OpenMeasurement event without eventType set.")
                    AD_SESSION_START -> writeAdSessionStart(event)
                    AD_SESSION_FINISH -> writeAdSessionFinish(event)
                    AD_SESSION_REGISTER_AD_VIEW -> registerAdView(event)
                    AD_SESSION_ERROR -> writeError(event)
                    AD_EVENT_IMPRESSION -> writeImpressionOccurred(event)
                    AD_EVENT_START -> writeAdStart(event)
                    AD_EVENT_LOADED -> writeAdLoaded(event)
                    AD_EVENT_FIRST_QUARTILE -> writeFirstQuartile(event)
                    AD_EVENT_MIDPOINT -> writeMidpoint(event)
                    AD_EVENT_THIRD_QUARTILE -> writeThirdQuartile(event)
                    AD_EVENT_PAUSE -> writePause(event)
                    AD_EVENT_RESUME -> writeResume(event)
                    AD_AND_SESSION_FINISH -> writeAdAndSessionComplete(event)
                    AD_EVENT_BUFFER_START -> writeBufferStart(event)
                    AD_EVENT_BUFFER_END -> writeBufferEnd(event)
                    AD_CLICK_THRU -> writeClickThruInteraction(event)
                }
            } catch (e: IllegalArgumentException) {
                Groot.error(TAG, "Error tracking ${event.eventType}. ${e.message}")
            } catch (e: IllegalStateException) {
                Groot.error(TAG, "Error tracking ${event.eventType}. ${e.message}")
            }
        }
    }

    /**
     * Plain log messages that carry a throwable are rejected by this writer, which throws on every
     * call.
     */
    override fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
        throw UnsupportedOperationException()
    }

    /**
     * Messages without a throwable go to the default implementation in Writer.
     */
    override fun writeMessage(tag: String, message: String, logLevel: LogLevel, formatters: List<Formatter>?) {
        super.writeMessage(tag, message, logLevel, formatters)
    }
}
