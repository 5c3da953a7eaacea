package com.evtetec.datg.novacorps.player.ext.openmeasurement

import android.view.View
import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementConstants.EventType.*
import com.iab.omid.library.disney.adsession.AdEvents
import com.iab.omid.library.disney.adsession.AdSession
import com.iab.omid.library.disney.adsession.AdSessionConfiguration
import com.iab.omid.library.disney.adsession.AdSessionContext
import com.iab.omid.library.disney.adsession.CreativeType
import com.iab.omid.library.disney.adsession.ImpressionType
import com.iab.omid.library.disney.adsession.Owner
import com.iab.omid.library.disney.adsession.Partner
import com.iab.omid.library.disney.adsession.VerificationScriptResource
import com.iab.omid.library.disney.adsession.media.MediaEvents
import com.iab.omid.library.disney.adsession.media.Position
import com.iab.omid.library.disney.adsession.media.VastProperties
import io.reactivex.Single
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Callable

/**
 * A class that contains all methods for tracking OpenMeasurement events.
 */

class OpenMeasurementTracker {
    companion object {
        private const val TAG = "OpenMeasurementTracker"
    }

    /**
     * Interface for capturing and managing media data from a video ad.
     */

    private var mediaEvents: MediaEvents? = null

    /**
     * Managers for capturing and managing ad events that are not specific to video or audio media.
     */

    private var adEvents: AdEvents? = null

    /**
     * An OpenMeasurement session.
     */

    private var adSession: AdSession? = null


    /**
     * Returns the correct [Position] enum mapping for an [AdBreak].
     */
    private fun openMeasurementAdType(adBreak: AdBreak?): Position =
            when (adBreak?.start) {
                0 -> Position.PREROLL
                in Int.MIN_VALUE..-1 -> Position.POSTROLL
                else -> Position.MIDROLL
            }

    /**
     * Log an OpenMeasurement event to groot.
     */

    private fun track(eventType: OpenMeasurementConstants.EventType,
                      properties: EventProperties = EventProperties()) {
        // The event captures the current session, ad-events and media-events references when it is
        // built, so the writer acts on these objects even if the fields are reset afterwards.
        val event = OpenMeasurementEvent(
                name = "OpenMeasurementEvent",
                properties = properties,
                eventType = eventType,
                adSession = adSession,
                adEvents = adEvents,
                mediaEvents = mediaEvents
        )
        Groot.log(event)
    }

    /**
     * Ad has finished playing and the session is over.
     */

    internal fun adCompleteAndSessionFinish() {
        // Tracking must come before the reset. Otherwise the finish event would carry null
        // references, and the writer's null-safe calls would do nothing.
        track(AD_AND_SESSION_FINISH)
        adSession = null
        adEvents = null
        mediaEvents = null
    }

    /**
     * Ad has encountered a buffer end.
     */

    internal fun bufferFinish() = track(AD_EVENT_BUFFER_END)

    /**
     * Ad has encountered a buffer start.
     */

    internal fun bufferStart() = track(AD_EVENT_BUFFER_START)

    /**
     * Creates AdSession
     */

    @Throws(MalformedURLException::class)
    internal fun createAdSession(ad: Ad): Single<Unit> {

        // A null adVerifications list gives no vendors. A malformed javascriptResource URL throws
        // MalformedURLException straight out of this function rather than through the returned
        // Single, because only IllegalArgumentException is caught.
        val vendors: List<VerificationScriptResource> =
                try {
                    ad.adVerifications?.map {
                        VerificationScriptResource.createVerificationScriptResourceWithParameters(it.vendor, URL(it.javascriptResource), it.verificationParameters)

                    } ?: emptyList()

                } catch (e: IllegalArgumentException) {
                    // This returns from createAdSession itself, so no context or configuration is
                    // built after a vendor failure.
                    return Single.error<Unit>(OpenMeasurementException("Error creating VerificationScriptResource: ${e.message}", e))
                }

        val adSessionContext: AdSessionContext =
                try {
                    // The configuration may be null, in which case null partner values are passed.
                    // Any IllegalArgumentException from the factories is turned into an error
                    // Single below.
                    val partner = Partner.createPartner(
                            OpenMeasurement.configuration?.partnerName,
                            OpenMeasurement.configuration?.appVersion)
                    AdSessionContext.createNativeAdSessionContext(
                            partner,
                            OpenMeasurement.configuration?.javascriptServiceContent,
                            vendors,
                            null,
                            ""
                    )

                } catch (e: IllegalArgumentException) {
                    return Single.error<Unit>(OpenMeasurementException("Error creating AdSessionContext: ${e.message}", e))
                }

        val adSessionConfiguration: AdSessionConfiguration =
                try {
                    // Both owners are NATIVE, and impressions are counted as VIEWABLE for a VIDEO
                    // creative.
                    AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NATIVE, false)

                } catch (e: IllegalArgumentException) {
                    return Single.error<Unit>(OpenMeasurementException("Error creating AdSessionConfiguration: ${e.message}", e))
                }

        // Only the session objects are built when the Single is subscribed; vendors, context and
        // configuration are built eagerly above. Each subscription replaces the stored fields.
        // Failures inside are logged and never emitted, so this Single always succeeds with Unit.
        return Single.fromCallable(Callable<Unit> {
            try {
                // If creation throws, adSession keeps whatever value it had before.
                adSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext)
            } catch (e: IllegalArgumentException) {
                Groot.error(TAG, "Error creating AdSession: ${e.message}")
            }
            try {
                // Media events are only created when adSession?.adSessionId is non-null. Otherwise
                // mediaEvents keeps its prior value.
                if (adSession?.adSessionId != null)
                    mediaEvents = MediaEvents.createMediaEvents(adSession!!)
            } catch (e: IllegalArgumentException) {
                Groot.error(TAG, "Error creating MediaEvents: ${e.message}")
            } catch (e: IllegalStateException) {
                Groot.error(TAG, "Error creating MediaEvents: ${e.message}")
            }
            try {
                // This is the same guard as above, applied to adEvents.
                if (adSession?.adSessionId != null)
                    adEvents = AdEvents.createAdEvents(adSession!!)
            } catch (e: IllegalArgumentException) {
                Groot.error(TAG, "Error creating AdEvents: ${e.message}")
            } catch (e: IllegalStateException) {
                Groot.error(TAG, "Error creating AdEvents: ${e.message}")
            }
        })
    }

    /**
     * An error occurred while processing the ad.
     */

    internal fun error(message: String?) {
        // A null message is stored as is; the writer falls back to a default text.
        val properties = EventProperties()
        properties["error_message"] = message
        track(AD_SESSION_ERROR, properties)
    }

    /**
     * Ad has finished first quartile.
     */

    internal fun firstQuartile() = track(AD_EVENT_FIRST_QUARTILE)

    /**
     * Ad has finished second quartile, or midpoint.
     */

    internal fun midpoint() = track(AD_EVENT_MIDPOINT)


    /**
     * Registers the ad view and its friendly obstruction views.
     */
    internal fun registerFriendlyObstructions(adView: View, friendlyObstructionViews: List<View>?) {
        val properties = EventProperties()
        properties["view"] = adView
        properties["friendlyObstructionViews"] = friendlyObstructionViews
        track(AD_SESSION_REGISTER_AD_VIEW, properties)
    }

    /**
     * Ad session has finished.
     */
    internal fun sessionFinish() {
        // This follows the same order as adCompleteAndSessionFinish: track first, then clear the
        // references.
        track(AD_SESSION_FINISH)
        adSession = null
        adEvents = null
        mediaEvents = null
    }

    /**
     * Ad has concluded the third quartile.
     */
    internal fun thirdQuartile() = track(AD_EVENT_THIRD_QUARTILE)

    /**
     * Ad impression has occurred.
     */

    internal fun trackAdImpression() = track(AD_EVENT_IMPRESSION)


    /**
     * Ad's metadata is loaded.
     */

    internal fun trackAdLoaded(adBreak: AdBreak?) {
        // Any failure building VastProperties is logged, and no loaded event is tracked. A break
        // starting at 0 maps to PREROLL, one at a negative offset (IMA's postroll cue point) to
        // POSTROLL; any other start, or a null break, maps to MIDROLL.
        try {
            val vProperties =
                    VastProperties.createVastPropertiesForNonSkippableMedia(true, openMeasurementAdType(adBreak))
            val properties = EventProperties()
            properties["vProperties"] = vProperties
            track(AD_EVENT_LOADED, properties)
        } catch (e: Exception) {
            Groot.error(TAG, "Error creating VastProperties: ${e.message}")
        }
    }

    /**
     * Ad started playing in the app.
     */

    internal fun trackAdStart(duration: Float, volume: Float) {
        // Both values are stored as Float, which the writer requires. Any other type falls back to
        // 0 there.
        val properties = EventProperties()
        properties["duration"] = duration
        properties["volume"] = volume
        track(AD_EVENT_START, properties)
    }

    /**
     * Start OpenMeasurement session.
     */

    internal fun trackSessionStart() = track(AD_SESSION_START)

    /**
     * User has clicked through the ad.
     */

    fun trackUserClickThru() = track(AD_CLICK_THRU)

    /**
     * User has paused the ad.
     */

    fun trackUserPause() = track(AD_EVENT_PAUSE)

    /**
     * User has resumed the ad.
     */

    fun trackUserResume() = track(AD_EVENT_RESUME)
}
